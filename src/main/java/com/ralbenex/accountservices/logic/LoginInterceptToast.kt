/*
 * Callback that, when invoked, shows the membership login toast from string resources on the given
 * activity.
 */
package com.ralbenex.accountservices.logic

import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.R
import com.ralbenex.commonbase.utils.ToastUtils

class LoginInterceptToast(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.showResToast(activity, R.string.membership_show_login_toast, 0)
    }
}
