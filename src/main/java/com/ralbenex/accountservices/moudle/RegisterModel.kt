/*
 * Holds an untyped data value on top of BaseModel, with no Parcel support.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

@Keep
class RegisterModel(
    var data: Any? = null
) : BaseModel()
