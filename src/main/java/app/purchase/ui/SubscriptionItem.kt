package app.purchase.ui

/**
 * 订阅数据模型 - 对齐后端 SubStateData 字段
 */
data class SubscriptionItem(
    val subType: String,
    val productId: String,
    val subStatus: String,
    val outTradeNo: String?,   // 小米取消订阅用
    val subscriptionId: String?, // 华为取消订阅用
    val purchaseToken: String?,  // 华为取消订阅用
    val productName: String?,
    // 由订阅渠道得出的显示名
    val displayName: String = when (subType) {
        "ali" -> "支付宝"
        "xm" -> "小米"
        "hw", "hw_sdk" -> "华为"
        else -> "未知"
    }
)
