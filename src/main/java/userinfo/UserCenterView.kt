package userinfo

import android.widget.TextView
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.accountservices.ui.usercenter.UserCenterActivity
import com.ralbenex.accountservices.ui.usercenter.UserCenterFragment

/**
 * The user center's views as UserInfoViewController fills them, on its host [target]: kind 19 a
 * UserCenterActivity, 20 a UserCenterFragment.
 */
class UserCenterView(val target: Any, val kind: Int) {
    private val binding: BgasActivityUseRcenterBinding
        get() = if (kind == 19) (target as UserCenterActivity).binding else (target as UserCenterFragment).binding

    fun getPrimaryButton(): TextView = binding.bgasBtnMem
    fun getLayoutRoot() = binding.bgasLlUser
    fun getUserNameView(): TextView = binding.bgasTvUserName
    fun getTipTextView(): TextView = binding.bgasTvUid
}
