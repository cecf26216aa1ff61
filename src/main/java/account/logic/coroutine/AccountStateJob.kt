package account.logic.coroutine

import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.ResultModel
import util.CollectionUtils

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
 * Notifies only when ifSuccess is true; the model is returned either way.
 */
suspend fun AccountViewModel.accountStateJob5(): ResultModel =
    userSession.checkLoginStatus().apply {
        if (ifSuccess) CollectionUtils.notifySuccess()
    }
