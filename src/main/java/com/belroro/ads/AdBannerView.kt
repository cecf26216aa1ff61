/*
 * Hosts a banner ad in a FrameLayout and ties its visibility to the lifecycle of the screen
 * showing it. When attached under a ComponentActivity, it registers itself on the view-tree
 * lifecycle owner. On ON_CREATE and ON_RESUME it reads ads.AdManager.accountLogic and either hides
 * itself or launches updateBannerVisibility in a main-thread coroutine scope. Detaching cancels
 * that scope and unregisters the observer.
 */
package com.belroro.ads

import android.content.Context
import android.content.ContextWrapper
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ads.BannerListener
import ads.updateBannerVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 监听结构树变换，初始化ADs
 */
open class AdBannerView protected constructor(context: Context) : FrameLayout(context), LifecycleEventObserver {

    fun getAdsFrameLayout(): FrameLayout {
        throw NullPointerException()
    }

    var initSize: Size? = null

    /**
     * Created lazily by getViewScope and cleared on detach, so each attach/detach cycle gets its
     * own scope.
     */
    private var viewScope: CoroutineScope? = null

    private fun getPlaceholderFrameLayer(): FrameLayout {
        throw NullPointerException()
    }

    private var placeholder: View? = null

    fun setPlaceholder(view: View) {
        placeholder = view
        getPlaceholderFrameLayer().removeAllViews()
        getPlaceholderFrameLayer().addView(view)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others in this scope, and
     * Dispatchers.Main runs updateBannerVisibility on the UI thread.
     */
    private fun getViewScope() =
        viewScope ?: (CoroutineScope(Dispatchers.Main + SupervisorJob())).also {
            viewScope = it
        }

    var lifecycleOwner: LifecycleOwner? = null

    var adsBannerViewListener: BannerListener?
        get() = null
        set(value) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var activity: ComponentActivity? = null
        var contextThemeWrapper: Context? = context
        // Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until a
        // ComponentActivity is found. Any other non-wrapper context ends the search, and then the
        // view never observes a lifecycle.
        while (contextThemeWrapper != null) {
            if (contextThemeWrapper is ComponentActivity) {
                activity = contextThemeWrapper
                break
            } else if (contextThemeWrapper is ContextWrapper) {
                contextThemeWrapper = contextThemeWrapper.baseContext
            } else {
                break
            }
        }
        if (activity == null) {
            return
        }
        // The owner is kept so onDetachedFromWindow removes the same observer that was added here.
        lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops pending updateBannerVisibility work, and nulling lets getViewScope
        // build a fresh scope if the view is attached again.
        viewScope?.cancel()
        viewScope = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Any exception while reading accountLogic or launching is swallowed, and visibility
            // is left unchanged.
            try {
                val accountLogic = ads.AdManager.accountLogic
                if (accountLogic == null) {
                    visibility = View.GONE
                    return
                } else {
                    getViewScope().launch { updateBannerVisibility(accountLogic, this@AdBannerView, source) }
                    return
                }
            } catch (e: Exception) {
                return
            }
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            val accountLogic = ads.AdManager.accountLogic
            if (accountLogic == null) {
               // Unlike ON_CREATE, resume also clears the child views, posted so the removal runs
               // later on the UI thread rather than inside this callback.
               post { removeAllViews() }
                visibility = View.GONE
                return
            }
            getViewScope().launch {
                updateBannerVisibility(accountLogic, this@AdBannerView, source)
            }
        }
    }

    fun setPlaceholderViewHolder(placeholderViewHolder: BannerListener) {
        // The listener is notified at once and is not stored.
        placeholderViewHolder.onBannerAdShow()
    }
}
