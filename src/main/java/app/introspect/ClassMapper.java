package app.introspect;

/** Interface used to support mapping of one type to another.
 */
public interface ClassMapper {
	/**
	 * Callers treat a null result as no mapped class for main.
	 */
	Class<?> map(Class<?> main);
}
