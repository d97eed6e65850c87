/*
 * Immutable message record holding its ids, author, body, creation time, index and attachment
 * data, plus a date formatter. formatDate renders dateCreated with a pattern the caller supplies.
 * equals, hashCode and toString go over the seven fields in declaration order.
 */
package app.chat.data;

import android.icu.text.SimpleDateFormat;
import android.util.Log;

import app.tasks.ProtoEnums;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import com.telrorix.app.extensions.AnyExtensionsKt;

public final class MessageDataItem {

    public final String sid;
    public final String author;
    public final String body;
    public final long dateCreated;
    public final long index;
    public final String conversationSid;
    public final Attributes2 attributes;

    /**
     * No argument is null-checked. hashCode dereferences sid and attributes, so a null in either
     * makes hashCode throw, while equals still works.
     */
    public MessageDataItem(String sid, String author, String body, long dateCreated, long index, String conversationSid, Attributes2 attributes) {
        this.sid = sid;
        this.author = author;
        this.body = body;
        this.dateCreated = dateCreated;
        this.index = index;
        this.conversationSid = conversationSid;
        this.attributes = attributes;
    }

    /**
     * Formats with the given pattern and the US locale, so month and day names come out in English
     * whatever the device language. dateCreated is boxed to a Long, which format(Object) reads as
     * milliseconds since the epoch. Only IllegalStateException is caught, logged and turned into
     * an empty string; any other exception from the pattern or formatting reaches the caller.
     */
    public final String formatDate(String dateFormat) {
        String format;
        try {
            SimpleDateFormat newFormat = new SimpleDateFormat(dateFormat, Locale.US);
            format = newFormat.format(Long.valueOf(this.dateCreated));
            // Throws if format returned null, so the method never returns null.
            Intrinsics.checkNotNullExpressionValue(format, "{\n            val dateFo\u2026at(dateCreated)\n        }");
        } catch (IllegalStateException e) {
            String logTag = AnyExtensionsKt.getTAG(this);
            String exmMsg = e.getMessage();
            // An exception message can be null, and the fixed fallback keeps the log line
            // readable.
            if (exmMsg == null) {
                exmMsg = "Error - IllegalStateException";
            }
            Log.e(logTag, exmMsg);
            format = "";
        }
        return format;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageDataItem)) {
            return false;
        }
        MessageDataItem messageDataItem = (MessageDataItem) other;
        String otherSid = messageDataItem.sid;

        if (!Intrinsics.areEqual(this.sid, otherSid)) {
            return false;
        } else if (!Intrinsics.areEqual(this.author, messageDataItem.author)) {
            return false;
        } else if (!Intrinsics.areEqual(this.body, messageDataItem.body)) {
            return false;
        } else if (this.dateCreated != messageDataItem.dateCreated) {
            return false;
        } else if (this.index != messageDataItem.index) {
            return false;
        } else if (!Intrinsics.areEqual(this.conversationSid, messageDataItem.conversationSid)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.attributes, messageDataItem.attributes);
        }
    }

    @Override
    public final int hashCode() {
        int before = this.sid.hashCode() * 31;
        // Follows the same 31-based chain as the equals order: strings are folded by
        // hashCombineString, and the two longs go through Long.hashCode, are added, then
        // multiplied by 31.
        int combine = ProtoEnums.hashCombineString(this.author, before, 31);
        combine = ProtoEnums.hashCombineString(this.body, combine, 31);
        long value = this.dateCreated;
        int hilo = Long.hashCode(value);
        combine += hilo;
        combine *= 31;
        value = this.index;
        hilo = Long.hashCode(value);
        combine += hilo;
        combine *= 31;
        combine = ProtoEnums.hashCombineString(this.conversationSid, combine, 31);
        // attributes is added last with no multiply, which closes the chain.
        int attHash = this.attributes.hashCode();
        return (combine + attHash);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageDataItem(sid=");
        sb.append(this.sid);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", conversationSid=");
        sb.append(this.conversationSid);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(")");
        return sb.toString();
    }
}
