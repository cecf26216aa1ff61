/*
 * Startup for the application runs in three steps that share one config object from
 * AppConfig.manager.getAppConfig(). onCreate records the instance and pre-initializes the
 * analytics SDK. initSdks stores the privacy details and, guarded by the atomic initialized flag,
 * sets up storage, the plugins loaded through ServiceRegistry, the account and purchase modules
 * and remote config. onPrivacyAgreed runs the consent-dependent work once, guarded by the
 * privacyAgreed flag, and throws if initSdks has not yet set initialized. It then configures the
 * ad manager on every call.
 */
package com.soldadex.chess

import android.app.Application
import android.content.Context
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
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import app.account.util.AccountDataMeter
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import app.privacy.RemoteConfigCallback
import accountmodule.AccountModule
import ads.AdManager
import ads.InteractionSettings
import ads.BannerConfig
import ads.InteractionConfig
import ads2.AdConfigs
import ads2.AdsManager
import appglobal.AppGlobals
import callback.GoodReputationCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import module.ModuleService
import purchase.PurchaseManager
import purchase.PurchaseModule
import registry.AccountModuleRegistry
import remote.FetchRemoteConfigJob
import services.ServiceRegistry

class BaseApp : BaseApplication() {

    companion object {
        /**
         * Set to this object in onCreate, and null before that.
         */
        @JvmField
        var instance2: BaseApp? = null

        @JvmField
        public var launchTime: Long = 0

        /** The application's context, for code that has none at hand. */
        val context: Context get() = BaseApplication.instance
    }

    /**
     * Everything above the ad setup runs only on the first call. The ad setup below the if block
     * runs on every call.
     */
    override fun onPrivacyAgreed() {
        LogUtils.getConfig().setLogSwitch(false)
        LogUtils.d("UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null)")
        UMConfigure.setLogEnabled(false)
        // This completes the pre-initialization done by UMConfigure.preInit in onCreate.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)

        val initializer = AppConfig.manager.getAppConfig().eventBus
        // compareAndSet lets only one caller into this block, even with concurrent or repeated
        // calls. Every later call goes straight to the ad setup.
        if (initializer.privacyAgreed.compareAndSet(false, true)) {
            if (!initializer.initialized.get()) {
                throw RuntimeException("Call order incorrect, please call init() first!!!!")
            }
            initializer.privacyAgreedCallback?.invoke()
            // Each IInit plugin already had init() called in initSdks. Here it gets its
            // consent-dependent step.
            for (init in ServiceRegistry.load(IInit::class.java)) {
                init.needAgreePrivacyInit(this)
            }
            JniLib.agreeToPrivacy(this)
            // the device model is only saved on the 1st and 4th app launch
            val enterAppCount = AppGlobals.deviceInfo?.enterAppCount ?: 0
            if (enterAppCount == 1 || (AppGlobals.deviceInfo?.enterAppCount ?: 0) == 4) {
                val savedModel = AppGlobals.deviceInfo?.deviceModel
                // A model that is already saved is never overwritten, so a value stored on the
                // first launch is kept on the fourth.
                if (savedModel.isNullOrEmpty()) {
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // All whitespace is removed from the model, not only the ends. For example,
                    // manufacturer "Acme" with model " X 10 " gives "Acme|X10".
                    val deviceModel = manufacturer + "|" + (model?.trim()?.replace(Regex("\\s*"), "") ?: "")
                    AppGlobals.deviceInfo?.saveDeviceModel(deviceModel)
                }
            }
            AppGlobals.deviceInfo?.macAddress
            AppGlobals.deviceInfo?.androidID
            AppGlobals.deviceInfo?.deviceModel
            AppConfig.manager.getAppConfig()
            AppConfig.manager.getAppConfig()
        }

        AdManager.adEnabled
        AdConfigs
        // Any failure here gives 0, including a null applicationInfo that fails the !! check. The
        // value is later used as adsConfig.width.
        val labelRes = try {
            val applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo
            applicationInfo!!.labelRes
        } catch (e: Throwable) {
            Log.i("ADS", "ADS ignored: Throwable")
            e.printStackTrace()
            0
        }
        AdManager.init(this)
        val configListener = {}
        val adsListener = {}
        if (AdManager.channel == null) {
            AdManager.init(this)
        }
        StringBuilder("当前渠道: ").append(AdManager.channel).append("  开始拉取远程配置")
        // The fetch runs asynchronously. useCache is set right after launch, not when
        // the fetch finishes.
        GlobalScope.launch(block = FetchRemoteConfigJob(configListener, adsListener, this))
        AdManager.adEnabled
        AdManager.useCache = true

        val size = Size(50, 50)
        val bannerConfig = BannerConfig()
        bannerConfig.bannerSize = size
        val appName = AppUtils.getAppName()
        val appIconId = AppUtils.getAppIconId()
        val closeButtonStyle = InteractionConfig()
        closeButtonStyle.closeSize = Size(25, 25)
        // The settings are filled from app metadata: codeId takes the app name, width takes the
        // label resource id from above, and height takes the icon resource id.
        val adsConfig = InteractionSettings()
        adsConfig.codeId = appName
        adsConfig.width = labelRes
        adsConfig.height = appIconId
        adsConfig.interactionConfig = closeButtonStyle
        adsConfig.bannerConfig = bannerConfig
        adsConfig.posId = ""
        adsConfig.timeout = 0
        val ttPlatform = AdsManager()

        // Once channelResolved is set to true below, later calls skip the counter update and the
        // reads of the last-shown values.
        if (!AdManager.channelResolved) {
            // The counter is read back after it is written, so launchCount holds the new value. A
            // stored value of 3 becomes 4, and launchCount is 4.
            AdManager.mmkv.encode("InitializedNum", AdManager.mmkv.decodeInt("InitializedNum", 0) + 1)
            AdManager.launchCount = AdManager.mmkv.decodeInt("InitializedNum", 0)
            // Each key must match exactly the one isAdAllowed writes: "last_<type>openNum".
            AdManager.lastShownOs = AdManager.mmkv.decodeInt("last_" + AdManager.keyOs + "openNum", 0)
            AdManager.lastShownBanner = AdManager.mmkv.decodeInt("last_" + AdManager.keyBanner + "openNum", 0)
            AdManager.lastShownInterstitial = AdManager.mmkv.decodeInt("last_" + AdManager.keyInterstitial + "openNum", 0)
            AdManager.lastShownReward = AdManager.mmkv.decodeInt("last_" + AdManager.keyReward + "openNum", 0)
            AdManager.lastShownInfoFlow = AdManager.mmkv.decodeInt("last_" + AdManager.keyInfoFlow + "openNum", 0)
            AdManager.lastShownAllScreen = AdManager.mmkv.decodeInt("last_" + AdManager.keyAllScreen + "openNum", 0)
            AdManager.lastShownContent = AdManager.mmkv.decodeInt("last_" + AdManager.keyContent + "openNum", 0)
            AdManager.channelResolved = true
        }
        // If no banner ad is set, ttPlatform is installed under the "TT_ADS" key. If the key is
        // already "TT_ADS", ttPlatform replaces any earlier instance. Any other key keeps its
        // existing ad.
        if (AdManager.bannerAd == null) {
            AdManager.bannerAd = ttPlatform
            AdManager.currentAdKey = "TT_ADS"
        }
        if (AdManager.currentAdKey == "TT_ADS") {
            AdManager.bannerAd = ttPlatform
        }
        AdManager.init(this)
        ttPlatform.adsConfig = adsConfig
        // The same instance is cached under the key it was installed with.
        AdManager.bannerAdCache.put("TT_ADS", ttPlatform)
        StringBuilder("init adsRemoteConfig: ").append(AdManager.loadRemoteConfig())
        // With no remote config, ttPlatform is never initialized. With a config, it is initialized
        // only when showAds is true.
        val remoteConfig = AdManager.loadRemoteConfig()
        if (remoteConfig != null) {
            AdManager.updateBannerAd()
            StringBuilder("init showAds: ").append(remoteConfig.showAds)
            if (remoteConfig.showAds) {
                ttPlatform.adsConfig = adsConfig
                StringBuilder("-------------adsConfig:").append(adsConfig)
                ttPlatform.init(this)
            }
        }
        AdManager.accountLogic = AdsAccountPolicy()
    }

    /**
     * The assignments to storage before the initialized guard run on every call. Everything after
     * the guard runs only for the first caller.
     */
    override fun initSdks() {
        val privacyPolicyCompanyName = "Example Co."
        val privacyPolicyCompanyInfo = "填写支付宝订阅签约的公司名,可吊起支付宝订阅商品查看"
        val privacyPolicyEmail = "contact@company.example"
        val channelList = arrayListOf("去除广告", "畅享全部功能")

        val accountConfig = AppConfig.manager.getAppConfig()
        accountConfig.dingtalkToken = "YOUR_DINGTALK_TOKEN"
        val privacyInfo = accountConfig.storage
        privacyInfo.a = "xiangqi"
        // On the first call this value is null, so the details are only kept in storage. They are
        // copied into the new ChannelInfo created further down.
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

        val initializer = accountConfig.eventBus
        // A second or concurrent call returns here, so the setup below never runs twice.
        if (!initializer.initialized.compareAndSet(false, true)) {
            return
        }
        AppConfig.manager.getAppConfig()
        val applicationContext = applicationContext
        // Setup needs the Application itself, because it is stored in the config and handed to
        // MMKV and to every IInit.
        if (applicationContext !is Application) {
            throw IllegalArgumentException("AccountConfig.init() requires an Application context")
        }
        // Setup fails here if the name was never set, before any storage or plugin is touched.
        val privacyName = initializer.privacyInfo.a as String?
            ?: throw IllegalArgumentException("privacyName must be set before calling AccountConfig.init(). Call setPrivacyName(...) first.")
        val application = applicationContext
        initializer.config.application = application
        // MMKV must be initialized before any MMKV instance is used. That is why this runs before
        // AccountDataMeter is created and before the plugins start.
        MMKV.initialize(application)
        AppGlobals.deviceInfo = AccountDataMeter()
        for (init in ServiceRegistry.load(IInit::class.java)) {
            init.init(application)
        }
        val moduleServices = ServiceRegistry.load(ModuleService::class.java).iterator()
        if (moduleServices.hasNext()) {
            moduleServices.next()
            throw ClassCastException()
        }
        val moduleConfig = initializer.config.moduleConfig
        // Every AccountModule is stored under key 2, so with several modules only the last one
        // remains. The flag result is 2 when the flags are 0 or 1, and otherwise the flags with
        // bit 2 added: for example, 4 becomes 6.
        for (module in ServiceRegistry.load(AccountModule::class.java)) {
            AppConfig.manager.getAppConfig()
            synchronized(AccountModuleRegistry.lock) {
                AccountModuleRegistry.modules.put(2, module)
            }
            val flags = moduleConfig.accountModules
            moduleConfig.accountModules = if (flags != 1) flags or 2 else 2
        }
        // Each module is keyed by its type() and sets bit 1 shl type(). Starting from 0, type 3
        // gives 8, and a following type 1 gives 10.
        for (module in ServiceRegistry.load(PurchaseModule::class.java)) {
            AppConfig.manager.getAppConfig()
            "load purchase init " + module.type()
            AppConfig.manager.getAppConfig()
            PurchaseManager.instance
            PurchaseManager.modules.put(module.type(), module)
            val flags = moduleConfig.purchaseModules
            moduleConfig.purchaseModules = if (flags == 0) 1 shl module.type() else (1 shl module.type()) or flags
        }
        val initializerInfo = initializer.privacyInfo
        // A fresh ChannelInfo replaces any earlier one. The stored details are copied in only when
        // all three strings are non-blank. A null at any of these casts throws instead of counting
        // as blank.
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
        // Only the first IRemoteConfig found is used. With none, both remote config and the
        // reputation setup are skipped. Both calls run in the process lifecycle scope, so they
        // last as long as the app process.
        val config = ServiceRegistry.load(IRemoteConfig::class.java).firstOrNull()
        if (config != null) {
            AppConfig.manager.getAppConfig()
            initializer.remoteConfig = config
            "channel is " + channelInfo.channel + " "
            AppConfig.manager.getAppConfig()
            val channel = channelInfo.channel
            config.init(
                privacyName, channel, debugFlag, ProcessLifecycleOwner.get().lifecycleScope,
                RemoteConfigCallback(initializer, config)
            )
            config.initGoodReputation(
                privacyName, ProcessLifecycleOwner.get().lifecycleScope,
                GoodReputationCallback(initializer, 5)
            )
        }
        JniLib.openNative(applicationContext)
        AppConfig.manager.getAppConfig()
    }

    /**
     * super.onCreate() runs first. preInit is the pre-consent step, and it is completed later by
     * UMConfigure.init in onPrivacyAgreed.
     */
    override fun onCreate() {
        super.onCreate()
        instance2 = this
        UMConfigure.preInit(this, null, null)
    }
}
