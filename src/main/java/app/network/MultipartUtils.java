/*
 * Builds a multipart form part named "file" from a byte array, wrapped so the part reports no
 * length, and computes a 32-character hex MD5 key from a request id and name. The key is empty
 * when either input is blank after trimming.
 */
package app.network;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

public abstract class MultipartUtils {
    // Flags 10: case-insensitive and multiline.
    public static final Pattern CONTENT_LENGTH_PATTERN = Pattern.compile("\r?\ncontent-length:\\s*[0-9]+", 10);

    public static final MultipartBody.Part createFilePart(String fileName, String contentType, byte[] data) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // MediaType.parse returns null for a malformed type, and the body is then created without
        // a media type.
        MediaType mediaType = MediaType.parse(contentType);
        int length = data.length;
        // Offset 0 with count equal to the array length always passes this check.
        Util.checkOffsetAndCount(data.length, 0, length);
        RequestBody body = RequestBody.create(data, mediaType, 0, length);
        return MultipartBody.Part.createFormData("file", fileName, new ContentLengthStrippingBody(body));
    }

    public static final String md5Key(String requestId, String requestName) throws NoSuchAlgorithmException {
        String trimmedId = trimEnds(requestId);
        String trimmedName = trimEnds(requestName);
        // Either input being blank after trimming gives "" and skips hashing.
        if (trimmedId.length() <= 0 || trimmedName.length() <= 0) {
            return "";
        }
        // E.g. "  abc " and "x" hash the UTF-8 bytes of "abc.x"; the dot keeps ("ab","c") apart
        // from ("a","bc").
        String joined = trimmedId + "." + trimmedName;
        Intrinsics.checkNotNullParameter(joined, "<this>");
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] bytes = joined.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] digest = messageDigest.digest(bytes);
        // toString(16) drops leading zero digits, so a digest starting with byte 0x0f yields hex
        // beginning "f" and may be under 32 characters before padStart.
        String hex = new BigInteger(1, digest).toString(16);
        Intrinsics.checkNotNullExpressionValue(hex, "BigInteger(1, md.digest\u2026yteArray())).toString(16)");
        // Left-padding with '0' restores the dropped leading zeros, so every key is exactly 32 hex
        // characters.
        return StringsKt.padStart(hex, 32, '0');
    }

    // Removes characters up to and including the space character from both ends.
    private static String trimEnds(String value) {
        int start = 0;
        int end = value.length() - 1;
        // Control characters count as blank too, since they sort below ' '; e.g. " a\t" gives "a",
        // and an all-blank string ends with start past end and yields "".
        while (start <= end && value.charAt(start) <= ' ') {
            start++;
        }
        while (end >= start && value.charAt(end) <= ' ') {
            end--;
        }
        return value.subSequence(start, end + 1).toString();
    }
}
