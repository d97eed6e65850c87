/*
 * Backs a dynamic proxy for a spinner's adapter: each call reaches invoke, which either builds a
 * prompt row or passes the call by reflection to the wrapped adapter.
 */
package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards every SpinnerAdapter call to the wrapped adapter, except getView for a negative
 * position (nothing selected yet): that shows the spinner's prompt instead.
 */
public final class SpinnerInvocationHandler implements InvocationHandler {
    private final Spinner spinner;
    private final SpinnerAdapter adapter;

    public SpinnerInvocationHandler(Spinner spinner, SpinnerAdapter adapter) {
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only the three-argument getView with a negative position is taken; getDropDownView and
        // other methods have other names, so the drop-down rows still come from the adapter.
        if (method.getName().equals("getView") && args != null && args.length == 3 && (Integer) args[0] < 0) {
            TextView view = (TextView) LayoutInflater.from(spinner.getContext())
                    .inflate(android.R.layout.simple_spinner_item, (ViewGroup) args[2], false);
            view.setText(spinner.getPrompt());
            return view;
        }
        try {
            return method.invoke(adapter, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause keeps the adapter's own exception rather than the reflection
            // wrapper.
            throw e.getTargetException();
        }
    }
}
