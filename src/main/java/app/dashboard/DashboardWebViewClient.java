/*
 * One WebViewClient serves several kinds of host, and the type field selects which. Type 0 works
 * for DashBoardWebActivity, 1 for InternalWebActivity, 2 for WebViewActivity, 3 for an m0_2 and 4
 * for an f0_2 reached through i1_2. Each callback switches on type and casts target to the
 * matching class. Types that a callback does not list fall through to the platform default. The
 * general constructor takes any type, while the two typed constructors fix type 4 and type 3.
 */
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.InternalWebActivity;
import com.telrorix.app.jobs.custom.WebViewActivity;
import com.facebook.k_2;
import com.facebook.m_2;
import com.facebook.o_2;

import app.tasks.p_2;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.candidate2.f0_2;
import app.candidate2.i0_2;
import app.candidate2.i1_2;
import app.candidate2.r0_2;
import app.candidate2.u;

import app.instanceid.BenefitItemBinding;

import java.util.HashSet;

import oj.l_2;

import org.json.JSONException;
import org.json.JSONObject;

import n7.b_2;

import app.receiver.m0_2;

public final class DashboardWebViewClient extends WebViewClient {
    // Selects which kind of host held in target the callbacks work for.
    public int type;
    /**
     * Must match type: a target of the wrong class throws ClassCastException at the first callback
     * that casts it.
     */
    public final Object target;

    public DashboardWebViewClient(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.type) {
            case 3:
                HashSet hashSet = m_2.a;
                m0_2 obj = (m0_2) this.target;
                // Redirects that start with obj.y are parsed by obj.b into a Bundle of URL
                // parameters.
                if (str.startsWith(obj.y)) {
                    Bundle uRLArgs = obj.b(str);
                    // The error name comes from "error" or else "error_type"; the message is taken
                    // from the first of three keys that is present.
                    String string = uRLArgs.getString("error");
                    if (string == null) {
                        string = uRLArgs.getString("error_type");
                    }
                    String string2 = uRLArgs.getString("error_msg");
                    if (string2 == null) {
                        string2 = uRLArgs.getString("error_message");
                    }
                    if (string2 == null) {
                        string2 = uRLArgs.getString("error_description");
                    }
                    String string3 = uRLArgs.getString("error_code");
                    // -1 marks a code that is absent or not numeric. For example, "abc" stays -1
                    // and "4201" becomes 4201. Parsing happens only when b_2.G(string3) is false.
                    int parseInt = -1;
                    if (!b_2.G(string3)) {
                        try {
                            parseInt = Integer.parseInt(string3);
                        } catch (NumberFormatException unused) {
                            parseInt = -1;
                        }
                    }
                    // With no error name, no message and no code, the success path runs. The F
                    // flag makes the callback fire at most once with the parameters, followed by
                    // dismiss. When the callback is null or F is already set, the method just
                    // returns true.
                    if (b_2.G(string) && b_2.G(string2) && parseInt == -1) {
                        x7.j0_2 requestCallback = obj.z;
                        if (requestCallback == null || obj.F) {
                            return true;
                        }
                        obj.F = true;
                        requestCallback.e(uRLArgs, null);
                        obj.dismiss();
                    } else {
                        // An error name of access_denied or OAuthAccessDeniedException, or code
                        // 4201, leads to cancel. Any other error is wrapped as k_2 inside o_2 and
                        // passed to d.
                        if (string == null || (!string.equals("access_denied") && !string.equals("OAuthAccessDeniedException"))) {
                            if (parseInt != 4201) {
                                k_2 requestError = new k_2(string, parseInt, string2);
                                obj.d(new o_2(requestError, string2));
                                return true;
                            }
                        }
                        obj.cancel();
                    }
                } else if (!str.startsWith("fbconnect://cancel")) {
                    if (!str.contains("touch")) {
                        try {
                            m0_2 dialog = (m0_2) this.target;
                            dialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                            return true;
                        } catch (ActivityNotFoundException unused2) {
                        }
                    }
                    // Reached when the URL contains "touch" or no activity handles the intent;
                    // returning false lets the WebView load the URL itself.
                    return false;
                } else {
                    ((m0_2) this.target).cancel();
                }
                return true;
            case 4:
                // Type 4: a message is looked up by host.S. When it is found and manager.a()
                // holds, a JSON event with messageId, clickedUrl, messageContext and deviceInfo is
                // sent to "events/trackInAppClick". When it is not found, manager.k receives the
                // ID and the URL.
                f0_2 host = (f0_2) (i1_2) this.target;
                host.getClass();
                hf.h_2 manager = hf.h_2.n;
                String str3 = host.S;
                i0_2 displayContext = f0_2.Z;
                manager.getClass();
                h8.d1_2.p();
                r0_2 message = manager.d().d(str3);
                if (message != null) {
                    if (manager.a()) {
                        hf.i_2 apiClient = manager.i;
                        apiClient.getClass();
                        JSONObject jSONObject = new JSONObject();
                        try {
                            apiClient.a(jSONObject);
                            jSONObject.put("messageId", message.a);
                            jSONObject.put("clickedUrl", str);
                            jSONObject.put("messageContext", hf.i_2.c(message, displayContext));
                            jSONObject.put("deviceInfo", apiClient.b());
                            apiClient.e(jSONObject, "events/trackInAppClick");
                        } catch (JSONException e) {
                            // A JSON failure is printed and the event is skipped; the rest of the
                            // click handling still runs.
                            e.printStackTrace();
                        }
                    }
                } else {
                    manager.k(str3, str);
                }
                // After tracking, the URL goes to the static handler f0_2.Y if one is set, then u
                // and t run. Returning true keeps the WebView from loading the link.
                hf.h_2.n.l(host.S, str, u.LINK, f0_2.Z);
                hf.j0_2 urlHandler = f0_2.Y;
                if (urlHandler != null) {
                    urlHandler.a(Uri.parse(str));
                }
                host.u();
                host.t();
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    /**
     * Type 0 hides the article progress indicator. If the binding is null, p_2.Q is called and a
     * NullPointerException follows.
     */
    public final void onPageFinished(WebView webView, String str) {
        switch (this.type) {
            case 0:
                p_2.m(webView, "view");
                p_2.m(str, "url");
                super.onPageFinished(webView, str);
                DashBoardWebActivity host = (DashBoardWebActivity) this.target;
                BenefitItemBinding binding = host.binding;
                if (binding != null) {
                    ProgressBar progressBar = (ProgressBar) binding.indicator;
                    p_2.l(progressBar, "binding.loadingTechnewsArticle");
                    ViewExtensionsKt.remove(progressBar);
                    return;
                }
                p_2.Q("binding");
                throw null;
            case 1:
                super.onPageFinished(webView, str);
                ((InternalWebActivity) this.target).loadingView.setVisibility(8);
                return;
            case 2:
                WebViewActivity host2 = (WebViewActivity) this.target;
                // onPageLoaded runs only when l_2.m0(previous URL, new URL, false) is false.
                // currentUrl is updated afterwards, so the next page compares against this one.
                if (!l_2.m0(host2.currentUrl, str, false)) {
                    host2.onPageLoaded(webView, str);
                }
                host2.currentUrl = str;
                super.onPageFinished(webView, str);
                return;
            case 3:
                super.onPageFinished(webView, str);
                m0_2 dialog = (m0_2) this.target;
                // B is dismissed unless G is set. D's background becomes 0, which is transparent,
                // A and C become visible (0 is View.VISIBLE), and H records that a page has
                // finished.
                if (!dialog.G) {
                    dialog.B.dismiss();
                }
                dialog.D.setBackgroundColor(0);
                dialog.A.setVisibility(0);
                dialog.C.setVisibility(0);
                dialog.H = true;
                return;
            default:
                // Every type not listed above, including 4, casts target to f0_2, sets O and calls
                // v.
                f0_2 host3 = (f0_2) (i1_2) this.target;
                host3.O = true;
                host3.v();
                return;
        }
    }

    /**
     * Types 0 and 2 show their progress bar and type 3 shows B unless G is set; types 1 and 4 only
     * call the platform default.
     */
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.type) {
            case 0:
                p_2.m(webView, "pView");
                p_2.m(str, "pUrl");
                super.onPageStarted(webView, str, bitmap);
                DashBoardWebActivity host = (DashBoardWebActivity) this.target;
                BenefitItemBinding binding = host.binding;
                if (binding != null) {
                    ProgressBar progressBar = (ProgressBar) binding.indicator;
                    p_2.l(progressBar, "binding.loadingTechnewsArticle");
                    ViewExtensionsKt.show(progressBar);
                    return;
                }
                p_2.Q("binding");
                throw null;
            // A null activity binding calls p_2.Q and then throws a NullPointerException.
            case 2:
                super.onPageStarted(webView, str, bitmap);
                com.facebook.e_2 activityBinding = ((WebViewActivity) this.target).binding;
                if (activityBinding != null) {
                    ProgressBar progressBar2 = (ProgressBar) activityBinding.z;
                    p_2.l(progressBar2, "binding.loadingProgressBar");
                    progressBar2.setVisibility(0);
                    return;
                }
                p_2.Q("binding");
                throw null;
            case 3:
                HashSet hashSet = m_2.a;
                super.onPageStarted(webView, str, bitmap);
                m0_2 dialog = (m0_2) this.target;
                if (!dialog.G) {
                    dialog.B.show();
                    return;
                }
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    /**
     * Type 3 reports the failure to d as a g_2 built from the description, the error code and the
     * failing URL.
     */
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.type) {
            case 3:
                super.onReceivedError(webView, i, str, str2);
                ((m0_2) this.target).d(new com.facebook.g_2(str, i, str2));
                return;
            default:
                super.onReceivedError(webView, i, str, str2);
                return;
        }
    }

    /**
     * Type 0 logs the response and removes the indicator without stopping the page; other types
     * use the default.
     */
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.type) {
            case 0:
                p_2.m(webView, "view");
                p_2.m(webResourceRequest, "request");
                p_2.m(webResourceResponse, "errorResponse");
                // Logging happens only when the response's toString is non-empty.
                if (!TextUtils.isEmpty(webResourceResponse.toString())) {
                    Log.e("DashBoardWebActivity", webResourceResponse.toString());
                }
                DashBoardWebActivity host = (DashBoardWebActivity) this.target;
                BenefitItemBinding binding = host.binding;
                if (binding != null) {
                    ProgressBar progressBar = (ProgressBar) binding.indicator;
                    p_2.l(progressBar, "binding.loadingTechnewsArticle");
                    ViewExtensionsKt.remove(progressBar);
                    return;
                }
                p_2.Q("binding");
                throw null;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    /**
     * Type 0 logs the error, cancels the load through the handler, and removes the indicator.
     */
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.type) {
            case 0:
                p_2.m(webView, "view");
                p_2.m(sslErrorHandler, "handler");
                p_2.m(sslError, "error");
                if (!TextUtils.isEmpty(sslError.toString())) {
                    Log.e("DashBoardWebActivity", sslError.toString());
                }
                sslErrorHandler.cancel();
                DashBoardWebActivity host = (DashBoardWebActivity) this.target;
                BenefitItemBinding binding = host.binding;
                if (binding != null) {
                    ProgressBar progressBar = (ProgressBar) binding.indicator;
                    p_2.l(progressBar, "binding.loadingTechnewsArticle");
                    ViewExtensionsKt.remove(progressBar);
                    return;
                }
                p_2.Q("binding");
                throw null;
            // Type 3 cancels the load and reports a g_2 with code -11 and no description or URL to
            // d.
            case 3:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
                ((m0_2) this.target).d(new com.facebook.g_2((String) null, -11, (String) null));
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * Fixes type 4 for an i1_2 host; shouldOverrideUrlLoading and onPageFinished later cast it to
     * f0_2.
     */
    public DashboardWebViewClient(i1_2 host) {
        this.type = 4;
        this.target = host;
    }

    /**
     * Fixes type 3 through the general constructor.
     */
    public DashboardWebViewClient(m0_2 dialog) {
        this(3, dialog);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.type) {
            case 0:
                p_2.m(webView, "view");
                p_2.m(webResourceRequest, "request");
                webResourceRequest.getUrl().toString();
                DashBoardWebActivity host = (DashBoardWebActivity) this.target;
                String uri = webResourceRequest.getUrl().toString();
                p_2.l(uri, "request.url.toString()");
                String string = host.getString(R.string.app_id);
                p_2.l(string, "getString(R.string.app_id)");
                // Returns true, so the WebView does not load the request, whenever l_2.J0 of the
                // URL and the app_id string is true; otherwise the page loads in place.
                return l_2.J0(uri, string, false);
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
