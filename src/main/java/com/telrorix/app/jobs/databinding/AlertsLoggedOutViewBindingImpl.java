/*
 * Data binding for the logged-out alerts layout that only maps views to fields and never writes to
 * them. The constructor maps the view tree into a nine-slot array, hands slots 1 to 8 to the
 * superclass and keeps slot 0, the root FrameLayout, itself. mDirtyFlags marks pending work:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrorix.app.jobs.R;

/**
 * Binding of alerts_logged_out_view: views with ids only, no variables and no expressions.
 */
public class AlertsLoggedOutViewBindingImpl extends AlertsLoggedOutViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logged_out_view_layout2, 1);
        sViewsWithIds.put(R.id.loggedout_icon, 2);
        sViewsWithIds.put(R.id.zerostate_button_one, 3);
        sViewsWithIds.put(R.id.zerostate_button_two, 4);
        sViewsWithIds.put(R.id.zerostate_have_an_account, 5);
        sViewsWithIds.put(R.id.zerostate_sign_in, 6);
        sViewsWithIds.put(R.id.zerostate_subtitle, 7);
        sViewsWithIds.put(R.id.zerostate_title, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AlertsLoggedOutViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, the root at 0 plus the eight ids above at 1 to 8; sIncludes being
        // null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertsLoggedOutViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so a new binding ends
        // with the flags at 1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
