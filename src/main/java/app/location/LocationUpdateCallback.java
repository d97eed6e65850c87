/*
 * Location callback that reads the last entry of each result's location list when the list is not
 * empty.
 */
package app.location;

import android.location.Location;

import app.geo.LocationCallbackBase;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationUpdateCallback extends LocationCallbackBase {
  @Override
  public final void onLocationResult(LocationResult result) {
    List locations = result.x;
    int size = locations.size();
    
    if (size != 0) {
      // size − 1 is the last index; with three locations, index 2 is read.
      size--;
      Location location = (Location) locations.get(size);
    }
  }
}
