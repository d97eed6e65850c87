package com.melraro.jobs.client

/**
 * What the jobs library needs from the host app: the bearer token for its requests.
 */
interface JobClient {
    fun getAccessToken(): String?
}
