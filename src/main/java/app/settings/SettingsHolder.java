/*
 * Builds one shared settings object when the class loads, by handing a fresh builder to the cache
 * module lambda to fill in.
 */
package app.settings;

import app.config.SettingsBuilder;
import app.core.ModuleLambda;

public abstract class SettingsHolder {

    public static final SettingsBuilder settings;

    static {
        ModuleLambda configure = ModuleLambda.cacheModule;
        SettingsBuilder builder = new SettingsBuilder(false);
        configure.invoke(builder);
        settings = builder;
    }

}
