package account.logic.coroutine

import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.ResultModel
import appglobal.AppGlobals
import kotlin.coroutines.Continuation

/**
 * Each bind job stores in lastRequestCode the same code it passes to bindThirdPart, before the
 * call, so accountResultJob1 later reads it.
 */
internal suspend fun AccountViewModel.accountStateJob0(): Any? {
    lastRequestCode = 0
    return userSession.bindThirdPart(0)
}
internal suspend fun AccountViewModel.accountStateJob1(): Any? {
    lastRequestCode = 2
    return userSession.bindThirdPart(2)
}
internal suspend fun AccountViewModel.accountStateJob2(): Any? {
    lastRequestCode = 3
    return userSession.bindThirdPart(3)
}
internal suspend fun AccountViewModel.accountStateJob3(): Any? {
    lastRequestCode = 1
    return userSession.bindThirdPart(1)
}
suspend fun AccountViewModel.accountStateJob4() = userSession.queryLoginState()
/**
 * Clears the account kept on this device only when ifSuccess is true; the model is returned either way.
 */
suspend fun AccountViewModel.accountStateJob5(): ResultModel =
    userSession.checkLoginStatus().apply {
        if (ifSuccess) AppGlobals.deviceInfo?.clearAllData()
    }

/**
 * The job as callers build it for launchRequest: (vm, null, kind). Kinds 0-3 bind a vendor
 * account (0 QQ, 1 Huawei, 2 Xiaomi, 3 WeChat), 4 reads the login state, 5 cancels the account.
 */
class AccountStateJob(private val vm: AccountViewModel, completion: Continuation<Any?>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> vm.accountStateJob0()
        1 -> vm.accountStateJob1()
        2 -> vm.accountStateJob2()
        3 -> vm.accountStateJob3()
        4 -> vm.accountStateJob4()
        else -> vm.accountStateJob5()
    }
}
