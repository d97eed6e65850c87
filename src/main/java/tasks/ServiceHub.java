package tasks;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's background sends one at a time, lowest priority number first (tasks of equal
 * priority in the order given).
 */
public final class ServiceHub {

    /** Runs tasks off the main thread. */
    public interface Dispatcher {
        void dispatch(EventSendTask task);
    }

    private static Dispatcher dispatcher = new Dispatcher() {
        private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());

        {
            executor.allowCoreThreadTimeOut(true);
        }

        @Override
        public void dispatch(EventSendTask task) {
            executor.execute(task);
        }
    };

    private ServiceHub() {
    }

    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    public static void setDispatcher(Dispatcher dispatcher) {
        ServiceHub.dispatcher = dispatcher;
    }
}
