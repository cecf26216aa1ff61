/*
 * Opens a fixed web page in the default browser through an ACTION_VIEW intent. Because it is a ()
 * -> Unit, it can be passed as a click handler, and invoking it does the same as calling openUrl.
 */
package com.soldadex.chess.activity

import android.content.Intent
import android.net.Uri

/**
 * 打开工信部备案查询页面
 */
internal class OpenBeianAction(private val activity: AboutUsActivity):() -> Unit {

    override fun invoke() {
        openUrl()
    }

    fun openUrl() {
        val uri= "https://beian.miit.gov.cn"
        // 创建 Intent，使用 ACTION_VIEW 打开系统默认浏览器
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // 启动 Activity
        activity.startActivity(intent)
    }
}
