/*
 * Shows a login dialog that can't be dismissed by back or an outside tap, so the user must choose
 * a button. Both buttons share LoginDialogClick with this dialog: cancel passes index 0 and login
 * passes index 1.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.os.Bundle
import com.ralbenex.accountservices.logic.databinding.BgasDialogHwLoginBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import app.core.LoginDialogClick

class LoginDialog(context: Context) :
    BaseVBDialog<BgasDialogHwLoginBinding>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both calls false, back and outside taps do nothing, leaving the two buttons as the
        // only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onInitViews() {
        binding.btnCancel.setOnClickListener(
            LoginDialogClick(this, DEFAULT_INDEX)
        )
        binding.btnLogin.setOnClickListener(
            LoginDialogClick(this, DEFAULT_INDEX + 1)
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
