/*
 * Binds the pay-method choice dialog. inflate creates the layout with no parent, and the fields
 * look up the icon, price, two pay-option rows with their radio buttons, and the subscribe button
 * once, when the binding is built.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_dialog_choose_paymethod (the pay-method choice). */
class BgasDialogChoosePaymethodBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The !! makes construction throw if any of these seven ids is missing, so a layout change
     * must keep all of them.
     */
    val icon: ImageView = rootView.findViewById<ImageView>(R.id.icon)!!
    val price: TextView = rootView.findViewById<TextView>(R.id.price)!!
    val tencentPayLayout: LinearLayout = rootView.findViewById<LinearLayout>(R.id.tencent_pay_layout)!!
    val tencentPayRadio: RadioButton = rootView.findViewById<RadioButton>(R.id.tencent_pay_radio)!!
    val paysupalLayout: LinearLayout = rootView.findViewById<LinearLayout>(R.id.paysupal_layout)!!
    val paysupalRadio: RadioButton = rootView.findViewById<RadioButton>(R.id.paysupal_radio)!!
    val subscribe: TextView = rootView.findViewById<TextView>(R.id.subscribe)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * inflate is the only way to build the binding. The root is not attached to a parent, and
         * it must be a LinearLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BgasDialogChoosePaymethodBinding(inflater.inflate(R.layout.bgas_dialog_choose_paymethod, null, false) as LinearLayout)
    }
}
