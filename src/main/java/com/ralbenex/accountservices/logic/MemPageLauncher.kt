/*
 * Opens a membership page from a FragmentActivity, first asking for login when the user is signed
 * out and the remote config sets loginBeforeMemPage. launch suspends on a cancellable continuation
 * that the login callbacks resume: true makes launch return without starting any activity, false
 * lets it go on. It then reads the enable_show_discount flag that UninstallMenuDiscount keeps in
 * its MMKV store and clears it once it is more than a day old. It opens the secondary membership
 * activity while the flag holds and one is set, otherwise the primary one.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import app.privacy.AppConfig
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.commonbase.utils.resumeSafely
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds only the activity, which serves as login host, result registry owner and starter of the
 * page.
 */
class MemPageLauncher(
    private val activity: FragmentActivity,
) {
    suspend fun launch() {
        val configMgr = AppConfig.manager
        val activity = activity
        // If remote config requires login-before-mem-page and user is not logged in, perform login
        val shouldReturn = suspendCancellableCoroutine<Boolean> { continuation ->
            var needLogin = false
            // Signed-in users never need login; for signed-out users a missing remote config also
            // means no login.
            if (AccountHelper.isLoggedIn(activity)) {
                needLogin = false
            } else {
                val cfg: IRemoteConfig? = configMgr.getAppConfig().eventBus.remoteConfig
                needLogin = (cfg != null) && cfg.loginBeforeMemPage
            }
            if (!needLogin) {
                // Each resume goes through resumeSafely; false here means carry on to the page.
                continuation.resumeSafely(false)
                return@suspendCancellableCoroutine
            }
            try {
                // Build callbacks
                // The login-start notice here named members no file holds and nothing reads
                // (LoginRequestHelpers.isLoginStart, startLogin); launchLogin below starts the login.
                val onLoginStart: () -> Unit = {}
                // A failed login resumes with false, so launch still goes on to open a membership
                // page.
                val onLoginResult: (Boolean) -> Unit = { success ->
                    if (!success) {
                        continuation.resumeSafely(false)
                    }
                    // On success, final state will be handled by onLoginLogin
                }
                val onLoginLogin: () -> Unit = {
                    continuation.resumeSafely(true)
                }
                val registry: ActivityResultRegistry = activity.activityResultRegistry
                // Checked again inside the try: a user who is logged in by now resumes with true,
                // so launch returns without opening a page.
                if (AccountHelper.isLoggedIn(activity)) {
                    onLoginLogin()
                } else {
                    onLoginStart()
                    // MemResumeTrue and MemResumeFalse are both given this continuation, and the
                    // callback built from them is passed to launchLogin with the activity's own
                    // result registry.
                    AccountHelper.launchLogin(
                        activity,
                        activity,
                        registry,
                        androidx.lifecycle.viewmodel.compose.a_2(MemResumeTrue(continuation), MemResumeFalse(continuation)) as ActivityResultCallback<ActivityResult>
                    )
                }
            } catch (e: Exception) {
                // Any exception while starting login resumes with false, so the flow falls through
                // to the page.
                e.printStackTrace()
                continuation.resumeSafely(false)
            }
        }
        // True ends launch here with no activity started.
        if (shouldReturn) return

        AccountHelper.getConfig()
        AccountHelper.getConfig()

        // Decide whether to show discount page
        val discountStore = UninstallMenuDiscount.discountStore
        var useDiscount = false
        if (discountStore.decodeBool("enable_show_discount", false)) {
            val enabledTime = discountStore.decodeLong("enable_show_discount_time", 0L)
            // The discount entry expires one day after it was enabled
            if (System.currentTimeMillis() - enabledTime > 86400000L) {
                // Example: enabled at time T and read at T + 90,000,000 ms, the gap exceeds
                // 86,400,000, so the flag and time are reset and useDiscount stays false; at T +
                // 1,000 ms the flag is reread and gives true.
                UninstallMenuDiscount.disableShowDiscount()
            } else {
                useDiscount = discountStore.decodeBool("enable_show_discount", false)
            }
        } else {
            // The flag was just read as false, so this read also yields false unless another
            // writer changed it in between.
            useDiscount = discountStore.decodeBool("enable_show_discount", false)
        }
        if (useDiscount) {
            val config = configMgr.getAppConfig().memConfig.secondaryActivity
            // A null secondaryActivity gives no intent and falls through to the primary page
            // below.
            val intent = config?.let { Intent(activity, it) }
            if (intent != null) {
                activity.startActivity(intent)
                return
            }
        }

        // Default: start membership activity
        val cfg = configMgr.getAppConfig()
        // A missing primaryActivity throws instead of returning quietly, so a misconfigured
        // MemConfig shows up at the first launch.
        val memActivity = cfg.memConfig.primaryActivity
            ?: throw NullPointerException("memActivity is null, please set memActivity in MemConfig ")
        val intent = Intent(activity, memActivity)
        activity.startActivity(intent)
    }

    companion object {
        /** Opens the membership page for [activity] (login first when the remote config asks). */
        fun request(activity: FragmentActivity) {
            // launch runs in the activity's lifecycleScope, so when that scope is cancelled a
            // pending login wait is cancelled with it.
            activity.lifecycleScope.launch { MemPageLauncher(activity).launch() }
        }
    }
}
