/*
 * Loads a single article URL into an in-app WebView with JavaScript turned on. The WebView's
 * page-start and page-finish callbacks show and hide a loading indicator. The URL comes from the
 * INSIGHTS_URL extra first and falls back to the intent's data URI. If neither gives a URL, the
 * activity closes without loading anything.
 */
package com.telrorix.app.homeView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.DashboardWebBinding

/**
 * Shows one tech-news article (extra "Insights url", or a news push's link as the intent's data)
 * in a WebView; the progress bar shows while the page loads.
 */
class DashBoardWebActivity : AppCompatActivity() {

    lateinit var binding: DashboardWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dashboardWebToolbar.setNavigationOnClickListener { finish() }
        binding.wvReaderview.settings.javaScriptEnabled = true
        // Every page navigation in this WebView shows the indicator when it starts and hides it
        // when it finishes.
        binding.wvReaderview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loadingTechnewsArticle.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loadingTechnewsArticle.visibility = View.GONE
            }
        }
        // The extra wins even when the intent also has data. An empty extra is not replaced by the
        // data string, so it ends in finish() below.
        val url = intent.getStringExtra(INSIGHTS_URL) ?: intent.dataString
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        binding.wvReaderview.loadUrl(url)
    }

    /**
     * The boolean extra's key is a string resource, so sender and reader must use the same
     * resource; a missing extra reads as false.
     */
    fun isFromDeepLink(): Boolean = intent.getBooleanExtra(getString(R.string.fromDeepLink), false)

    companion object {
        const val INSIGHTS_URL = "Insights url"
    }
}
