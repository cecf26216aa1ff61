/*
 * Wraps the update dialog layout: inflate creates the tree with no parent and casts its root to
 * LinearLayout. The constructor resolves all seven views once, so each later read returns the same
 * instance.
 */
package com.ralbenex.accountservices.logic.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** View binding of bgas_update_dialog (the update dialog). */
class BgasUpdateDialogBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each !! throws a NullPointerException at construction when the layout lacks the id, so a
     * renamed id fails on the first inflate rather than later.
     */
    val updateTv: TextView = rootView.findViewById<TextView>(R.id.update_tv)!!
    val closeIv: ImageView = rootView.findViewById<ImageView>(R.id.close_iv)!!
    val contentTv: TextView = rootView.findViewById<TextView>(R.id.content_tv)!!
    val iconIv: ImageView = rootView.findViewById<ImageView>(R.id.icon_iv)!!
    val progressBar: ProgressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)!!
    val installTv: TextView = rootView.findViewById<TextView>(R.id.install_tv)!!
    val progressTv: TextView = rootView.findViewById<TextView>(R.id.progress_tv)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BgasUpdateDialogBinding(inflater.inflate(R.layout.bgas_update_dialog, null, false) as LinearLayout)
    }
}
