/*
 * Binds the logged-out zero-state layout to the fields of YourJobsLoggedOutBinding. The public
 * constructor fills a nine-slot array through T and VIEW_ID_MAP. The private one casts the slots
 * into the superclass fields, tags the root with this binding and requests one pass. The layout
 * binds no variables, so a pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;

public final class LoggedOutViewBinding extends YourJobsLoggedOutBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // These entries fill slots 1 to 8; slot 0 is the NestedScrollView root, which the
        // constructor handles separately.
        VIEW_ID_MAP.put(R.id.loggedOutViewLayout2, 1);
        VIEW_ID_MAP.put(R.id.loggedout_icon, 2);
        VIEW_ID_MAP.put(R.id.zerostate_button_two, 3);
        VIEW_ID_MAP.put(R.id.zerostate_title, 4);
        VIEW_ID_MAP.put(R.id.zerostate_subtitle, 5);
        VIEW_ID_MAP.put(R.id.zerostate_button_one, 6);
        VIEW_ID_MAP.put(R.id.zerostate_have_an_account, 7);
        VIEW_ID_MAP.put(R.id.zerostate_sign_in, 8);
    }

    public LoggedOutViewBinding(View root) {
        this(root, ViewDataBinding.T(root, 9, null, VIEW_ID_MAP));
    }

    private LoggedOutViewBinding(View view, Object[] values) {
        // The superclass takes its arguments in a different order from the slots.
        // zerostate_button_one (slot 6) becomes primaryButton and zerostate_button_two (slot 3)
        // becomes secondaryButton. Slots 7, 8, 5 and 4 fill accountText, signInText, subtitleText
        // and titleText.
        super(view, (ConstraintLayout) values[1], (ImageView) values[2], (AppCompatButton) values[6],
                (AppCompatButton) values[3], (TextView) values[7], (TextView) values[8], (TextView) values[5],
                (TextView) values[4]);
        ((NestedScrollView) values[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the pending flag directly, the same way markDirty does elsewhere, so
        // hasPendingBindings stays true until the first pass.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean U(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
