/*
 * Hosts the filter screen for an existing search: it shows JobSearchFacetsFragment, hands the
 * incoming request to the facets view model and loads the facets on a fresh start. The menu
 * mirrors the view model's state. Submit is enabled only when getFilterHasChanged reports a change
 * and nothing is loading, and reset only when filters are set. The view model signals through
 * updateOptionsMenu when these may have changed. Submitting stores the view model's request as the
 * last search and opens the results screen with it.
 */
package com.telrorix.app.jobSearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel;
import com.telrorix.app.jobSearch.viewModels.JobSearchRequestViewModel;
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.SingleFragmentActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public class JobSearchFacetsActivity extends SingleFragmentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final String EXTRA_JOB_SEARCH_REQUEST = "com.telrorix.app.jobSearch.job_search_request";

    public JobSearchFacetsActivity() {
        super(R.layout.activity_coordinator);
    }

    public static Intent newIntent(Context context, JobSearchRequest jobSearchRequest) {
        Intent intent = new Intent(context, JobSearchFacetsActivity.class);
        // The cast selects Intent's Parcelable overload, and onCreate reads the request back under
        // the same key.
        intent.putExtra(EXTRA_JOB_SEARCH_REQUEST, (Parcelable) jobSearchRequest);
        return intent;
    }

    @Override
    public final Fragment createFragment() {
        return new JobSearchFacetsFragment();
    }

    public final JobSearchFacetsViewModel getFacetsViewModel() {
        return new ViewModelProvider(this, new JobSearchViewModelFactory(this)).get(JobSearchFacetsViewModel.class);
    }

    /**
     * The last-search store, from the Koin module (jobSearchDatabaseModule).
     */
    public final JobSearchRequestViewModel getSearchViewModel() {
        return (JobSearchRequestViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(JobSearchRequestViewModel.class), getViewModelStore(), null,
                getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.job_search_tb));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            JobSearchRequest filter = getIntent().getParcelableExtra(EXTRA_JOB_SEARCH_REQUEST);
            if (filter != null) {
                // The setter starts the request at page 1 and keeps a copy to tell whether the filters changed.
                getFacetsViewModel().setJobSearchRequest(filter);
            }
            // Facets load even when no request came in, but only on a fresh start; a recreated
            // activity keeps what the retained view model already loaded.
            getFacetsViewModel().loadFacets();
        }
        // The observer is registered on every creation, outside the fresh-start check, so a
        // recreated activity still rebuilds its menu. Because it is tied to this activity's
        // lifecycle, it is dropped when the activity is destroyed. Each signal makes the menu
        // rebuild through onCreateOptionsMenu with the current state.
        getFacetsViewModel().getUpdateOptionsMenu().observe(this, unit -> invalidateOptionsMenu());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_job_search_facets, menu);
        MenuItem submit = menu.findItem(R.id.submit_menuItem);
        JobSearchFacetsViewModel vm = getFacetsViewModel();
        // A loading value that is still null counts as not loading, so until loading is first set,
        // submit depends on the filter change alone.
        submit.setEnabled(vm.getFilterHasChanged() && !Boolean.TRUE.equals(vm.getLoading().getValue()));
        menu.findItem(R.id.reset_menuItem).setEnabled(vm.getHasFilters());
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit_menuItem) {
            JobSearchRequest filter = getFacetsViewModel().getJobSearchRequest();
            // The request saved and sent is the view model's current one, not the one this
            // activity was started with.
            getSearchViewModel().insertJobSearchRequest(filter);
            startActivity(JobSearchResultsActivity.newIntent(this, filter));
            return true;
        } else if (item.getItemId() != R.id.reset_menuItem) {
            return super.onOptionsItemSelected(item);
        } else {
            // Clears the working filters, tracks the reset and reloads the facets.
            getFacetsViewModel().resetFilters();
            return true;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
