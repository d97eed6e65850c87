package com.telrorix.app.jobSearch.ui;

import app.ui.CreationExtrasLambda;
import app.ui.JobSearchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.j_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.w0_2;

import coroutines.CoroutineLauncher;

import app.jobs.viewmodel.JobSearchViewModel;
import app.jobs.viewmodel.RemoteFilter;
import app.jobs.viewmodel.RepositoryFlowViewModel;
import app.jobs.viewmodel.RunDatabaseTransactionCoroutine;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.google.android.gms.internal.measurement.h3_2;

import app.tasks.Checks;

import hj.s_2;

import analytics.AnalyticsHub;
import analytics.Tracker;

import java.util.ArrayList;

import app.jobs.colors.SingleFragmentActivity;

import app.register.ui.ViewModelFactory;
import app.register.ui.ViewModelStoreProvider;

import strings.StringUtils;

import wi.m_2;

import app.receiver.DeviceInfo;

import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.LocationScope;
import app.jobsearch2.Location2;
import app.jobsearch2.SortOrder;

import app.theme.JsonSerializers;

import app.navigation.Screen;

/**
 * Hosts JobSearchFragment. On submit it turns the view model state into a JobSearchRequest, stores
 * it, and opens MainDiceActivity with it.
 */
public class JobSearchActivity extends SingleFragmentActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy jobSearchViewModel;
    public final ViewModelLazy searchViewModel;

    /**
     * Both view models are ViewModelLazy instances and are only resolved when getValue is first
     * called.
     */
    public JobSearchActivity() {
        super(R.layout.activity_coordinator);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this, 10);
        ViewModelFactory factoryProducer = new ViewModelFactory(storeProducer, null, JsonSerializers.getKoinScope(this), 9);
        searchViewModel = new ViewModelLazy(s_2.a(RepositoryFlowViewModel.class), new ViewModelStoreProvider(this, 11), factoryProducer);
        j_2 viewModelFactoryProducer = new j_2(13, this);
        jobSearchViewModel = new ViewModelLazy(s_2.a(JobSearchViewModel.class), new ViewModelStoreProvider(this, 12), viewModelFactoryProducer, new CreationExtrasLambda(this, 0));
    }

    @Override
    public final Fragment createFragment() {
        return new JobSearchFragment();
    }

    public final JobSearchViewModel getJobSearchViewModel() {
        return (JobSearchViewModel) jobSearchViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.job_search_tb));
        g.b_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.n(true);
        }
        // The view model is seeded from the intent only on first creation. A retained view model
        // already holds the user's edits, and seeding again would overwrite them.
        if (savedInstanceState == null) {
            JobSearchRequest filter = getIntent().getParcelableExtra("jobSearchRequest");
            if (filter != null) {
                JobSearchViewModel vm = getJobSearchViewModel();
                if (m_2.P((Iterable) filter.filters)) {
                    vm.filter = filter;
                }
                vm.keyword.k(filter.keyword);
                // With coordinates the location is kept as a Location2. Without them only the text
                // keyword is set, and location stays unset.
                if (filter.hasCoordinates()) {
                    vm.location.k(new Location2(filter.locationKeyword, filter.latitude, filter.longitude));
                } else {
                    vm.locationKeyword.k(filter.locationKeyword);
                }
                vm.radius.k(Integer.valueOf(filter.radius));
                vm.radiusUnit.k(filter.radiusUnit);
                // An isRemote filter containing "true" selects REMOTE_ONLY. Otherwise
                // includeRemote is checked, falling back to isRemote, and "false" there selects
                // EXCLUDE_REMOTE. If neither matches, remoteFilter is left untouched.
                JobSearchFilter isRemoteFilter = filter.findFilter("isRemote");
                boolean remoteOnly = isRemoteFilter != null;
                if (remoteOnly) {
                    remoteOnly &= isRemoteFilter.containsValue("true");
                }
                w0_2 remoteFilter = vm.remoteFilter;
                if (remoteOnly) {
                    remoteFilter.k(RemoteFilter.REMOTE_ONLY);
                } else {
                    JobSearchFilter includeRemoteFilter = filter.findFilter("includeRemote");
                    boolean excludeRemote = false;
                    if (includeRemoteFilter == null) {
                        includeRemoteFilter = filter.findFilter("isRemote");
                    }
                    if (includeRemoteFilter != null) {
                        excludeRemote = includeRemoteFilter.containsValue("false");
                    }
                    if (excludeRemote) {
                        remoteFilter.k(RemoteFilter.EXCLUDE_REMOTE);
                    }
                }
                vm.sortOrder.k(filter.sortBy);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Checks.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_job_search, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.submit_menuItem) {
            JobSearchViewModel vm = getJobSearchViewModel();
            // When vm.filter exists it is edited in place, so the view model's filter ends up
            // equal to the submitted request.
            JobSearchRequest it = vm.filter;
            q0_2 keyword = vm.keyword;
            if (it == null) {
                String str = (String) keyword.d();
                it = new JobSearchRequest(str == null ? "" : str, 1022);
            } else {
                String str = (String) keyword.d();
                if (str == null) {
                    str = "";
                }
                it.keyword = str;
            }
            q0_2 location = vm.location;
            // A coordinate location takes precedence over the typed keyword. Latitude and
            // longitude are only overwritten here, so otherwise the request keeps its previous
            // coordinates unless they are zeroed below.
            boolean coordinatedLocation = location.d() != null;
            if (coordinatedLocation) {
                Object value = location.d();
                Checks.checkNotNull(value);
                it.locationKeyword = ((Location2) value).name;
                Object value2 = location.d();
                Checks.checkNotNull(value2);
                it.latitude = ((Location2) value2).latitude;
                Object value3 = location.d();
                Checks.checkNotNull(value3);
                it.longitude = ((Location2) value3).longitude;
            } else {
                q0_2 locationKeyword = vm.locationKeyword;
                CharSequence locationText = (CharSequence) locationKeyword.d();
                if (locationText == null || StringUtils.isBlank(locationText)) {
                    it.locationKeyword = "";
                } else {
                    Object value4 = locationKeyword.d();
                    Checks.checkNotNull(value4);
                    it.locationKeyword = (String) value4;
                }
            }
            q0_2 radius = vm.radius;
            // radiusMissing is true when radius is null or 0. Radius and unit are copied only
            // together, and only when the unit is also non-blank; otherwise the request keeps its
            // existing radius and unit.
            boolean radiusMissing;
            if (radius.d() != null) {
                Integer radiusValue = (Integer) radius.d();
                radiusMissing = radiusValue != null && radiusValue.intValue() == 0;
            } else {
                radiusMissing = true;
            }
            if (!radiusMissing) {
                q0_2 radiusUnit = vm.radiusUnit;
                CharSequence unitText = (CharSequence) radiusUnit.d();
                if (unitText != null && !StringUtils.isBlank(unitText)) {
                    Object value5 = radius.d();
                    Checks.checkNotNull(value5);
                    it.radius = ((Number) value5).intValue();
                    Object value6 = radiusUnit.d();
                    Checks.checkNotNull(value6);
                    it.radiusUnit = (String) value6;
                }
            }
            // All filters are dropped and only the remote filter is rebuilt, so other filters
            // carried in from the intent are not submitted.
            it.filters.clear();
            q0_2 remoteFilter = vm.remoteFilter;
            if (remoteFilter.d() == RemoteFilter.REMOTE_ONLY) {
                it.addRemoteFilter(RemoteFilter.REMOTE_ONLY);
            } else if (remoteFilter.d() == RemoteFilter.EXCLUDE_REMOTE) {
                it.addRemoteFilter(RemoteFilter.EXCLUDE_REMOTE);
            }
            SortOrder sortOrder = (SortOrder) vm.sortOrder.d();
            it.sortBy = sortOrder == null ? SortOrder.RELEVANCE : sortOrder;
            // The scope chosen here only affects the ALL_BUT_REMOTE test below, and every branch
            // of that test assigns searchLocation again.
            RemoteFilter selectedRemoteFilter = (RemoteFilter) getJobSearchViewModel().remoteFilter.d();
            if (selectedRemoteFilter == RemoteFilter.REMOTE_ONLY) {
                it.searchLocation = LocationScope.REMOTE_ONLY;
            } else if (selectedRemoteFilter == RemoteFilter.EXCLUDE_REMOTE) {
                it.searchLocation = LocationScope.ALL_BUT_REMOTE;
            } else if (selectedRemoteFilter != null) {
                it.searchLocation = LocationScope.ALL;
            }
            SortOrder it2 = (SortOrder) getJobSearchViewModel().sortOrder.d();
            it.sortBy = it2 != null ? it2 : SortOrder.RELEVANCE;
            if (getJobSearchViewModel().location.d() == null || it.searchLocation == LocationScope.ALL_BUT_REMOTE) {
                CharSequence charSequence = (CharSequence) getJobSearchViewModel().locationKeyword.d();
                // This test uses length, not blankness, so whitespace-only view model text still
                // yields SPECIFIC_LOCATION.
                if (charSequence != null && charSequence.length() != 0) {
                    it.searchLocation = LocationScope.SPECIFIC_LOCATION;
                } else {
                    // Coordinates are zeroed so that stale values do not travel with an ALL
                    // search.
                    it.latitude = 0.0d;
                    it.longitude = 0.0d;
                    it.searchLocation = LocationScope.ALL;
                }
            } else {
                it.searchLocation = LocationScope.SPECIFIC_LOCATION;
            }
            // Radius tracking fires only when the radius differs from h3_2.i or the unit differs
            // from h3_2.j.
            if (it.radius != h3_2.i || !Checks.areEqual(it.radiusUnit, h3_2.j)) {
                int selectedRadius = it.radius;
                String selectedRadiusUnit = it.radiusUnit;
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.trackRadiusChange(selectedRadius, selectedRadiusUnit);
                }
            }
            RepositoryFlowViewModel value = (RepositoryFlowViewModel) this.searchViewModel.getValue();
            // The request is saved in the search view model's scope. The launch does not block, so
            // MainDiceActivity may start before the save completes.
            CoroutineLauncher.launch(DeviceInfo.getViewModelScope(value), null, 0, new RunDatabaseTransactionCoroutine(value, it, null), 3);
            Intent intent = new Intent(this, MainDiceActivity.class);
            intent.putExtra("default", Screen.JOB_SEARCH);
            // This is the same "jobSearchRequest" key that onCreate reads back.
            intent.putExtra("jobSearchRequest", it);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
