/*
 * Configures a WebView that runs JavaScript with DOM storage, bypasses the cache, blocks file and
 * content URLs and suppresses long-press selection. It forwards load progress, page start and
 * finish, and load and SSL errors to one optional listener. That listener is read when each
 * callback fires, so it can be registered after construction. The URL of the page being loaded is
 * recorded in onPageStarted. Link navigation to any non-empty URL other than that page is
 * intercepted: it goes to PIORsysHyperlinkHandler and the listener's onItemClick, and the view
 * itself does not load it.
 */
package com.evdenor.manager.iam.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdenor.manager.PIOLogger;
import com.evdenor.manager.PIORsysHyperlinkHandler;

final class EvdeNorWebView extends WebView {
    private EvdeNorWebViewEventListener mWebViewEventListener;
    private Context mContext;
    /**
     * Stays null until the first page starts loading; shouldOverrideUrlLoading compares against it
     * to let navigation to the current page proceed inside the view.
     */
    private String currentUrl = null;

    public EvdeNorWebView(Context context) {
        super(context);
        mContext = context;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);

        //Disable load of local file and content for security breach
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        //Disable long click event on web page to disable text copy/select
        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        setHapticFeedbackEnabled(false);
        setLongClickable(false);


        setWebChromeClient(new WebChromeClient() {

            public void onCloseWindow(WebView window) {
                // Do not handle onCloseWindow
            }

            public void onProgressChanged(WebView view, int progress) {
                // The listener is optional; events that fire before one is registered are dropped.
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onPageLoadProgressChanged(progress);
                }
            }
        });


        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before the listener is notified, so the URL check in
                // shouldOverrideUrlLoading matches the page now loading.
                currentUrl = url;
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onPageLoadStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onPageLoadFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onReceivedError(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                final CharSequence description = error.getDescription();
                final Uri url = request.getUrl();
                // Adapts the request-based callback to the older overload, which reports to the
                // listener; an error with no description or no URL is not reported at all.
                if (null != url && null != description) {
                    onReceivedError(view, error.getErrorCode(), description.toString(), url.toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (mWebViewEventListener != null) {
                    // The failing URL is passed as null because an SSL error is reported without
                    // one.
                    mWebViewEventListener.onReceivedError(error.getPrimaryError(), error.toString(), null);
                }
                // Cancelling the handler aborts the load, so the page is never shown after a
                // certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                if (null != url) {
                    return shouldOverrideUrlLoading(view, url.toString());
                } else {
                    // Returning false lets the WebView handle the navigation itself.
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PIOLogger.v("PIOWebV sOUL u: " + url);
                PIOLogger.v("PIOWebV sOUL cu: " + currentUrl);

                // An empty URL is left to the WebView.
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else {
                    if (!TextUtils.isEmpty(currentUrl) && currentUrl.equalsIgnoreCase(url)) {
                        return false;
                    } else {
                        // Any other URL goes to the hyperlink handler and the listener; returning
                        // true stops the WebView from navigating there.
                        PIORsysHyperlinkHandler.getInstance(mContext).fetchDeeplinkUrlForWebUrl(url);
                        if (mWebViewEventListener != null) {
                            mWebViewEventListener.onItemClick(url);
                        }
                        return true;
                    }
                }
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops all callbacks.
     */
    public void registerEvdeNorWebViewEventListener(EvdeNorWebViewEventListener webViewEventListener) {
        mWebViewEventListener = webViewEventListener;
    }

    public interface EvdeNorWebViewEventListener {
        /**
         * Receives the error code, the description and the failing URL, which is null for SSL
         * errors.
         */
        void onReceivedError(int i, String str, String str1);

        void onPageLoadProgressChanged(int i);

        void onPageLoadStarted(String url, Bitmap icon);

        void onPageLoadFinished(String url);

        void onItemClick(String url);
    }
}
