/*
 * Binder client proxy for the cancel token interface, passing its binder, descriptor and 2 to
 * BaseProxy.
 */
package app.common;

import android.os.IBinder;

import app.binder.BaseProxy;

public final class CancelTokenProxy extends BaseProxy implements CancelToken {
    public CancelTokenProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
    }
}
