package com.mh.bjpyuva.upload

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Repo {
    /**
     * Built once on first use and shared by every API instance created from it. The system
     * property "backend.url" points it at another backend.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://backend.example"))
            .client(client)

            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
    /**
     * Lenient mode lets Gson accept some non-strict JSON, such as unquoted names, instead of
     * failing the parse.
     */
    val gson by lazy {
        // Lenient parsing to accept malformed JSON
        GsonBuilder()
            .setLenient()
            .create()
    }
    /**
     * This getter builds a new client on every read; Repo itself reads it only once, from the lazy
     * retrofit.
     */
    val client : OkHttpClient
        get() {
            val logger = HttpLoggingInterceptor ()
            // HEADERS level logs request and response lines and headers, never their bodies.
            logger.level = HttpLoggingInterceptor.Level.HEADERS
            // Keeps the basic-auth header out of the logs.
            logger.redactHeader("Authorization")


            // Auth is added before logging, so the logged request already carries the redacted
            // header.
            val builder = OkHttpClient.Builder()
                .cache(null)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(BasicAuthInterceptor("admin", "PASSWORD_PLACEHOLDER"))
                .addInterceptor(logger)

            return builder.build()

        }
}
