/*
 * Turns a JobSearchRequest into the request headers and query-parameter map for the job search
 * API. Both helpers are static and take the repository explicitly; its getClass call acts only as
 * a null check on that argument. Query keys go into a LinkedHashMap in a fixed order: keyword,
 * location, radius, sort, filters, then includeRemote.
 */
package app.location2;

import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.SortOrder;
import app.text.EnumNames;
import com.google.android.gms.internal.measurement.h3_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JobSearchRepository implements SharedStateHolder {
    public final JobSearchApi api;

    public JobSearchRepository(JobSearchApi api) {
        this.api = api;
    }

    public static final Map defaultHeaders(JobSearchRepository jobSearchRepository) {
        jobSearchRepository.getClass();
        // The fixed pairs passed on here are a JSON Accept header and an x-api-key header.
        return df.c_2.P(new vi.f_2("Accept", "application/json"), new vi.f_2("x-api-key", "YOUR_API_KEY"));
    }

    public static final LinkedHashMap buildQueryParams(JobSearchRepository jobSearchRepository, JobSearchRequest jobSearchRequest) {
        jobSearchRepository.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The keyword becomes the q parameter only when oj.l_2.t0 returns false for it.
        if (!oj.l_2.t0(jobSearchRequest.keyword)) {
            linkedHashMap.put("q", jobSearchRequest.keyword);
        }
        // The location block runs when there are coordinates or a location keyword. Coordinates
        // win, so a request with both sends latitude, longitude and locationPrecision "city" and
        // leaves out location.
        if ((!oj.l_2.t0(jobSearchRequest.locationKeyword) || jobSearchRequest.hasCoordinates())) {
            if (jobSearchRequest.hasCoordinates()) {
                linkedHashMap.put("latitude", String.valueOf(jobSearchRequest.latitude));
                linkedHashMap.put("longitude", String.valueOf(jobSearchRequest.longitude));
                linkedHashMap.put("locationPrecision", "city");
            } else if (!oj.l_2.t0(jobSearchRequest.locationKeyword)) {
                linkedHashMap.put("location", jobSearchRequest.locationKeyword);
            }
            String str3;
            // A radius of zero or less, or a radiusUnit for which t0 holds, replaces both values
            // with h3_2.i and h3_2.j. For example, radius 0 with unit "km" sends the fallback
            // radius and the fallback unit, not "km".
            if (jobSearchRequest.radius <= 0 || oj.l_2.t0(jobSearchRequest.radiusUnit)) {
                linkedHashMap.put("radius", String.valueOf(h3_2.i));
                str3 = h3_2.j;
            } else {
                linkedHashMap.put("radius", String.valueOf(jobSearchRequest.radius));
                str3 = jobSearchRequest.radiusUnit;
            }
            linkedHashMap.put("radiusUnit", str3);
        }
        // Only DATE and RELEVANCE add sortBy. Any other value, or null, leaves the key out.
        SortOrder sortOrder = jobSearchRequest.sortBy;
        if (sortOrder == SortOrder.DATE) {
            linkedHashMap.put("sortBy", "datePosted");
        } else if (sortOrder == SortOrder.RELEVANCE) {
            linkedHashMap.put("sortBy", "relevance");
        }
        if (wi.m_2.P(jobSearchRequest.filters)) {
            List<JobSearchFilter> list = jobSearchRequest.filters;
            ArrayList<JobSearchFilter> arrayList = new ArrayList<>();
            // Filters that match "includeRemote" under oj.l_2.m0 are dropped here, because remote
            // inclusion is sent as its own parameter further down.
            for (JobSearchFilter obj : list) {
                if (!oj.l_2.m0(obj.name, "includeRemote", true)) {
                    arrayList.add(obj);
                }
            }
            for (JobSearchFilter jobSearchFilter : arrayList) {
                // Each remaining filter becomes the key "filters.<name>", whose value is built by
                // wi.m_2.W from its values with "|". A second filter with the same name overwrites
                // the first in the map.
                linkedHashMap.put(EnumNames.concat2("filters.", jobSearchFilter.name), wi.m_2.W(jobSearchFilter.getValues(), "|", null, null, 0, null, 62));
            }
        }
        boolean z = h3_2.m;
        String str4 = "false";
        // When h3_2.m is false, includeRemote is always "false", whatever filters the request
        // carries.
        if (z) {
            // Remote jobs are included unless a remote filter explicitly holds "false"
            boolean remoteExcluded = false;
            JobSearchFilter findFilter = jobSearchRequest.findFilter("includeRemote");
            // The isRemote filter is consulted only when there is no includeRemote filter.
            // Example: no such filter gives "true", and an includeRemote filter holding "false"
            // gives "false".
            if (findFilter != null || (findFilter = jobSearchRequest.findFilter("isRemote")) != null) {
                remoteExcluded = findFilter.containsValue("false");
            }
            str4 = String.valueOf(!remoteExcluded);
        }
        linkedHashMap.put("includeRemote", str4);
        return linkedHashMap;
    }
}
