/*
 * Keeps a static map from registration key to NsdManager registration listener. Unregistering by
 * key asks the system's network service discovery manager to unregister that listener and then
 * drops the map entry.
 */
package app.jobdetails.nsd;

import android.net.nsd.NsdManager;

import app.sdk.SdkInitializer;

import com.facebook.m_2;

import java.util.HashMap;
import java.util.HashSet;

public abstract class NsdRegistry {

    public static final HashMap listeners = new HashMap<>();

    public static void unregister(String registrationKey) {
        HashMap listenerMap = listeners;
        NsdManager.RegistrationListener registrationListener =
            (NsdManager.RegistrationListener) listenerMap.get(registrationKey);
        // An unknown key does nothing.
        if (registrationListener != null) {
            HashSet refs = m_2.a;
            SdkInitializer.ensureInitialized();

            NsdManager nsdManager = (NsdManager) m_2.h.getSystemService("servicediscovery");
            try {
                // An IllegalArgumentException from unregisterService is caught, so the map entry
                // is still removed.
                nsdManager.unregisterService(registrationListener);
            } catch (IllegalArgumentException e) {
                HashSet refs1 = m_2.a;
            }

            listenerMap.remove(registrationKey);
        }
    }
}
