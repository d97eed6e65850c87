/*
 * Builds the shared settings once at class load, running the yourJobsModule lambda against a new
 * SettingsBuilder.
 */
package app.di2;

import app.core.ModuleLambda;

import settings.SettingsBuilder;

public abstract class DefaultConfig {
    public static final SettingsBuilder config;

    static {
        ModuleLambda definitions = ModuleLambda.yourJobsModule;
        SettingsBuilder it = new SettingsBuilder(false);
        definitions.invoke(it);
        config = it;
    }
}
