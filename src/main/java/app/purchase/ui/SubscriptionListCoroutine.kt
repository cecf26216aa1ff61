/*
 * Builds the list of active subscriptions to display. Three server channel queries and one
 * client-side check run concurrently in the caller's scope, so cancelling that scope cancels them.
 * Their results are merged, filtered by a per-channel active status and mapped to
 * SubscriptionItems with a readable product name. SubQueryCoroutine turns its own errors into
 * empty lists, but any exception from GradeCheckTask.runTask is not caught here and surfaces at
 * its await.
 */
package app.purchase.ui

import android.util.Log
import androidx.core.content.ContextCompat
import app.privacy.AppConfig
import app.account.util.AccountDataMeter
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.v2.SubStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 协程任务类，封装一次订阅列表查询
 */
internal class SubscriptionListCoroutine(private val scope: CoroutineScope) {
    suspend fun run(): List<SubscriptionItem> {
        val accountInfo = appglobal.AppGlobals.deviceInfo
        // A null account or a blank token gives false, which makes every server query return empty
        // without sending a request.
        val hasToken = !accountInfo?.token.isNullOrBlank()

        // ====== 并发调用各平台接口 ======
        val aliTask = scope.async { SubQueryCoroutine(0, hasToken).run() }
        val xmTask = scope.async { SubQueryCoroutine(2, hasToken).run() }
        val hwServerTask = scope.async { SubQueryCoroutine(1, hasToken).run() }

        // 华为SDK订阅查询
        val hwSdkTask = scope.async {
            // This task is not given hasToken, so this code does not skip it when the user is
            // signed out.
            GradeCheckTask(showToast = false, autoGrant = false).runTask()
        }

        // All four jobs start before the first await, so they run concurrently; the await order
        // only fixes the merge order.
        val aliData = aliTask.await()
        val xmData = xmTask.await()
        val hwServerData = hwServerTask.await()
        val hwSdkData = hwSdkTask.await()

        if (logging.LogSettings.config.isDebugEnabled()) Log.d("SubscriptionManager", "SubscriptionManager hwServerList: $hwServerData")
        if (logging.LogSettings.config.isDebugEnabled()) Log.d("SubscriptionManager", "SubscriptionManager hwSdkList: $hwSdkData")

        // ====== 合并所有平台订阅数据 ======
        val allData = mutableListOf<SubStateData>()

        allData.addAll(aliData)
        allData.addAll(xmData)
        allData.addAll(hwServerData)

        // 将hwSdkData中不在hwServerData中的合并进allData
        val serverProductSet = hwServerData.mapNotNull { it.productId }.toSet()
        if (logging.LogSettings.config.isDebugEnabled()) Log.d("SubscriptionManager", "SubscriptionManager serverHwProductIds: $serverProductSet")
        val hwSdkExtra = hwSdkData.filter { sdkItem ->
            sdkItem.productId != null && !serverProductSet.contains(sdkItem.productId)
        }
        allData.addAll(hwSdkExtra)

        // ====== 过滤有效订阅 ======
        val filteredData = allData.filter { data ->
            val status = data.subStatus ?: return@filter false
            val type = data.subType ?: return@filter false
            // Active means "NORMAL" for hw, hw_sdk and ali, and either period state for xm; a null
            // status, a null type or any other type is dropped.
            when {
                type == "hw_sdk" || type == "hw" || type == "ali" ->
                    status == "NORMAL"
                type == "xm" ->
                    listOf("SUBSCRIBE_PERIOD", "SUBSCRIBE_PERIOD_GRACE").contains(status)
                else -> false
            }
        }

        // ====== 构建最终列表 ======
        return filteredData.mapNotNull { data ->
            val productId = data.productId ?: return@mapNotNull null
            val subType = data.subType ?: return@mapNotNull null

            var productName = data.subject
            if (productName == null) {
                val resId = when {
                    // Used only when subject is null, and the first match wins: "week_to_month"
                    // maps to weekly. With no match, the raw productId is kept.
                    productId.lowercase().contains("week") -> R.string.product_weekly
                    productId.lowercase().contains("month") -> R.string.product_monthly
                    productId.lowercase().contains("year") ||
                    productId.lowercase().contains("annual") -> R.string.product_annual
                    productId.lowercase().contains("quarter") ||
                    productId.lowercase().contains("season") -> R.string.product_quarterly
                    else -> null
                }
                productName = if (resId != null) {
                    // This throws only when a keyword matched and no application is configured,
                    // which fails the whole run instead of skipping the item.
                    val application = AppConfig.manager.getAppConfig().eventBus.config.application
                        ?: throw RuntimeException("AccountConfig not init, please call init() in your Application Context")
                    ContextCompat.getString(application, resId)
                } else {
                    productId
                }
            }

            // displayName is left to its default, which is derived from subType.
            SubscriptionItem(
                subType = subType,
                productId = productId,
                subStatus = data.subStatus ?: "",
                outTradeNo = data.outTradeNo,
                subscriptionId = data.subscriptionId,
                purchaseToken = data.purchaseToken,
                productName = productName
            )
        }
    }
}
