/*
 * Two app event kinds: install events and custom events.
 */
package app.events;

public enum AppEventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS;

    private AppEventType() {
    }
}
