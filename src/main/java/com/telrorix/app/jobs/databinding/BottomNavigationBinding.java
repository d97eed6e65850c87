/*
 * Wraps the bottom navigation layout, whose root is the navigation view itself. bottomNavigation
 * and getRoot return the same object, so there are no children to look up and no missing-view
 * path.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrorix.app.jobs.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    private final BottomNavigationView rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    private BottomNavigationBinding(@NonNull BottomNavigationView rootView,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public BottomNavigationView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        // This explicit check is the only way this bind fails for null, since there are no child
        // lookups.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        BottomNavigationView bottomNavigation = (BottomNavigationView) rootView;

        return new BottomNavigationBinding((BottomNavigationView) rootView, bottomNavigation);
    }
}
