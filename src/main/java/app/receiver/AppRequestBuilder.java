/*
 * Collects what an app request needs (action, application id, parameters, context, callback) in
 * public fields. The first constructor stores com.facebook.a_2.b() as session and, only when
 * com.facebook.a_2.c() is false, initializes com.facebook.m_2 with the context and takes its
 * default application id, throwing if there is none. The second constructor uses the given id or,
 * when it is null, the default one, and fixes the action to "oauth".
 */
package app.receiver;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

public class AppRequestBuilder {
    public String action;
    public String applicationId;
    public RequestCallback callback;
    public Context context;
    public Bundle parameters;
    public com.facebook.a_2 session;

    /**
     * Leaves applicationId null when com.facebook.a_2.c() returns true.
     */
    public AppRequestBuilder(androidx.fragment.app.e0_2 context, String action, Bundle bundle) {
        this.session = com.facebook.a_2.b();
        if (!com.facebook.a_2.c()) {
            na.g_2.o(context, "context");
            HashSet registered = com.facebook.m_2.a;
            // The initialization runs under the com.facebook.m_2 class lock, so constructors on
            // different threads take turns.
            synchronized (com.facebook.m_2.class) {
                com.facebook.m_2.i(context);
            }
            na.g_2.t();
            String appId = com.facebook.m_2.c;
            if (appId != null) {
                this.applicationId = appId;
            } else {
                throw new com.facebook.h_2("Attempted to create a builder without a valid access token or a valid default Application ID.");
            }
        }
        this.context = context;
        this.action = action;
        // A null bundle becomes an empty one, so parameters is never null after this constructor.
        if (bundle != null) {
            this.parameters = bundle;
        } else {
            this.parameters = new Bundle();
        }
    }

    public AppRequestBuilder(androidx.fragment.app.e0_2 context, String appId, Bundle bundle, int variant) {
        if (appId == null) {
            na.g_2.o(context, "context");
            HashSet registered = com.facebook.m_2.a;
            synchronized (com.facebook.m_2.class) {
                com.facebook.m_2.i(context);
            }
            na.g_2.t();
            appId = com.facebook.m_2.c;
        }
        na.g_2.p(appId, "applicationId");
        this.applicationId = appId;
        this.context = context;
        this.action = "oauth";
        // Unlike the other constructor, a null bundle is stored as null here and session is not
        // set.
        this.parameters = bundle;
    }
}
