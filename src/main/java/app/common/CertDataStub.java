/*
 * Server side of the certificate-data binder interface, which answers incoming transactions from
 * the current object.
 */
package app.common;

import android.os.Parcel;

import app.binder.BaseStub;
import app.certificate.SignedCert;
import app.remote.RemoteObject;
import app.transport.ParcelUtils;

public abstract class CertDataStub extends BaseStub implements CertData {
    public static final int DEFAULT_VALUE = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData", 2);
    }

    // Transaction 1 answers with the certificate, transaction 2 with the version
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // Casting this to SignedCert means only SignedCert subclasses can serve these calls;
            // any other subclass throws ClassCastException here.
            RemoteObject certificate = ((SignedCert) this).getCertificate();
            // The no-exception marker is written before the payload, matching the order in which a
            // binder reply is read back.
            reply.writeNoException();
            ParcelUtils.writeStrongInterface(reply, certificate);
        } else if (code == 2) {
            SignedCert signedCert = (SignedCert) this;
            reply.writeNoException();
            reply.writeInt(signedCert.version);
        } else {
            // Unknown codes return false, reporting the transaction as unhandled.
            return false;
        }
        return true;
    }
}
