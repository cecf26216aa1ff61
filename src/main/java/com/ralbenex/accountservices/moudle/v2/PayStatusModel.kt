/*
 * Extends BaseModel with one optional pay-status payload, null by default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class PayStatusModel(
        val data: PayStatusDataV2? = null
) : BaseModel()
