/*
 * A UiState carrying one progress flag; two LoadingState objects are equal exactly when their
 * flags match, and hashCode maps true to 1 and false to 0.
 */
package app.auth.result;

/** uiState indicating progress */
public final class LoadingState extends UiState {
  public final boolean progress;

  public LoadingState(boolean progress) {
    this.progress=progress;
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof LoadingState)) return false;
    LoadingState that=(LoadingState)other;
    if (!(this.progress==that.progress)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return progress?1:0;
  }

  @Override
  public String toString() {
    return "Loading(progress="+progress+')';
  }
}
