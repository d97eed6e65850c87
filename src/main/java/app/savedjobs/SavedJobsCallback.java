/*
 * One-argument callback whose behavior is fixed by kind at construction. Kind 0 receives a flow
 * and collects it with SavedJobsFlowCollector on the lifecycle scope of the
 * MessagingRemoteDataSource. Kind 1 reacts to an unsaved job id with a snackbar, a store write and
 * a reset of the view model's unsavedJob. Any other kind opens JobDetailsActivity for a job id,
 * first writing the id to the store if the store has no entry for it.
 */
package app.savedjobs;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.JobAlertsListBinding;
import app.events.AppUtils;
import app.jobs.storage.SavedJobStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import lambdas.BaseLambda;

import kotlin.text.StringsKt;

import core.UnitValue;

public final class SavedJobsCallback extends BaseLambda implements Function1 {
    public final int kind;
    public final MessagingRemoteDataSource fragment;

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                kotlinx.coroutines.flow.f_2 flow = (kotlinx.coroutines.flow.f_2) obj;
                MessagingRemoteDataSource fragment = this.fragment;
                BuildersKt.launch(AppUtils.getLifecycleCoroutineScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedJobsFlowCollector(flow, fragment));
                break;
            case 1:
                // Every kind but 0 is routed to the String overload, which switches on kind again.
                // A non-String argument fails the cast here.
                invoke((String) obj);
                break;
            default:
                invoke((String) obj);
                break;
        }
        return unit;
    }

    public SavedJobsCallback(MessagingRemoteDataSource messagingRemoteDataSource, int i) {
        super(1);
        this.kind = i;
        this.fragment = messagingRemoteDataSource;
    }

    public final void invoke(String str) {
        int kind = this.kind;
        MessagingRemoteDataSource fragment = this.fragment;
        switch (kind) {
            case 1:
                // A null id skips the whole branch: no snackbar, no store write and no reset.
                if (str != null) {
                    JobAlertsListBinding jobAlertsListBinding = fragment.binding;
                    Intrinsics.checkNotNull(jobAlertsListBinding);
                    ConstraintLayout constraintLayout = jobAlertsListBinding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    String string = fragment.getString(R.string.job_unsaved);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_unsaved)");
                    ViewExtensionsKt.showShortSnackBar(constraintLayout, string);
                    // The snackbar shows for any non-null id, but a blank id, such as three
                    // spaces, skips the store write.
                    if (!StringsKt.isBlank(str)) {
                        ((SavedJobStore) fragment.storeLazy.getValue()).saveJob(str, 1, 2, 2, "SavedJobs.txt");
                    }
                    // Resets unsavedJob after handling, so the last handled id is not kept in the
                    // view model.
                    fragment.getViewModel().unsavedJob.setValue(null);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "jobId");
                Context activity = fragment.getActivity();
                if (activity != null) {
                    // The write happens only when getSavedJob returns null for the id, so an id
                    // already in the store is not written again. Its numeric arguments differ from
                    // those of the kind-1 write.
                    if (((SavedJobStore) fragment.storeLazy.getValue()).getSavedJob(str) == null) {
                        ((SavedJobStore) fragment.storeLazy.getValue()).saveJob(str, 1, 1, 1, "SavedJobs.txt");
                    }
                    // Reached only when getActivity() is non-null. Otherwise the call neither
                    // writes nor navigates.
                    Intent intent = new Intent(activity, JobDetailsActivity.class);
                    intent.putExtra("jobId", str);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
