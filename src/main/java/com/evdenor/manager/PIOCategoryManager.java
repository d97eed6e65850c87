package com.evdenor.manager;

import java.util.Map;

/**
 * Registration context for the interest categories the app subscribed the device to; the app subscribes to none, so it adds nothing to the payload.
 */
enum PIOCategoryManager implements PIOContextProviderListener {

    INSTANCE;

    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {
        return null;
    }
}
