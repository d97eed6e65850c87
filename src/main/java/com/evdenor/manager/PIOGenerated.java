package com.evdenor.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks generated code; retained at runtime.
 */
@PIOAnnotation.CopyAnnotations
@PIOAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface PIOGenerated { }
