/*
 * Adds view binding to BaseDialog: binding is created in setLayoutView, which onCreate calls, and
 * its root becomes the content.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

abstract class BaseVBDialog<T : ViewBinding> : BaseDialog {

    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        private set

    constructor(context: Context) : super(context)

    override fun layoutId(): Int = 0

    override fun setLayoutView() {
        binding = ViewBindingUtils.inflateBinding(this, layoutInflater)
        setContentView(binding.root)
    }

}
