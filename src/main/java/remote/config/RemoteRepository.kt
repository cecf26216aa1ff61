/*
 * Acts as the HTTP cookie jar and wraps RemoteApi calls as suspend functions. Cookies live in
 * ApiProvider.cookieStore, keyed by host. Each fetch awaits the first emission and turns any
 * failure into null.
 */
package remote.config

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import kotlinx.coroutines.rx3.awaitFirst
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.ResponseBody

object RemoteRepository: CookieJar {

    /**
     * A new list replaces the host's previous one, so loadForRequest returns exactly the last list
     * saved for that host, or an empty list if none was saved.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        ApiProvider.cookieStore[url.host] = cookies
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return ApiProvider.cookieStore[url.host] ?: arrayListOf()
    }


    /**
     * appConfig/json/findConfigJson 获取配置信息
     */
    suspend fun fetchAppConfigSuspend(
        appName: String,
        region: String,
        channel: String,
    ): AppConfigBean? {
        val call = ApiProvider
            .getService()
            .fetchAppConfig(
                appName,
                "android",
                channel,
                region,
                null,
            )
        // awaitFirst suspends until the Observable emits. An error, or completion without an item,
        // throws and is returned as null.
        return try {
            call.awaitFirst()
        } catch (e: Exception) {
            null
        }

    }

    /**
     * subPageConfig/findJson
     */
    suspend fun fetchSubPageConfigSuspend( appName: String, region: String): RemoteBean? {

        // The region argument is sent as the field query parameter.
        val call = ApiProvider
            .getService()
            .fetchSubPageConfig(
                appName, region
            )
        return try {
            call.awaitFirst()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * goodReputationGui/findJson 获取好评引导信息
     */
    suspend fun fetchGoodReputationSuspend(appName: String): ResponseBody? {

        // The os parameter is fixed to "android", as in fetchAppConfigSuspend.
        val call = ApiProvider
            .getService()
            .fetchGoodReputation(
                appName, "android"
            )
        return try {
            call.awaitFirst()
        } catch (e: Exception) {
            null
        }
    }
}
