/*
 * Packs many small one-argument functions into one class. Each instance holds a fixed index, and
 * invoke switches on it to pick a behaviour: casts, predicates, identity, text formatting,
 * installing client pipeline interceptors or adding JSON element descriptors. The companion
 * exposes shared instances, so callers can pass them as plain (Any?) -> Any? values. The helpers
 * invoke(f_2), toEntry, buildDescriptor and trackErrorEvent branch on the same index, so each one
 * acts on the instance that called it. Most branches cast their argument unchecked, and a wrong
 * argument type throws.
 */
package app.feedback

import client.HttpConfig
import serial.impl.DescriptorBuilder
import survey.fields.FormField
import fieldtypes.FieldType
import formatting.ParameterFormatter
import interceptors.InterceptorBlock
import json.ImageLoadCallback
import json.JsonElementTag
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.z0_2
import models.ButtonModel
import okio.Path
import org.koin.core.parameter.ParametersHolder
import paths.Encoder
import requests.RequestPhases
import responses.ResponsePhases
import results.FeedbackResult
import serialization.DeleteClickListener
import serialization.JsonKind
import session.SessionScope
import strings.Escapes
import submission.Failure
import submission.FeedbackResponse
import submission.Success
import text.KeyValueEntry
import text.TextBody
import transforms.ClientResponseTransform
import app.events.AppUtils
import zip.KeyedEntry
import zip.PathHolder
import zj.f_2
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * The index is fixed at construction and chooses every branch below, and the 1 passed to Lambda is
 * its arity.
 */
class LambdaDispatch(@JvmField val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Side-effect branches return Unit, predicates return Boolean, and the rest return a String,
     * an entry or the argument itself; any index without a branch, such as 29, reaches the final
     * else.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            (p1 as Number).toInt()
            Unit
        }
        // True only when the field type is CONTINUE; a null argument throws because the cast is to
        // a non-null FormField.
        1 -> (p1 as FormField).fieldType == FieldType.CONTINUE
        // A null argument passes the nullable cast but then fails the non-null cast to
        // ButtonModel.
        2 -> {
            (p1 as FormField?) as ButtonModel
        }
        3 -> {
            // The when is exhaustive over FeedbackResponse; a Success value is only cast, and the
            // branch returns Unit in every case.
            when (val result = p1 as FeedbackResponse) {
                is Success -> {
                    result.value as FeedbackResult
                }
                is Failure -> {
                    // The error message is built but not reported any further.
                    val errorMessage = "Submit feedback encountered an error. ${result.error.message}"
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        4 -> {
            // One interceptor goes on the request transform phase, and two go on the response
            // transform phase, with ClientResponseTransform added before InterceptorBlock(3).
            val client = p1 as HttpConfig
            client.requestPipeline.intercept(RequestPhases.transform, InterceptorBlock(2, null))
            val responsePipeline = client.responsePipeline
            responsePipeline.intercept(ResponsePhases.transform, ClientResponseTransform(client, null))
            responsePipeline.intercept(ResponsePhases.transform, InterceptorBlock(3, null))
            Unit
        }
        5 -> {
            p1 as SessionScope
            Unit
        }
        6 -> Unit
        7 -> {
            // Example: Pair("Accept", "text/plain") gives "Accept: text/plain\n"; a key or value
            // that is not a String throws.
            val (key, value) = p1 as Pair<*, *>
            "${key as String}: ${value as String}\n"
        }
        8 -> {
            p1 as HttpURLConnection
            Unit
        }
        9 -> {
            p1 as HttpsURLConnection
            Unit
        }
        10 -> {
            // The argument's static type is f_2, so this calls the f_2 overload rather than
            // recursing into invoke(Any?).
            invoke(p1 as f_2)
            Unit
        }
        11 -> {
            invoke(p1 as f_2)
            Unit
        }
        12 -> {
            p1 as DeleteClickListener
            Unit
        }
        // Indexes 13 and 14 both use toEntry, which checks the index again to decide how to
        // convert the key.
        13 -> toEntry(p1 as Map.Entry<*, *>)
        14 -> toEntry(p1 as Map.Entry<*, *>)
        15 -> {
            (p1 as TextBody).content
        }
        16 -> AppUtils.asTextBody(
            p1 as String
        )
        17 -> {
            // Any Throwable is passed on, and the branch then returns null.
            trackErrorEvent(p1 as Throwable)
            null
        }
        18 -> {
            trackErrorEvent(p1 as Throwable)
            null
        }
        // True only for a null argument.
        19 -> p1 == null
        20 -> p1 as String
        // The as? cast returns null for an element of another type instead of throwing.
        21 -> (p1 as CoroutineContext.Element) as? a0_2
        22 -> (p1 as CoroutineContext.Element) as? z0_2
        23 -> p1
        24 -> {
            trackErrorEvent(p1 as Throwable)
            null
        }
        25 -> {
            // Index 25 adds nothing here, while index 26 adds the five JSON element entries.
            buildDescriptor(p1 as DescriptorBuilder)
            Unit
        }
        26 -> {
            buildDescriptor(p1 as DescriptorBuilder)
            Unit
        }
        27 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as ImageLoadCallback
            // The key goes through Escapes.appendQuoted, followed by ':' and the value's string
            // form.
            val builder = StringBuilder()
            Escapes.appendQuoted(key, builder)
            builder.append(':').append(value).toString()
        }
        28 -> {
            val entry = p1 as KeyedEntry
            val root: Path = PathHolder.root
            // The result is the encoded form of the entry's own path.
            Encoder.encode(entry.path)
        }
        else -> ParameterFormatter.format(p1 as ParametersHolder)
    }

    /**
     * Both branches assign the same values (c and b false, j true, h false), so indexes 10 and 11
     * behave the same.
     */
    fun invoke(builder: f_2) {
        when (index) {
            10 -> {
                builder.apply {
                    c = false; b = false; j = true; h = false
                }
            }
            else -> {
                builder.apply {
                    c = false; b = false; j = true; h = false
                }
            }
        }
    }

    fun toEntry(entry: Map.Entry<*, *>): KeyValueEntry = when (index) {
        // Index 13 unwraps a TextBody key to its content, and index 14 wraps a String key with
        // AppUtils.asTextBody; the value is kept unchanged in both cases.
        13 -> KeyValueEntry((entry.key as TextBody).content, entry.value)
        else -> KeyValueEntry(AppUtils.asTextBody(entry.key as String), entry.value)
    }

    fun buildDescriptor(builder: DescriptorBuilder) {
        when (index) {
            // Index 25 leaves the builder untouched, and any other index adds the five elements in
            // this fixed order.
            25 -> Unit
            else -> {
                DescriptorBuilder.addElement(builder, "JsonPrimitive", JsonElementTag(JsonKind.PRIMITIVE_DESCRIPTOR))
                DescriptorBuilder.addElement(builder, "JsonNull", JsonElementTag(JsonKind.NULL_DESCRIPTOR))
                DescriptorBuilder.addElement(builder, "JsonLiteral", JsonElementTag(JsonKind.LITERAL_DESCRIPTOR))
                DescriptorBuilder.addElement(builder, "JsonObject", JsonElementTag(JsonKind.OBJECT_DESCRIPTOR))
                DescriptorBuilder.addElement(builder, "JsonArray", JsonElementTag(JsonKind.ARRAY_DESCRIPTOR))
            }
        }
    }

    fun trackErrorEvent(error: Throwable) {
        // Every index returns Unit, so callers of this method just go on to return null.
        when (index) {
            17 -> Unit
            18 -> Unit
            else -> Unit
        }
    }

    companion object {
        /**
         * Each field's constructor argument is the index that invoke dispatches on.
         */
        @JvmField val INT_TO_UNIT = LambdaDispatch(0)
        @JvmField val IS_CONTINUE_FIELD = LambdaDispatch(1)
        @JvmField val TO_BUTTON_MODEL = LambdaDispatch(2)
        @JvmField val HANDLE_FEEDBACK_RESPONSE = LambdaDispatch(3)
        @JvmField val INSTALL_INTERCEPTORS = LambdaDispatch(4)
        @JvmField val EMPTY_SHARED_BLOCK = LambdaDispatch(5)
        @JvmField val EMPTY_BLOCK = LambdaDispatch(6)
        @JvmField val FORMAT_HEADER_LINE = LambdaDispatch(7)
        @JvmField val EMPTY_CONNECTION_CONFIG = LambdaDispatch(8)
        @JvmField val EMPTY_HTTPS_CONFIG = LambdaDispatch(9)
        @JvmField val JSON_CONFIG = LambdaDispatch(10)
        @JvmField val JSON_CONFIG_ALT = LambdaDispatch(11)
        @JvmField val EMPTY_LISTENER_BLOCK = LambdaDispatch(12)
        @JvmField val TO_CONTENT_ENTRY = LambdaDispatch(13)
        @JvmField val TO_CASE_INSENSITIVE_ENTRY = LambdaDispatch(14)
        @JvmField val TO_CONTENT = LambdaDispatch(15)
        @JvmField val TO_CASE_INSENSITIVE = LambdaDispatch(16)
        @JvmField val IGNORE_ERROR = LambdaDispatch(17)
        @JvmField val IGNORE_ERROR_ALT = LambdaDispatch(18)
        @JvmField val IS_NULL = LambdaDispatch(19)
        @JvmField val IDENTITY_LINE = LambdaDispatch(20)
        @JvmField val CONTEXT_ELEMENT_CAST = LambdaDispatch(21)
        @JvmField val CONTEXT_ELEMENT_CAST_ALT = LambdaDispatch(22)
        @JvmField val IDENTITY = LambdaDispatch(23)
        @JvmField val EMPTY_DESCRIPTOR_BLOCK = LambdaDispatch(25)
        @JvmField val JSON_ELEMENT_DESCRIPTOR = LambdaDispatch(26)
        @JvmField val FORMAT_JSON_ENTRY = LambdaDispatch(27)
        @JvmField val ZIP_ENTRY_PATH = LambdaDispatch(28)
        /**
         * Index 29 has no explicit branch, so it falls to the else case and formats a
         * ParametersHolder.
         */
        @JvmField val FORMAT_PARAMETERS = LambdaDispatch(29)
    }
}
