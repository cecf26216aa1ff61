/*
 * Builds the TTAdSdk startup configuration from the shared AdsManager settings. When
 * AdManager.bannerAd is set, it first requires a non-empty codeId. It then passes codeId as the
 * app name and writes posId and timeout into a JSON data string.
 */
package ads2

import app.strings.StringUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import ads.AdManager

object AdConfigs {

    /**
     * When true, AdsManager.init skips TTAdSdk.init and start and reports ready at once, so
     * createAdConfig is not called.
     */
    @JvmField var skipSdkInit: Boolean = false

    /**
     * Reads AdsManager.sharedConfig, so AdsManager.init must assign it first; AdsManager.init does
     * this before calling here.
     */
    fun createAdConfig(): TTAdConfig {
        // Validation runs only when a banner ad object exists; without one, an empty codeId
        // reaches appName unchecked.
        if (AdManager.bannerAd != null) {
            val contextRef = AdsManager.sharedConfig
            if (StringUtils.isEmpty(contextRef.codeId)) {
                throw RuntimeException("请先设置appName")
            }
            if (StringUtils.isEmpty("YOUR_APP_ID")) {
                throw RuntimeException("请先设置ADS_APP_ID")
            }
        }

        // posId and timeout are concatenated unescaped into the JSON array; for example, posId 1
        // and timeout 0 give the values "1" and "0".
        val config = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName(AdsManager.sharedConfig.codeId)
            .useMediation(false)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType()
            .supportMultiProcess(false)
            .customController(AdCustomController())
            .setAgeGroup(1)
            .data("[{\"name\": \"personal_ads_type\", \"value\": \"" + AdsManager.sharedConfig.posId + "\"},{\"name\": \"is_shake_ads\", \"value\": \"" + AdsManager.sharedConfig.timeout + "\"}]")
            .build()
        return config
    }
}
