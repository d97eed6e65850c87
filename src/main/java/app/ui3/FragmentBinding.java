/*
 * Holds a fragment and two integers, argument and tag, all fixed at construction and exposed as a
 * FragmentTarget.
 */
package app.ui3;

import androidx.fragment.app.Fragment;

public final class FragmentBinding implements FragmentTarget {
    public final int tag;
    public final Fragment fragment;
    public final int argument;

    public FragmentBinding(Fragment fragment, int argument, int tag) {
        this.tag = tag;
        this.fragment = fragment;
        this.argument = argument;
    }
}
