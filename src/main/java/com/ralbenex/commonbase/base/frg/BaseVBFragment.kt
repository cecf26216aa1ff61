/*
 * Inflates the view through ViewBindingUtils.inflate, keeping the binding's root as the root view
 * and the binding itself as binding. getLayoutId() returns 0 because the layout comes from the
 * binding.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

//ViewBinding的基类
abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Assigned in createView; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB


    override fun getLayoutId(): Int {

        return 0


    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) {

        val newBinding = ViewBindingUtils.inflate(this, inflater, container, false)

        // 设置 rootView
        setRootView(newBinding.root)


        // 将新创建的 binding 对象赋值给类中的 binding 变量
        // 这里需要一次类型转换，因为 newBinding 的类型是 ViewBinding
        @Suppress("UNCHECKED_CAST")
        binding = newBinding as VB
    }


}
