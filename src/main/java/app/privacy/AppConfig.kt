package app.privacy

import android.annotation.SuppressLint
import android.app.Application
import app.network.ServerAddress
import java.util.UUID

/**
 * The Application is kept in a statically held instance, so the static-field-leak lint is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
class AppConfig {


    var application: Application? = null

    val uuid: String

    companion object {

        @Volatile
        var instance: AppConfig? = null

        val manager = ReviewManager()
    }

    val storage = PrivacyInfo()

    val eventBus = AccountContext(this, storage)

    var dingtalkToken = ""

    val configState = ConfigState(0)
    var maskText = "******************************"
    val enabled = true
    val themeColor = 0xFF00FFFF.toInt()

    val settings = PurchaseFlags().apply { flags = 1 }

    val memConfig = DualActivityConfig()

    val loginConfig = DualActivityConfig()

    val settingConfig = SingleActivityConfig()
    val permissionConfig = SingleActivityConfig()

    fun getPrivacyUrl(): String {
        // Throws ClassCastException unless storage.f holds a ChannelInfo; the agreement URL below
        // has the same precondition.
        val info = storage.f as ChannelInfo
        val appName = info.appName
        val language = info.language
        val channel = info.channel
        return ServerAddress.of("https://privacy.vendor.example/app/privacy?name=$appName&os=android&language=$language&channelNo=$channel")
    }

    fun getUserAgreementUrl(): String {
        val info = storage.f as ChannelInfo
        val appName = info.appName
        val language = info.language
        val channel = info.channel
        return ServerAddress.of("https://privacy.vendor.example/app/userAgreement?name=$appName&os=android&language=$language&channelNo=$channel")
    }

    init {
        val currentTimeMillis = System.currentTimeMillis()
        // A new random id per AppConfig, so it changes only if a new instance replaces the shared
        // one.
        this.uuid = UUID.randomUUID().toString()
    }

    // The network layer's headers (ApiClient.addHeaders): the app id the service knows the app by,
    // and the channels reported to it as "qq".
    var appId: String = ""
    val qqChannels: Set<String> = setOf()

    // The third-party sign-in icons the login page offers (0 QQ, 1 WeChat, 2 Huawei, 3 Xiaomi).
    val loginTypes: MutableList<Int> = ArrayList()
    // The pay methods the membership page offers (PurchaseReqBuilder reads it as the code's payConfig).
    val payConfig = app.payment.PayConfig()
    // Whether product cards restyle their sale label (BaseProductAdapter).
    val productTextColor = ProductTextColor()
    class ProductTextColor { var openAdapterUpdate = false }
}
