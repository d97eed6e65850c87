package com.evdenor.manager;

/**
 * Constants shared by the SDK classes.
 */
final class EvdeNorConstants {

    /**
     * The configuration file read from the app's assets (an account name, when set, is put in
     * front of it with "_").
     */
    static final String DEFAULT_CONFIG_FILE_NAME = "evdenor_config.json";

    static final String UNREGISTER_REASON = "ur";

    static final String UNREGISTER_REASON_SWITCH = "switch";

    private EvdeNorConstants() {
    }
}
