package com.evdenor.manager;

import java.util.Map;

/**
 * Supplies the key/value pairs a request of the given type carries; null when it has none.
 */
interface PIOContextProviderListener {

    Map<String, String> provideContext(PIOContextType contextType);
}
