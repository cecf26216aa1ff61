/*
 * Launcher whose launch checks whether the global device token is null or blank and whether the
 * remote config sets loginBeforeMemPage to true. When both hold, it makes sure one shared
 * LoginNavigator exists and wraps it in a LoginResultContract.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.privacy.AppConfig

class MemLaunchLauncher : ActivityResultLauncher<Intent>() {

    override val contract: ActivityResultContract<Intent, *>
        get() = throw NullPointerException()

    override fun launch(input: Intent, options: ActivityOptionsCompat?) {
        val tokenString = appglobal.AppGlobals.deviceInfo?.token
        // Both conditions must hold: a missing remote config or a loginBeforeMemPage value of
        // false skips the login branch.
        if (tokenString.isNullOrBlank() && AppConfig.manager.getAppConfig().eventBus.remoteConfig?.loginBeforeMemPage == true) {
            // Lazily create the shared login navigator
            if (LoginNavigator.instance == null) {
                synchronized(LoginNavigator::class.java) {
                    if (LoginNavigator.instance == null) {
                        LoginNavigator.instance = LoginNavigator()
                    }
                }
            }
            val login = LoginNavigator.instance!!
            val loginContract = LoginResultContract(login)
            throw NullPointerException()
        }
        throw NullPointerException()
    }


    override fun unregister() {
        throw NullPointerException()
    }

}
