/*
 * Builds a RemoteConfig over a fresh FirebaseRemoteConfig whose defaults are the given map, with
 * nothing fetched, and then checks the version, maintenance and outage rules. Robolectric's record
 * of shown dialogs carries across the configs built within one test.
 */
package com.telrorix.app.helpers

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J5: the upgrade, outage and maintenance rules read from Remote Config values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {

    private fun remoteConfig(values: Map<String, Any>): RemoteConfig {
        // The nanoTime suffix gives each call its own FirebaseApp and instance, so defaults never
        // mix between calls; reusing a name would make initializeApp throw.
        val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(), "remote-config-" + System.nanoTime())
        val instance = FirebaseRemoteConfig.getInstance(app)
        val task = instance.setDefaultsAsync(values)
        // Idles the main looper until the defaults task completes, for at most 200 rounds 10 ms
        // apart. If the task never completes, the config is still returned.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (task.isComplete) break
            Thread.sleep(10)
        }
        return RemoteConfig(instance)
    }

    @Test
    fun versionsBelowTheMinimumNeedAnUpgrade() {
        val config = remoteConfig(mapOf(RemoteConfig.REQUIRED_APP_VERSION_KEY to "268551",
            RemoteConfig.RECOMMENDED_APP_VERSION_KEY to "268550", RemoteConfig.REQUIRED_OS_VERSION_KEY to "1.2"))
        // Worked case: 268550 is below the required 268551, so an upgrade is required, but it
        // equals the recommended 268550, so none is recommended.
        assertTrue(config.appUpgradeRequired(268550))
        assertFalse(config.appUpgradeRecommended(268550))
        assertFalse(config.osUpgradeRequired(24))
        assertFalse(config.osUpgradeRecommended(24))
    }

    @Test
    fun maintenanceNoticeIsShownOnlyWithTitleAndMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        assertFalse(remoteConfig(mapOf(RemoteConfig.APP_MAINTENANCE_TITLE to "Down")).appMaintenanceMessage(activity))
        assertNull(ShadowDialog.getLatestDialog())

        assertTrue(remoteConfig(mapOf(RemoteConfig.APP_MAINTENANCE_TITLE to "Maintenance",
            RemoteConfig.APP_MAINTENANCE_MESSAGE to "Back at 6")).appMaintenanceMessage(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The also block runs after appOutageMessage returns. With no outage values set, the
        // shown-dialog count stays at the single maintenance dialog.
        assertFalse(remoteConfig(emptyMap()).appOutageMessage(activity).also { assertEquals(1, ShadowDialog.getShownDialogs().size) })
    }
}
