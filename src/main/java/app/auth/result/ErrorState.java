package app.auth.result;

import kotlin.jvm.internal.Intrinsics;

/** uiState describing a failure */
public final class ErrorState extends UiState {
  /**
   * Any object may describe the failure; equals compares it with Intrinsics.areEqual.
   */
  public final Object error;

  public ErrorState(Object error) {
    this.error=error;
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof ErrorState)) return false;
    ErrorState that=(ErrorState)other;
    if (!Intrinsics.areEqual(this.error,that.error)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null error hashes to 0, so hashing never dereferences null.
    return error==null?0:error.hashCode();
  }

  @Override
  public String toString() {
    return "Error(error="+error+')';
  }
}
