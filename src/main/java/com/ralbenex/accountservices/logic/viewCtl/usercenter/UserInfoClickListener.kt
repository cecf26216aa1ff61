/*
 * Handles clicks on the user-center views, choosing the action by the index given at construction.
 * Indices 0 and 1 start the member request through UserInfoViewController. Any other index opens
 * settings for a logged-in device, or the login screen otherwise. Errors from either navigation
 * are printed and swallowed.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import com.ralbenex.accountservices.logic.AccountHelper
import com.ralbenex.accountservices.logic.LoginNavigator
import app.privacy.AppConfig
import com.ralbenex.commonbase.base.act.BaseActivity
import appglobal.AppGlobals

 class UserInfoClickListener(
    val controller: UserInfoViewController,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0, 1 -> {
                UserInfoViewController.launchUserInfoRequest(controller)
            }

            else -> {
                val ctxActivity = controller.activity
                val memLogic = AppConfig.manager
                //防止快速重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // This uses the same BaseActivity.isFastClick as launchUserInfoRequest, so a click within
                // 300 ms of any throttled click, from either path, is ignored.
                val throttled = BaseActivity.isFastClick
                if (!throttled) {
                    // A non-empty token counts as logged in; a missing deviceInfo or token falls
                    // to the login branch.
                    if (AppGlobals.deviceInfo
                            ?.token.isNullOrEmpty()
                            .not()
                    ) {
                        memLogic.getAppConfig()
                        try {
                            AccountHelper.openSettings(ctxActivity)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        memLogic.getAppConfig()
                        try {
                            // Creates the shared LoginNavigator only when none exists. The second
                            // check inside the lock stops two threads that both passed the first
                            // check from each creating one.
                            if (LoginNavigator.instance == null) {
                                synchronized(LoginNavigator::class.java) {
                                    if (LoginNavigator.instance == null) {
                                        LoginNavigator.instance = LoginNavigator()
                                    }
                                }
                            }
                            ctxActivity.startActivity(LoginNavigator.createLoginIntent(ctxActivity))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
