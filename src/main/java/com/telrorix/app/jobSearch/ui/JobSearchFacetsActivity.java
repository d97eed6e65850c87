package com.telrorix.app.jobSearch.ui;

import app.ui.CreationExtrasLambda;
import app.ui.SearchFacetsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.j_2;
import androidx.lifecycle.q0_2;

import coroutines.CoroutineLauncher;

import app.jobs.viewmodel.RepositoryFlowViewModel;
import app.jobs.viewmodel.RunDatabaseTransactionCoroutine;
import app.jobs.viewmodel.SearchFilterViewModel;

import app.navigation.Screen;

import app.receiver.DeviceInfo;

import app.tasks.Checks;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;

import hj.s_2;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.dice.ui.ActionHandler;

import app.jobapply.LiveDataObserver;

import app.jobs.colors.SingleFragmentActivity;

import app.register.ui.ViewModelFactory;
import app.register.ui.ViewModelStoreProvider;

import cache.SimpleCache;

import wi.m_2;

import app.jobsearch2.JobSearchRequest;

import app.theme.JsonSerializers;

/**
 * Hosts SearchFacetsFragment for editing the filters of an existing request.
 */
public class JobSearchFacetsActivity extends SingleFragmentActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy facetsViewModel;
    public final ViewModelLazy searchViewModel;

    public JobSearchFacetsActivity() {
        super(R.layout.activity_coordinator);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this, 13);
        ViewModelFactory factoryProducer = new ViewModelFactory(storeProducer, null, JsonSerializers.getKoinScope(this), 10);
        searchViewModel = new ViewModelLazy(s_2.a(RepositoryFlowViewModel.class), new ViewModelStoreProvider(this, 14), factoryProducer);
        j_2 viewModelFactoryProducer = new j_2(15, this);
        facetsViewModel = new ViewModelLazy(s_2.a(SearchFilterViewModel.class), new ViewModelStoreProvider(this, 15), viewModelFactoryProducer, new CreationExtrasLambda(this, 1));
    }

    @Override
    public final Fragment createFragment() {
        return new SearchFacetsFragment();
    }

    public final SearchFilterViewModel getFacetsViewModel() {
        return (SearchFilterViewModel) facetsViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.job_search_tb));
        if (getSupportActionBar() != null) {
            g.b_2 supportActionBar = getSupportActionBar();
            Checks.checkNotNull(supportActionBar);
            supportActionBar.n(true);
        }
        if (savedInstanceState == null) {
            // The extra key here differs from the "jobSearchRequest" key used when this activity
            // submits.
            JobSearchRequest filter = getIntent().getParcelableExtra("com.telrorix.app.jobSearch.job_search_request");
            if (filter != null) {
                SearchFilterViewModel vm = getFacetsViewModel();
                // The page is reset to 1 before copying, so both copies start from the first page.
                // Two separate copies let filter change while initialFilter stays the baseline for
                // enabling submit.
                filter.page = 1;
                vm.initialFilter = filter.copy();
                vm.filter = filter.copy();
            }
            // Jobs are refreshed on first creation even when no request was passed.
            getFacetsViewModel().refreshJobs();
        }
        // This is registered outside the first-creation check, so it is attached again each time
        // the activity is recreated.
        q0_2 reset = getFacetsViewModel().reset;
        ActionHandler handler = new ActionHandler(15, this);
        reset.e(this, new LiveDataObserver(2, handler));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Checks.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_job_search_facets, menu);
        MenuItem submit = menu.findItem(R.id.submit_menuItem);
        SearchFilterViewModel vm = getFacetsViewModel();
        JobSearchRequest initialFilter = vm.initialFilter;
        List initialFilters;
        List sortedInitialFilters;
        if (initialFilter != null && (initialFilters = initialFilter.filters) != null) {
            sortedInitialFilters = m_2.f0(new SimpleCache(9), (Iterable) initialFilters);
        } else {
            sortedInitialFilters = null;
        }
        Iterable currentFilters = (Iterable) vm.filter.filters;
        // Submit is enabled only when the current filters differ from the initial ones after both
        // pass through m_2.f0, and selections has no value. With no initial request, the current
        // list is compared against null.
        submit.setEnabled(!Checks.areEqual(sortedInitialFilters, m_2.f0(new SimpleCache(10), currentFilters)) && getFacetsViewModel().selections.d() == null);
        // Reset is enabled when the current filters pass m_2.P or selections has a value.
        menu.findItem(R.id.reset_menuItem).setEnabled(m_2.P((Iterable) getFacetsViewModel().filter.filters) || getFacetsViewModel().selections.d() != null);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.submit_menuItem) {
            // The edited filter is submitted as-is: it is saved without waiting, then passed under
            // "jobSearchRequest".
            JobSearchRequest filter = getFacetsViewModel().filter;
            RepositoryFlowViewModel value = (RepositoryFlowViewModel) searchViewModel.getValue();
            Checks.checkNotNullParameter(filter, "jobSearchRequest");
            CoroutineLauncher.launch(DeviceInfo.getViewModelScope(value), null, 0, new RunDatabaseTransactionCoroutine(value, filter, null), 3);
            Intent intent = new Intent(this, MainDiceActivity.class);
            intent.putExtra("default", Screen.JOB_SEARCH);
            intent.putExtra("jobSearchRequest", filter);
            startActivity(intent);
            return true;
        } else if (item.getItemId() != R.id.reset_menuItem) {
            return super.onOptionsItemSelected(item);
        } else {
            SearchFilterViewModel vm = getFacetsViewModel();
            // Only the working filter is cleared. initialFilter is a separate copy and still holds
            // the original filters.
            vm.filter.filters.clear();
            for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                tracker.clearSearch();
            }
            vm.refreshJobs();
            return true;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
