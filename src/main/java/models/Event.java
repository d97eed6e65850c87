/*
 * Serializable named event that is compared and hashed by its name alone.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


public final class Event implements Serializable {
    private static final long serialVersionUID = 1;
    public final String name;

    public Event(String name) {
        this.name = name;
    }


    @Override
    public final boolean equals(Object other) {
        if (other instanceof Event) {
            return Intrinsics.areEqual(((Event) other).name, this.name);
        }
        return false;
    }


    /**
     * equals tolerates null names, but this line dereferences name, so it needs a non-null name.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }


    @Override
    public final String toString() {
        return "Event(name=" + this.name + ")";
    }
}
