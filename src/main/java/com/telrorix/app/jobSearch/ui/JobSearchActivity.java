/*
 * Hosts the job search form: it shows JobSearchFragment in the coordinator layout, fills the
 * form's view model on a fresh start, and on submit turns the form state into a final request.
 * Submitting picks the request's search location from the remote choice, the precise location and
 * the typed location keyword. It then logs the radius when it isn't the default, stores the
 * request through the last-search view model and opens the results screen with it. Both view
 * models are looked up in this activity's ViewModelStore, so repeated getter calls return the same
 * instance.
 */
package com.telrorix.app.jobSearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telrorix.app.DiceJobsConfig;
import com.telrorix.app.helpers.DeepLinkHelper;
import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobSearch.models.JobSearchRequest.SearchLocation;
import com.telrorix.app.jobSearch.models.JobSearchRequest.SortByOption;
import com.telrorix.app.jobSearch.viewModels.JobSearchRequestViewModel;
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel;
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel.RemoteOption;
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.SingleFragmentActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public class JobSearchActivity extends SingleFragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    public JobSearchActivity() {
        super(R.layout.activity_coordinator);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, JobSearchActivity.class);
    }

    @Override
    public final Fragment createFragment() {
        return new JobSearchFragment();
    }

    /**
     * The form's view model; JobSearchFragment gets the same instance (activityViewModels, same factory).
     */
    public final JobSearchViewModel getJobSearchViewModel() {
        // The factory is used only when the store holds no JobSearchViewModel yet, so a model kept
        // across a configuration change keeps its form state.
        return new ViewModelProvider(this, new JobSearchViewModelFactory(this)).get(JobSearchViewModel.class);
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
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Seeding only on a fresh start stops a recreated activity from overwriting the state its
        // retained view model already holds. The intent extra wins over the link, and with neither
        // the form keeps its defaults.
        if (savedInstanceState == null) {
            JobSearchRequest filter = getIntent().getParcelableExtra("jobSearchRequest");
            if (filter == null) {
                // A search link (the search push) carries its request in the link.
                filter = DeepLinkHelper.getJobSearchRequestWithFilters(this, getIntent());
            }
            if (filter != null) {
                // Fills keyword, location, radius, remote option and sort from the request.
                getJobSearchViewModel().setJobSearchRequest(filter);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_job_search, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit_menuItem) {
            JobSearchViewModel vm = getJobSearchViewModel();
            JobSearchRequest it = vm.getJobSearchRequest();
            RemoteOption selectedRemoteFilter = vm.getRemoteOption().getValue();
            // A null remote option leaves the request's location mode unchanged at this step, and
            // any value other than the two named ones maps to ALL.
            if (selectedRemoteFilter == RemoteOption.REMOTE_ONLY) {
                it.setSearchLocation(SearchLocation.REMOTE_ONLY);
            } else if (selectedRemoteFilter == RemoteOption.EXCLUDE_REMOTE) {
                it.setSearchLocation(SearchLocation.ALL_BUT_REMOTE);
            } else if (selectedRemoteFilter != null) {
                it.setSearchLocation(SearchLocation.ALL);
            }
            // With no precise location, or when remote jobs are excluded, only the typed keyword
            // decides. A keyword such as a city name gives SPECIFIC_LOCATION, while an empty or
            // null keyword clears the coordinates to 0.0 and searches everywhere. A precise
            // location with any other remote choice gives SPECIFIC_LOCATION.
            if (vm.getPreciseLocation().getValue() == null || it.getSearchLocation() == SearchLocation.ALL_BUT_REMOTE) {
                CharSequence charSequence = it.getLocationKeyword();
                if (charSequence != null && charSequence.length() != 0) {
                    it.setSearchLocation(SearchLocation.SPECIFIC_LOCATION);
                } else {
                    it.setLatitude(0.0d);
                    it.setLongitude(0.0d);
                    it.setSearchLocation(SearchLocation.ALL);
                }
            } else {
                it.setSearchLocation(SearchLocation.SPECIFIC_LOCATION);
            }
            // A new request carries the configured default radius and unit.
            JobSearchRequest defaults = new JobSearchRequest();
            // Only a radius or unit that differs from the defaults is logged, so a search left at
            // the default radius sends no radius event.
            if (it.getRadius() != defaults.getRadius() || !it.getRadiusUnit().equals(defaults.getRadiusUnit())) {
                AnalyticsHelper.trackJobSearchRadius(it.getRadius(), it.getRadiusUnit());
            }
            // The request is stored as the last search before the results screen opens, and the
            // same object goes into the intent.
            getSearchViewModel().insertJobSearchRequest(it);
            startActivity(JobSearchResultsActivity.newIntent(this, it));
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
