/*
 * Dialog click listener whose kind chooses the destination: kinds 0 and 1 both open the
 * play_store_url string as an ACTION_VIEW intent, and any other kind opens the system update
 * settings screen. The button index is ignored.
 */
package app.auth.result;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telrorix.app.jobs.R;

public final class StoreRedirectListener implements DialogInterface.OnClickListener {
  public final int kind;

  public final Activity activity;

  public StoreRedirectListener(Activity activity,int kind) {
    this.kind=kind;
    this.activity=activity;
  }

  @Override
  public final void onClick(DialogInterface dialog,int which) {
    int kind=this.kind;
    // The activity serves as the Context for both the string lookup and starting the new activity,
    // so no new-task flag is needed.
    Context context=this.activity;
    switch (kind) {
      case 0: {
        String string=context.getString(R.string.play_store_url);
        context.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(string)));
        return;
      }
      case 1: {
        String string=context.getString(R.string.play_store_url);
        context.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(string)));
        return;
      }
      default:
        context.startActivity(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"));
        return;
    }
  }
}
