package app.core;

/** Marks the value classes that serve as keys (filters and composite keys with value equality). */
public interface Key {
}
