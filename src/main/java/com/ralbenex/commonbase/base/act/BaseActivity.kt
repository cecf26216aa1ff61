/*
 * Sets up an activity: in onCreate it sets the content view, styles the status bar with
 * ImmersionBar, pads the root content view for the status bar, and subscribes to UiEventBus toast
 * and loading-dialog events. Events are filtered by owner and then routed to the toast and loading
 * methods. Those methods post to the UI thread and delegate to ToastUtils or LoadDialogHelper
 * using the lazily built loadDialog. Subclasses supply the layout and onFirstResume, and adjust
 * behaviour through open hooks that onCreate checks. A click-throttle timestamp in the companion
 * object is shared by every instance.
 */
package com.ralbenex.commonbase.base.act

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import setup.ImmersionInit
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.ralbenex.commonbase.utils.MessageConfig
import com.ralbenex.commonbase.utils.ToastMessage
import com.ralbenex.commonbase.utils.ToastUtils
import com.ralbenex.commonbase.utils.UiEventBus
import loading.ActivityHelper
import kotlin.math.abs

abstract class BaseActivity : AppCompatActivity(), ActivityHelper {
    var pageTitle: String? = null

    private val simpleName = javaClass.simpleName
    var pageName: String = ""
    /**
     * Cleared after the first onResume, so onFirstResume runs once per activity instance.
     */
    var firstResume = true
    /**
     * True between onResume and onPause.
     */
    private var resumed = false

    // 加载对话框是否已创建
    var loadDialogCreated = false

    /**
     * The first access builds the dialog and sets loadDialogCreated, which lets dismissLoading
     * avoid creating a dialog only to dismiss it.
     */
    override val loadDialog: LoadDialog by lazy { createLoadDialog() }

    @LayoutRes
    abstract fun getLayoutId(): Int

    private fun createLoadDialog(): LoadDialog {
        val dialog = LoadDialog(this)
        loadDialogCreated = true
        return dialog
    }

    /**
     * 为 StatusBar 绑定适当的内边距（Padding）。
     *
     * @param bind 需要调整内边距的ViewGroup。
     */
    private fun applyStatusBarPadding(bind: ViewGroup) {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        // Pads only when the visible frame starts below the status bar. For example, frame.top 100
        // against a bar height of 72 sets a top padding of 100, keeping the other three paddings.
        if (frame.top > ImmersionBar.getStatusBarHeight(this)) {
            bind.setPadding(bind.paddingLeft, frame.top, bind.paddingRight, bind.paddingBottom)
        }
    }

    /** 处理 Toast 事件。 */
    private fun processToastEvent(event: ToastMessage) {
        // A null owner reaches every activity; a non-null owner that differs from this one is
        // ignored.
        if (event.owner?.equals(this) == false) return
        event.message?.let { showToast(it) }
        event.resId?.let { showToastRes(it) }
    }

    /**
     * 加载事件的回调方法。
     *
     * @param event 消息配置对象，包含消息内容、加载对话框状态等信息。
     */
    private fun processLoadEvent(event: MessageConfig) {
        if (event.getOwner()?.equals(this) == false) return
        // A disabled event means hide, so it dismisses the dialog instead of showing one.
        if (!event.isEnabled()) {
            dismissLoading()
            return
        }
        val message = event.getMessage()
        val messageRes = event.getMessageRes()
        // Text wins over a string resource, which wins over a bare spinner; Resources.ID_NULL
        // counts as no resource. A cancelable event is shown as non-modal.
        if (!message.isNullOrBlank()) {
            showLoadingMessage(message, !event.isCancelable(), event.getDurationMillis())
        } else if (messageRes != null && messageRes != Resources.ID_NULL) {
            showLoadingRes(messageRes, !event.isCancelable(), event.getDurationMillis())
        } else {
            showLoading(!event.isCancelable(), event.getDurationMillis())
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }
    override fun onResume() {
        resumed = true
        super.onResume()
        // Runs after super.onResume, and only on the first resume.
        if (firstResume) {
            onFirstResume()
        }
        firstResume = false
    }

    open fun isFitSystemWindows(): Boolean {
        return true
    }

    open fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    open fun isAutoRegisterEvents(): Boolean = true

    // 第一次进入
    abstract fun onFirstResume()


    open fun initContentView() {
        // A layout id of 0 lets a subclass set its content some other way.
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    /**
     * 是否重写沉浸式状态栏配置
     */
    open fun isImmersionOverridden(immersionBar: ImmersionBar): Boolean = false

    /**
     * 是否禁用沉浸式
     */
    open fun isImmersionDisabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()

        // Runs after initContentView, so the bar is applied to a window that already has its
        // content.
        if (!isImmersionDisabled()) initImmersionBar()
        if (!isSkipStatusBarPadding()) {
            try {
                val content =
                    window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // Posted so the visible display frame is read after the view is attached and laid
                // out; any failure is ignored and leaves the padding untouched.
                content?.post { applyStatusBarPadding(content) }
            } catch (e: Exception) {
                // 忽略异常
            }
        }

        if (isAutoRegisterEvents()) {
            // The handlers check each event's owner, so events aimed at other screens are dropped.
            UiEventBus.observeToast(this) { processToastEvent(it) }
            UiEventBus.observeLoadDialog(this) { processLoadEvent(it) }
        }
    }

    fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        // Returning true skips the default setup, but init() is still called, so the hook must
        // configure the bar itself.
        if (!isImmersionOverridden(immersionBar)) {
            configureImmersionBar(immersionBar)
        }
        immersionBar.init()
    }

    open fun configureImmersionBar(bar: ImmersionBar) {
        // 状态栏深色字体
        bar.barParams.statusBarDarkFont = isDarkStatusBarFont()
        // 状态栏颜色
        bar.barParams.statusBarColor = ContextCompat.getColor(this, getStatusBarColor())
        bar.barParams.statusBarColorEnabled = true

        // Runs the global ImmersionInit setup lazily, at most once while isInitialized stays true.
        if (!ImmersionInit.isInitialized()) {
            ImmersionInit.initialize()
        }

        // 配置沉浸式状态栏
        bar.fitsSystemWindows(isFitSystemWindows())
        // Called after the defaults, so a subclass can overwrite any of them before init() applies
        // the bar.
        onImmersionBarConfig(bar)
        // 开放给子类进行自定义沉浸式配置的位置
    }

    /**
     * 允许子类提供自定义的沉浸式配置
     */
    open fun onImmersionBarConfig(immersionBar: ImmersionBar) {
        // Empty implementation for subclass customization
    }

    /**
     * 是否跳过自动应用到 `android.R.id.content` 的 StatusBar padding。
     *
     * - 返回 `true` 时，本类不会对 `android.R.id.content` 设置上边距。
     */
    open fun isSkipStatusBarPadding(): Boolean = false

    @ColorRes
    open fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    open fun isDarkStatusBarFont():Boolean = false

    fun getSimpleTag(): String = simpleName


    override fun showToast(msg: String) {
        // runOnUiThread lets the toast and loading methods be called from any thread; on the UI
        // thread the block runs at once.
        runOnUiThread { ToastUtils.showTextToast(this, msg, 0) }
    }

    override fun showToastRes(@StringRes resId: Int) {
        runOnUiThread { ToastUtils.showResToast(this, resId, 0) }
    }

    override fun showLoadingRes(@StringRes messageRes: Int, modal: Boolean, durationMillis: Long) {
        runOnUiThread { LoadDialogHelper.showLoadingRes(this, loadDialog, messageRes, modal, durationMillis) }
    }

    override fun showLoadingMessage(message: String?, modal: Boolean, durationMillis: Long) {
        runOnUiThread { LoadDialogHelper.showLoadingMessage(this, loadDialog, message, modal, durationMillis) }
    }

    override fun showLoading(modal: Boolean, durationMillis: Long) {
        runOnUiThread { LoadDialogHelper.showLoading(this, loadDialog, modal, durationMillis) }
    }

    override fun hideLoading(modal: Boolean) {
        runOnUiThread { LoadDialogHelper.hideLoading(this, loadDialog, modal) }
    }

    override fun setLoadingVisible(visible: Boolean) {
        runOnUiThread { LoadDialogHelper.setLoadingVisible(this, loadDialog, visible) }
    }

    override fun dismissLoading() {
        runOnUiThread {
            // Skips the dismiss if the lazy dialog was never built.
            if (loadDialogCreated) {
                LoadDialogHelper.dismissLoading(this, loadDialog)
            }
        }
    }

    fun navigateTo(clazz: Class<out Activity>) {
        startActivity(Intent(this, clazz))
    }

    fun addFragment(@IdRes frameId: Int, fragment: BaseFragment, addToBack: Boolean = true, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(frameId, fragment, tag)
        if (addToBack) {
            // The back-stack entry is named by generateTag, independent of the tag argument passed
            // to add.
            transaction.addToBackStack(fragment.generateTag())
        }
        // Does not throw after the state is saved, but the transaction can be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 安全地执行可能抛出异常的操作。
     *
     * @param block 要执行的操作。
     */
    fun safeInvoke(block: () -> Unit) {
        try {
            // Only Exception is caught; Errors still propagate.
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        private const val CLICK_INTERVAL = 300 // 毫秒

        /**
         * Lives in the companion object, so one fast click throttles clicks in every activity. For
         * example, clicks at 1000 and 1200 ms differ by 200, which is under 300, so the second is
         * fast. lastClickTime then becomes 1200, and a click at 1450 is also fast.
         */
        @JvmField
        var lastClickTime: Long = 0

        // 与上次调用的间隔小于 CLICK_INTERVAL 时为 true，并记录本次时间
        @JvmStatic
        val isFastClick: Boolean
            get() {
                val currentClickTime = System.currentTimeMillis()
                // The getter writes lastClickTime on every read, so it should be checked only once
                // per click.
                val fastClick = abs(currentClickTime - lastClickTime) < CLICK_INTERVAL
                lastClickTime = currentClickTime
                return fastClick
            }

    }

    fun runNotFastClick(block: () -> Unit) {
        // Each call both tests and records the click time.
        if (isFastClick) return // 快速点击忽略
        block.invoke()
    }

    /**
     * These three overrides only forward to ActivityHelper's own implementations.
     */
    override fun showMessage(message: String?, modal: Boolean, durationMillis: Long) {
        super.showMessage(message, modal, durationMillis)
    }

    override fun hideLoadingDelayed(modal: Boolean, durationMillis: Long) {
        super.hideLoadingDelayed(modal, durationMillis)
    }

    override fun showMessageRes(@StringRes messageRes: Int, modal: Boolean, durationMillis: Long) {
        super.showMessageRes(messageRes, modal, durationMillis)
    }
}
