/*
 * Builds one SettingsBuilder at class load, lets ModuleLambda.jobApplyModule configure it, and
 * publishes the result as the static settings field.
 */
package app.config2;

import app.core.ModuleLambda;
import settings.SettingsBuilder;

abstract public class AppConfig {

    public static final SettingsBuilder settings;

    static {
        ModuleLambda configure = ModuleLambda.jobApplyModule;
        SettingsBuilder builder = new SettingsBuilder(false);
        configure.invoke(builder);
        settings = builder;
    }
}
