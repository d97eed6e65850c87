/*
 * Takes each PagingData value and wraps its flow in a TransformedFlow driven by a JobIdFilter for
 * the stored job id. The rebuilt PagingData keeps the original receiver and is handed to the view
 * model's alerts field.
 */
package app.jobs.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingData;
import ui.TransformedFlow;
import kotlin.Unit;

public final class JobIdFlowMapper extends SuspendLambda implements Function2 {
    public Object pagingData;
    public final String job;
    public final JobAlertsListViewModel viewModel;

    public JobIdFlowMapper(JobAlertsListViewModel viewModel, String job, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.job = job;
    }

    @Override
    public final Continuation create(Object flow, Continuation continuation) {
        JobIdFlowMapper mapper = new JobIdFlowMapper(this.viewModel, this.job, continuation);
        mapper.pagingData = flow;
        return (Continuation) mapper;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke ignores what invokeSuspend returns and always yields Unit.
        JobIdFlowMapper mapper = (JobIdFlowMapper)this.create((PagingData)value, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.x(result);
        PagingData flow = (PagingData)this.pagingData;
        // The filter is built with a null continuation. It serves as a function value, and its
        // create supplies a continuation on each call.
        JobIdFilter filter = new JobIdFilter(this.job, null);
        // Rejects null paging data with an exception before its flow is read.
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // Drops the job with the given id from the paged data
        PagingData filtered = new PagingData(new TransformedFlow(flow.flow, filter, 0), flow.receiver);
        this.viewModel.alerts.k(new kotlinx.coroutines.flow.j_2(filtered));
        return Unit.INSTANCE;
    }
}
