/*
 * Base fragment that runs a fixed view lifecycle. onCreateView first sets up ImmersionBar when
 * needsImmersionBar() is true, then calls the subclass's createView, inflates getLayoutId() only
 * if no root view was set, and hands the root to onRootViewReady. onResume calls onFirstResume
 * once per view, because onDestroyView clears the flag, and onHiddenChanged calls onLazyLoad on
 * the first show. The loading, message and toast calls from ActivityHelper are forwarded to the
 * hosting activity when it is a BaseActivity.
 */
package com.ralbenex.commonbase.base.frg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.gyf.immersionbar.ImmersionBar
import setup.ImmersionInit
import loading.ActivityHelper
import loading.DialogHost

abstract class BaseFragment : Fragment(), ActivityHelper {
    /**
     * Null while detached or when the host activity is not a BaseActivity, because the as? cast
     * yields null rather than throwing.
     */
    private val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Runs block synchronously only when isActivityAlive() is true; otherwise the block is
     * silently dropped.
     */
    fun runIfAlive(block: () -> Unit) {
        if (!isActivityAlive()) {
            return
        }
        block()
    }

    private var rootView: View? = null

    /**
     * Guards onFirstResume. Because onDestroyView resets it, a view that is recreated, for example
     * on return from the back stack, gets onFirstResume again.
     */
    private var resumedOnce = false
    private var destroyed = false

    /**
     * Guards onLazyLoad. Unlike resumedOnce, it is not reset when the view is destroyed, so lazy
     * loading happens once per instance.
     */
    private var hiddenHandled = false

    open fun needsImmersionBar(): Boolean = false


    open fun isImmersionFitsSystemWindows(): Boolean {
        return true
    }

    open fun isStatusBarDarkFont(): Boolean {
        return false
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Implementations should call setRootView. If the root is still null afterwards, onCreateView
     * inflates getLayoutId() itself.
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun onFirstResume()


    fun getRootView(): View? = rootView

    /**
     * Each call reads the clock, so two calls made in different milliseconds return different
     * tags.
     */
    fun generateTag(): String = "${this::class.java.simpleName}#${System.currentTimeMillis()}"

    @ColorRes
    open fun getBarColorRes(): Int {
        return android.R.color.white
    }

    /**
     * Sets font darkness and the status bar color resolved from getBarColorRes(), and initializes
     * ImmersionInit if needed. It then applies fitsSystemWindows and calls onConfigImmersionBar
     * last, so settings made in that hook override these defaults.
     */
    open fun configImmersionBar(bar: ImmersionBar) {

        bar.barParams.apply {
            statusBarDarkFont = isStatusBarDarkFont()
            statusBarColor = ContextCompat.getColor(requireContext(), getBarColorRes())

            statusBarColorEnabled = true
        }
        if (!ImmersionInit.isInitialized()) {
            ImmersionInit.initialize()
        }
        bar.fitsSystemWindows(isImmersionFitsSystemWindows())

        onConfigImmersionBar(bar)
    }

    /**
     * Throws when the fragment is not attached. onCreateView calls it before createView, when the
     * activity is already available.
     */
    fun initImmersionBar() {
        if (activity == null) {
            throw NullPointerException("fragment.getActivity() is null")
        }

        // ImmersionBar keeps one bar per fragment instance in a holder fragment of its own.
        val bar = ImmersionBar.with(this)
        configImmersionBar(bar)
        // init() applies whatever configImmersionBar set, so it has to come after that call.
        bar.init()
    }

    open fun onLazyLoad() {

    }

    fun isDestroyed(): Boolean = destroyed

    open fun onRootViewReady(rootLayout: View) {}

    open fun onConfigImmersionBar(bar: ImmersionBar) {}

    /**
     * A null activity makes the let expression null, and null == true is false, so a detached
     * fragment counts as not alive.
     */
    fun isActivityAlive(): Boolean = activity?.let { !it.isFinishing && !it.isDestroyed } == true

    val isResumedOnce get() = resumedOnce

    fun isHiddenHandled() = hiddenHandled

    /**
     * commitAllowingStateLoss lets the removal go through after state has been saved, at the cost
     * of losing it if state is restored. The host's immersion bar is then applied again so its own
     * bar settings are back in effect.
     */
    fun removeSelf() {
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .remove(this)
            .commitAllowingStateLoss()

        if (requireActivity() is BaseActivity) {
            (requireActivity() as BaseActivity).initImmersionBar()
        }
    }

    fun popBackStackFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Unlike popBackStackFragment, this runs pending transactions and the pop synchronously before
     * returning.
     */
    fun popBackStackImmediateFragment() {
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * With a BaseActivity host the call is delegated and returns early. The loadDialog branch is
     * reached only when baseActivity is null.
     */
    override fun showLoading(cancelable: Boolean, delayMillis: Long) {
        baseActivity?.let {
            it.showLoading(cancelable, delayMillis)
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.showLoading(it, dialog, cancelable, delayMillis) }
        }
    }

    override fun showMessageRes(@StringRes resId: Int, cancelable: Boolean, delayMillis: Long) {
        super.showMessageRes(resId, cancelable, delayMillis)
    }

    /**
     * Does nothing when detached. Activity.runOnUiThread runs the runnable immediately if the
     * caller is already on the UI thread.
     */
    fun runOnUiThreadSafely(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }

    override fun showToastRes(resId: Int) {
        baseActivity?.let {
            it.showToastRes(resId)
        }
    }

    fun setDestroyed(value: Boolean) {
        destroyed = value
    }


    /**
     * Passing false makes the next onResume call onFirstResume again.
     */
    fun setResumedOnce(value: Boolean) {
        resumedOnce = value
    }

    override fun showMessage(message: String?, cancelable: Boolean, delayMillis: Long) {
        super.showMessage(message, cancelable, delayMillis)
    }

    fun setHiddenHandled(value: Boolean) {
        hiddenHandled = value
    }

    fun setRootView(view: View?) {
        rootView = view
    }

    /**
     * Replaces whatever is in containerId and tags the transaction with generateTag(). With the
     * default addToBackStack = true, back navigation restores the previous fragment.
     */
    fun replaceFragment(
        manager: FragmentManager,
        @IdRes containerId: Int,
        fragment: BaseFragment,
        addToBackStack: Boolean = true
    ) {

        manager.beginTransaction().apply {
            replace(containerId, fragment, fragment.generateTag())

            if (addToBackStack) {
                addToBackStack(fragment.generateTag())
            }
        }.commitAllowingStateLoss()
    }


    /**
     * Builds an explicit Intent. requireActivity() throws if the fragment is not attached.
     */
    fun startActivityByClass(clazz: Class<out Activity>) {
        startActivity(Intent(requireActivity(), clazz))
    }

    override fun hideLoading(canceledOnTouchOutside: Boolean) {
        baseActivity?.let {
            it.hideLoading(canceledOnTouchOutside)
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.hideLoading(it, dialog, canceledOnTouchOutside) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (needsImmersionBar()) {
            initImmersionBar()
        }


        createView(inflater, container)


        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        // Keeps this instance across configuration changes, so the flags and overridden state
        // survive while the view is rebuilt through onCreateView.
        retainInstance = true
        return rootView?.let {
            onRootViewReady(it)
            it
        }
    }

    override fun onDestroy() {
        // The flag is set before super.onDestroy(), so isDestroyed() already reports true during
        // the rest of teardown.
        destroyed = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumedOnce = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only for show/hide transactions, so a fragment that is never
        // hidden and then shown gets no onLazyLoad from here.
        if (!hidden && !hiddenHandled) {
            onLazyLoad()
            hiddenHandled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            onFirstResume()
        }
    }

    override fun showDefaultLoading(cancelable: Boolean, delayMillis: Long) {
        super.showDefaultLoading(cancelable, delayMillis)
    }

    override fun setLoadingVisible(visible: Boolean) {
        baseActivity?.let {
            it.setLoadingVisible(visible)
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.setLoadingVisible(it, dialog, visible) }
        }
    }

    override fun showLoadingMessage(message: String?, cancelable: Boolean, delayMillis: Long) {
        baseActivity?.let {
            it.showLoadingMessage(message, cancelable, delayMillis)
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.showLoadingMessage(it, dialog, message, cancelable, delayMillis) }
        }
    }

    override fun showToast(message: String) {
        baseActivity?.let {
            it.showToast(message)
        }
    }

    /**
     * Prefers the activity's own dialog. If that is null, each read creates a new LoadDialog, and
     * the value is null without a BaseActivity host.
     */
    override val loadDialog: DialogHost? get() {
        return baseActivity?.loadDialog ?: baseActivity?.let { LoadDialog(it) }
    }

    override fun showLoadingRes(@StringRes resId: Int, cancelable: Boolean, delayMillis: Long) {
        baseActivity?.let {
            it.showLoadingRes(resId, cancelable, delayMillis)
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.showLoadingRes(it, dialog, resId, cancelable, delayMillis) }
        }
    }

    override fun dismissLoading() {
        baseActivity?.let {
            it.dismissLoading()
            return
        }
        loadDialog?.let { dialog ->
            baseActivity?.let { LoadDialogHelper.dismissLoading(it, dialog) }
        }
    }
}
