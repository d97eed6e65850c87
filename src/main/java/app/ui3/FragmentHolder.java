/*
 * Bundles a fragment with an int position as one immutable value, exposed through the
 * FragmentRegistration interface.
 */
package app.ui3;

import androidx.fragment.app.Fragment;

import app.messaging.FragmentRegistration;

public final class FragmentHolder implements FragmentRegistration {
    public final Fragment fragment;
    public final int position;

    public FragmentHolder(Fragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }
}
