package com.ralbenex.accountservices.logic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The update's download driver (ApkDownloader's progressListener; DownloadContinuation names its
 * request). request is MiscHelpers.requestFlow (MiscHelpers stays out of the build, README) on the
 * real okhttp and retrofit: the file at [url] streamed through AppInfoApi into ApkDownloader, whose
 * states it emits; a request that fails (no file, no server) is a FailedState.
 */
class DownloadController {
    suspend fun request(url: String?): Flow<DownloadState>? {
        val baseUrl = Regex("^(https?:\\/\\/[^\\/]+\\/)").find(url ?: return null)?.value ?: return null
        val path = url.replace(baseUrl, "")
        val client = OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).build()
        val api = Retrofit.Builder().client(client).baseUrl(baseUrl).build().create(AppInfoApi::class.java)
        return flow {
            val body = try {
                api.fetchAppInfo(path)
            } catch (e: Exception) {
                emit(FailedState(e))
                return@flow
            }
            emitAll(ApkDownloader(body, this@DownloadController).download())
        }.flowOn(Dispatchers.IO)
    }
}
