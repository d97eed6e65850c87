/*
 * Three annotation stages that drive toolbar layout and undo availability.
 */
package annotation;

public enum AnnotationState {
    NOTHING,
    DONE,
    DONE_AND_UNDO,
}
