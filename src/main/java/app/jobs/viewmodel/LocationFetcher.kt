/*
 * Starts high-accuracy location updates for the view model only when coarse location permission is
 * granted, and returns without effect otherwise. Updates go to a new LocationUpdateCallback on one
 * shared HandlerThread.
 */
package app.jobs.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.location2.LocationUpdateCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await

/**
 * The thread is started once, on first access, and its looper is reused by all later requests.
 */
private val workerThread by lazy { HandlerThread("MyHandlerThread").apply { start() } }

internal suspend fun JobSearchViewModel.fetchLocation(context: Context) {
    // 未授予任何权限或权限被拒绝
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
    val locationRequest = LocationRequest.create().apply {
        val timeMinut = 60000L
        val timeDelay = 5000L
        h(timeMinut)
        e(timeDelay)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        B = 5000L
    }
    val locationCallback = LocationUpdateCallback()
    // Location updates are delivered on this one thread's looper.
    val looper = workerThread.looper
    // The await call throws if the registration task fails, so that failure reaches the caller.
    LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, locationCallback, looper).await()
}
