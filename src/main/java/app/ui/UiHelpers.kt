package app.ui

import com.soldadex.chess.BaseApp

/**
 * The click and string helpers the screens call. The same code stands in app.permissions.AppHelper,
 * which can't compile (it also holds kotlin-reflect internals).
 */
object UiHelpers {
    /** Runs block unless another throttled action ran within the last 500 ms. */
    fun throttleInvoke(block: () -> Unit) {
        if (System.currentTimeMillis() - BaseApp.launchTime > 500) {
            block()
            BaseApp.launchTime = System.currentTimeMillis()
        }
    }

    fun getStringByResId(id: Int): String {
        return BaseApp.context.getString(id)
    }
}
