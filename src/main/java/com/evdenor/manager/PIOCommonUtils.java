/*
 * Static helpers shared across the package. They encode and decode URL query strings, inferring
 * types for decoded values, and validate "pio-" action URLs by matching the scheme's app id
 * against the configured API key. They also format and compare dates, check permissions and
 * messaging libraries, compute retry backoff, and convert CSV and JSON. URL validation runs from
 * isValidActionUrl through isSchemeValid to getSchemeAppId and isAppIdValid; findKVPairInUri
 * builds on that chain. The class holds no state; besides its arguments it reads only the
 * EvdeNorManager and PIOConfigurationManager singletons, and it may make the configuration manager
 * load its file.
 */
package com.evdenor.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.evdenor.manager.iam.EvdeNorMessageViewType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PIOCommonUtils {

    /**
     * Every line, including the last, gets "\n", so "a" becomes "a\n". The stream is closed
     * whether or not reading completes without an exception.
     */
    @PIOGenerated
    static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        // No charset is passed to InputStreamReader, so bytes are decoded with the platform
        // default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder result = new StringBuilder();

        try {
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line).append("\n");
            }
        } finally {
            inputStream.close();
        }
        return result.toString();
    }

    /**
     * Joins entries as "k1=v1&k2=v2", with keys and values UTF-8 URL-encoded and pairs in the
     * map's key iteration order. When includeAllValues is false, entries whose value is null or
     * whose string form is empty are dropped; when it is true they appear as "key=". Example:
     * {a:"x y", b:null} with false gives "a=x+y". A null map returns null and an empty map returns
     * "".
     */
    static String mapToUrlQueryString(Map<String, ?> aTrackingMap, boolean includeAllValues) {
        if (aTrackingMap != null) {
            StringBuilder sb = new StringBuilder();
            Set<String> keys = aTrackingMap.keySet();
            Iterator<String> iter = keys.iterator();

            while (iter.hasNext()) {
                String key = iter.next();
                Object valObj = aTrackingMap.get(key);

                if (includeAllValues ||
                        (valObj != null && !TextUtils.isEmpty(String.valueOf(valObj)))) {
                    // The separator goes only before the second and later pairs, so the result has
                    // no leading or trailing "&".
                    if (sb.length() > 0) {
                        sb.append("&");
                    }

                    try {
                        String value = (valObj == null || TextUtils.isEmpty(valObj.toString()))
                                ? "" : URLEncoder.encode(valObj.toString(), "UTF-8");
                        sb.append(String.format("%s=%s", URLEncoder.encode(key, "UTF-8"), value));
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            }

            PIOLogger.v("PIOCU mTUQS  extra: " + sb.toString());
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Splits on "&", URL-decodes each key and value, then types the value. Numeric strings become
     * a Number parsed with the default locale, "true" or "false" in any case become a Boolean, and
     * anything else stays a String. A later duplicate key overwrites an earlier one. Example:
     * "n=12&f=TRUE&s=a%20b" gives n=12 as a Long, f=true and s="a b".
     */
    static Map<String, Object> urlQueryStringToMap(String urlQueryString) {
        Map<String, Object> resultMap = new HashMap<>();
        String value;
        String[] keyValPair = urlQueryString.split("&");

        for (String str : keyValPair) {
            int eqPos = str.indexOf("=");
            try {
                String key = URLDecoder.decode(str.substring(0, eqPos), "UTF-8");
                // A pair ending in "=", such as "k=", yields a null value. Both type checks return
                // false for null through TextUtils.isEmpty, so the key is stored with null.
                value = str.endsWith("=") ? null : URLDecoder.decode(str.substring(eqPos + 1), "UTF-8");

                //Actual parsing of the value
                if (isStringNumeric(value)) {
                    Number number = getNumberFromString(value);
                    // The text can pass isStringNumeric yet fail to parse: "-" is accepted there
                    // but makes NumberFormat throw, so it is kept as the string "-".
                    if (number != null) {
                        resultMap.put(key, number);
                    }
                    // Over-ride with original value
                    else {
                        resultMap.put(key, value);
                    }
                } else if (isStringBoolean(value)) {
                    resultMap.put(key, Boolean.parseBoolean(value));
                } else {
                    resultMap.put(key, value);
                }
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        }

        return resultMap;
    }

    private static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    /**
     * Direction is judged from the first character of the locale's display name, using the Unicode
     * directionality of that character.
     */
    private static boolean isRTL(Locale locale) {
        byte directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    //Does not support scientific notation i.e. 1.2E5 is always false
    private static boolean isStringNumeric(String str) {
        // Accepts a leading digit or minus sign, then only digits plus at most one decimal
        // separator of the default locale. In a US locale, "-12.5" and "12." are true, "1.2.3" is
        // false at the second point and "12,0" is false.
        boolean isValidNumeric = false;
        DecimalFormatSymbols formatSymbols = DecimalFormatSymbols.getInstance();

        //Workaround MinusSign, because formatSymbols returns the minus sign as
        // Right-To-Left override on older platforms.
        // For default English/US config, it is the regular minus sign [-]
        char minusSign;
        // Otherwise the locale's own minus symbol is required, so an ASCII '-' is rejected
        // wherever that symbol differs.
        if (isRTL() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            minusSign = '-'; //workaround
        } else
            minusSign = formatSymbols.getMinusSign();

        if (!TextUtils.isEmpty(str) && (Character.isDigit(str.charAt(0))
                || str.charAt(0) == minusSign)) {
            boolean isPointPresent = false;
            char decimalSeparator = formatSymbols.getDecimalSeparator();

            //Actual parsing
            char[] numStrArr = str.substring(1).toCharArray();
            for (char ch : numStrArr) {
                if (!Character.isDigit(ch))
                {
                    if (ch == decimalSeparator && !isPointPresent) {
                        isPointPresent = true;
                    } else {
                        return false;
                    }
                }
            }
            isValidNumeric = true;
        }

        return isValidNumeric;
    }

    private static Number getNumberFromString(String str) {
        // Uses the same default locale as DecimalFormatSymbols.getInstance() in isStringNumeric,
        // so the separator accepted there is the one parsed here. "1.5" in a US locale yields the
        // Double 1.5; "12" yields a Long.
        NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
        Number result = null;
        try {
            result = formatter.parse(str);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return result;
    }

    /**
     * Exact, case-insensitive match only: "TRUE" is true, while "yes", "" and null are false.
     */
    private static boolean isStringBoolean(String str) {
        boolean isBoolean = false;

        if (!TextUtils.isEmpty(str)) {
            isBoolean = "true".equalsIgnoreCase(str) || "false".equalsIgnoreCase(str);
        }

        return isBoolean;
    }

    /**
     * Returns the text after the "pio-" prefix, e.g. "pio-abc123" gives "abc123". The match is
     * case-sensitive, so "PIO-abc" gives null, and exactly "pio-" also gives null. Because
     * startsWith has already passed, indexOf always finds the prefix at 0.
     */
    static String getSchemeAppId(String aScheme) {
        if (TextUtils.isEmpty(aScheme) || !aScheme.startsWith("pio-")) {
            return null;
        }

        if (aScheme.length() <= 4) {
            return null;
        }

        String schemeAppId = aScheme.substring(aScheme.indexOf("pio-") + 4);
        PIOLogger.v("PIOCU schemeAppId: " + schemeAppId);
        return schemeAppId;
    }

    /**
     * True only when the scheme yields a non-empty app id equal to the one derived from the API
     * key. Any exception raised while checking, including during configuration loading, is logged
     * and counts as invalid.
     */
    public static boolean isSchemeValid(Context context, String aScheme) {
        boolean iSV = false;

        try {
            String schemeAppId = getSchemeAppId(aScheme);
            if (!TextUtils.isEmpty(schemeAppId)) {
                iSV = isAppIdValid(context, schemeAppId);
            }
        } catch (Exception e) {
            PIOLogger.v("PIOCU Invalid scheme: " + aScheme);
            PIOLogger.v("PIOCU " + e.getMessage());
        }
        return iSV;
    }

    /**
     * Fetch the appId from the provided API key and compares it with the scheme's appId
     * for a match
     *
     * @param context The Context associated
     * @param schemeAppId The appId from the action URL scheme
     * @return Whether the API key is valid and matches with the scheme appId
     */
    private static boolean isAppIdValid(Context context, String schemeAppId) {
        // The API key comes from EvdeNorManager; if it is empty, the configuration file is loaded
        // and the key is read again. A key containing "_" is reduced with getAppIdFromApiKey,
        // while other keys are compared whole. Example: key "app1_k" with scheme id "app1" gives
        // true; key "a_b_c" has three parts, so its app id is null and the result is false.
        boolean iAV;
        EvdeNorManager evdeNorManager = EvdeNorManager.getInstance(context);
        String apiKey = evdeNorManager.getAPIKey();
        PIOLogger.v("CU apiKey: " + apiKey);
        if (TextUtils.isEmpty(apiKey)) { //If no apiKey, try loading config from file
            final String configFileName;
            final String accName = PIOConfigurationManager.INSTANCE.getAccountName();
            if (!TextUtils.isEmpty(accName)) {
                // File name example: account "acme" gives "acme_" followed by the default config
                // file name.
                configFileName = accName + "_" + EvdeNorConstants.DEFAULT_CONFIG_FILE_NAME;
            } else {
                configFileName = EvdeNorConstants.DEFAULT_CONFIG_FILE_NAME;
            }
            //explicitly load as null config string
            PIOConfigurationManager.INSTANCE.init(context);
            PIOConfigurationManager.INSTANCE.configure(configFileName, null);
            apiKey = evdeNorManager.getAPIKey();
        }

        if (!TextUtils.isEmpty(apiKey)) {
            String appId = apiKey;
            if (apiKey.contains("_")) {
                appId = PIOCommonUtils.getAppIdFromApiKey(apiKey);
            }
            PIOLogger.v("CU appId: " + appId);

            iAV = !TextUtils.isEmpty(schemeAppId) && !TextUtils.isEmpty(appId) &&
                    appId.equals(schemeAppId);
        } else
            iAV = false; //invalid apiKey

        return iAV;
    }

    static boolean isValidActionUrl(Context context, Uri deepLinkUri) {
        PIOLogger.v("CU iVAU: " + deepLinkUri);
        if (deepLinkUri == null)
            return false;

        String scheme = deepLinkUri.getScheme();
        PIOLogger.v("CU scheme: " + scheme);
        boolean iVAU = false;

        if (PIOCommonUtils.isSchemeValid(context, scheme)) {
            PIOLogger.v("CU iSV");
            String dataStr = deepLinkUri.toString();
            String uri_auth = deepLinkUri.getAuthority();
            PIOLogger.v("CU uri_auth: " + uri_auth);
            if (!TextUtils.isEmpty(uri_auth) && uri_auth.equals("show_iam")) {
                iVAU = !TextUtils.isEmpty(dataStr);
            }
        }

        return iVAU;
    }

    @PIOGenerated
    static String getAppIdFromApiKey(String apiKey) {
        String appId = null;
        String[] apiKeyParts = apiKey.split("_");
        if(apiKeyParts.length == 2) {
            appId = apiKeyParts[0];
        }
        return appId;
    }

    @PIOGenerated
    static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // Queries services that resolve the implicit intent and picks the first one whose package
        // is one of the two names listed. It returns null when nothing resolves or no package
        // matches.
        Intent explicitIntent = null;
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

        // Make sure at least one match was found
        if (resolveInfo != null && resolveInfo.size() >= 1) {
            for (ResolveInfo ri : resolveInfo) {
                // Get component info and create ComponentName
                String packageName = ri.serviceInfo.packageName;

                if (packageName != null &&
                        (packageName.equals("com.google.android.gms") ||
                                packageName.equals("com.amazon.device.messaging"))) {
                    String className = ri.serviceInfo.name;
                    ComponentName component = new ComponentName(packageName, className);

                    // Create a new intent. Use the old one for extras and such reuse
                    explicitIntent = new Intent(implicitIntent);

                    // Set the component to be explicit
                    explicitIntent.setComponent(component);
                    break;
                }
            }
        }

        return explicitIntent;
    }

    @PIOGenerated
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    @PIOGenerated
    static EvdeNorMessageViewType getIAMViewType(String viewTypeStr) {
        // Compares case-insensitively against the toString of ALERT, FULLSCREEN and BANNER,
        // returning null for any other text. viewTypeStr must not be null.
        EvdeNorMessageViewType viewType = null;
        if (viewTypeStr.equalsIgnoreCase(EvdeNorMessageViewType.ALERT.toString()))
            viewType = EvdeNorMessageViewType.ALERT;
        else if (viewTypeStr.equalsIgnoreCase(EvdeNorMessageViewType.FULLSCREEN.toString()))
            viewType = EvdeNorMessageViewType.FULLSCREEN;
        else if (viewTypeStr.equalsIgnoreCase(EvdeNorMessageViewType.BANNER.toString()))
            viewType = EvdeNorMessageViewType.BANNER;

        return viewType;
    }

    static Date getDate(String timestamp, String dateFmtStr) throws ParseException {
        // A new SimpleDateFormat is built on each call with the default locale. Unparseable text
        // throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFmtStr, Locale.getDefault());
        Date dt = sdf.parse(timestamp);
        PIOLogger.v("PIOCU gD dt: " + dt.getTime());
        return dt;
    }

    /**
     * Gets the current Date as an ISO8601 String
     * @return the Date string
     */
    static String getCurrentDateAsISO8601Str() {
        // Goes through getDateAsString, so the time is rendered in the device's default time zone.
        return PIOCommonUtils.getCurrentDateStr("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
    }

    /**
     * Gets the current Date as a String, formatted as per the provided date pattern
     * @param dateFmtStr The date pattern that must be used
     * @return the Date string
     */
    static String getCurrentDateStr(String dateFmtStr) {
        String dt = getDateAsString(new Date(), dateFmtStr);
        PIOLogger.v("PIOCU gCDS dt: " + dt);
        return dt;
    }

    //Date utils
    @PIOGenerated
    static String getDateAsUTCString(Date date, String dateFmtStr) {
        // The zone is fixed to UTC, so the output does not depend on the device's time zone.
        return getDateAsString(date, dateFmtStr, TimeZone.getTimeZone("UTC"));
    }

    static String getDateAsString(Date date, String dateFmtStr) {
        return getDateAsString(date, dateFmtStr, TimeZone.getDefault());
    }

    private static String getDateAsString(Date date, String dateFmtStr, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFmtStr, Locale.getDefault());
        sdf.setTimeZone(timeZone);
        String dt = sdf.format(date);
        PIOLogger.v("PIOCU gDAS dt: " + dt);
        return dt;
    }

    @PIOGenerated
    static Integer compareTimestamp(String before, String after) {
        // Result follows Date.compareTo: negative when before is earlier, 0 when equal, positive
        // when later. It is null when either string fails to parse.
        Integer result = null;
        try { //localtime offsets are accounted for
            Date beforeDate = getDate(before, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            Date afterDate = getDate(after, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            result = beforeDate.compareTo(afterDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return result;
    }

    @PIOGenerated
    static Integer compareTimestamp(Date before, Date after) {
        // Unlike the String overload, this one never returns null, and both dates must be
        // non-null.
        return before.compareTo(after);
    }

    static void dumpIntent(Intent intent) {
        if (intent == null)
            return;

        PIOLogger.v("PIOCU dI dumping intent...");
        PIOLogger.v("PIOCU dI Action: " + intent.getAction());
        PIOLogger.v("PIOCU dI Data: " + intent.getDataString());
        PIOLogger.v("PIOCU dI Type: " + intent.getType());
        PIOLogger.v("PIOCU dI Package: " + intent.getPackage());
        PIOLogger.v("PIOCU dI Scheme: " + intent.getScheme());
        PIOLogger.v("PIOCU dI --- ---");

        //Categories
        Set<String> catSet = intent.getCategories();
        if (catSet != null) {
            Iterator<String> catIt = catSet.iterator();
            PIOLogger.v("PIOCU dI dumping categories...");
            while (catIt.hasNext()) {
                String cat = catIt.next();
                PIOLogger.v("PIOCU dI [ " + cat + " ]");
            }
            PIOLogger.v("PIOCU dI --- ---");
        }

        //Extras
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            PIOLogger.v("PIOCU dI dumping extras...");
            while (it.hasNext()) {
                String key = it.next();
                PIOLogger.v("PIOCU dI [" + key + " = " + bundle.get(key) + "]");
            }
        }
    }

    /**
     * Prints the key values in a Map
     */
    static <T, U> void dumpMap(Map<T, U> map) {
        if (map == null)
            return;

        PIOLogger.v("PIOCU dM dumping map...");
        for (Map.Entry<T, U> e : map.entrySet()) {
            PIOLogger.v("PIOCU dM " + e.getKey() + " : " + e.getValue());
        }
    }

    static void dumpArray(Object[] array) {
        if (array == null)
            return;

        PIOLogger.v("PIOCU dA dumping array...");
        for (int aa = 0; aa < array.length; aa++) {
            PIOLogger.v("PIOCU dA " + array[aa]);
        }
    }

    /**
     * Runtime grant check: denied returns false even when the permission is declared in the
     * manifest.
     */
    static boolean hasPermission(Context context, String permission) {
        //check runtime permission
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasPermission(Context context, PIOPermission permission) {
        return hasPermission(context, permission.getName());
    }

    @PIOGenerated
    static boolean isPermissionDeclaredInManifest(Context context, String permission) {
        // Scans requestedPermissions from a GET_PERMISSIONS lookup case-insensitively and stops at
        // the first match. It returns false for a null context, an unknown package or an empty
        // list. It reports declaration, not grant.
        boolean isPermissionDeclared = false;

        if (context == null) {
            PIOLogger.d("PIOCU iPD context is null");
            return isPermissionDeclared;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            //Iterate over permissions from the manifest
            if (packageInfo != null) {
                String[] requestedPermissions = packageInfo.requestedPermissions;

                PIOCommonUtils.dumpArray(requestedPermissions);
                if (requestedPermissions != null && requestedPermissions.length > 0) {

                    for (String reqPermission : requestedPermissions) {
                        isPermissionDeclared = reqPermission.equalsIgnoreCase(permission);

                        if (isPermissionDeclared)
                            break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException pnfe) {
            PIOLogger.e("PIOCU iPD Error listing permissions for package: " + context.getPackageName());
            PIOLogger.e("PIOCU iPD " + pnfe.getMessage());
        }

        return isPermissionDeclared;
    }

    static boolean hasFCM() {
        return true;
    }

    @PIOGenerated
    static boolean hasGCM() {
        // Detects the library by loading a class by name. Catching Throwable turns
        // ClassNotFoundException and linkage errors alike into false.
        boolean hasGCM;
        try {
            Class.forName("com.google.android.gms.gcm.GoogleCloudMessaging");
            hasGCM = true;

        } catch (Throwable t) {
            PIOLogger.v("PIOCU hG GCM library not found: " + t.getMessage());
            hasGCM = false;
        }
        return hasGCM;
    }

    @PIOGenerated
    static void printToLog(String s) {
        // Logs in slices of 1000 characters at debug level: 2500 characters give three lines of
        // 1000, 1000 and 500. An empty string logs nothing.
        final int maxLogRowCount = 1000;
        for (int i = 0; i < s.length(); i += maxLogRowCount) {
            PIOLogger.d(s.substring(i, Math.min(s.length(), i + maxLogRowCount)));
        }
    }

    public static String optString(JSONObject jsonObj, String key) {
        return optString(jsonObj, key, null);
    }

    /**
     * Returns defaultValue when jsonObj is null or when isNull(key) is true, which covers both a
     * missing key and JSON null. Otherwise it returns the value's string form, e.g. 5 gives "5".
     */
    static String optString(JSONObject jsonObj, String key, String defaultValue) {
        String optStr = defaultValue;
        if (jsonObj != null && !jsonObj.isNull(key))
            optStr = jsonObj.optString(key, null);

        return optStr;
    }

    @PIOGenerated
    static long getDateInterval(Date startTime, Date endTime, TimeUnit units) {
        long elapsedTime = -1;

        if (startTime != null && endTime != null) {
            long elapsedMillis = endTime.getTime() - startTime.getTime();

            //Convert as needed
            elapsedTime = units.convert(elapsedMillis, TimeUnit.MILLISECONDS);
        }

        return elapsedTime;
    }

    /*
    Calculate the backoff for a retrial condition
    @param retryCount   Current retry count
    @return             Duration (in ms)
     */
    @PIOGenerated
    static long getWaitTime(int retryCount) {
        // The base wait is 100 ms times 2^retryCount, so retry 3 gives 800. One random number r
        // sets both the jitter (r times the wait) and its sign (subtract when floor(r*10) is
        // even). For r=0.25, the jitter is 200 and 2 is even, giving 600; for r=0.35, the jitter
        // is 280 and 3 is odd, giving 1080.
        final double base = 2;
        long waitDuration = (long) (Math.pow(base, retryCount));
        final int baseMs = 100;
        waitDuration *= baseMs;

        //apply jitter
        final double random = Math.random();
        final int jitter = (int) (random * waitDuration);
        final double variant = Math.floor(random * 10);
        final boolean useVariant = (((int) variant) & 1) == 0;
        waitDuration = useVariant ? (waitDuration - jitter) : (waitDuration + jitter);

        //min bounds check
        waitDuration = waitDuration < 0 ? Long.MAX_VALUE : waitDuration;
        waitDuration = Math.max(waitDuration, baseMs);
        waitDuration = Math.min(waitDuration, Long.MAX_VALUE);
        return waitDuration;
    }

    static String toCSV(List<String> values) {
        // Values are joined with ',' and not quoted or escaped, so a value containing a comma
        // splits into two fields when read back.
        return toString(values, ',');
    }

    static String toCSV(String[] values) {
        return toCSV(Arrays.asList(values));
    }

    /**
     * The delimiter goes only between elements: ["a","b"] gives "a,b". A null list gives "", and a
     * null element is appended as "null".
     */
    static String toString(List<String> values, char delimiter) {
        StringBuilder sb = new StringBuilder();

        if (values != null) {
            for (int ii = 0; ii < values.size(); ii++) {
                String param = values.get(ii);
                sb.append(param);

                if (ii != values.size() - 1) {
                    sb.append(delimiter);
                }
            }
        }
        return sb.toString();
    }

    @PIOGenerated
    static String[] csvToArray(String csvStr) {
        // Returns null for null or empty input. There is no trimming, and split drops trailing
        // empty fields: "a,,b," gives ["a","","b"].
        String[] strArr = null;
        if (!TextUtils.isEmpty(csvStr)) {
            strArr = csvStr.split(",");
        }

        return strArr;
    }

    /**
     * Searches and returns the value for a specified key in a valid action URI's query string.
     * If no such entry is present, it returns null.
     * If the key is present but has an empty value, it returns an empty String.
     * Matching is case-insensitive
     *
     * @param uri The action URI to search in
     * @param key The key to look for
     * @param context The context associated
     * @return The value of the key, if present
     */
    @PIOGenerated
    static String findKVPairInUri(Uri uri, String key, Context context) {
        String result = null;
        if (uri != null) {
            if(isValidActionUrl(context, uri)) {
                String query = uri.getEncodedQuery();
                String[] pairs = query == null ? new String[0] : query.split("&");
                try {
                    for (String pair : pairs) {
                        int idx = pair.indexOf("=");
                        if (idx < 0) {
                            continue;
                        }
                        String k = pair.substring(0, idx);
                        String v = Uri.decode(pair.substring(idx + 1));

                        if (!TextUtils.isEmpty(k) && key.equalsIgnoreCase(k)) {
                            result = v;
                        }
                    }
                } catch(IllegalArgumentException iae) {
                    iae.printStackTrace();
                }
            }
        }
        return result;
    }

    @PIOGenerated
    static void dumpMessage(RemoteMessage message) {
        PIOLogger.v("PIOCU dMsg -- New Message --");
        PIOLogger.v("PIOCU dMsg ID: " + message.getMessageId());
        PIOLogger.v("PIOCU dMsg Type: " + message.getMessageType());
        PIOLogger.v("PIOCU dMsg From: " + message.getFrom());
        PIOLogger.v("PIOCU dMsg To: " + message.getTo());
        PIOLogger.v("PIOCU dMsg Collapse Key: " + message.getCollapseKey());
        PIOLogger.v("PIOCU dMsg Sent time: " + message.getSentTime());
        PIOLogger.v("PIOCU dMsg Priority: " + message.getPriority());

        final Map<String, String> dataMap = message.getData();
        if (dataMap != null)
            dumpMap(dataMap);
        PIOLogger.v("PIOCU dMsg --- ---");
    }

    static HashMap<String, String> jsonToMap(String json) throws JSONException {
        // Malformed JSON throws JSONException before any conversion.
        JSONObject jObject = new JSONObject(json);
        return jsonToMap(jObject);
    }

    @PIOGenerated
    static HashMap<String, String> jsonToMap(JSONObject jObject) {
        // Each value is turned into a string through optString: {"a":1,"b":null} gives a="1" and
        // b=null, and nested objects become their JSON text.
        HashMap<String, String> jsonMap = new HashMap<>();
        Iterator<?> keys = jObject.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = PIOCommonUtils.optString(jObject, key);
            jsonMap.put(key, value);
        }

        return jsonMap;
    }
}
