package com.evdenor.manager;

import java.util.Map;

/**
 * Registration context for values of the server-side app configuration; the app keeps none, so it adds nothing to the payload.
 */
enum PIOAppConfigManager implements PIOContextProviderListener {

    INSTANCE;

    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {
        return null;
    }
}
