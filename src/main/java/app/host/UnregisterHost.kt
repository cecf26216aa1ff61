package app.host

import app.account.BillingRepository
import app.account.util.AccountDataMeter
import appglobal.AppGlobals
import session.LoginSession

/**
 * The account service as GradeCheckTask reaches it: the account kept on this device ([delegate],
 * the AccountDataMeter the application set up) and the session calls made on it.
 */
class UnregisterHost(val delegate: AccountDataMeter) {
    suspend fun syncLoginState() = LoginSession(delegate).syncLoginState()

    /** The account's purchase records, as the server lists them. */
    suspend fun fetchList(): List<Any> = BillingRepository.getRecords().getOrThrow().data ?: emptyList()

    companion object {
        fun instance() = UnregisterHost(AppGlobals.deviceInfo ?: AccountDataMeter())
    }
}
