/*
 * Retrofit endpoint that uses its argument as the request URL and streams the body instead of
 * buffering it.
 */
package com.ralbenex.accountservices.logic

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AppInfoApi {
    @GET
    @Streaming
    suspend fun fetchAppInfo(@Url channel: String): ResponseBody
}
