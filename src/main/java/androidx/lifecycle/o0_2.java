/*
 * Observer wrapper whose shouldBeActive always returns true, whatever the owner's state.
 */
package androidx.lifecycle;

public final class o0_2 extends p0_2 {

    public o0_2(q0_2 liveData, x0_2 observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean shouldBeActive() {
        return true;
    }
}
