package app.network

import android.os.Build
import app.common.CollectionUtils
import app.converter.GsonConverter
import app.log.AppLogger
import app.net.NetInterceptor
import app.network2.HttpRequestBuilder
import app.privacy.AppConfig
import app.purchase.RetrofitBuilder
import account.api.AccountApi
import account.api.LocalLoginApi
import account.api.MemberApi
import account.api.RegisterApi
import account.api.SendCodeApi
import com.ralbenex.accountservices.logic.HttpConnection
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.netV2.ServerV2API.StringDataType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import pb.s0_2
import va.h0_2
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Builds a tag such as "en-US" from the format locale; a locale with no country gives "en-".
     */
    val languageProvider: () -> String = {
        val tt = Locale.getDefault(Locale.Category.FORMAT)
        val lang = tt.language
        val country = tt.country
        "$lang-$country"
    }
    val requestCache = HashMap<Any, Any>()
    var apiService: RegisterApi? = null
    var api: AccountApi? = null
    var uploadService: MemberApi? = null
    var downloadService: SendCodeApi? = null
    var apiConfig: LocalLoginApi? = null
    val gson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(StringDataModel::class.java, StringDataType())
        .create()
    /**
     * Lazy, so the logger is only built once an error is first reported.
     */
    val lazyLogger = lazy {
        AppLogger(
            "ApiClient", { false }, { true }, { true }, null
        )
    }

    fun addHeaders(builder: HttpRequestBuilder) {
        // Inner try blocks let one bad header be skipped while the rest are still added; this
        // outer catch means header trouble never reaches the caller, though a failure here stops
        // the headers after it.
        try {
            builder.addHeader("language", languageProvider.invoke())
            builder.addHeader("Content-Type", "application/json")

            builder.addHeader("appId", AppConfig.getInstance().appId)
            builder.addHeader("clientId", AppConfig.getInstance().uuid)

            // Sends the numeric API level, e.g. "34", not the release name.
            builder.addHeader("osVersion", Build.VERSION.SDK_INT.toString())
            builder.addHeader("system", "android")

            // Requests made before account data holds a token are sent without the token header.
            val currentToken = CollectionUtils.accountData?.getToken()
            if (currentToken != null) {
                builder.addHeader("token", currentToken)
            }

            val deviceModel = CollectionUtils.accountData?.getDeviceModel()

            if (deviceModel != null) {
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

            val oaid = CollectionUtils.accountData?.getOaid()
            if (oaid != null) {
                try {
                    builder.addHeader("aaid", oaid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    lazyLogger.value.e("addHeader-err", "aaid:" + oaid + "  err:" + e.message)
                }
            }
            try {
                // Umeng builds and the configured channels are reported as "qq"
                val channel = AppConfig.getInstance().channelState.value.channel
                // A null channel that is not in the configured list is sent as "unknown".
                val channelName = when {

                    channel == "umeng" -> "qq"

                    AppConfig.getInstance().channelConfig.qqChannels.contains(channel) -> "qq"

                    else -> {
                        val channelInfo = AppConfig.getInstance().channelState.value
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

    @Synchronized
    fun uploadService(): MemberApi {
        if (uploadService == null) {
            // createRetrofit builds a new client on every call, so this field is what keeps one
            // shared service.
            uploadService = createRetrofit().b(MemberApi::class.java)
        }
        // The not-null assertion holds because this method is synchronized and assigns the field
        // just above when it is null, so every call after the first returns the same instance.
        return uploadService!!
    }


    /**
     * 创建Retrofit客户端
     */
    fun createRetrofit(): s0_2 {

        val builder = h0_2().a().apply {
            // All three 60-second limits are set to the same value.
            b(60, TimeUnit.SECONDS)
            c(60, TimeUnit.SECONDS)
            a(60, TimeUnit.SECONDS)
            k = HttpConnection()
        }

        val paramEncryptionInterceptor = ParamEncryptionInterceptor(0)

        builder.c_3.add(paramEncryptionInterceptor)

        // A changed proxy drops the builder's cached route data
        val proxy = Proxy.NO_PROXY
        if (proxy != builder.m) {
            builder.C = null
        }
        builder.m = proxy
        AppConfig.getInstance()
        val loggingInterceptor = ResponseInterceptor(0)
        builder.c_3.add(loggingInterceptor)

        val retrofit = RetrofitBuilder(10)
        retrofit.setBaseUrl("https://inapp.v3.zh.service.example")
        retrofit.client = h0_2(builder)
        retrofit.callAdapterFactories.add(NetInterceptor(2))
        retrofit.callAdapterFactories.add(NetInterceptor(0))
        retrofit.converterFactories.add(
            GsonConverter(
                gson, 0
            )
        )

        return retrofit.build()
    }
}
