/*
 * Fetches app info from the version-check service and, on failure, returns a CheckAppInfoModel
 * carrying an error code and a localized message instead of throwing. The service is created
 * lazily under a lock and cached in ApiClient, so later calls share it. Only coroutine
 * cancellation is rethrown.
 */
package app.network.appinfo

import app.update.AppVersionService as AppInfoApi
import auth.SessionExpiry
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.google.gson.JsonParseException
import app.privacy.AppConfig
import exception.ApiException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import app.network.ApiClient
import org.json.JSONException
import kotlinx.coroutines.rx3.awaitFirstOrNull
import retrofit2.HttpException as p
import com.soldadex.chess.R

object AppInfoFetcher {
    /**
     * Reports "class.method" of the stack frame at fixed depth 5; with five or fewer frames it
     * uses the outermost frame instead. An empty trace makes last() throw, which is caught and
     * gives "Unknown".
     */
    fun getCallerName(): String {
        return try {
            val stackTrace = Thread.currentThread().stackTrace
            if (stackTrace.size > 5) {
                "${stackTrace[5].className}.${stackTrace[5].methodName}"
            } else {
                stackTrace.last().className + "." + stackTrace.last().methodName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }
    }

    suspend fun fetchAppInfo(appId: String): CheckAppInfoModel? {
        // the service is created once and cached
        val api: AppInfoApi = synchronized(ApiClient::class.java) {
            if (ApiClient.appInfoApi == null) {
                ApiClient.appInfoApi = ApiClient.createRetrofit().create(AppInfoApi::class.java)
            }
            ApiClient.appInfoApi!!
        }
        val observable = api.checkVersion(appId)
        var callerName = "Unknown"
        try {
            // The caller name is taken here, before the await suspends, and is used only in the
            // error log.
            callerName = getCallerName()
        } catch (e: Exception) {
            // keep the default name
        }
        return try {
            // Gives null when the observable completes without emitting.
            observable.awaitFirstOrNull()
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop instead of turning the cancellation
            // into an error model.
            throw e
        } catch (e: Exception) {
            val context = AppConfig.manager.getAppConfig().eventBus.config.application!!
            val errorMsg: String
            val errorCode: Int
            // Only ApiException keeps its own code; every other case uses -1 with a matching
            // string. For example, UnknownHostException yields network_error_connect and -1.
            when {
                e is ApiException -> {
                    errorCode = e.code
                    errorMsg = e.msg.toString()
                }
                e is ConnectException || e is UnknownHostException -> {
                    errorMsg = context.getResources().getString(R.string.network_error_connect)
                    errorCode = -1
                }
                // This also catches SocketTimeoutException, which is a subclass.
                e is InterruptedIOException -> {
                    errorMsg = context.getResources().getString(R.string.network_error_timeout)
                    errorCode = -1
                }
                e is JsonParseException || e is JSONException || e is ParseException -> {
                    e.printStackTrace()
                    errorMsg = context.getResources().getString(R.string.network_error_parse)
                    errorCode = -1
                }
                // This is Retrofit's HttpException, raised for non-2xx responses.
                e is p -> {
                    errorMsg = context.getResources().getString(R.string.network_error_http)
                    errorCode = -1
                }
                else -> {
                    errorMsg = context.getResources().getString(R.string.network_error_unknown)
                    errorCode = -1
                }
            }

            android.util.Log.e("resulterr", " " + e.toString() + "=>" + callerName)
            if (coroutineContext.isActive) {
                // intentionally empty
            }
            // Since every other branch sets -1, only an ApiException with code 1001 or 1002
            // reaches the session expiry notice.
            if (errorCode == 1001 || errorCode == 1002) {
                SessionExpiry.notifyExpired()
            }
            e.printStackTrace()
            // newInstance needs a public no-argument constructor; code and msg are set only when
            // the model is a BaseModel.
            val result = CheckAppInfoModel::class.java.newInstance()
            if (result is BaseModel) {
                result.code = errorCode
                result.msg = errorMsg
            }
            result
        }
    }
}
