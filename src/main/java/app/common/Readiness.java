/*
 * Single-method check reporting whether the implementer is ready.
 */
package app.common;

public interface Readiness {
    boolean isReady();
}
