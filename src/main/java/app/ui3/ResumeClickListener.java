package app.ui3;

import android.content.Context;
import android.view.View;

import app.viewmodel.EducationViewModel;
import app.viewmodel.LocationLookupJob;

/**
 * Types 0 and 1 both close the screen. Every other type requests the current location.
 */
public final class ResumeClickListener implements View.OnClickListener {
    public final int type;
    public final ResumeFragment fragment;

    public ResumeClickListener(ResumeFragment resumeFragment, int i) {
        this.type = i;
        this.fragment = resumeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ResumeFragment resumeFragment = this.fragment;
        Integer num = null;
        switch (i) {
            case 0:
                int i2 = ResumeFragment.FLAGS;
                fb.p_2.m(resumeFragment, "this$0");
                resumeFragment.closeScreen();
                return;
            case 1:
                int i3 = ResumeFragment.FLAGS;
                fb.p_2.m(resumeFragment, "this$0");
                resumeFragment.closeScreen();
                return;
            default:
                int i4 = ResumeFragment.FLAGS;
                fb.p_2.m(resumeFragment, "this$0");
                Context activity = resumeFragment.getActivity();
                if (activity != null) {
                    num = d0.g_2.a(activity, "android.permission.ACCESS_COARSE_LOCATION");
                }
                // Ask for the permission unless it is already granted
                if (num == null || num.intValue() != 0) {
                    resumeFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, resumeFragment.locationRequestCode);
                    return;
                }
                Context context = resumeFragment.getContext();

                // With no context, the click does nothing after the permission has passed.
                if(context!=null) {
                    EducationViewModel educationViewModel = resumeFragment.educationViewModel;
                    if (educationViewModel != null) {
                        educationViewModel.currentLocation.k(null);
                        bb.w3_2.u(x7.u.l(educationViewModel), null, 0, new LocationLookupJob(educationViewModel, context, null), 3);
                    } else {
                        fb.p_2.Q("educationViewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
