/*
 * Adds a data-binding layer to BaseDialog: the binding is inflated from layoutId() on first
 * access, and its root becomes the content in onCreate.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBDialog<T : ViewDataBinding> : BaseDialog {

    @Suppress("UNCHECKED_CAST")
    open val binding: T by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId(), null, false) as T
    }

    constructor(context: Context) : super(context)

    override fun setLayoutView() {
        setContentView(binding.root)
    }
}
