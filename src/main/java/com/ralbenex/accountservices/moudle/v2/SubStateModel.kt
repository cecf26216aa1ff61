/*
 * Holds the parsed subscriptions in data, which is null when the answer carries no list, beside
 * whatever BaseModel holds.
 */
package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel

/** The answer of the hw/mi/aliSubQuerys endpoints: the account's subscriptions. */
@Keep
class SubStateModel(var data: List<SubStateData>? = null) : BaseModel()

/**
 * Every field has a null default, so the class can be built with no arguments.
 */
@Keep
data class SubStateData(
    var subType: String? = null,
    var subStatus: String? = null,
    var productId: String? = null,
    var subject: String? = null,
    var outTradeNo: String? = null,
    var subscriptionId: String? = null,
    var purchaseToken: String? = null
)
