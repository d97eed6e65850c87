/*
 * Holds what a company profile detail screen needs: the repository, a profile id, a state LiveData
 * and the selected tab, which starts at DEFAULT.
 */
package app.companyprofile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.company.CompanyProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyProfileDetailViewModel extends ViewModel {
    public String companyProfileId;
    public final CompanyProfileRepository repository;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;
    public final MutableLiveData selectedTab;

    public CompanyProfileDetailViewModel(CompanyProfileRepository companyProfileRepository) {
        Intrinsics.checkNotNullParameter(companyProfileRepository, "companyProfileRepository");
        this.repository = companyProfileRepository;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableState = mutableLiveData;
        // Both fields refer to one MutableLiveData, so a value set through mutableState is what
        // observers of state see.
        this.state = mutableLiveData;
        this.selectedTab = new MutableLiveData(CompanyProfileTab.DEFAULT);
    }
}
