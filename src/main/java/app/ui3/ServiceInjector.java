package app.ui3;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import com.telrorix.app.callbacks.RetryAction;
import app.messaging.UnreadTracker;
import app.theme.JsonSerializers;

/**
 * Resolves one dependency per call through the scope obtained from the stored callbacks, using the
 * stored qualifier. The index is fixed at construction and picks the requested type.
 */
public final class ServiceInjector extends hj.h_2 implements RetryAction {
    public final int index;
    public final ComponentCallbacks callbacks;
    public final hl.a_2 qualifier;

    /**
     * Callbacks and qualifier are final, so every lookup made by one instance uses the same scope
     * source and qualifier.
     */
    public ServiceInjector(ComponentCallbacks componentCallbacks, hl.a_2 qualifier, int i) {
        super(0);
        this.index = i;
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
    }

    /**
     * Nothing is cached here, so every invoke repeats the lookup. Whether the same instance comes
     * back is decided by the scope, not by this class. The result is typed Object, so callers cast
     * it to what their index selects: SharedPreferences for 13 and 18, UnreadTracker for any other
     * index. A mismatched cast fails at the caller with ClassCastException.
     */
    @Override
    public final Object invoke() {
        hl.a_2 qualifier;
        ComponentCallbacks componentCallbacks;
        switch (this.index) {
            case 0:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 1:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 2:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 3:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 4:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 5:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 6:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 7:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 8:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 9:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 10:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 11:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 12:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 13:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // This is one of only two indexes that request SharedPreferences. Renumbering the
                // cases would hand callers the wrong type.
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(SharedPreferences.class), qualifier);
            case 14:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 15:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 16:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 17:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            case 18:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                // This is the second SharedPreferences index, matching 13.
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(SharedPreferences.class), qualifier);
            case 19:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
            // Covers 20 and above and negative indexes. All of them resolve UnreadTracker rather
            // than failing.
            default:
                componentCallbacks = this.callbacks;
                qualifier = this.qualifier;
                return JsonSerializers.getKoinScope(componentCallbacks).get(null, hj.s_2.a(UnreadTracker.class), qualifier);
        }
    }
}
