/*
 * Click listener for ManageResumeFragment whose kind chooses the action. Kind 0 requires a resume
 * file name and shows an error when it is empty; otherwise it shows the activity's loading
 * spinner, launches LoadHomeStateJob in the HomeViewModel's scope and observes resumeState with a
 * ResultObserver that is given the spinner. Kind 1 opens UploadResumeActivity and then closes the
 * sheet, and any other kind only closes the sheet.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.HomeViewModel;
import app.viewmodel.LoadHomeStateJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.telrorix.app.jobs.activities.resume.UploadResumeActivity;
import com.telrorix.app.jobs.R;

public final class ResumeClickHandler implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0, 1, or any other value.
     */
    public final int kind;
    public final ManageResumeFragment fragment;

    public ResumeClickHandler(ManageResumeFragment manageResumeFragment, int i) {
        this.kind = i;
        this.fragment = manageResumeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ManageResumeFragment.FLAGS;
                ManageResumeFragment manageResumeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(manageResumeFragment, "this$0");
                String resumeFileName = manageResumeFragment.resumeFileName;
                // A name that was never set throws, while an empty name is reported to the user
                // through showError.
                if (resumeFileName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resumeFileName");
                    throw null;
                }
                ProgressBar progressBar = null;
                if (resumeFileName.length() == 0) {
                    Context activity = manageResumeFragment.getActivity();
                    manageResumeFragment.showError(activity != null ? activity.getString(R.string.file_name_missing) : null);
                } else {
                    // The spinner belongs to the host activity and may be null; the observer
                    // receives it either way.
                    Activity activity2 = manageResumeFragment.getActivity();
                    if (activity2 != null) {
                        progressBar = (ProgressBar) activity2.findViewById(R.id.candidateProfileLoading);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    HomeViewModel homeViewModel = manageResumeFragment.homeViewModel;
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                        throw null;
                    }
                    // The job runs in the view model's scope, so its lifetime follows the view
                    // model rather than this click or the view.
                    BuildersKt.launch(DeviceInfo.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeStateJob(homeViewModel, null));
                    HomeViewModel homeViewModel2 = manageResumeFragment.homeViewModel;
                    if (homeViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                        throw null;
                    }
                    LiveData resumeState = homeViewModel2.resumeState;
                    LifecycleOwner viewLifecycleOwner = manageResumeFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // Each click registers one more observer on resumeState, bound to the
                    // fragment's view lifecycle.
                    resumeState.observe(viewLifecycleOwner, new ResultObserver(2, progressBar, manageResumeFragment));
                }
                return;
            case 1:
                int i2 = ManageResumeFragment.FLAGS;
                ManageResumeFragment manageResumeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(manageResumeFragment2, "this$0");
                // The upload activity is started before the sheet closes.
                manageResumeFragment2.startActivity(new Intent(manageResumeFragment2.getActivity(), UploadResumeActivity.class));
                manageResumeFragment2.dismissSheet();
                return;
            default:
                // Kind 2 and every other value besides 0 and 1 end up here.
                int i3 = ManageResumeFragment.FLAGS;
                ManageResumeFragment manageResumeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(manageResumeFragment3, "this$0");
                manageResumeFragment3.dismissSheet();
                return;
        }
    }
}
