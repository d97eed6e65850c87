/*
 * Exposes a static enabled flag, initially true, and a Lazy built by Injector for
 * RemoteConfigLoader, which getLoader unwraps and casts.
 */
package app.auth.result;

import injection.Injector;

import provider.Lazy;

public abstract class RemoteConfigProvider {
  public static boolean enabled=true;

  // Lazy<RemoteConfigLoader>
  public static final Lazy loader=Injector.inject(RemoteConfigLoader.class,null,6);

  public static RemoteConfigLoader getLoader() {
    return (RemoteConfigLoader)loader.getValue();
  }
}
