/*
 * Builds the two job-alert ViewModels, each with a new repository from
 * JobAlertRepository.Companion.create(), and throws IllegalArgumentException for any other class.
 */
package app.jobs.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t1_2;

import com.telrorix.app.yourJobs.data.JobAlertRepository;

import kotlin.jvm.internal.Intrinsics;

public final class JobAlertViewModelFactory implements t1_2 {

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel;
        // isAssignableFrom is called on modelClass, so supertypes also match. Passing
        // ViewModel.class takes this first branch and yields a JobAlertSettingsViewModel.
        if (modelClass.isAssignableFrom(JobAlertSettingsViewModel.class)) {
            JobAlertRepository.Companion companion = JobAlertRepository.Companion;
            viewModel = new JobAlertSettingsViewModel(companion.create());
        } else {
            if (!modelClass.isAssignableFrom(JobAlertViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }

            JobAlertRepository.Companion companion = JobAlertRepository.Companion;
            viewModel = new JobAlertViewModel(companion.create());
        }

        return viewModel;
    }
}
