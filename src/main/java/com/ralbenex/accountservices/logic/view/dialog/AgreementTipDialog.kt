/*
 * Shows a fragment dialog with cancel and confirm buttons above a text in which the agreement
 * title and the privacy title become tappable links. All four taps go to an
 * AgreementTipClickListener built with this fragment and a code: 0 for cancel, 1 for confirm, 2
 * for the agreement link and 3 for the privacy link. The full text and both titles come from
 * string resources, and both links take the theme color from the app config.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R
import app.privacy.AppConfig
import account.dialogs.AgreementTipClickListener
import account.dialogs.Callback
import span.LinkSpan as ClickableLinkSpan

class AgreementTipDialog : DialogFragment() {

    /**
     * Nothing in this class assigns it, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agreementCallback: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bgas_agreement_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // -------------------------View---------------------------
        view.findViewById<View>(R.id.cancel_tv)!!.setOnClickListener(AgreementTipClickListener(this, 0))
        view.findViewById<View>(R.id.confirm_tv)!!.setOnClickListener(AgreementTipClickListener(this, 1))

        // By now onCreateView has returned, so this.view is the same view that was passed in.
        this.view?.let {
            val agreementTextView = it.findViewById<TextView>(R.id.agreement_tv)!!
            val textContent = requireContext().getString(R.string.agreement_textContent)
            val agreementContent = requireContext().getString(R.string.agreement_title)
            val privacyContent = requireContext().getString(R.string.privacy_title)
            val spannable = SpannableString(textContent)
            // Only the first occurrence of the title becomes a link; for example, in "Read Terms
            // and Privacy" with the title "Terms", indexOf gives 5 and the span covers 5 until 10.
            spannable.setSpan(
                ClickableLinkSpan(
                    AppConfig.manager.getAppConfig().themeColor,
                    AgreementTipClickListener(this, 2)
                ),
                textContent.indexOf(agreementContent),
                textContent.indexOf(agreementContent) + agreementContent.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ClickableLinkSpan(
                    AppConfig.manager.getAppConfig().themeColor,
                    AgreementTipClickListener(this, 3)
                ),
                textContent.indexOf(privacyContent),
                textContent.indexOf(privacyContent) + privacyContent.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod routes taps inside the text to clickable spans; without it the
            // links would not react.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            agreementTextView.text = spannable
        }

        // The decor view is made transparent so that only the inflated layout's own background
        // shows around the content.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

    }
}
