/*
 * Turns a messaging Query into an untyped result object.
 */
package app.text;

import messaging.Query;

public interface Resolver {
	Object resolve(Query query);
}
