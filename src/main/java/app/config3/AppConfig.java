/*
 * Runs ModuleLambda.preferencesModule once, at class load, on a new SettingsBuilder(false) and
 * publishes that builder as the shared settings.
 */
package app.config3;

import app.core.ModuleLambda;

import app.settings.SettingsBuilder;

public abstract class AppConfig {
    public static final SettingsBuilder settings;

    static {
        ModuleLambda initializer = ModuleLambda.preferencesModule;
        SettingsBuilder builder = new SettingsBuilder(false);
        initializer.invoke(builder);
        settings = builder;
    }
}
