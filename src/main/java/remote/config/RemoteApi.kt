/*
 * Declares the three remote endpoints as Retrofit calls that each emit through an RxJava
 * Observable. Every parameter goes into the URL query string, even on the two POST calls, which
 * take no body parameter.
 */
package remote.config

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RemoteApi {

    @POST("/goodReputationGui/findJson")
    fun fetchGoodReputation(
        @Query("appName") appName: String,
        @Query("os") os: String,
    ): Observable<ResponseBody>

    /**
     * Retrofit leaves a null code out of the query string, and RemoteRepository always passes null
     * here.
     */
    @GET("/appConfig/json/findConfigJson")
    fun fetchAppConfig(

        @Query("appName") appName: String,
        @Query("os") os: String,
        @Query("channel") channel: String,
        @Query("region") region: String,
        @Query("code") code: String?,
    ): Observable<AppConfigBean>

    @POST("/subPageConfig/findJson")
    fun fetchSubPageConfig(
        @Query("appName") appName: String,
        @Query("field") field: String,
    ): Observable<RemoteBean>
}
