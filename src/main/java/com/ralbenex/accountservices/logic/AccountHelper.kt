/*
 * Central entry points for account features: creating shared singletons on demand, turning a
 * native call with two callbacks into a suspend function, checking login by token presence,
 * starting the login screen for a result, and opening the configured settings screen. Each
 * singleton is guarded by the same double-checked lock on its class object, so concurrent first
 * calls create one instance. launchLogin links a lifecycle observer, a result callback and the
 * registered launcher through shared Ref holders that are filled in before the launch happens.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.JniLib
import com.ralbenex.commonbase.utils.resumeWithException
import app.privacy.AppConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import mem.IMem
import mem.MemErrorCallback
import mem.MemSuccessCallback
import appglobal.AppGlobals

object AccountHelper {
    /**
     * Creates the AccountInstance on the first call and returns that same instance afterwards. The
     * second null check inside the lock stops a thread that waited on the lock from replacing an
     * instance another thread has just made.
     */
    fun getConfig(): AccountInstance {
        if (AccountInstance.instance == null) {
            synchronized(AccountInstance::class.java) {
                if (AccountInstance.instance == null) {
                    AccountInstance.instance = AccountInstance()
                }
            }
        }
        return AccountInstance.instance!!
    }

    suspend fun requestMemInfo(context: Context): Any? {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Suspends until one of the two callbacks given to JniLib.m fires. The first
                // resumes with null and the second with an empty string, so callers can tell them
                // apart by null. The isCompleted check means a late or repeated callback, or one
                // after cancellation, does nothing instead of resuming twice.
                JniLib.m(
                    context,
                    {
                        if (!continuation.isCompleted) continuation.resume(null)
                    },
                    {
                        if (!continuation.isCompleted) continuation.resume("")
                    })
            } catch (ct: Exception) {
                // An exception thrown while starting the native call ends the suspension with that
                // exception, so the coroutine is not left waiting.
                continuation.resumeWithException(ct)
            }

        }
    }


    fun isLoggedIn(
        activity: FragmentActivity
    ): Boolean {
        if (LoginNavigator.instance == null) {
            synchronized(LoginNavigator::class.java) {
                if (LoginNavigator.instance == null) {
                    LoginNavigator.instance = LoginNavigator()
                }
            }
        }
        // Being logged in rests only on the global device info existing and holding a non-null
        // token. A null deviceInfo counts as logged out.
        return AppGlobals.deviceInfo?.token != null
    }

    fun launchLogin(
        context: Context,
        owner: LifecycleOwner,
        activityResultRegistry: ActivityResultRegistry,
        callback: ActivityResultCallback<ActivityResult>
    ) {

        if (LoginNavigator.instance == null) {
            synchronized(LoginNavigator::class.java) {
                if (LoginNavigator.instance == null) {
                    LoginNavigator.instance = LoginNavigator()
                }
            }
        }
        val navigator = LoginNavigator.instance!!
        // Both holders are created empty because the observer and callback built below must hold
        // them before register returns the launcher. Both objects receive the same holders, and
        // the canceled flag is shared between them.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<*>?>()
        val canceled = Ref.BooleanRef()

        owner.lifecycle.addObserver(LoginResultObserver(canceled, launcher))

        // 带请求码的Launcher
        val registerForActivityResultLauncher = activityResultRegistry
            .register(
                "activity_rq#login",
                ActivityResultContracts.StartActivityForResult(),
                LoginResultCallback(canceled, callback, launcher)
            )

        // The launcher is stored before launch so the callback and observer can already reach it
        // when a result or lifecycle event arrives. Every call registers under the same fixed key.
        launcher.element = registerForActivityResultLauncher
        registerForActivityResultLauncher.launch(LoginNavigator.createLoginIntent(context))
    }

    fun openSettings(activity: FragmentActivity) {
        // UserSettings is created with 0 on first use, guarded like the other singletons, before
        // the screen opens.
        if (UserSettings.instance == null) {
            synchronized(UserSettings::class.java) {
                if (UserSettings.instance == null) {
                    UserSettings.instance = UserSettings(0)
                }
            }
        }
        // The settings screen class comes from app configuration. When none is set, this throws
        // instead of starting an Intent with no target.
        val settingActivity = AppConfig.manager.getAppConfig().settingConfig.activityClass
            ?: throw NullPointerException("SettingActivity is null, please set SettingActivity first ")
        activity.startActivity(Intent(activity, settingActivity))
    }

}
