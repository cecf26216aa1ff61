/*
 * Performs a mobile login by sending a localLogin request of type "mobile" through the
 * LocalLoginApi kept in ApiClient.apiConfig, which is created once under the ApiClient class lock.
 */
package app.account

import account.api.LocalLoginApi
import app.network.ApiClient
import com.ralbenex.accountservices.moudle.LoginModel

object LoginRepository : CommonUtils() {
    private val loginService: LocalLoginApi

    init {
        synchronized(ApiClient::class.java) {
            if (ApiClient.apiConfig == null) {
                ApiClient.apiConfig = ApiClient.createRetrofit().create(LocalLoginApi::class.java)
            }
            loginService = ApiClient.apiConfig!!
        }
    }

    suspend fun loginWithMobile(
        phoneNumber: String,
        code: String,
        verifyToken: String,
        showProgress: Boolean
    ): Result<LoginModel> {
        // The arguments are positional: the code comes before phoneNumber, and two nulls come
        // before verifyToken.
        val fetchData =
            loginService.localLogin("mobile", code, phoneNumber, null, null, verifyToken)
        return sendRequest(fetchData, showProgress)
    }
}
