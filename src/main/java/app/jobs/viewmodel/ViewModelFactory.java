/*
 * Builds the four job view models for ViewModelProvider, giving each a state holder from
 * SdkRuntimeHelper.createRestService and, where needed, the location repository obtained with the
 * stored context.
 */
package app.jobs.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.companyprofile.args.SdkRuntimeHelper;
import app.location2.LocationRepository;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.yourJobs.data.JobAlertRepository;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public ViewModelFactory(Context _context) {
        Intrinsics.checkNotNullParameter(_context, "_context");
        this.context = _context;
    }

    @Override
    public final ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Context context = this.context;
        // isAssignableFrom tests whether cls is this class or a supertype of it, so order matters:
        // create(ViewModel.class) returns a JobListViewModel.
        if (cls.isAssignableFrom(JobListViewModel.class)) {
            return new JobListViewModel(SdkRuntimeHelper.createRestService());
        }
        if (cls.isAssignableFrom(JobSearchViewModel.class)) {
            return new JobSearchViewModel(SdkRuntimeHelper.createRestService(), LocationRepository.companion.getInstance(context));
        }
        if (cls.isAssignableFrom(JobAlertViewModel.class)) {
            // The alert model also gets a repository from JobAlertRepository.Companion.create.
            return new JobAlertViewModel(SdkRuntimeHelper.createRestService(), JobAlertRepository.Companion.create(), LocationRepository.companion.getInstance(context));
        }
        if (cls.isAssignableFrom(SearchFilterViewModel.class)) {
            return new SearchFilterViewModel(SdkRuntimeHelper.createRestService());
        }
        // Any other class, RepositoryFlowViewModel included, ends here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
