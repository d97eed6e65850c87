/*
 * A UI state carrying an arbitrary error object, with value equality. Two instances are equal when
 * Intrinsics.areEqual finds their errors equal, so two null errors also match, and a null error
 * hashes to 0.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiState {

  public final Object error;

  public ErrorState(Object obj) {
    this.error = obj;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorState)) {
      return false;
    }
    ErrorState errorState = (ErrorState) obj;
    if (!Intrinsics.areEqual(this.error, errorState.error)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    Object obj = this.error;
    if (obj == null) {
      return 0;
    }
    return obj.hashCode();
  }

  public final String toString() {
    return "Error(error=" + this.error + ")";
  }
}
