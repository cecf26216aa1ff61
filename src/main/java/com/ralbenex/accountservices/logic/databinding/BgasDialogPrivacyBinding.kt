/*
 * Wraps the privacy dialog layout: inflate builds it with no parent and casts its root to
 * LinearLayout. The constructor then resolves the title, content and both buttons once, and each
 * !! throws a NullPointerException when the layout lacks that id.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_dialog_privacy. */
class BgasDialogPrivacyBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tvTitle)!!
    @JvmField val tvContent: TextView = rootView.findViewById<TextView>(R.id.tvContent)!!
    @JvmField val btnCancel: TextView = rootView.findViewById<TextView>(R.id.btnCancel)!!
    @JvmField val btnConfirm: TextView = rootView.findViewById<TextView>(R.id.btnConfirm)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BgasDialogPrivacyBinding(inflater.inflate(R.layout.bgas_dialog_privacy, null, false) as LinearLayout)
    }
}
