/*
 * Builds one shared settings object at class load by handing a fresh builder to the feature module
 * before publishing it as config.
 */
package app.config;

import app.core.ModuleLambda;

import app.options.SettingsBuilder;

public abstract class AppConfigHolder {

    public static final SettingsBuilder config;

    static {
        ModuleLambda moduleLambda = ModuleLambda.featureModule;
        SettingsBuilder generator = new SettingsBuilder(false);
        moduleLambda.invoke(generator);
        config = generator;
    }
}
