/*
 * Holds one string in an immutable, serializable wrapper.
 */
package app.jobs.colors;

import java.io.Serializable;

public final class StringHolder implements Serializable {

    public final String value;

    public StringHolder(String s) {
        this.value = s;
    }


}
