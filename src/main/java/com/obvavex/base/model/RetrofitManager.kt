package com.obvavex.base.model

import android.util.Log
import com.ihsanbal.logging.Level
import java.net.Proxy
import java.util.concurrent.TimeUnit
import o000000O.OooO0o_2
import o000o0oo.o000_2
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit 管理器
 */
object RetrofitManager {

    init {
        o000_2.ﾞﾞ { e ->
            Log.w("" , "Undeliverable exception received, not sure what to do, e: $e")
        }
    }

    private fun createHttpClient(
        timeout: Long,
        debug: Boolean
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 只在非调试模式下添加 LoggingInterceptor
        val config = HostConfig
        if (!config.isDebugMode()) {
            builder.addInterceptor(OooO0o_2.OooO00o_2()
                .ˋ(Level.BASIC)
                .ˎ("okhttp_guji")
                .ʻ())
        }

        builder.connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(500, 20, TimeUnit.SECONDS))
            .proxy(
                if (config.isDebugMode()) Proxy.NO_PROXY else null
            )

        val client = builder.build()

        // Raise the dispatcher limits from OkHttp's defaults (64 total, 5 per host) so up to 500
        // calls run at once, even against a single host.
        client.dispatcher().maxRequests = 500
        client.dispatcher().maxRequestsPerHost = 500
        return client
    }

    private fun buildRetrofit(
        url: String,
        timeout: Long,
        debug: Boolean
    ): Retrofit {
        val client = createHttpClient(timeout, debug)
        return Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .ʼ(o00O000.OooO00o_2.ˆ())
            .ʻ(o00oOoo.OooOO0O_2.ʾ())
            .build()
    }

    // 默认 API 实例（单例，30秒超时）
    private val defaultRetrofit: Retrofit by lazy {
        buildRetrofit(HostConfig.getApiHost(), 30, false)
    }

    /**
     * Nothing is built until first access. That access creates the client, the Retrofit instance
     * and the service once.
     */
    val defaultService: ApiService by lazy {
        defaultRetrofit.create(ApiService::class.java)
    }
}
