/*
 * Shows the quick-login privacy dialog at 70% of screen width; a tap on either button goes to
 * PrivacyDialogClick, which uses the two listener fields. Its title comes from getPlainText and
 * its body from text built lazily by PrivacyTextSupplier, with links made clickable through
 * LinkMovementMethod. Subclasses override getPlainText and getContentText to change the text. The
 * listeners must be set before a button is tapped.
 */
package com.ralbenex.accountservices.logic.quick

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogPrivacyBinding
import app.core.PrivacyDialogClick
import app.core.PrivacyTextSupplier
import span.LinkSpan

open class PrivacyDialog(act: QuickLoginAct) : AppCompatDialog(act) {

    /**
     * Set by the owning activity before show; it stays null unless assigned.
     */
    @JvmField
    var loginListener: (() -> Any?)? = null

    @JvmField
    var privacyListener: ((PrivacyDialog) -> Any?)? = null

    lateinit var binding: BgasDialogPrivacyBinding

    /**
     * Computed once on first access; the cast throws if the supplier returns something other than
     * a String.
     */
    private val defaultPlainText by lazy { PrivacyTextSupplier(act, this, 0)() as String }

    /**
     * Holds the app name, which defaultContentText also returns.
     */
    val linkStyle by lazy { AppUtils.getAppName() }

    private val defaultContentText by lazy { linkStyle }

    val linkText by lazy { PrivacyTextSupplier(act, this, 1)() as String }

    /**
     * Built on first use in onCreate from this dialog and the activity, then kept for the dialog's
     * lifetime.
     */
    private val spannedText by lazy { PrivacyTextSupplier(this, act)() as CharSequence }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawableResource(R.color.bgas_dialog_bg)
            val r = context.resources.displayMetrics
            val width = r.widthPixels
            // On a screen 1080 px wide the dialog is 756 px wide, with height fitting its content.
            setLayout((width * 0.7f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        binding = BgasDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Calls the overridable getPlainText, so a subclass's text replaces the default here.
        binding.tvTitle.text = getPlainText()
        // Confirm passes index 0 (privacyListener, the login) and cancel index 1 (loginListener,
        // dismiss and finish) to the shared PrivacyDialogClick.
        binding.btnCancel.setOnClickListener(
            PrivacyDialogClick(this,  DEFAULT_INDEX + 1)
        )
        binding.btnConfirm.setOnClickListener(
            PrivacyDialogClick(this,  DEFAULT_INDEX)
        )
        // Without this movement method the clickable spans in the content would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = spannedText
        // Back can't dismiss the dialog, so only the two buttons close it.
        setCancelable(false)
    }

    open fun getContentText(): String {
        return defaultContentText
    }

    open fun getPlainText(): String {
        return defaultPlainText
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun applyLinkStyle(
            text: SpannableStringBuilder,
            start: Int, end: Int, listener: View.OnClickListener
        ) {
            // Marks [start, end) as a red link that calls listener and enlarges it to 1.1 times
            // size; inclusive-exclusive means text inserted at start joins both spans.
            val span = RelativeSizeSpan(1.1f)
            text.setSpan(LinkSpan(Color.RED, listener), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
