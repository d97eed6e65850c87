package app.network;

import httpclient.ByteArrayBody;
import io.ktor.http.ContentType;
import io.ktor.client.request.forms.FormPart;

import httputil.HttpUtil;

import mediatypes.MediaTypeParser;

import multipart.PartFactory;

import app.tasks.Checks;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import strings.StringUtils;
import strings.TextCharsets;

public abstract class MultipartUtils {
    // Flags 10: case-insensitive and multiline.
    public static final Pattern CONTENT_LENGTH_PATTERN = Pattern.compile("\r?\ncontent-length:\\s*[0-9]+", 10);

    public static final FormPart createFilePart(String fileName, String contentType, byte[] data) {
        Checks.m(fileName, "fileName");
        Checks.m(data, "data");
        Checks.m(contentType, "contentType");
        Pattern typePattern = ContentType.TYPE_PATTERN;
        ContentType mediaType = MediaTypeParser.parse(contentType);
        int length = data.length;
        HttpUtil.checkBounds(data.length, 0, length);
        ByteArrayBody body = new ByteArrayBody(mediaType, data, length, 0);
        // The part is always named "file" and carries the whole array.
        return PartFactory.createFormData("file", fileName, new ContentLengthStrippingBody(body));
    }

    /**
     * Returns "" when either trimmed input is empty; otherwise hashes "id.name", so " 42 " and "x"
     * hash "42.x".
     */
    public static final String md5Key(String requestId, String requestName) throws NoSuchAlgorithmException {
        String trimmedId = trimEnds(requestId);
        String trimmedName = trimEnds(requestName);
        if (trimmedId.length() <= 0 || trimmedName.length() <= 0) {
            return "";
        }
        String joined = trimmedId + "." + trimmedName;
        Checks.m(joined, "<this>");
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] bytes = joined.getBytes(TextCharsets.DEFAULT);
        Checks.l(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] digest = messageDigest.digest(bytes);
        // toString(16) drops leading zero digits, so a digest starting with byte 0x0f yields hex
        // beginning "f" and may be under 32 characters before fitToLength.
        String hex = new BigInteger(1, digest).toString(16);
        Checks.l(hex, "BigInteger(1, md.digest\u2026yteArray())).toString(16)");
        return StringUtils.fitToLength(32, hex);
    }

    // Removes characters up to and including the space character from both ends.
    private static String trimEnds(String value) {
        int start = 0;
        int end = value.length() - 1;
        while (start <= end && value.charAt(start) <= ' ') {
            start++;
        }
        while (end >= start && value.charAt(end) <= ' ') {
            end--;
        }
        // An empty or all-blank value leaves end at start - 1, giving "".
        return value.subSequence(start, end + 1).toString();
    }
}
