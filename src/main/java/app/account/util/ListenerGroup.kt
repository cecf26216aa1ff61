package app.account.util

import com.blankj.utilcode.util.LogUtils

/**
 * The splash ad's listener (StartActivity's): whether the ad fails to load, at any step, or is
 * dismissed after showing, [onDone] runs, so the host always moves on.
 */
class ListenerGroup(private val onDone: () -> Unit) {

    fun onAdFailedToLoad(error: Any? = null) {
        LogUtils.d("ADS onAdFailedToLoad", error)
        onDone()
    }

    fun onAdFailedToLoad(code: Int, msg: String?) = onAdFailedToLoad("$code $msg")

    fun onAdViewLoaded() {
        LogUtils.d("ADS onAdViewLoaded")
    }

    fun onAdDismissed() {
        onDone()
    }
}
