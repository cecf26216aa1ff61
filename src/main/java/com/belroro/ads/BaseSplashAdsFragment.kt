package com.belroro.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.InteractionSettings
import callback.AdLoadCallback
import app.ads.controller.TaskHolder

abstract class BaseSplashAdsFragment : Fragment() {

    /**
     * Must be assigned before onCreateView. Reading it unset throws, which the catch there reports
     * as a load failure.
     */
    lateinit var adsConfig: InteractionSettings

    var adsTag: String? = null
    private var adsController: TaskHolder? = null

    private lateinit var adsContainer: ViewGroup
    private lateinit var skipView: View

    private lateinit var closeView: View
    private lateinit var countdownText: TextView
    var stopped = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.app_splash_ads_inter, container, false)
        try {
            skipView = rootView.findViewById(R.id.skip_view)

            rootView.findViewById<ImageView>(R.id.ads_os_image_view)
                .setImageResource(adsConfig.height)
            rootView.findViewById<TextView>(R.id.ads_os_title_view).text = adsConfig.codeId
            rootView.findViewById<TextView>(R.id.ads_os_desc_view).text = adsConfig.width
            adsContainer = rootView.findViewById(R.id.ads_container)
            skipView = rootView.findViewById(R.id.skip_view)
            closeView = rootView.findViewById(R.id.close_view)
            countdownText = rootView.findViewById(R.id.time_text_view)
            // Tapping the countdown acts the same as tapping close.
            countdownText.setOnClickListener { closeView.performClick() }
            bindViews(rootView)
        } catch (e: Exception) {
            // Failures are reported only when a controller exists. The root view is still
            // returned.
            if (adsController != null) (adsController!!.callback as AdLoadCallback).onAdFailedToLoad(
                "e init " + (e.message ?: "")
            )
            e.printStackTrace()
        }
        return rootView
    }

    abstract fun bindViews(rootView: View)

    override fun onResume() {
        super.onResume()
        // Only a resume that follows onStop dismisses the ad. The first resume after creation
        // leaves it shown.
        if (stopped) {
            adsController?.onSplashAdDismissed()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

}
