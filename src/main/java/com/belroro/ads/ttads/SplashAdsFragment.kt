/*
 * Loads a splash ad through the TTAdSdk ad native once the layout is ready, and releases the
 * loaded ad when the view goes away. bindViews creates the ad native, then posts the load onto
 * logoArea so that its top position is known. Results go to a SplashLoadListener that holds this
 * fragment. An exception during setup is reported as a load failure to the adsController target,
 * if one is set.
 */
package com.belroro.ads.ttads

import android.util.Log
import android.view.View
import com.belroro.ads.BaseSplashAdsFragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import ads2.SplashLoadListener

class SplashAdsFragment : BaseSplashAdsFragment() {
    var splashAd: CSJSplashAd? = null
    /**
     * Passed to loadSplashAd as the load timeout, in milliseconds.
     */
    private val timeoutMillis = 3500
    lateinit var ttAdNative: TTAdNative

    override fun bindViews(view: View) {
        try {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            Log.e("xj_test", "startAds: ${resources.displayMetrics.widthPixels} * ${resources.displayMetrics.heightPixels}")

            //所有的布局都已经加载完成，这时再加载广告
            logoArea.post {
                ttAdNative.loadSplashAd(
                    AdSlot.Builder()
                        .setCodeId(adsTag)
                        .setSupportDeepLink(true) // 支持调
                        .setImageAcceptedSize(resources.displayMetrics.widthPixels, logoArea.top)
                        .build(),
                    SplashLoadListener(this@SplashAdsFragment),
                    timeoutMillis
                )
            }


        } catch (e: java.lang.Exception) {
            // A failure is reported only when adsController is non-null; otherwise the exception
            // is dropped.
            adsController?.let {
                e.printStackTrace()
                it.target.onAdFailedToLoad(Unit)
            }
        }
    }


    override fun onDestroyView() {
        try {
            // Errors during cleanup are ignored, so super.onDestroyView still runs.
            splashAd?.mediationManager?.destroy()
            adsContainer.removeAllViews()
        } catch (e: Exception) {
        }
        super.onDestroyView()

    }

}
