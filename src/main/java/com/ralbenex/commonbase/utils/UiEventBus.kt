/*
 * Groups the LiveEventBus channels used for UI requests such as toasts and loading dialogs, each
 * keyed by a fixed string name. Screens subscribe through the observe methods, which bind to a
 * lifecycle owner, and other code publishes through the post methods. A delayed post is tied to
 * the message's own owner when it has one and is otherwise posted unbound. The debug flag only
 * adds a stack log to delayed load-dialog posts.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object UiEventBus {

    private val toastEvents: Observable<ToastMessage> =
        LiveEventBus.get("toast", ToastMessage::class.java)

    private val loadDialogEvents: Observable<MessageConfig> = LiveEventBus.get("load_dialog")

    private val showLoadDialogNoMaskEvents: Observable<Any> =
        LiveEventBus.get("show_load_dialog_no_mask")

    /**
     * 展示加载框（标题资源）
     */
    private val showLoadDialogTitleResEvents: Observable<Int> =
        LiveEventBus.get("show_load_dialog_title_res", Int::class.java)

    /**
     * 展示加载框（标题文字）
     */
    private val showLoadDialogTitleStrEvents: Observable<String> = LiveEventBus
        .get("SHOW_LOAD_DIALOG_TITLE_STR", String::class.java)

    /**
     * False by default; only postLoadDialogDelayed reads it.
     */
    private var debugEnabled: Boolean = false

    /**
     * 隐藏
     */
    private val hideLoadDialogEvents: Observable<Any> =
        LiveEventBus.get("hide_load_dialog")

    @JvmStatic
    fun observeToast(owner: LifecycleOwner, observer: (ToastMessage) -> Unit) {
        toastEvents.observe(owner, observer)
    }

    @JvmStatic
    fun postToastDelayed(data: ToastMessage, delay: Long) {
        // For example, a message from createFromText has no owner and so goes through the plain
        // postDelay, while one from createFromTextWithOwner uses the owner-taking overload.
        data.owner?.let { toastEvents.postDelay(it, data, delay) } ?: toastEvents.postDelay(data, delay)
    }

    @JvmStatic
    fun postToast(data: ToastMessage) {
        // Posts immediately and ignores data.owner, unlike the delayed variant.
        toastEvents.post(data)
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    @JvmStatic
    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    //load_dialog
    fun observeLoadDialog(owner: LifecycleOwner, observer: (MessageConfig) -> Unit) {
        loadDialogEvents.observe(owner, observer)
    }

    fun postLoadDialogDelayed(data: MessageConfig, delay: Long) {

        // Only in debug mode; afterwards the stack depth is set to 1, not restored to whatever it held
        // before.
        if (debugEnabled) {
            // 调试模式下临时修改日志配置并输出日志
            LogUtils.getConfig().setStackDeep(10)
            LogUtils.a("postDelayLoadDialog")
            LogUtils.getConfig().setStackDeep(1)
        }

        // Chooses between the owner-bound and the unbound delayed post the same way
        // postToastDelayed does.
        data.getOwner()?.let { loadDialogEvents.postDelay(it, data, delay) } ?: loadDialogEvents.postDelay(data, delay)
    }

    fun postLoadDialog(data: MessageConfig) {
        // Posts at once with no owner binding.
        loadDialogEvents.post(data)
    }
}
