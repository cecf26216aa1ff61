/*
 * Inflates getLayoutId() in createView and stores it as the root view that
 * BaseFragment.onCreateView later returns. When usesDataBinding() is true, that same view is bound
 * so getDataBinding() yields a DB. A no-op click listener is attached to the root whether or not
 * it is bound.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

//DataBinding的基类
abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment() {

    private var binding: DB? = null

    abstract fun usesDataBinding(): Boolean

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) {

        setRootView(inflater.inflate(getLayoutId(), container, false))

        if (getRootView() != null) {
            if (usesDataBinding()) {
                // Bound only when usesDataBinding() is true; otherwise getDataBinding() stays null.
                binding = DataBindingUtil.bind(getRootView()!!)
            }

            // 空点击监听，让根布局消费点击事件
            getRootView()?.run {
                setOnClickListener(::onViewClick)
            }
        }
    }

    open fun getDataBinding(): DB? = this.binding

    companion object {
        @JvmStatic
        fun onViewClick(view: View) {}
    }

}
