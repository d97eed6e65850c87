/*
 * Common type of every union member that VisibilityResultMapper returns, each exposing its type
 * name and a marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

public interface VisibilityUpdateResult {
	String typename();

	ResponseFieldMarshaller marshaller();
}
