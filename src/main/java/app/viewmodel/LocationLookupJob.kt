/*
 * Gets the device's current location, looks up a city name for its coordinates, and posts both
 * together as a Location2 to currentLocation. The two lookups run in order because the name lookup
 * needs the coordinates. If either one is not a success, the location_error string resource is
 * posted to errorMessage and the function stops.
 */
package app.viewmodel

import android.content.Context
import android.location.Location
import com.telrorix.app.jobs.R
import app.jobsearch2.Location2
import com.telrorix.app.helpers.Result

suspend fun locationLookup(owner: EducationViewModel, context: Context) {
    val locationResult = owner.locationRepository.getCurrentLocation(context)
    if (locationResult !is Result.Success) {
        owner.errorMessage.postValue(R.string.location_error)
        return
    }
    val locationObj: Location = locationResult.data
    val latitude = locationObj.latitude
    val longitude = locationObj.longitude
    val nameResult = owner.locationRepository.getLocationName(latitude, longitude)
    if (nameResult !is Result.Success) {
        owner.errorMessage.postValue(R.string.location_error)
        return
    }
    val cityName: String = nameResult.data
    val latitude2 = locationObj.latitude
    val longitude2 = locationObj.longitude
    val newLoc = Location2(cityName, latitude2, longitude2)
    owner.currentLocation.postValue(newLoc)
}
