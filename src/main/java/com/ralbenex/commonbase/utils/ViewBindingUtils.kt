package com.ralbenex.commonbase.utils

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a screen names as its type argument (BaseVBActivity<XBinding>,
 * BaseVBFragment<XBinding>, BaseVBDialog<XBinding>) through the binding's static inflate.
 */
object ViewBindingUtils {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflate(activity: Activity, inflater: LayoutInflater): T =
        bindingClass(activity).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T

    fun inflate(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding =
        bindingClass(fragment).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, attach) as ViewBinding

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflateBinding(dialog: Dialog, inflater: LayoutInflater): T =
        bindingClass(dialog).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T

    /** Binds an inflated [view] through the binding class's static bind (ViewActionFunction kind 0). */
    fun bind(view: android.view.View, bindingClass: Class<*>): Any? =
        bindingClass.getMethod("bind", android.view.View::class.java).invoke(null, view)

    /** The first ViewBinding class among the type arguments of the owner's superclasses. */
    private fun bindingClass(owner: Any): Class<*> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${owner.javaClass.name} names no ViewBinding type")
    }
}
