/*
 * Holds one shared SettingsBuilder, created with false and configured by the network module once,
 * when the class is first initialized.
 */
package app.coroutine;

import app.core.ModuleLambda;

import fl.SettingsBuilder;

public abstract class Defaults {

    public static final SettingsBuilder settings;

    static {

        final ModuleLambda module = ModuleLambda.networkModule;
        final SettingsBuilder SettingsBuilder = new SettingsBuilder(false);
        module.invoke(SettingsBuilder);
        settings = SettingsBuilder;
    }
}
