/*
 * Picks a BillingRepository call from an item's subType and returns its Result, always asking for
 * a progress indicator. The channel-specific ids are checked first. When a required id is null or
 * blank, or the subType is not one handled here, a failed Result with a message is returned and no
 * repository call is made.
 */
package app.purchase.ui

import app.account.BillingRepository

/**
 * 取消订阅处理器
 */
object SubscriptionCanceller {
    suspend fun cancel(item: SubscriptionItem): Result<Any?> {
        val subType = item.subType
        val productId = item.productId
        val outTradeNo = item.outTradeNo
        val subscriptionId = item.subscriptionId
        val purchaseToken = item.purchaseToken

        return when (subType) {
            "ali" -> {
                BillingRepository.queryPayment(productId, showProgress = true)
            }
            "xm" -> {
                // Only the "xm" path needs outTradeNo, and a blank value counts as missing.
                if (!outTradeNo.isNullOrBlank()) {
                    BillingRepository.bindThirdParty(productId, outTradeNo, showProgress = true)
                } else {
                    Result.failure(Exception("小米取消订阅缺少 outTradeNo"))
                }
            }
            "hw" -> {
                // "hw" and "hw_sdk" send the same pair of ids; only their failure messages differ.
                if (!subscriptionId.isNullOrBlank() && !purchaseToken.isNullOrBlank()) {
                    BillingRepository.submitFeedback(
                        subscriptionId, purchaseToken, showProgress = true
                    )
                } else {
                    Result.failure(Exception("华为取消订阅缺少 subscriptionId 或 purchaseToken"))
                }
            }
            "hw_sdk" -> {
                if (!subscriptionId.isNullOrBlank() && !purchaseToken.isNullOrBlank()) {
                    BillingRepository.submitFeedback(
                        subscriptionId, purchaseToken, showProgress = true
                    )
                } else {
                    Result.failure(Exception("华为SDK取消订阅缺少 subscriptionId 或 purchaseToken"))
                }
            }
            else -> {
                // Unknown tags return a failed Result instead of throwing, so callers handle every
                // outcome through the Result.
                Result.failure(Exception("未知的订阅类型: ${item.subType}"))
            }
        }
    }
}
