/*
 * Listener that turns success, failure and cancel callbacks into one countdown on a single-count
 * latch, so a thread waiting on latch wakes at the first outcome of any kind. mode is 1 from the
 * no-argument and Object constructors and 0 from the int constructor.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingListener implements SuccessListener, FailureListener, CancelListener {
    public int mode;
    public final CountDownLatch latch;

    public BlockingListener() {
        this.mode = 1;
        this.latch = new CountDownLatch(1);
    }

    /**
     * The variant argument is ignored; this constructor differs only by setting mode 0.
     */
    public BlockingListener(int variant) {
        this.mode = 0;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        CountDownLatch countDownLatch = this.latch;
        // Both mode branches count the latch down. Calls after the first leave the count at zero,
        // so later callbacks change nothing.
        switch (this.mode) {
            case 0: {
                countDownLatch.countDown();
                return;
            }
            default: {
                countDownLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        CountDownLatch countDownLatch = this.latch;
        switch (this.mode) {
            case 0: {
                countDownLatch.countDown();
                return;
            }
            default: {
                countDownLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CountDownLatch countDownLatch = this.latch;
        switch (this.mode) {
            case 0: {
                countDownLatch.countDown();
                return;
            }
            default: {
                countDownLatch.countDown();
                return;
            }
        }
    }

    /**
     * The argument is ignored; this behaves like the no-argument constructor, with mode 1.
     */
    public BlockingListener(Object obj) {
        this();
    }
}
