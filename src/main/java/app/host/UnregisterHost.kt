package app.host

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.account.BillingRepository
import app.account.util.AccountDataMeter
import app.privacy.AppConfig
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.quick.QuickActivityResultLauncherObserver
import com.ralbenex.accountservices.moudle.ResultModel
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import session.LoginSession

/**
 * The account service as GradeCheckTask reaches it: the account kept on this device ([delegate],
 * the AccountDataMeter the application set up) and the session calls made on it.
 */
class UnregisterHost(val delegate: AccountDataMeter) {
    suspend fun syncLoginState() = LoginSession(delegate).syncLoginState()

    /** The account's purchase records, as the server lists them. */
    suspend fun fetchList(): List<Any> = BillingRepository.getRecords().getOrThrow().data ?: emptyList()

    /** The screen the service opens its own screens from (the one-click login registers itself). */
    fun register(activity: ComponentActivity) {
        host = WeakReference(activity)
    }

    /**
     * Ends a login whose account has no phone yet: the bind-phone screen (binding then logging in),
     * opened from the registered screen; a success when it closes with 888.
     */
    suspend fun completeLogin(): ResultModel {
        val activity = host?.get() ?: return ResultModel.DEFAULT
        val bindActivity = AppConfig.manager.getAppConfig().loginConfig.secondaryActivity ?: return ResultModel.DEFAULT
        return suspendCancellableCoroutine { continuation ->
            val handled = Ref.BooleanRef()
            val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>?>()
            activity.lifecycle.addObserver(QuickActivityResultLauncherObserver(handled, launcherRef))
            launcherRef.element = activity.activityResultRegistry.register("activity_rq#bind_phone", ActivityResultContracts.StartActivityForResult()) {
                handled.element = true
                launcherRef.element?.unregister()
                continuation.resume(if (it.resultCode == 888) ResultModel.SUCCESS else ResultModel.DEFAULT)
            }
            launcherRef.element!!.launch(Intent(activity, bindActivity).putExtra("isBindAndLogin", true))
        }
    }

    companion object {
        private var host: WeakReference<ComponentActivity>? = null

        fun instance() = UnregisterHost(AppGlobals.deviceInfo ?: AccountDataMeter())
    }
}
