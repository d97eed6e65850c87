/*
 * Dialog cancel listener that finishes the stored activity when the dialog is cancelled; every
 * value of kind, zero or otherwise, takes the same finish path.
 */
package app.auth.result;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
  public final int kind;

  public final Activity activity;

  public FinishOnCancelListener(Activity activity,int kind) {
    this.kind=kind;
    this.activity=activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    int kind=this.kind;
    Activity activity=this.activity;
    switch (kind) {
      case 0:
        activity.finish();
        return;
      default:
        activity.finish();
        return;
    }
  }
}
