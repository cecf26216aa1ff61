/*
 * Reacts to a shown splash ad. On show it makes the splash fragment's close view visible, and on
 * close it tells the fragment's controller that the ad was dismissed. Clicks change nothing, and
 * each step is skipped when the fragment has no controller.
 */
package ads2

import android.view.View
import com.belroro.ads.ttads.SplashAdsFragment
import com.bytedance.sdk.openadsdk.CSJSplashAd
import ads.AdManager

class SplashAdEventListener(private val fragment: SplashAdsFragment) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdClick(splashAd: CSJSplashAd?) {
        if (AdManager.adEnabled) ;
    }

    override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
        val controller = fragment.adsController
        controller?.onSplashAdDismissed()
        if (AdManager.adEnabled) ;
    }

    override fun onSplashAdShow(splashAd: CSJSplashAd?) {
        val controller = fragment.adsController
        if (controller != null) {
           // Assumes the controller's extra is a SplashAdsFragment; any other type throws
           // ClassCastException here.
           val splashFragment = controller.extra as SplashAdsFragment
           val closeText = splashFragment.closeView
           splashFragment.adsConfig
           closeText.visibility = View.VISIBLE
           com.blankj.utilcode.util.LogUtils.d("ADS onAdShow")
        }
        if (AdManager.adEnabled) ;
    }
}
