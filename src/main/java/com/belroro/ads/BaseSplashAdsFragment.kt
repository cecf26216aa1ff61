/*
 * Inflates a splash-ad screen, fills its icon, title and description from adsConfig, and then
 * passes the root view to bindViews for subclasses. adsConfig must be set before the view is
 * created. A failure while binding is reported to adsController's target as a load failure instead
 * of crashing. Resuming after a stop dismisses the splash through the controller.
 */
package com.belroro.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.InteractionSettings
import com.belroro.ads.R
import app.ads.controller.SplashController

abstract class BaseSplashAdsFragment : Fragment() {

    lateinit var adsConfig: InteractionSettings

    var adsTag: String? = null
    var adsController: SplashController? = null

    lateinit var adsContainer: ViewGroup
    private lateinit var skipView: View

    lateinit var closeView: View
    private lateinit var countdownText: TextView
    lateinit var logoArea: View
    var stopped = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.app_splash_ads_inter, container, false)
        try {
            skipView = rootView.findViewById<View>(R.id.skip_view)!!

            rootView.findViewById<ImageView>(R.id.ads_os_image_view)!!
                .setImageResource(adsConfig.height)
            rootView.findViewById<TextView>(R.id.ads_os_title_view)!!.text = adsConfig.codeId
            rootView.findViewById<TextView>(R.id.ads_os_desc_view)!!.setText(adsConfig.width)
            adsContainer = rootView.findViewById<ViewGroup>(R.id.ads_container)!!
            logoArea = rootView.findViewById<View>(R.id.logo_area)!!
            skipView = rootView.findViewById<View>(R.id.skip_view)!!
            closeView = rootView.findViewById<View>(R.id.close_view)!!
            countdownText = rootView.findViewById<TextView>(R.id.time_text_view)!!
            // Tapping the countdown text acts the same as tapping the close control.
            countdownText.setOnClickListener { closeView.performClick() }
            bindViews(rootView)
        } catch (e: Exception) {
            // The message gets the prefix "e init ", and a null exception message leaves just "e
            // init ".
            if (adsController != null) adsController!!.target.onAdFailedToLoad(
                "e init " + (e.message ?: "")
            )
            e.printStackTrace()
        }
        return rootView
    }

    abstract fun bindViews(rootView: View)

    override fun onResume() {
        super.onResume()
        // stopped is only set in onStop, so the first resume does nothing, while any resume after
        // a stop ends the splash.
        if (stopped) {
            adsController?.onSplashAdDismissed()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

}
