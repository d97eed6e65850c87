/*
 * Displays one web page, given by URL in the launching intent, in a JavaScript-enabled WebView
 * beneath a toolbar whose Up arrow closes the activity. A WebViewClient shows the progress bar
 * when any page starts loading and hides it when one finishes. On finish it compares the URL with
 * currentUrl, the state shared between that callback and subclasses, so onPageLoaded runs only
 * when the finished URL differs from the previous one; currentUrl is updated just after.
 */
package com.telrorix.app.jobs.custom;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;

/**
 * Shows the page of the "com.telrorix.app.jobs.custom.url" extra under a toolbar titled by the
 * "com.telrorix.app.jobs.custom.title" extra. Subclasses hear each newly loaded page through
 * onPageLoaded.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "com.telrorix.app.jobs.custom.url";
    public static final String EXTRA_TITLE = "com.telrorix.app.jobs.custom.title";

    public String currentUrl;
    public WebView webView;
    public ProgressBar loadingProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.web_view_toolbar);
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar can return null; a missing title extra leaves the
        // title null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        loadingProgressBar = findViewById(R.id.loading_progressBar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A reload of the same page is not reported again.
                if (currentUrl == null || !currentUrl.equals(url)) {
                    onPageLoaded(view, url);
                }
                // Updated after the check so that the check compares against the previous page:
                // loading A, then B, then B again calls onPageLoaded for A and for B once each.
                currentUrl = url;
                loadingProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL extra nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Called once for each page that finished loading, before currentUrl is set to it. */
    public void onPageLoaded(WebView webView, String url) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow finishes the activity; every other item falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
