package com.ralbenex.accountservices.grade

import android.content.Context
import app.ads.controller.TaskHolder
import com.ralbenex.commonbase.base.dialog.BaseDialog

abstract class BaseGradeDialog(context: Context) : BaseDialog(context) {

    val delegate = TaskHolder(this)

    /**
     * Overrides must call super so the delegate gets bound.
     */
    override fun onInitViews() {
        delegate.bindGradeDialog(this)
    }
}
