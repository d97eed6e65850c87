/*
 * Shows a company's locations by passing the list from navigation arguments to a Koin-provided
 * LocationsViewModel and displaying what it publishes through LiveData. Loading starts in the view
 * model's scope, and results reach the adapter only through the observer. That observer is tied to
 * the view lifecycle, so it stops when the view is destroyed. The binding lives from onCreateView
 * to onDestroyView, and analytics fire on each resume.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsHub
import app.companyprofile.args.CompanyLocationsFragmentArgs
import com.telrorix.app.databinding.CompanyLocationsBinding
import com.telrorix.app.ui.companyProfile.viewmodel.LocationsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class CompanyLocationsFragment : Fragment() {

    private val analyticsTag = "COMPANY_PROFILE_LOCATIONS_VIEW"

    private var binding: CompanyLocationsBinding? = null
    private val viewModel by navArgs<CompanyLocationsFragmentArgs>()
    /**
     * Koin scopes this to the fragment, so it outlives view recreation and keeps its LiveData
     * value.
     */
    private val locationsViewModel: LocationsViewModel by koinViewModel()
    /**
     * Created once per fragment on first use and reused each time the view is recreated.
     */
    private val locationsAdapter by lazy { LocationsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompanyLocationsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.companyProfileId?.let {
            AnalyticsHub.trackCompanyProfileView(analyticsTag, it)
        }
        AnalyticsHub.trackScreenView(analyticsTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hostActivity = activity
        binding!!.companyLocationsToolbar.setNavigationOnClickListener {
            hostActivity?.onBackPressedDispatcher?.onBackPressed()
        }

        val locations = viewModel.locations?.toMutableList()

        // A null or empty argument starts no load. The observer below is still registered, so any
        // list the view model already holds is shown.
        if (!locations.isNullOrEmpty()) {
            // Load locations using the LocationsViewModel.
            locationsViewModel.viewModelScope.launch {
                locationsViewModel.loadCompanyLocations(locations)
            }
        }

        // LiveData delivers its latest value when an observer registers, so a value set before
        // this point still reaches the adapter. The same lazy adapter is attached on every
        // emission before the new list is submitted.
        locationsViewModel.locationsLiveData.observe(viewLifecycleOwner) { listOfCompanyLocations ->
            binding?.locationsRv?.adapter = locationsAdapter
            locationsAdapter.submitList(listOfCompanyLocations)
        }
    }
}
