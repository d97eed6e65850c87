/*
 * Handles a dialog button for an EducationEntryFragment: type 0 asks the fragment to retry its
 * permission request, and any other type opens the system application details screen for this
 * app's package.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final EducationEntryFragment fragment;

    public ResumeDialogClickListener(EducationEntryFragment resumeFragment, int i) {
        this.type = i;
        this.fragment = resumeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        EducationEntryFragment resumeFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = EducationEntryFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resumeFragment, "this$0");
                resumeFragment.retryPermissionRequest();
                return;
            default:
                int i4 = EducationEntryFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resumeFragment, "this$0");
                // Opens this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = resumeFragment.getActivity();
                String str = null;
                if (context != null) {
                    str = context.getPackageName();
                }
                // The data URI takes the form package:<name>; with no activity the name is null
                // and the URI becomes package:null.
                intent.setData(Uri.parse("package:" + str));
                // startActivity is called on the fragment, which throws if the fragment is not
                // attached to a host.
                resumeFragment.startActivity(intent);
                return;
        }
    }
}
