/*
 * Supplies a Bundle for saved state in one of two roles chosen by Rotations. Role 0 wraps an a_2
 * object and saves an empty bundle. Role 1 keeps an insertion-ordered set of names and registers
 * itself with a StateRegistry under "androidx.savedstate.Restarter".
 */
package app.dialog;

import android.os.Bundle;

import app.savedstate.StateProvider;
import app.savedstate.StateRegistry;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StateSaver implements StateProvider {
  public final int Rotations;
  public final Object value;

  public StateSaver(androidx.appcompat.app.a_2 get) {
    this.Rotations = 0;
    this.value = get;
  }

  public StateSaver(StateRegistry get) {
    this.Rotations = 1;
    Intrinsics.checkNotNullParameter(get, "registry");
    this.value = new LinkedHashSet<String>();
    // Registration happens inside the constructor, so the registry knows this provider from
    // creation on.
    get.register("androidx.savedstate.Restarter", this);
  }

  @Override
  public final Bundle saveState() {
    switch (this.Rotations) {
      case 0: {
        final Bundle bundle3 = new Bundle();
        ((androidx.appcompat.app.a_2) this.value).getDelegate().getClass();
        return bundle3;
      }
      default: {
        final Bundle bundle = new Bundle();
        final Set<String> classesToRestore2 = (Set<String>) this.value;
        // The set is copied in insertion order into an ArrayList stored under
        // "classes_to_restore".
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(classesToRestore2));
        return bundle;
      }
    }
  }

}
