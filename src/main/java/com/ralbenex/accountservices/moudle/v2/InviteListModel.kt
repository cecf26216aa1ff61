/*
 * InviteListModel extends BaseModel with a list of InviteRecordData, which Gson reads from the
 * JSON key "data" and leaves null if that key is missing.
 */
package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
open class InviteListModel(
    @SerializedName("data")
    val data: List<InviteRecordData>? = null
) : BaseModel()
