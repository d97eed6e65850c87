/*
 * Shared executors: DIRECT is a VariantExecutor built with 2, and SERIAL a QueueExecutor built
 * with 5.
 */
package app.tasks;

import app.concurrent.VariantExecutor;
import app.dialog.QueueExecutor;

public abstract class TaskExecutors {
    public static final VariantExecutor DIRECT = new VariantExecutor(2);
    public static final QueueExecutor SERIAL = new QueueExecutor(5);
}
