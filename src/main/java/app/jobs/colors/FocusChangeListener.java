/*
 * A single focus listener that serves three target types, chosen by mode. 0 runs a no-argument
 * function when focus is lost; 1 refreshes a ClearableEditor's icon; any other value updates a
 * DebounceTouchState. The target is cast to the type its mode expects, so a mismatched mode and
 * target throws ClassCastException on the first focus change.
 */
package app.jobs.colors;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.textfield.ClearableEditor;
import app.textfield.DebounceTouchState;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int mode;

    public final Object target;

    public FocusChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                Function0 listener = (Function0) this.target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                if (!hasFocus) {
                    listener.invoke();
                    return;
                }
                return;
            case 1:
                ClearableEditor clearableEditor = (ClearableEditor) this.target;
                // Passes the editor's own isIconVisible result back to updateIcon; hasFocus is not
                // read in this branch.
                clearableEditor.updateIcon(clearableEditor.isIconVisible());
                return;
            default:
                DebounceTouchState debounceTouchState = (DebounceTouchState) this.target;
                // The new focus value is stored before refresh, so refresh sees it.
                debounceTouchState.focused = hasFocus;
                debounceTouchState.refresh();
                if (!hasFocus) {
                    // Losing focus also sets the state inactive and clears its pending flag.
                    debounceTouchState.setActive(false);
                    debounceTouchState.pending = false;
                    return;
                }
                return;
        }
    }
}
