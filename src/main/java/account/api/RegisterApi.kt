/*
 * Declares two registration endpoints that post the same fourteen form fields in the same order.
 * register answers a BaseModel and registerAndLogin answers a LoginModel. The type field selects
 * which of the mobile, email, password, token, openId, unionId, qrUuid and profile fields matter,
 * and null arguments are left out.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * registerAndLogin shares its path with AccountApi.accountLoginWithTicket, which posts only type,
 * code, mobileCode, mobile and mobileToken.
 */
internal interface RegisterApi {
    /**
     * The server sees the annotation names: passToken is posted as mobileToken, and useAvatar as
     * userAvatar.
     */
    @FormUrlEncoded
    @POST("/api/passport/register")
    fun register(
        @Field("type") type: String?,
        @Field("code") code: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("mobileToken") passToken: String?,
        @Field("openId") openId: String?,
        @Field("unionId") unionId: String?,
        @Field("accessToken") accessToken: String?,
        @Field("thirdCode") thirdCode: String?,
        @Field("qrUuid") qrUuid: String?,
        @Field("userAvatar") useAvatar: String?,
        @Field("userName") userName: String?
    ): Observable<BaseModel?>?

    @FormUrlEncoded
    @POST("/api/passport/registerAndLogin")
    fun registerAndLogin(
        @Field("type") type: String?,
        @Field("code") code: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("mobileToken") passToken: String?,
        @Field("openId") openId: String?,
        @Field("unionId") unionId: String?,
        @Field("accessToken") accessToken: String?,
        @Field("thirdCode") thirdCode: String?,
        @Field("qrUuid") qrUuid: String?,
        @Field("userAvatar") useAvatar: String?,
        @Field("userName") userName: String?
    ): Observable<LoginModel?>?
}
