package app.account

import account.api.RegisterApi
import app.network.ApiClient
import app.util2.CommonUtils
import com.ralbenex.accountservices.moudle.v2.LoginModel

object MobileCodeLogin  : CommonUtils() {

    private val api: RegisterApi = ApiClient.getRegisterApi()

    /**
     * Only the login type, area, phone and code are sent; every other registerAndLogin field is
     * null.
     */
    suspend fun loginByMobileCode(phone: String?, code: String?, area: String?, keepLogin: Boolean): Result<LoginModel> {
        val request = api.registerAndLogin("mobile_code", area, phone, code, null, null, null, null, null, null, null, null, null, null)
        return sendRequest(request, keepLogin)
    }
}
