/*
 * Turns the repository's requests flow into the l_2 held in liveData, by wrapping it in a
 * FlowAdapter and an r_2 block and passing that, with 5000L and an empty context, to l_2.
 */
package app.jobs.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;
import androidx.lifecycle.r_2;

import app.context.EmptyContext;
import app.flow.FlowAdapter;
import app.jobsearch.cleanup.JobSearchRequestRepository;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.j_2;

public final class RepositoryFlowViewModel extends ViewModel {
    public final JobSearchRequestRepository repository;
    public final l_2 liveData;

    public RepositoryFlowViewModel(JobSearchRequestRepository jobSearchRequestRepository) {
        // The repository is checked before its requests field is read, so a null argument fails
        // naming the parameter.
        Intrinsics.checkNotNullParameter(jobSearchRequestRepository, "repository");
        this.repository = jobSearchRequestRepository;
        j_2 flow = jobSearchRequestRepository.requests;
        FlowAdapter flowAdapter = new FlowAdapter(flow, this, 1);
        EmptyContext context = EmptyContext.INSTANCE;
        r_2 liveDataBlock = new r_2(flowAdapter, null);
        this.liveData = new l_2(context, 5000L, liveDataBlock);
    }
}
