/*
 * The common view of a reply: status may be null, message is set only on errors, body only on
 * success.
 */
package app.network2;

public interface Response {
    Integer getStatusCode();

    String getMessage();

    String getBody();
}
