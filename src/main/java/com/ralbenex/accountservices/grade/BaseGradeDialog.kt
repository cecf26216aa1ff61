/*
 * Base for rating dialogs that creates one GradeDialogBinder per dialog and binds it when views
 * initialise.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import app.subscription.GradeDialogBinder
import com.ralbenex.commonbase.base.dialog.BaseDialog

abstract class BaseGradeDialog(context: Context) : BaseDialog(context) {

    val delegate = GradeDialogBinder(this)

    /**
     * Subclasses overriding this must call super, or the binder stays unbound.
     */
    override fun onInitViews() {
        delegate.bindGradeDialog(this)
    }
}
