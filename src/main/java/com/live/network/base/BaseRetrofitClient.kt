/*
 * Builds Retrofit service proxies that share one lazily created OkHttpClient with 30-second
 * connect, read and write timeouts. Subclasses change that builder in handleBuilder, which runs
 * once, on the first getService call and before build. Each getService call makes a new Retrofit
 * with a Gson converter for the given base URL.
 */
package com.live.network.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).let {
                handleBuilder(it)
                it
            }.run {
                build()
            }
    }

    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)
}
