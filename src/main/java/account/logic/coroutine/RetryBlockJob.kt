package account.logic.coroutine

import app.account.util.AccountDataMeter
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.retryBlock0(block: Function0<Unit>) {
    AppConfig.reviewManager.clear()
    (userSession.target as AccountDataMeter).revokeSession()
    // The block runs on the main dispatcher only after clear and revokeSession have returned.
    withContext(Dispatchers.Main) { block() }
}

suspend fun AccountViewModel.retryBlock1(block: Function0<Unit>) {
    userSession.syncLoginState()
    UninstallMenuDiscount.refresh()
    // Runs only after syncLoginState and refresh have both returned.
    withContext(Dispatchers.Main) { block() }
}
