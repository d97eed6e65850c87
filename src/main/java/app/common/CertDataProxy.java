/*
 * Client side of the certificate-data binder interface. Each method sends an empty request under
 * code 1 or 2, the same codes CertDataStub answers, and reads one value from the reply.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.remote.RemoteObject;
import app.remote.RemoteObjectStub;

public final class CertDataProxy extends BaseProxy implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData", 2);
    }

    @Override
    public final RemoteObject getCertificate() throws RemoteException {
        Parcel reply = transactCall(newRequest(), 1);
        RemoteObject certificate = RemoteObjectStub.fromBinder(reply.readStrongBinder());
        // The reply Parcel is recycled once its binder has been read and converted, so it must not
        // be read again afterwards.
        reply.recycle();
        return certificate;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = transactCall(newRequest(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
