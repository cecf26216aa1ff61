/*
 * Builds the privacy consent dialog that StartActivity shows at launch. The dialog can't be
 * cancelled and greets the user with the app name. Its consent text colors two substrings from
 * string resources red and makes them clickable, opening agreement 0 or 1 through
 * PrivacyTipsHelper. The agree control runs the helper's confirm callback, dismisses the dialog
 * and calls StartActivity.showOpenAd. That is why the constructor needs a StartActivity rather
 * than any activity.
 */
package com.soldadex.chess.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.ralbenex.base.core.ActionClickableSpan
import com.ralbenex.base.core.BaseApplication
import com.ralbenex.base.core.PrivacyTipsHelper
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.blankj.utilcode.util.AppUtils
import com.soldadex.chess.R
import com.soldadex.chess.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog(private val activity: StartActivity) : BaseVBDialog<DialogPrivacyPolicyBinding>(activity) {

    override fun onInitViews() {

        // Back presses and outside taps can't close the dialog, so the user has to choose one of
        // the two controls.
        setCancelable(false)

        // Both actions receive this dialog and the numbers 0 and 1, the same numbers the two
        // ActionClickableSpan instances pass below.
        val privacy = PrivacyTipsHelper(
            activity,
            OpenAgreementAction(activity, this, 0),
            OpenAgreementAction(activity, this, 1)
        )

        binding.cancelText.text = "欢迎使用${AppUtils.getAppName()}"

        val builder = binding.agreeText.apply {
            // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent
            // highlight hides the tap highlight box.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }.let {
            val app = BaseApplication.instance
            val content = app.resources.getString(R.string.privacy_text_1)
            val part_1 = app.resources.getString(R.string.privacy_text_2)
            val part_2 = app.resources.getString(R.string.privacy_text_3)

            val builder = SpannableString(content)
            // privacy_text_2 and privacy_text_3 must appear word for word inside privacy_text_1,
            // and each span covers only the first occurrence of its part.
            val index_1 = builder.indexOf(part_1)
            val index_2 = builder.indexOf(part_2)

            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a span's end would join the span,
            // but text inserted at its start would not.
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                index_1,
                index_1 + part_1.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                index_2,
                index_2 + part_2.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Each click span covers exactly the same range as the red color span for that part.
            builder.setSpan(
                ActionClickableSpan(privacy, 0),
                index_1,
                index_1 + part_1.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ActionClickableSpan(privacy, 1),
                index_2,
                index_2 + part_2.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            builder
        }
        binding.agreeText.text = builder

        // Title tap (the exit control) closes StartActivity itself. Content tap (the agree control)
        // stores the consent, reports it to the application and goes on to the splash step.
        binding.titleText.setOnClickListener {
            activity.finish()
        }
        binding.contentText.setOnClickListener {
            privacy.onConfirm.invoke()
            dismiss()
            activity.showOpenAd()
        }
    }
}
