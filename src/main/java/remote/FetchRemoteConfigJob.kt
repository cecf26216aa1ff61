package remote

import ads.AdManager
import ads2.AdConfigs
import ads2.AdsManager
import android.app.Application
import app.channel.ChannelConfigs
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import util.ConfigParser

/**
 * Pulls the channel's ad config (BaseApp's fetch; the same steps as PurchaseCoroutine's remote
 * config kind): caches it in MMKV "RemoteConfigCache" for the next launch, applies it, and when the
 * ad SDK is already up and the config allows ads, inits the platforms again with its settings.
 * The two listeners are taken as BaseApp hands them and not called.
 */
class FetchRemoteConfigJob(
    configListener: Any?,
    adsListener: Any?,
    private val app: Application
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val config = ChannelConfigs.fetchChannelConfig(AdManager.channel)
            // A null or blank fetch result leaves the cache and the current config unchanged.
            if (config.isNullOrBlank()) return
            if (AdManager.useCache) {
                MMKV.defaultMMKV().encode("RemoteConfigCache", config)
            }
            AdManager.remoteConfig = ConfigParser.parse(config)
            AdManager.updateBannerAd()
            if (AdsManager.initialized && AdManager.loadRemoteConfig()?.showAds == true) {
                for (platform in AdManager.bannerAdCache.values) {
                    platform?.init(app)
                    try {
                        val current = AdManager.loadRemoteConfig() ?: continue
                        // posId and timeout travel as personal_ads_type and is_shake_ads.
                        platform?.adsConfig?.posId = if (!current.personalAdsOpen) "1" else "0"
                        platform?.adsConfig?.timeout = if (current.shakeAdsOpen) 0 else 1
                        TTAdSdk.updateAdConfig(AdConfigs.createAdConfig())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (AdManager.loadRemoteConfig()?.showAds == false) {
                AdManager.bannerAd = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
