/*
 * Exposes one Retrofit proxy per remote API interface, each created lazily on first access of its
 * property and then reused for the life of the process. Each property passes a base URL to
 * generateRetrofit, which builds a fresh OkHttpClient and Retrofit instance, then creates that
 * interface's proxy from it. Properties share no client, connection pool or Retrofit instance,
 * even when they point at the same host.
 */
package com.telrorix.app.util.networkUtils

import app.company.remote.CompanyProfileApi
import com.telrorix.app.auth.data.remote.AuthenticationApi
import com.telrorix.app.auth.data.remote.RegistrationApi
import com.telrorix.app.homeView.technews.data.remote.TechNewsFacadeApi
import com.telrorix.app.jobDetails.data.remote.JobDetailsRetrofitService
import com.telrorix.app.jobDetails.data.remote.JobsApiRetrofitService
import com.telrorix.app.messaging.data.remote.FileUploadApi
import com.telrorix.app.messaging.data.remote.MessagingApi
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitBuilder {

    /**
     * The default lazy mode is synchronized, so concurrent first reads still run this block once
     * per property.
     */
    val elbeBexApiService: RecruiterRetrofitService by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(RecruiterRetrofitService::class.java)
    }

    /**
     * Builds a second, separate proxy of the same interface against the same host as the property
     * above.
     */
    val recruiterStatusFeedApiService: RecruiterRetrofitService by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(RecruiterRetrofitService::class.java)
    }

    val recruiterJobsApiService: RecruiterRetrofitService by lazy {
        val retrofit: Retrofit = generateRetrofit("https://jobsearch-api.example/")
        retrofit.create(RecruiterRetrofitService::class.java)
    }

    val jobDetailsApiService: JobDetailsRetrofitService by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(JobDetailsRetrofitService::class.java)
    }

    val diceApiService: JobsApiRetrofitService by lazy {
        // Accepted without a trailing slash because a host-only URL parses with path "/", so
        // relative endpoints resolve from the root.
        val retrofit: Retrofit = generateRetrofit("https://jobs-api.example")
        retrofit.create(JobsApiRetrofitService::class.java)
    }

    val messagingService: MessagingApi by lazy {
        // The trailing slash keeps "app" in the base path; Retrofit rejects a base URL whose path
        // does not end in "/". Endpoint paths starting with "/" would still resolve from the host
        // root.
        val retrofit: Retrofit = generateRetrofit("https://messaging.example/app/")
        retrofit.create(MessagingApi::class.java)
    }

    val fileUploadApiService: FileUploadApi by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(FileUploadApi::class.java)
    }

    val techNewsFacadeApi: TechNewsFacadeApi by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(TechNewsFacadeApi::class.java)
    }

    val companyProfileFacadeApi: CompanyProfileApi by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(CompanyProfileApi::class.java)
    }

    val authFacadeApi: AuthenticationApi by lazy {
        val retrofit: Retrofit = generateRetrofit("https://common-api.example/")
        retrofit.create(AuthenticationApi::class.java)
    }

    val registrationFacadeApi: RegistrationApi by lazy {
        val retrofit: Retrofit = generateRetrofit("https://registration-api.example/")
        retrofit.create(RegistrationApi::class.java)
    }

    private fun generateRetrofit(baseURL: String): Retrofit {

        // callTimeout caps the whole call at two minutes, while the connect, read and write limits
        // apply to each single operation within it.
        val client = OkHttpClient.Builder()
            .callTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // Request and response bodies are converted with Moshi's default instance.
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
            .build()
    }
}
