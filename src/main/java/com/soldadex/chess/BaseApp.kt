package com.soldadex.chess

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.Size
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.logic.AdsAccountPolicy
import com.ralbenex.base.core.BaseApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.f
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import account.AccountConfig
import app.privacy.ChannelInfo
import accountmodule.AccountModule
import ads.AdManager
import ads.AdsConfig
import ads.BannerConfig
import ads.CloseButtonStyle
import adsconfig.AdsConfigStore
import adsplatform.TtAdsPlatform
import appglobal.AppGlobals
import callback.GoodReputationCallback
import device.DeviceInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import module.ModuleService
import purchase.PurchaseManager
import purchase.PurchaseModule
import registry.AccountModuleRegistry
import remote.FetchRemoteConfigJob
import spi.ServiceLoaderUtil

class BaseApp : BaseApplication() {

    companion object {
        @JvmField
        var instance2: BaseApp? = null

        @JvmField
        public var launchTime: Long = 0
    }

    /**
     * Runs only after consent. Logging is switched off before UMConfigure.init so that init itself
     * produces no log output.
     */
    override fun onPrivacyAgreed() {
        f.c.b = false
        f.a("UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null)")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)

        val initializer = AccountConfig.instance.initializer
        // The compareAndSet makes this block run once per process even if consent is reported
        // again. Later calls skip it but still run the ad setup below.
        if (initializer.privacyAgreed.compareAndSet(false, true)) {
            // initSdks must already have set initialized. Agreeing before it runs throws instead
            // of starting services half-configured.
            if (!initializer.initialized.get()) {
                throw RuntimeException("Call order incorrect, please call init() first!!!!")
            }
            initializer.privacyAgreedCallback?.invoke()
            for (init in ServiceLoaderUtil.load(IInit::class.java)) {
                init.needAgreePrivacyInit(this)
            }
            JniLib.agreeToPrivacy(this)
            // the device model is only saved on the 1st and 4th app launch
            val enterAppCount = AppGlobals.deviceInfo?.getEnterAppCount() ?: 0
            if (enterAppCount == 1 || (AppGlobals.deviceInfo?.getEnterAppCount() ?: 0) == 4) {
                val savedModel = AppGlobals.deviceInfo?.getDeviceModel()
                // Writes only when nothing is stored yet, so an earlier saved model is never
                // overwritten.
                if (savedModel.isNullOrEmpty()) {
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // The regex strips all whitespace from the model. For example, "Maker" and " A
                    // 1 B " give "Maker|A1B".
                    val deviceModel = manufacturer + "|" + (model?.trim()?.replace(Regex("\\s*"), "") ?: "")
                    AppGlobals.deviceInfo?.saveDeviceModel(deviceModel)
                }
            }
            AppGlobals.deviceInfo?.getMacAddress()
            AppGlobals.deviceInfo?.getAndroidID()
            AppGlobals.deviceInfo?.getDeviceModel()
            AccountConfig.instance
            AccountConfig.instance
        }

        AdManager.debugMode
        AdsConfigStore.config
        // Falls back to 0 when the package info or its label cannot be read, so a missing label
        // never stops ad setup.
        val labelRes = try {
            val applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo
            applicationInfo!!.labelRes
        } catch (e: Throwable) {
            Log.i("ADS", "ADS ignored: Throwable")
            e.printStackTrace()
            0
        }
        AdManager.loadChannel(this)
        val configListener = androidx.window.embedding.t(13)
        val adsListener = androidx.window.embedding.t(13)
        // Retries once if the first load left the channel unset, because the remote fetch below is
        // keyed on it.
        if (AdManager.channel == null) {
            AdManager.loadChannel(this)
        }
        StringBuilder("当前渠道: ").append(AdManager.channel).append("  开始拉取远程配置")
        // The fetch runs asynchronously. remoteConfigRequested is set right after launch, not when
        // the fetch finishes.
        GlobalScope.launch(block = FetchRemoteConfigJob(configListener, adsListener, this))
        AdManager.debugMode
        AdManager.remoteConfigRequested = true

        val size = Size(50, 50)
        val bannerConfig = BannerConfig()
        bannerConfig.size = size
        val appName = AppUtils.getAppName()
        val appIconId = AppUtils.e()
        val closeButtonStyle = CloseButtonStyle()
        closeButtonStyle.size = Size(25, 25)
        closeButtonStyle.marginLeft = 5.0f
        closeButtonStyle.marginTop = 5.0f
        closeButtonStyle.marginRight = 5.0f
        closeButtonStyle.marginBottom = 5.0f
        closeButtonStyle.visible = true
        closeButtonStyle.color = Color.parseColor("#D0D0D0")
        closeButtonStyle.cancelable = true
        val adsConfig = AdsConfig()
        adsConfig.appName = appName
        adsConfig.appNameRes = labelRes
        adsConfig.appIconId = appIconId
        adsConfig.closeButtonStyle = closeButtonStyle
        adsConfig.bannerConfig = bannerConfig
        adsConfig.extraInfo = ""
        adsConfig.extraType = 0
        val ttPlatform = TtAdsPlatform()

        // Counters are read once per process. InitializedNum is persisted and incremented, so the
        // first run stores 1 and the third stores 3.
        if (!AdManager.countersLoaded) {
            AdManager.mmkv().encode("InitializedNum", AdManager.mmkv().decodeInt("InitializedNum", 0) + 1)
            AdManager.initializedCount = AdManager.mmkv().decodeInt("InitializedNum", 0)
            // Key formats differ: some keys have "_" before "openNum" and some do not. Each must
            // match exactly the key its count is written under.
            AdManager.splashOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.splashKey + "openNum", 0)
            AdManager.bannerOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.bannerKey + "openNum", 0)
            AdManager.interstitialOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.interstitialKey + "openNum", 0)
            AdManager.rewardOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.rewardKey + "openNum", 0)
            AdManager.nativeOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.nativeKey + "_openNum", 0)
            AdManager.fullScreenOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.fullScreenKey + "_openNum", 0)
            AdManager.feedOpenCount = AdManager.mmkv().decodeInt("last_" + AdManager.feedKey + "_openNum", 0)
            AdManager.countersLoaded = true
        }
        if (AdManager.currentPlatform == null) {
            AdManager.currentPlatform = ttPlatform
            AdManager.currentPlatformName = "TT_ADS"
        }
        // Replaces any earlier TT_ADS instance with this one, so the current platform and the one
        // registered below are the same object.
        if (AdManager.currentPlatformName == "TT_ADS") {
            AdManager.currentPlatform = ttPlatform
        }
        AdManager.loadChannel(this)
        ttPlatform.config = adsConfig
        AdManager.platforms.put("TT_ADS", ttPlatform)
        StringBuilder("init adsRemoteConfig: ").append(AdManager.remoteConfig())
        val remoteConfig = AdManager.remoteConfig()
        // With no remote config available yet, the platform is registered but not initialized
        // here.
        if (remoteConfig != null) {
            AdManager.applyRemoteConfig()
            StringBuilder("init showAds: ").append(remoteConfig.showAds)
            // The ad SDK is initialized only when the remote config allows ads.
            if (remoteConfig.showAds) {
                ttPlatform.config = adsConfig
                StringBuilder("-------------adsConfig:").append(adsConfig)
                ttPlatform.init(this)
            }
        }
        AdManager.accountPolicy = AdsAccountPolicy()
    }

    override fun initSdks() {
        val privacyPolicyCompanyName = "Example Co."
        val privacyPolicyCompanyInfo = "填写支付宝订阅签约的公司名,可吊起支付宝订阅商品查看"
        val privacyPolicyEmail = "contact@company.example"
        val channelList = arrayListOf("去除广告", "畅享全部功能")

        val accountConfig = AccountConfig.instance
        accountConfig.dingtalkToken = "YOUR_DINGTALK_TOKEN"
        val privacyInfo = accountConfig.privacyInfo
        // These privacy fields are set before the once-only guard, so repeated calls still refresh
        // them. privacyName is read from the "a" field below and throws if it is null.
        privacyInfo.a = "xiangqi"
        val existingChannelInfo = privacyInfo.f as ChannelInfo?
        if (existingChannelInfo != null) {
            existingChannelInfo.companyName = privacyPolicyCompanyName
            existingChannelInfo.companyInfo = privacyPolicyCompanyInfo
            existingChannelInfo.email = privacyPolicyEmail
            existingChannelInfo.userInfos = channelList
        }
        privacyInfo.b_3 = privacyPolicyCompanyName
        privacyInfo.c = privacyPolicyCompanyInfo
        privacyInfo.d = privacyPolicyEmail
        privacyInfo.e_3 = channelList

        val initializer = accountConfig.initializer
        // Everything after this point runs at most once; later calls return here.
        if (!initializer.initialized.compareAndSet(false, true)) {
            return
        }
        AccountConfig.instance
        val applicationContext = applicationContext
        if (applicationContext !is Application) {
            throw IllegalArgumentException("AccountConfig.init() requires an Application context")
        }
        val privacyName = initializer.privacyInfo.a as String?
            ?: throw IllegalArgumentException("privacyName must be set before calling AccountConfig.init(). Call setPrivacyName(...) first.")
        val application = applicationContext
        initializer.config.application = application
        // MMKV must be initialized before any MMKV instance is opened, so it comes ahead of the
        // service initializers.
        MMKV.initialize(application)
        AppGlobals.deviceInfo = DeviceInfo(1)
        for (init in ServiceLoaderUtil.load(IInit::class.java)) {
            init.init(application)
        }
        val moduleServices = ServiceLoaderUtil.load(ModuleService::class.java).iterator()
        if (moduleServices.hasNext()) {
            moduleServices.next()
            throw ClassCastException()
        }
        val moduleConfig = initializer.config.moduleConfig
        for (module in ServiceLoaderUtil.load(AccountModule::class.java)) {
            AccountConfig.instance
            synchronized(AccountModuleRegistry.lock) {
                // Every module goes in under key 2, so a later module replaces an earlier one.
                AccountModuleRegistry.modules.put(2, module)
            }
            val flags = moduleConfig.accountModules
            // Examples: 0 becomes 2, 1 becomes 2, and 4 becomes 6.
            moduleConfig.accountModules = if (flags != 1) flags or 2 else 2
        }
        for (module in ServiceLoaderUtil.load(PurchaseModule::class.java)) {
            AccountConfig.instance
            "load purchase init " + module.type()
            AccountConfig.instance
            PurchaseManager.instance
            PurchaseManager.modules.put(module.type(), module)
            val flags = moduleConfig.purchaseModules
            // Each purchase type sets its own bit. Existing flags 1 with type 3 give 9. Int shifts
            // use only the low 5 bits, so type 33 would set bit 1.
            moduleConfig.purchaseModules = if (flags == 0) 1 shl module.type() else (1 shl module.type()) or flags
        }
        val initializerInfo = initializer.privacyInfo
        // Replaces the ChannelInfo updated above. Company details are copied into it only when all
        // three strings are non-blank.
        initializerInfo.f = ChannelInfo(application, privacyName, initializerInfo.a())
        if (!(initializerInfo.b_3 as String).isBlank() && !(initializerInfo.c as String).isBlank() && !(initializerInfo.d as String).isBlank()) {
            val channelInfo = initializerInfo.f as ChannelInfo
            channelInfo.companyName = initializerInfo.b_3 as String
            channelInfo.companyInfo = initializerInfo.c as String
            channelInfo.email = initializerInfo.d as String
            val list = initializerInfo.e_3 as ArrayList<String>
            channelInfo.userInfos = list
        }

        val channelInfo = initializer.privacyInfo.f as ChannelInfo
        val debugFlag = initializer.privacyInfo.a()
        // Only the first IRemoteConfig found is used.
        val config = ServiceLoaderUtil.load(IRemoteConfig::class.java).firstOrNull()
        if (config != null) {
            AccountConfig.instance
            initializer.remoteConfig = config
            "channel is " + channelInfo.channel + " "
            AccountConfig.instance
            val channel = channelInfo.channel
            // Callbacks run in the process lifecycle scope, so they outlive any single activity.
            config.init(
                privacyName, channel, debugFlag, ProcessLifecycleOwner.get().lifecycleScope,
                androidx.compose.animation.core.g(26, initializer, config)
            )
            config.initGoodReputation(
                privacyName, ProcessLifecycleOwner.get().lifecycleScope,
                GoodReputationCallback(initializer, 5)
            )
        }
        JniLib.openNative(applicationContext)
        AccountConfig.instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so the instance is available as soon as the application is
        // created.
        instance2 = this
        // Runs on every start. The full init waits for onPrivacyAgreed.
        UMConfigure.preInit(this, null, null)
    }
}
