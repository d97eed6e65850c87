/*
 * Volley HTTP stack that adds a custom User-Agent header to every request. The constructor builds
 * the agent once from the system http.agent by swapping the VM name and version for the client
 * name and the app's versionName. executeRequest then adds that agent to a copy of each request's
 * headers.
 */
package app.jobs.colors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class UserAgentHurlStack extends com.android.volley.toolbox.HurlStack {

    public String userAgent;

    public UserAgentHurlStack(Context context) {
        super();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Replace the VM part of the default agent with the app name and version
            String vmString = System.getProperty("java.vm.name") + '/' + System.getProperty("java.vm.version");
            String customString = "Example_Client" + '/' + info.versionName;
            String httpAgent = System.getProperty("http.agent");
            // Only an exact match of the "name/version" text is replaced; if http.agent does not
            // contain it, the agent is used unchanged.
            this.userAgent = httpAgent.replace(vmString, customString);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, userAgent stays null.
            e.printStackTrace();
        }
    }

    @Override
    public final com.android.volley.toolbox.HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> map) throws IOException, com.android.volley.AuthFailureError {
        // Copying leaves the caller's map untouched. The put replaces any User-Agent the request
        // already set.
        HashMap<String, String> map2 = new HashMap<>(map);
        map2.put("User-Agent", this.userAgent);
        return super.executeRequest(request, map2);
    }
}
