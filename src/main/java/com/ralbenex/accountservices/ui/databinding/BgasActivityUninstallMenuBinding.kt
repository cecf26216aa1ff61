/*
 * Wraps the uninstall-discount page layout, whose root is a ConstraintLayout. inflate builds the
 * tree without a parent, and the constructor resolves sixteen views once; each !! throws a
 * NullPointerException when its id is missing. The fields are Kotlin properties, so Java sees
 * getters such as getBgasBtnPay.
 */
package com.ralbenex.accountservices.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ralbenex.accountservices.ui.R

/** View binding of bgas_activity_uninstall_menu (the uninstall-discount page). */
class BgasActivityUninstallMenuBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val bgasIvBack: ImageView = rootView.findViewById<ImageView>(R.id.bgas_iv_back)!!
    val bgasTvMemServiceDesc: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_mem_service_desc)!!
    val bgasTvDesc: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_desc)!!
    /**
     * The RecyclerView is only found here; this class sets no adapter or layout manager on it.
     */
    val bgasRvProduct: RecyclerView = rootView.findViewById<RecyclerView>(R.id.bgas_rv_product)!!
    val bgasBtnPay: MaterialButton = rootView.findViewById<MaterialButton>(R.id.bgas_btn_pay)!!
    val bgasTvRestoreMem: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_restore_mem)!!
    val bgasLlCheckProtocol: LinearLayout = rootView.findViewById<LinearLayout>(R.id.bgas_ll_check_protocol)!!
    val bgasTvSubInstructions: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_sub_instructions)!!
    val bgasTvPaymentProtocol: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_payment_protocol)!!
    /**
     * It is found from the root like the rest, not from bgasLlCheckProtocol, so moving it within
     * the layout needs no change here as long as the id stays.
     */
    val cbProtocol: CheckBox = rootView.findViewById<CheckBox>(R.id.cb_protocol)!!
    val bgasTvDiscountPoint: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_discount_point)!!
    val bgasTvDiscountDesc: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_discount_desc)!!
    val bgasTvTitle: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_title)!!
    val bgasTvSubTitle: TextView = rootView.findViewById<TextView>(R.id.bgas_tv_sub_title)!!
    /**
     * It is typed as a plain View, so any widget with this id satisfies the lookup.
     */
    val bgasViewPlaceholder: View = rootView.findViewById<View>(R.id.bgas_view_placeholder)!!
    /**
     * ContentLoadingProgressBar delays its show and keeps a minimum display time, so visibility
     * can change a moment after show or hide is called.
     */
    val bgasLoading: ContentLoadingProgressBar = rootView.findViewById<ContentLoadingProgressBar>(R.id.bgas_loading)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BgasActivityUninstallMenuBinding(inflater.inflate(R.layout.bgas_activity_uninstall_menu, null, false) as ConstraintLayout)
    }
}
