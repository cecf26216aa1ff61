/*
 * Wraps the protocol dialog layout: inflate builds it without a parent, and the constructor finds
 * the protocol text and both buttons once, throwing if any id is missing.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_dialog_mem_protocol. */
class BgasDialogMemProtocolBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val tvProtocol: TextView = rootView.findViewById<TextView>(R.id.tvProtocol)!!
    @JvmField val btnCancel: TextView = rootView.findViewById<TextView>(R.id.btnCancel)!!
    @JvmField val btnConfirm: TextView = rootView.findViewById<TextView>(R.id.btnConfirm)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * This makes inflate static on the class, so ViewBindingUtils can call
         * inflate(LayoutInflater) by reflection with a null receiver.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BgasDialogMemProtocolBinding(inflater.inflate(R.layout.bgas_dialog_mem_protocol, null, false) as LinearLayout)
    }
}
