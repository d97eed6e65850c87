/*
 * Receives the result of a company filter request: either a company list or an error object.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobSearch.models.Company;

import java.util.ArrayList;

public interface SearchFilterListener {
    public void onSuccessCompanyResponse(ArrayList<Company> companyList);

    public void onErrorResponse(Object object);
}
