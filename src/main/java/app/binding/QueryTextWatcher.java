/*
 * Reacts to query text changes by replacing a running job on a view model, chosen by kind. Kind 0
 * drives loadJob with a DelayedSearch, kind 1 drives searchJob with a DebouncedSearchCoroutine,
 * and any other kind drives a JobListViewModel's searchJob with a LoadCompaniesCoroutine. Each
 * branch calls d(null) on the previous job before storing a new one launched in the scope from
 * DeviceInfo.scopeOf. CancelJobsAction works on the same loadJob and searchJob fields.
 */
package app.binding;

import androidx.lifecycle.p1_2;

import app.jobs.viewmodel.DebouncedSearchCoroutine;
import app.jobs.viewmodel.DelayedSearch;
import app.jobs.viewmodel.JobListViewModel;
import app.jobs.viewmodel.JobSearchViewModel;
import app.jobs.viewmodel.LoadCompaniesCoroutine;
import app.jobsearch2.Location2;
import app.receiver.DeviceInfo;

import coroutine.CoroutineLauncher;

import listener.QueryChangeListener;

import kotlin.text.StringsKt;

public final class QueryTextWatcher implements QueryChangeListener {
    public final int kind;
    /**
     * Cast to JobSearchViewModel for kinds 0 and 1 and to JobListViewModel otherwise, so a target
     * of the wrong type throws ClassCastException.
     */
    public p1_2 target;

    public QueryTextWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onQueryChanged(CharSequence query) {
        switch (kind) {
            case 0 -> {
                final var viewModel = (JobSearchViewModel) target;
                // Stays false unless the current location has a name equal to the query, with both
                // trimmed. When they match, the branch does nothing, so text equal to the selected
                // location leaves loadJob alone.
                var match = false;
                final var value = (Location2) viewModel.mutableLocation.d();
                if (value != null) {
                    final var name = value.name;
                    if (name != null) {
                        final var trimmed = StringsKt.trim(name).toString();
                        if (trimmed != null) {
                            match = trimmed.equals(StringsKt.trim(String.valueOf(query)).toString());
                        }
                    }
                }
                if (!match) {
                    final var job = viewModel.loadJob;
                    if (job != null) {
                        job.d(null);
                    }
                    // A new job is launched only for a non-null, non-blank query of length 2 or
                    // more. The length counts untrimmed characters, so "a" launches nothing while
                    // " a" does. The old job has already received d(null) either way.
                    if (query != null && !StringsKt.isBlank(query) && query.length() >= 2) {
                        viewModel.loadJob = CoroutineLauncher.launch(DeviceInfo.scopeOf(viewModel), null, 0, new DelayedSearch(viewModel, query, null), 3);
                    }
                }
            }
            case 1 -> {
                final var viewModel = (JobSearchViewModel) target;
                final var job = viewModel.searchJob;
                if (job != null) {
                    job.d(null);
                }
                if (query != null && !StringsKt.isBlank(query) && query.length() >= 2) {
                    viewModel.searchJob = CoroutineLauncher.launch(DeviceInfo.scopeOf(viewModel), null, 0, new DebouncedSearchCoroutine(viewModel, query, null), 3);
                }
            }
            default -> {
                final var viewModel = (JobListViewModel) target;
                final var job = viewModel.searchJob;
                if (job != null) {
                    job.d(null);
                }
                // Set to false on every change, before the length check, so a short or blank query
                // also clears it.
                viewModel.mutableLoading.setValue(Boolean.FALSE);
                if (query != null && !StringsKt.isBlank(query) && query.length() >= 2) {
                    viewModel.searchJob = CoroutineLauncher.launch(DeviceInfo.scopeOf(viewModel), null, 0, new LoadCompaniesCoroutine(viewModel, query, null), 3);
                }
            }
        }
    }

}
