/*
 * Keeps the company profile repository for the company profile screen; the constructor rejects a
 * null repository through the Kotlin null check before storing it.
 */
package app.companyprofile;

import androidx.lifecycle.ViewModel;

import app.company.CompanyProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyProfileViewModel extends ViewModel {
    public final CompanyProfileRepository repository;

    public CompanyProfileViewModel(CompanyProfileRepository companyProfileRepository) {
        Intrinsics.checkNotNullParameter(companyProfileRepository, "companyProfileRepository");
        this.repository = companyProfileRepository;
    }
}
