package com.belroro.ads.ttads

import android.util.Log
import android.view.View
import com.belroro.ads.BaseSplashAdsFragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import p7.z_2
import ads2.AdConfigs

class SplashAdsFragment : BaseSplashAdsFragment() {
    private var splashAd: CSJSplashAd? = null
    /**
     * Timeout handed to loadSplashAd, in milliseconds: 3500 means the SDK gets 3.5 s.
     */
    private val timeoutMillis = 3500
    lateinit var ttAdNative: TTAdNative

    override fun onCreateViewAfter(view: View) {
        try {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            Log.e("xj_test", "startAds: ${resources.displayMetrics.widthPixels} * ${resources.displayMetrics.heightPixels}")

            //所有的布局都已经加载完成，这时再加载广告
            logoArea.post {
                // Runs after layout so logoArea.top is measured; a 1080-wide screen with the logo
                // at 1900 requests a 1080x1900 image.
                ttAdNative.loadSplashAd(
                    AdSlot.Builder()
                        .setCodeId(AdConfigs.splashId)
                        .setSupportDeepLink(true) // 支持调
                        .setImageAcceptedSize(resources.displayMetrics.widthPixels, logoArea.top)
                        .build(),
                    object : TTAdNative.CSJSplashAdListener {
                        // Load success alone reports nothing; the host only hears of the ad after
                        // rendering.
                        override fun onSplashLoadSuccess() {
                            // 开屏广告加载成功
                        }

                        override fun onSplashLoadFail(csjAdError: CSJAdError) {
                            // 开屏广告加载失败
                            adsController?.target?.onAdFailedToLoad()
                        }

                        // Only here is the ad kept and reported loaded, so destroy in
                        // onDestroyView acts only on rendered ads.
                        override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                            // 开屏广告素材渲染成功
                            splashAd = csjSplashAd
                            adsController?.target?.onAdViewLoaded()
                        }

                        override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                            // 开屏广告渲染失败
                            adsController?.target?.onAdFailedToLoad()
                        }
                    },
                    timeoutMillis
                )
            }


        } catch (e: java.lang.Exception) {
            // Only covers errors thrown before the posted block runs, since that block runs later.
            adsController?.let {
                e.printStackTrace()
                it.target.onAdFailedToLoad(z_2.a)
            }
        }
    }


    override fun onDestroyView() {
        try {
            // Cleanup errors are swallowed so super.onDestroyView always runs.
            splashAd?.mediationManager?.destroy()
            mSplashContainer.removeAllViews()
        } catch (e: Exception) {
        }
        super.onDestroyView()

    }

}
