package app.introspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

import app.typing.TypeDescriptor;

/**
 * Base class for elements that carry annotations.
 */
public abstract class AnnotatedMember {

	public abstract AnnotatedElement getAnnotated();

	/**
	 * Method for finding specific annotation that given annotated
	 * entity has, if any.
	 */
	public abstract Annotation getAnnotation(Class<?> acls);

	public abstract String getName();

	/**
	 * Subclasses must define equals and hashCode together, so that equal members hash alike.
	 */
	@Override
	public abstract boolean equals(Object o);

	public abstract Class<?> getRawType();

	public abstract TypeDescriptor getType();

	@Override
	public abstract int hashCode();

	/**
	 * Whether the member matches the given parameter types. AnnotatedClass answers this from its
	 * annotations.
	 */
	public abstract boolean matchesParameters(Class[] paramTypes);

	@Override
	public abstract String toString();
}
