/*
 * Spinner that wraps each adapter in a dynamic proxy built around SpinnerInvocationHandler. It
 * then resets AdapterView's private selection state so that no position is selected once the
 * adapter is set.
 */
package com.telrorix.app.ui.jobs.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import helpers.SpinnerInvocationHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import androidx.appcompat.widget.AppCompatSpinner;

public class DefaultSpinner extends AppCompatSpinner {
    public DefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        final SpinnerAdapter adapter = (SpinnerAdapter) Proxy.newProxyInstance(orig.getClass().getClassLoader(),
                new Class[]{SpinnerAdapter.class},
                new SpinnerInvocationHandler(this, orig));

        super.setAdapter(adapter);

        // Both private AdapterView setters are reached by reflection and given -1, the
        // no-selection position. Any reflective failure is rethrown unchecked, so setAdapter then
        // fails instead of leaving an item preselected.
        try {
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
