package com.belroro.ads.ttads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.soldadex.chess.R

/**
 * A close button over a rendered banner (TTBannerManager.helper): BannerLoadListener makes a tap
 * on [closeView] open the ad's dislike dialog; [attach] puts it on the banner's top-end corner.
 * Nothing sets a helper yet, so banners show without it.
 */
class BannerCloseHelper(activity: Activity) {
    val closeView = ImageView(activity).apply { setImageResource(R.drawable.ads_close) }

    fun attach(activity: Activity, container: FrameLayout, view: View) {
        val size = (20 * activity.resources.displayMetrics.density).toInt()
        container.addView(closeView, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.TOP))
    }
}
