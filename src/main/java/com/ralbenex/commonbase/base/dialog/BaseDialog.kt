/*
 * Base dialog that sizes its window to a share of the screen width on every show and runs hooks
 * when the width crosses 600dp. onCreate sets the content, marks the dialog created, runs a first
 * width check with isFirst true, and then calls onInitViews. Between show and dismiss,
 * ConfigurationCallbacks is registered on the context and forwards each change to
 * handleConfigurationChanged.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.commonbase.R

abstract class BaseDialog : AppCompatDialog {
    // 组件配置回调
    val callbacks: ComponentCallbacks by lazy { ConfigurationCallbacks(this) }
    /**
     * Set in onCreate after the content view exists and before the first width check. LoadDialog
     * reads isCreated to know whether its views can be touched yet.
     */
    private var _isCreated = false
    val isCreated: Boolean get() = _isCreated
    /**
     * True while the last check saw a width of 600dp or less. Because it starts true, a narrow
     * first check fires no hooks.
     */
    var isLaPad = true
    /**
     * Cleared only by the first check on a wide screen; nothing in this class reads it.
     */
    var canCancel = true
    /**
     * Share of the display width used in show, e.g. 1080px * 0.8 = 864px wide.
     */
    var lastRadio: Float = 0.8f

    constructor(context: Context) : super(context)

    open fun onConfigurationChanged(isFirst: Boolean = false) {

    }

    open fun onLPad(isFirst: Boolean = false) {

    }

    open fun onPad(isFirst: Boolean = false) {

    }

    // 系统配置变化时刷新适配
    fun handleConfigurationChanged(newConfig: Configuration) {
        try {
            onConfigurationChangedImpl(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads screenWidthDp, the current width, so a rotation can flip it. Example: with isLaPad
     * true, a width of 720dp clears it and calls onConfigurationChanged then onLPad; exactly 600dp
     * counts as narrow.
     */
    open fun onConfigurationChangedImpl(configuration: Configuration, isFirst: Boolean = false) {
        val smallestScreenWidthDp = configuration.screenWidthDp
        if (smallestScreenWidthDp > 600) {
            if (isLaPad == true) {//之前是手机，这么是平板
                isLaPad = false
                if (isFirst) {
                    canCancel = false
                }
                onConfigurationChanged(isFirst)
                onLPad(isFirst)
            }
        } else {//否则是手机
            if (isLaPad == false) {//表示原来位置平板
                isLaPad = true
                onConfigurationChanged(isFirst)
                onPad(isFirst)
            }
        }
    }

    // 配置变化回调
    class ConfigurationCallbacks(private val dialog: BaseDialog) : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            dialog.handleConfigurationChanged(newConfig)
        }

        override fun onLowMemory() {}
    }

    override fun dismiss() {
        super.dismiss()
        context.unregisterComponentCallbacks(callbacks)
    }

    abstract fun layoutId(): Int
    abstract fun onInitViews()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setBackgroundDrawableResource(R.color.dialog_background)
        // Content is set before the first width check and before onInitViews, so both can reach the
        // views.
        setLayoutView()
        _isCreated = true
        onConfigurationChangedImpl(context.resources.configuration, true)
        onInitViews()

    }

    override fun show() {
        super.show()
        window?.let {
            val lp = it.context.resources.displayMetrics

            val width = lp.widthPixels

            // 设置新的宽高
            it.setLayout((width * lastRadio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        }
        // A repeated show keeps a single registration.
        context.unregisterComponentCallbacks(callbacks)
        context.registerComponentCallbacks(callbacks)
    }


    open fun setLayoutView() {
        if (layoutId() != 0) {
            setContentView(layoutId())
        }
    }
}
