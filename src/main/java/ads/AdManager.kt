/*
 * Keeps app-wide ad state in one singleton: init resolves a store channel from manifest meta-data,
 * loadRemoteConfig supplies the ad rules, updateBannerAd picks the banner object for the
 * configured ad type, and isAdAllowed gates each ad kind by launch counts before showBanner
 * delegates to it. The config comes either from a direct assignment to remoteConfig or from a
 * one-time read of the MMKV cache. For that cache to be used, useCache must already be true at the
 * first load. Apart from bannerAdCache, the mutable fields are plain vars with no locking.
 */
package ads

import androidx.activity.ComponentActivity
import android.content.pm.PackageManager
import android.widget.FrameLayout
import ads2.AdsManager
import app.ads.PullAdsTypeConfig
import com.ralbenex.accountservices.logic.AdsAccountPolicy
import com.tencent.mmkv.MMKV
import android.app.Application
import util.ConfigParser
import java.util.concurrent.ConcurrentHashMap

object AdManager {

    /**
     * Banner objects keyed by the config's adsType; updateBannerAd only reads it, so entries must
     * be put in before it runs.
     */
    val bannerAdCache = ConcurrentHashMap<String, AdsManager?>()

    var bannerAd: AdsManager? = null

    var useCache = false
    /**
     * Ensures the MMKV cache is tried at most once; after a missing or unparsable entry, only a
     * direct assignment to remoteConfig can fill it.
     */
    private var cacheReadPending = true

    var currentAdKey = ""

    /**
     * Compared against each ad type's start and interval numbers in isAdAllowed.
     */
    var launchCount = 0

    var channel: String? = null

    var accountLogic: AdsAccountPolicy? = null

    @JvmField var adEnabled: Boolean = false
    var channelResolved = false

    // 各类广告上次显示时的启动次数
    var lastShownOs = 0
    var lastShownBanner = 0
    var lastShownInterstitial = 0
    var lastShownReward = 0
    var lastShownInfoFlow = 0
    var lastShownAllScreen = 0
    var lastShownContent = 0

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    const val keyOs: String = "showOs"
    const val keyBanner: String = "showBanner"
    const val keyInterstitial: String = "showInterstitial"
    const val keyReward: String = "showReward"
    const val keyInfoFlow: String = "showInfoFlow"
    const val keyAllScreen: String = "showAllScreen"
    const val keyContent: String = "showContent"
    const val keyFloat: String = "showFloat"

    var remoteConfig: PullAdsTypeConfig? = null
    /**
     * An in-memory config always wins; the cached JSON under "RemoteConfigCache" is parsed only on
     * the first call with useCache set, and a missing key leaves the result null.
     */
    fun loadRemoteConfig(): PullAdsTypeConfig? {
        if (remoteConfig == null) {
            if (useCache && cacheReadPending) {
                cacheReadPending = false
                val cacheJson = MMKV.defaultMMKV().getString("RemoteConfigCache", null)
                remoteConfig = cacheJson?.let { ConfigParser.parse(it) }
            }
        }
        return remoteConfig
    }

    fun init(application: Application) {
        // Channel is resolved only once; later calls just refresh the banner choice.
        if (channel == null) {
            try {
                val applicationInfo = application.applicationContext.packageManager
                    .getApplicationInfo(
                        application.applicationContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                val metaData = applicationInfo.metaData
                // A manifest without meta-data gives a null bundle, and the resulting exception is
                // caught below, leaving channel null for the fallback.
                channel = metaData.get("UMENG_CHANNEL")?.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The fallback "umeng" is then mapped to "qq", so an app with no channel entry reports
            // "qq"; a code not listed, such as "7", is kept as read.
            channel = channel ?: "umeng"
            when (channel) {
                "1" -> {
                    channel = "360"
                }
                "2" -> {
                    channel = "qq"
                }
                "umeng" -> {
                    channel = "qq"
                }
                "3" -> {
                    channel = "pp"
                }
                "4" -> {
                    channel = "xiaomi"
                }
                "5" -> {
                    channel = "flyme"
                }
                "6" -> {
                    channel = "oppo"
                }
                "9" -> {
                    channel = "baidu"
                }
                "8" -> {
                    channel = "huawei"
                }
                "10" -> {
                    channel = "91"
                }
                "12" -> {
                    channel = "Google"
                }
                "13" -> {
                    channel = "vivo"
                }
                "14" -> {
                    channel = "samsung"
                }
                "15" -> {
                    channel = "coolapk"
                }
                "16" -> {
                    channel = "honor"
                }
                "11" -> {
                    channel = "android"
                }
            }
            val remoteConfig = loadRemoteConfig()
            if (remoteConfig != null) updateBannerAd()
        } else {
            val remoteConfig = loadRemoteConfig()
            if (remoteConfig != null) updateBannerAd()
        }
    }

    fun updateBannerAd() {
        val config = loadRemoteConfig() ?: return
        // An empty adsType clears the banner, and a key absent from the cache also yields null, so
        // showBanner then does nothing.
        currentAdKey = config.adsType
        if (currentAdKey == "") {
            bannerAd = null
            return
        }
        bannerAd = if (bannerAdCache.containsKey(currentAdKey)) {
            bannerAdCache[currentAdKey]
        } else {
            null
        }
    }

    /**
     * Example with startNum 3, intervalNum 2 and lastShown 4: launch 3 is allowed, launch 6 gives
     * 6-4-1=1 and is refused, launch 7 gives 2 and is allowed. Each allowed case with startNum
     * above zero stores launchCount under last_<adType>openNum in MMKV; the lastShown fields read
     * here are not changed by this method.
     */
    fun isAdAllowed(adType: String): Boolean {
        val config = loadRemoteConfig() ?: return false

        // 定义类型映射表
        val typeParams = when (adType) {
            keyOs -> Triple(lastShownOs, config.osOpenStartNum, config.osOpenIntervalNum)
            keyBanner -> Triple(lastShownBanner, config.bannerOpenStartNum, config.bannerOpenIntervalNum)
            keyInterstitial -> Triple(lastShownInterstitial, config.interstitialOpenStartNum, config.interstitialOpenIntervalNum)
            keyReward -> Triple(lastShownReward, config.rewardOpenStartNum, config.rewardOpenIntervalNum)
            keyInfoFlow -> Triple(lastShownInfoFlow, config.infoFlowOpenStartNum, config.infoFlowOpenIntervalNum)
            keyAllScreen -> Triple(lastShownAllScreen, config.allScreenOpenStartNum, config.allScreenOpenIntervalNum)
            keyContent -> Triple(lastShownContent, config.contentOpenStartNum, config.contentOpenIntervalNum)
            // Zero start number means the float type passes whenever the master showAds switch is
            // on.
            keyFloat -> Triple(0, 0, 0)
            else -> return false
        }
        val (lastShown, startNum, intervalNum) = typeParams
        // 获取最后显示次数的键
        val lastOpenNumKey = "last_${adType}openNum"

        // Both the global switch and the per-type switch must be true.
        if (config.showAds && when(adType){
            keyOs -> config.showOs
            keyBanner -> config.showBanner
            keyInterstitial -> config.showInterstitial
            keyReward -> config.showReward
            keyInfoFlow -> config.showInfoFlow
            keyAllScreen -> config.showAllScreen
            keyContent -> config.showContent
            keyFloat -> true
            else -> false
        })
         {
            if (startNum > 0) {
                //激活次数达到了配置的要求
                if (launchCount == startNum) {
                    mmkv.encode(lastOpenNumKey, launchCount)
                    return true
                }
                //否则
                else if (launchCount > startNum) {
                    //判断是不是配置了间隔显示
                    if (intervalNum > 0) {
                        //露出次数间隔大于，或者等于配置的次数
                        if (launchCount - lastShown - 1 >= intervalNum) {
                            mmkv.encode(lastOpenNumKey, launchCount)
                            return true
                        } else {
                            return false
                        }
                    }else{
                        mmkv.encode(lastOpenNumKey, launchCount)
                        return true
                    }
                }
                // 未达到配置的启动次数，不显示
                return false
            }
            // A start number of zero or less allows the ad on every launch without recording
            // anything.
            return true
        }
        return false
    }

    /**
     * Nothing is shown when the gate refuses or no banner was selected; failures inside the banner
     * call are printed rather than thrown.
     */
    fun showBanner(activity: ComponentActivity, adContainerView: FrameLayout?) {
        if (!isAdAllowed(keyBanner)) return
        try {
            bannerAd?.showBanner(activity, adContainerView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
