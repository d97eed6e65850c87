/*
 * Groups three kinds of static helpers. Theme checks throw IllegalArgumentException before styled
 * attributes are obtained when a theme lacks required AppCompat or Material attributes. Key
 * dispatch for API levels below 28 routes events through Activity, Dialog or view listeners, with
 * reflective lookups cached in static fields. Stream helpers move ChunkBuffer positions for Input
 * and Output: AbstractInput and AbstractOutput take their own fast path, and other streams copy
 * through buffers borrowed from ChunkBuffer.POOL. An email check and a classifier-based string
 * check sit alongside them.
 */
package app.ui.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.k3_2;

import app.bounds.IntRect;

import kotlin.jvm.internal.Intrinsics;

import bytestream.AbstractInput;
import bytestream.AbstractOutput;
import bytestream.Buffer;
import bytestream.Input;
import bytestream.Output;
import bytestream.SizeRequirement;

import chunks.ChunkBuffer;

import classifier.TextClassifier;

import crash.CrashReporter;

import errors.StreamErrors;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import launcher.CoroutineLauncher;

import maps.MapUtils;

import styles.StyleableAttrs;

import kotlin.text.StringsKt;

import viewcompat.AttachState;
import viewcompat.KeyEventComponent;
import viewcompat.UnhandledKeyEventManager;
import viewcompat.ViewSupport;

public abstract class CompatUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int[] COLOR_PRIMARY_ATTRS = new int[]{com.telrorix.app.jobs.R.attr.colorPrimary};
    public static final int[] COLOR_PRIMARY_VARIANT_ATTRS = new int[]{com.telrorix.app.jobs.R.attr.colorPrimaryVariant};
    /**
     * Cache for the reflective lookup of Dialog's private key listener. The flag is set even when
     * the field is not found, so a failed lookup is never retried and the field stays null.
     */
    public static boolean dialogListenerChecked;
    public static Field onKeyListenerField;
    /**
     * Same one-time cache for ActionBar.onMenuKeyEvent: once the flag is set, a missing method
     * stays null and is never looked up again.
     */
    public static boolean menuKeyMethodChecked;
    public static Method onMenuKeyEventMethod;
    public static boolean materialThemeChecked;
    public static boolean themeChecked;

    /**
     * THEME_ENFORCEMENT index 1 turns on the Material check. When it is on and the theme does not
     * resolve isMaterialTheme to a true value, colorPrimaryVariant must be present. The
     * colorPrimary check at the end runs on both branches, so every caller needs a theme that
     * defines it.
     */
    public static void checkThemeAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean isMaterialTheme;
        boolean isMaterialTheme2;
        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableAttrs.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        if (!a.getBoolean(1, false)) {
            a.recycle();
        } else {
            // The array is recycled before the theme lookup because nothing else is read from it.
            a.recycle();
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, a theme that points isMaterialTheme at another resource still
            // yields the final value.
            if (!context.getTheme().resolveAttribute(com.telrorix.app.jobs.R.attr.isMaterialTheme, typedValue, true)) {
                isMaterialTheme = false;
            } else {
                isMaterialTheme = true;
            }
            // Only an explicit boolean false clears the flag; a resolved value of any other type
            // counts as true.
            if (isMaterialTheme) {
                // Type 18 is TYPE_INT_BOOLEAN; data 0 means the attribute is false.
                if (typedValue.type != 18 || typedValue.data != 0) {
                    isMaterialTheme2 = true;
                } else {
                    isMaterialTheme2 = false;
                }
            } else {
                isMaterialTheme2 = false;
            }
            // The failure message names Theme.MaterialComponents, since this branch covers themes
            // not marked as Material.
            if (!isMaterialTheme2) {
                checkStyleAttributes(context, COLOR_PRIMARY_VARIANT_ATTRS, "Theme.MaterialComponents");
            }
        }
        checkStyleAttributes(context, COLOR_PRIMARY_ATTRS, "Theme.AppCompat");
    }

    /**
     * THEME_ENFORCEMENT index 2 turns the check on; when it is off the method returns without
     * reading attrs. Each value in textAppearanceResIds is an index into the array obtained for
     * attrs, and every one must resolve to a resource id. With no ids, THEME_ENFORCEMENT index 0
     * must hold one instead. For example, with ids {3, 5}, if index 3 resolves but index 5 gives
     * -1, the loop breaks and the method throws.
     */
    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        int[] requiredIds = textAppearanceResIds;
        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableAttrs.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        if (!a.getBoolean(2, false)) {
            a.recycle();
            return;
        }
        boolean hasTextAppearance = false;
        if (requiredIds.length != 0) {
            TypedArray a2 = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
            int length = requiredIds.length;
            int i = 0;
            // Reaching the end without a miss is the only way hasTextAppearance becomes true on
            // this path; the first -1 leaves the loop with it still false.
            while (true) {
                if (i >= length) {
                    hasTextAppearance = true;
                    break;
                } else if (a2.getResourceId(requiredIds[i], -1) == -1) {
                    break;
                } else {
                    i++;
                }
            }
            // Both arrays are recycled before the throw below, so neither is left open when the
            // check fails.
            a2.recycle();
        } else if (a.getResourceId(0, -1) != -1) {
            hasTextAppearance = true;
        }
        a.recycle();
        if (!hasTextAppearance) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Reads attrs from the context theme, with no AttributeSet, and requires every entry to have a
     * value. The first missing index stops the scan and leads to an exception naming themeName. An
     * empty attrs array passes at once.
     */
    public static void checkStyleAttributes(Context context, int[] attrs, String themeName) {
        boolean hasValue = false;
        TypedArray a = context.obtainStyledAttributes(attrs);
        int length = attrs.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                hasValue = true;
                break;
            } else if (!a.hasValue(i)) {
                break;
            } else {
                i++;
            }
        }

        // Recycled before any throw so the array is released on failure too.
        a.recycle();

        if (!hasValue) {
            throw new IllegalArgumentException("The style on this component requires your app theme to be " + themeName + " (or a descendant).");
        }
    }

    /**
     * Runs both theme checks first, so a misconfigured theme fails with a clear exception instead
     * of silently giving default values. The caller must recycle the returned TypedArray.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        checkThemeAttributes(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceResIds);
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs the same checks as obtainStyledAttributesChecked but returns the TypedArray wrapped
     * together with the context in a k3_2.
     */
    public static k3_2 obtainStyledAttributesWrapped(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        checkThemeAttributes(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceResIds);
        return new k3_2(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Syncs the input after a caller has read from current, and returns at once when current is
     * the input itself. For an AbstractInput, a chunk with right <= top moves on via ensureNext.
     * Fewer than 8 between left and capacity calls fixGapAfterRead, and otherwise the head
     * position is set to top. Any other input discards the consumed bytes and gives current back
     * to the pool.
     */
    public static final void adjustReadPosition(Input $this$adjustReadPosition, ChunkBuffer current) {
        Intrinsics.checkNotNullParameter($this$adjustReadPosition, "<this>");
        if (current == $this$adjustReadPosition) {
            return;
        }
        if ($this$adjustReadPosition instanceof AbstractInput) {
            if (current.bounds.right <= current.bounds.top) {
                ((AbstractInput) $this$adjustReadPosition).ensureNext(current);
            } else if (current.capacity - current.bounds.left < 8) {
                ((AbstractInput) $this$adjustReadPosition).fixGapAfterRead(current);
            } else {
                ((AbstractInput) $this$adjustReadPosition).setHeadPosition(current.bounds.top);
            }
            return;
        }
        // For example, with capacity 100, left 90, right 40 and top 30: 100 - (90 - 40) = 50,
        // minus 40 - 30 = 10, so 40 bytes are discarded.
        CoroutineLauncher.discardExact($this$adjustReadPosition, (current.capacity - (current.bounds.left - current.bounds.right)) - (current.bounds.right - current.bounds.top));
        ChunkBuffer.Companion.getClass();
        // prepareReadBuffer borrows its buffer from this same pool for such inputs, so current is
        // returned there once its bytes are discarded.
        current.release(ChunkBuffer.POOL);
    }

    /**
     * Null or blank text is rejected first, then any text containing '%'. The regex must match the
     * whole text: a local part of letters, digits and . + _ -, then @, then one or more labels
     * that each end in a dot, then a letters-only ending of at least two characters. A one-letter
     * ending fails.
     */
    public static final boolean isValidEmail(Editable editable) {
        Pattern pattern;
        boolean isEmpty;
        if (editable == null || StringsKt.isBlank(editable)) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            return false;
        }
        // The comparison is case-sensitive, though that does not matter for '%'. A '%' anywhere
        // returns false before the regex runs.
        if (StringsKt.contains(editable, '%', false)) {
            return false;
        }
        // matches() anchors at both ends, so a valid address inside longer text does not pass.
        pattern = Pattern.compile("[a-zA-Z\\d.+_-]+@([a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        if (pattern.matcher(editable).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Imitates unhandled-key listeners for API levels below 28 and returns false on 28 and above.
     * Each view keeps an UnhandledKeyEventManager in a tag, created on first use. On key up,
     * action 1, the entry captured for that key code is removed; otherwise it is only looked up.
     * If an entry exists, listeners run when its view is still attached, and the event counts as
     * handled.
     */
    public static boolean handleUnhandledKeyEvent(View v, KeyEvent event) {
        boolean handled;
        UnhandledKeyEventManager keyEventManager;

        WeakHashMap viewMap = ViewSupport.viewMap;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList arrayList = UnhandledKeyEventManager.viewsWithListeners;
        UnhandledKeyEventManager existing = (UnhandledKeyEventManager) v.getTag(com.telrorix.app.jobs.R.id.tag_unhandled_key_event_manager);
        if (existing == null) {
            keyEventManager = new UnhandledKeyEventManager();
            v.setTag(com.telrorix.app.jobs.R.id.tag_unhandled_key_event_manager, keyEventManager);
        } else {
            keyEventManager = existing;
        }
        // The identity check on the same KeyEvent object stops one event from being processed
        // twice by this view, and the WeakReference does not keep the event alive.
        if (keyEventManager.lastDispatchedEvent != null && keyEventManager.lastDispatchedEvent.get() == event) {
            return false;
        }
        keyEventManager.lastDispatchedEvent = new WeakReference<>(event);
        if (keyEventManager.capturedKeys == null) {
            keyEventManager.capturedKeys = new SparseArray<>();
        }

        WeakReference<View> weakReference2;

        SparseArray<WeakReference<View>> pendingHandlingViews = keyEventManager.capturedKeys;
        // The entry is removed on key up, so a later event with the same key code finds nothing.
        if (event.getAction() == 1) {
            int index = pendingHandlingViews.indexOfKey(event.getKeyCode());
            weakReference2 = index >= 0 ? pendingHandlingViews.valueAt(index) : null;
            if (index >= 0)
                pendingHandlingViews.removeAt(index);
        } else {
            weakReference2 = null;
        }
        // This plain lookup matters for other actions; after a key-up removal the same code maps
        // to nothing here.
        if (weakReference2 == null)
            weakReference2 = pendingHandlingViews.get(event.getKeyCode());

        if (weakReference2 == null) {
            handled = false;
        } else {
            View view = weakReference2.get();
            if (view != null && AttachState.isAttachedToWindow(view)) {
                UnhandledKeyEventManager.notifyListeners(view);
            }
            // The event counts as handled whenever an entry existed, even if its view was
            // collected or is detached and no listener ran.
            handled = true;
        }
        return handled;
    }

    /**
     * Returns false for a null component, and on API 28 and above defers to superDispatchKeyEvent.
     * Below that it follows the framework order so unhandled-key listeners get a turn. For an
     * Activity: user interaction, the action-bar menu key, the window, decor-view listeners, then
     * KeyEvent.dispatch to the activity. For a Dialog: its private OnKeyListener, the window,
     * decor-view listeners, then dispatch to the dialog.
     */
    public static boolean dispatchKeyEventCompat(KeyEventComponent $this$dispatchKeyEventCompat, View v, Window.Callback callback, KeyEvent event) {
        if ($this$dispatchKeyEventCompat == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return $this$dispatchKeyEventCompat.superDispatchKeyEvent(event);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // 8 is Window.FEATURE_ACTION_BAR and 82 is KeyEvent.KEYCODE_MENU.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    // The reflective lookup is tried at most once; later calls reuse the cached
                    // result, which may be null.
                    if (!menuKeyMethodChecked) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        menuKeyMethodChecked = true;
                    }
                    boolean result = false;
                    Method onMenuKeyEventMethod2 = onMenuKeyEventMethod;
                    if (onMenuKeyEventMethod2 != null) {
                        try {
                            // A null return or a reflection failure counts as not handled, so
                            // dispatch goes on to the window.
                            Object invoke = onMenuKeyEventMethod2.invoke(actionBar, new Object[]{event});
                            if (invoke != null) {
                                result = ((Boolean) invoke).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused2) {
                            result = false;
                        }
                    }
                    if (result) {
                        return true;
                    }
                }
            }
            // The view hierarchy sees the event first, and decor-view unhandled listeners run only
            // when nothing there consumes it.
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View root = window.getDecorView();
            if (ViewSupport.dispatchUnhandledBeforeHierarchy(root, event)) {
                return true;
            }
            // As a last resort the activity's own key callbacks run, using the decor view's
            // dispatcher state when a decor view exists.
            return event.dispatch(activity, root != null ? root.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            DialogInterface.OnKeyListener listener = null;
            // setAccessible is needed because the field is private; it runs once, together with
            // the lookup.
            if (!dialogListenerChecked) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused3) {
                }
                dialogListenerChecked = true;
            }
            Field field = onKeyListenerField;
            if (field != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused4) {
                }
            }
            // The dialog's listener runs before the window, so it can consume the key before any
            // view sees it.
            if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(event)) {
                return true;
            }
            View root2 = window2.getDecorView();
            if (ViewSupport.dispatchUnhandledBeforeHierarchy(root2, event)) {
                return true;
            }
            return event.dispatch(dialog, root2 != null ? root2.getKeyDispatcherState() : null, dialog);
        } else if ((v != null && ViewSupport.dispatchUnhandledBeforeHierarchy(v, event)) || $this$dispatchKeyEventCompat.superDispatchKeyEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finishes writing current. An AbstractOutput commits its head through completeHead. Any other
     * output gets current's bytes copied by writeFully, and current is then released to POOL, so
     * the caller must not use it afterwards.
     */
    public static final void closeAndSetCurrent(Output $this$closeAndSetCurrent, ChunkBuffer current) {
        Intrinsics.checkNotNullParameter($this$closeAndSetCurrent, "<this>");
        Intrinsics.checkNotNullParameter(current, "current");
        if (!($this$closeAndSetCurrent instanceof AbstractOutput)) {
            MapUtils.writeFully($this$closeAndSetCurrent, current);
            ChunkBuffer.Companion.getClass();
            current.release(ChunkBuffer.POOL);
        } else {
            ((AbstractOutput) $this$closeAndSetCurrent).completeHead();
        }
    }

    /**
     * Returns a buffer with readable data, or null. An AbstractInput delegates to prepareReadHead.
     * A ChunkBuffer input returns itself only while right > top, with no minSize check. An input
     * at its end gives null. Otherwise a buffer borrowed from POOL is filled with peekTo_1dgeIsk
     * rather than a consuming read, and adjustReadPosition later discards what was used.
     */
    public static final ChunkBuffer prepareReadBuffer(Input $this$prepareRead, int minSize) {
        Intrinsics.checkNotNullParameter($this$prepareRead, "<this>");
        if ($this$prepareRead instanceof AbstractInput) {
            return ((AbstractInput) $this$prepareRead).prepareReadHead(minSize);
        }
        ChunkBuffer b = null;
        if ($this$prepareRead instanceof ChunkBuffer) {
            IntRect bounds = ((Buffer) $this$prepareRead).bounds;
            if (bounds.right > bounds.top) {
                return ($this$prepareRead instanceof ChunkBuffer) ? ((ChunkBuffer) $this$prepareRead) : null;
            }
            return null;
        } else if (!$this$prepareRead.getEndOfInput()) {
            ChunkBuffer.Companion.getClass();
            b = (ChunkBuffer) ChunkBuffer.POOL.borrow();
            IntRect bounds = b.bounds;
            // The arguments are the destination memory, the write offset bounds.right, source
            // offset 0, minSize as the minimum and left - right as the maximum byte count.
            int copied = (int) $this$prepareRead.peekTo_1dgeIsk(b.memory, bounds.right, 0L, minSize, bounds.left - bounds.right);
            // The copy is committed before the size check, so the buffer's bounds already reflect
            // the bytes that arrived.
            b.commitWritten(copied);
            if (copied < minSize) {
                StreamErrors.prematureEnd(minSize);
                throw null;
            }
        }
        return b;
    }

    /**
     * Moves on from current after it has been read. When current is the input itself, it returns
     * current while right > top and null otherwise. An AbstractInput delegates to ensureNextHead.
     * Other inputs discard the consumed bytes using the same formula as adjustReadPosition, then
     * refill current in place. The result is current if at least one byte came in, or null with
     * current released at end of input or when nothing was copied.
     */
    public static final ChunkBuffer ensureNextBuffer(Input $this$ensureNext, ChunkBuffer current) {
        Intrinsics.checkNotNullParameter($this$ensureNext, "<this>");
        ChunkBuffer b = null;
        if (current == $this$ensureNext) {
            IntRect bounds = ((Buffer) $this$ensureNext).bounds;
            if (bounds.right > bounds.top) {
                b = ($this$ensureNext instanceof ChunkBuffer) ? ((ChunkBuffer) $this$ensureNext) : null;
            }
            return b;
        } else if ($this$ensureNext instanceof AbstractInput) {
            return ((AbstractInput) $this$ensureNext).ensureNextHead(current);
        } else {
            IntRect bounds = current.bounds;
            CoroutineLauncher.discardExact($this$ensureNext, (current.capacity - (bounds.left - bounds.right)) - (bounds.right - bounds.top));
            // current is reused rather than replaced: resetForWrite, given capacity - bottom,
            // empties it before the refill.
            current.resetForWrite(current.capacity - bounds.bottom);
            if ($this$ensureNext.getEndOfInput()) {
                current.release(ChunkBuffer.POOL);
            } else if (1 > bounds.left - bounds.right) {
                new SizeRequirement(1, 3, current).fail();
                throw null;
            } else {
                // Asks for at least 1 byte and up to left - right bytes, written at offset right
                // from source offset 0.
                int copied = (int) $this$ensureNext.peekTo_1dgeIsk(current.memory, bounds.right, 0, 1, Integer.MAX_VALUE <= bounds.left - bounds.right ? Integer.MAX_VALUE : bounds.left - bounds.right);
                current.commitWritten(copied);
                if (copied > 0) {
                    return current;
                }
                current.release(ChunkBuffer.POOL);
            }
            return null;
        }
    }

    /**
     * Returns a buffer ready for writing. An AbstractOutput completes any current head, then calls
     * prepareWriteHead(minimumSize). For other outputs, a non-null current is flushed with
     * writeFully and reset for reuse, and is returned without checking minimumSize. A null current
     * is replaced by a fresh buffer from POOL.
     */
    public static final ChunkBuffer ensureNextOrAcquire(Output $this$ensureNextOrAcquire, int minimumSize, ChunkBuffer current) {
        Intrinsics.checkNotNullParameter($this$ensureNextOrAcquire, "<this>");
        if ($this$ensureNextOrAcquire instanceof AbstractOutput) {
            if (current != null) {
                ((AbstractOutput) $this$ensureNextOrAcquire).completeHead();
            }
            return ((AbstractOutput) $this$ensureNextOrAcquire).prepareWriteHead(minimumSize);
        }
        if (current != null) {
            MapUtils.writeFully($this$ensureNextOrAcquire, current);
            int bottom = current.bounds.bottom;
            current.resetForWrite(current.capacity - bottom);

        } else {
            ChunkBuffer.Companion.getClass();
            current = (ChunkBuffer) ChunkBuffer.POOL.borrow();
        }
        return current;
    }

    /**
     * Returns false when CrashReporter has disabled this class. Otherwise it runs
     * TextClassifier.predict on str with a 30-element all-zero vector. The label none gives false,
     * and so does a null result array, which maps to none. Any other label gives true. A throwable
     * outside the prediction block is reported and gives false.
     */
    public static boolean isRecognized(String str) {
        if (CrashReporter.isDisabled(CompatUtils.class)) {
            return false;
        }
        try {
            // Stays null when prediction is skipped or fails, which counts as recognized.
            String maxEvalValue = null;
            // The disabled state is checked again here; if it is now set, prediction is skipped.
            if (!CrashReporter.isDisabled(CompatUtils.class)) {
                try {
                    float[] embedding = new float[30];
                    Arrays.fill(embedding, 0.0f);
                    // A batch of one: one vector row and one text go in, and only evalArray[0] is
                    // read.
                    String[] evalArray = TextClassifier.predict(1, new float[][]{embedding}, new String[]{str});
                    maxEvalValue = evalArray == null ? "none" : evalArray[0];
                } catch (Throwable th2) {
                    // The throwable is reported but not rethrown, so execution carries on to the
                    // comparison below.
                    CrashReporter.report(CompatUtils.class, th2);
                }
            }
            return !"none".equals(maxEvalValue);
        } catch (Throwable th) {
            CrashReporter.report(CompatUtils.class, th);
            return false;
        }
    }
}
