/*
 * Wraps the agreement page layout: inflate builds it unattached, and the constructor finds the
 * title, back button and web view once. Two extra getters give the back button and the web view a
 * second name.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_sub_agreement_webload_layout (an agreement page: title, back, web view). */
class BgasSubAgreementWebloadLayoutBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    @JvmField val btnBack: ImageView = rootView.findViewById<ImageView>(R.id.btnBack)!!
    @JvmField val webView: WebView = rootView.findViewById<WebView>(R.id.webView)!!
    /**
     * These are aliases, not copies: ivBack and btnBack are one ImageView, and wvSubAgreement and
     * webView are one WebView.
     */
    val ivBack get() = btnBack
    val wvSubAgreement get() = webView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BgasSubAgreementWebloadLayoutBinding(inflater.inflate(R.layout.bgas_sub_agreement_webload_layout, null, false) as LinearLayout)
    }
}
