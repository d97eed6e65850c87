/*
 * Registration listener that removes its registrationKey through NsdRegistry, which also
 * unregisters it. This happens when registration fails or when the registered name differs from
 * the requested serviceName. The unregistration callbacks do nothing.
 */
package app.jobdetails.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class ServiceRegistrationListener
    implements NsdManager.RegistrationListener {

    public final String serviceName;

    public final String registrationKey;

    public ServiceRegistrationListener(
        String serviceName,
        String registrationKey
    ) {
        super();
        this.serviceName = serviceName;
        this.registrationKey = registrationKey;
    }

    @Override
    public final void onRegistrationFailed(final NsdServiceInfo nsdServiceInfo, final int errorCode) {
        // Every failure, whatever the error code, drops the registry entry for this key.
        NsdRegistry.unregister(this.registrationKey);
    }

    @Override
    public final void onServiceRegistered(final NsdServiceInfo nsdServiceInfo) {
        // the system renamed the service, so this registration is not the one that was asked for
        if (!this.serviceName.equals(nsdServiceInfo.getServiceName())) {
            NsdRegistry.unregister(this.registrationKey);
        }
    }

    @Override
    public final void onServiceUnregistered(final NsdServiceInfo nsdServiceInfo) {
    }

    @Override
    public final void onUnregistrationFailed(final NsdServiceInfo nsdServiceInfo, final int errorCode) {
    }
}
