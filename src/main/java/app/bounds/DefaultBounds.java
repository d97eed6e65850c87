/*
 * A DialogBase whose only setup is passing 25 to the parent constructor.
 */
package app.bounds;

import app.dialog.DialogBase;

public final class DefaultBounds extends DialogBase {

    public DefaultBounds() {
        super(25);
    }
}
