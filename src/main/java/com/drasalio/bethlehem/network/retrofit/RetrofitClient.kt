/*
 * Builds two Retrofit instances, one for the main API and one for the currency service, that share
 * one lenient Gson and one OkHttpClient, and hands out RetrofitService proxies bound to either.
 * Base URLs are read once from JVM system properties, falling back to defaults, when the object
 * first initializes.
 */
package com.drasalio.bethlehem.network.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit requires a base URL ending in a slash, so an override without one makes baseUrl
     * throw during initialization.
     */
    private val BASE_URL = System.getProperty("bethlehem.api.url", "https://api.example/WS/")
    private val BASE_URL_CURRENCIES = System.getProperty("bethlehem.currency.url",
        "https://cdn.jsdelivr.net/gh/fawazahmed0/currency-api@1/latest/currencies/")

    // Only request and response lines are logged, so tokens and passwords stay out of the log
    private var interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    private var gson = GsonBuilder()
        .setLenient()
        .create()
    private var okHttpClient =
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor).build()

    /**
     * Declared after gson and okHttpClient because object properties initialize top to bottom, and
     * moving those below would hand nulls to the builder.
     */
    private val builder = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)

    var retrofit: Retrofit = builder.build()

    fun makeRetrofitService(): RetrofitService {
        return retrofit.create(RetrofitService::class.java)
    }

    private val builderCurrencies = Retrofit.Builder()
        .baseUrl(BASE_URL_CURRENCIES)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)

    var retrofitCurrencies: Retrofit = builderCurrencies.build()

    fun makeRetrofitServiceCurrencies(): RetrofitService {
        return retrofitCurrencies.create(RetrofitService::class.java)
    }
}
