/*
 * Loads the privacy policy page, whose address is a string resource, into a WebView. A toolbar
 * serves as the action bar, and its up arrow closes the screen.
 */
package com.telrorix.app.jobs.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.PrivacyPolicyBinding;

/**
 * Shows the privacy policy in a WebView under a toolbar with an up arrow; the progress bar is
 * hidden once the page has loaded.
 */
public class InternalWebActivity extends AppCompatActivity {

    /**
     * Kept as a field so the WebView client created below can hide it when a page finishes.
     */
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyPolicyBinding binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.privacyPolicyTb.setTitle(R.string.privacy_policy);
        setSupportActionBar(binding.privacyPolicyTb);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingView = binding.loadingPrivacyPolicy;
        binding.wvPrivacy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page sets GONE again, and nothing shows the view afterwards.
                loadingView.setVisibility(View.GONE);
            }
        });
        binding.wvPrivacy.loadUrl(getString(R.string.privacy_policy_url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and finish returns to the screen
        // that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
