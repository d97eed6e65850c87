/*
 * ViewModel that keeps one ViewModelStore per string key. When the ViewModel is cleared, it clears
 * every store and then empties the map. toString lists the keys in insertion order.
 */
package app.form.sync;

import androidx.fragment.app.d1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel implements StoreProvider {
    public static final d1_2 FACTORY = new d1_2(2);

    /**
     * Maps each key string to its ViewModelStore; the insertion order is the order toString
     * prints.
     */
    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    @Override
    public final void onCleared() {
        LinkedHashMap linkedHashMap = this.viewModelStores;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        // Emptying the map after clearing the stores drops the references to the cleared stores.
        linkedHashMap.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NavControllerViewModel{");
        // The identity hash in hex tells instances apart. Example output:
        // NavControllerViewModel{1f3a} ViewModelStores (a, b).
        sb2.append(Integer.toHexString(System.identityHashCode(this)));
        sb2.append("} ViewModelStores (");
        Iterator it = this.viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            sb2.append((String) it.next());
            if (it.hasNext()) {
                sb2.append(", ");
            }
        }
        sb2.append(')');
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "sb.toString()");
        return sb3;
    }
}
