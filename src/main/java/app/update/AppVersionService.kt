/*
 * Declares a Retrofit GET call to /system/checkVersion that sends the channel as a query parameter
 * and emits the parsed CheckAppInfoModel.
 */
package app.update

import com.ralbenex.accountservices.moudle.CheckAppInfoModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionService {

    /**
     * 描述：APP 版本更新
     */
    @GET("/system/checkVersion")
    fun checkVersion(@Query("channel") channel: String): Observable<CheckAppInfoModel>
}
