/*
 * Remote interface that exposes a certificate as a RemoteObject and an integer version; either
 * call may throw RemoteException.
 */
package app.common;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote.RemoteObject;

public abstract interface CertData extends IInterface {
    public abstract RemoteObject getCertificate() throws RemoteException;

    public abstract int getVersion() throws RemoteException;
}
