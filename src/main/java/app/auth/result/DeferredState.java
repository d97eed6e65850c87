/*
 * A UiState with no fields whose equals treats every DeferredState as equal, so hashCode returns a
 * constant 0 to stay consistent with it.
 */
package app.auth.result;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredState extends UiState {
  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof DeferredState)) return false;
    if (!Intrinsics.areEqual("","")) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "Deferred(message=)";
  }
}
