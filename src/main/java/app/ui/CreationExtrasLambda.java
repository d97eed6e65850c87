/*
 * Supplies an activity's default ViewModel creation extras on demand, as a no-argument Kotlin
 * function; both kinds return the same value, so the kind does not change the result.
 */
package app.ui;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CreationExtrasLambda extends Lambda implements Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public CreationExtrasLambda(androidx.activity.ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reads the extras on every call rather than caching them; a null from the activity fails the
     * Kotlin null check with an exception instead of being returned.
     */
    public final CreationExtras creationExtras() {
        androidx.activity.ComponentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                CreationExtras defaultViewModelCreationExtras2 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras2;
        }
    }

    /**
     * Both branches delegate to creationExtras, so any kind, for example 0 or 5, behaves alike.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
