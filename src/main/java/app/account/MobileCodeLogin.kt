/*
 * Builds register-and-login requests through RegisterApi.registerAndLogin, from either a phone
 * code or a third-party account, and returns the inherited sendRequest's Result<LoginModel> for
 * each.
 */
package app.account

import account.api.RegisterApi
import app.network.ApiClient
import com.ralbenex.accountservices.moudle.LoginModel

object MobileCodeLogin  : CommonUtils() {

    private val api: RegisterApi = ApiClient.getRegisterApi()

    suspend fun loginByMobileCode(phone: String?, code: String?, area: String?, keepLogin: Boolean): Result<LoginModel> {
        // Only type, code, area and phone are set, and every other positional slot is null.
        val request = api.registerAndLogin("mobile_code", code, area, phone, null, null, null, null, null, null, null, null, null, null)
        return sendRequest(request, keepLogin)
    }

    /** Register-and-login with a vendor account (type "huawei", "xiaomi", "qq", "wechat"). */
    suspend fun loginByThirdPart(type: String, openId: String, unionId: String?, accessToken: String, userName: String?, userAvatar: String?, keepLogin: Boolean): Result<LoginModel> {
        // openId, unionId and accessToken fill the eighth to tenth slots, and userAvatar comes
        // before userName.
        val request = api.registerAndLogin(type, null, null, null, null, null, null, openId, unionId, accessToken, null, null, userAvatar, userName)
        return sendRequest(request, keepLogin)
    }
}
