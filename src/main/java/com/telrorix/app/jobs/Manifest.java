/*
 * Holds the app's custom permission name strings as constants under a nested permission class.
 */
package com.telrorix.app.jobs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telrorix.app.jobs.permission.C2D_MESSAGE";
        public static final String EVDENOR_MESSAGE = "com.telrorix.app.jobs.permission.EVDENOR_MESSAGE";
    }
}
