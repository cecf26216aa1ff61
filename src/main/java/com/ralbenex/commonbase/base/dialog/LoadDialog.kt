/*
 * Loading dialog with a spinner, an optional message, an optional delay before it becomes visible
 * and an optional screen rectangle that cancels on touch. Every show variant ends in the
 * four-argument showMessage. It records delay and dim, then either updates the views if onCreate
 * has run or stores the message for onInitViews, and then shows the window unless an owner
 * activity is finishing or destroyed or it is already showing. Dismissal, hide included, stops any
 * pending delayed show and clears the cancel area.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import loading.DialogHost

class LoadDialog(val activity: Context) : BaseDBDialog<BgasDialogLoadBinding>(activity),
    DialogHost {
    var onDismiss: ((DialogInterface) -> Unit)? = null


    /**
     * 显示延迟
     */
    var delayTime: Long = 0

    /**
     * 延迟展示的任务
     */
    var job: Job? = null

    /**
     * Holds the message until the views exist; a resource id wins over text.
     */
    private var messageResId: Int? = null
    private var messageText: String? = null
    /**
     * Screen-coordinate area checked against raw touch positions. loadCancel is shown only while
     * it is set.
     */
    private var clickJump: RectF? = null
    private var dimAmount: kotlin.Float = 0.4f
    var isDim: Boolean = true

    override fun layoutId(): Int = R.layout.bgas_dialog_load

    override fun onInitViews() {
        setCanceledOnTouchOutside(false)
        messageResId?.let { setMessage(it) } ?: setMessage(messageText)
        binding.spinKitView.setIndeterminateDrawable(FadingCircleDrawable())
        binding.loadCancel.isVisible = clickJump != null
        binding.loadCancel.setOnClickListener {
            cancel()
        }
        setOnDismissListener { di ->
            //重置延迟
            stopDelayedShow()
            onDismiss?.invoke(di)
        }
        if (delayTime > 0) {
            handDelayTime()
        } else {
            resolveDim()
        }

    }


    /**
     * While waiting, the window is transparent and has no dim; after delayTime ms the dim is
     * applied and the content fades in. Cancelling job, from a new show or from dismiss, stops it
     * at delay or ensureActive before anything becomes visible.
     */
    fun handDelayTime() {
        job = lifecycleScope.launch(Dispatchers.Main) {
            try {
                window?.setDimAmount(0f)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                binding.root.alpha = 0f
                ensureActive()
                delay(delayTime)
                ensureActive()
                resolveDim()
                binding.root.animate().alpha(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs from the dismiss listener. It zeroes delayTime and restores alpha, so a later show is
     * not left invisible by a cancelled delay.
     */
    private fun stopDelayedShow() {
        delayTime = 0
        job?.cancel()
        binding.root.alpha = 1f
    }

    private fun showMessage(): TextView {
        if (binding.textView.visibility != View.VISIBLE) {
            binding.textView.visibility = View.VISIBLE
        }
        return binding.textView
    }

    private fun hideMessage() {
        if (binding.textView.visibility == View.VISIBLE) {
            binding.textView.visibility = View.GONE
        }
    }

    /**
     * 设置窗口背景变暗程度
     */

    private fun resolveDim() {
        // Example: with isDim true the target is 0.4, so FLAG_DIM_BEHIND is added and 0.4 is set.
        // If the window already has the target amount, nothing changes.
        val dim = if (isDim) dimAmount else 0f

        val win = window
        val hasDim = win?.attributes?.dimAmount
        if (hasDim != null && hasDim == dim) {
            return
        }
        if (dim > 0) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        window?.setDimAmount(dim)
    }

    /**
     * 设置dialog的内容
     * @param messageId 字符id
     */
    private fun setMessage(@StringRes messageId: Int) {
        showMessage().setText(messageId)
    }

    /**
     * 设置dialog的内容
     * @param messageStr 可以为空
     */
    private fun setMessage(messageStr: String?) {
        if (messageStr == null) {
            hideMessage()
            return
        }
        showMessage().text = messageStr
    }

    /**
     * 展示dialog
     * @param messageId 字符id
     * @param isLight 是否高亮显示
     * @param dateTime 显示延迟
     */
    override fun showRes(@StringRes messageId: Int, isLight: Boolean, dateTime: Long) {
        showMessage(messageId, null, isLight, dateTime)
    }

    /**
     * 点击外部是否可以取消
     */
    override fun updateCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    /**
     * 是否可以取消
     */
    override fun updateCancelable(cancel: Boolean) {
        setCancelable(cancel)
    }

    /**
     * 展示dialog
     * @param messageId 字符id
     * @param messageStr 显示字符串
     * @param isLight 是否高亮显示
     * @param dateTime 显示延迟
     */
    override fun showMessage(messageId: Int?, messageStr: String?, isLight: Boolean, dateTime: Long) {
        // These are set before show because the first show runs onCreate, and onInitViews reads
        // them.
        delayTime = dateTime
        isDim = isLight
        if (isCreated) {
            // Drops a pending delayed show from an earlier call before starting the new one.
            job?.cancel()
            messageId?.let { setMessage(it) } ?: setMessage(messageStr)
            binding.loadCancel.isVisible = clickJump != null //只有存在点击区域才展示
            if (dateTime > 0) {
                handDelayTime()
            } else {
                // Restores visibility in case a cancelled delay left the content transparent.
                binding.root.alpha = 1f
                resolveDim()
            }
        } else {
            messageResId = messageId
            messageText = messageStr
        }
        // For a finishing or destroyed owner the show is skipped, but the message and flags above
        // are still updated.
        if (ownerActivity != null) {
            if (ownerActivity!!.isFinishing || ownerActivity!!.isDestroyed) {
                return
            }
        }
        if (isShowing) {
            return
        }
        // BaseDialog.show sizes the window and registers the configuration callbacks.
        super.show()
    }

    /**
     * 展示dialog
     * @param stringId 字符id
     * @param delay 显示延迟
     */
    override fun showRes(@StringRes stringId: Int, delay: Long) {
        // Keeps the current isDim; only the message and delay change.
        showMessage(stringId, null, isDim, delay)
    }

    /**
     * 展示dialog
     * @param message 显示内容
     */
    override fun showText(message: String?, delay: Long) {
        showMessage(null, message, isDim, delay)
    }

    /**
     * 展示dialog
     * @param message 显示内容
     * @param dim 是否高亮显示
     */
    override fun showText(message: String?, dim: Boolean, delay: Long) {
        showMessage(null, message, dim, delay)
    }

    /**
     * 展示dialog
     * @param isLight 是否高亮显示
     * @param dateTime 显示延迟
     */
    override fun show(isLight: Boolean, dateTime: Long) {
        showText(null, isLight, dateTime)
    }

    /**
     * 正常展示
     */
    override fun show() {
        showText(null)
    }

    /**
     * 隐藏
     */
    override fun hide() {
        // Dismisses rather than hides, so the dismiss listener resets any delay and the cancel
        // area is cleared.
        dismiss()
    }

    /**
     * 延迟展示
     */
    override fun showAfter(dateTime: Long) {
        showText(null, isDim, dateTime)
    }

    /**
     * 设置点击即取消的区域并展示
     */
    override fun setCancelArea(cancelRectF: RectF, isLight: Boolean, delay: Long) {
        // Setting the area before showing makes showMessage reveal loadCancel.
        clickJump = cancelRectF
        show(isLight, delay)
    }


    override fun dismiss() {
        super.dismiss()
        clickJump = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        clickJump?.let {
            // rawX and rawY are screen coordinates, matching the stored area. A hit clears the
            // area, cancels and consumes the event; other touches take the default path.
            if (it.contains(event.rawX, event.rawY)) {
                clickJump = null
                cancel()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
