/*
 * Response model whose data is null when no binding payload is present.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class BindModel(
    val data: BindData? = null
): BaseModel()
