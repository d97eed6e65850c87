/*
 * Pairs an observer with a q0_2 and tracks whether that pairing is active. setActive keeps q0_2's
 * activeCount in step and calls its first-active and last-inactive hooks when the count crosses
 * zero. Subclasses decide activeness through shouldBeActive, and isAttachedTo returns false unless
 * overridden.
 */
package androidx.lifecycle;

public abstract class p0_2 {
    public final x0_2 observer;

    public int version;

    public final q0_2 liveData;

    public boolean active;

    public p0_2(q0_2 liveData, x0_2 observer) {
        this.liveData = liveData;
        this.version = -1;
        this.observer = observer;
    }

    public void onActive() {
    }

    public boolean isAttachedTo(k0_2 owner) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean newActive) {
        // Repeated calls with the same state return at once, so the count changes only on a real
        // transition.
        if (newActive == this.active) {
            return;
        }

        this.active = newActive;
        int change = this.active ? 1 : -1;
        q0_2 liveData1 = this.liveData;
        int previousCount = liveData1.activeCount;
        liveData1.activeCount = change + previousCount;
        // If dispatching is already set, for example because a hook called setActive, only the
        // count changes here and the outer loop picks it up on its next pass.
        if (!liveData1.dispatching) {
            liveData1.dispatching = true;

            // Re-reads the count so that changes made by the callbacks are handled too
            while (true) {
                try {
                    int currentCount = liveData1.activeCount;
                    if (previousCount != currentCount) {
                        // Example: a change from 0 to 1 calls onFirstActive; if that hook drops
                        // the count back to 0, the next pass calls onLastInactive.
                        int shouldBeInactive = previousCount > 0 && currentCount == 0 ? 1 : 0;
                        int shouldBeActive = previousCount == 0 && currentCount > 0 ? 1 : 0;
                        if (shouldBeActive != 0) {
                            liveData1.onFirstActive();
                        } else if (shouldBeInactive != 0) {
                            liveData1.onLastInactive();
                        }

                        previousCount = currentCount;
                        continue;
                    }
                } catch (Throwable e) {
                    // The flag is cleared before rethrowing so that later calls can dispatch
                    // again.
                    liveData1.dispatching = false;
                    throw e;
                }

                liveData1.dispatching = false;
                break;
            }
        }

        if (this.active) {
            liveData1.considerNotify(this);
        }
    }
}
