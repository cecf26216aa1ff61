/*
 * InviteCodeModel extends BaseModel with one InviteCodeData, which Gson fills from the JSON key
 * "data" and leaves null if that key is missing.
 */
package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
open class InviteCodeModel(
    @SerializedName("data")
    val data: InviteCodeData? = null,
) : BaseModel()
