/*
 * Runs a remote configuration check once per process and, from its answer, shows one of three
 * upgrade dialogs over the given activity. showDialogIfNeeded starts the fetch, and its callback
 * picks the dialog. Dialog buttons open either the store page or the system update settings. The
 * two required dialogs finish the activity when cancelled.
 */
package com.telrorix.app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.telrorix.app.jobs.R

object UpgradeDialog {
    // The remote check runs only once per process.
    private var _firstRun = true

    @JvmStatic
    fun showDialogIfNeeded(activity: Activity) {
        if (!_firstRun) {
            return
        }
        // The flag is cleared before the fetch starts, so every later call returns at once, even
        // if the callback never runs.
        _firstRun = false
        val remoteConfig = RemoteConfig()
        remoteConfig.fetchRemoteConfig {
            // Upgrade checks run only when both the outage and the maintenance checks return
            // false.
            if (!remoteConfig.appOutageMessage(activity) && !remoteConfig.appMaintenanceMessage(activity)) {
                if (remoteConfig.appUpgradeRequired(268550)) {
                    // For a required app upgrade, the OS check picks between the system update
                    // dialog and the store dialog.
                    if (remoteConfig.osUpgradeRequired(Build.VERSION.SDK_INT)) {
                        showOSUpgradeRequiredDialog(activity)
                    } else {
                        showAppUpgradeRequiredDialog(activity)
                    }
                } else if (remoteConfig.appUpgradeRecommended(268550)) {
                    // A recommended app upgrade shows nothing when an OS upgrade is also
                    // recommended.
                    if (!remoteConfig.osUpgradeRecommended(Build.VERSION.SDK_INT)) {
                        showAppUpgradeRecommendedDialog(activity)
                    }
                }
            }
        }
    }

    private fun showAppUpgradeRecommendedDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_upgrade_recommended_dialog_title)
            .setMessage(R.string.app_upgrade_recommended_dialog_message)
            .setPositiveButton(R.string.app_upgrade_recommended_dialog_ok_button_text) { _, _ -> launchAppUpgradeIntent(activity) }
            .setNegativeButton(R.string.app_upgrade_recommended_dialog_cancel_button_text, null)
            .show()
    }

    private fun showAppUpgradeRequiredDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_upgrade_required_dialog_title)
            .setMessage(R.string.app_upgrade_required_dialog_message)
            .setPositiveButton(R.string.app_upgrade_required_dialog_button_text) { _, _ -> launchAppUpgradeIntent(activity) }
            .setOnCancelListener { activity.finish() }
            .show()
    }

    private fun showOSUpgradeRequiredDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.os_upgrade_required_dialog_title)
            .setMessage(R.string.os_upgrade_required_dialog_message)
            .setPositiveButton(R.string.os_upgrade_required_dialog_button_text) { _, _ -> launchOSUpgradeIntent(activity) }
            .setOnCancelListener { activity.finish() }
            .show()
    }

    private fun launchAppUpgradeIntent(context: Context) {
        val url = context.getString(R.string.play_store_url)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun launchOSUpgradeIntent(context: Context) {
        context.startActivity(Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS))
    }
}
