package app.candidate;

/**
 * Every result VisibilityResultMapper returns carries the type name, including the fallback.
 */
public interface VisibilityUpdateResult {
	String typename();
}
