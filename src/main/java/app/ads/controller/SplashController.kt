package app.ads.controller

import android.view.View
import app.account.util.ListenerGroup
import com.belroro.ads.ttads.SplashAdsFragment
import com.blankj.utilcode.util.LogUtils

/**
 * The splash ad's controller: TaskHolder's kind 29 (target the host's listener, extra the
 * fragment) with its onAdDismissed / onAdLoaded branches; TaskHolder itself stays out of the
 * build (README).
 */
class SplashController(@JvmField val target: ListenerGroup, @JvmField val extra: SplashAdsFragment) {

    fun onSplashAdDismissed() {
        LogUtils.d("ADS onAdDismissed")
        target.onAdDismissed()
    }

    fun onSplashAdLoaded() {
        extra.logoArea.visibility = View.VISIBLE
        LogUtils.d("ADS onAdLoaded")
    }
}
