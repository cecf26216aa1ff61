/*
 * Declares the local-login endpoint, which posts type, mobile or email identity, a code and a
 * password as form fields and answers with a LoginModel; null arguments are left out.
 */
package account.api

import com.ralbenex.accountservices.moudle.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface LocalLoginApi {
    @FormUrlEncoded
    @POST("/api/passport/localLogin")
    fun localLogin(
        @Field("type") type: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("email") email: String?,
        @Field("code") code: String?,
        @Field("password") password: String?
    ): Observable<LoginModel?>?
}
