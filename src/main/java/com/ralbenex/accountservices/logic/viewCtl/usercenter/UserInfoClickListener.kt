package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import com.ralbenex.accountservices.logic.AccountHelper
import com.ralbenex.accountservices.logic.LoginNavigator
import app.privacy.AppConfig
import app.permissions.SdkUtils
import user.CollectionUtils

 /**
  * index 0 or 1 opens the member page. Any other index opens settings when logged in, or login
  * when not.
  */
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
                val memLogic = AppConfig.reviewManager
                //防止快速重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // This uses the same SdkUtils.lastSeq as launchUserInfoRequest, so a click within
                // 300 ms of any throttled click, from either path, is ignored.
                val throttled = Math.abs(currentTimeMillis - SdkUtils.lastSeq) < 300L
                SdkUtils.lastSeq = currentTimeMillis
                if (!throttled) {
                    // A non-empty token counts as logged in.
                    if (CollectionUtils.userInfo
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
                            // Creates the shared LoginNavigator once, checking again under the
                            // class lock so that two threads cannot both create it.
                            if (LoginNavigator.sInstance == null) {
                                synchronized(LoginNavigator::class.java) {
                                    if (LoginNavigator.sInstance == null) {
                                        LoginNavigator.sInstance = LoginNavigator()
                                    }
                                }
                            }
                            // Errors from building or starting the login intent are printed, not
                            // rethrown.
                            ctxActivity.startActivity(LoginNavigator.sInstance!!.loginRequest(ctxActivity))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
