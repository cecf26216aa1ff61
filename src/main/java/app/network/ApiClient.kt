/*
 * Builds Retrofit clients for the account services and fills in the common request headers.
 * addHeaders reads the locale, AppConfig and AppGlobals.deviceInfo, and adds each header inside
 * its own catch, so one bad value is logged and skipped instead of failing the request.
 * createRetrofit builds a new OkHttp client on every call, with 60-second timeouts, the encryption
 * and logging interceptors, no proxy, a lenient Gson converter and an RxJava3 adapter.
 * uploadService and getRegisterApi each cache one service instance under the object's lock, while
 * getClient builds a new Retrofit every time.
 */
package app.network

import android.os.Build
import app.privacy.ChannelInfo
import app.privacy.AppConfig
import appglobal.AppGlobals
import account.api.AccountApi
import account.api.LocalLoginApi
import account.api.MemberApi
import account.api.RegisterApi
import account.api.SendCodeApi
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.netV2.StringDataType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Reads the FORMAT locale, so a zh/CN locale gives "zh-CN"; a locale with no country gives a
     * value ending in a dash, such as "en-".
     */
    val languageProvider: () -> String = {
        val tt = Locale.getDefault(Locale.Category.FORMAT)
        val lang = tt.language
        val country = tt.country
        "$lang-$country"
    }
    val requestCache = HashMap<Any, Any>()
    internal var apiService: RegisterApi? = null
    internal var api: AccountApi? = null
    internal var uploadService: MemberApi? = null
    internal var downloadService: SendCodeApi? = null
    internal var apiConfig: LocalLoginApi? = null
    internal var appInfoApi: app.update.AppVersionService? = null
    /**
     * Lenient parsing accepts loosely formed JSON, and StringDataModel values go through
     * StringDataType instead of default reflection.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(StringDataModel::class.java, StringDataType())
        .create()
    /**
     * The logger is only built when the first header error occurs, and it joins tag and message
     * with a space under the "ApiClient" tag.
     */
    private val lazyLogger = lazy {
        object { fun e(tag: String, msg: String) = android.util.Log.e("ApiClient", "$tag $msg") }
    }

    fun addHeaders(builder: Request.Builder) {
        try {
            builder.addHeader("language", languageProvider.invoke())
            builder.addHeader("Content-Type", "application/json")

            builder.addHeader("appId", AppConfig.manager.getAppConfig().appId)
            builder.addHeader("clientId", AppConfig.manager.getAppConfig().uuid)

            builder.addHeader("osVersion", Build.VERSION.SDK_INT.toString())
            builder.addHeader("system", "android")

            // When deviceInfo is null, the token, clientModel and aaid headers are all left out.
            val currentToken = AppGlobals.deviceInfo?.token
            if (currentToken != null) {
                builder.addHeader("token", currentToken)
            }

            val deviceModel = AppGlobals.deviceInfo?.deviceModel

            if (deviceModel != null) {
                // OkHttp's addHeader throws for characters it does not allow, such as non-ASCII
                // text in a device model, so this catch keeps the later headers.
                try {
                    builder.addHeader("clientModel", deviceModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    lazyLogger.value.e(
                        "addHeader-err",
                        "dm:" + deviceModel + "  err:" + e.message
                    )
                }
            }

            val oaid = AppGlobals.deviceInfo?.oaid
            if (oaid != null) {
                try {
                    builder.addHeader("aaid", oaid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    lazyLogger.value.e("addHeader-err", "aaid:" + oaid + "  err:" + e.message)
                }
            }
            // A failed cast of storage.f is caught here, so only the channel header is dropped and
            // the headers already added stay on the builder.
            try {
                // Umeng builds and the configured channels are reported as "qq"
                val channel = (AppConfig.manager.getAppConfig().storage.f as ChannelInfo).channel
                val channelName = when {

                    channel == "umeng" -> "qq"

                    AppConfig.manager.getAppConfig().qqChannels.contains(channel) -> "qq"

                    else -> {
                        val channelInfo = AppConfig.manager.getAppConfig().storage.f as ChannelInfo
                        channelInfo.channel ?: "unknown"
                    }
                }

                builder.addHeader("channel", channelName)
            } catch (e: Exception) {
                e.printStackTrace()
                lazyLogger.value.e("addHeader-err", "channel err:" + e.message)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            lazyLogger.value.e("addHeader-err", "err:" + e.message)
        }
    }

    /**
     * Locking on the object keeps two threads from each creating an instance; the first call
     * builds it, and later calls return the same one.
     */
    @Synchronized
    internal fun uploadService(): MemberApi {
        if (uploadService == null) {
            uploadService = createRetrofit().create(MemberApi::class.java)
        }
        return uploadService!!
    }


    /**
     * 创建Retrofit客户端
     */
    fun createRetrofit(): Retrofit {

        // Each call gets its own client and connection pool, because nothing is shared between
        // calls.
        val builder = OkHttpClient().newBuilder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }

        val paramEncryptionInterceptor = ParamEncryptionInterceptor(0)

        builder.addInterceptor(paramEncryptionInterceptor)

        // A changed proxy drops the builder's cached route data
        val proxy = Proxy.NO_PROXY
        builder.proxy(proxy)
        AppConfig.manager.getAppConfig()
        val loggingInterceptor = HttpLoggingInterceptor()
        // Logging is added after encryption, so it sees requests after the encryption interceptor
        // has changed them. Its default level is NONE, so it logs nothing unless a level is set.
        builder.addInterceptor(loggingInterceptor)

        val retrofit = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/", so the value returned here
        // must meet that.
        retrofit.baseUrl(ServerAddress.of("https://inapp.v3.zh.service.example"))
        retrofit.client(builder.build())
        retrofit.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                gson
            )
        )

        return retrofit.build()
    }

    internal var sendCodeApi: SendCodeApi? = null

    /** The service the code-login and registration repositories share; created once. */
    @Synchronized
    internal fun getRegisterApi(): RegisterApi {
        // Uses the same lazy, locked caching as uploadService.
        if (apiService == null) apiService = createRetrofit().create(RegisterApi::class.java)
        return apiService!!
    }

    /**
     * Not cached: every call builds a new Retrofit and a new OkHttp client.
     */
    fun getClient(): Retrofit = createRetrofit()
}
