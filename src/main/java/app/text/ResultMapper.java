/*
 * Transforms an input object in the context of a ResponseField.
 */
package app.text;

import com.apollographql.apollo.api.ResponseField;

public interface ResultMapper {
	Object transform(ResponseField target, Object input);
}
