package com.evdenor.manager;

public enum PIOConfigurationFailureReason {
    /**
     * Attempted configuration with null Context
     */
    CONTEXT_NULL("Context is null"),

    /**
     * Attempted configuration with null Config file name
     */
    MISSING_CONFIG_FILENAME("configFileName is required"),

    /**
     * Configuration file is unreadable
     */
    FILE_UNREADABLE("unable to read config file"),

    /**
     * Configuration failed with Invalid API Key
     */
    INVALID_APIKEY("Unable to configure the SDK, kindly provide the correct API Key value"),

    /**
     * Configuration failed with Invalid Account Token
     */
    INVALID_ACCOUNT_TOKEN("Unable to configure the SDK, kindly provide the correct Account Token value");

    /**
     * Fixed text for each constant, returned by getDescription as the failure message.
     */
    private String description;

    PIOConfigurationFailureReason(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
