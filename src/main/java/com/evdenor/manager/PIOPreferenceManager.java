package com.evdenor.manager;

import java.util.Map;

/**
 * Registration context for the user preferences the app declared; the app declares none, so it adds nothing to the payload.
 */
enum PIOPreferenceManager implements PIOContextProviderListener {

    INSTANCE;

    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {
        return null;
    }
}
