/*
 * Serves canned JSON for GET requests by reading resource files named after the request path, so
 * no request is ever passed down the chain. Paths are routed by regex or prefix to per-endpoint
 * handlers, and a missing or empty resource turns into an error response. Two in-memory id lists,
 * changed by applyToJob and saveJob, are reflected in later job detail responses. Every call first
 * blocks its thread to simulate latency.
 */
package com.melraro.jobs.test

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object MockApiInterceptor : Interceptor
{
    // matches() needs the whole path, so "/v1/acme/saved-searches" and
    // "/v1/acme/saved-searches/42" match, but a deeper path does not.
    private val jobAlertRegex = Regex("/v1/(\\w+)/saved-searches(/[^/]+)?")
    private val jobSearchRegex = Regex("/v1/(\\w+)/jobs/search")
    private val suggestRegex = Regex("/v1/(\\w+)/suggest")
    // Checked with startsWith, so any job id may follow.
    private var jobDetailPath = "/api/branded-job/exjobid/"

    // Shared by all requests for as long as this object lives; only handleGetJobDetail reads these
    // lists.
    private val appliedJobIds = mutableListOf<String>()
    private val savedJobIds = mutableListOf<String>()

    fun applyToJob(jobId: String)
    {
        // Blocks the calling thread for three seconds.
        runBlocking { delay(3000) }

        // This one id always fails, whether or not it was applied before.
        if (jobId == "Kk46pRG9j8T6S5Aa")
        {
            throw Exception("This job throws an error on apply")
        }
        else if (!appliedJobIds.contains(jobId))
        {
            appliedJobIds.add(jobId)
        }
    }

    fun saveJob(jobId: String)
    {
        runBlocking { delay(3000) }

        if (jobId == "Kk46pRG9j8T6S5Aa")
        {
            throw Exception("This job throws an error on save")
        }
        else if (!savedJobIds.contains(jobId))
        {
            savedJobIds.add(jobId)
        }
        else
        {
            savedJobIds.remove(jobId)
        }
    }

    // Never calls chain.proceed, so the response always comes from local resources or an
    // exception.
    override fun intercept(chain: Interceptor.Chain): Response
    {
        runBlocking { delay(1000) }

        val request = chain.request()

        return when (request.method)
        {
            "GET" -> handleGet(request)
            else -> throw UnsupportedOperationException()
        }
    }

    // First matching branch wins; any path matching none of them throws.
    private fun handleGet(request: Request): Response = when
    {
        getPath(request.url).matches(jobAlertRegex) -> handleGetJobAlert(request)
        getPath(request.url).startsWith(jobDetailPath) -> handleGetJobDetail(request)
        getPath(request.url).matches(jobSearchRegex) -> handleGetJobSearch(request)
        getPath(request.url).matches(suggestRegex) -> handleGetSuggestions(request)
        else -> throw UnsupportedOperationException()
    }

    private fun handleGetJobAlert(request: Request): Response
    {
        // Segment 0 is "v1", so segment 1 is the org id.
        val orgId = request.url.pathSegments[1]

        val json = if (getPath(request.url).endsWith("saved-searches"))
        {
            getJson("/$orgId/alert/get-job-alerts.json")
        }
        else // alert-id at end
        {
            // For "/v1/acme/saved-searches/42" this loads "/acme/alert/42.json".
            val alertId = request.url.pathSegments.last()
            getJson("/$orgId/alert/$alertId.json")
        }

        return if (json.isNullOrEmpty())
        {
            val badResponse =
                "{\"status\": \"404 Not Found\", \"message\": \"Saved Search Not Found\"}"

            sendResponse(404, "HTTP/2.0 404 Not Found", badResponse, request.url)
        }
        else
        {
            sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
        }
    }

    private fun handleGetJobDetail(request: Request): Response
    {
        // Detail files are looked up by job id alone, with no org in the path.
        val jobId = request.url.pathSegments.last()
        val json = getJson("/efc/detail/$jobId.json")

        return if (json.isNullOrEmpty())
        {
            val badResponse =
                "{\"result\": \"failure\", \"message\": \"Job not found for ID $jobId\"}"

            sendResponse(404, "HTTP/2.0 404 Not Found", badResponse, request.url)
        }
        else
        {
            // Quoted so it drops into the JSON as a string; a plain null prints as the JSON
            // literal null.
            val appliedDate = if (jobId in appliedJobIds) "\"2020-02-04T20:24:00Z\"" else null
            val savedDate = if (jobId in savedJobIds) "\"2020-02-03T19:44:46Z\"" else null

            // trimMargin strips the leading "|" margins so the block is valid JSON text.
            val jobActivityJson = """"job_activity": {
                |"applied_date": $appliedDate,
                |"saved_date": $savedDate
            }""".trimMargin()

            // Only the exact text "job_activity": null is replaced; a resource formatted
            // differently is returned unchanged.
            sendResponse(
                200,
                "HTTP/2.0 200 OK",
                json.replace("\"job_activity\": null", jobActivityJson),
                request.url
            )
        }
    }

    private fun handleGetJobSearch(request: Request): Response
    {
        val orgId = request.url.pathSegments[1]
        // Query parameters are ignored, so every search for an org returns the same file.
        val json = getJson("/$orgId/search/get-job-search-results.json")

        return if (json.isNullOrEmpty())
        {
            val badResponse = "{\"statusCode\": 400, \"message\": \"Invalid Request\"}"

            sendResponse(400, "HTTP/2.0 400 Bad Request", badResponse, request.url)
        }
        else
        {
            sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
        }
    }

    private fun handleGetSuggestions(request: Request): Response
    {
        val orgId = request.url.pathSegments[1]
        val matchType = request.url.queryParameter("types")

        // Any value other than "company", including a missing parameter, gets keyword suggestions.
        val filename = when (matchType)
        {
            "company" -> "/$orgId/suggest/get-company-suggestions.json"
            else -> "/$orgId/suggest/get-keyword-suggestions.json"
        }

        val json = getJson(filename)

        return if (json.isNullOrEmpty())
        {
            val badResponse = "{\"statusCode\": 400, \"message\": \"Invalid Request\"}"

            sendResponse(400, "HTTP/2.0 400 Bad Request", badResponse, request.url)
        }
        else
        {
            sendResponse(200, "HTTP/2.0 200 OK", json, request.url)
        }
    }

    private fun sendResponse(code: Int, message: String, json: String, url: HttpUrl): Response =
        Response.Builder().body(json
            .toResponseBody("application/json".toMediaTypeOrNull()))
            .code(code)
            .message(message)
            .protocol(Protocol.HTTP_2)
            .request(Request.Builder()
                .url(url)
                .build())
            .build()

    // The leading slash makes the path resolve from the classpath root; a missing resource gives
    // null.
    private fun getJson(path: String): String? = javaClass
        .getResource(path)
        ?.readBytes()
        ?.toString(Charsets.UTF_8)

    // Built from decoded segments; a trailing slash leaves an empty last segment, so
    // "/v1/acme/jobs/search/" ends in "/" and matches no route.
    fun getPath(url: HttpUrl): String = "/" + url.pathSegments.joinToString("/")
}
