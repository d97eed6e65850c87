/*
 * Reads app-wide switches from Firebase Remote Config: minimum app and OS versions, plus outage
 * and maintenance messages shown in dialogs. An instance can be injected; otherwise init builds
 * the shared one with a 300-second minimum fetch interval and bundled XML defaults. The getters
 * return those defaults until a fetch has been activated. The version and message checks read
 * whatever values are active when they run, so calling them from the fetchRemoteConfig listener
 * uses the fetched values.
 */
package com.telrorix.app.helpers

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.telrorix.app.jobs.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.system.exitProcess

/**
 * Every method dereferences the config with !!, which relies on init having filled it in during
 * construction.
 */
class RemoteConfig(private var _firebaseRemoteConfig: FirebaseRemoteConfig? = null) {
    companion object {
        private const val TAG = "RemoteConfig"
        const val RECOMMENDED_OS_VERSION_KEY = "RecommendedOSVersionAndroid"
        const val REQUIRED_OS_VERSION_KEY = "RequiredOSVersionAndroid"
        const val RECOMMENDED_APP_VERSION_KEY = "RecommendedAppVersionAndroid"
        const val REQUIRED_APP_VERSION_KEY = "RequiredAppVersionAndroid"
        const val APP_OUTAGE_TITLE = "ApplicationOutageTitle"
        const val APP_OUTAGE_MESSAGE = "ApplicationOutageMessage"
        const val APP_MAINTENANCE_TITLE = "ApplicationMaintenanceTitle"
        const val APP_MAINTENANCE_MESSAGE = "ApplicationMaintenanceMessage"
    }

    init {
        if(_firebaseRemoteConfig == null) {
            val instance = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300)
                .build()
            // Both setters return tasks that are not awaited here.
            instance.setConfigSettingsAsync(configSettings)
            instance.setDefaultsAsync(R.xml.remote_config_defaults)
            _firebaseRemoteConfig = instance
        }
    }

    /**
     * The listener runs only after a successful fetch; on failure a warning is logged and the
     * listener is never called.
     */
    fun fetchRemoteConfig(listener: () -> Unit) {
        _firebaseRemoteConfig!!
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Firebase remote config fetch succeeded")
                    _firebaseRemoteConfig!!.activate()
                    listener()
                } else {
                    Log.w(TAG, "Firebase remote config fetch failed")
                }
            }
    }

    /**
     * The recommended and required checks differ only in key, and each returns true when the
     * current value is strictly below the remote minimum.
     */
    fun appUpgradeRecommended(currentVersionCode: Int) : Boolean {
        val minVersionString = _firebaseRemoteConfig!!.getString(
            RECOMMENDED_APP_VERSION_KEY)
        return compareVersions(currentVersionCode, minVersionString)
    }

    fun appUpgradeRequired(currentVersionCode: Int) : Boolean {
        val minVersionString = _firebaseRemoteConfig!!.getString(
            REQUIRED_APP_VERSION_KEY)
        return compareVersions(currentVersionCode, minVersionString)
    }

    fun osUpgradeRecommended(currentSdkVersion: Int) : Boolean {
        val minVersionString = _firebaseRemoteConfig!!.getString(
            RECOMMENDED_OS_VERSION_KEY)
        return compareVersions(currentSdkVersion, minVersionString)
    }

    fun osUpgradeRequired(currentSdkVersion: Int) : Boolean {
        val minVersionString = _firebaseRemoteConfig!!.getString(
            REQUIRED_OS_VERSION_KEY)
        return compareVersions(currentSdkVersion, minVersionString)
    }

    // Returns true if the user was presented with the ApplicationOutageMessage, otherwise false.
    fun appOutageMessage(activity: Activity) : Boolean {
        val title = _firebaseRemoteConfig!!.getString(APP_OUTAGE_TITLE)
        val message = _firebaseRemoteConfig!!.getString(APP_OUTAGE_MESSAGE)

        // Both strings must be non-empty; if either is empty the dialog stays hidden and the
        // method returns false.
        if(title.isNotEmpty() && message.isNotEmpty()) {
            // show does not block, so true is returned while the dialog is still open; confirming
            // or cancelling it ends the process with exit code 0.
            AlertDialog
                .Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface, i ->
                    exitProcess(0);
                }
                .setOnCancelListener {
                    exitProcess(0)
                }
                .show()
            return true;
        } else {
            return false;
        }
    }

    // Returns true if the user was presented with the ApplicationMaintenanceMessage, otherwise false.
    fun appMaintenanceMessage(activity: Activity) : Boolean {
        val title = _firebaseRemoteConfig!!.getString(APP_MAINTENANCE_TITLE)
        val message = _firebaseRemoteConfig!!.getString(APP_MAINTENANCE_MESSAGE)

        if(title.isNotEmpty() && message.isNotEmpty()) {
            // Unlike the outage dialog, dismissing this one leaves the app running.
            AlertDialog
                .Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface, i ->
                    // No action when the 'OK' button is clicked
                }
                .show()
            return true;
        } else {
            return false;
        }
    }

    /*
    Returns true if upgrade is required for the current app version.
     */
    private fun compareVersions(
        currentVersion: Int,
        minVersionString: String?,
    ): Boolean {
        // A missing, empty or whitespace-only value means no upgrade is demanded.
        if (minVersionString.isNullOrBlank()) {
            Log.w(TAG, "Unable to get minimum version from Firebase")
            return false
        }

        Log.d(TAG, "Current version: $currentVersion; Minimum version: $minVersionString")

        // Only whole numbers parse, so values such as "4.2" or "v42" make the check return false.
        val minVersion = try {
            minVersionString.toInt()
        } catch (nfe: NumberFormatException) {
            Log.e(TAG, "Unable to parse minimum version - returning false")
            return false
        }

        // A current value of 41 with a minimum of "42" gives true; a current value of 42 or 43
        // gives false.
        return if (currentVersion < minVersion) {
            Log.d(TAG, "Minimum is less than curent version - returning true")
            true
        } else {
            Log.d(TAG, "Minimum version is greater than or equal to curent version - returning false")
            false
        }
    }
}
