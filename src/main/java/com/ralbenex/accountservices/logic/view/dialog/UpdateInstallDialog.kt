/*
 * Wires the cancel and install buttons of a view-binding dialog to UpdateInstallClickListener with
 * codes 0 and 1. It can hide the cancel button and makes the window background transparent.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ralbenex.accountservices.logic.databinding.BgasDialogUpdateInstallBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import account.dialogs.UpdateInstallClickListener

class UpdateInstallDialog(context: Context) : BaseVBDialog<BgasDialogUpdateInstallBinding>(context) {

    // 取消安装按钮是否被隐藏掉
    @JvmField
    var hideCancelButton = false

    /**
     * This class never invokes it.
     */
    @JvmField
    var installLauncher: (() -> Unit)? = null


    override fun onInitViews() {

        // -------------------------View---------------------------
        binding.cancelBtn.setOnClickListener(UpdateInstallClickListener(this, 0))
        binding.installBtn.setOnClickListener(UpdateInstallClickListener(this, 1))
        // The flag is read only while onInitViews runs, so changing it later does not hide or show
        // the button.
        binding.cancelBtn.visibility = if (hideCancelButton) View.GONE else View.VISIBLE



        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

    }
}
