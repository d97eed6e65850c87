package com.evdenor.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for the SDK's own annotations; CopyAnnotations marks one whose uses are carried over.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PIOAnnotation {

    @Retention(RetentionPolicy.RUNTIME)
    @interface CopyAnnotations { }
}
