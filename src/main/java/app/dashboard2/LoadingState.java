/*
 * A UI state for loading whose only field is the fixed message "LOADING". Every instance therefore
 * equals every other and all share one hash code, and toString prints that message.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends UiState {

  public final String message = "LOADING";

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadingState)) {
      return false;
    }
    LoadingState loadingState = (LoadingState) obj;
    if (!Intrinsics.areEqual(this.message, loadingState.message)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return this.message.hashCode();
  }

  public final String toString() {
    return "Loading(message=" + this.message + ")";
  }
}
