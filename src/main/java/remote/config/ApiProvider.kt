/*
 * Builds one shared Retrofit client for the remote config endpoints and hands out a single
 * RemoteApi proxy. The HTTP client stores and sends cookies through RemoteRepository, which keeps
 * them in the cookieStore map declared here.
 */
package remote.config

import okhttp3.Cookie
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiProvider {

    val lazyService = lazy {
        val cookieJar = RemoteRepository
        val baseUrl = app.network.ServerAddress.of("https://api.example/")

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .cookieJar(cookieJar)
                .build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmField
    var service: RemoteApi? = null

    /**
     * Synchronized so that concurrent first calls create only one proxy. After that, calls return
     * the stored service while it stays non-null, without asking Retrofit again.
     */
    @Synchronized
    fun getService(): RemoteApi {
        if (service == null) {
            service = lazyService.value.create(RemoteApi::class.java)
        }
        return service!!
    }

    val cookieStore = hashMapOf<String, List<Cookie>>()
}
