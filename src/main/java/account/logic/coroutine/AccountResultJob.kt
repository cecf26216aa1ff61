/*
 * Seven extension jobs act on the view model's session, and AccountResultJob picks one by kind
 * after turning a null key or value into an empty string. Jobs 0 and 1 share the view model's
 * lastRequestCode: job 0 resets it to -1 before a phone login, and job 1 reads it to look up an
 * entry in the session target's target. Jobs 2 to 6 each call fetchThirdAccount with a fixed
 * middle argument.
 */
package account.logic.coroutine

import kotlin.coroutines.Continuation
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.ResultModel

internal suspend fun AccountViewModel.accountResultJob0(key: String, value: String): Any? {
    lastRequestCode = -1
    return userSession.loginWithPhone(key, value, null)
}

internal suspend fun AccountViewModel.accountResultJob1(key: String, value: String): Any? {
    // The code is read once into a local, so the index check and the element read both use the
    // same key.
    val requestCode = lastRequestCode
    val result = userSession.target.target
    // an entry already stored for this request code is rejected
    if (result.indexOfKey(requestCode) >= 0 && result[requestCode] != null)
        throw ClassCastException()
    // Reached when nothing non-null is stored under the code, which includes the -1 left by job 0
    // when no entry sits at that key.
    return ResultModel.DEFAULT
}

internal suspend fun AccountViewModel.accountResultJob2(key: String, value: String) =
    userSession.target
        .fetchThirdAccount(key, 2, value)


internal suspend fun AccountViewModel.accountResultJob3(key: String, value: String) =
    userSession.target
        .fetchThirdAccount(key, 6, value)


internal suspend fun AccountViewModel.accountResultJob4(key: String, value: String) =
    userSession.target
        .fetchThirdAccount(key, 5, value)

internal suspend fun AccountViewModel.accountResultJob5(key: String, value: String) =
    userSession.target
        .fetchThirdAccount(key, 3, value)


internal suspend fun AccountViewModel.accountResultJob6(key: String, value: String) =
    userSession.target
        .fetchThirdAccount(key, 4, value)

/** The job as callers build it for launchRequest: (vm, key, value, null, kind). */
class AccountResultJob(
    private val vm: AccountViewModel, private val key: String?, private val value: String?,
    completion: Continuation<Any?>?, private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val key = key.orEmpty()
        val value = value.orEmpty()
        // The middle arguments do not follow kind order: kinds 2 to 6 pass 2, 6, 5, 3 and 4. Any
        // kind outside 0 to 5, such as 9 or -1, falls to job 6 and passes 4.
        return when (kind) {
            0 -> vm.accountResultJob0(key, value)
            1 -> vm.accountResultJob1(key, value)
            2 -> vm.accountResultJob2(key, value)
            3 -> vm.accountResultJob3(key, value)
            4 -> vm.accountResultJob4(key, value)
            5 -> vm.accountResultJob5(key, value)
            else -> vm.accountResultJob6(key, value)
        }
    }
}
