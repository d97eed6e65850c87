package com.melraro.jobs.client

import android.app.Application

/**
 * Holds the host's [JobClient]; the application sets it once at start.
 */
object JobClientProvider {
    private lateinit var client: JobClient

    @JvmStatic
    fun initialize(application: Application, client: JobClient) {
        this.client = client
    }

    @JvmStatic
    fun getAccessToken(): String? = client.getAccessToken()
}
