/*
 * Supplies location parameters for registration and event requests, and drives a one-shot location
 * fix. After init stores the context and the system LocationManager, provideContext builds a map
 * from the cached fix (lat, lon, acc, alt, lt) plus a loc authorization code. When no fix is
 * cached, it falls back to the providers' last known locations. requestLocationUpdates checks
 * which location permissions the manifest declares, then either asks for missing ones through a
 * separate activity or registers this singleton as a listener on every provider. The first fix
 * delivered to onLocationChanged replaces the cache and unregisters the listener, so init must
 * come before every other call.
 */
package com.evdenor.manager;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * INTERNAL-USE ONLY Context Provider class.
 * <br/>
 * Provides location context for registration and event requests.
 */
enum PIOLocationManager implements PIOContextProviderListener, LocationListener {

    /**
     * Single shared instance, so the cached fix and context are shared by every caller.
     */
    INSTANCE;

    /**
     * Set only by init; getRegistrationContext returns null while it is null, and the other
     * methods assume init has run.
     */
    private Context mContext;
    private LocationManager mLocationManager;
    /**
     * Cached fix, filled either from the providers' last known locations or by onLocationChanged.
     * Once set, getRegistrationContext reuses it instead of querying providers again, and only a
     * new update replaces it.
     */
    private Location mLocation;

    /**
     * Must run before any other method. Calling it again replaces the context and the
     * LocationManager but keeps the cached fix.
     */
    void init(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Map<String, String> provideContext(final PIOContextType type) {
        // REGISTER and EVENT get the same map; any other type gets null, meaning no location
        // context.
        switch (type) {
            case REGISTER:
            case EVENT: {      // Add location parameters - lat, lon, acc, alt, lt, loc (auth status)
                return getRegistrationContext();
            }

            default: {
                return null;
            }
        }
    }

    @PIOGenerated
    private Map<String, String> getRegistrationContext() {
        // Without init, mLocationManager is also unset, so this check guards the provider queries
        // below as well.
        if (mContext == null) {
            PIOLogger.w(new StringBuilder()
                    .append("PIOLocM gRC")
                    .append(" context is null, call init first.").toString());
            return null;
        }

        // The configuration flag only gates the coordinate keys; the loc key is added whatever
        // this flag says.
        boolean isUsingLocation = PIOConfigurationManager.INSTANCE.isUsingLocationForRegistration();

        Map<String, String> context = new HashMap<>();

        if (isUsingLocation) {
            if (mLocation == null) {
                try {
                    // getProviders(false) lists all providers, enabled or not, since a disabled
                    // provider may still hold a stored last known fix.
                    List<String> providerList = mLocationManager.getProviders(false);
                    if (providerList != null) {
                        // Each provider that has a fix overwrites mLocation, so the result is the
                        // last non-null fix in list order.
                        for (String provider : providerList) {
                            //noinspection ResourceType
                            Location lastKnown = mLocationManager.getLastKnownLocation(provider);
                            if (lastKnown != null) {
                                mLocation = lastKnown;
                            }
                        }
                    }
                } catch (SecurityException e) {
                    // Without permission mLocation stays null, so only the loc key ends up in the
                    // map.
                    PIOLogger.w(new StringBuilder()
                            .append("PIOLocM gRC")
                            .append(" Requested Last Known Location without permission:  ")
                            .append(e.getMessage())
                            .toString());
                }
            }

            if (mLocation != null) {
                // String concatenation gives Java's default decimal form, for example a latitude
                // of 41.0 becomes "41.0"; lt is epoch milliseconds as a long.
                String latitude = "" + mLocation.getLatitude();
                String longitude = "" + mLocation.getLongitude();
                String accuracy = "" + mLocation.getAccuracy();        // in meters
                String altitude = "" + mLocation.getAltitude();        // in meters
                String timestamp = "" + mLocation.getTime();    // in unix timestamp in ms

                context.put("lat", latitude);
                context.put("lon", longitude);
                context.put("acc", accuracy);
                context.put("alt", altitude);
                context.put("lt", timestamp);
            }
        }
        //
        // Authorization Status (loc)
        //
        String loc;
        // loc codes: N when neither fine nor coarse is granted, W on API 29+ with foreground but
        // no background permission, A otherwise. For example, API 30 with only FINE granted gives
        // W.
        if (!PIOCommonUtils.hasPermission(mContext, PIOPermission.LOCATION_FINE)
                && !PIOCommonUtils.hasPermission(mContext, PIOPermission.LOCATION_COARSE)) {
            loc = "N";
        } else if (android.os.Build.VERSION.SDK_INT > 28) {  // >= Q; 29
            if (PIOCommonUtils.hasPermission(mContext, PIOPermission.LOCATION_BACKGROUND)) {
                loc = "A"; // Always
            } else {
                loc = "W"; // While Using the App
            }
        } else { // < Q; 29; COARSE & FINE means always access.
            // Before API 29 there is no separate background permission, so foreground access
            // counts as always.
            loc = "A";
        }
        context.put("loc", loc);
        return context;
    }

    @PIOGenerated
    void requestLocationUpdates() {
        PIOLogger.v(new StringBuilder()
                .append("PIOLocM sLFLU")
                .append(" Android Version: ")
                .append(android.os.Build.VERSION.SDK_INT)
                .toString());

        // Below API 23 runtime permissions do not exist, and this method does nothing at all, not
        // even start listening.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] locationPermissions = getLocationPermissionDeclaredInManifest();
            // Null comes only from a missing context. Otherwise the array always has length two,
            // with null slots for undeclared permissions.
            if (locationPermissions == null || locationPermissions.length <= 0) {
                PIOLogger.v(new StringBuilder()
                        .append("PIOLocM rLU")
                        .append(" Location permission(s) not defined in Manifest")
                        .toString());
                return;
            }

            // Slot 0 holds coarse or fine and slot 1 holds background, as filled by
            // getLocationPermissionDeclaredInManifest.
            String coarseOrFinePermission = locationPermissions[0];
            String backgroundPermission = locationPermissions[1];

            // Without a declared foreground permission neither a request nor listening can
            // proceed, so the method stops here.
            if (TextUtils.isEmpty(coarseOrFinePermission)) {
                PIOLogger.v(new StringBuilder()
                        .append("PIOLocM rLU")
                        .append(" Coarse/Fine Location permission(s) not defined in Manifest")
                        .toString());
                return;
            }
            boolean hasCoarseOrFinePermission = PIOCommonUtils.hasPermission(mContext, coarseOrFinePermission);
            // If foreground is granted, listening starts now. Otherwise, on API 29+ foreground is
            // requested alone or together with background, depending on what is declared and
            // granted; below 29 foreground is requested alone. Requesting does not itself start
            // listening.
            if (!hasCoarseOrFinePermission) {
                if (android.os.Build.VERSION.SDK_INT > 28) {  // >= Q; 29
                    if (TextUtils.isEmpty(backgroundPermission)) {
                        // app developer did not declare ACCESS_BACKGROUND_LOCATION
                        // track with just coarse/fine location
                        PIOLogger.v(new StringBuilder()
                                .append("PIOLocM rLU")
                                .append(" Requesting coarse/fine permission now...")
                                .toString());
                        requestPermission(new String[]{coarseOrFinePermission});
                    } else {
                        boolean hasBackgroundPermission = PIOCommonUtils.hasPermission(mContext, backgroundPermission);
                        if (!hasBackgroundPermission) {
                            // request coarse/fine and background location together
                            PIOLogger.v(new StringBuilder()
                                    .append("PIOLocM rLU")
                                    .append(" Requesting location permissions now...")
                                    .toString());
                            requestPermission(new String[]{coarseOrFinePermission, backgroundPermission});
                        } else {
                            // Reached when background is granted but coarse/fine is not;
                            // startListeningForLocationUpdate catches any SecurityException the
                            // providers throw.
                            startListeningForLocationUpdate();
                        }
                    }
                } else {
                    // < Q; 29
                    PIOLogger.v(new StringBuilder()
                            .append("PIOLocM rLU")
                            .append(" Requesting coarse/fine permission now...")
                            .toString());
                    requestPermission(new String[]{coarseOrFinePermission});
                }
            } else {
                startListeningForLocationUpdate();
            }
        }
    }

    @PIOGenerated
    void requestPermission(String[] permissions) {
        // start an invisible activity to display a permission dialog
        //
        Intent intent = new Intent(mContext, PIOPermissionsActivity.class);
        // Android requires NEW_TASK when an activity is started from a non-Activity context such
        // as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Permission names travel as a string array under the "permission" key.
        intent.putExtra("permission", permissions);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing activity declaration only logs; no permission is requested and no listener
            // is registered.
            PIOLogger.v(new StringBuilder()
                    .append("PIOLocM rLU")
                    .append(" Permissions Activity not found:  ")
                    .append(e.getMessage())
                    .toString());
        }
    }

    /***
     *
     * @return location permission defined in manifest. -> [0] this is either ACCESS_COARSE or ACCESS_FINE Location
     *                                                  -> [1] this is ACCESS_BACKGROUND Location
     *
     *   if one of them is missing, example [0] = ACCESS_FINE_LOCATION; [1] = null, the app does not
     *   declare ACCESS_BACKGROUND_LOCATION
     */
    @PIOGenerated
    private String[] getLocationPermissionDeclaredInManifest(){
        // Slots stay null for permissions the manifest omits.
        String[] permissions = new String[2]; // [0] = COARSE/FINE, [1] = BACKGROUND
        final String TAG_GET_PERMISSIONS = "iPD";
        final Context context = mContext;
        if (context == null) {
            PIOLogger.d(new StringBuilder()
                    .append("PIOCU ").append(TAG_GET_PERMISSIONS)
                    .append(" context is null")
                    .toString());
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_PERMISSIONS fills requestedPermissions with every uses-permission entry this app
            // declares.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) {
                String[] permissionsDeclaredInManifest = packageInfo.requestedPermissions;
                PIOCommonUtils.dumpArray(permissionsDeclaredInManifest);
                if (permissionsDeclaredInManifest != null && permissionsDeclaredInManifest.length > 0) {
                    // Each match overwrites its slot, so when both coarse and fine are declared
                    // the one listed later wins. For example, [FINE, COARSE] leaves slot 0 as
                    // COARSE.
                    for (String permissionDeclaredInManifest : permissionsDeclaredInManifest) {
                        if (permissionDeclaredInManifest.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            permissions[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                        }
                        if (permissionDeclaredInManifest.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
                        }
                        if (permissionDeclaredInManifest.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            permissions[1] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the array is still returned with both slots null, so the caller
            // logs the missing coarse/fine permission and returns.
            PIOLogger.e(new StringBuilder()
                    .append("PIOCU ").append(TAG_GET_PERMISSIONS)
                    .append(" Error listing permissions for package: ").append(context.getPackageName()).toString());
            PIOLogger.e(new StringBuilder()
                    .append("PIOCU ").append(TAG_GET_PERMISSIONS)
                    .append(" ").append(e.getMessage()).toString());
        }
        return permissions;
    }


    @PIOGenerated
    void startListeningForLocationUpdate() {
        try {
            // One registration per provider, disabled ones included. All share this listener, so
            // the first fix from any provider ends every registration through onLocationChanged.
            List<String> providerList = mLocationManager.getProviders(false);

            if (providerList != null) {
                // The main looper delivers callbacks on the main thread, so this works even when
                // called from a thread without a looper.
                for (String provider : providerList) {
                    //noinspection ResourceType
                    mLocationManager.requestLocationUpdates(
                            provider,
                            0l, // minTime - as much as possible
                            0,  // minDistance - as much as possible
                            PIOLocationManager.this,
                            Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // The loop stops at the first provider that throws; providers registered before it
            // keep their registration.
            PIOLogger.i(new StringBuilder()
                    .append("PIOLocM sLFLU")
                    .append(" Requested location without permission:  ")
                    .append(e.getMessage())
                    .toString());
        }
    }

    @PIOGenerated
    void stopListeningForLocationUpdates() {
        LocationManager lm = mLocationManager;
        if (lm != null) {
            try {
                // Removes this listener from every provider in one call; when nothing is
                // registered it has no effect.
                lm.removeUpdates(PIOLocationManager.this);
            } catch (IllegalArgumentException e) {
                PIOLogger.v(new StringBuilder()
                        .append("PIOLocM stLFLU")
                        .append(" listener is null")
                        .toString());
            }
        }
    }

    @PIOGenerated
    @Override
    public void onLocationChanged(final Location location) {
        PIOLogger.i(new StringBuilder()
                .append("PIOLocM oLC")
                .append(" Location: ")
                .append(location.toString())
                .toString());
        // Replacing the cache means the next getRegistrationContext reports this fix and skips the
        // last-known lookup.
        mLocation = location;

        // Unregistering after the first fix makes listening one-shot; another fix needs another
        // startListeningForLocationUpdate call.
        stopListeningForLocationUpdates();
    }

    /**
     * Status and provider changes are ignored; only onLocationChanged affects state.
     */
    @PIOGenerated
    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {

    }

    @PIOGenerated
    @Override
    public void onProviderEnabled(final String provider) {

    }

    @PIOGenerated
    @Override
    public void onProviderDisabled(final String provider) {

    }

}
