/*
 * Gathers unrelated helpers in one class, which implements five interfaces, and the int field kind
 * picks how build makes a loader. The static methods work alone: they make back stack entries with
 * a given or random UUID id, test a route string against an optionally parenthesised form, wrap
 * plain values in typed value objects, look up navigator names through a shared cache, and build
 * quoted trigger names. The instance methods read a map by a field key and point media readers at
 * a ParcelFileDescriptor. SampleRates fills the static instance slot lazily, under a lock on this
 * class, with kind 0.
 */
package app.media;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.z_2;

import kotlin.jvm.internal.Intrinsics;

import app.form.sync.BackStackEntry;
import app.form.sync.ControllerViewModel;
import app.form.sync.DateClickListener;
import app.form.sync.DeleteClickListener;
import app.form.sync.NavigatorName;
import app.form.sync.StoreProvider;

import app.json.reader.ReaderAdapter;

import com.apollographql.apollo.api.ResponseField;
import app.core.BooleanValue;
import app.core.ImageLoadCallback;
import app.core.ListValue;
import app.core.MapValue;
import app.core.NumberValue;
import app.core.StringValue;

import app.text.ResultMapper;

import app.image2.MediaSourceInitializer;

import callbacks.FetchCallback;

import datasource.MessagingRemoteDataSource;

import digest.DigestHandler;

import v2.DataSourceHook;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;

import loaders.DelegatingLoader;
import app.text.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UrlModel;
import loaders.WrappingLoader;

import owners.ActivityUpdater;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class AppHelper implements ResultMapper, DigestHandler, LoaderFactory, MediaSourceInitializer, DataSourceHook {
    public static AppHelper instance;
    public static AppHelper otherInstance;
    /**
     * Only build reads kind: 23 gives a DelegatingLoader, and any other value wraps the registry's
     * UrlModel-to-InputStream loader.
     */
    public int kind;

    public AppHelper() {
        this.kind = 4;
    }

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The extra argument is never read; for example (23, 0) yields kind 1, so build takes its
     * default branch, while (12, 0) keeps 12.
     */
    public AppHelper(int kind, int extra) {
        // Kinds 5 to 19 and 29 are kept; any other kind becomes 1.
        this(kind == 29 || (kind >= 5 && kind <= 19) ? kind : 1);
    }

    /**
     * Returns false for both null and the empty string, so callers can treat them alike.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Throws if hostLifecycleState or id is null; every other argument goes to the BackStackEntry
     * as given.
     */
    public static BackStackEntry createEntry(Context context, DeleteClickListener deleteClickListener, Bundle bundle, z_2 hostLifecycleState, StoreProvider storeProvider, String id, Bundle savedState) {
        Intrinsics.checkNotNullParameter(hostLifecycleState, "hostLifecycleState");
        Intrinsics.checkNotNullParameter(id, "id");
        return new BackStackEntry(context, deleteClickListener, bundle, hostLifecycleState, storeProvider, id, savedState);
    }

    /**
     * Each call gets a fresh random UUID string as its id, and no saved state; the view model
     * fills the StoreProvider slot.
     */
    public static BackStackEntry createEntryWithNewId(Context context, DeleteClickListener deleteClickListener, Bundle bundle, z_2 hostLifecycleState, ControllerViewModel viewModel) {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        return createEntry(context, deleteClickListener, bundle, hostLifecycleState, viewModel, id, null);
    }

    // True when current equals route, or is route wrapped in one outer pair of parentheses.
    public static boolean matchesRoute(String current, String route) {
        Intrinsics.checkNotNullParameter(current, "current");
        // Equal strings match at once, so "" matches "" before the scan below runs.
        if (Intrinsics.areEqual(current, route)) {
            return true;
        }
        boolean wrapped = false;
        if (current.length() != 0) {
            // The scan keeps wrapped only if the first character is '(' and the nesting depth
            // first returns to zero at the last character.
            wrapped = true;
            int depth = 0;
            for (int index = 0; index < current.length(); index++) {
                char ch = current.charAt(index);
                if (index == 0 && ch != '(') {
                    wrapped = false;
                    break;
                }
                if (ch == '(') {
                    depth++;
                } else if (ch == ')') {
                    depth--;
                    // Depth reaching zero before the end means the outer pair closes early; e.g.
                    // "(a)(b)" hits zero at index 2 and is rejected.
                    if (depth == 0 && index != current.length() - 1) {
                        wrapped = false;
                        break;
                    }
                }
            }
            // An unbalanced string such as "((a)" ends at depth 1 and is not treated as wrapped.
            if (wrapped && depth != 0) {
                wrapped = false;
            }
        }
        if (wrapped) {
            String inner = current.substring(1, current.length() - 1);
            Intrinsics.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Only one layer is removed and the inside is whitespace-trimmed: "( a )" matches "a",
            // but "((a))" leaves "(a)", which does not.
            return Intrinsics.areEqual(StringsKt.trim(inner).toString(), route);
        }
        return false;
    }

    public static ActivityUpdater createUpdater(ViewModelOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new ActivityUpdater(owner);
    }

    /**
     * Throws on null; the checks run Map, List, Boolean, BigDecimal, other Number, then anything
     * else as its toString, e.g. Integer 5 becomes a NumberValue and a UUID a StringValue.
     */
    public static ImageLoadCallback wrapValue(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Map) {
            return new MapValue((Map) value);
        }
        if (value instanceof List) {
            return new ListValue((List) value);
        }
        if (value instanceof Boolean) {
            return new BooleanValue(((Boolean) value).booleanValue());
        }
        // BigDecimal is tested before Number so the BigDecimal constructor is chosen, not the
        // general Number one.
        boolean isDecimal = value instanceof BigDecimal;
        return isDecimal ? new NumberValue((BigDecimal) value) : value instanceof Number ? new NumberValue((Number) value) : new StringValue(value.toString());
    }

    @Override // app.text.ResultMapper
    public Object read(ResponseField target, Object obj) {
        // obj must be a Map, or a ClassCastException is thrown; a missing key yields null.
        return ((Map) obj).get(target.key);
    }

    @Override // v2.DataSourceHook
    public File getFile(MessagingRemoteDataSource dataSource) {
        return null;
    }

    @Override // v2.DataSourceHook
    public void store(MessagingRemoteDataSource dataSource, FetchCallback fetchCallback) {
    }

    public androidx.databinding.j_2 createWeakListener(androidx.databinding.i_2 binder, int localFieldId, ReferenceQueue referenceQueue) {
        return (androidx.databinding.j_2) new androidx.databinding.h_2(binder, localFieldId, referenceQueue).b;
    }

    @Override // loaders.LoaderFactory
    public Loader build(LoaderRegistry registry) {
        // Only kind 23 differs; the default branch needs the registry to hold a
        // UrlModel-to-InputStream loader.
        switch (this.kind) {
            case 23:
                return new DelegatingLoader(0, new ReaderAdapter(14, this));
            default:
                return new WrappingLoader(registry.getLoader(UrlModel.class, InputStream.class), 1);
        }
    }

    public static String getNavigatorName(Class navigatorClass) {
        // The cache map is static on DateClickListener, so every caller shares the names found
        // here.
        LinkedHashMap names = DateClickListener.names;
        String name = (String) names.get(navigatorClass);
        // On a cache miss the @NavigatorName value is read; a missing annotation or an empty value
        // throws, and only a valid name is cached, so each class is read at most once after
        // success.
        if (name == null) {
            NavigatorName annotation = (NavigatorName) navigatorClass.getAnnotation(NavigatorName.class);
            name = annotation != null ? annotation.value() : null;
            if (!isNotEmpty(name)) {
                throw new IllegalArgumentException(("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName()).toString());
            }
            names.put(navigatorClass, name);
        }
        Intrinsics.checkNotNull(name);
        return name;
    }

    public static String triggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        // Backticks quote the result as one SQL identifier; e.g. "users" and "INSERT" give
        // `room_table_modification_trigger_users_INSERT`.
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    @Override // app.image2.MediaSourceInitializer
    public void initExtractor(MediaExtractor outputMediaAudioConversionSession, Object audioInputUri) throws IOException {
        // The input object must be a ParcelFileDescriptor or a ClassCastException is thrown; an
        // IOException from setDataSource reaches the caller.
        outputMediaAudioConversionSession.setDataSource(((ParcelFileDescriptor) audioInputUri).getFileDescriptor());
    }

    @Override // app.image2.MediaSourceInitializer
    public void initRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same cast rule as initExtractor, applied to the metadata retriever.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }
}
