/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * translated to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the one expected tag string before the matching binding is constructed. Two
 * lazily loaded holders handle the reverse lookups: tag string to layout id, and binding variable
 * id to name. Layouts not listed here yield null or 0, which leaves them to the mapper returned by
 * collectDependencies.
 */
package com.melraro.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melraro.search.databinding.FragmentCompanySearchBindingImpl;
import com.melraro.search.databinding.FragmentJobSearchBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobSearchFacetsBindingImpl;
import com.telrorix.app.jobs.databinding.FragmentJobSearchResultsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout that does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTCOMPANYSEARCH = 1;

  private static final int LAYOUT_FRAGMENTJOBSEARCH = 2;

  private static final int LAYOUT_FRAGMENTJOBSEARCHFACETS = 3;

  private static final int LAYOUT_FRAGMENTJOBSEARCHRESULTS = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_search, LAYOUT_FRAGMENTCOMPANYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search, LAYOUT_FRAGMENTJOBSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search_facets, LAYOUT_FRAGMENTJOBSEARCHFACETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_search_results, LAYOUT_FRAGMENTJOBSEARCHRESULTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, the switch is skipped and null is returned, so
    // another mapper can handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other tag, such as one
      // left by a different layout, throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMPANYSEARCH: {
          if ("layout/fragment_company_search_0".equals(tag)) {
            return new FragmentCompanySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBSEARCH: {
          if ("layout/fragment_job_search_0".equals(tag)) {
            return new FragmentJobSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBSEARCHFACETS: {
          if ("layout/fragment_job_search_facets_0".equals(tag)) {
            return new FragmentJobSearchFacetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_search_facets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBSEARCHRESULTS: {
          if ("layout/fragment_job_search_results_0".equals(tag)) {
            return new FragmentJobSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_search_results is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag or a RuntimeException is thrown; the
    // method returns null in either case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags return 0, the same not-found value used for layout lookups; for example
    // "layout/fragment_job_search_0" returns R.layout.fragment_job_search.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "viewModel"; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is consulted for layouts this mapper does not recognize.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so it is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_company_search_0", R.layout.fragment_company_search);
      sKeys.put("layout/fragment_job_search_0", R.layout.fragment_job_search);
      sKeys.put("layout/fragment_job_search_facets_0", R.layout.fragment_job_search_facets);
      sKeys.put("layout/fragment_job_search_results_0", R.layout.fragment_job_search_results);
    }
  }
}
