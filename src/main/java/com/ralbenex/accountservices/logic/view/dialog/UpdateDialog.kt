/*
 * Shows an update prompt as a bottom sheet that opens fully expanded. It fills in the button
 * label, the scrollable release notes and the app icon from fields that onCreate reads once, so
 * updateInfo, isForced and updateAction must be set before the dialog is first shown. The close
 * icon always dismisses the sheet, while the update button only runs updateAction.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasUpdateDialogBinding
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import account.dialogs.UpdateBean

class UpdateDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * This stays null until onCreate has inflated the layout.
     */
    var binding: BgasUpdateDialogBinding? = null
    var updateInfo: UpdateBean? = null
    var isForced = false
    var updateAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = BgasUpdateDialogBinding.inflate(layoutInflater)

        val btn = viewBinding.updateTv
        setContentView(viewBinding.root)
        binding = viewBinding
        // The dialog's own behavior: the content view is not a CoordinatorLayout child.
        val bottomSheetBehavior = behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // 打开状态

        viewBinding.closeIv.setOnClickListener { dismiss() }

        // isForced changes only the button label; the close icon still dismisses.
        if (isForced) {
            btn.text = ContextCompat.getString(context, R.string.updateDialogForTitleRight)
        } else {
            btn.text = ContextCompat.getString(context, R.string.updateDialogTitleRight)
        }
        // With no updateAction set, a tap does nothing, and the sheet is not dismissed either way.
        btn.setOnClickListener { updateAction?.invoke() }

        // The scrolling movement method lets long notes scroll inside the TextView; when
        // updateInfo is null, the text is null and shows empty.
        viewBinding.contentTv.movementMethod = ScrollingMovementMethod()
        viewBinding.contentTv.text = updateInfo?.content

        AppUtils.getAppIcon()?.let {
            viewBinding.iconIv.setImageDrawable(it)
        }

        // The progress and install views start hidden, and nothing in this class shows them.
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.installTv.visibility = View.GONE
        viewBinding.progressTv.visibility = View.GONE
    }
}
