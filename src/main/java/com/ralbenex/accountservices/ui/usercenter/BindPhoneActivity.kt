/*
 * Hosts the phone-binding flow: on first resume it reads the isBindAndLogin extra, sets the view
 * model's lastRequestCode from the app's login types, then adds a BindPhoneFragment to
 * contentLayout with that same flag in its arguments.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.os.Bundle
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity
import app.privacy.AppConfig

class BindPhoneActivity : BaseDBActivity<BgasActivityLoginBinding>() {

    override fun getLayoutId() = R.layout.bgas_activity_login

    val accountViewModel by viewModels<AccountViewModel>()

    override fun onFirstResume() {
        // A missing extra defaults to true.
        val isLogin = intent.getBooleanExtra("isBindAndLogin", true)
        // The xor with 1 flips the bit, so the result is 0 when loginTypes contains 0 and 1
        // otherwise.
        accountViewModel.lastRequestCode =
            (if (AppConfig.manager.getAppConfig().loginTypes.contains(0)) 1 else 0) xor 0x1

        addFragment(
            R.id.contentLayout,
            BindPhoneFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isBindAndLogin", isLogin)
                }
            },
            false
        )
    }

    override fun useDataBinding(): Boolean = true
}
