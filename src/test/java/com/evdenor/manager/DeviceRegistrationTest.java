package com.evdenor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandInServer;

/**
 * The app's start registers the device for push at the push server (the local stand-in): the SDK
 * finds Play services, gets the device token from the instance id service and sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    @Test
    public void theStartRegistersTheDeviceWithItsToken() throws Exception {
        PIODeviceProfiler.INSTANCE.init(ApplicationProvider.getApplicationContext());
        String deviceId = PIODeviceProfiler.INSTANCE.getUUID();

        JSONObject device = StandInServer.await("https://api.evdenor.com/v2/local/devices/jobs_android", "devices",
                d -> deviceId.equals(d.optString("di")) && !d.optString("dt").isEmpty());
        assertNotNull(device);
        assertEquals("GCM", PIOConfigurationManager.INSTANCE.getNotificationService());
    }
}
