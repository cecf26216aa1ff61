/*
 * Shows one policy page in a WebView. onCreate records which page to show from the type extra.
 * onFirstResume configures the WebView, builds the page URL from the app name, the language and an
 * optional channel, sets the matching title and loads the page. Any exception along the way is
 * printed and shown as a message instead of crashing.
 */
package com.ralbenex.base.core

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.WebSettings
import com.ralbenex.base.R
import com.ralbenex.base.databinding.ActivityProtocolBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import app.network.ServerAddress
import com.blankj.utilcode.util.Utils

class ProtocolActivity : BaseVBActivity<ActivityProtocolBinding>() {

    private var pageType: String = "privacy"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFirstResume() {
        // Tapping the outer layout closes the page.
        binding.activityProtocolParamsRelativeLayout.setOnClickListener { finish() }

        try {
            val webSettings: WebSettings = binding.activityProtocolParamsebView.getSettings()
            //启用JavaScript。
            webSettings.setJavaScriptEnabled(true)
            //是否使用预览模式加载界面。
            webSettings.setLoadWithOverviewMode(true)
            webSettings.setUseWideViewPort(false)
            // The later call wins, so the wide viewport ends up enabled.
            webSettings.setUseWideViewPort(true)
            //可以被js打开窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            //设置访问文件
            webSettings.setAllowFileAccess(false)
            //设置布局类型
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            //是否显示缩放按钮，默认false
            webSettings.setBuiltInZoomControls(false)
            //设置数据库
            webSettings.setDatabaseEnabled(true)
            //设置是否能访问本地存储
            webSettings.setDomStorageEnabled(true)
            // 开启地理位置权限
            webSettings.setGeolocationEnabled(true)
            //设置ua版本
            val userAgent = webSettings.getUserAgentString()
            val appName = "xiangqi"
            webSettings.setUserAgentString("$userAgent/${appName}")

            // Example for pageType userAgreement: the base followed by
            // "userAgreement?name=xiangqi&os=android", then &language=zh or &language=en and, when
            // a channel exists, &channelNo=<channel>.
            val webUrl = ServerAddress.of("https://privacy.vendor.example/app/") + pageType + "?name=${appName}&os=android"
            // Unknown page types get the privacy title, but the URL still uses the raw pageType.
            val titleResId: Int = when (pageType) {
                "privacy" -> R.string.clauses_privacy
                "userInfo" -> R.string.clauses_user_info
                "userAgreement" -> R.string.clauses_user_agreement
                "thirdSDK" -> R.string.clauses_third_sdk
                else -> R.string.clauses_privacy
            }

            binding.activityProtocolTitle.setText(titleResId)

            val isChinese = BaseApplication.isLocaleLanguageToChinese

            val language = if (isChinese) "&language=zh" else "&language=en"

            var channel = getUmengChannel()

            // Null and blank channels both become null, so the channelNo parameter is left out.
            channel = if (getUmengChannel().isNullOrBlank()) null else channel

            val url = webUrl + language + (channel?.let { "&channelNo=$it" } ?: "")

            binding.activityProtocolParamsebView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()

            showMessage("${e.message ?: "error"}")
        }
    }

    /**
     * 获取当前App在友盟统计中的Channel
     */
    private fun getUmengChannel(): String? {
        // Returns an empty string when the package or the meta-data key is missing. Returns null
        // when any other exception is raised, for example when the app has no meta-data Bundle.
        try {
            var resultData = ""
            val packageManager = Utils.getApp().packageManager
            val packageName = Utils.getApp().packageName
            try {
                val appInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                // The string concatenation turns values that are not strings into text, so an
                // integer 100 becomes "100".
                resultData = appInfo.metaData["UMENG_CHANNEL"]?.let { "" + it } ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return resultData
        } catch (e: Exception) {
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onFirstResume builds its URL and title from pageType, so it is set here; a missing extra
        // keeps the privacy default.
        pageType = intent.getStringExtra("type") ?: "privacy"

    }
}
