/*
 * Builds and runs the account settings screen: it inflates the layout, checks that every child
 * view exists, wraps them in a binding and attaches numbered click listeners to the toggles, links
 * and debug text views. When a user is logged in and the stored member id and number are both
 * present, it shows a progress bar and asks the subscriptions view model for that member's
 * subscriptions. Every resume calls refreshUi, which sets login-dependent visibility, syncs the
 * location switch with the permission and the notification switch with the system setting, and
 * writes the version line. The lifecycle trackers start in onStart and stop in onStop only once
 * the app is out of the foreground, and back navigation is held while account deletion is loading.
 */
package com.telrorix.app.settings.ui;

import ac.DeleteAccountLoading;
import ac.DeleteAccountUiState;
import ac.DeleteAccountViewModel;
import ac.SignOutTask;

import a1.ComposableBlock;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.a1_2;

import bb.AppState;

import bc.MainTab;

import cb.SettingsBinding;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.SubcriptionsViewModel;
import com.telrorix.app.jobs.network.SubscriptionsViewModelFactory;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.y5_2;

import f.ResultLauncher;

import g.SettingsResultContract;

import g3.NotificationHelper;
import g3.NotificationManagerHolder;

import h3.PermissionChecks;

import hb.LifecycleTracker;

import hq.ViewExtensionsKt;

import i.ViewModelSupplier;

import j9.Analytics;

import java.util.Calendar;

import jq.CompositionStrategies;

import lc.Injection;

import mb.NotificationViewModel;

import n8.AnalyticsTracker;

import o8.PushRegistrationTask;

import qp.TextMatcher;

import ra.DependencyInitializer;

import s0.AuthUtils;

import se.CoroutineLauncher;

import t8.SessionStore;

import tk.PushRegistrationRequest;
import tk.PushRegistry;

import tp.Scopes;

import ue.LogUtils;

import uh.DialogUtils;

import vi.SessionManager;

import wa.BaseActivity;

import wo.LazyMode;
import wo.LazyValue;

import zb.DeleteAccountContent;
import zb.SettingsClickListener;
import zb.SettingsDialogClickListener;
import zb.SwitchClickListener;
import zb.UpdateSubscriptionsObserver;

public final class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set to 2 in the constructor; onRequestPermissionsResult reacts only to results carrying this
     * code and ignores every other request code.
     */
    public final int PERMISSION_REQUEST_CODE;
    public final String deleteAccountViewName;
    /**
     * Both trackers are built on the first getValue, which is the call in onStart; SYNCHRONIZED
     * mode gives one instance even if two threads read the value first.
     */
    public final LazyValue lifecycleTrackerLazy;
    public final LazyValue analyticsLazy;
    public final LazyValue notificationViewModelLazy;
    /**
     * Read by onBackPressed to check the deletion state and by signOut to launch the sign-out
     * coroutine in this view model's scope.
     */
    public final LazyValue deleteAccountViewModelLazy;
    /**
     * Listener with index 1, kept as a field and attached to the communications opt-in switch in
     * onCreate.
     */
    public final SettingsClickListener communicationsOptInClickListener;
    public SettingsBinding binding;
    /**
     * Registered during construction because AndroidX only accepts result registrations before the
     * activity reaches STARTED; registering later throws.
     */
    public final ResultLauncher settingsLauncher;
    /**
     * Assigned in onCreate; onResume, onPause and onStop all dereference it, so they depend on
     * onCreate having run first.
     */
    public SubcriptionsViewModel viewModel;
    /**
     * The same instance is passed to the update-subscription value in onResume and in onPause, so
     * the two calls always refer to one observer object.
     */
    public UpdateSubscriptionsObserver updateSubscriptionsObserver;
    /**
     * This view field and the ones below are copied from the binding in onCreate and stay null
     * until then.
     */
    public SwitchCompat notificationSwitch;
    public TextView diceCommunicationsTitleTV;
    public TextView diceCommunicationsTextTV;
    public View dividerView;
    public SwitchCompat communicationsOptInSwitch;
    public SwitchCompat locationServicesSwitch;
    public ProgressBar progressBar;
    public Button signOutButton;
    public TextView versionText;
    public TextView userIdTV;
    public TextView deviceIdTV;
    public TextView jwtTokenTV;
    public TextView candidateIdTV;
    public TextView twilioTokenTV;

    /**
     * Runs before onCreate, so it only sets fields and registrations that need no views; all view
     * work waits for onCreate.
     */
    public SettingsActivity() {
        this.PERMISSION_REQUEST_CODE = 2;
        this.deleteAccountViewName = "DELETE_ACCOUNT_VIEW";
        LazyMode mode = LazyMode.SYNCHRONIZED;
        this.lifecycleTrackerLazy = y5_2.H0(mode, new DependencyInitializer(this, null, 12));
        this.analyticsLazy = y5_2.H0(mode, new DependencyInitializer(this, null, 13));
        this.notificationViewModelLazy = Injection.inject(NotificationViewModel.class, null, 6);
        this.deleteAccountViewModelLazy = Injection.inject(DeleteAccountViewModel.class, null, 6);
        this.communicationsOptInClickListener = new SettingsClickListener(this, 1);
        // The contract and the callback are both built with small index arguments; the resulting
        // launcher is stored for later launches.
        ResultLauncher launcher = this.registerForActivityResult(new SettingsResultContract(1),
                new a1_2(this, 4));
        this.settingsLauncher = launcher;
    }

    /**
     * onSupportNavigateUp also routes here, so the toolbar up arrow is held back during deletion
     * in the same way as the system back key.
     */
    @Override
    public final void onBackPressed() {
        DeleteAccountUiState uiState = (DeleteAccountUiState) ((DeleteAccountViewModel) this.deleteAccountViewModelLazy.getValue()).uiState.getValue();
        // Back navigation is blocked while the account deletion is in progress
        if (!(uiState instanceof DeleteAccountLoading)) {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and without attaching; the root is attached later by
        // setContentView once the binding has been built.
        View root = this.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        SettingsBinding inflatedBinding = null;
        // Updated just before each lookup, so when a lookup breaks out it still holds the id of
        // the view that was missing; for example, if tv_jwtToken is absent the exception names
        // that id.
        int missingId;
        // Every required child view is looked up; the first missing one aborts with its resource name
        lookup: {
            missingId = R.id.aboutTextView;
            TextView aboutTextView = (TextView) s4_2.C(root, R.id.aboutTextView);
            if (aboutTextView == null) break lookup;
            missingId = R.id.btn_sign_out;
            Button btnSignOut = (Button) s4_2.C(root, R.id.btn_sign_out);
            if (btnSignOut == null) break lookup;
            missingId = R.id.communicationsSwitch;
            SwitchCompat communicationsSwitch = (SwitchCompat) s4_2.C(root, R.id.communicationsSwitch);
            if (communicationsSwitch == null) break lookup;
            missingId = R.id.cv_delete_account_button;
            ComposeView cvDeleteAccountButton = (ComposeView) s4_2.C(root, R.id.cv_delete_account_button);
            if (cvDeleteAccountButton == null) break lookup;
            missingId = R.id.cv_delete_account_full_screen;
            ComposeView cvDeleteAccountFullScreen = (ComposeView) s4_2.C(root, R.id.cv_delete_account_full_screen);
            if (cvDeleteAccountFullScreen == null) break lookup;
            missingId = R.id.diceCommunicationsText;
            TextView diceCommunicationsText = (TextView) s4_2.C(root, R.id.diceCommunicationsText);
            if (diceCommunicationsText == null) break lookup;
            missingId = R.id.diceCommunicationsTitle;
            TextView diceCommunicationsTitle = (TextView) s4_2.C(root, R.id.diceCommunicationsTitle);
            if (diceCommunicationsTitle == null) break lookup;
            missingId = R.id.image_video_carousel_sc;
            SwitchCompat imageVideoCarouselSc = (SwitchCompat) s4_2.C(root, R.id.image_video_carousel_sc);
            if (imageVideoCarouselSc == null) break lookup;
            missingId = R.id.ll_settings_page;
            ConstraintLayout llSettingsPage = (ConstraintLayout) s4_2.C(root, R.id.ll_settings_page);
            if (llSettingsPage == null) break lookup;
            missingId = R.id.locationServicesTextView;
            TextView locationServicesTextView = (TextView) s4_2.C(root, R.id.locationServicesTextView);
            if (locationServicesTextView == null) break lookup;
            missingId = R.id.notificationsTextView;
            TextView notificationsTextView = (TextView) s4_2.C(root, R.id.notificationsTextView);
            if (notificationsTextView == null) break lookup;
            missingId = R.id.rl_dev_debug_info;
            ConstraintLayout rlDevDebugInfo = (ConstraintLayout) s4_2.C(root, R.id.rl_dev_debug_info);
            if (rlDevDebugInfo == null) break lookup;
            missingId = R.id.settings_progress;
            ProgressBar settingsProgress = (ProgressBar) s4_2.C(root, R.id.settings_progress);
            if (settingsProgress == null) break lookup;
            missingId = R.id.settings_tb;
            Toolbar settingsTb = (Toolbar) s4_2.C(root, R.id.settings_tb);
            if (settingsTb == null) break lookup;
            missingId = R.id.show_connections_sc;
            SwitchCompat showConnectionsSc = (SwitchCompat) s4_2.C(root, R.id.show_connections_sc);
            if (showConnectionsSc == null) break lookup;
            missingId = R.id.sv_settings;
            // The scroll view is required to exist but is not kept, because the binding
            // constructor takes no scroll view.
            if ((ScrollView) s4_2.C(root, R.id.sv_settings) == null) break lookup;
            missingId = R.id.tl_loc_service;
            SwitchCompat tlLocService = (SwitchCompat) s4_2.C(root, R.id.tl_loc_service);
            if (tlLocService == null) break lookup;
            missingId = R.id.tl_notification;
            SwitchCompat tlNotification = (SwitchCompat) s4_2.C(root, R.id.tl_notification);
            if (tlNotification == null) break lookup;
            missingId = R.id.topView;
            View topView = s4_2.C(root, R.id.topView);
            if (topView == null) break lookup;
            missingId = R.id.tv_candidateId;
            TextView tvCandidateId = (TextView) s4_2.C(root, R.id.tv_candidateId);
            if (tvCandidateId == null) break lookup;
            missingId = R.id.tv_device_id;
            TextView tvDeviceId = (TextView) s4_2.C(root, R.id.tv_device_id);
            if (tvDeviceId == null) break lookup;
            missingId = R.id.tv_jwtToken;
            TextView tvJwtToken = (TextView) s4_2.C(root, R.id.tv_jwtToken);
            if (tvJwtToken == null) break lookup;
            missingId = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = (TextView) s4_2.C(root, R.id.tv_privacy_policy);
            if (tvPrivacyPolicy == null) break lookup;
            missingId = R.id.tv_send_feedback;
            TextView tvSendFeedback = (TextView) s4_2.C(root, R.id.tv_send_feedback);
            if (tvSendFeedback == null) break lookup;
            missingId = R.id.tv_twilioToken;
            TextView tvTwilioToken = (TextView) s4_2.C(root, R.id.tv_twilioToken);
            if (tvTwilioToken == null) break lookup;
            missingId = R.id.tv_user_id;
            TextView tvUserId = (TextView) s4_2.C(root, R.id.tv_user_id);
            if (tvUserId == null) break lookup;
            missingId = R.id.tv_version_copyright;
            TextView tvVersionCopyright = (TextView) s4_2.C(root, R.id.tv_version_copyright);
            if (tvVersionCopyright == null) break lookup;
            missingId = R.id.usageTextView;
            TextView usageTextView = (TextView) s4_2.C(root, R.id.usageTextView);
            if (usageTextView == null) break lookup;
            missingId = R.id.view;
            View lineView = s4_2.C(root, R.id.view);
            if (lineView == null) break lookup;
            // Reached only when no lookup broke out; any break leaves inflatedBinding null and
            // skips this constructor.
            inflatedBinding = new SettingsBinding((ConstraintLayout) root, aboutTextView, btnSignOut,
                    communicationsSwitch, cvDeleteAccountButton, cvDeleteAccountFullScreen, diceCommunicationsText,
                    diceCommunicationsTitle, imageVideoCarouselSc, llSettingsPage, locationServicesTextView,
                    notificationsTextView, rlDevDebugInfo, settingsProgress, settingsTb, showConnectionsSc,
                    tlLocService, tlNotification, topView, tvCandidateId, tvDeviceId, tvJwtToken,
                    tvPrivacyPolicy, tvSendFeedback, tvTwilioToken, tvUserId, tvVersionCopyright,
                    usageTextView, lineView);
        }
        if (inflatedBinding == null) {
            // getResourceName returns the full package:type/entry name, so the message points at
            // the exact layout id that failed.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;

        // Compose content for the delete button is only set for a logged-in user; when logged out
        // the view keeps no content and refreshUi hides it.
        if (AuthUtils.isLoggedIn()) {
            ComposeView deleteAccountButton = (ComposeView) this.binding.cvDeleteAccountButton;
            deleteAccountButton.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_VIEW_TREE_LIFECYCLE_DESTROYED);
            DeleteAccountContent content = new DeleteAccountContent(this, 3);
            deleteAccountButton.setContent(new ComposableBlock(701055663, content, true));
        }

        // Must come before the findViewById call below, because findViewById searches the
        // activity's content view and would return null before it is set.
        this.setContentView((ConstraintLayout) this.binding.root);
        SubscriptionsViewModelFactory viewModelFactory = new SubscriptionsViewModelFactory();
        this.viewModel = (SubcriptionsViewModel) new ViewModelSupplier(this, viewModelFactory).get(SubcriptionsViewModel.class);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.settings_tb);
        this.setSupportActionBar(toolbar);
        // The listener index selects the action; indices 0 to 11 are each used once in this
        // method, 0 here, 1 on the opt-in switch field and 2 to 11 below.
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));

        this.notificationSwitch = (SwitchCompat) this.binding.tlNotification;
        this.locationServicesSwitch = (SwitchCompat) this.binding.tlLocService;
        this.communicationsOptInSwitch = (SwitchCompat) this.binding.communicationsSwitch;
        this.diceCommunicationsTitleTV = (TextView) this.binding.diceCommunicationsTitle;
        this.diceCommunicationsTextTV = (TextView) this.binding.diceCommunicationsText;
        this.dividerView = (View) this.binding.topView;
        this.progressBar = (ProgressBar) this.binding.settingsProgress;
        this.signOutButton = (Button) this.binding.btnSignOut;
        this.versionText = (TextView) this.binding.tvVersionCopyright;
        this.userIdTV = (TextView) this.binding.tvUserId;
        this.deviceIdTV = (TextView) this.binding.tvDeviceId;
        this.jwtTokenTV = (TextView) this.binding.tvJwtToken;
        this.candidateIdTV = (TextView) this.binding.tvCandidateId;
        this.twilioTokenTV = (TextView) this.binding.tvTwilioToken;

        this.communicationsOptInSwitch.setOnClickListener(this.communicationsOptInClickListener);
        // Two observers of the same class, told apart by index: 1 for the member subscription
        // result, 0 for subscription updates in onResume and onPause.
        UpdateSubscriptionsObserver memberSubscriptionObserver = new UpdateSubscriptionsObserver(this, 1);
        this.updateSubscriptionsObserver = new UpdateSubscriptionsObserver(this, 0);
        if (AuthUtils.isLoggedIn()) {
            // Both the member id and member number are needed for the request; if either is null
            // the opt-in switch is forced off and no request is made.
            if (SessionStore.memberId != null && SessionStore.memberNumber != null) {
                // 0 is View.VISIBLE; the spinner shows while the subscription request is pending.
                this.progressBar.setVisibility(0);
                String memberId = SessionStore.memberId;
                Integer memberNumber = SessionStore.memberNumber;
                this.viewModel.getSubscriptions(memberId, memberNumber);
                this.viewModel.getMemberSubscription().e(this, memberSubscriptionObserver);
            } else {
                this.communicationsOptInSwitch.setChecked(false);
            }
        } else {
            // A logged-out user gets no request, and the member-subscription observer is passed to
            // the other call on that value instead.
            this.viewModel.getMemberSubscription().i(memberSubscriptionObserver);
        }

        this.notificationSwitch.setOnClickListener(new SettingsClickListener(this, 2));
        this.locationServicesSwitch.setOnClickListener(new SettingsClickListener(this, 3));
        ((TextView) this.findViewById(R.id.tv_privacy_policy)).setOnClickListener(new SettingsClickListener(this, 4));
        ((TextView) this.findViewById(R.id.tv_send_feedback)).setOnClickListener(new SettingsClickListener(this, 5));
        this.signOutButton.setOnClickListener(new SettingsClickListener(this, 6));
        this.userIdTV.setOnClickListener(new SettingsClickListener(this, 7));
        this.deviceIdTV.setOnClickListener(new SettingsClickListener(this, 8));
        this.jwtTokenTV.setOnClickListener(new SettingsClickListener(this, 9));
        this.candidateIdTV.setOnClickListener(new SettingsClickListener(this, 10));
        this.twilioTokenTV.setOnClickListener(new SettingsClickListener(this, 11));

        SwitchCompat carouselSwitch = (SwitchCompat) this.binding.imageVideoCarouselSc;
        // The switch is only ever set to true here; when the flag is false it keeps the checked
        // state it was inflated with.
        if (DiceApplication.getInstance().imageVideoCarouselEnabled) {
            carouselSwitch.setChecked(true);
        }

        // Each of the two switches gets a SwitchClickListener with its own index, 0 for the
        // carousel and 1 for connections.
        carouselSwitch.setOnClickListener(new SwitchClickListener(carouselSwitch, 0));
        SwitchCompat connectionsSwitch = (SwitchCompat) this.binding.showConnectionsSc;
        if (DiceApplication.getInstance().showConnectionsEnabled) {
            connectionsSwitch.setChecked(true);
        }

        connectionsSwitch.setOnClickListener(new SwitchClickListener(connectionsSwitch, 1));
        // Cleared once the screen has been created, so the flag does not stay set after settings
        // have opened.
        DiceApplication.getInstance().settingsRequested = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so changes made elsewhere, such as granting location or turning
        // notifications on in system settings, show up when the user returns.
        refreshUi();
        s0_2 updateMemberSubscription = this.viewModel.getUpdateMemberSubscription();
        // Paired with the call in onPause using the same observer, so the link to update events
        // lasts only while the screen is resumed.
        updateMemberSubscription.e(this, this.updateSubscriptionsObserver);
        AnalyticsTracker.screen("settingsView");
    }

    @Override
    public final void onPause() {
        super.onPause();
        s0_2 updateMemberSubscription = this.viewModel.getUpdateMemberSubscription();
        updateMemberSubscription.i(this.updateSubscriptionsObserver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((LifecycleTracker) this.lifecycleTrackerLazy.getValue()).start();
        ((Analytics) this.analyticsLazy.getValue()).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on every stop, whether or not the app is still in the foreground.
        this.viewModel.clearValues();
        // The trackers stop only when AppState reports the app has left the foreground, so moving
        // to another screen of the app keeps them running.
        if (!AppState.INSTANCE.isForeground()) {
            ((LifecycleTracker) this.lifecycleTrackerLazy.getValue()).stop();
            ((Analytics) this.analyticsLazy.getValue()).stop();
        }

    }

    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * The divider, opt-in switch, title and body text always change together, so the
     * communications section is never partly shown.
     */
    public final void setDiceCommunicationsVisible(boolean visible) {
        if (visible) {
            ViewExtensionsKt.show(this.dividerView);
            ViewExtensionsKt.show(this.communicationsOptInSwitch);
            ViewExtensionsKt.show(this.diceCommunicationsTitleTV);
            ViewExtensionsKt.show(this.diceCommunicationsTextTV);
        } else {
            ViewExtensionsKt.hide(this.dividerView);
            ViewExtensionsKt.hide(this.communicationsOptInSwitch);
            ViewExtensionsKt.hide(this.diceCommunicationsTitleTV);
            ViewExtensionsKt.hide(this.diceCommunicationsTextTV);
        }

    }

    /**
     * Recomputes every state-dependent part of the screen from current sources rather than stored
     * values, so it is safe to call repeatedly, as onResume and signOut both do.
     */
    public final void refreshUi() {
        if (AuthUtils.isLoggedIn()) {
            this.setDiceCommunicationsVisible(true);
            ViewExtensionsKt.show(this.signOutButton);
            ViewExtensionsKt.show(this.jwtTokenTV);
            ViewExtensionsKt.show(this.candidateIdTV);
            ViewExtensionsKt.show(this.twilioTokenTV);
            ViewExtensionsKt.show((ComposeView) this.binding.cvDeleteAccountButton);
        } else {
            // 4 is View.INVISIBLE, which hides the spinner but keeps its layout space; a pending
            // request left from a logged-in session stops showing.
            this.progressBar.setVisibility(4);
            this.setDiceCommunicationsVisible(false);
            ViewExtensionsKt.hide(this.signOutButton);
            ViewExtensionsKt.hide(this.jwtTokenTV);
            ViewExtensionsKt.hide(this.candidateIdTV);
            ViewExtensionsKt.hide(this.twilioTokenTV);
            ComposeView deleteAccountButton = (ComposeView) this.binding.cvDeleteAccountButton;
            ViewExtensionsKt.hide(deleteAccountButton);
        }

        // 0 is PackageManager.PERMISSION_GRANTED, so the switch mirrors only the coarse location
        // grant and ignores fine location.
        this.locationServicesSwitch.setChecked(PermissionChecks.checkSelfPermission(this.getBaseContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0);
        boolean notificationsAllowedAtGlobalSystemLevel = NotificationHelper.areNotificationsEnabled(new NotificationManagerHolder(this).notificationManager);
        CompoundButton notificationToggle = this.notificationSwitch;
        boolean isNotificationOn = notificationToggle.isChecked();
        // Four cases from the system setting and the switch: allowed and off turns the switch on
        // and may refresh the token; allowed and on keeps it on; blocked and on turns it off and
        // sends a registration request; blocked and off keeps it off.
        if (notificationsAllowedAtGlobalSystemLevel && !isNotificationOn) {
            this.notificationSwitch.setChecked(true);
            this.notificationViewModelLazy.getValue();
            String token = PushRegistry.INSTANCE.token;
            // Anonymous push tokens are not refreshed
            if (!TextMatcher.startsWith(token == null ? "" : token, "-anonymous", false)) {
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.notificationViewModelLazy.getValue();
                PushRegistry.INSTANCE.refreshToken();
                LogUtils.getTag(notificationViewModel);
                String refreshedToken = PushRegistry.INSTANCE.token;
            }
        } else if (notificationsAllowedAtGlobalSystemLevel) {
            this.notificationSwitch.setChecked(true);
        } else if (isNotificationOn) {
            this.notificationSwitch.setChecked(false);
            NotificationViewModel notificationViewModel = (NotificationViewModel) this.notificationViewModelLazy.getValue();
            PushRegistry registry = PushRegistry.INSTANCE;
            String appId;
            // The app id falls back to the package name when the config has none; the request
            // carries the registry's user id, token and device name, plus a trailing 2.
            PushRegistrationRequest request = new PushRegistrationRequest(registry.userId, registry.token, registry.deviceName,
                    (appId = registry.config.appId) != null ? appId : registry.context.getPackageName(), 2);
            // Executed as a separate task, so refreshUi returns before the registration request
            // finishes.
            new PushRegistrationTask().execute(new PushRegistrationRequest[]{request});
            LogUtils.getTag(notificationViewModel);
            String token = PushRegistry.INSTANCE.token;
        } else {
            this.notificationSwitch.setChecked(false);
        }

        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            int year = Calendar.getInstance().get(1);
            String string = this.getString(R.string.version_copyright_format, packageInfo.versionName,
                    Long.valueOf(packageInfo.getLongVersionCode()), Integer.valueOf(year));
            this.versionText.setText(string);
        } catch (PackageManager.NameNotFoundException e) {
            SessionManager.getInstance();
            e.toString();
            Log.getStackTraceString(e);
        }
    }

    /**
     * ActivityNotFoundException is thrown when no installed app can handle the intent; it is
     * logged and shown as an error dialog, so the screen stays open instead of crashing.
     */
    public final void startActivitySafely(Intent intent) {
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(LogUtils.getTag(this), String.valueOf(e.getMessage()));
            String string = this.getString(R.string.something_went_wrong);
            String message = this.getString(R.string.no_app_found);
            DialogUtils.showErrorDialog(this, string, message, this.getString(R.string.ok));
        }

    }

    /**
     * The positive button uses dialog listener index 1; cancel passes a null listener, so that
     * button only closes the dialog.
     */
    public final void showNotificationPermissionDialog() {
        (new AlertDialog.Builder(this)).setTitle(R.string.notification_permission_title).setMessage(R.string.notification_permission_required_settings_message).setPositiveButton(R.string.settings, new SettingsDialogClickListener(this, 1)).setNegativeButton(android.R.string.cancel, null).create().show();
    }

    public final void openAppSettings() {
        // The package: URI makes the system open this app's own details page rather than the
        // general settings list, and going through startActivitySafely covers devices with no
        // handler.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.getPackageName()));
        this.startActivitySafely(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, so an empty array counts as a
        // denial; any first result other than 0 (PERMISSION_GRANTED) shows the dialog, whose
        // settings button uses listener index 0.
        if (requestCode == PERMISSION_REQUEST_CODE && (grantResults.length == 0 || grantResults[0] != 0)) {
            (new AlertDialog.Builder(this)).setMessage(R.string.no_location_permission).setPositiveButton(R.string.settings, new SettingsDialogClickListener(this, 0)).setNegativeButton(android.R.string.cancel, null).create().show();
        }

    }

    /**
     * The sign-out coroutine is launched without waiting, the session is cleared, and only then
     * does refreshUi run, so its login check reads the cleared session; the main activity then
     * starts on the profile tab while this activity is left open.
     */
    public final void signOut() {
        DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) this.deleteAccountViewModelLazy.getValue();
        CoroutineLauncher.launch(Scopes.viewModelScope(deleteAccountViewModel), null, 0, new SignOutTask(deleteAccountViewModel, null), 3);
        SessionManager.getInstance().clearSession(this.getApplicationContext());
        this.refreshUi();
        Intent intent = new Intent(this, MainDiceActivity.class);
        intent.putExtra("default", MainTab.PROFILE);
        this.startActivity(intent);
    }

}
