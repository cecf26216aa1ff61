/*
 * Builds the account settings screen. It shows or hides rows according to the app config and the
 * device token, and sends each row click to a page, a dialog or an AccountViewModel request. It
 * also passes sign-in activity results to the callbacks the view model holds. Bind, restore and
 * unregister requests go through model.execute with a SettingCallback, and each request carries
 * its own integer. onFirstResume sets up the rows and click listeners, and onResume calls it again
 * on every later resume. The stored sign-in callbacks are read in onActivityResult and cleared in
 * onDestroy unless the activity is being recreated.
 */
package com.ralbenex.accountservices.ui

import accountservices.permission.PermissionHelper
import account.dialogs.DialogHost
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.account.util.AccountDataMeter
import app.analytics.EventReporter
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import app.settings.SettingCallback
import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBinding
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import com.ralbenex.commonbase.base.act.BaseDBActivity
import model.PermissionItem
import app.network.ServerAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import appglobal.AppGlobals

class SettingActivity : BaseDBActivity<BgasActivitySettingBinding>(), View.OnClickListener, DialogHost {

    /**
     * Scoped to the activity's viewModelStore, so it survives configuration changes, and any
     * fragment that asks the host activity's store for AccountViewModel gets this same instance.
     */
    private val viewModelLazy: ViewModelLazy<AccountViewModel> = ViewModelLazy(AccountViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * AccountViewModel对象
     */
    val accountViewModel: AccountViewModel
        get() = viewModelLazy.value

    /**
     * Bind state per platform; the bind click handlers treat null as not bound and go on to start
     * authorization.
     */
    var bindData: BindData? = null

    override fun getLayoutId(): Int {
        return R.layout.bgas_activity_setting
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    fun getLoginStatusText(isOpen: Boolean): String {
        return if (isOpen) getString(R.string.logged_in) else getString(R.string.not_logged_in)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val model = accountViewModel
        // The held value is keyed by platform and looked up with authPlatform; when nothing is
        // stored under that key, the result is dropped.
        val handlers = model.userSession.value.value
        // The sign-in callback registered for the platform being bound takes this result.
        handlers.get(model.authPlatform)?.invoke(resultCode, data)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> finish() // 退出
            R.id.rl_modificationPhoneNumber -> addFragment(
                R.id.fl_content, UpdatePhoneFragment()
            )

            R.id.rl_bind -> {
                // The target activity class comes from the login config; when it is unset, the
                // click throws NullPointerException. The started activity gets isBindAndLogin set
                // to false.
                val go = AppConfig.manager.getAppConfig().loginConfig.secondaryActivity
                go?.let {
                    startActivity(Intent(this, it).putExtra("isBindAndLogin", false))
                } ?: throw NullPointerException("BindPhoneActivity is null, please set BindPhoneActivity first ")
            }

            R.id.rl_unregister -> {
                val model = accountViewModel
                model.execute({ model.queryUnregister() }, SettingCallback(this, 6))
            }
            R.id.bgas_ll_subscription_manage -> startActivity(Intent(this, SubscriptionManageActivity::class.java))
            R.id.rl_logOff -> {
                // The Huawei text is set only when the config is enabled and platform 0 is listed,
                // and the generic text whenever the config is disabled; an enabled config without
                // platform 0 sets no message.
                val unregisterWarningDialog = UnregisterWarningDialog()
                if (AppConfig.manager.getAppConfig().enabled) {
                    if (AppConfig.manager.getAppConfig().configState.platforms.contains(0)) {
                        unregisterWarningDialog.message = getString(R.string.tip_huawei_cancellation)
                    }
                } else {
                    unregisterWarningDialog.message = getString(R.string.tip_cancellation)
                }

                unregisterWarningDialog.show(supportFragmentManager, "UnregisterWarningDialog")
            }

            R.id.rl_binQQApp -> {
                // Tapping a row that is already bound does nothing, and a null bindData counts as
                // unbound. The loading view shows before the request, which is passed callback
                // code 0 here and 1 to 3 in the rows below.
                if (null == bindData || !bindData!!.isBindQQ) {
                    loading.showLoading(this)
                    val model = accountViewModel
                    model.execute({ model.startAuthorizationQQ() }, SettingCallback(this, 0))
                    EventReporter.onEvent(this, "开始绑定QQ")
                }
            }

            R.id.rl_bindHUAWEI -> {
                if (null == bindData || !bindData!!.isBindHuawei) {
                    loading.showLoading(this)
                    val model = accountViewModel
                    model.execute({ model.startAuthorizationHuawei() }, SettingCallback(this, 1))
                    EventReporter.onEvent(this, "开始绑定华为")
                }

            }

            R.id.rl_bindMi -> {
                if (null == bindData || !bindData!!.isBindXiaomi) {
                    loading.showLoading(this)
                    val model = accountViewModel
                    model.execute({ model.startAuthorizationXiaomi() }, SettingCallback(this, 2))
                    EventReporter.onEvent(this, "开始绑定小米")
                }
            }

            R.id.rl_bindWeChatApp -> {
                if (null == bindData || !bindData!!.isBindWechat) {
                    loading.showLoading(this)
                    val model = accountViewModel
                    model.execute({ model.startAuthorizationWechat() }, SettingCallback(this, 3))
                    EventReporter.onEvent(this, "开始绑定微信")
                }
            }

            R.id.rl_userComment -> {
                val url: String = AppConfig.manager.getAppConfig().getUserAgreementUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.rl_privacyPolicy -> {
                val url: String = AppConfig.manager.getAppConfig().getPrivacyUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.rl_personalInfo -> {
                // The stored object must be a ChannelInfo or the cast throws ClassCastException.
                // Its appName, language and channel become the name, language and channelNo query
                // parameters, os is fixed to android, and ServerAddress.of receives the whole
                // string before it is parsed for the browser intent.
                val channelInfo: ChannelInfo = AppConfig.manager.getAppConfig().storage.f as ChannelInfo
                val appName = channelInfo.appName
                val language = channelInfo.language
                val channel = channelInfo.channel
                val url =
                    ServerAddress.of("https://privacy.example/app/userInfo?name=$appName&os=android&language=$language&channelNo=$channel")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.rl_tripartiteSharing -> {
                // Same query as the personal-info row, sent to the third-party SDK path.
                val channelInfo: ChannelInfo = AppConfig.manager.getAppConfig().storage.f as ChannelInfo
                val appName = channelInfo.appName
                val language = channelInfo.language
                val channel = channelInfo.channel
                val url =
                    ServerAddress.of("https://privacy.example/app/thirdSDK?name=$appName&os=android&language=$language&channelNo=$channel")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.rl_restore -> {
                val model = accountViewModel
                model.execute({ model.queryRestore() }, SettingCallback(this, 4))
            }
            R.id.rl_permission -> {
                startActivity(Intent(this, PermissionActivity::class.java))
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading accountViewModel here creates the view model before attach receives this
        // activity.
        accountViewModel.attach(this)

    }


    override fun onDestroy() {
        super.onDestroy()
        // The sign-in callbacks still registered end with this screen, but not with a recreation.
        if (!isChangingConfigurations) accountViewModel.userSession.value.value.clear()
    }

    override fun onResume() {
        // Read before super.onResume(), so the check sees the flag as it stood when this resume
        // began, not as the base class may leave it.
        val first = firstResume
        super.onResume()
        // onFirstResume runs again on each later resume, so the bind status and rows are fresh
        // after a bind or a phone change.
        if (!first) {
            onFirstResume()
        }
    }

    override fun onFirstResume() {
        // Added once to the shared PermissionHelper list, however often this runs.
        if (PermissionHelper.permissionItems.none { it.name == Manifest.permission.REQUEST_INSTALL_PACKAGES }) PermissionHelper.permissionItems.add(
            PermissionItem(
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                0,
                62
            )
        )

        // First setting for the subscription row; when there is no token, the branch below
        // replaces it with a flag test.
        binding.bgasLlSubscriptionManage.visibility = if (!AppConfig.manager.getAppConfig().settings.isSubscriptionHidden()) View.VISIBLE else View.GONE
        // A missing deviceInfo and a missing token both give an empty string, which the checks
        // below treat as signed out.
        val token = AppGlobals.deviceInfo?.token ?: ""
        // 初始化绑定状态信息
        if (AppConfig.manager.getAppConfig().enabled) {
            val model = accountViewModel
            val callback = SettingCallback(this, 5)
            // Launched in viewModelScope on an IO thread, so a rotation does not cancel the load;
            // the result comes back through the callback with code 5.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.loadBindStatus(callback)
            }
            // With a token and an enabled config, the QQ and WeChat rows are hidden, and the
            // Huawei and Xiaomi rows are shown when platforms 0 and 1 are listed; rows for
            // unlisted platforms keep their current visibility.
            if (token.isNotEmpty()) {
                binding.rlBinQQApp.visibility = View.GONE
                binding.rlBindWeChatApp.visibility = View.GONE
                if (AppConfig.manager.getAppConfig().configState.platforms.contains(0)) {
                    binding.rlBindHUAWEI.visibility = View.VISIBLE
                }
                if (AppConfig.manager.getAppConfig().configState.platforms.contains(1)) {
                    binding.rlBindMi.visibility = View.VISIBLE
                }
            }
        }

        if (token.isEmpty()) {
            binding.rlBinQQApp.visibility = View.GONE
            binding.rlBindWeChatApp.visibility = View.GONE
            binding.rlLogOff.visibility = View.GONE
            binding.rlModificationPhoneNumber.visibility = View.GONE
            // Only bit 0x10 of flags decides here: flags 0x13 masks to 0x10, so the row is
            // VISIBLE; flags 0x03 masks to 0, so it is GONE.
            binding.bgasLlSubscriptionManage.visibility = if ((AppConfig.manager.getAppConfig().settings.flags and 0x10) == 0) View.GONE else View.VISIBLE
            binding.rlRestore.visibility = View.GONE
        }
        // Each resume registers the listeners again, which replaces the earlier ones, so a click
        // never fires twice.
        binding.rlBindHUAWEI.setOnClickListener(this)
        binding.rlBindMi.setOnClickListener(this)
        binding.rlBinQQApp.setOnClickListener(this)
        binding.rlBindWeChatApp.setOnClickListener(this)
        binding.rlModificationPhoneNumber.setOnClickListener(this)
        binding.rlBind.setOnClickListener(this)
        binding.rlLogOff.setOnClickListener(this)
        binding.bgasLlSubscriptionManage.setOnClickListener(this)
        binding.rlUserComment.setOnClickListener(this)
        binding.rlPrivacyPolicy.setOnClickListener(this)
        binding.rlRestore.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.rlPersonalInfo.setOnClickListener(this)
        binding.rlTripartiteSharing.setOnClickListener(this)
        binding.rlPermission.setOnClickListener(this)
        binding.rlUnregister.setOnClickListener(this)
    }
}
