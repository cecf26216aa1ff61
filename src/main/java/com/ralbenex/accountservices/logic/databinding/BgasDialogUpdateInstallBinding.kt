/*
 * Wraps the update-install dialog layout: inflate creates the view tree without a parent, and the
 * constructor looks up the cancel and install buttons once.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_dialog_update_install (install the downloaded update). */
class BgasDialogUpdateInstallBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val cancelBtn: TextView = rootView.findViewById<TextView>(R.id.cancel_btn)!!
    val installBtn: TextView = rootView.findViewById<TextView>(R.id.install_btn)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BgasDialogUpdateInstallBinding(inflater.inflate(R.layout.bgas_dialog_update_install, null, false) as LinearLayout)
    }
}
