/*
 * Lazily builds one Retrofit instance for HostConfig.apiHost and creates a shared ApiService from
 * it. Its OkHttpClient's logging and proxy both depend on HostConfig.isDebugMode.
 */
package com.obvavex.base.model

import android.util.Log
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import io.reactivex.plugins.RxJavaPlugins
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 管理器
 */
object RetrofitManager {

    init {
        // RxJava errors that can no longer reach a subscriber are logged as warnings instead of
        // going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { e ->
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
        if (!config.isDebugMode) {
            builder.addInterceptor(LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .tag("okhttp_guji")
                .build())
        }

        // The same timeout, in seconds, applies to connect, read and write. In debug mode every
        // proxy is bypassed, while null keeps OkHttp's default proxy selection.
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(500, 20, TimeUnit.SECONDS))
            .proxy(
                if (config.isDebugMode) Proxy.NO_PROXY else null
            )

        val client = builder.build()

        // Raises the dispatcher's limits on concurrent asynchronous calls, both overall and per
        // host, to 500.
        client.dispatcher.maxRequests = 500
        client.dispatcher.maxRequestsPerHost = 500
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
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // 默认 API 实例（单例，30秒超时）
    private val defaultRetrofit: Retrofit by lazy {
        // The host is read once, on first access, and Retrofit rejects a base URL without a
        // trailing slash.
        buildRetrofit(HostConfig.apiHost, 30, false)
    }

    val defaultService: ApiService by lazy {
        defaultRetrofit.create(ApiService::class.java)
    }
}
