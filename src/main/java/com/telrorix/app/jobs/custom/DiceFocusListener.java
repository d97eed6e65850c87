/*
 * Set as a focus-change listener on a field; on focus loss it asks the InputMethodManager from the
 * given context to hide the keyboard of the window the field belongs to, while gaining focus does
 * nothing.
 */
package com.telrorix.app.jobs.custom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when an input field loses focus.
 */
public class DiceFocusListener implements View.OnFocusChangeListener {
    private final Context mContext;

    public DiceFocusListener(Context context) {
        mContext = context;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
