package app.text;

import app.core.ActionTarget;

/**
 * Produces a result from an input, given the target it applies to.
 */
public interface ResultMapper {
	Object transform(ActionTarget target, Object input);
}
