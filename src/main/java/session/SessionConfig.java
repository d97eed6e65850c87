/*
 * At class load, a fresh a_2(false) is filled by the auth module declaration and only then
 * published as defaultConfig.
 */
package session;

import app.core.ModuleLambda;

import fl.a_2;

public abstract class SessionConfig {
    public static final a_2 defaultConfig;

    static {
        ModuleLambda moduleDeclaration = ModuleLambda.authModule;
        a_2 config = new a_2(false);
        moduleDeclaration.invoke(config);
        defaultConfig = config;
    }
}
