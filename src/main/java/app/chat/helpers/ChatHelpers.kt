/*
 * Provides an abstract lifecycle base whose hooks default to doing nothing, plus a companion of
 * static helpers shared by the chat code. The Parcel writers emit tagged fields. Fixed-size values
 * carry their byte size in the tag's upper 16 bits. Variable-size values reserve a length slot
 * with writeHeader and patch it with finishHeader, so those two calls must always bracket the
 * payload. The Attributes readers compare JSON lists of user ids with TokenStore.userId, and
 * toConversationData and toMessageData combine their results into plain data items, alongside
 * helpers for JSON format building, flow sharing, app identity checks, bounded int reads and
 * spotting sensitive text fields.
 */
package app.chat.helpers

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.auth2.TokenStore
import app.chat.data.ConversationDataItem
import app.chat.data.MediaDataItem
import app.chat.data.MessageDataItem
import app.chat.data.ParticipantDataItem
import app.tasks.ViewPostRunnable
import com.google.android.gms.internal.measurement.m3_2
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Subclasses must supply setup and onEvent. Every other hook is an open empty method, so a
 * subclass overrides only the stages it needs.
 */
abstract class ChatHelpers {
    abstract fun setup()

    abstract fun onEvent(event: i1.z_2)

    open fun onStart() {
        // NO-OP
    }

    open fun onStop() {
        // NO-OP
    }

    open fun onPause() {
        // NO-OP
    }

    open fun onResume() {
        // NO-OP
    }

    open fun onReset() {
        // NO-OP
    }

    open fun onAttach(event: i1.z_2) {
        // NO-OP
    }

    open fun onDetach() {
        // NO-OP
    }

    open fun onAfterApply(event: i1.z_2) {
        // NO-OP
    }

    open fun onFinish() {
        // NO-OP
    }

    companion object {
        @JvmField
        val FORMAT_CONFIG = mf.a_2(5)

        /**
         * Each of these fields is built once, when the companion initializes, from mf.j0_2 with
         * the argument 0 through 8 that its name ends in.
         */
        @JvmField
        val PARSE_MODE_1 = mf.j0_2(1)

        @JvmField
        val PARSE_MODE_2 = mf.j0_2(2)

        @JvmField
        val PARSE_MODE_3 = mf.j0_2(3)

        @JvmField
        val PARSE_MODE_4 = mf.j0_2(4)

        @JvmField
        val PARSE_MODE_5 = mf.j0_2(5)

        @JvmField
        val PARSE_MODE_6 = mf.j0_2(6)

        @JvmField
        val PARSE_MODE_7 = mf.j0_2(7)

        @JvmField
        val PARSE_MODE_8 = mf.j0_2(8)

        @JvmField
        val PARSE_MODE_0 = mf.j0_2(0)

        @JvmField
        val CLIENT_TELEMETRY_FEATURE: ca.d_2 = ca.d_2(1L, "CLIENT_TELEMETRY")

        /**
         * Holds only the telemetry feature above, so the array element and that field are the same
         * instance.
         */
        @JvmField
        val FEATURES = arrayOf(CLIENT_TELEMETRY_FEATURE)

        @JvmStatic
        fun writeBoolean(parcel: Parcel, n: Int, b: Boolean) {
            // The tag n is OR-ed with 0x40000, which is 4 shifted left by 16, so the upper half
            // records the four bytes of the following writeInt. This means n must fit in the low
            // 16 bits. Example: n = 3 writes 0x00040003, then 1 or 0.
            parcel.writeInt(n or 0x40000)
            parcel.writeInt(if (b) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, n: Int, bundle: Bundle?) {
            // A null bundle writes nothing, not even the tag, so the field is simply absent from
            // the parcel; the other nullable writers below behave the same way.
            if (bundle == null) return
            val header = writeHeader(parcel, n)
            parcel.writeBundle(bundle)
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeByte(parcel: Parcel, n: Int, n2: Byte) {
            parcel.writeInt(n or 0x40000)
            // The byte is widened to a full int with its sign kept, so -1 is written as -1 and
            // still takes four bytes.
            parcel.writeInt(n2.toInt())
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, n: Int, binder: IBinder?) {
            if (binder == null)
                return
            val header = writeHeader(parcel, n)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, n: Int, n2: Int) {
            parcel.writeInt(n or 0x40000)
            parcel.writeInt(n2)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, n: Int, l: Long) {
            // 0x80000 puts 8 in the upper half, matching the eight bytes that writeLong adds.
            parcel.writeInt(n or 0x80000)
            parcel.writeLong(l)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, n: Int, parcelable: Parcelable?, n2: Int) {
            if (parcelable == null) return
            val header = writeHeader(parcel, n)
            // The payload is written straight after the header with flags n2, and finishHeader
            // then patches in its byte count.
            parcelable.writeToParcel(parcel, n2)
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, n: Int, s: String?) {
            if (s == null) return
            val header = writeHeader(parcel, n)
            parcel.writeString(s)
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, n: Int, array: Array<out Parcelable?>?, n2: Int) {
            if (array == null) return
            val header = writeHeader(parcel, n)
            val length = array.size
            // The element count comes first. Each slot then holds either 0 for a null element or a
            // nested parcelable prefixed by its size.
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = array[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, n2)
                }
            }
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, n: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val header = writeHeader(parcel, n)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val parcelable = list[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Unlike the array writer, elements here are always written with flags 0.
                    writeNestedParcelable(parcel, parcelable, 0)
                }
            }
            finishHeader(parcel, header)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, n: Int): Int {
            // OR-ing with -0x10000 sets all upper 16 bits to mark a variable-length field, and the
            // 0 that follows is a placeholder for the length. The returned position is where the
            // payload starts and must be passed to finishHeader.
            parcel.writeInt(n or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishHeader(parcel: Parcel, n: Int) {
            val dataPosition = parcel.dataPosition()
            // Example: a header written at offset 0 returns 8. If the payload ends at 20, this
            // seeks to 4, writes 12 over the placeholder, then returns to 20 so later writes
            // append.
            parcel.setDataPosition(n - 4)
            parcel.writeInt(dataPosition - n)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeNestedParcelable(parcel: Parcel, parcelable: Parcelable, n: Int) {
            val dataPosition = parcel.dataPosition()
            // The 1 is only a placeholder. After writeToParcel it is overwritten with the payload
            // size, and the cursor is moved back to the end.
            parcel.writeInt(1)
            val dataPosition2 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, n)
            val dataPosition3 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            parcel.setDataPosition(dataPosition3)
        }

        /**
         * Returns true if two possibly-null objects are equal.
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            return a === b || (a != null && a.equals(b))
        }

        @JvmStatic
        fun buildJsonFormat(action1: (zj.f_2) -> Unit): zj.l_2 {
            // The builder starts from the zj.b_2.d defaults, and the caller's lambda changes it in
            // place before any check runs.
            val builder = zj.f_2(zj.b_2.d)
            action1(builder)
            // When h is set, i must still be "type".
            require(!builder.h || builder.i == "type") {
                "Class discriminator should not be specified when array polymorphism is specified"
            }

            // f may differ from four spaces only when e is set. Any other f must consist solely of
            // spaces, tabs, carriage returns and newlines.
            require(builder.e || builder.f == ("    ")) { "Indent should not be specified when default printing mode is used" }
            require(builder.f == ("    ") || builder.f.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }) { "${builder.f}Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " }

            // Builder fields a through k are copied in order into the configuration, and l is
            // passed separately to zj.l_2.
            val conf = zj.g_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k)

            return zj.l_2(conf, builder.l)
        }

        @JvmStatic
        fun shareInScope(
            flow: kotlinx.coroutines.flow.f_2,
            crossinlineFunc: kotlinx.coroutines.e0_2,
        ): kotlinx.coroutines.flow.m0_2 {
            // The source flow is wrapped in several stages, each built with crossinlineFunc or
            // fixed arguments, to form the upstream that gets shared.
            val mapped = n1.o0_2.a(flow, n1.t_2(crossinlineFunc, null))
            val reducer = n1.u(0, null)
            val reduced = kotlinx.coroutines.flow.j_2(n1.i0_2(mapped, reducer, null))
            val transformed = n1.s_2(reduced, 0)
            val started = kotlinx.coroutines.flow.q_2(n1.v_2(null), transformed)
            val upstream = kotlinx.coroutines.flow.o_2(started, n1.w_2(0, null, null))
            val sharingStarted = fc.e_2.G
            val defaultCapacity = sj.m_2.b
            // The capacity is max(1, sj.m_2.b) minus 1. For example, a value of 64 gives 63, while
            // 0 or 1 gives 0.
            var bufferCapacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
            val suspendOverflow = sj.l_2.SUSPEND

            // Reuse the upstream channel settings when it can be fused.
            val upstreamAny: Any = upstream
            var config: ba.k_2? = null
            // When upstream is a tj.f_2 and its i() returns non-null, that result, its overflow
            // and its x value replace the defaults.
            if (upstreamAny is tj.f_2) {
                val fused = upstreamAny.i()
                if (fused != null) {
                    val overflow = upstreamAny.z
                    val capacity = upstreamAny.y
                    // Any capacity other than -3, -2 or 0 is used as is. For those three values,
                    // the capacity drops to 0 when the overflow is not SUSPEND or the value is 0;
                    // otherwise the computed default stays. Example: y = 10 gives 10, and y = -2
                    // with SUSPEND keeps the default.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        bufferCapacity = capacity
                    } else if (overflow != suspendOverflow || capacity == 0) {
                        bufferCapacity = 0
                    }
                    config = ba.k_2(bufferCapacity, upstreamAny.x, overflow, fused)
                }
            }
            // Without a fusable upstream, the original upstream is kept with zi.j_2.x, the suspend
            // overflow and the computed capacity.
            if (config == null) {
                config = ba.k_2(bufferCapacity, zi.j_2.x, suspendOverflow, upstream)
            }

            // The overflow, context and upstream are read back out of config by cast, so they must
            // have been stored with these types.
            val shared = m3_2.a(1, config.b, config.d as sj.l_2)
            val context = config.e as zi.i_2
            val sharedUpstream = config.c as kotlinx.coroutines.flow.f_2
            val noValue = m3_2.c
            // c0 below receives this start value together with the coroutine and the sharing
            // block.
            val start = if (sharingStarted == fc.e_2.F) 1 else 4
            val sharing = kotlinx.coroutines.flow.h0_2(sharingStarted, sharedUpstream, shared, noValue, null)
            // The sharing coroutine runs in crossinlineFunc combined with the context taken from
            // config.
            val sharingContext = v7.a_2.E(crossinlineFunc, context)
            val coroutine: kotlinx.coroutines.a_2 = if (start == 2) {
                kotlinx.coroutines.r1_2(sharingContext, sharing)
            } else {
                kotlinx.coroutines.y1_2(sharingContext, true)
            }
            coroutine.c0(start, coroutine, sharing)
            // Only a wrapper around shared is returned; the coroutine started above is not handed
            // back to the caller.
            return kotlinx.coroutines.flow.m0_2(shared)
        }

        /**
         * Copies the values in index order, so an empty array yields an empty list.
         */
        @JvmStatic
        fun jsonArrayToList(json: JSONArray): List<Any?> =
            IntStream.range(0, json.length())
                .mapToObj { json.get(it) }
                .collect(Collectors.toList())

        @JvmStatic
        fun isFavorite(attributes: Attributes): Boolean {
            if (attributes.jsonObject == null) {
                return false
            }
            try {
                // A missing "favoriteBy" key makes get throw JSONException, which is logged and
                // turned into false.
                val array = attributes.jsonObject?.get("favoriteBy") as JSONArray

                val favoriteArray = jsonArrayToList(array)

                if (favoriteArray.isEmpty()) {
                    return false
                }
                // Returns true if any entry, each cast to String, equals the current user id from
                // TokenStore.
                return favoriteArray.any { (it as String) == TokenStore.userId }
            } catch (e: JSONException) {
                Log.e("ResponseHelper", e.message.orEmpty())
            }
            return false
        }

        @JvmStatic
        fun isBlockedByMe(attributes: Attributes): Boolean {
            if (attributes.jsonObject == null) {
                return false
            }
            try {
                val blockedByObject = attributes.jsonObject?.get("blockedBy")

                // A missing key throws and is logged, while a present value that is not an array
                // returns false without logging.
                val blockedByArray = if (blockedByObject is JSONArray) blockedByObject else null

                if (blockedByArray == null) {
                    return false
                }
                for (i in 0 until blockedByArray.length()) {
                    // Entries are compared with equals. Example: ["u1","u2"] with user u1 gives
                    // true.
                    if (blockedByArray.get(i) == TokenStore.userId) {
                        return true
                    }
                }
                return false
            } catch (e: JSONException) {
                Log.e("ResponseHelper", e.message.orEmpty())
            }
            return false
        }

        @JvmStatic
        fun isBlockedByOthers(attributes: Attributes): Boolean {

            if (attributes.jsonObject == null) {
                return false
            }
            try {
                val blockedByObject = attributes.jsonObject?.get("blockedBy")

                val blockedByArray = if (blockedByObject is JSONArray) blockedByObject else null

                if (blockedByArray == null) {
                    return false
                }

                val blockedByList = jsonArrayToList(blockedByArray)

                if (blockedByList.isEmpty()) {
                    return false
                }
                // Returns true when at least one entry is someone other than the current user.
                // Example: with user u1, ["u1","u2"] gives true but ["u1"] gives false, so both
                // block flags can be true at once.
                return blockedByList.any { (it as String) != TokenStore.userId }
            } catch (e: JSONException) {
                Log.e("ResponseHelper", e.message.orEmpty())
            }
            return false
        }

        @JvmStatic
        suspend fun getLastMessage(conversation: Conversation): String {
            var lastMessage: String
            try {
                // Asks b5.k_2.b for the conversation with count 1 and takes the body of element 0;
                // a null body becomes an empty string.
                val messages = b5.k_2.b(conversation, 1)

                if (messages.isNotEmpty()) {
                    val message = messages.get(0)
                    return message.body.orEmpty()
                }
                lastMessage = ""
            } catch (error: IllegalStateException) {
                Log.e("getLastMessage", error.message.toString())
                lastMessage = ""
            }
            return lastMessage
        }

        @JvmStatic
        fun getParticipants(attribute: Attributes): List<Any?> {
            if (attribute.jsonObject == null) {
                return emptyList()
            }
            // A missing "participants" key or a non-array value gives an empty list.
            val participantsJsonArray = attribute.jsonObject!!.optJSONArray("participants") ?: return emptyList()
            return jsonArrayToList(participantsJsonArray)
        }

        @JvmStatic
        suspend fun toConversationData(conv: Conversation): ConversationDataItem {
            val convId = conv.sid
            // The block and favorite flags all read conv.attributes, and each is false when that
            // JSON is absent.
            val blockedByOthers = isBlockedByOthers(conv.attributes)
            val blockedByMe = isBlockedByMe(conv.attributes)
            val isFavorite = isFavorite(conv.attributes)
            // Missing dates become 0L, so the data item always holds epoch milliseconds or 0.
            val dateUpdated = conv.dateUpdatedAsDate?.time ?: 0L
            val dateCreated = conv.dateCreatedAsDate?.time ?: 0L
            val lastMessageDate = conv.lastMessageDate?.time ?: 0L
            // Suspends here while the newest message body is fetched.
            val fetchLastMessage = getLastMessage(conv)
            // The conversation counts as unread whenever the two indexes differ. Example: read
            // index 4 with last index 5 gives true, while equal indexes give false.
            val unread = conv.lastReadMessageIndex != conv.lastMessageIndex
            // These values come from the attributes JSON, while participantDataList below is built
            // from the live participant list, one item per identity, so the two need not match.
            val participants = getParticipants(conv.attributes)
            val participantDataList = ArrayList<ParticipantDataItem>()
            val iterator: Iterator<Participant> = conv.participantsList.iterator()
            while (iterator.hasNext()) {
                val participant: Participant = iterator.next()
                participantDataList.add(ParticipantDataItem(participant.identity))
            }

            return ConversationDataItem(
                convId,
                blockedByOthers,
                blockedByMe,
                isFavorite,
                dateUpdated,
                dateCreated,
                lastMessageDate,
                fetchLastMessage,
                unread,
                participants,
                participantDataList
            )
        }

        @JvmStatic
        fun toMessageData(message: Message): MessageDataItem {

            val sid = message.sid
            val author = message.author
            val body = message.body
            val dateCreated = message.dateCreatedAsDate?.time ?: 0L
            val messageIndex = message.messageIndex
            val conversationSid = message.conversationSid
            var mediaAttributes = MediaDataItem("", "", "", "")
            if (message.attributes.jsonObject != null && !message.attributes.jsonObject!!.isNull("url")) {
                mediaAttributes = message.attributes.jsonObject?.let {
                    var genericUrl = ""
                    var fileName = ""
                    var contentType = ""
                    // Stops at the first missing key; the later keys are then left empty.
                    try {
                        genericUrl = it.getString("url")
                        fileName = it.getString("fileName")
                        // The content type is read from the key "minetype". "mimetype" below is
                        // tried only when contentType is still empty.
                        contentType = it.getString("minetype")
                    } catch (e: JSONException) {
                        Log.e(
                            "ResponseHelper",
                            e.message.toString()
                        )
                    }
                    var mimeType = ""
                    // Example: attributes with url, fileName and mimetype but no minetype give an
                    // empty contentType and mimeType from "mimetype". With minetype present,
                    // mimeType stays empty.
                    if (contentType.isEmpty()) {
                        mimeType = try {
                            it.getString("mimetype")
                        } catch (e: JSONException) {
                            Log.e(
                                "ResponseHelper",
                                e.message.toString()
                            )
                            ""
                        }
                    }
                    // The argument order here is url, contentType, mimeType, fileName.
                    MediaDataItem(genericUrl, contentType, mimeType, fileName)
                } ?: MediaDataItem("", "", "", "")
            }

            return MessageDataItem(
                sid,
                author,
                body,
                dateCreated,
                messageIndex,
                conversationSid,
                mediaAttributes
            )
        }

        @JvmStatic
        fun getTransactionDispatcher(generatedDatabase: r1.z_2): kotlinx.coroutines.a0_2 {
            // getOrPut stores the dispatcher under "TransactionDispatcher" in the database's k
            // map, built from its c value. Later calls return the stored instance, cast back to
            // a0_2.
            val map = generatedDatabase.k
            return map.getOrPut("TransactionDispatcher") {
                kotlinx.coroutines.a1_2(generatedDatabase.c)
            } as kotlinx.coroutines.a0_2
        }

        @JvmStatic
        suspend fun reportException(throwable: Exception) {
            // Suspends the caller and hands its continuation, the exception and 25 to
            // ViewPostRunnable, which is dispatched through o0_2.a.t0 on the caller's context.
            // Returning COROUTINE_SUSPENDED leaves resuming the caller to that runnable.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                kotlinx.coroutines.o0_2.a.t0(continuation.context, ViewPostRunnable(continuation, throwable, 25))
                COROUTINE_SUSPENDED
            }
        }

        @JvmStatic
        fun isPackageOpAllowed(uid: Int, context: Context, pkg: String): Boolean {
            val helper = la.b_2.a(context)
            return try {
                val appOps = helper.y.getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                appOps.checkPackage(uid, pkg)
                true
            } catch (e: SecurityException) {
                false
            }
        }

        @JvmStatic
        fun isGoogleAppVerified(context: Context, uid: Int): Boolean {
            // Returns early unless uid owns the Google Play services package.
            if (!isPackageOpAllowed(uid, context, "com.google.android.gms")) {
                return false
            } else {
                val pm = context.packageManager
                val pkgInfo = try {
                    pm.getPackageInfo("com.google.android.gms", 64)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package returns false; the isLoggable call only queries the log
                    // level.
                    Log.isLoggable("UidVerifier", 3)
                    return false
                }

                val verifier = ca.j_2.b(context)
                if (pkgInfo == null) {
                    return false
                }
                // ca.j_2.e is tried with false first, then with true. The second match counts only
                // when ca.i_2.a accepts the verifier's context; otherwise a warning is logged and
                // the result is false.
                val verified = when {
                    ca.j_2.e(pkgInfo, false) -> true
                    ca.j_2.e(pkgInfo, true) -> {
                        if (ca.i_2.a(verifier.x as Context)) true
                        else {
                            Log.w(
                                "GoogleSignatureVerifier",
                                "Test-keys aren't accepted on this build."
                            )
                            false
                        }
                    }
                    else -> false
                }
                return verified
            }
        }

        @JvmStatic
        fun readExpectedInt(reader: mf.t_2, expectation: String, min: Int, max: Int): Int {
            // Both bounds are inclusive. Example: with min 0 and max 255, a value of 255 passes,
            // while 256 throws mf.p_2 with the value and reader.getPath() in its message.
            val value = reader.I()
            if (value < min || value > max) {
                throw mf.p_2(
                    String.format(
                        "Expected %s but was %s at path %s",
                        expectation,
                        value,
                        reader.getPath()
                    )
                )
            }
            return value
        }

        @JvmStatic
        fun isSensitiveInput(view: View): Boolean {
            // When a8.a_2.b returns true for ChatHelpers, the method returns false at once, and
            // the same guard is repeated before each sub-check.
            if (a8.a_2.b(ChatHelpers::class.java)) {
                return false
            }
            return try {
                if (view is TextView) {
                    val hasPasswordFlag = if (!a8.a_2.b(ChatHelpers::class.java)) {
                        try {
                            // Input types are compared with each constant for exact equality on
                            // the whole inputType value.
                            view.inputType == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                    view.transformationMethod is PasswordTransformationMethod
                        } catch (e: Throwable) {
                            a8.a_2.a(ChatHelpers::class.java, e)
                            false
                        }
                    } else false

                    if (!hasPasswordFlag) {
                        // Luhn check on the digits of the text
                        var looksLikeCard = false
                        if (!a8.a_2.b(ChatHelpers::class.java)) {
                            try {
                                // Whitespace is stripped first, so "4111 1111 1111 1111" is
                                // checked as 16 digits.
                                val digits = ImageLoadCallback.getViewText(view).replace("\\s".toRegex(), "")
                                val len = digits.length
                                // Only texts of 12 to 19 characters are checked, and any non-digit
                                // aborts the check with ok set to false.
                                if (len in 12..19) {
                                    var sum = 0
                                    var alt = false
                                    var ok = true
                                    for (i in len - 1 downTo 0) {
                                        val c = digits[i]
                                        if (c !in '0'..'9') { ok = false; break }
                                        var n = c - '0'
                                        // Every second digit from the right is doubled, and a
                                        // result above 9 has its digits summed: 7 gives 14, which
                                        // becomes 4 + 1 = 5.
                                        if (alt) { n *= 2; if (n > 9) n = (n % 10) + 1 }
                                        sum += n
                                        alt = !alt
                                    }
                                    // For 4111111111111111, the eight undoubled ones sum to 8, and
                                    // the doubled digits give 14 plus 8 for the leading 4, a total
                                    // of 30. That is divisible by 10, so the text counts as a
                                    // card.
                                    looksLikeCard = ok && sum % 10 == 0
                                }
                            } catch (e: Throwable) {
                                // A failure here is reported through a8.a_2.a and leaves
                                // looksLikeCard false, so the later checks still run.
                                a8.a_2.a(ChatHelpers::class.java, e)
                            }
                        }

                        if (!looksLikeCard) {
                            val hasPersonNameFlag = if (!a8.a_2.b(ChatHelpers::class.java)) {
                                try {
                                    view.inputType == android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                } catch (e: Throwable) {
                                    a8.a_2.a(ChatHelpers::class.java, e)
                                    false
                                }
                            } else false

                            if (!hasPersonNameFlag) {
                                val hasPostalAddressFlag = if (!a8.a_2.b(ChatHelpers::class.java)) {
                                    try {
                                        view.inputType == android.text.InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                    } catch (e: Throwable) {
                                        a8.a_2.a(ChatHelpers::class.java, e)
                                        false
                                    }
                                } else false

                                if (!hasPostalAddressFlag) {
                                    val hasPhoneFlag = if (!a8.a_2.b(ChatHelpers::class.java)) {
                                        try {
                                            view.inputType == android.text.InputType.TYPE_CLASS_PHONE
                                        } catch (e: Throwable) {
                                            a8.a_2.a(ChatHelpers::class.java, e)
                                            false
                                        }
                                    } else false

                                    if (!hasPhoneFlag) {
                                        val isEmail = if (!a8.a_2.b(ChatHelpers::class.java)) {
                                            try {
                                                if (view.inputType == android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                                    true
                                                } else {
                                                    val s = ImageLoadCallback.getViewText(view)
                                                    // Without the email input type, the current text
                                                    // must be non-empty and fully match
                                                    // Patterns.EMAIL_ADDRESS.
                                                    !s.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(s).matches()
                                                }
                                            } catch (e: Throwable) {
                                                a8.a_2.a(ChatHelpers::class.java, e)
                                                false
                                            }
                                        } else false

                                        if (!isEmail) {
                                            // Reached only when every check failed; any earlier
                                            // match falls through to the true below.
                                            return false
                                        }
                                    }
                                }
                            }
                        }
                    }
                    true
                } else false
            } catch (e: Throwable) {
                // Any throwable that escapes the inner checks is reported, and the view then
                // counts as not sensitive.
                a8.a_2.a(ChatHelpers::class.java, e)
                false
            }
        }

    }
}
