/*
 * Produces an untyped object from the MessagingApi passed to each call.
 */
package app.text;

import messaging.MessagingApi;

public interface Loader {
	Object load(MessagingApi api);
}
