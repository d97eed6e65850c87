/*
 * One function object whose behavior depends on variant, with three untyped slots whose meaning
 * changes with it. Variant 0 maps a back-stack entry to the entry it navigates to. Variant 1
 * deletes campaign rows by id. Variant 2 fetches the campaigns listed in a successful outcome.
 * Variant 3 turns an HttpURLConnection into a ResponseData. Any other value forwards an
 * undelivered element to a handler. Every Throwable raised inside invoke, including checked
 * IOException from the connection, is rethrown unchanged through sneakyThrow.
 */
package app.form.sync;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import actions.IndexedAction;
import androidx.core.util.Pools;
import campaign.CampaignService;
import campaign.CampaignStore;
import campaign.TargetingOptionsCallback;
import kotlin.collections.CollectionsKt;
import context.CoroutineContextHolder;
import context.EmptyContext;
import copying.ChannelCopier;
import kotlin.Unit;
import coroutine.CoroutineLauncher;
import com.google.firebase.Timestamp;
import endpoints.CampaignEndpoints;
import flags.ChannelFlags;
import kotlin.jvm.functions.Function1;
import retrofit2.http.HeaderMap;
import http.ProtocolVersion;
import http.StatusCode;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import launchers.Launchers;
import maps.MapUtils;
import models.CampaignModel;
import app.network2.GetRequest;
import app.network2.RequestSender;
import pool.BufferPool;
import request.RequestData;
import request.ResponseData;
import results.Failure;
import results.Outcome;
import results.Success;
import scopes.ScopeFactory;
import sdk.SdkInitializer;
import strings.BuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import tasks.ObjectChecks;
import kotlin.text.StringsKt;
import utils.CodeUtils;

import kotlinx.coroutines.b1_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CampaignSyncTask extends Lambda implements Function1 {
    /**
     * Chooses the branch invoke runs; any value outside 0 to 3 takes the default branch.
     */
    public final int variant;

    /**
     * Holds the RouteNavigator in variant 0, the id list in 1, the CampaignStore in 2, the call
     * context in 3, and the undelivered-element handler in the default branch.
     */
    public final Object primary;

    /**
     * Holds the NavigateOptions in variant 0, the IntRef delete counter in 1, the result callback
     * in 2, the RequestData in 3, and the element given to the handler in the default branch.
     */
    public final Object secondary;

    /**
     * Holds the database in variant 1, the Timestamp stored into ResponseData in 3, and the
     * coroutine context used for exception handling in the default branch. In variant 0 it is only
     * passed to ObjectChecks.check.
     */
    public final Object extra;

    public CampaignSyncTask(int variant, Object primary, Object secondary, Object extra) {
        super(1);
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            Unit unit = Unit.INSTANCE;
            int index = 0;
            // Stays null unless variant 3 creates a body channel.
            io.ktor.utils.io.n_2 channel = null;
            // Holds the mapped entry in variant 0; in variant 3 it only records whether a channel
            // was created.
            Object result = null;
            switch (this.variant) {
                case 0: {
                    BackStackEntry entry = (BackStackEntry) argument;
                    Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                    DeleteClickListener destination = entry.destination;
                    // The declared type means this check fails only for null, so an entry without
                    // a destination maps to null.
                    if (!(destination instanceof DeleteClickListener)) {
                        destination = null;
                    }
                    if (destination != null) {
                        RouteNavigator navigator = (RouteNavigator) this.primary;
                        NavigateOptions options = (NavigateOptions) this.secondary;
                        ObjectChecks.check(this.extra);
                        Bundle arguments = entry.arguments;
                        // If navigate returns null the entry maps to null. If it returns the same
                        // destination, the existing entry is reused. A different target gets a new
                        // entry from the navigator state, built with the arguments passed through
                        // the target's withDefaults.
                        DeleteClickListener target = navigator.navigate(destination, arguments, options);
                        if (target != null) {
                            if (Intrinsics.areEqual(target, destination)) {
                                result = entry;
                            } else {
                                result = navigator.state().createEntry(target, target.withDefaults(arguments));
                            }
                        }
                    }
                    return result;
                }
                case 1:
                    // The argument is only null-checked; every delete goes through the database
                    // held in extra.
                    Intrinsics.checkNotNull((SQLiteDatabase) argument, "it");
                    // Adds the affected-row count of each delete to the shared IntRef, so the
                    // caller sees the total removed across all ids. An id with no matching row
                    // adds 0.
                    for (String campaignId : (List<String>) this.primary) {
                        ((IntRef) this.secondary).element += ((SQLiteDatabase) this.extra).delete("campaigns", "_id = ?", new String[]{campaignId});
                    }
                    return unit;
                case 2: {
                    Outcome response = (Outcome) argument;
                    Intrinsics.checkNotNull(response, "responseCampaigns");
                    if (response instanceof Success) {
                        ArrayList campaigns = (ArrayList) ((Success) response).value;
                        // An empty list makes no network call and reports Success with that same
                        // empty list.
                        if (!campaigns.isEmpty()) {
                            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(campaigns, 10));
                            Iterator iterator = campaigns.iterator();
                            while (iterator.hasNext()) {
                                ids.add(((CampaignModel) iterator.next()).id);
                            }
                            ArrayList idList = new ArrayList<>(ids);
                            CampaignService service = ((CampaignStore) this.primary).service;
                            // The response is handled by DispatchLambda variant 8, which receives
                            // the original campaign list and this task.
                            DispatchLambda callback = new DispatchLambda(8, campaigns, this);
                            service.getClass();
                            CampaignEndpoints endpoints = service.endpoints;
                            endpoints.getClass();
                            String url = endpoints.baseUrl + endpoints.campaignsPath;
                            // Each campaign id becomes an "ids[]" query parameter.
                            for (Object item : idList) {
                                int next = index + 1;
                                // index counts the ids appended so far; a negative value can only
                                // come from int wrap-around, and that case is reported as an index
                                // overflow.
                                if (index < 0) {
                                    CodeUtils.throwIndexOverflow();
                                    throw null;
                                }
                                String campaignId = (String) item;
                                StringBuilder builder;
                                String separator;
                                // Only the first id uses "?" and later ids use "&". Example: base
                                // U with ids a and b gives U?ids[]=a&ids[]=b.
                                if (index != 0) {
                                    builder = BuilderUtils.builderOf(url);
                                    separator = "&ids[]=";
                                } else {
                                    builder = BuilderUtils.builderOf(url);
                                    separator = "?ids[]=";
                                }
                                url = BuilderUtils.appendAndBuild(builder, separator, campaignId);
                                index = next;
                            }
                            // The finished URL becomes a GET request, and TargetingOptionsCallback
                            // pairs the callback with that request before the sender dispatches
                            // it.
                            GetRequest request = endpoints.requestFactory.create(url);
                            TargetingOptionsCallback requestCallback = new TargetingOptionsCallback(callback, request);
                            ((RequestSender) service.sender).send(request, requestCallback);
                        } else {
                            ((Function1) this.secondary).invoke(new Success(campaigns));
                        }
                    } else {
                        // The outcome is handled only as Success or Failure. A Failure is
                        // forwarded unchanged to the callback in secondary, and any other subtype
                        // throws.
                        if (!(response instanceof Failure)) {
                            throw new androidx.fragment.app.z_2();
                        }
                        ((Function1) this.secondary).invoke(response);
                    }
                    return unit;
                }
                case 3: {
                    HttpURLConnection connection = (HttpURLConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "connection");
                    // getResponseCode throws IOException if the connection fails, and that
                    // exception leaves through sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    String responseMessage = connection.getResponseMessage();
                    StatusCode status;
                    if (responseMessage == null) {
                        status = null;
                    } else {
                        status = new StatusCode(responseCode, responseMessage);
                    }
                    // With no reason phrase, the status comes from the byCode table for codes 1 to
                    // 999; if that lookup finds nothing, the status is labelled "Unknown Status
                    // Code". Example: 404 with a null message uses byCode[404], while 1200 skips
                    // the table and gets the unknown label.
                    if (status == null) {
                        StatusCode defaultStatus = StatusCode.DEFAULT;
                        if (1 <= responseCode && responseCode < 1000) {
                            status = StatusCode.byCode[responseCode];
                        } else {
                            status = null;
                        }
                        if (status == null) {
                            status = new StatusCode(responseCode, "Unknown Status Code");
                        }
                    }
                    CoroutineContextHolder callContext = (CoroutineContextHolder) this.primary;
                    RequestData request = (RequestData) this.secondary;
                    Intrinsics.checkNotNullParameter(callContext, "callContext");
                    Intrinsics.checkNotNullParameter(request, "request");
                    BufferedInputStream stream;
                    try {
                        InputStream inputStream = connection.getInputStream();
                        // A stream that is already buffered is reused as is; otherwise it is
                        // wrapped with an 8192-byte buffer. A null stream leaves the body without
                        // a channel.
                        if (inputStream != null) {
                            if (inputStream instanceof BufferedInputStream) {
                                stream = (BufferedInputStream) inputStream;
                            } else {
                                stream = new BufferedInputStream(inputStream, 8192);
                            }
                        } else {
                            stream = null;
                        }
                    } catch (IOException e) {
                        // Error responses expose their body through the error stream.
                        InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            if (errorStream instanceof BufferedInputStream) {
                                stream = (BufferedInputStream) errorStream;
                            } else {
                                stream = new BufferedInputStream(errorStream, 8192);
                            }
                        } else {
                            stream = null;
                        }
                    }
                    // The buffered stream goes to Launchers.writer with the default pool under the
                    // call context. A ChannelCopier then copies its channel into the value held in
                    // channel, launched in a scope built from that context, with an IndexedAction
                    // bound to the request. That value becomes the body.
                    if (stream != null) {
                        BufferPool pool = Pools.DEFAULT;
                        Intrinsics.checkNotNullParameter(pool, "pool");
                        io.ktor.utils.io.m_2 source = Launchers.writer(b1_2.x, callContext, true,
                                new io.ktor.utils.io.jvm.javaio.k_2(pool, stream, null)).channel;
                        if (source != null) {
                            kotlinx.coroutines.internal.d_2 scope = ScopeFactory.create(callContext);
                            boolean enabled = ChannelFlags.ENABLED;
                            IndexedAction closeAction = new IndexedAction(9, request);
                            channel = new io.ktor.utils.io.n_2(closeAction, false);
                            ChannelCopier copier = new ChannelCopier(source, channel, null);
                            Launchers.launchChannel(scope, EmptyContext.INSTANCE, channel, false, copier);
                            result = channel;
                        }
                    }
                    io.ktor.utils.io.p_2 body;
                    // When no channel was created, the body comes from a shared holder value
                    // instead of the null channel.
                    if (result == null) {
                        io.ktor.utils.io.p_2.a.getClass();
                        body = (io.ktor.utils.io.p_2) io.ktor.utils.io.o_2.b.getValue();
                    } else {
                        body = channel;
                    }
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    Intrinsics.checkNotNullExpressionValue(headerFields, "connection.headerFields");
                    // Header names are lowercased with the default locale. The null key, which
                    // HttpURLConnection uses for the status line, becomes an empty string.
                    LinkedHashMap map = new LinkedHashMap<>(MapUtils.capacity(headerFields.size()));
                    for (Map.Entry entry : headerFields.entrySet()) {
                        String key = (String) entry.getKey();
                        String name;
                        if (key == null) {
                            name = "";
                        } else {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            name = key.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String).toLowerCase(locale)");
                        }
                        // Names that differ only in case collapse into one key, and the later
                        // entry overwrites the earlier one.
                        map.put(name, entry.getValue());
                    }
                    Map headers = new LinkedHashMap<>();
                    // Blank names, including the empty one from the status line, are dropped, so
                    // the status line never appears among the headers.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (!StringsKt.isBlank((CharSequence) entry.getKey())) {
                            headers.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // The protocol version is always the default and is not read from the
                    // connection.
                    ProtocolVersion version = ProtocolVersion.DEFAULT;
                    HeaderMap headerMap = new HeaderMap(headers);
                    return new ResponseData(status, (Timestamp) this.extra, headerMap, version, body, callContext);
                }
                default: {
                    Function1 onUndelivered = (Function1) this.primary;
                    CoroutineContextHolder coroutineContext = (CoroutineContextHolder) this.extra;
                    // A non-null result from callUndelivered is passed, together with the
                    // coroutine context, to SdkInitializer.handleException; a null result means
                    // there is nothing to report.
                    kotlinx.coroutines.internal.b0_2 exception = CoroutineLauncher.callUndelivered(onUndelivered, this.secondary, null);
                    if (exception != null) {
                        SdkInitializer.handleException(coroutineContext, exception);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow always throws, so its
            // return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the connection without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable passes through with
        // its original type.
        throw (T) thrown;
    }
}
