/*
 * Builds one shared serialization settings object at class load, applying the job search module
 * configuration to a fresh SettingsBuilder.
 */
package app.jobsearch.cleanup;

import app.core.ModuleLambda;

import app.serialization.SettingsBuilder;

public abstract class SerializationConfig {
    public static final SettingsBuilder json;

    static {
        ModuleLambda configure = ModuleLambda.jobSearchModule;
        SettingsBuilder builder = new SettingsBuilder(false);
        configure.invoke(builder);
        json = builder;
    }
}
