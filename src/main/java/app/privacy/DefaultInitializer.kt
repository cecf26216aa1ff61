/*
 * Fills in the default activity classes for the membership, login, settings and permission pages
 * on the shared AppConfig. Any class already assigned is left in place. Only needAgreePrivacyInit
 * does any work; both init overloads are empty.
 */
package app.privacy

import android.app.Activity
import android.app.Application
import android.content.Context
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity

/**
 * 为尚未设置的页面注册默认 Activity
 */
class DefaultInitializer : IInit {
    override fun init(context: Context) {

    }

    /**
     * getAppConfig creates the AppConfig if none exists yet. Each slot is written only while it is
     * null, so a class registered before this call runs takes precedence over the default. Calling
     * this again changes nothing once every slot is set.
     */
    override fun needAgreePrivacyInit(application: Application) {
        AppConfig.manager.getAppConfig().apply {
            if (memConfig.primaryActivity == null) {
                memConfig.primaryActivity = MemActivity::class.java
            }
            if (memConfig.secondaryActivity == null) {
                memConfig.secondaryActivity = UninstallMenuDiscountActivity::class.java
            }
            if (loginConfig.primaryActivity == null) {
                loginConfig.primaryActivity = LoginTemplateActivity::class.java
            }
            // 绑定手机号页面
            if (loginConfig.secondaryActivity == null) {
                loginConfig.secondaryActivity = BindPhoneActivity::class.java
            }
            // 设置页面
            if (settingConfig.activityClass == null) {
                settingConfig.activityClass = SettingActivity::class.java
            }
            // 权限申请
            if (permissionConfig.activityClass == null) {
                permissionConfig.activityClass = PermissionActivity::class.java
            }
        }
    }

    override fun init(activity: Activity) {

    }

}
