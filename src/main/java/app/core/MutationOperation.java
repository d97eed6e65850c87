/*
 * Subtype of Operation that adds no members of its own.
 */
package app.core;

public interface MutationOperation extends Operation {
}
