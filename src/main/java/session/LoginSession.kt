package session

import app.account.MobileCodeLogin
import app.account.UserRepository
import app.account.util.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import standin.signin.VendorSignIn
import kotlin.coroutines.resume

/**
 * AccountViewModel's userSession: the account store it works on ([target]), its pending sign-in
 * callbacks ([value]), and the calls the account jobs make on it.
 */
class LoginSession(val target: AccountDataMeter) {
    val value = SessionHolder(target.target)

    suspend fun loginWithPhone(phone: String, code: String, area: String?) = target.loginByCode(phone, code, area)

    /** Register-and-login by code: the server's answer, its token kept on success. */
    suspend fun fetchUserModel(phone: String, code: String, area: String): BaseModel? {
        val result = MobileCodeLogin.loginByMobileCode(phone, code, area, true)
        result.getOrNull()?.data?.let {
            target.setToken(it.token)
            target.setUserName(it.userName)
            target.setUserNO(it.userNo)
        }
        return result.getOrNull()
    }

    /** After a login: the account's name and number as the server has them now. */
    suspend fun syncLoginState() {
        UserRepository.getUserInfo().getOrNull()?.data?.let {
            target.setUserName(it.userName)
            target.setUserNO(it.userNo)
        }
    }

    /**
     * Binds the vendor account of [code] (0 QQ, 1 WeChat, 2 Huawei, 3 Xiaomi, the login types'
     * order): its sign-in first, then the bind on the server.
     */
    suspend fun bindThirdPart(code: Int): ResultModel {
        val vendor = listOf("qq", "wechat", "huawei", "xiaomi")[code]
        val account = suspendCancellableCoroutine { c -> VendorSignIn.signIn(Utils.getApp(), vendor) { c.resume(it) } }
        return target.bindThirdPart(vendor, account.openId, account.unionId, account.accessToken)
    }

    suspend fun queryLoginState() = target.refreshUserInfo()

    /** Account cancellation: the server's answer. */
    suspend fun checkLoginStatus() = target.deregister()
}
