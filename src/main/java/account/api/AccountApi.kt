/*
 * Declares the account and passport HTTP endpoints as a Retrofit interface. Each method maps to
 * one path, sends its arguments as form fields or sends none, and returns an RxJava Observable of
 * the parsed response model. Callers choose the flow with a type string and leave unused fields
 * null, and Retrofit leaves null fields out of the form body.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.LoginModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Only this module can use the interface, and no request is sent until the returned Observable is
 * subscribed.
 */
internal interface AccountApi {

    /**
     * modifyLocalAccount and resetPassword post the same five identity fields; resetPassword also
     * posts password.
     */
    @FormUrlEncoded
    @POST("/api/passport/modifyLocal")
    fun modifyLocalAccount(
        @Field("type") type: String?,
        @Field("code") code: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?
    ): Observable<BaseModel?>?

    @FormUrlEncoded
    @POST("/api/passport/resetPwd")
    fun resetPassword(
        @Field("type") type: String?,
        @Field("code") code: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Observable<BaseModel?>?

    @POST("/api/passport/deregister")
    fun deregister(): Observable<BaseModel?>?

    @FormUrlEncoded
    @POST("/api/passport/bind")
    fun bind(
        @Field("type") type: String?,
        @Field("code") code: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("mobileToken") passToken: String?,
        @Field("email") email: String?,
        @Field("openId") openId: String?,
        @Field("unionId") unionId: String?,
        @Field("accessToken") accessToken: String?,
        @Field("thirdCode") thirdCode: String?,
        @Field("userAvatar") userAvatar: String?,
        @Field("userName") userName: String?
    ): Observable<BaseModel?>?

    fun bindWithDefaults(
        type: String?, code: String? = null, // 验证码
        mobileCode: String? = null,
        mobile: String? = null, // 手机号
        mobileToken: String? = null,
    ):Observable<BaseModel?>?{
        // The five arguments fill bind's first five positions, so mobileToken goes in as passToken
        // and is posted as the mobileToken field. The seven nulls fill email, openId, unionId,
        // accessToken, thirdCode, userAvatar and userName, so those fields are left out of the
        // form.
        return bind(
            type, code, mobileCode, mobile, mobileToken, null,
            null, null, null, null, null, null
        )
    }

    /**
     * Code login ("mobile_code") and the carrier's one-click login ("mobile_quick", its token as
     * mobileToken): registerAndLogin, which answers the session's token.
     */
    @FormUrlEncoded
    @POST("/api/passport/registerAndLogin")
    fun accountLoginWithTicket(
        @Field("type") type: String?,
        @Field("code") code: String? = null,
        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("mobileToken") oneToken: String? = null
    ): Observable<LoginModel?>?

    @POST("/api/passport/authInfo")
    fun getAuthInfo(): Observable<BindModel?>?

    @GET("/api/vipUser/userInfo")
    fun getUserInfo(): Observable<UserInfoModel?>?

    @GET("/api/vipUser/status")
    fun getMemberStatus():Observable<MemberModel?>?
}
