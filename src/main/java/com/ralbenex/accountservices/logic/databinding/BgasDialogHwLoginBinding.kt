/*
 * Binds the login dialog's cancel and login buttons. Instances are built only through inflate,
 * with no parent.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_dialog_hw_login. */
class BgasDialogHwLoginBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val btnCancel: TextView = rootView.findViewById<TextView>(R.id.btnCancel)!!
    @JvmField val btnLogin: TextView = rootView.findViewById<TextView>(R.id.btnLogin)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root of bgas_dialog_hw_login must be a LinearLayout, or this cast throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BgasDialogHwLoginBinding(inflater.inflate(R.layout.bgas_dialog_hw_login, null, false) as LinearLayout)
    }
}
