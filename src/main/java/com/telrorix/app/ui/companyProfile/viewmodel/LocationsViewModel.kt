package com.telrorix.app.ui.companyProfile.viewmodel

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telrorix.app.companyProfile.data.entity.Locations
import com.telrorix.app.companyProfile.data.entity.LocationsDisplay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The locations page's company locations with their coordinates, geocoded from each display name.
 */
class LocationsViewModel(private val geocoder: Geocoder) : ViewModel() {

    private val locations = MutableLiveData<List<LocationsDisplay>>()
    val locationsLiveData: LiveData<List<LocationsDisplay>> = locations

    /**
     * Addresses are geocoded one at a time. A location with a null displayName or a failed lookup
     * is left out, so the result can be shorter than the input. The list is published once, after
     * every lookup.
     */
    suspend fun loadCompanyLocations(companyLocations: List<Locations>) {
        val displays = ArrayList<LocationsDisplay>()
        for (location in companyLocations) {
            val address = location.displayName ?: continue
            val found = geocode(address) ?: continue
            displays.add(LocationsDisplay(location, found.latitude, found.longitude))
        }
        locations.value = displays
    }

    private suspend fun geocode(name: String): Address? = suspendCancellableCoroutine { continuation ->
        geocoder.getFromLocationName(name, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                continuation.resume(addresses.firstOrNull())
            }

            override fun onError(errorMessage: String?) {
                continuation.resume(null)
            }
        })
    }
}
