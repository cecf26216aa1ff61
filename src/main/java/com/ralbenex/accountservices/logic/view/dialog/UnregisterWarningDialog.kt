/*
 * Shows a warning dialog fragment whose cancel and confirm taps go to UnregisterClickListener with
 * codes 0 and 1. The body text is taken from message when one is set; otherwise the layout's own
 * text stays.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R
import account.dialogs.UnregisterClickListener

class UnregisterWarningDialog : DialogFragment() {

    /**
     * This is read once in onViewCreated, so it has to be set before the view is created; an empty
     * value keeps the layout's default text.
     */
    var message = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bgas_unregister_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // -------------------------View---------------------------
        view.requireViewById<View>(R.id.cancel_tv).setOnClickListener(UnregisterClickListener(this, 0))
        view.requireViewById<View>(R.id.confirm_tv).setOnClickListener(UnregisterClickListener(this, 1))
        if (message.isNotEmpty()) {
            view.requireViewById<TextView>(R.id.content_tv).text = message
        }


        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

    }
}
