/*
 * Builds Retrofit clients that decode JSON with Moshi and exposes three recruiter services, each
 * created lazily on first access from the same RecruiterRetrofitService interface.
 */
package com.telrorix.app.elbeBex.data.remote

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitBuilder {
    val elbeBexApiService: RecruiterRetrofitService by lazy {
        retrofit("https://facade-api.example/")
            .create(RecruiterRetrofitService::class.java)
    }
    /**
     * This shares its base URL with elbeBexApiService but still gets a separate Retrofit and
     * service instance.
     */
    val recruiterStatusFeedApiService: RecruiterRetrofitService by lazy {
        retrofit("https://facade-api.example/")
            .create(RecruiterRetrofitService::class.java)
    }
    val recruiterJobsApiService: RecruiterRetrofitService by lazy {
        retrofit("https://jobs-api.example/")
            .create(RecruiterRetrofitService::class.java)
    }

    /**
     * Each call builds a new Retrofit with its own Moshi converter.
     */
    private fun retrofit(baseURL: String): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(baseURL)
            .build()
    }
}
