/*
 * Acts as a zero-argument Kotlin function that resolves a dependency from the Koin scope of an
 * Android component each time it is invoked. Every call looks the instance up again through
 * getKoinScope(callbacks), with the stored qualifier and no parameters. Whether the same object
 * comes back therefore depends on how the Koin definition is declared. Indices 13 and 18 resolve
 * SharedPreferences, and every other index, including any outside 0 to 19, resolves UnreadTracker.
 * The result is typed Object, so callers cast it to the type that their index implies.
 */
package app.ui3;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import app.messaging.UnreadTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * super(0) declares an arity of zero, which matches Function0.
 */
public final class ServiceInjector extends Lambda implements Function0 {
    /**
     * Only indices 13 and 18 change the resolved type, and every other value behaves the same way.
     */
    public final int index;
    public final ComponentCallbacks callbacks;
    /**
     * A null qualifier asks Koin for the default, unnamed definition of the type.
     */
    public final Qualifier qualifier;

    /**
     * Construction does no lookup; Koin is consulted only when invoke runs.
     */
    public ServiceInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, int i) {
        super(0);
        this.index = i;
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        Qualifier qualifier;
        ComponentCallbacks componentCallbacks;
        switch (this.index) {
            case 0:
                // Both fields are final, so every invocation of one instance asks for the same
                // type and qualifier.
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // The null third argument passes no parameters to the definition. When Koin has no
                // definition matching the type and qualifier, get throws instead of returning
                // null.
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 1:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // Index 1 resolves exactly what index 0 does. Indices 0 to 12, 14 to 17 and 19
                // differ only in number.
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 2:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 3:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 4:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 5:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 6:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 7:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 8:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 9:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 10:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 11:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 12:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 13:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // Index 13 is one of the two indices, with 18, that return SharedPreferences. A
                // caller expecting UnreadTracker at this index would fail on its cast.
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
            case 14:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 15:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 16:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 17:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            case 18:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // Index 18 is the second SharedPreferences lookup, with the same type, qualifier
                // and empty parameters as index 13.
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, null);
            case 19:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
            // The default covers 20 and any value outside 0 to 19, and it returns UnreadTracker.
            default:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UnreadTracker.class), qualifier, null);
        }
    }
}
