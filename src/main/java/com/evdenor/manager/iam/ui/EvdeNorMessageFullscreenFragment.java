/*
 * Shows a message full screen inside its host activity: a web view with margins, and a close
 * button laid over its top-right corner. The "content" and "url" arguments are read in onAttach,
 * and onStart loads the URL if present, otherwise the HTML content, and otherwise closes. The
 * close button, a load error and an item click all go through finish. finish does nothing by
 * itself; it only reports the fragment's tag to the listener the host registered, and the host
 * removes the fragment and finishes. onStart relies on onCreateView having built the web view
 * first, which the fragment lifecycle ensures.
 */
package com.evdenor.manager.iam.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.evdenor.manager.PIOCommonUtils;
import com.evdenor.manager.PIOLogger;
import com.evdenor.manager.R;

import java.net.URL;

/**
 * Used to display fullscreen content.
 *
 */
public final class EvdeNorMessageFullscreenFragment extends Fragment
        implements View.OnClickListener, EvdeNorWebView.EvdeNorWebViewEventListener {

    /**
     * Built in onCreateView and loaded in onStart.
     */
    private EvdeNorWebView mWebView;

    private String mContent;

    private URL mUrl;

    /**
     * Taken from onAttach and used as the context for every view built in onCreateView.
     */
    private Activity mActivity;

    private ImageButton mCloseButton;

    /**
     * Set by the host before the fragment is added; while it is null, finish has no effect.
     */
    private OnFragmentInteractionListener mFragmentInteractionListener;

    /**
     * Instantiates a new evdenor message fullscreen fragment.
     */
    public EvdeNorMessageFullscreenFragment() {
        PIOLogger.v("PIOMFF init");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        PIOLogger.v("PIOMFF onAttach");
        super.onAttach(activity);

        // Get activity instance
        mActivity = activity;

        // With no arguments, finish is called before any view exists, so the host tears the
        // fragment down at once.
        final Bundle extras = getArguments();
        PIOLogger.v("PIOMFF extras: " + extras);
        if (extras != null) {
            mContent = extras.getString("content");
            // Stored as a Serializable; the host puts null here for a URL that failed its checks,
            // so only the content is used.
            mUrl = (URL) extras.getSerializable("url");
        } else {
            finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PIOLogger.v("PIOMFF onCreateView");
        // The layout is built in code; the inflater and container are not used.
        RelativeLayout parentLayout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(parentLayoutParams);

        mWebView = new EvdeNorWebView(mActivity);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 12 dp left and right and 20 dp top and bottom, each converted to pixels for the screen
        // density.
        layoutParams.setMargins(
                PIOCommonUtils.dpToPx(mActivity, 12),
                PIOCommonUtils.dpToPx(mActivity, 20),
                PIOCommonUtils.dpToPx(mActivity, 12),
                PIOCommonUtils.dpToPx(mActivity, 20));

        mWebView.setLayoutParams(layoutParams);
        // Light grey (238, 238, 238) shows behind the page while it loads.
        mWebView.setBackgroundColor(Color.rgb(238, 238, 238));
        // Routes error, page and click callbacks to this fragment.
        mWebView.registerEvdeNorWebViewEventListener(this);

        mCloseButton = new ImageButton(mActivity);
        mCloseButton.setBackgroundResource(R.drawable.evdenor_ic_close);

        RelativeLayout.LayoutParams closeButtonParams =
                new RelativeLayout.LayoutParams(PIOCommonUtils.dpToPx(mActivity, 30), PIOCommonUtils.dpToPx(mActivity, 30));
        // The button is 30 dp square, 10 dp from the top and 6 dp from the right. Against the web
        // view's 20 dp top and 12 dp side margins, it spans 10–40 dp down and 6–36 dp in from the
        // right, so it straddles the web view's top-right corner.
        closeButtonParams.setMargins(0, PIOCommonUtils.dpToPx(mActivity, 10), PIOCommonUtils.dpToPx(mActivity, 6), 0);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, ViewGroup.LayoutParams.MATCH_PARENT);
        mCloseButton.setLayoutParams(closeButtonParams);
        mCloseButton.setOnClickListener(this);

        // Views added later are drawn on top, so the close button stays above the web view.
        parentLayout.addView(mWebView);
        parentLayout.addView(mCloseButton);

        return parentLayout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        PIOLogger.v("PIOMFF oS content: " + mContent);

        // Load data if found
        if (mUrl != null) {
            mWebView.loadUrl(mUrl.toString());
        } else if (!TextUtils.isEmpty(mContent)) {
            // With a null base URL, the HTML string is rendered directly as UTF-8.
            mWebView.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
        } else {
            finish();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        PIOLogger.v("PIOMFF oD");
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        // Only the close button triggers finish here.
        if (view.equals(mCloseButton)) {
            finish();
        }
    }

    /**
     * Registers the callbacks.
     *
     * @param fragmentInteractionListener the listener notified when the fragment closes
     */
    protected void registerOnFragmentInteractionListener(OnFragmentInteractionListener fragmentInteractionListener) {
        PIOLogger.v("PIOMFF rOFIL");
        mFragmentInteractionListener = fragmentInteractionListener;
    }

    /**
     * Unregister callbacks.
     */
    protected void unregisterOnFragmentInteractionListener() {
        mFragmentInteractionListener = null;
    }

    /**
     * Called when webview content has an error. In which case, we close the fragment.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        PIOLogger.d("PIOMFF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);
        // Any load error closes the whole message.
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageLoadStarted(String url, Bitmap favicon) {
        PIOLogger.d("PIOMFF onPageLoadStarted " + url);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageLoadFinished(String url) {
        PIOLogger.d("MFF onPageLoadFinished " + url);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMFF onPageLoadProgressChanged " + progress);
    }

    /**
     * Closes the fragment when an item is clicked.
     */
    @Override
    public void onItemClick(String url) {
        PIOLogger.d("PIOMFF onItemClick " + url);
        // Any link tap inside the page closes the message; the tapped URL is only logged.
        finish();
    }

    /**
     * Used as a callback for triggering close message.
     */
    private void finish() {
        PIOLogger.v("PIOMFF finish");
        if (mFragmentInteractionListener != null) {
            // The tag matches the one the activity uses in launchFragment and removeFragment.
            mFragmentInteractionListener.onFragmentClosed("EvdeNorMessageFullscreenFragment");
        }
    }


    /**
     * Interface for getting callbacks.
     */
    interface OnFragmentInteractionListener {
        /**
         * Receives the tag of the fragment that is closing.
         */
        void onFragmentClosed(String tag);
    }
}
