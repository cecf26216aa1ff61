/*
 * Three extension jobs run login-style calls on the view model's session, and AccountModelJob
 * wraps one of them as a no-argument suspend lambda chosen by kind. Kind 0 calls loginByPassword
 * and kind 1 calls loginByCode, both on the session's target. Any other kind fetches the user
 * model and passes it through ResultMapper.
 */
package account.logic.coroutine

import kotlin.coroutines.Continuation
import app.result.ResultMapper
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel

suspend fun AccountViewModel.accountModelJob0(key: String, value: String, channelCode: String) =
    userSession.target
        .loginByPassword(key, value, channelCode)

suspend fun AccountViewModel.accountModelJob1(key: String, value: String, channelCode: String) =
    userSession.target
        .loginByCode(key, value, channelCode)

/**
 * Unlike the other two jobs, this one calls the session itself rather than its target, and it
 * converts the raw model before returning it.
 */
suspend fun AccountViewModel.accountModelJob2(key: String, value: String, channelCode: String) =
    ResultMapper.toResultModel(userSession.fetchUserModel(key, value, channelCode))

/** The job as callers build it for launchRequest: (vm, key, value, channelCode, null, kind). */
class AccountModelJob(
    private val vm: AccountViewModel, private val key: String?, private val value: String?,
    private val channelCode: String, completion: Continuation<Any?>?, private val kind: Int
) : suspend () -> Any? {
    // A null key or value is sent as an empty string.
    override suspend fun invoke(): Any? = when (kind) {
        0 -> vm.accountModelJob0(key.orEmpty(), value.orEmpty(), channelCode)
        1 -> vm.accountModelJob1(key.orEmpty(), value.orEmpty(), channelCode)
        else -> vm.accountModelJob2(key.orEmpty(), value.orEmpty(), channelCode)
    }
}
