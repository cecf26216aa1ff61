/*
 * Builds a plain dialog whose layout is inflated in onCreate, with cancel and confirm routed to
 * ToOtherAppClickListener with codes 0 and 1. onDismissAction is a nullable hook that this class
 * never invokes.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.accountservices.logic.R
import account.dialogs.ToOtherAppClickListener

class ToOtherAppDialog(context: Context) : AppCompatDialog(context) {

    private lateinit var contentView: View


    var onDismissAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.bgas_dialog_to_other_app, null, false)
        setContentView(contentView)

        // -------------------------View---------------------------
        contentView.findViewById<View>(R.id.cancel_tv)!!.setOnClickListener(ToOtherAppClickListener(this, 0))
        // Confirm uses a safe call, so a layout without confirm_tv still works, while a missing
        // cancel_tv throws.
        contentView.findViewById<View>(R.id.confirm_tv)?.setOnClickListener(ToOtherAppClickListener(this, 1))
    }
}
