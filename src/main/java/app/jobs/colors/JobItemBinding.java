/*
 * A multi-role holder whose nine untyped slots and kind tag mean different things depending on how
 * the instance was built. The two static inflaters turn it into a view binding for a posted-job
 * row (kind 4) and a recruiter-update row (kind 5). As an InstanceFactory it builds an
 * EventUploader from nine providers. The kind 7 constructor plus loadMap create a map host lazily,
 * queueing work until it exists. The kind 11 constructor plus getCachedSettings and getSettings
 * manage settings. The build methods assemble report, exit and device data from the slots. Each
 * method casts the slots to its own role's types, so callers must use only the methods that match
 * the constructor they used.
 */
package app.jobs.colors;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.d_2;
import android.support.v4.media.e_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.z_2;

import availability.ServicesAvailability;
import availability.ServicesUnavailableException;
import availability.ServicesVersion;
import backend.BackendLookup;
import app.instanceid.BenefitItemBinding;
import collection.DataCollectionPrefs;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import crash.BuildIdMappings;
import crash.DeviceData;
import crash.ExitInfo;
import crash.ExitInfoData;
import crash.FilesPayload;
import crash.Report;
import crash.ReportData;
import crash.SessionInfo;
import crash.SettingsSpiCall;
import creator.MapCreator;
import creator.MapViewDelegate;
import app.receiver.DeviceInfo;
import org.koin.core.instance.InstanceFactory;
import inject.ValueProvider;
import mapsupport.ContextHandle;
import mapsupport.DelegateCreatedListener;
import mapsupport.PendingMapTask;
import maps.MapHost;
import maps.MapReadyBinder;
import maps.MapReadyCallback;
import messages.ErrorTexts;
import parcel.ParcelUtils;
import persistence.EventRepository;
import persistence.HealthMetricsRepository;
import remote.RemoteProxy;
import settings.SettingsData;
import settings.SettingsJsonHandler;
import settings.SettingsRequest;
import sync.CriticalSectionGuard;
import time.DefaultSettings;
import app.companyprofile.args.FormatEncoderHub;
import timing.TimeSource;
import upload.EventUploader;
import upload.WorkPlanner;
import util.BuilderUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class JobItemBinding implements InstanceFactory {
    /**
     * The slot meaning depends on the role: eighth, for example, holds map options for kind 7, the
     * current-settings reference for kind 11, and the files payload for report data.
     */
    public Object eighth;
    public Object ninth;
    public Object first;
    public Object second;
    public Object fourth;
    public Object third;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    /**
     * Of the shown methods, only getContainer reads kind, and it returns first for every value.
     * Constructors set 7 for the map, 8 for a report copy and 11 for settings, while the inflaters
     * pass 4 and 5.
     */
    public int kind;

    /**
     * Leaves every slot null, so a caller fills the public fields before calling a build method,
     * which reports any required slot it finds still null.
     */
    public JobItemBinding(int kind) {
        this.kind = kind;
    }

    /**
     * The listener in fourth is built around this instance, and ninth starts as an empty list of
     * ready callbacks. first (the host) and third (the task queue) stay null, so the first loadMap
     * call takes the creation path.
     */
    public JobItemBinding(ViewGroup container, Context context, GoogleMapOptions options) {
        this.kind = 7;
        this.fourth = new DelegateCreatedListener(this);
        this.ninth = new ArrayList<>();
        this.fifth = container;
        this.sixth = context;
        this.eighth = options;
    }

    /**
     * Copies each ReportData field into the slot that buildAppInfo reads it back from, with
     * platform going to first. The cast throws ClassCastException for any Report that is not a
     * ReportData.
     */
    public JobItemBinding(Report report) {
        this.kind = 8;
        ReportData data = (ReportData) report;
        this.second = data.sdkVersion;
        this.third = data.gmpAppId;
        this.first = data.platform;
        this.fourth = data.installationUuid;
        this.fifth = data.buildVersion;
        this.sixth = data.displayVersion;
        this.seventh = data.session;
        this.eighth = data.filesPayload;
        this.ninth = data.exitInfo;
    }

    /**
     * The int argument is ignored, and the call delegates to the single-argument copy constructor.
     */
    public JobItemBinding(Report report, int i) {
        this(report);
    }

    /**
     * Stores the slots in parameter order; what each slot holds is up to the caller and the method
     * later used to read it.
     */
    public JobItemBinding(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                          Object seventh, Object eighth, Object ninth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Inflates the posted-job row without attaching it to parent, then looks up eight child views
     * in a fixed order. It returns kind 4 with the root in first and the views in second through
     * ninth in lookup order. id is reassigned before each lookup, so a null result leaves the
     * failing id in place. For example, if location_text is absent, the third check fails and the
     * exception names location_text.
     */
    public static JobItemBinding inflateJobPosted(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_job_posted, parent, false);
        int id = R.id_2.company_text;
        TextView companyText = (TextView) c_2.y(root, id);
        if (companyText != null) {
            id = R.id_2.easyApply_text;
            TextView easyApplyText = (TextView) c_2.y(root, id);
            if (easyApplyText != null) {
                id = R.id_2.location_text;
                TextView locationText = (TextView) c_2.y(root, id);
                if (locationText != null) {
                    id = R.id_2.logo_card;
                    CardView logoCard = (CardView) c_2.y(root, id);
                    if (logoCard != null) {
                        id = R.id_2.logo_image;
                        ImageView logoImage = (ImageView) c_2.y(root, id);
                        if (logoImage != null) {
                            id = R.id_2.logo_text;
                            TextView logoText = (TextView) c_2.y(root, id);
                            if (logoText != null) {
                                id = R.id_2.postedDate_text;
                                TextView postedDateText = (TextView) c_2.y(root, id);
                                if (postedDateText != null) {
                                    id = R.id_2.title_text;
                                    TextView titleText = (TextView) c_2.y(root, id);
                                    if (titleText != null) {
                                        return new JobItemBinding((ConstraintLayout) root, companyText, easyApplyText,
                                                locationText, logoCard, logoImage, logoText, postedDateText, titleText, 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the still-held id into
        // a readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch returns first cast to ConstraintLayout, so this is usable only on the inflated
     * bindings, where first holds the root. On a map or settings instance, first holds another
     * type and the cast throws.
     */
    public ConstraintLayout getContainer() {
        switch (kind) {
            case 1: return (ConstraintLayout) first;
            case 2: return (ConstraintLayout) first;
            case 3: return (ConstraintLayout) first;
            case 4: return (ConstraintLayout) first;
            default: return (ConstraintLayout) first;
        }
    }

    /**
     * Each slot must hold a ValueProvider. Every call asks each provider once, from first to
     * ninth, and passes the results positionally, so seventh and eighth supply the two TimeSource
     * arguments in that order.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ValueProvider) first).get();
        BackendLookup backendLookup = (BackendLookup) ((ValueProvider) second).get();
        EventRepository eventRepository = (EventRepository) ((ValueProvider) third).get();
        WorkPlanner workPlanner = (WorkPlanner) ((ValueProvider) fourth).get();
        Executor executor = (Executor) ((ValueProvider) fifth).get();
        CriticalSectionGuard guard = (CriticalSectionGuard) ((ValueProvider) sixth).get();
        TimeSource timeSource = (TimeSource) ((ValueProvider) seventh).get();
        TimeSource secondTimeSource = (TimeSource) ((ValueProvider) eighth).get();
        HealthMetricsRepository healthMetrics = (HealthMetricsRepository) ((ValueProvider) ninth).get();
        return new EventUploader(context, backendLookup, eventRepository, workPlanner, executor, guard, timeSource,
                secondTimeSource, healthMetrics);
    }

    /**
     * Inflates the recruiter-update row. The seven event views are looked up inside event_layout
     * and the three link-preview views inside link_preview_logo_layout, not in the root, and each
     * group is wrapped in its own holder before the root-level views are checked. The result has
     * kind 5, with the root in first, then the event holder, the hiring icon, the link-preview
     * holder and the five update views.
     */
    public static JobItemBinding inflateRecruiterUpdate(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_recruiter_update, parent, false);

        int id = R.id_2.event_layout;
        View eventLayout = c_2.y(root, id);
        if (eventLayout != null) {
            id = R.id_2.event_date;
            TextView eventDate = (TextView) c_2.y(eventLayout, id);
            if (eventDate != null) {
                id = R.id_2.event_date_background;
                ImageView eventDateBackground = (ImageView) c_2.y(eventLayout, id);
                if (eventDateBackground != null) {
                    id = R.id_2.event_month;
                    TextView eventMonth = (TextView) c_2.y(eventLayout, id);
                    if (eventMonth != null) {
                        id = R.id_2.event_name;
                        TextView eventName = (TextView) c_2.y(eventLayout, id);
                        if (eventName != null) {
                            id = R.id_2.event_timeline;
                            TextView eventTimeline = (TextView) c_2.y(eventLayout, id);
                            if (eventTimeline != null) {
                                id = R.id_2.event_url;
                                TextView eventUrl = (TextView) c_2.y(eventLayout, id);
                                if (eventUrl != null) {
                                    id = R.id_2.timeline_icon;
                                    ImageView timelineIcon = (ImageView) c_2.y(eventLayout, id);
                                    if (timelineIcon != null) {
                                        e_2 event = new e_2((CardView) eventLayout,
                                                eventDate, eventDateBackground, eventMonth, eventName, eventTimeline, eventUrl, timelineIcon, 7);

                                        id = R.id_2.hiring_need_icon;
                                        AppCompatImageView hiringNeedIcon = (AppCompatImageView) c_2.y(root, id);
                                        if (hiringNeedIcon != null) {
                                            id = R.id_2.link_preview_logo_layout;
                                            View linkPreviewLogoLayout = c_2.y(root, id);
                                            if (linkPreviewLogoLayout != null) {
                                                id = R.id_2.link_preview_link;
                                                TextView linkPreviewLink = (TextView) c_2.y(linkPreviewLogoLayout, id);
                                                if (linkPreviewLink != null) {
                                                    id = R.id_2.link_preview_logo;
                                                    ImageView linkPreviewLogo = (ImageView) c_2.y(linkPreviewLogoLayout, id);
                                                    if (linkPreviewLogo != null) {
                                                        id = R.id_2.link_preview_title;
                                                        TextView linkPreviewTitle = (TextView) c_2.y(linkPreviewLogoLayout, id);
                                                        if (linkPreviewTitle != null) {
                                                            BenefitItemBinding linkPreview = new BenefitItemBinding((CardView) linkPreviewLogoLayout, linkPreviewLink,
                                                                    linkPreviewLogo, linkPreviewTitle, 16);

                                                            id = R.id_2.update_description;
                                                            AppCompatTextView updateDescription = (AppCompatTextView) c_2.y(root, id);
                                                            if (updateDescription != null) {
                                                                id = R.id_2.update_image_layout;
                                                                ImageView updateImageLayout = (ImageView) c_2.y(root, id);
                                                                if (updateImageLayout != null) {
                                                                    id = R.id_2.update_posted_date;
                                                                    AppCompatTextView updatePostedDate = (AppCompatTextView) c_2.y(root, id);
                                                                    if (updatePostedDate != null) {
                                                                        id = R.id_2.update_subtitle;
                                                                        AppCompatTextView updateSubtitle = (AppCompatTextView) c_2.y(root, id);
                                                                        if (updateSubtitle != null) {
                                                                            id = R.id_2.update_title;
                                                                            AppCompatTextView updateTitle = (AppCompatTextView) c_2.y(root, id);
                                                                            if (updateTitle != null) {
                                                                                return new JobItemBinding((ConstraintLayout) root, event, hiringNeedIcon, linkPreview, updateDescription, updateImageLayout,
                                                                                        updatePostedDate, updateSubtitle, updateTitle, 5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is reassigned before every lookup, in both the nested groups and the root,
        // the message names whichever view was missing, inner or outer.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Displays an error message in place of the map.
     */
    public static void showPlayServicesError(MapView host) {
        // Gets the availability code for the host's context, checked against ServicesVersion.CODE,
        // and derives both the message and the action label from that code. Nothing here removes
        // earlier children, so each call adds another layout to the host.
        final ServicesAvailability apiAvailability = ServicesAvailability.INSTANCE;
        final Context context = host.getContext();
        final int errorCode = apiAvailability.checkAvailability(context, ServicesVersion.CODE);
        final String errorText = ErrorTexts.getMessage(context, errorCode);
        final String actionText = ErrorTexts.getActionLabel(context, errorCode);

        final LinearLayout layout = new LinearLayout(host.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        host.addView(layout);

        final TextView view = new TextView(host.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText(errorText);
        layout.addView(view);

        // A button is added only when a resolution intent exists for the code; its click listener
        // receives the context and that intent.
        final Intent intent = apiAvailability.getResolutionIntent(errorCode, context, null);
        if (intent != null) {
            final Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setText(actionText);
            layout.addView(button);

            button.setOnClickListener(new androidx.appcompat.widget.c_2(context, intent, 3));
        }
    }

    /**
     * Returns the current content of the eighth reference; the constructor stores defaults there,
     * so after construction it holds whatever DefaultSettings.create produced.
     */
    public SettingsData getSettings() { return (SettingsData) ((AtomicReference) eighth).get(); }

    /**
     * The slot order differs from the parameter order: third gets the JSON transform and fourth
     * the time provider, the cache handler goes to fifth, the SPI call to sixth and the prefs to
     * seventh. eighth must be created before the last line stores the defaults in it.
     */
    public JobItemBinding(Context context, SettingsRequest requestData, FormatEncoderHub currentTimeProvider,
               SettingsJsonHandler settingsJsonTransform, SettingsJsonHandler cachedSettingsIo, SettingsSpiCall settingsSpiCall, DataCollectionPrefs prefs) {
        this.eighth = new AtomicReference<>();
        this.ninth = new AtomicReference<>(new fb.m_2());
        this.kind = 11;
        this.first = context;
        this.second = requestData;
        this.fourth = currentTimeProvider;
        this.third = settingsJsonTransform;
        this.fifth = cachedSettingsIo;
        this.sixth = settingsSpiCall;
        this.seventh = prefs;
        ((AtomicReference) eighth).set(DefaultSettings.create(currentTimeProvider));
    }

    /**
     * Gives null unless cached JSON can be read and parsed and, for most modes, is not yet
     * expired. A cacheBehavior that BuilderUtils.isSame matches with 2 skips the cache entirely.
     * One matched with 3 returns parsed settings even when they are expired. Any exception while
     * reading or parsing is logged, and null is returned.
     */
    public SettingsData getCachedSettings(int cacheBehavior) {
        SettingsData result = null;

        try {
            if (!BuilderUtils.isSame(2, cacheBehavior)) {
                final JSONObject settingsJson = ((SettingsJsonHandler) fifth).readCachedJson();

                if (settingsJson != null) {
                    final SettingsData
                            cachedSettings = ((SettingsJsonHandler) third).parseSettings(settingsJson);
                    if (cachedSettings != null) {
                        settingsJson.toString();
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

                        final long now = System.currentTimeMillis();

                        // Example: expiresAtMillis 1000 with now at 2000 counts as expired, so the
                        // result stays null unless the mode matches 3; with expiresAtMillis at
                        // 2000 or later, the cached value is returned.
                        if (!BuilderUtils.isSame(3, cacheBehavior) && cachedSettings.expiresAtMillis < now) {
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                            }
                        } else {
                            result = cachedSettings;
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                            }
                        }

                    } else {
                        Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                    }
                } else {
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return result;
    }

    /**
     * Wraps this instance in a PendingMapTask. If first already holds a host, the task runs at
     * once. Otherwise it is appended to the queue in third, which is created on first use, and map
     * creation is attempted.
     */
    public void loadMap() {
        PendingMapTask pendingTask = new PendingMapTask(this);
        if ((MapHost) this.first != null) {
            // The map already exists and is ready for use.
            pendingTask.run();
        } else {
            // We need to get the map first before we get notified when the map is ready.
            if (((LinkedList) third) == null) {
                third = new LinkedList<>();
            }
            ((LinkedList) third).add(pendingTask);

            // The assignment copies the listener from fourth into seventh. Creation is tried only
            // when a listener exists and no host has been stored yet.
            if ((seventh = (DelegateCreatedListener) fourth) != null && (MapHost) first == null) {
                try {
                    final Context context = (Context) sixth;
                    boolean initFlag = ya.b_2.a;
                    synchronized (ya.b_2.class) {
                        ya.b_2.l(context);
                    }

                    // Both the creator and the delegate come from the stored context and options.
                    // A null delegate leaves first unset and the task still queued, so a later
                    // call tries again.
                    MapCreator creator = DeviceInfo.getMapCreator((Context) sixth);
                    MapViewDelegate delegate = creator.newMapViewDelegate(new ContextHandle((Context) sixth),
                            (GoogleMapOptions) eighth);
                    if (delegate != null) {
                        ((DelegateCreatedListener) seventh).onDelegateCreated(new MapHost((ViewGroup) fifth, delegate));
                        // Hand the queued ready callbacks to the new map.
                        for (MapReadyCallback listener : (List<MapReadyCallback>) ninth) {
                            MapHost host = (MapHost) this.first;
                            try {
                                RemoteProxy proxy = host.delegate;
                                MapReadyBinder binder = new MapReadyBinder(listener);
                                Parcel parcel = proxy.obtainParcel();
                                ParcelUtils.writeBinder(parcel, binder);
                                proxy.transact(parcel, 9);
                            } catch (RemoteException e) {
                                // z_2 is thrown from a method with no throws clause, so it is
                                // unchecked; a remote failure aborts loadMap partway through the
                                // callback list.
                                throw new z_2(e);
                            }
                        }
                        ((List) ninth).clear();
                    }
                } catch (RemoteException e) {
                    throw new z_2(e);
                } catch (ServicesUnavailableException e) {
                    // Services are missing: the map is not created.
                }
            }
        }
    }

    /**
     * Collects the name of each required slot that is null, so a single exception lists every
     * missing property at once. For example, with only second null, str becomes " sdkVersion" and
     * the message reads "Missing required properties: sdkVersion". seventh, eighth and ninth are
     * passed through without checking and may be null.
     */
    public ReportData buildAppInfo() {
        String str = "";
        if (this.second == null) {
            str = str + " sdkVersion";
        }
        if (this.third == null) {
            str = str + " gmpAppId";
        }
        if (this.first == null) {
            str = d_2.u(str, " platform");
        }
        if (this.fourth == null) {
            str = d_2.u(str, " installationUuid");
        }
        if (this.fifth == null) {
            str = d_2.u(str, " buildVersion");
        }
        if (this.sixth == null) {
            str = d_2.u(str, " displayVersion");
        }
        if (str.isEmpty()) {
            return new ReportData((String) this.second, (String) this.third, (Integer) this.first,
                    (String) this.fourth, (String) this.fifth, (String) this.sixth, (SessionInfo) this.seventh,
                    (FilesPayload) this.eighth, (ExitInfo) this.ninth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * pid is in first, processName in second, reasonCode in fourth, importance in fifth, pss in
     * sixth, rss in seventh and timestamp in eighth, and all of these are required. third and
     * ninth are passed unchecked. The first check assigns rather than appends, which works only
     * because str is still empty at that point.
     */
    public ExitInfoData buildProcessInfo() {
        String str = "";
        if (this.first == null) {
            str = " pid";
        }
        if (this.second == null) {
            str = str + " processName";
        }
        if (this.fourth == null) {
            str = d_2.u(str, " reasonCode");
        }
        if (this.fifth == null) {
            str = d_2.u(str, " importance");
        }
        if (this.sixth == null) {
            str = d_2.u(str, " pss");
        }
        if (this.seventh == null) {
            str = d_2.u(str, " rss");
        }
        if (this.eighth == null) {
            str = d_2.u(str, " timestamp");
        }
        if (str.isEmpty()) {
            return new ExitInfoData((Integer) this.first, (String) this.second, (Integer) this.fourth,
                    (Integer) this.fifth, (Long) this.sixth, (Long) this.seventh, (Long) this.eighth,
                    (String) this.third, (BuildIdMappings) this.ninth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * All nine slots are required, but the checks are not in slot order: third (manufacturer) and
     * fourth (modelClass) are checked last. So with both third and sixth null, the message lists
     * ram before manufacturer.
     */
    public DeviceData buildDeviceInfo() {
        String str = "";
        if (this.first == null) {
            str = " arch";
        }
        if (this.second == null) {
            str = str + " model";
        }
        if (this.fifth == null) {
            str = d_2.u(str, " cores");
        }
        if (this.sixth == null) {
            str = d_2.u(str, " ram");
        }
        if (this.seventh == null) {
            str = d_2.u(str, " diskSpace");
        }
        if (this.eighth == null) {
            str = d_2.u(str, " simulator");
        }
        if (this.ninth == null) {
            str = d_2.u(str, " state");
        }
        if (this.third == null) {
            str = d_2.u(str, " manufacturer");
        }
        if (this.fourth == null) {
            str = d_2.u(str, " modelClass");
        }
        if (str.isEmpty()) {
            return new DeviceData((Integer) this.first, (String) this.second, (Integer) this.fifth,
                    (Long) this.sixth, (Long) this.seventh, (Boolean) this.eighth, (Integer) this.ninth,
                    (String) this.third, (String) this.fourth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}
