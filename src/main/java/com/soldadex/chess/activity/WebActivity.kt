/*
 * Shows a web page in an in-app WebView under a title bar. The title and url come from intent
 * extras and are empty when missing. The views are wired in onFirstResume rather than onCreate.
 * onCreate also creates a TTAdSdk ad native object and an AdSlot for a 640 by 320 image.
 * onImmersionBarConfig makes both system bars transparent with dark status bar icons, and it turns
 * off fitsSystemWindows so the content draws under the bars.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.soldadex.chess.databinding.ActivityWebBinding
import com.gyf.immersionbar.ImmersionBar

class WebActivity : BaseVBActivity<ActivityWebBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot: AdSlot = AdSlot.Builder()
            //广告位id
            .setCodeId("YOUR_AD_CODE_ID")
            .setImageAcceptedSize(640, 320)
            .build()
    }

    override fun onFirstResume() {
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""

        binding.titleView.text = title
        // Tapping the image view finishes the screen.
        binding.imageView.setOnClickListener {
            finish()
        }

        binding.webView.apply {
            // The client is set before loadUrl, so the first navigation already goes through it.
            webViewClient = InAppWebViewClient()
            loadUrl(url)
        }
    }

    override fun onImmersionBarConfig(immersionBar: ImmersionBar) {
        super.onImmersionBarConfig(immersionBar)
        // 沉浸式状态栏参数
        val params = immersionBar.barParams
        // Color int 0 is fully transparent, for both bars.
        params.statusBarColor = 0
        params.navigationBarColor = 0
        params.statusBarDarkFont = true
        immersionBar.fitsSystemWindows(false)
    }
}
