/*
 * Wraps one of two view actions as a one-argument function selected by kind. A kind of 0 binds the
 * view through ViewBindingUtils using a class argument. Any other kind sets the checked state of
 * the agreement view inside it.
 */
package com.ralbenex.commonbase.utils

import android.view.View
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.commonbase.R

class ViewActionFunction(val view: View, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val view = this.view
        when (kind) {
            0 -> return ViewBindingUtils.bind(view, p1 as Class<View?>)
            else -> {
                (view.findViewById<View>(R.id.agreement_view) as AgreementView).setChecked(
                    p1 as Boolean
                )
                // Returns Unit so that both branches yield a value.
                return Unit
            }
        }
    }
}
