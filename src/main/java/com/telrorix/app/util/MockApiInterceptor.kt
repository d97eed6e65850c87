/*
 * Answers GET requests with JSON read from classpath resources instead of the network, after a
 * one-second blocking delay. handleGet routes each request by path to the alert, job detail,
 * search or suggestion handler, and every handler builds its reply through sendResponse. Any
 * non-GET method or unmatched path throws. applyToJob and saveJob change in-memory id lists held
 * by this singleton, and handleGetJobDetail reads those lists to fill job_activity. A detail fetch
 * therefore reflects only apply and save calls that came before it, for as long as the process
 * lives.
 */
package com.telrorix.app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Intercepts API calls and returns locally stored JSON
 */
object MockApiInterceptor : Interceptor {
    /**
     * These patterns are used with matches, so they must cover the whole path; \w+ takes a single
     * segment such as a company code.
     */
    private val jobSearchRegex = "/v1/(\\w+)/jobs/search".toRegex()
    private val jobDetailPath = "/api/branded-job/exjobid/"
    private val suggestRegex = "/v1/(\\w+)/suggest".toRegex()
    /**
     * The optional group lets exactly one extra segment, an alert id, follow saved-searches.
     */
    private val jobAlertRegex = "/v1/(\\w+)/saved-searches(/[^/]+)?".toRegex()

    // Initialize state for appliedTo and savedJobIds
    // We look up these jobs in the jobdetail Json
    private val appliedJobIds = mutableListOf<String>()
    private val savedJobIds = mutableListOf<String>()

    /**
     * This blocks the calling thread for three seconds. One hard-coded id always throws, to drive
     * the error path. Adding an id is idempotent.
     */
    fun applyToJob(jobId: String): Unit = runBlocking {
        delay(3000)
        when (jobId) {
            "Kk46pRG9j8T6S5Aa" -> throw Exception("This job throws an error on apply")
            else -> {
                if (!appliedJobIds.contains(jobId)) {
                    appliedJobIds.add(jobId)
                }
            }
        }
    }

    /**
     * Saving toggles: a second call with the same id removes it again.
     */
    fun saveJob(jobId: String): Unit = runBlocking {
        delay(3000)
        when (jobId) {
            "Kk46pRG9j8T6S5Aa" -> throw Exception("This job throws an error on save")
            else -> {
                if (!savedJobIds.contains(jobId)) {
                    savedJobIds.add(jobId)
                }
                else {
                    savedJobIds.remove(jobId)
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // Simulate network delay
        runBlocking { delay(1000) }

        val request = chain.request()
        return when {
            request.method == "GET" -> handleGet(request)
            else -> throw UnsupportedOperationException()
        }

    }

    private fun handleGet(request: Request): Response {
        val url = request.url
        return when {
            // Alerts are tested first, and detail paths match by prefix only, so any path under
            // jobDetailPath goes to the detail handler.
            getPath(url).matches(jobAlertRegex) -> handleGetJobAlert(request)
            getPath(url).startsWith(jobDetailPath) -> handleGetJobDetail(request)
            getPath(url).matches(jobSearchRegex) -> handleGetJobSearch(request)
            getPath(url).matches(suggestRegex) -> handleGetSuggestions(request)
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    private fun handleGetJobAlert(request: Request): Response {
        // Our URL path follows the format: /v1/[company_code]/saved-searches/[OPTIONAL_ID_PARAM]
        // Within our files, the [company_code] is used as the root folder,
        // and the [OPTIONAL_ID_PARAM] or "get-job-alerts" is the file name
        val companyCode = request.url.pathSegments[1]
        // A path ending at saved-searches loads the list file. Otherwise the last segment names
        // the file: /v1/abc/saved-searches/42 reads /abc/alert/42.json.
        val filename = if (getPath(request.url).endsWith("saved-searches")) {
            "/$companyCode/alert/get-job-alerts.json"
        } else {
            "/$companyCode/alert/${request.url.pathSegments.last()}.json"
        }
        val json = getJson(filename)
        return when {
            json.isNullOrEmpty() -> {
                sendResponse(
                    404,
                    "HTTP/2.0 404 Not Found",
                    "{\"status\": \"404 Not Found\", \"message\": \"Saved Search Not Found\"}",
                    request.url
                )
            }
            else -> {
                sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
            }
        }
    }

    private fun handleGetJobDetail(request: Request): Response {
        val jobId = request.url.pathSegments.last()
        // Detail files always come from the efc folder, whatever company the app uses.
        val filename = "/efc/detail/$jobId.json"
        var json = getJson(filename)
        return when {
            json.isNullOrEmpty() -> {
                sendResponse(
                    404,
                    "HTTP/2.0 404 Not Found",
                    "{\"result\": \"failure\", \"message\": \"Job not found for ID $jobId\"}",
                    request.url
                )
            }
            else -> {
                // The replacement happens only when the file holds the exact text "job_activity":
                // null with one space. Each date becomes a fixed quoted timestamp if the id is in
                // the matching list, and JSON null if not.
                json = json.replace(
                    "\"job_activity\": null",
                    """"job_activity": {
                |"applied_date": ${if (appliedJobIds.contains(jobId)) "\"2020-02-04T20:24:00Z\"" else null},
                |"saved_date": ${if (savedJobIds.contains(jobId)) "\"2020-02-03T19:44:46Z\"" else null}
            }""".trimMargin()
                )
                sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
            }
        }

    }

    private fun handleGetJobSearch(request: Request): Response {
        // Our URL path follows the format: /v1/[company_code]/jobs/search
        // Within our files, the [company_code] is used as the root folder
        val companyCode = request.url.pathSegments[1]
        val filename = "/$companyCode/search/get-job-search-results.json"
        val json = getJson(filename)
        return when {
            json.isNullOrEmpty() -> {
                sendResponse(
                    400,
                    "HTTP/2.0 400 Bad Request",
                    "{\"statusCode\": 400, \"message\": \"Invalid Request\"}",
                    request.url
                )
            }
            else -> {
                sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
            }
        }
    }

    private fun handleGetSuggestions(request: Request): Response {
        // Our URL path follows the format: /v1/[company_code]/suggest
        // Within our files, the [company_code] is used as the root folder
        val companyCode = request.url.pathSegments[1]
        // Only types=company selects company suggestions. Any other value, or no parameter, gives
        // keyword suggestions.
        val isCompanySuggestion = request.url.queryParameter("types") == "company"

        val filename = if (isCompanySuggestion) {
            "/$companyCode/suggest/get-company-suggestions.json"
        } else {
            "/$companyCode/suggest/get-keyword-suggestions.json"
        }

        val json = getJson(filename)

        return when {
            json.isNullOrEmpty() -> {
                sendResponse(
                    400,
                    "HTTP/2.0 400 Bad Request",
                    "{\"statusCode\": 400, \"message\": \"Invalid Request\"}",
                    request.url
                )
            }
            else -> {
                sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
            }
        }
    }

    private fun sendResponse(
        statusCode: Int,
        description: String,
        json: String,
        requestUrl: HttpUrl
    ): Response {
        // The attached request is rebuilt from the URL alone, so the original request's headers
        // and method are not carried over.
        return Response.Builder()
            .body(json.toResponseBody("application/json".toMediaType()))
            .code(statusCode)
            .message(description)
            .protocol(Protocol.HTTP_2)
            .request(Request.Builder().url(requestUrl).build())
            .build()
    }

    private fun getJson(path: String): String? {
        // The leading slash makes the path absolute from the classpath root. A missing resource
        // gives null, and callers treat null and empty content alike as not found.
        val url = javaClass.getResource(path)
        return url?.readBytes()?.toString(Charsets.UTF_8)
    }

    fun getPath(url: HttpUrl) : String {
        // The path is rebuilt from decoded segments: /v1/abc/suggest gives "/v1/abc/suggest". A
        // trailing slash adds an empty last segment, so the result then ends in "/".
        return "/" + url.pathSegments.joinToString("/")

    }
}
