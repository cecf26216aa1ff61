/*
 * Ignores getLayoutId and, in onCreate, sets the content view from a binding inflated by
 * ViewBindingUtils.
 */
package com.ralbenex.commonbase.base.act

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

abstract class BaseVBActivity<DB : ViewBinding> : BaseActivity() {

    /**
     * Uninitialized until onCreate calls initContentView.
     */
    lateinit var binding: DB

    val mBinding
        get() = binding


    override fun initContentView() {
        binding = ViewBindingUtils.inflate(this, layoutInflater)
        setContentView(mBinding.root)
    }


    override fun getLayoutId(): Int = 0


}
