/*
 * Coroutine body launched from the fragment's onResume; it reloads the jobs and subscribes the
 * fragment to the view model's jobs LiveData. create builds a fresh instance for each launch
 * around the same fragment, invoke runs that instance straight through, and invokeSuspend does the
 * work without suspending.
 */
package app.appliedjobs;

import androidx.lifecycle.q0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.bumptech.glide.d_2;

import app.dice.ui.ActionHandler;

import app.jobapply.LiveDataObserver;

import kotlin.coroutines.Continuation;

public final class AppliedJobsObserver extends SuspendLambda implements Function2 {
    public final AppliedJobsFragment fragment;

    public AppliedJobsObserver(final AppliedJobsFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AppliedJobsObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        Object create = this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;

        final AppliedJobsObserver object = (AppliedJobsObserver) create;

        object.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        d_2.x(result);

        AppliedJobsFragment fragment;

        fragment = this.fragment;

        // The refresh is requested first and the observer is attached right after; the observer is
        // an ActionHandler for the fragment wrapped in a LiveDataObserver.
        fragment.getViewModel()
                .refresh();

        final q0_2 liveData = fragment.getViewModel()
                .jobs;

        // Observe the jobs for as long as the fragment's view lives
        liveData.e(fragment.getViewLifecycleOwner(), new LiveDataObserver(16, new ActionHandler(22,
                fragment)));
        // Returns at once because nothing here suspends.
        return Unit.INSTANCE;
    }
}
