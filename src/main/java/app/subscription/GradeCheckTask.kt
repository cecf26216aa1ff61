/*
 * Runs one numbered job, chosen by taskId, as a suspend call that returns its result as Any. Tasks
 * 0 and 1 ask GradeManager for the rating dialog after a delay. Task 2 refreshes account and login
 * state, then alerts token observers. The other tasks refresh the shortcut or fetch lists and
 * records. Only task 6 reads state.
 */
package app.subscription

import app.account.BillingRepository
import app.account.util.AccountDataMeter
import app.account.util.TokenObserver
import app.host.UnregisterHost
import app.privacy.AppConfig
import app.purchase.ui.SubscriptionListCoroutine
import appglobal.AppGlobals
import services.ServiceRegistry
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.logic.LoginNavigator
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.moudle.OrderRecordModel as RecordModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class GradeCheckTask(
    private val taskId: Int,
    private val state: Int = 0
) {
    suspend fun run(): Any {
        return when (taskId) {
            0 -> {
                delay(200L)
                GradeManager.showGradeDialog()
            }

            1 -> {
                // timeOn counts seconds, so a timeOn of 5 waits 5 * 1000 = 5000 ms.
                delay(GradeManager.reputation.timeOn * 1000)
                GradeManager.showGradeDialog()
            }

            2 -> {
                // The account as the server has it now; revokeSession (logout) here would drop
                // the login at every start and leave the token check below nothing to check.
                (UnregisterHost.instance().delegate as AccountDataMeter).refreshUserInfo()
                val remoteConfig: IRemoteConfig? = AppConfig.manager.getAppConfig().eventBus.remoteConfig
                // A null remote config skips the shortcut refresh.
                if (remoteConfig != null && remoteConfig.isQueryAppConfig) {
                    UninstallMenuDiscount.updateShortcut()
                }
                UnregisterHost.instance().syncLoginState()
                try {
                    delay(3000L)
                    // Make sure the navigator singleton exists before the session is checked.
                    if (LoginNavigator.instance == null) {
                        synchronized(LoginNavigator::class.java) {
                            if (LoginNavigator.instance == null) {
                                LoginNavigator.instance = LoginNavigator()
                            }
                        }
                    }
                    LoginNavigator.instance!!
                    // With no device token, each TokenObserver loaded through ServiceRegistry gets
                    // onTokenMissing. Any exception in this block is printed and swallowed, so the
                    // task still returns.
                    if (AppGlobals.deviceInfo?.token == null) {
                        for (observer in ServiceRegistry.load(TokenObserver::class.java)) {
                            observer.onTokenMissing()
                        }
                    } else Unit
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> UninstallMenuDiscount.updateShortcut()
            // A failing fetch yields an empty list instead of throwing.
            4 -> try {
                UnregisterHost.instance().fetchList()
            } catch (e: Exception) {
                emptyList<Any>()
            }
            // coroutineScope suspends until every child started inside it completes.
            5 -> return coroutineScope { SubscriptionListCoroutine(this).run() }
            // Only a positive state gives true; the default 0 gives false.
            6 -> return state > 0
            7 -> {
                UninstallMenuDiscount.updateShortcut()
            }

            else -> {
                // Any taskId outside 0..7 lands here. A failed lookup or missing data becomes an
                // empty list.
                val model: RecordModel? = BillingRepository.getRecords().getOrNull()
                return model?.data ?: emptyList<Any>()
            }
        }
    }
}
