/*
 * Keeps each navigation inside the same WebView by loading the URL there and returning true.
 */
package com.soldadex.chess.activity

import android.webkit.WebView
import android.webkit.WebViewClient

class InAppWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
