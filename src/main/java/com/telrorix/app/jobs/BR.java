package com.telrorix.app.jobs;

/**
 * The binding variable ids the generated bindings use (setVariable, notifyPropertyChanged).
 */
public class BR {
    public static final int _all = 0;

    public static final int fragment = 1;

    public static final int viewModel = 2;
}
