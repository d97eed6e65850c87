/*
 * Binder client proxy for the account accessor interface; it passes its binder, a descriptor and 2
 * to BaseProxy.
 */
package app.common;

import android.os.IBinder;

import app.binder.BaseProxy;

public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
    }
}
