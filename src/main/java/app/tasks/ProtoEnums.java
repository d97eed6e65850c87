/*
 * Static helpers with no shared state, mostly turning 1-based int codes into constant names and
 * back. Two lookup styles coexist: some methods return the text "null" for an unmapped code, while
 * the others end in throw null and so throw NullPointerException. The reverse lookups throw
 * NullPointerException for a null name and IllegalArgumentException for an unknown one. The
 * remaining methods are small utilities: arithmetic and hash combining, flag checks that trim
 * stack traces through Checks, one-element service iterators, a builder step, a guarded read and
 * write, and logging one string through a tracker.
 */
package app.tasks;

import android.os.Bundle;

import analytics.FirebaseTracker;

import org.koin.core.definition.BeanDefinition;
import app.builder.ResultBuilder;
import app.data.DataSource;
import app.dialog.DialogBuilder;
import app.enums.EnumOrdinals;
import org.koin.core.instance.SingleInstanceFactory;
import app.io.ResourceUtils;
import app.model.BuiltResult;
import app.output.OutputTarget;
import app.settings.SettingsBuilder;
import app.util.thread.ThreadDispatcherFactory;
import app.util.thread.ThreadServiceProvider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.b0_2;

public abstract class ProtoEnums {
    /**
     * Codes 1-10 map to profile section names and 11 to "$UNKNOWN"; any other code, such as 0 or
     * 12, returns the four-letter string "null", not a null reference.
     */
    public static String profileSectionName(int code) {
        switch (code) {
            case 1: 
                return "PHOTO";
            case 2: 
                return "FIRST_NAME";
            case 3: 
                return "LAST_NAME";
            case 4: 
                return "CONTACT_LOCATION";
            case 5: 
                return "RESUME";
            case 6: 
                return "IDEAL_JOB_TITLE";
            case 7: 
                return "SKILLS";
            case 8: 
                return "YEARS_EXPERIENCE";
            case 9: 
                return "WORK_AUTH";
            case 10: 
                return "EMPLOYMENT_TYPE";
            case 11: 
                return "$UNKNOWN";
        }
        return "null";
    }

    /**
     * Codes 1-3 give the party types and 4 gives "$UNKNOWN"; other codes return the string "null".
     */
    public static String partyTypeName(int code) {
        switch (code) {
            case 1: 
                return "FIRST_PARTY";
            case 2: 
                return "THIRD_PARTY";
            case 3: 
                return "UNDEFINED";
            case 4: 
                return "$UNKNOWN";
        }
        return "null";
    }

    /**
     * Codes 1-4 give the status names; other codes return the string "null".
     */
    public static String resultStatusName(int code) {
        switch (code) {
            case 1: 
                return "OK";
            case 2: 
                return "TRANSIENT_ERROR";
            case 3: 
                return "FATAL_ERROR";
            case 4: 
                return "INVALID_PAYLOAD";
        }
        return "null";
    }

    /**
     * Codes 1-3 give INVARIANT, IN and OUT; anything else returns the string "null".
     */
    public static String directionName(int code) {
        switch (code) {
            case 1: 
                return "INVARIANT";
            case 2: 
                return "IN";
            case 3: 
                return "OUT";
        }
        return "null";
    }

    /**
     * Matches partyTypeName for codes 1-3, but code 4 has no "$UNKNOWN" entry here and returns
     * "null".
     */
    public static String partyTypeLabel(int code) {
        switch (code) {
            case 1: 
                return "FIRST_PARTY";
            case 2: 
                return "THIRD_PARTY";
            case 3: 
                return "UNDEFINED";
        }
        return "null";
    }

    /**
     * Same table as profileSectionName without code 11, so 11 returns "null" here.
     */
    public static String completionFactorName(int code) {
        switch (code) {
            case 1: 
                return "PHOTO";
            case 2: 
                return "FIRST_NAME";
            case 3: 
                return "LAST_NAME";
            case 4: 
                return "CONTACT_LOCATION";
            case 5: 
                return "RESUME";
            case 6: 
                return "IDEAL_JOB_TITLE";
            case 7: 
                return "SKILLS";
            case 8: 
                return "YEARS_EXPERIENCE";
            case 9: 
                return "WORK_AUTH";
            case 10: 
                return "EMPLOYMENT_TYPE";
        }
        return "null";
    }

    /**
     * Inverse of partyTypeLabel: "THIRD_PARTY" gives 2. A null name throws NullPointerException.
     * Any other name, including "$UNKNOWN" or a lower-case "first_party", throws
     * IllegalArgumentException naming the enum type and the input.
     */
    public static int partyTypeValue(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("FIRST_PARTY")) {
            return 1;
        }
        if (name.equals("THIRD_PARTY")) {
            return 2;
        }
        if (!name.equals("UNDEFINED")) {
            throw new IllegalArgumentException("No enum constant com.telrorix.app.candidateProfile.models.CandidatePartyType.".concat(name));
        }
        return 3;
    }

    /**
     * Inverse of completionFactorName: names are tested in order and give 1-10, so "SKILLS" gives
     * 7. Null and unmatched names throw as in partyTypeValue.
     */
    public static int completionFactorValue(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("PHOTO")) {
            return 1;
        }
        if (name.equals("FIRST_NAME")) {
            return 2;
        }
        if (name.equals("LAST_NAME")) {
            return 3;
        }
        if (name.equals("CONTACT_LOCATION")) {
            return 4;
        }
        if (name.equals("RESUME")) {
            return 5;
        }
        if (name.equals("IDEAL_JOB_TITLE")) {
            return 6;
        }
        if (name.equals("SKILLS")) {
            return 7;
        }
        if (name.equals("YEARS_EXPERIENCE")) {
            return 8;
        }
        if (name.equals("WORK_AUTH")) {
            return 9;
        }
        if (!name.equals("EMPLOYMENT_TYPE")) {
            throw new IllegalArgumentException("No enum constant com.telrorix.app.candidateProfile.models.CompletionFactor.CompletionFactorTypes.".concat(name));
        }
        return 10;
    }

    /**
     * Each codeValuesN method returns EnumOrdinals.values called with its fixed argument.
     */
    public static int[] codeValues49() {
        return EnumOrdinals.values(49);
    }

    public static int[] codeValues11() {
        return EnumOrdinals.values(11);
    }

    public static int[] codeValues10() {
        return EnumOrdinals.values(10);
    }

    /**
     * Codes 1-6 map to event names; any other code reaches throw null and raises
     * NullPointerException.
     */
    public static String fstEventName(int code) {
        switch (code) {
            case 1: {
                return "_fstec";
            }
            case 2: {
                return "_fsntc";
            }
            case 3: {
                return "_tsns";
            }
            case 4: {
                return "_fr_tot";
            }
            case 5: {
                return "_fr_slo";
            }
        }
        if (code != 6) throw null;
        return "_fr_fzn";
    }

    /**
     * Same pattern: codes 1-6 give names, and any other code throws NullPointerException.
     */
    public static String analyticsEventName(int code) {
        switch (code) {
            case 1: {
                return "_as";
            }
            case 2: {
                return "_astui";
            }
            case 3: {
                return "_astfd";
            }
            case 4: {
                return "_asti";
            }
            case 5: {
                return "_fs";
            }
        }
        if (code != 6) throw null;
        return "_bs";
    }

    /**
     * Strict form of profileSectionName: codes 1-11 give names, and any other code throws
     * NullPointerException instead of returning "null".
     */
    public static String profileSectionNameOrUnknown(int code) {
        switch (code) {
            case 1: {
                return "PHOTO";
            }
            case 2: {
                return "FIRST_NAME";
            }
            case 3: {
                return "LAST_NAME";
            }
            case 4: {
                return "CONTACT_LOCATION";
            }
            case 5: {
                return "RESUME";
            }
            case 6: {
                return "IDEAL_JOB_TITLE";
            }
            case 7: {
                return "SKILLS";
            }
            case 8: {
                return "YEARS_EXPERIENCE";
            }
            case 9: {
                return "WORK_AUTH";
            }
            case 10: {
                return "EMPLOYMENT_TYPE";
            }
        }
        if (code != 11) throw null;
        return "$UNKNOWN";
    }

    /**
     * Strict form of partyTypeName: codes 1-4 give names, and other codes throw
     * NullPointerException.
     */
    public static String partyTypeNameOrUnknown(int code) {
        switch (code) {
            case 1: {
                return "FIRST_PARTY";
            }
            case 2: {
                return "THIRD_PARTY";
            }
            case 3: {
                return "UNDEFINED";
            }
        }
        if (code != 4) throw null;
        return "$UNKNOWN";
    }

    /**
     * Shifts by offset, scales, then adds base: value 10, offset 2, scale 3 and base 1 give (10 -
     * 2) * 3 + 1 = 25.
     */
    public static float scaleOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Integer.hashCode returns the int itself, so value 5, addend 7 and multiplier 31 give (7 + 5)
     * * 31 = 372. Int overflow wraps silently.
     */
    public static int hashCombine(int value, int addend, int multiplier) {
        return (addend + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Same as hashCombine but uses String.hashCode; a null value throws NullPointerException.
     */
    public static int hashCombineString(String value, int addend, int multiplier) {
        return (addend + value.hashCode()) * multiplier;
    }

    /**
     * Wraps the definition in a SingleInstanceFactory, registers it under key with allowOverride
     * passed through unchanged, and returns the same factory.
     */
    public static SingleInstanceFactory createRequest(BeanDefinition beanDefinition, SettingsBuilder settingsBuilder, String key, boolean allowOverride) {
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        settingsBuilder.register(key, singleInstanceFactory, allowOverride);
        return singleInstanceFactory;
    }

    /**
     * capacity only presizes the builder; the result has the characters of text, and a null text
     * becomes the string "null" because that is how StringBuilder appends it. expression is only
     * the label used by the not-null check.
     */
    public static String buildPrefixedString(int capacity, String text, String expression) {
        String result = new StringBuilder(capacity).append(text).toString();
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /**
     * Appends to the caller's builder, which keeps the change, and returns its whole contents: a
     * builder holding "w=" with 12 and 'x' yields "w=12x".
     */
    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Builds a one-element iterator; any Throwable while creating it is rethrown as
     * ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadServices() {
        try {
            Iterator iterator = Arrays.asList(new b0_2[]{new ThreadServiceProvider()}).iterator();
            return iterator;
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * The dialog builder's product is set on resultBuilder before resultBuilder.build() is called.
     */
    public static BuiltResult configure(DialogBuilder dialogBuilder, ResultBuilder resultBuilder) {
        resultBuilder.set(dialogBuilder.build());
        return resultBuilder.build();
    }

    /**
     * Any non-zero flag passes. Zero throws IllegalArgumentException with a message from
     * Checks.nullArgumentMessage(name), after Checks.trimStackTrace is given the Checks class name
     * and the exception.
     */
    public static void checkArgument(int flag, String name) {
        if (flag != 0) return;
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(Checks.nullArgumentMessage(name));
        String className = Checks.class.getName();
        Checks.trimStackTrace(className, illegalArgumentException);
        throw illegalArgumentException;
    }

    /**
     * Returns only for null; any non-null object throws ClassCastException.
     */
    public static void checkNull(Object object) {
        if (object == null) return;
        throw new ClassCastException();
    }

    /**
     * Logs eventName with a new bundle holding one string entry, key mapped to value.
     */
    public static void sendBundle(String key, String value, FirebaseTracker firebaseTracker, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firebaseTracker.logEvent(bundle, eventName);
    }

    public static void dispatchResult(DataSource source, OutputTarget target, OutputTarget released) {
        // The released target is released even if read or write throws.
        try {
            // read runs before write, so if read throws, write is skipped and the exception
            // propagates after the release.
            target.write(source.read());
        } finally {
            ResourceUtils.release(released);
        }
    }

    public static boolean isSdkInitialized() {
        com.facebook.e_2.u();
        return com.facebook.e_2.A();
    }

    /**
     * Same wrapping as loadServices, for a single ThreadDispatcherFactory.
     */
    public static Iterator loadCoroutineServices() {
        try {
            Iterator iterator = Arrays.asList(new kotlinx.coroutines.internal.n_2[]{new ThreadDispatcherFactory()}).iterator();
            return iterator;
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Any non-zero flag passes. Zero throws NullPointerException with a message built from name
     * and " must not be null", and the stack trace is trimmed as in checkArgument.
     */
    public static void checkNotNull(int flag, String name) {
        if (flag != 0) return;
        NullPointerException nullPointerException = new NullPointerException(android.support.v4.media.d_2.u(name, " must not be null"));
        String className = Checks.class.getName();
        Checks.trimStackTrace(className, nullPointerException);
        throw nullPointerException;
    }

    /**
     * Only codes 1 and 2 are valid; others throw NullPointerException.
     */
    public static String actionName(int code) {
        switch (code) {
            case 1: {
                return "SHOW";
            }
        }
        if (code != 2) throw null;
        return "SKIP";
    }

    /**
     * Codes 1-4 give the cache policy names; others throw NullPointerException.
     */
    public static String cachePolicyName(int code) {
        switch (code) {
            case 1: {
                return "CACHE_ONLY";
            }
            case 2: {
                return "NETWORK_ONLY";
            }
            case 3: {
                return "CACHE_FIRST";
            }
        }
        if (code != 4) throw null;
        return "NETWORK_FIRST";
    }

    /**
     * Strict form of partyTypeLabel: codes 1-3 give names, and anything else throws
     * NullPointerException.
     */
    public static String partyTypeNameStrict(int code) {
        switch (code) {
            case 1: {
                return "FIRST_PARTY";
            }
            case 2: {
                return "THIRD_PARTY";
            }
        }
        if (code != 3) throw null;
        return "UNDEFINED";
    }

    /**
     * Strict form of completionFactorName: codes 1-10 give names, and anything else throws
     * NullPointerException.
     */
    public static String profileFieldNameStrict(int code) {
        switch (code) {
            case 1: {
                return "PHOTO";
            }
            case 2: {
                return "FIRST_NAME";
            }
            case 3: {
                return "LAST_NAME";
            }
            case 4: {
                return "CONTACT_LOCATION";
            }
            case 5: {
                return "RESUME";
            }
            case 6: {
                return "IDEAL_JOB_TITLE";
            }
            case 7: {
                return "SKILLS";
            }
            case 8: {
                return "YEARS_EXPERIENCE";
            }
            case 9: {
                return "WORK_AUTH";
            }
        }
        if (code != 10) throw null;
        return "EMPLOYMENT_TYPE";
    }

    /**
     * Codes 1-3 give names; other codes return the string "null".
     */
    public static String sourceModeName(int code) {
        switch (code) {
            case 1: {
                return "SOURCE";
            }
            case 2: {
                return "TRANSFORMED";
            }
            case 3: {
                return "NONE";
            }
        }
        return "null";
    }

    /**
     * Only codes 1 and 2 give names; others return the string "null".
     */
    public static String foregroundStateName(int code) {
        switch (code) {
            case 1: {
                return "IN_FOREGROUND";
            }
            case 2: {
                return "NOT_IN_FOREGROUND";
            }
        }
        return "null";
    }

    /**
     * Codes 1-3 give action names; others return the string "null".
     */
    public static String workerActionName(int code) {
        switch (code) {
            case 1: {
                return "INITIALIZE";
            }
            case 2: {
                return "SWITCH_TO_SOURCE_SERVICE";
            }
            case 3: {
                return "DECODE_DATA";
            }
        }
        return "null";
    }
}
