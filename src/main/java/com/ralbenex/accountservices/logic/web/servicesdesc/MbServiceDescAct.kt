/*
 * Shows a page from the app's assets in a WebView, with a fixed title and a back button that
 * closes the activity. On first resume it reads the app name and a ChannelInfo from the app
 * config. It passes these, with the binding and the activity, to AgreementWebViewClient, and then
 * loads the page.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import app.agreement.AgreementWebViewClient
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import app.privacy.ReviewManager

class MbServiceDescAct :
    BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>() {

    override fun onFirstResume() {
        val binding = binding

        binding.tvTitle.setText("会员服务说明")
        binding.btnBack.setOnClickListener {
            finish()
        }

        val appName: String = AppUtils.getAppName()
        // businessName comes from the same call as appName, so the client gets the app name twice.
        val businessName: String = AppUtils.getAppName()

        val reviewManager: ReviewManager = AppConfig.manager
        // The stored value is untyped and holds the channel info
        val userServiceUrl: String = (reviewManager.getAppConfig().storage.f as ChannelInfo).userAvatar
        // Both casts throw ClassCastException if storage.f holds anything other than a
        // ChannelInfo. Each item is turned into a string before it is handed to the client.
        val functionUrl = (reviewManager.getAppConfig().storage.f as ChannelInfo).items.map { it.toString() }


        val webView: WebView = binding.webView
        val webSettings = webView.settings
        webSettings.setJavaScriptEnabled(true)
        webView.webChromeClient = WebChromeClient()
        // The Chrome and view clients are set before loadUrl, so the page load already goes
        // through them.
        webView.webViewClient =
            AgreementWebViewClient(binding, appName, businessName, userServiceUrl, this, functionUrl)

        webView.loadUrl("file:///android_asset/html/MbServiceDescription.html")

    }

}
