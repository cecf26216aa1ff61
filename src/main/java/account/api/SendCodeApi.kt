/*
 * Declares the endpoint that asks the server to send a code to an email address or a mobile
 * number, and answers a BaseModel.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface SendCodeApi {
    /**
     * sendType is a non-null Int, so it is always in the form; null string arguments are left out.
     */
    @FormUrlEncoded
    @POST("/api/passport/sendCode")
    fun sendCode(
        @Field("type") type: String?,
        @Field("email") email: String?,
        @Field("mobileCode") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("sendType") sendType: Int
    ): Observable<BaseModel?>?
}
