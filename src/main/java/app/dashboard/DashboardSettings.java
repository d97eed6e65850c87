/*
 * At class load, builds one shared a_2 constructed with false and passes it once to
 * ModuleLambda.searchModule.
 */
package app.dashboard;

import app.core.ModuleLambda;

import fl.a_2;

public abstract class DashboardSettings {
    public static final a_2 settings;

    static {
        ModuleLambda moduleLambda = ModuleLambda.searchModule;
        a_2 module = new a_2(false);
        moduleLambda.invoke(module);
        settings = module;
    }
}
