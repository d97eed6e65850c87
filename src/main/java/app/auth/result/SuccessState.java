package app.auth.result;

import kotlin.jvm.internal.Intrinsics;

/** uiState representing a successful result */
public final class SuccessState extends UiState {
  /**
   * Any object may be the result; equals compares it with Intrinsics.areEqual.
   */
  public final Object data;

  public SuccessState(Object data) {
    this.data=data;
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof SuccessState)) return false;
    SuccessState that=(SuccessState)other;
    if (!Intrinsics.areEqual(this.data,that.data)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Null data hashes to 0, so hashing never dereferences null.
    return data==null?0:data.hashCode();
  }

  @Override
  public String toString() {
    return "Success(data="+data+')';
  }
}
