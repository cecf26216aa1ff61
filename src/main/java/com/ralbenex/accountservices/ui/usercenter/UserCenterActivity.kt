/*
 * Shows the user center as an activity: on first resume a UserInfoViewController connects the
 * activity-scoped AccountViewModel to a new UserCenterView, and the back button closes the
 * activity.
 */
package com.ralbenex.accountservices.ui.usercenter

import androidx.activity.viewModels
import userinfo.UserCenterView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity

class UserCenterActivity :
    BaseVBActivity<BgasActivityUseRcenterBinding>() {

    val accountViewModel by viewModels<AccountViewModel>()


    override fun onFirstResume() {

        UserInfoViewController(this, accountViewModel)
            .bindUserInfoView(UserCenterView(this, 19))

        binding.btnBack.setOnClickListener {
            finish()
        }

    }
}
