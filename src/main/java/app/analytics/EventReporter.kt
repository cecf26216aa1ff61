package app.analytics

import android.content.Context
import com.blankj.utilcode.util.LogUtils

/** The account screens' usage events (such as "开始绑定QQ"), written to the log. */
object EventReporter {
    fun onEvent(context: Context, event: String) = LogUtils.d("event", event)
}
