/*
 * Groups unrelated static helpers with one abstract member, dispatch. Some read content URIs as
 * bytes, Base64, display name or MIME type; others build files in app-specific external storage
 * and write bytes to them. readBase64 builds on readBytes, getPhotoUri builds on getExternalFile,
 * and readBytes and throwDuplicateDefinition rethrow through sneakyThrow. The event-logging pair
 * builds activate and deactivate bundles: logActivateApp includes getAppHash, and logDeactivateApp
 * buckets session gaps with sessionQuanta. The remaining helpers find a NavController for a view,
 * locate a segment in a SegmentedByteString, and raise a duplicate-definition error.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.s_2;
import androidx.core.content.FileProvider;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.i1_2;

import app.candidate.ActionDispatcher;
import app.feedback.LambdaDispatch;
import androidx.navigation.NavController;
import app.jobsearch.db.ActionTarget;
import app.receiver.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import crash.CrashReporter;

import definitions.DefinitionFactory;

import errors.DuplicateDefinitionException;

import generators.SequenceFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import logging.ExecutionMode;
import logging.ExecutorState;
import logging.Executors;
import logging.FacebookLogImpl;

import okio.SegmentedByteString;

import sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import sequences.SequenceIterator;
import sequences.TransformSequence;

import support.ScopeResolver;

public abstract class FileHelper {

    // Bucket bounds used to classify the time between sessions
    public static final long[] sessionQuanta = {300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L,
            172800000L, 259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L,
            10368000000L, 12960000000L, 15552000000L, 31536000000L};

    /**
     * Caches one value per version name in the appEventPreferences store. A cached entry is reused
     * only if it is exactly 32 characters; otherwise a value is derived from the APK sourceDir
     * through e_2.f and stored under the version key. Ordinary exceptions return null silently,
     * while other Throwables go to CrashReporter; it also returns null once this class is marked
     * as crashing.
     */
    public static String getAppHash(Context context) {
        String string;
        if (CrashReporter.isObjectCrashing(FileHelper.class)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(packageManager.getPackageInfo(packageName, 0).versionName);
            String sb3 = sb2.toString();
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
            String string2 = sharedPreferences.getString(sb3, null);
            if (string2 != null && string2.length() == 32) {
                return string2;
            }
            string = com.bumptech.glide.e_2.f(packageManager.getApplicationInfo(context.getPackageName(), 0).sourceDir);
            sharedPreferences.edit().putString(sb3, string).apply();
        } catch (Exception unused) {
            return null;
        } catch (Throwable th2) {
            CrashReporter.handleThrowable(FileHelper.class, th2);
            return null;
        }
        return string;
    }

    public static final NavController findNavController(View view) {
        // Chains three lazy sequence stages and takes only the first surviving element; the view,
        // i1_2.H and i1_2.I drive the first two stages, and NULL_FILTER decides what the filtering
        // stage keeps. Nothing past the first match is evaluated.
        Sequence sequence = SequenceFactory.generate(view, i1_2.H);
        i1_2 transformer = i1_2.I;
        TransformSequence transformSequence = new TransformSequence(sequence, transformer, 1);
        LambdaDispatch predicate = LambdaDispatch.NULL_FILTER;
        SequenceIterator iterator = (SequenceIterator) new FilteringSequence(transformSequence, false, predicate).iterator();
        NavController navController = (NavController) (!iterator.hasNext() ? null : iterator.next());
        // An empty sequence becomes an IllegalStateException naming the view, so callers never
        // receive null.
        if (navController == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return navController;
    }

    public static final String readBase64(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Stream errors are not turned into null here; they propagate from readBytes. Only a null
        // stream from the resolver reaches the logged null return.
        byte[] data = readBytes(context, uri);
        if (data == null) {
            Log.e("FileHelper", "Failed to read URI " + uri);
            return null;
        }
        // Flag 2 is Base64.NO_WRAP, so the result is one line with no line breaks.
        String encoded = Base64.encodeToString(data, 2);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(data, Base64.NO_WRAP)");
        return encoded;
    }

    public static final byte[] readBytes(Context context, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            // The resolver can return null instead of throwing, and that case is reported to the
            // caller as a null array.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            byte[] bytes;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    // Copies in 1024-byte chunks until read returns -1; a zero-length read simply
                    // writes nothing and loops again.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                    bytes = outputStream.toByteArray();
                } catch (Throwable th) {
                    // On failure each stream is closed with the original Throwable passed in, so a
                    // close error cannot hide it, and the Throwable is then rethrown. On success
                    // the stream is closed with null.
                    try {
                        throw th;
                    } finally {
                        ScopeResolver.closeFinally(outputStream, th);
                    }
                }
                ScopeResolver.closeFinally(outputStream, null);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    ScopeResolver.closeFinally(inputStream, th2);
                }
            }
            ScopeResolver.closeFinally(inputStream, null);
            return bytes;
        } catch (Throwable th3) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped, although the method
            // declares no checked exceptions.
            throw sneakyThrow(th3);
        }
    }

    public static final File getExternalFile(Context context, String name) {
        // Only the "mounted" state is accepted; read-only or absent media yield null rather than a
        // File.
        if (!Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            Log.e("FileHelper", "External storage directory is not accessible");
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        return new File(externalFilesDir, name);
    }

    public static final Uri getPhotoUri(e0_2 activity) {
        // The name is fixed, so every call addresses the same photo.png and a new capture replaces
        // the previous one.
        File file = getExternalFile(activity, "photo.png");
        if (file == null) {
            Log.e("FileHelper", "Failed to get file URI");
            return null;
        }
        return FileProvider.b(activity, file);
    }

    public static final String getDisplayName(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            String displayName;
            try {
                // Reads only the first row. An empty cursor gives null, and the cursor is closed
                // on both the success and failure paths.
                displayName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_display_name")) : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    ScopeResolver.closeFinally(cursor, th);
                }
            }
            ScopeResolver.closeFinally(cursor, null);
            return displayName;
        }
        return null;
    }

    public static final String getMimeType(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The resolver may report no type, in which case null is returned.
        return context.getContentResolver().getType(uri);
    }

    public static void logActivateApp(String str, String str2, Context context) {
        Bundle bundle;
        FacebookLogImpl facebookLogImpl;
        // Every layer below checks its own crash flag and reports failures to its own owner, so an
        // error in the logger or executor layer stays inside that layer.
        if (CrashReporter.isObjectCrashing(FileHelper.class)) {
            return;
        }
        try {
            bundle = new Bundle();
            bundle.putString("fb_mobile_launch_source", "Unclassified");
            // The app hash may be null when getAppHash fails, and the bundle then carries a null
            // string under this key.
            bundle.putString("", getAppHash(context));
            bundle.putString("fb_mobile_app_cert_hash", ScopeResolver.getCertificateHash(context));
            ActionDispatcher target = new ActionDispatcher(str, str2);
            HashSet hashSet = com.facebook.m_2.a;
            if (com.facebook.e0_2.a()) {
                ((FacebookLogImpl) target.logger).logEvent(bundle, "fb_mobile_activate_app");
            }
            // Flush behaviour 2 skips the executor step; any other value submits a task built from
            // ExecutionMode.EXPLICIT to Executors.executor.
            if (FacebookLogImpl.getFlushBehavior() != 2) {
                facebookLogImpl = (FacebookLogImpl) target.logger;
                facebookLogImpl.getClass();
                if (CrashReporter.isObjectCrashing(facebookLogImpl)) {
                    return;
                }
                try {
                    ExecutionMode executionMode = ExecutionMode.EXPLICIT;
                    ExecutorState executorState = Executors.state;
                    if (CrashReporter.isObjectCrashing(Executors.class)) {
                        return;
                    }
                    try {
                        Executors.executor.execute(new androidx.activity.e_2(18, executionMode));
                    } catch (Throwable th2) {
                        CrashReporter.handleThrowable(Executors.class, th2);
                    }
                } catch (Throwable th3) {
                    CrashReporter.handleThrowable(facebookLogImpl, th3);
                }
            }
        } catch (Throwable th4) {
            CrashReporter.handleThrowable(FileHelper.class, th4);
        }
    }

    public static void logDeactivateApp(String str, s_2 sessionStore, String str2) {
        if (CrashReporter.isObjectCrashing(FileHelper.class) || sessionStore == null) {
            return;
        }
        try {
            // The gap is e minus d, with a null e treated as 0. For example, e = 1,000,000 and d =
            // 400,000 gives 600,000.
            Long l11 = (Long) sessionStore.e;
            long longValue = l11 == null ? 0L : ((Long) l11).longValue();
            Long l12 = (Long) sessionStore.d;
            long longValue2 = longValue - l12.longValue();
            long j11 = 0;
            // A negative gap calls com.facebook.m_2.f and is then clamped to 0. A null e with a
            // positive d always lands here.
            if (longValue2 < 0) {
                if (!CrashReporter.isObjectCrashing(FileHelper.class)) {
                    try {
                        HashMap hashMap = ApiConfig.entries;
                        com.facebook.m_2.f();
                    } catch (Throwable th2) {
                        CrashReporter.handleThrowable(FileHelper.class, th2);
                    }
                }
                longValue2 = 0;
            }
            Long l13 = (Long) sessionStore.c;
            // The valued amount is d minus c, left at 0 when c is null and clamped to 0 when
            // negative.
            if (l13 != null && l12 != null) {
                j11 = l12.longValue() - l13.longValue();
            }
            if (j11 < 0) {
                if (!CrashReporter.isObjectCrashing(FileHelper.class)) {
                    try {
                        HashMap hashMap2 = ApiConfig.entries;
                        com.facebook.m_2.f();
                    } catch (Throwable th3) {
                        CrashReporter.handleThrowable(FileHelper.class, th3);
                    }
                }
                j11 = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("fb_mobile_app_interruptions", sessionStore.b);
            // Index of the first bucket bound not below the time between sessions
            int quantaIndex = 0;
            if (!CrashReporter.isObjectCrashing(FileHelper.class)) {
                try {
                    // Linear scan for the bucket index. A gap of 600,000 passes index 0 (300,000 <
                    // 600,000) and stops at index 1 (900,000 is not below it), giving
                    // "session_quanta_1".
                    while (quantaIndex < 19 && sessionQuanta[quantaIndex] < longValue2) {
                        quantaIndex++;
                    }
                } catch (Throwable th4) {
                    CrashReporter.handleThrowable(FileHelper.class, th4);
                    // If the scan fails, the bucket falls back to index 0 instead of aborting the
                    // event.
                    quantaIndex = 0;
                }
            }
            // Locale.ROOT keeps the digits ASCII regardless of the device locale.
            bundle.putString("fb_mobile_time_between_sessions", String.format(Locale.ROOT, "session_quanta_%d", Integer.valueOf(quantaIndex)));
            ActionTarget actionTarget = (ActionTarget) sessionStore.f_3;
            bundle.putString("fb_mobile_launch_source", actionTarget != null ? actionTarget.toString() : "Unclassified");
            // Integer division drops the remainder, so a d of 1,234,567 logs as 1234.
            bundle.putLong("_logTime", ((Long) sessionStore.d).longValue() / 1000);
            ActionDispatcher dispatcher = new ActionDispatcher(str, str2);
            // Floating division keeps the fraction, so 4,500 becomes 4.5 for the valued event.
            double d = j11 / 1000.0d;
            HashSet hashSet = com.facebook.m_2.a;
            if (com.facebook.e0_2.a()) {
                FacebookLogImpl facebookLogImpl = (FacebookLogImpl) dispatcher.logger;
                facebookLogImpl.getClass();
                if (!CrashReporter.isObjectCrashing(facebookLogImpl)) {
                    try {
                        facebookLogImpl.logValuedEvent("fb_mobile_deactivate_app", d, bundle, false, ActivityLifecycleTracker.getCurrentSessionId());
                    } catch (Throwable th5) {
                        CrashReporter.handleThrowable(facebookLogImpl, th5);
                    }
                }
            }
        } catch (Throwable th6) {
            CrashReporter.handleThrowable(FileHelper.class, th6);
        }
    }

    public static final void throwDuplicateDefinition(DefinitionFactory factory, String mapping) {
        try {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            // Always throws. factory.name and mapping are joined with no separator, and the
            // exception is rethrown unchanged through sneakyThrow.
            throw new DuplicateDefinitionException("Already existing definition for " + factory.name + "" + mapping, 6);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void saveFile(File file, byte[] data) {
        try {
            // The boolean result is ignored. FileOutputStream truncates an existing file anyway,
            // so old content is replaced either way.
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(data);
                outputStream.flush();
            }
        } catch (IOException e) {
            // IO failures are only logged and the caller gets no signal. The try-with-resources
            // block still closes the stream before this point.
            Log.e("FileHelper", "Failed to save file " + file, e);
        }
    }

    // Binary search over the segment directory for the segment holding the given position
    public static final int segmentIndex(SegmentedByteString string, int position) {
        // Only the first segmentCount entries of D are searched. An exact match on position + 1
        // returns its index, and a miss returns the insertion point low via ~(-low - 1). With D
        // starting [3, 7, 10], position 2 matches 3 and returns 0, while position 3 misses and
        // returns 1.
        Intrinsics.checkNotNullParameter(string, "<this>");
        int key = position + 1;
        int segmentCount = string.C.length;
        int[] directory = string.D;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int high = segmentCount - 1;
        int low = 0;
        while (true) {
            int mid;
            if (low <= high) {
                // The unsigned shift halves the sum without sign errors even if low + high
                // overflows int.
                mid = low + high >>> 1;
                int value = directory[mid];
                if (value < key) {
                    low = mid + 1;
                    continue;
                }
                if (value > key) {
                    high = mid - 1;
                    continue;
                }
            } else {
                mid = -low - 1;
            }
            return mid < 0 ? ~mid : mid;
        }
    }

    /**
     * Takes a kotlin.coroutines.Continuation as its last argument, the shape Kotlin suspend
     * functions have when called from Java.
     */
    public abstract Object dispatch(int index, Object argument, Continuation continuation);

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no checked exception is
        // declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)",
        // so the compiler treats the path as ending, although the method itself never returns.
        throw (T) thrown;
    }
}
