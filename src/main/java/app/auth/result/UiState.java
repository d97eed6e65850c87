package app.auth.result;

/** base type for different ui states */
public abstract class UiState {
  /**
   * Redeclared abstract, so every state must supply its own toString.
   */
  @Override
  public abstract String toString();
}
