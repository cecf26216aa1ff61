/*
 * Fragment form of the user center screen: on first resume it binds the same
 * UserInfoViewController and UserCenterView pair, using the host activity as context.
 */
package com.ralbenex.accountservices.ui.usercenter

import androidx.fragment.app.activityViewModels
import userinfo.UserCenterView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.frg.BaseVBFragment

class UserCenterFragment : BaseVBFragment<BgasActivityUseRcenterBinding>() {

    /**
     * activityViewModels gives this fragment the same AccountViewModel instance as the host
     * activity and its other fragments.
     */
    val accountViewModel by activityViewModels<AccountViewModel>()
    override fun onFirstResume() {

        UserInfoViewController(
            requireActivity(),
            accountViewModel
        ).bindUserInfoView(UserCenterView(this, 20))

        binding.btnBack.setOnClickListener {
            activity?.finish()
        }
    }
}
