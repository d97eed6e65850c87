package app.identity;

import app.core.ModuleLambda;
import fl.SettingsBuilder;

/**
 * Built once when the class is first initialised. Every reader shares the same configured builder.
 */
public abstract class ConfigHolder {
    public static final SettingsBuilder config;

    static {
        ModuleLambda lambda = ModuleLambda.settingsModule;
        SettingsBuilder builder = new SettingsBuilder(false);
        // The lambda configures the builder in place; its return value is not used.
        lambda.invoke(builder);
        config = builder;
    }
}
