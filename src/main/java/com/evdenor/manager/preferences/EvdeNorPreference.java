package com.evdenor.manager.preferences;

/**
 * Plain data holder; every field is null until set, and nothing checks that the Object value
 * matches the declared Type.
 */
public class EvdeNorPreference {
    private String mKey;
    private String mLabel;
    private Object mValue;
    private Type mType;

    /**
     * Returns the key of the Preference
     *
     * @return String Key
     */
    public String getKey() {
        return mKey;
    }

    /**
     * Sets the key for the Preference
     *
     * @param key key for the Preference
     */
    public void setKey(String key) {
        this.mKey = key;
    }

    /**
     * Returns the label of the Preference
     *
     * @return String Label
     */
    public String getLabel() {
        return mLabel;
    }

    /**
     * Sets the label for the Preference
     *
     * @param label label for the Preference
     */
    public void setLabel(String label) {
        this.mLabel = label;
    }

    /**
     * Returns the value of the Preference
     *
     * @return Object Value
     */
    public Object getValue() {
        return mValue;
    }

    /**
     * Sets the value for the Preference
     *
     * @param value value for the Preference
     */
    public void setValue(Object value) {
        // Stored as given, so a NUMBER preference can still hold a String; readers must check the
        // type themselves.
        this.mValue = value;
    }

    /**
     * Returns the type of the Preference
     *
     * @return Type
     */
    public Type getType() {
        return mType;
    }

    /**
     * Sets the type for the Preference
     *
     * @param type type for the Preference
     */
    public void setType(Type type) {
        this.mType = type;
    }

    /**
     * Enum declared for the Type of the EvdeNorPreference
     */
    public enum Type {
        NUMBER,
        STRING,
        BOOLEAN
    }
}
