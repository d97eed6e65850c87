/*
 * Shows an in-app message over a dimmed window. onCreate builds a RelativeLayout holding a
 * FrameLayout for fragments, and stores the launching intent in a PIOMessageViewModel; onStart
 * reads it back and decides what to show. If the intent has a data URI, it is enqueued to
 * EvdeNorUrlHandlerService and the activity finishes. Otherwise the EvdeNorMessageAction parcelled
 * under "action" is shown either as a centred alert popup holding a web view, or as an
 * EvdeNorMessageFullscreenFragment. Both paths load the URL only when isValidUrl accepts it, and
 * otherwise fall back to the HTML content. A missing action, a failed check, a load error, a close
 * tap or a link tap finishes the activity.
 */
package com.evdenor.manager.iam.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evdenor.manager.PIOCommonUtils;
import com.evdenor.manager.PIOLogger;
import com.evdenor.manager.EvdeNorUrlHandlerService;
import com.evdenor.manager.R;
import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.EvdeNorMessageViewType;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * This class can be used to show alert dialogs and full-screen views
 * for a {@link EvdeNorMessageAction}.
 *
 * If the launching intent carries a data URI, it is handed over to
 * {@link EvdeNorUrlHandlerService} instead.
 *
 */
public final class EvdeNorMessageViewActivity extends FragmentActivity
        implements EvdeNorMessageFullscreenFragment.OnFragmentInteractionListener, EvdeNorWebView.EvdeNorWebViewEventListener {

    /**
     * Checked inside the posted popup runnable so the popup is not shown once the activity is gone
     * or finishing.
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * Used to hold the popup window for alert
     */
    private PopupWindow mPopupWindow;

    /**
     * Used to hold the parent layout.
     */
    private RelativeLayout mParentLayout;

    /**
     * Used to hold the webview
     */
    private EvdeNorWebView mWebView;

    /**
     * The alert is 300 × 250 dp, scaled by getScaledDimensions; at density 2.0 that is 600 × 500
     * px.
     */
    private static final int IAB_MEDIUM_DIALOG_WIDTH = 300;

    private static final int IAB_MEDIUM_DIALOG_HEIGHT = 250;

    /**
     * Holds the launching intent; onStart reads it from here, not from getIntent.
     */
    private PIOMessageViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PIOLogger.v("PIOMVA oC");
        super.onCreate(savedInstanceState);

        // Dim the background behind the message
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(204, 170, 170, 170)));

        mParentLayout = new RelativeLayout(this);
        FrameLayout frameLayout = new FrameLayout(this);
        // launchFragment adds the fullscreen fragment into this container id.
        frameLayout.setId(android.R.id.widget_frame);
        RelativeLayout.LayoutParams frameparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(frameparams);
        mParentLayout.addView(frameLayout);

        mActivityWeakReference = new WeakReference<Activity>(this);
        setContentView(mParentLayout);

        // ViewModelProviders.of returns one model per activity across configuration changes, and
        // each onCreate overwrites its intent with the current getIntent.
        mViewModel = ViewModelProviders.of(this).get(PIOMessageViewModel.class);
        Intent intent = getIntent();
        mViewModel.setSavedIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Uri dataUri = mViewModel.getSavedIntent().getData();
        PIOLogger.d("PIOMVA oS dataUri: " + dataUri);
        // A data URI takes priority: when present, the "action" extra is never read.
        if (dataUri != null) {
            // Okay perhaps its a URL, call service
            Intent urlHandlerIntent =
                    new Intent(EvdeNorMessageViewActivity.this, EvdeNorUrlHandlerService.class);
            urlHandlerIntent.setData(dataUri);
            // 5001: this service's job id (a JobIntentService only runs enqueued work on API 26+).
            JobIntentService.enqueueWork(EvdeNorMessageViewActivity.this, EvdeNorUrlHandlerService.class, 5001, urlHandlerIntent);

            // The activity does not wait for the service; the service handles display itself.
            finish();
            return;
        }

        // Otherwise read the message action from the extras
        final Bundle extras = mViewModel.getSavedIntent().getExtras();
        PIOLogger.d("PIOMVA oS extras: " + extras);
        if (extras != null) {
            try {
                final EvdeNorMessageAction messageAction =
                        (EvdeNorMessageAction) extras.getParcelable("action");
                if (messageAction == null) {
                    PIOLogger.v("PIOMVA oS invalid parcel");
                    finish();
                    return;
                }

                // Get the URL/Content/viewType from the bundle
                final String content = messageAction.getContent();
                final URL url = messageAction.getUrl();
                final EvdeNorMessageViewType viewType = messageAction.getViewType();
                PIOLogger.d("PIOMVA oS content: " + content + ", url: " + url + ", viewType: " + viewType);

                // Check if the contents are safe
                if (isValidUrl(url) || (content != null && !TextUtils.isEmpty(content))) {

                    if (viewType == null) {
                        // View type not specified, close this window
                        PIOLogger.w("PIOMVA oS view type not found, closing window...");
                        finish();
                        return;
                    }

                    switch (viewType) {
                        case ALERT:
                            // Show the window
                            if (mPopupWindow != null) {
                                // Dismisses a popup left from an earlier onStart call so that only
                                // one is on screen.
                                mPopupWindow.dismiss();
                            }
                            int[] dimensions = getScaledDimensions(IAB_MEDIUM_DIALOG_WIDTH, IAB_MEDIUM_DIALOG_HEIGHT);
                            // The popup is 6 dp wider and 10 dp taller than the web view, which is
                            // pinned bottom-left inside it, so the extra space lies at the top and
                            // right where the close button sits. At density 2.0 the popup is 612 ×
                            // 520 px. getPopupWindowView also assigns mWebView, which the runnable
                            // below loads.
                            mPopupWindow = new PopupWindow(EvdeNorMessageViewActivity.this.getPopupWindowView(), dimensions[0] + PIOCommonUtils.dpToPx(this, 6), dimensions[1] + PIOCommonUtils.dpToPx(this, 10));

                            // Showing is posted to the parent layout, because a popup needs its
                            // anchor's window token, and that exists only once the layout is
                            // attached.
                            mParentLayout.post(new Runnable() {
                                public void run() {
                                    try {
                                        if (mActivityWeakReference != null && mActivityWeakReference.get() != null
                                                && !mActivityWeakReference.get().isFinishing()) {
                                            mPopupWindow.showAtLocation(mParentLayout, Gravity.CENTER, 0, 0);
                                            // The URL is checked again here; a rejected URL falls
                                            // back to the content.
                                            if (isValidUrl(url)) {
                                                mWebView.loadUrl(url.toString());
                                            } else if (!TextUtils.isEmpty(content)) {
                                                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                            } else {
                                                EvdeNorMessageViewActivity.this.finish();
                                            }
                                        }
                                    } catch (Throwable tr) {
                                        // A failure while showing or loading is only logged, and
                                        // the activity stays open.
                                        PIOLogger.v("PIOMVA oSt " + tr.getMessage());
                                    }
                                }
                            });
                            break;
                        case FULLSCREEN:
                            // Show the fullscreen: EvdeNorMessageFullscreenFragment
                            Bundle passableExtras = new Bundle();
                            passableExtras.putString("content", content);
                            // A URL that fails the check is passed as null, so the fragment loads
                            // the content instead.
                            passableExtras.putSerializable("url", isValidUrl(url) ? url : null);

                            EvdeNorMessageFullscreenFragment fragment = new EvdeNorMessageFullscreenFragment();
                            fragment.setArguments(passableExtras);
                            // Registering before launch lets the fragment's finish reach
                            // onFragmentClosed.
                            fragment.registerOnFragmentInteractionListener(this);
                            launchFragment(fragment, "EvdeNorMessageFullscreenFragment");
                            break;
                        default:
                            // BANNER, and any other type, closes immediately.
                            finish();
                            break;
                    }
                } else {
                    // Close current activity
                    PIOLogger.v("PIOMVA oS invalid content/url");
                    finish();
                }
            } catch (Throwable tr) {
                // Catches anything thrown while reading or showing the action, and then closes.
                PIOLogger.v("PIOMVA oS " + tr.getMessage());
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * Shows the fragment
     *
     * @param fragment the fragment to show
     * @param tag the fragment tag
     */
    private void launchFragment(final Fragment fragment, final String tag) {
        // Removing any fragment with the same tag first keeps at most one fullscreen message in
        // the frame.
        removeFragment(tag);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.widget_frame, fragment, tag);
        fragmentTransaction.commit();
        fragmentTransaction.show(fragment);
    }

    /**
     * Removes the fragment
     *
     * @param tag the fragment tag
     */
    private void removeFragment(final String tag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Get the previously added fragment.
        final Fragment previousActivity = fragmentManager.findFragmentByTag(tag);

        if (previousActivity != null) {
            fragmentTransaction.remove(previousActivity);
            fragmentTransaction.commit();
        }
    }

    /**
     * Checks if the url is safe.
     *
     * @param url the url to check
     * @return true if the url is an http(s) url to a remote host without "<" in its query
     */
    private boolean isValidUrl(URL url) {
        if (url != null) {
            final String protocol = url.getProtocol();
            if (!TextUtils.isEmpty(protocol) && (protocol.equalsIgnoreCase("http")
                    || protocol.equalsIgnoreCase("https"))) {

                // Dont allow localhost or the device's own addresses
                final String host = url.getHost();
                // The host is compared as a plain string with each address from
                // getDeviceIPAddresses. If that list comes back empty, only "localhost" is
                // rejected here.
                if (!TextUtils.isEmpty(host) && !host.equalsIgnoreCase("localhost")
                        && !getDeviceIPAddresses().contains(host)) {

                    // Dont allow URL with "<" in query
                    final String query = url.getQuery();
                    // getQuery returns the query as written in the URL, so only a literal "<" is
                    // caught.
                    if (TextUtils.isEmpty(query) || !query.contains("<")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Gets all the device IP addresses.
     *
     * @return the host addresses of all network interfaces
     */
    private List<String> getDeviceIPAddresses() {
        // Collects getHostAddress for every address of every interface. On an exception, including
        // a null enumeration from getNetworkInterfaces, it returns whatever was gathered so far,
        // possibly nothing.
        final List<String> deviceIpAddresses = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces;
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddr = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddr.hasMoreElements()) {
                    deviceIpAddresses.add(inetAddr.nextElement().getHostAddress());
                }
            }
        } catch (Exception e) {
            PIOLogger.v("PIOMVA gDIPA error: " + e.getMessage());
        }

        return deviceIpAddresses;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPopupWindow != null) {
            // Dismissed here so the popup does not outlive the activity's window.
            mPopupWindow.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // On back pressed, do nothing to ensure that the messageview does not finish
    }

    @Override
    public void onFragmentClosed(final String name) {
        PIOLogger.v("PIOMVA oFC Fragment closed: " + name);
        // Uses the same tag the fragment was launched with.
        removeFragment("EvdeNorMessageFullscreenFragment");

        // When the fragment is closed, we also have to close the activity
        finish();
    }

    /**
     * Builds the alert content: a web view at the scaled 300 × 250 dp size pinned bottom-left, and
     * a 30 dp close button pinned top-right that finishes the activity. It assigns mWebView as a
     * side effect, so it must run before the posted runnable in onStart loads the page.
     */
    public View getPopupWindowView() {

        PIOLogger.v("PIOMVA getPopupWindowView");
        RelativeLayout parentLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(parentLayoutParams);

        // Create the webview with the size dimensions
        mWebView = new EvdeNorWebView(this);
        final int[] dimensions = getScaledDimensions(IAB_MEDIUM_DIALOG_WIDTH, IAB_MEDIUM_DIALOG_HEIGHT);
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(dimensions[0], dimensions[1]);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        mWebView.registerEvdeNorWebViewEventListener(this);

        final ImageButton closeButton = new ImageButton(this);
        closeButton.setBackgroundResource(R.drawable.evdenor_ic_close);
        RelativeLayout.LayoutParams closeButtonParams =
                new RelativeLayout.LayoutParams(PIOCommonUtils.dpToPx(this, 30), PIOCommonUtils.dpToPx(this, 30));
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, ViewGroup.LayoutParams.MATCH_PARENT);
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EvdeNorMessageViewActivity.this.finish();
            }
        });

        parentLayout.addView(mWebView);
        parentLayout.addView(closeButton);
        return parentLayout;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and rounding up. Example: 250 dp
     * at density 2.625 is 656.25, which becomes 657 px; 300 dp at 1.5 is exactly 450 px.
     */
    private int[] getScaledDimensions(final int width, final int height) {
        final float scale = getResources().getDisplayMetrics().density;

        int newWidth = (int) Math.ceil(width * scale);
        int newHeight = (int) Math.ceil(height * scale);
        PIOLogger.v("PIOMVA gSD newWidth: " + newWidth + ", newHeight: " + newHeight);
        return new int[]{newWidth, newHeight};
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // Close this activity
        PIOLogger.e("PIOMVA oRE " + errorCode + ", " + description + ", " + failingUrl);
        // Any load error closes the activity, including a message shown as a popup.
        finish();
    }

    @Override
    public void onPageLoadStarted(String url, Bitmap favicon) {
        PIOLogger.v("PIOMVA onPageLoadStarted " + url);
    }

    @Override
    public void onPageLoadFinished(String url) {
        PIOLogger.v("PIOMVA onPageLoadFinished " + url);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.v("PIOMVA onPageLoadProgressChanged " + progress);
    }

    @Override
    public void onItemClick(String url) {
        PIOLogger.v("PIOMVA onItemClick " + url);
        // A link tap closes the message; the URL is only logged.
        finish();
    }
}
