/*
 * Builds one shared SettingsBuilder, created with false, when the class loads, by passing it
 * through ModuleLambda.repositoryModule.
 */
package app.barcode;

import app.core.ModuleLambda;

import settings.SettingsBuilder;

public abstract class DefaultConfigHolder {

    public static final SettingsBuilder config;

    static {
        ModuleLambda module = ModuleLambda.repositoryModule;
        SettingsBuilder cfg = new SettingsBuilder(false);
        module.invoke(cfg);
        config = cfg;
    }
}
