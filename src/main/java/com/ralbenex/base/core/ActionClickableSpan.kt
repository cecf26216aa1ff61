/*
 * Clickable text span that forwards taps to PrivacyTipsHelper: index 0 runs confirmCallback and
 * any other index runs cancelCallback.
 */
package com.ralbenex.base.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(val actions: PrivacyTipsHelper, val actionIndex: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        when(actionIndex) {
            0 -> actions.confirmCallback()
            else -> actions.cancelCallback()
        }
    }

    /**
     * Because super is not called, link colouring is never applied, and the underline is off for
     * every index.
     */
    override fun updateDrawState(ds: TextPaint) {
        when(actionIndex) {
            0 -> ds.isUnderlineText = false
            else -> ds.isUnderlineText = false
        }

    }
}
