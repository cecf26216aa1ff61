/*
 * Supplies one of many values on demand: t is a Function0 whose field a picks a branch in invoke,
 * so one class can stand in for many parameterless factories. Each call runs its branch again.
 * Branches 14, 18, 19 and 26 build new objects on every call, while others read values from the
 * named holders. Codes 0 to 28 have their own branches, and any other code falls to
 * FallbackValue.value.
 */
package androidx.window.embedding

import android.os.StatFs

import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock
import androidx.window.layout.WindowInfoTracker

import account.AccountService

import adapter.AdapterFactory

import api.ApiBuilder

import cache.SizedDiskCache

import com.ralbenex.accountservices.logic.quick.PrivacyDialog
import com.blankj.utilcode.util.l
import com.google.accompanist.drawablepainter.DrawablePainterKt
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import com.soldadex.chess.BaseApp

import common.NoResult

import compose.CompositionLocals
import compose.LocalDefaults
import compose.LocalFallbacks

import converter.ConverterFactory

import cookie.AppCookieJar

import data.Repository

import defaults.FallbackValue
import defaults.InitialValue

import http.HttpClient

import java.net.Proxy
import java.util.concurrent.TimeUnit

import json.JsonConverterFactory

import net.HttpCallFactory

import ranges.Ranges

import shared.AppUtils

import storage.FileStores

/**
 * The field a is fixed at construction and is the only input to invoke, so a given instance always
 * runs the same branch.
 */
class t(@JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Branches 13 and 15 return this shared NoResult.INSTANCE rather than a value of their
        // own; branch 13 reads BaseApp.instance first.
        val noResult = NoResult.INSTANCE
        return when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.m()
            1 -> SafeActivityEmbeddingComponentProvider.X()
            2 -> SafeActivityEmbeddingComponentProvider.D()
            3 -> SafeActivityEmbeddingComponentProvider.q()
            4 -> SafeActivityEmbeddingComponentProvider.B()
            5 -> SafeActivityEmbeddingComponentProvider.h0()
            6 -> SafeActivityEmbeddingComponentProvider.J()
            7 -> SafeActivityEmbeddingComponentProvider.f()
            8 -> SafeActivityEmbeddingComponentProvider.v()
            9 -> SafeActivityEmbeddingComponentProvider.W()
            10 -> SafeActivityEmbeddingComponentProvider.a0()
            11 -> WindowInfoTracker.Companion.a()
            12 -> MMKV.defaultMMKV()
            13 -> {
                BaseApp.instance
                noResult
            }
            14 -> {
                val client = HttpClient()
                HttpCallFactory(client)
            }
            15 -> noResult
            16 -> DrawablePainterKt.a()
            // Branch 12 returns MMKV's default store and branch 17 opens a store under its own ID,
            // so keys written through one are not seen through the other.
            17 -> MMKV.mmkvWithID("product_cache")
            18 -> Repository()
            19 -> {
                // Builds an HTTP client with 60-second connect, read and write timeouts, a fresh
                // AppCookieJar and no proxy, then builds an API object on top of it.
                val builder = HttpClient().newBuilder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(60L, unit)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, unit)
                builder.cookieJar = AppCookieJar()
                val proxy = Proxy.NO_PROXY
                // routeDatabase is reset only when the builder's current proxy differs from
                // NO_PROXY, so a builder that already has no proxy keeps its route data.
                if (proxy != builder.proxy) {
                    builder.routeDatabase = null
                }
                builder.proxy = proxy
                // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names;
                // the null check below turns a missing instance into a NullPointerException with a
                // message before it can reach JsonConverterFactory.
                val gson: Gson? = GsonBuilder().setLenient().create()
                val apiBuilder = ApiBuilder(10)
                val converterFactories = apiBuilder.converterFactories
                apiBuilder.baseUrl(app.network.ServerAddress.of("https://privacy.service.example"))
                // The client built from builder, not the plain one from branch 14, becomes the
                // call factory, so calls go through the timeouts, cookie jar and proxy set above.
                apiBuilder.callFactory = HttpClient(builder)
                val adapterFactory = AdapterFactory(2)
                apiBuilder.callAdapterFactories.add(adapterFactory)
                // ConverterFactory(2) is added before the JSON factory, so it comes first in
                // converterFactories.
                converterFactories.add(ConverterFactory(2))
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                converterFactories.add(JsonConverterFactory(gson, 1))
                apiBuilder.build()
            }
            20 -> {
                PrivacyDialog.flag
                l.f()
            }
            21 -> {
                CompositionLocals.local
                LocalDefaults.value
            }
            22 -> LocalFallbacks.value
            23 -> PreviewAnimationClock.h()
            24 -> PreviewAnimationClock.d()
            25 -> InfiniteTransitionClock.a()
            26 -> {
                val fileStore = FileStores.DEFAULT
                val directory = FileStores.BASE_DIRECTORY.resolve("coil3_disk_cache")
                // Starts at the 10 MiB floor. With 4096-byte blocks and 2,000,000 blocks the disk
                // holds 8,192,000,000 bytes, and 2% is 163,840,000, which is inside the range and
                // used as is; a 64 GB disk gives 1.28 GB, which is coerced down to 262,144,000.
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    // mkdir is called so the path handed to StatFs exists; its result is not
                    // checked, and it returns false when the directory is already there.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    val blockCountLong = fs.blockCountLong
                    // 按磁盘容量的 2% 计算缓存大小，限制在 10MB 到 250MB 之间
                    maxSize = Ranges.coerceIn((0.02 * (fs.blockSizeLong * blockCountLong)).toLong(), 10485760L, 262144000L)
                } catch (e: Exception) {
                    // 读取磁盘失败时保留最小缓存大小
                }
                SizedDiskCache(maxSize, fileStore, directory)
            }
            27 -> {
                // Takes a new request from AppUtils, marks it not pending, checks the account
                // options and only then marks it initialized; the !! throws NullPointerException
                // when config.get().options is null, which leaves initialized false.
                val request = AppUtils.newProxyRequest()
                request.pending = false
                val type = request.type
                val config = AccountService.config
                if (type != 64 && type != 2 && type == 16) {
                    config.get().options!!
                }
                config.get().options!!
                request.initialized = true
                request
            }
            // Code 28 and every code outside 0 to 28, negatives included, return a stored default
            // instead of throwing.
            28 -> InitialValue.value
            else -> FallbackValue.value
        }
    }
}
