/*
 * Geocodes each location's displayName on the IO dispatcher through GeocodeAddressAction and
 * publishes the LocationsDisplay list, in input order, to the owner's mutableState in a single
 * write after every location has been tried.
 */
package app.companyprofile

import app.location2.GeocodeAddressAction
import com.telrorix.app.companyProfile.data.entity.Locations
import com.telrorix.app.companyProfile.data.entity.LocationsDisplay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.SuccessOutcome

internal class LocationsDisplayLoader(private val owner: StateViewModel,
                                                 private val locations: List<Locations>) {

    suspend fun load() {

        val locationsDisplay = ArrayList<LocationsDisplay>()
        for (location in locations) {
            val address = location.displayName
            // A null displayName, or a result that is not a SuccessOutcome, drops that location,
            // so the list can be shorter than the input or empty.
            val latLng = if (address != null)
                withContext(Dispatchers.IO, GeocodeAddressAction(owner.dataSource, address)) else null
            if (latLng is SuccessOutcome<*>) {
                // Success data must be a Pair of two Doubles.
                val (x, y) = latLng.data as Pair<*, *>
                locationsDisplay.add(LocationsDisplay(location, x as Double, y as Double))
            }
        }

        owner.mutableState.value = locationsDisplay
    }
}
