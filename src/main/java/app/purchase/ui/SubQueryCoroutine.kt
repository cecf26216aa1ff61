/*
 * Fetches one channel's subscriptions from BillingRepository, chosen by queryType, and tags each
 * entry with a subType so SubscriptionListCoroutine can merge and filter them. Any exception other
 * than cancellation is logged in debug builds and becomes an empty list, so one failing channel
 * yields no entries instead of an exception.
 */
package app.purchase.ui

import android.util.Log
import app.account.BillingRepository
import app.privacy.AppConfig
import com.ralbenex.accountservices.moudle.v2.SubStateData
import kotlin.coroutines.cancellation.CancellationException

/**
 * 通用订阅查询协程
 * queryType: 0=支付宝, 1=华为, 2=小米
 */
internal class SubQueryCoroutine(
    private val queryType: Int, // 0=ali, 1=hw, 2=xm
    private val hasToken: Boolean
) {
    suspend fun run(): List<SubStateData> {
        return try {
            if (!hasToken) return emptyList()
            val result = when (queryType) {
                0 -> BillingRepository.getSubscriptionState()
                1 -> BillingRepository.getSubscriptions()
                else -> BillingRepository.getSubscriptionHistory()
            }
            // A failed Result, a null body or null data all give an empty list.
            val data = result.getOrNull()?.data ?: return emptyList()
            when (queryType) {
                0 -> data.map { d -> d.copy(subType = "ali") }
                // Status "0" becomes "NORMAL", the only "hw" value the list filter keeps; any
                // other status becomes null, and that entry is dropped later.
                1 -> data.map { d -> d.copy(subType = "hw", subStatus = if (d.subStatus == "0") "NORMAL" else null) }
                else -> data.map { d -> d.copy(subType = "xm") }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the parent scope still stops this task instead of
            // turning into an empty result.
            throw e
        } catch (e: Exception) {
            val message = when (queryType) {
                0 -> "SubscriptionManager aliSubQuerys error: "
                1 -> "SubscriptionManager hwSubQuerys error: "
                else -> "SubscriptionManager miSubQuerys error: "
            } + e.message
            if (logging.LogSettings.config.isDebugEnabled()) Log.d("SubscriptionManager", message)
            emptyList()
        }
    }
}
