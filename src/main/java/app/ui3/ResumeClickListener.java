/*
 * Handles clicks for an EducationEntryFragment. The location branch checks the coarse location
 * permission through ContextCompat and requests it with the fragment's
 * locationPermissionRequestCode when it is not granted. Otherwise it resets the view model's
 * currentLocation and calls lookupLocation with the fragment's context.
 */
package app.ui3;

import android.content.Context;
import android.view.View;

import app.viewmodel.EducationViewModel;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Types 0 and 1 both open the education level screen. Every other type requests the current location.
 */
public final class ResumeClickListener implements View.OnClickListener {
    public final int type;
    public final EducationEntryFragment fragment;

    public ResumeClickListener(EducationEntryFragment resumeFragment, int i) {
        this.type = i;
        this.fragment = resumeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        EducationEntryFragment resumeFragment = this.fragment;
        Integer num = null;
        switch (i) {
            case 0:
                int i2 = EducationEntryFragment.REQUEST_CODE;
                // Each branch throws if the fragment reference is null before using it.
                Intrinsics.checkNotNullParameter(resumeFragment, "this$0");
                resumeFragment.showEducationLevelSelection();
                return;
            case 1:
                int i3 = EducationEntryFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resumeFragment, "this$0");
                resumeFragment.showEducationLevelSelection();
                return;
            default:
                int i4 = EducationEntryFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resumeFragment, "this$0");
                Context activity = resumeFragment.getActivity();
                if (activity != null) {
                    // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is
                    // held.
                    num = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
                }
                // Ask for the permission unless it is already granted
                if (num == null || num.intValue() != 0) {
                    // With no activity num stays null, so a request is made in that case too.
                    resumeFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, resumeFragment.locationPermissionRequestCode);
                    return;
                }
                Context context = resumeFragment.getContext();

                // A null context after the grant check ends the click with nothing done.
                if(context!=null) {
                    EducationViewModel educationViewModel = resumeFragment.educationViewModel;
                    if (educationViewModel != null) {
                        // currentLocation is cleared before lookupLocation is called, so the old
                        // value is not kept while the lookup runs.
                        educationViewModel.currentLocation.setValue(null);
                        educationViewModel.lookupLocation(context);
                    } else {
                        // An unset educationViewModel throws instead of skipping the lookup.
                        Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
