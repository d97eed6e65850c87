/*
 * Bundles several separate callbacks in one class: parsing settings JSON into Settings with
 * fallback defaults, building a JobSearchRepository over a REST client, normalising native library
 * file names, rebuilding registrar components, a character encoder step, a service availability
 * check and an activity-state hook. Only onActivityStateChanged branches on kind, and every other
 * method ignores it. The methods share no instance state besides kind, so they can be called in
 * any order. onActivityStateChanged works through static state in ErrorMonitor, m_2 and
 * DeviceInfo.
 */
package app.companyprofile.args;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsEventListener;
import app.cache.SimpleCache;
import app.callbacks.ReportUploadCallback;
import app.components.ComponentDefinition;
import app.components.RegistrarProcessor;
import app.converter.JsonConverterFactory;
import app.crash.CrashReporter;
import app.encoding.Encoder;
import app.encoding.EncoderContext;
import app.features.FeatureFlags;
import io.ktor.client.HttpClient;
import app.http.HttpClientBuilder;
import app.imagezoom.CacheSizes;
import app.inject.Provider;
import app.location2.JobSearchApi;
import app.location2.JobSearchRepository;
import app.lookahead.ModeSelector;
import app.modules.ServiceAvailability;
import app.modules.ServiceVersionProvider;
import app.params.ErrorMonitor;
import app.providers.DefaultInstance;
import app.receiver.CrashFileFilter;
import app.receiver.DeviceInfo;
import app.receiver.FirstRecord;
import app.reports.ErrorReport;
import app.rest.RestClientBuilder;
import app.session.SessionConfig;
import app.settings.Settings;
import app.settings.SettingsParser;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import libraries.LibraryVersionComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkRuntimeHelper implements FirstRecord, AnalyticsEventListener, ServiceVersionProvider, Provider, SettingsParser, RegistrarProcessor, Encoder {
    /**
     * Selects the onActivityStateChanged branch: 12 and 13 have their own cases, and any other
     * value takes the report-upload path.
     */
    public final int kind;

    public SdkRuntimeHelper(int i3) {
        this.kind = i3;
    }

    /**
     * Reads the event cap, defaulting to 8 when the key is absent; the second SessionConfig
     * argument is always the constant 4.
     */
    public static SessionConfig parseSessionConfig(JSONObject json) {
        return new SessionConfig(json.optInt("max_custom_exception_events", 8), 4);
    }

    /**
     * Assembles the client in order: base URL from h3_2.l, then a JSON converter factory appended
     * to the builder's converter list, then an HttpClient as call factory. It then creates the
     * JobSearchApi proxy and wraps it, and the null check throws if create returned null.
     */
    public static JobSearchRepository createRestService() {
        RestClientBuilder builder = new RestClientBuilder();
        builder.baseUrl(h3_2.l);
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        List list = (List) builder.converterFactories;
        list.add(converterFactory);
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        builder.callFactory = new HttpClient(clientBuilder);
        Object restService = builder.build().create(JobSearchApi.class);
        Intrinsics.checkNotNull(restService, "restService");
        return new JobSearchRepository((JobSearchApi) restService);
    }

    /**
     * Names already shaped like lib*.so come back unchanged; others go to the platform mapping. So
     * "foo" becomes "libfoo.so" on Android, while "libfoo.so" is not turned into
     * "liblibfoo.so.so".
     */
    public static String toLibraryFileName(String libraryName) {
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            return libraryName;
        }
        return System.mapLibraryName(libraryName);
    }

    /**
     * Keeps the registrar's order and count. Components with a null name pass through as they are.
     * Each named one is rebuilt with the same fields, except that the sixth constructor argument
     * becomes a LibraryVersionComponent wrapping the original definition.
     */
    @Override // app.components.RegistrarProcessor
    public final List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String componentName = component.name;
            if (componentName != null) {
                LibraryVersionComponent libraryVersionComponent = new LibraryVersionComponent(componentName, 1, component);
                component = new ComponentDefinition(componentName, component.providedInterfaces, component.dependencies, component.instantiation, component.type, libraryVersionComponent, component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    // Writes a length header, then every byte shifted by a value derived from its codeword position.
    @Override // app.encoding.Encoder
    public final void encode(EncoderContext context) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // Reserves the header slot before any data so its index stays 0; if neither condition
        // below holds, the slot keeps the value 0 and is still written.
        builder.append('\0');
        // Takes characters while ModeSelector.lookAhead, asked from the advanced position, still
        // answers 5. Any other answer sets newEncoding to 0 and ends the run, and the character
        // just appended stays in it.
        while (context.hasMoreCharacters()) {
            builder.append(context.currentChar());
            if (ModeSelector.lookAhead(++context.position, 5, context.message) != 5) {
                context.newEncoding = 0;
                break;
            }
        }
        int dataCount = builder.length() - 1;
        // Adds the codewords already written, the data characters and one header slot; for
        // example, 10 written plus 100 data gives 111, which then sizes the symbol.
        int currentSize = context.codewordCount() + dataCount + 1;
        context.updateSymbolInfo(currentSize);
        boolean mustPad = context.symbolInfo.dataCapacity - currentSize > 0;
        if (context.hasMoreCharacters() || mustPad) {
            // A short run uses one header character equal to the count, so 100 stays 100. A longer
            // run uses two: 300 gives 300/250+249 = 250, followed by 300%250 = 50.
            if (dataCount <= 249) {
                builder.setCharAt(0, (char) dataCount);
            } else {
                // 1555 is the largest count whose first header character, 1555/250+249 = 255,
                // still fits in a byte.
                if (dataCount > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                }
                builder.setCharAt(0, (char) (dataCount / 250 + 249));
                builder.insert(1, (char) (dataCount % 250));
            }
        }
        int length = builder.length();
        for (; i < length; i++) {
            char c = builder.charAt(i);
            // The offset comes from the codeword count read before each write. With 3 codewords
            // already written, (4*149)%255+1 = 87, so c = 200 gives 287, which wraps to 31.
            int value = (context.codewordCount() + 1) * 149 % 255 + 1 + c;
            if (value > 255) {
                value -= 256;
            }
            context.writeCodeword((char) value);
        }
    }

    @Override // app.inject.Provider
    public final Object get() {
        return new DefaultInstance(1);
    }

    /**
     * Stores the raw availability code in bitmapPoolSize, and sets reservedSize to 0 when the code
     * is 0 and to 1 for any other code.
     */
    @Override // app.modules.ServiceVersionProvider
    public final CacheSizes checkVersion(Context context, String availabilityCheckPackageName, ServiceAvailability serviceVersionProvider) {
        CacheSizes cacheSizes = new CacheSizes();
        int checkAvailability = serviceVersionProvider.checkAvailability(context, availabilityCheckPackageName, false);
        cacheSizes.bitmapPoolSize = checkAvailability;
        if (checkAvailability == 0) {
            cacheSizes.reservedSize = 0;
        } else {
            cacheSizes.reservedSize = 1;
        }
        return cacheSizes;
    }

    /**
     * Missing keys fall back to defaults: cache_duration 3600 s, upload rate 10.0, backoff base
     * 1.2 and step 60 s. A missing session object yields default session values. The features
     * object must be present, because getJSONObject throws JSONException otherwise.
     */
    @Override // app.settings.SettingsParser
    public final Settings parseSettings(TimeProvider timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        long cacheDuration = json.optInt("cache_duration", 3600);
        double optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = json.optDouble("on_demand_backoff_base", 1.2d);
        int optInt = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionConfig sessionConfig = parseSessionConfig(json.has("session") ? json.getJSONObject("session") : new JSONObject());
        JSONObject features = json.getJSONObject("features");
        boolean optBoolean = features.optBoolean("collect_reports", true);
        boolean optBoolean2 = features.optBoolean("collect_anrs", false);
        boolean optBoolean3 = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(optBoolean, optBoolean2, optBoolean3);
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // getClass() makes a null timeProvider throw NullPointerException. The expiry comes
            // from the system clock, so the default 3600 s adds 3,600,000 ms to now.
            timeProvider.getClass();
            expiresAt = (cacheDuration * 1000) + System.currentTimeMillis();
        }
        return new Settings(expiresAt, sessionConfig, featureFlags, optDouble, optDouble2, optInt);
    }

    @Override // app.receiver.FirstRecord
    public final void onActivityStateChanged(boolean enabled) {
        switch (this.kind) {
            default:
                if (enabled) {
                    HashSet hashSet = com.facebook.m_2.a;
                    if (com.facebook.e0_2.a()) {
                        File directory = DeviceInfo.getReportsDirectory();
                        File[] listFiles;
                        // A null reports directory is treated as no files, so the steps below run
                        // on an empty list and still send an empty array.
                        if (directory == null) {
                            listFiles = new File[0];
                        } else {
                            listFiles = directory.listFiles(new CrashFileFilter(3));
                        }
                        ArrayList arrayList = new ArrayList();
                        for (File reportFile : listFiles) {
                            ErrorReport report = new ErrorReport(reportFile);
                            // Drops any file whose parsed report lacks a message or a timestamp.
                            if (!(report.message == null || report.timestamp == null)) {
                                arrayList.add(report);
                            }
                        }
                        // The SimpleCache(16) comparator sorts the list before truncation, so its
                        // order decides which reports fall within the first 1000.
                        Collections.sort(arrayList, new SimpleCache(16));
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < arrayList.size() && i < 1000; i++) {
                            jsonArray.put(arrayList.get(i));
                        }
                        // The callback receives the whole filtered list, including any entries
                        // past the 1000 that were sent.
                        DeviceInfo.sendReports("error_reports", jsonArray, new ReportUploadCallback(1, arrayList));
                        return;
                    }
                    return;
                }
                return;
            case 13:
                if (enabled) {
                    boolean wasEnabled = ErrorMonitor.enabled;
                    // Does not start when CrashReporter already flags ErrorMonitor. Any throwable
                    // from start goes to CrashReporter.handleThrowable instead of propagating, and
                    // enabled has already been set to true by then.
                    if (!CrashReporter.isObjectCrashing(ErrorMonitor.class)) {
                        try {
                            ErrorMonitor.enabled = true;
                            ErrorMonitor.start();
                            return;
                        } catch (Throwable throwable) {
                            CrashReporter.handleThrowable(ErrorMonitor.class, throwable);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                if (enabled) {
                    // Only sets the static flag m on m_2 when enabled; disabling leaves it as it
                    // was.
                    com.facebook.m_2.m = true;
                    return;
                }
                return;
        }
    }

    @Override // app.analytics.AnalyticsEventListener
    public final void onLog(Bundle eventParams, String name) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
