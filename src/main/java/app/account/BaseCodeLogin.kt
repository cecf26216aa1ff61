/*
 * Sends a phone-code registration with a password through RegisterApi.register, then hands the
 * request and keepLogin to the inherited sendRequest.
 */
package app.account

import account.api.RegisterApi
import app.network.ApiClient
import com.ralbenex.accountservices.moudle.BaseModel

object BaseCodeLogin : CommonUtils() {

    private val api: RegisterApi = ApiClient.getRegisterApi()

    suspend fun loginByBaseCode(phone: String?, code: String?,  area: String?, password: String?, keepLogin: Boolean): Result<BaseModel> {
        // Arguments are positional: only type, code, area, phone and password are set, and every
        // other slot stays null.
        val request = api.register("mobile_code", code, area, phone, null, password, null, null, null, null, null, null, null, null)
        return sendRequest(request, keepLogin)
    }
}
