/*
 * Stand-in for SpinKit's SpinKitView (com.github.ybq.android:spinkit, not served on Maven Central):
 * an indeterminate ProgressBar; the app sets its Sprite as the indeterminate drawable, which the
 * ProgressBar starts and draws.
 */
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
