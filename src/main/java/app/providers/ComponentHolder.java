package app.providers;

import companions.CompanionFactory;

/**
 * Holds the shared SDK component.
 */
public abstract class ComponentHolder {
  public static final SdkComponent component;

  static {
    // Runs once, when the class is first initialized, so every reader sees the same component.
    component = CompanionFactory.createComponent();
  }
}
