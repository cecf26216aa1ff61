/*
 * Sets the content view through DataBindingUtil when useDataBinding is true, otherwise through the
 * plain layout, so the binding exists only in the first case.
 */
package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBActivity<DB : ViewDataBinding> : BaseActivity() {

    private var dataBinding: DB? = null

    /**
     * Throws if read before onCreate or when useDataBinding returned false.
     */
    val mBinding: DB
        get() = dataBinding ?: throw NullPointerException("binding is null,Please check if openDataBind is true")

    val binding: DB
        get() = mBinding


    abstract fun useDataBinding(): Boolean

    override fun initContentView() {
        if (getLayoutId() != 0) {
            if (useDataBinding()) {
                dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
            } else
                super.initContentView()
        }
    }



}
