package app.payment

/**
 * The pay methods the app offers: [methodFlags] bits 2 Alipay, 4 WeChat, 0x10 OPPO, 0x20 vivo,
 * 0x80 Huawei, 8 Xiaomi, 0x200 Google, 0x400 Huawei's alternative; [channelFlags] the store channel
 * that bills (4 Xiaomi, 0x10 Huawei); [specialPay] the special (Google) billing.
 */
class PayConfig {
    var methodFlags = 2
    var channelFlags = 0
    var specialPay = false

    fun isSpecialPay() = specialPay
}
