/*
 * Shows a portrait-only offline screen and registers itself on the shared DiceApplication instance
 * so other code can find and close it. The try-again view just finishes the screen. On each
 * resume, if the helper reports a connection, the registered offline screen is finished and the
 * slot cleared. Back sends the user to the home screen, and destroy clears the registration only
 * when this instance still owns it.
 */
package com.telrorix.app.ui.jobs.activities;

import com.telrorix.app.jobs.activities.BaseActivity;
import com.telrorix.app.jobs.util.DiceHelperFunctions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApplication;

public class OfflineActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineview);
        DiceApplication application = DiceApplication.instance;
        application.setOfflineActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findViewById(R.id.tv_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen, then still hands the same key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume(){
        super.onResume();
        if(DiceHelperFunctions.getInstance().isOnlineWithoutException(this)){
            DiceApplication application = DiceApplication.instance;
            if(application.getOfflineActivity() !=null){
                application.getOfflineActivity().finish();
                application.setOfflineActivity(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        DiceApplication application = DiceApplication.instance;
        // Checked against this so that destroying an older offline screen does not unregister a
        // newer one registered meanwhile.
        if (application.getOfflineActivity() == this) {
            application.setOfflineActivity(null);
        }
        super.onDestroy();
    }

}
