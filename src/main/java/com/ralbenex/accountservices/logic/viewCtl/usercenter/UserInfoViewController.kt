/*
 * Fills the user-center header with the login state and member texts, and wires its clicks.
 * bindUserInfoView must be called first, since it stores the view and the repeat job in lateinit
 * fields that every update and onDestroy read. It fills the texts once right away and again each
 * time the activity reaches RESUMED, so later changes in AppGlobals.deviceInfo show on return.
 * Member texts come from string resources named by deviceInfo, with literal text as the fallback.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.content.Intent
import com.ralbenex.accountservices.logic.MemPageLauncher
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.usercenter.UserCenterActivity
import com.ralbenex.accountservices.ui.usercenter.UserCenterFragment
import app.privacy.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ralbenex.commonbase.base.act.BaseActivity
import appglobal.AppGlobals
import userinfo.UserCenterView

class UserInfoViewController(
    val activity: FragmentActivity,
    val accountViewModel: AccountViewModel
) : DefaultLifecycleObserver {

    private val lazyScope = lazy {
        activity.lifecycleScope
    }
    lateinit var userInfoView: UserCenterView
    lateinit var repeatJob: Job

    /**
     * Read once at construction. When set, the name, tip and root views are hidden and
     * updateUserInfo leaves their text alone.
     */
    private val isHiddenEnabled = AppConfig.manager.getAppConfig().settings.isEnabled()


    /**
     * Looks up a string in the app's own package named with the account_services_mine_ prefix; for
     * example, resName vip_title looks up account_services_mine_vip_title. A null or empty name, a
     * missing resource or any lookup error yields default, or an empty string when default is
     * null.
     */
    fun resolveStringResource(resName: String?, default: String?): String {


        if (resName.isNullOrEmpty()) return default ?: ""

        return try {
            val resId = activity.resources.getIdentifier(
                "account_services_mine_${resName}",
                "string",
                activity.packageName
            )
            if (resId != 0) activity.getString(resId) else default ?: ""
        } catch (ex: Exception) {
            default ?: ""
        }
    }

    fun bindUserInfoView(view: UserCenterView) {
        userInfoView = view
        view.apply {
            // Index 0 is the button and 1 is the background, both starting the member request;
            // index 2 is the root, which opens settings or login.
            getPrimaryButton().setOnClickListener(UserInfoClickListener(this@UserInfoViewController, 0))

            //kind为19时宿主是UserCenterActivity，否则是UserCenterFragment
            val userBgView = if (this.kind == 19) {
                (this.target as UserCenterActivity).binding.bgasVUserBg
            } else {
                (this.target as UserCenterFragment).binding.bgasVUserBg
            }
            userBgView.setOnClickListener(UserInfoClickListener(this@UserInfoViewController, 1))

            getLayoutRoot().setOnClickListener(UserInfoClickListener(this@UserInfoViewController, 2))

            if (isHiddenEnabled) {
                getUserNameView().visibility = View.GONE
                getTipTextView().visibility = View.GONE
                getLayoutRoot().visibility = View.GONE
            }

            // The first fill happens here, before the lifecycle loop below, so the texts are set
            // even before the activity resumes.
            updateUserInfo()
            updateMemberTexts()

            // The block runs each time the activity enters RESUMED and is cancelled when it
            // leaves, so returning to this screen refreshes the texts. The job is kept so that
            // onDestroy can cancel it.
            this@UserInfoViewController.repeatJob = lazyScope.value.launch {
                try {
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        updateUserInfo()
                        updateMemberTexts()
                    }
                } catch (ex: CancellationException) {
                    ex.printStackTrace()
                }
            }

        }
    }

    fun updateUserInfo() {
        if (isHiddenEnabled) return

        val userInfo = AppGlobals.deviceInfo
        // No token means logged out: both views show login prompts. The return, though inside
        // apply, leaves updateUserInfo itself.
        if (userInfo?.token.isNullOrEmpty()) {
            userInfoView.apply {
                getUserNameView().text = activity.getString(R.string.v2_login_account_tip)
                getTipTextView().text = activity.getString(R.string.v2_login_uid_tip)
                return
            }
        }
        if (AppGlobals.deviceInfo?.userName.isNullOrEmpty()) {
            userInfoView.getUserNameView().text = activity.getString(R.string.v2_login_account_tip)
        } else {
            userInfoView.getUserNameView().text = AppGlobals.deviceInfo?.userName
        }
        // A user number of 1024 shows as uid: 1024; with no user number, the tip is cleared.
        if (AppGlobals.deviceInfo?.userNO.isNullOrEmpty()) {
            userInfoView.getTipTextView().text = ""
        } else {
            userInfoView.getTipTextView().text = "uid: ${AppGlobals.deviceInfo?.userNO}"
        }
    }

    fun updateMemberTexts() {
        userInfoView.apply {
            val memLevelView = if (this.kind == 19) {
                (this.target as UserCenterActivity).binding.bgasTvUserMemLevel
            } else {
                (this.target as UserCenterFragment).binding.bgasTvUserMemLevel
            }
            // Each text reads deviceInfo afresh, so a later call shows new values. With no
            // deviceInfo, all three texts become empty.
            memLevelView.text = resolveStringResource(
                AppGlobals.deviceInfo?.showMemberTitleResName,
                AppGlobals.deviceInfo?.showMemberTitle
            )
            val memTipView = if (this.kind == 19) {
                (this.target as UserCenterActivity).binding.bgasTvMemTip
            } else {
                (this.target as UserCenterFragment).binding.bgasTvMemTip
            }
            memTipView.text = resolveStringResource(
                AppGlobals.deviceInfo?.showMemberContentResName,
                AppGlobals.deviceInfo?.showMemberContent
            )
            getPrimaryButton().text = resolveStringResource(
                AppGlobals.deviceInfo?.showMemberBtnTextResName,
                AppGlobals.deviceInfo?.showMemberBtnText
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // repeatJob is lateinit, so this throws if bindUserInfoView never ran.
        repeatJob.cancel()
    }

    companion object {

        @JvmStatic
        fun launchUserInfoRequest(controller: UserInfoViewController) {
            //防止快速重复点击
            val currentTimeMillis = System.currentTimeMillis()
            val throttled = BaseActivity.isFastClick
            if (throttled) return
            val memLogic = AppConfig.manager
            memLogic.getAppConfig()
            try {
                val ctxActivity = controller.activity
                // launch returns at once, so the catch covers only starting the coroutine; errors
                // inside MemPageLauncher.request go to the scope's own exception handling.
                ctxActivity.lifecycleScope.launch {
                    MemPageLauncher.request(ctxActivity)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
