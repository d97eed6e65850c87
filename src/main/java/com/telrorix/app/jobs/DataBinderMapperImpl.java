/*
 * Turns an inflated data-binding layout into its binding object, and maps tags and binding
 * variable ids back to names. getDataBinder first converts the resource layout id to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag
 * expected for that layout before building the binding. getLayoutId goes the other way, from tag
 * to resource id, through InnerLayoutIdLookup. Both tables list the same eight layouts, so a
 * layout added to one needs an entry in the other and a case in the switch for the lookups to
 * agree.
 */
package com.telrorix.app.jobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.databinding.AlertsLoggedOutViewBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentCandidateProfileBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentCompanySearchBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobAlertsBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobSearchBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobSearchFacetsBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobSearchResultsBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentModifyJobAlertBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's layouts with data binding: each layout id to its binding class, checked against the
 * "layout/<name>_0" tag the layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these.
     */
    private static final int LAYOUT_FRAGMENTJOBSEARCHFACETS = 1;
    private static final int LAYOUT_FRAGMENTJOBSEARCH = 2;
    private static final int LAYOUT_FRAGMENTJOBSEARCHRESULTS = 3;
    private static final int LAYOUT_FRAGMENTJOBALERTS = 4;
    private static final int LAYOUT_ALERTSLOGGEDOUTVIEW = 5;
    private static final int LAYOUT_FRAGMENTMODIFYJOBALERT = 6;
    private static final int LAYOUT_FRAGMENTCANDIDATEPROFILE = 7;
    private static final int LAYOUT_FRAGMENTCOMPANYSEARCH = 8;

    /**
     * Sized for the eight layouts registered below, and maps each resource layout id to its local
     * number.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search_facets, LAYOUT_FRAGMENTJOBSEARCHFACETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search, LAYOUT_FRAGMENTJOBSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search_results, LAYOUT_FRAGMENTJOBSEARCHRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_alerts, LAYOUT_FRAGMENTJOBALERTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_logged_out_view, LAYOUT_ALERTSLOGGEDOUTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_job_alert, LAYOUT_FRAGMENTMODIFYJOBALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_candidate_profile, LAYOUT_FRAGMENTCANDIDATEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_search, LAYOUT_FRAGMENTCOMPANYSEARCH);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_job_search maps to 2 and takes the
        // LAYOUT_FRAGMENTJOBSEARCH case, while a layout from elsewhere maps to 0 and falls through
        // to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag is compared with the layout's expected tag below, and a null tag
            // is rejected at once with a RuntimeException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTJOBSEARCHFACETS: {
                    // equals is called on the literal, so a non-matching tag object of any type
                    // reaches the IllegalArgumentException, which names it.
                    if ("layout/fragment_job_search_facets_0".equals(tag)) {
                        return new FragmentJobSearchFacetsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_job_search_facets is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTJOBSEARCH: {
                    if ("layout/fragment_job_search_0".equals(tag)) {
                        return new FragmentJobSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_job_search is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTJOBSEARCHRESULTS: {
                    if ("layout/fragment_job_search_results_0".equals(tag)) {
                        return new FragmentJobSearchResultsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_job_search_results is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTJOBALERTS: {
                    if ("layout/fragment_job_alerts_0".equals(tag)) {
                        return new FragmentJobAlertsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_job_alerts is invalid. Received: " + tag);
                }
                case LAYOUT_ALERTSLOGGEDOUTVIEW: {
                    if ("layout/alerts_logged_out_view_0".equals(tag)) {
                        return new AlertsLoggedOutViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alerts_logged_out_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMODIFYJOBALERT: {
                    if ("layout/fragment_modify_job_alert_0".equals(tag)) {
                        return new FragmentModifyJobAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_modify_job_alert is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCANDIDATEPROFILE: {
                    if ("layout/fragment_candidate_profile_0".equals(tag)) {
                        return new FragmentCandidateProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_candidate_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOMPANYSEARCH: {
                    if ("layout/fragment_company_search_0".equals(tag)) {
                        return new FragmentCompanySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_company_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the table, since each known id either returns a
        // binding or throws above.
        return null;
    }

    /**
     * This multi-view form returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse of the tag check above: "layout/fragment_job_search_0" gives
     * R.layout.fragment_job_search, and a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a BR id, for example 2 gives "viewModel". An unregistered id gives null
     * from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the data binding library's base adapters mapper as the only dependency of this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the three BR ids and their names. As a nested class, it is initialised only when
     * convertBrIdToString first touches it.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.fragment, "fragment");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Tag-to-layout table for getLayoutId, also built on first use. Its keys are the same tags
     * getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/fragment_job_search_facets_0", R.layout.fragment_job_search_facets);
            sKeys.put("layout/fragment_job_search_0", R.layout.fragment_job_search);
            sKeys.put("layout/fragment_job_search_results_0", R.layout.fragment_job_search_results);
            sKeys.put("layout/fragment_job_alerts_0", R.layout.fragment_job_alerts);
            sKeys.put("layout/alerts_logged_out_view_0", R.layout.alerts_logged_out_view);
            sKeys.put("layout/fragment_modify_job_alert_0", R.layout.fragment_modify_job_alert);
            sKeys.put("layout/fragment_candidate_profile_0", R.layout.fragment_candidate_profile);
            sKeys.put("layout/fragment_company_search_0", R.layout.fragment_company_search);
        }
    }
}
