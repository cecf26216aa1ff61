/*
 * Stand-in for Yandex Mobile Ads' banner, `com.yandex.mobile.ads.banner` (BannerAdView,
 * BannerAdSize); the SDK isn't served. Only the members the app calls: loadAd shows a plain
 * placeholder block of the requested size.
 */
package com.yandex.mobile.ads.banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)
    }
}

class BannerAdView(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adSize: BannerAdSize? = null

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
    }

    fun loadAd(request: AdRequest) {
        val size = checkNotNull(adSize) { "setAdSize must be called before loadAd" }
        val density = resources.displayMetrics.density
        removeAllViews()
        addView(TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(179, 157, 219))
        }, LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER))
    }
}
