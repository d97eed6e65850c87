package com.telrorix.app.parsers;

import com.telrorix.app.jobSearch.models.Company;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFilterParser {
    /**
     * This method will give the CompanyList object it accept the JSONObject from
     * the service. It will return the company list, or null if the facets
     * have no company names.
     */
    public ArrayList<Company> getCompanyList(JSONObject jsonObject)
            throws JSONException {
        ArrayList<Company> tempCompanyList;
        // Throws JSONException when "facets" is missing or is not an object.
        JSONObject resultObj = jsonObject.getJSONObject("facets");
        // A missing "companyName" returns null. A present but empty array returns an empty list.
        if (resultObj.has("companyName")) {
            JSONArray resultArray = resultObj.getJSONArray("companyName");
            tempCompanyList = new ArrayList<Company>();
            for (int count = 0; count < resultArray.length(); count++) {
                Company searchfilterCompany = new Company();
                // Entries without "name" are skipped, so the list can be shorter than the array. A
                // non-object element throws JSONException.
                if (resultArray.getJSONObject(count).has("name")) {
                    searchfilterCompany.setName(resultArray.getJSONObject(
                            count).getString("name"));
                    tempCompanyList.add(searchfilterCompany);
                }
            }
        } else
            return null;
        return tempCompanyList;
    }
}
