/*
 * Converts a raw response byte channel into the caller's expected type with the plugin's converter
 * and passes it down the Ktor response pipeline; any other body passes through untouched.
 */
package app.http.content

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

class ResponseBodyConverter(private val plugin: BodyConversionPlugin) {
    suspend fun convert(
        pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>, scope: HttpResponseContainer
    ) {
        val info = scope.expectedType
        val body = scope.response

        // Only raw channel bodies with a content type the plugin handles are converted
        if (body !is ByteReadChannel) return
        val call = pipeline.context
        // A missing Content-Type header means no conversion.
        val contentType = call.response.headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) } ?: return
        if (!plugin.canConvert(contentType)) return
        // readRemaining buffers the whole remaining body before the converter sees it.
        val convertedBody = plugin.converter.convertFromBody(info, body.readRemaining())

        val result = HttpResponseContainer(info, convertedBody)
        // Later pipeline stages then receive the converted value instead of the channel.
        pipeline.proceedWith(result)
    }
}
