/*
 * Exposes account operations as suspend functions over the AccountApi service kept in
 * ApiClient.api, which init creates once under a lock on the ApiClient class. Each function builds
 * one request and returns the Result of the inherited sendRequest. Reads of bindings, user info
 * and member status always pass false for showProgress, and bind always passes true. The two login
 * calls return Result<Any?>, so callers get no typed body.
 */
package app.account

import account.api.AccountApi
import app.network.ApiClient
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel

object UserRepository : CommonUtils() {
    private val userService: AccountApi

    init {
        synchronized(ApiClient::class.java) {
            if (ApiClient.api == null) {
                ApiClient.api = ApiClient.createRetrofit().create(AccountApi::class.java)
            }
            // The lock is the one BillingRepository and LoginRepository use, so all three
            // serialize their first-time creation.
            userService = ApiClient.api!!
        }
    }

    suspend fun sendVerificationCode(
        ticket: String,
        state: String,
        phoneNumber: String,
        regionCode: String,
        showProgress: Boolean
    ): Result<BaseModel> {
        // Calls resetPassword with type "mobile_code", and a null slot sits between phoneNumber
        // and regionCode.
        val req = userService.resetPassword("mobile_code", ticket, state, phoneNumber, null, regionCode)
        return sendRequest(req, showProgress)
    }

    /**
     * The request receives password first, then mobileCode, then mobile, which is not the order
     * the parameters are declared in.
     */
    suspend fun loginByMobileCode(
        mobileCode: String,
        mobile: String?,
        password: String,
        showProgress: Boolean
    ): Result<Any?> {
        // Remaining request fields keep their default values
        val req = userService.accountLoginWithTicket("mobile_code", password, mobileCode, mobile)
        return sendRequest(req, showProgress)
    }

    /**
     * 通过oneToken进行登录授权
     */
    suspend fun quickLogin(oneTokenValue: String, showProgress: Boolean): Result<Any?> {
        // Only the type "mobile_quick" and the named oneToken are set.
        val req = userService.accountLoginWithTicket("mobile_quick", oneToken = oneTokenValue)
        return sendRequest(req, showProgress)
    }

    /**
     * 移除账户
     */
    suspend fun getAccountState(showProgress: Boolean): Result<BaseModel> {
        // Sends deregister with no arguments.
        val request = userService.deregister()
        return sendRequest(request, showProgress)
    }

    /**
     * 获取绑定信息
     */
    suspend fun getBindings(): Result<BindModel> {
        val request = userService.getAuthInfo()
        return sendRequest(request, false)
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): Result<UserInfoModel> {
        val request = userService.getUserInfo()
        return sendRequest(request, false)
    }

    /*
     * 获取app会员信息
     */
    suspend fun getMemberInfo(): Result<MemberModel> {
        val request = userService.getMemberStatus()
        return sendRequest(request, false)
    }

    //修改手机号
    suspend fun sendMobileCode(
        ticket: String,
        state: String,
        newMobile: String,
        showProgress: Boolean
    ): Result<BaseModel> {
        // Sends newMobile to modifyLocalAccount with type "mobile_code" and a null as the last
        // argument.
        val req = userService.modifyLocalAccount("mobile_code", ticket, state, newMobile, null)
        return sendRequest(req, showProgress)
    }

    /** Binds a phone (type "mobile_code", its code) or a vendor account (its type, openId, unionId, accessToken) to the logged-in account. */
    suspend fun bind(type: String, code: String?, area: String?, mobile: String?, openId: String?, unionId: String?, accessToken: String?): Result<BaseModel> =
        sendRequest(userService.bind(type, code, area, mobile, null, null, openId, unionId, accessToken, null, null, null), true)
}
