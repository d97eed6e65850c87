/*
 * Starts a stored intent for a result through a ResultHost, using request code 2; a null intent
 * makes start do nothing.
 */
package app.common;

import android.content.Intent;

import app.lifecycle.ResultHost;

public final class FragmentStarter extends IntentLauncher {
    public final Intent intent;
    public final ResultHost fragment;

    public FragmentStarter(Intent intent, ResultHost host) {
        this.intent = intent;
        this.fragment = host;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
