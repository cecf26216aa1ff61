/*
 * Launcher whose launch goes through launchWithLoginPage when the global device token is null or
 * blank and the remote config sets loginBeforeMemPage to true.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.privacy.AppConfig

class MemRegisterLauncher : ActivityResultLauncher<Unit>() {

    override val contract: ActivityResultContract<Unit, *>
        get() = throw NullPointerException()

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        val tokenString = appglobal.AppGlobals.deviceInfo?.token
        if (tokenString.isNullOrBlank() && AppConfig.manager.getAppConfig().eventBus.remoteConfig?.loginBeforeMemPage == true) {
            launchWithLoginPage()
            return
        }
        throw NullPointerException()
    }

    /**
     * Creates the shared LoginNavigator at most once, using a null check inside a lock on its
     * class, then wraps it in a LoginResultContract.
     */
    private fun launchWithLoginPage() {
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


    override fun unregister() {
        throw NullPointerException()
    }

}
