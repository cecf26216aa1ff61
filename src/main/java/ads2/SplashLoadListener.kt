/*
 * Takes the splash ad from load to display for one SplashAdsFragment. Load and render failures are
 * forwarded to the controller's target, cast to ListenerGroup. A successful render stores the ad,
 * attaches SplashAdEventListener, reports loaded and shows the view in the fragment's container.
 * If the fragment is detached, its activity is finishing, or showing throws, the render success
 * becomes a failure with code 0.
 */
package ads2

import com.belroro.ads.ttads.SplashAdsFragment
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import ads.AdManager
import app.account.util.ListenerGroup

class SplashLoadListener(private val fragment: SplashAdsFragment) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        StringBuilder("开屏广告加载失败   ").append(csjAdError.code).append(' ').append(csjAdError.msg).append(' ');
        if (AdManager.adEnabled) ;
        val controller = fragment.adsController
        if (controller != null) {
           (controller.target as ListenerGroup).onAdFailedToLoad(csjAdError)
        }
    }

    /**
     * Both load success and render success call onSplashAdLoaded, so the controller can receive it
     * twice for one ad.
     */
    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
        if (AdManager.adEnabled) ;
        val controller = fragment.adsController
        controller?.onSplashAdLoaded()
    }

    /**
     * A load failure passes the error object, while this render failure passes code and message
     * separately.
     */
    override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
        StringBuilder("开屏广告加载失败  ").append(ad).append("  ").append(csjAdError.code).append(' ').append(csjAdError.msg)
        if (AdManager.adEnabled) ;
        val controller = fragment.adsController
        if (controller != null) {
          (controller.target as ListenerGroup).onAdFailedToLoad(csjAdError.code, csjAdError.msg)
        }
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        fragment.splashAd = ad
        // The listener is attached before showing, so show and close events reach the fragment's
        // controller.
        ad.setSplashAdListener(SplashAdEventListener(fragment))
        // The ad is shown only while the fragment is attached to a live activity; otherwise
        // control falls through to the failure report below.
        if (fragment.isAdded() && fragment.activity != null) {
           val activity = fragment.activity
           if (activity != null) {
              try {
                 val controller = fragment.adsController
                 controller?.onSplashAdLoaded()
                 ad.splashView
                 if (!activity.isFinishing) {
                    val container = fragment.adsContainer
                    // Clears the container so only this splash view is inside it; the return skips
                    // the failure report.
                    container.removeAllViews()
                    ad.showSplashView(fragment.adsContainer)
                    return
                 }
              } catch (e: Exception) {
                 e.printStackTrace()
              }
           }
        }
        // Reached when the fragment is detached, the activity is finishing or showing threw; in
        // the last case onSplashAdLoaded has already been called.
        val controller = fragment.adsController
        if (controller != null) {
          (controller.target as ListenerGroup).onAdFailedToLoad(0)
        }
    }
}
