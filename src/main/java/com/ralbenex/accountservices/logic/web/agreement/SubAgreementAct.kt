/*
 * Shows a bundled HTML agreement in a JavaScript-enabled WebView when the activity first resumes;
 * a click on ivBack finishes with result code 0, and the WebView client gets the binding plus the
 * user id, avatar and phone from the app config's channel info.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.webkit.WebChromeClient
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import app.agreement.AgreementWebViewClient
import app.privacy.ChannelInfo

class SubAgreementAct : BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>() {
    override fun onFirstResume() {
        binding.run {
            tvTitle.text = "自动续费服务协议"
            ivBack.setOnClickListener {
                setResult(DEFAULT_CODE, null)
                finish()
            }

            // Throws if the config's storage.f is not a ChannelInfo.
            val channelInfo = AppConfig.manager.getAppConfig().storage.f as ChannelInfo
            val userId = channelInfo.userId
            val userAvatar = channelInfo.userAvatar
            val userPhone = channelInfo.userPhone

            wvSubAgreement.run {
                settings.javaScriptEnabled = true

                webChromeClient = WebChromeClient()
                webViewClient = AgreementWebViewClient(binding, userId, userAvatar, userPhone)
            }

            wvSubAgreement.loadUrl("file:///android_asset/html/SubServiceAgreement.html")
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
