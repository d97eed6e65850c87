package app.ui3;

import android.widget.TextView;

import app.jobs.colors.JobItemBinding;
import com.telrorix.app.jobs.R;

import java.util.Calendar;

/**
 * Year picker result handler. Kind 0 fills the fifth field, any other kind the second; invoke
 * always returns vi.m_2.a.
 */
public final class YearPickerCallback extends hj.h_2 implements gj.l_2 {
    public final int kind;
    public final EditProfileFragment fragment;

    public YearPickerCallback(EditProfileFragment editProfileFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    public final void onYearSelected(Integer num) {
        switch (this.kind) {
            case 0:
                // With stillEmployed set, a cleared (null) year shows "current" and j() is not
                // called.
                if (this.fragment.stillEmployed && num == null) {
                    JobItemBinding jobItemBinding = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding);
                    ((TextView) jobItemBinding.fifth).setText(this.fragment.getString(R.string.current));
                }
                if (num != null) {
                    // Calendar field 1 is Calendar.YEAR, so picking the current calendar year
                    // shows "current" instead of the number.
                    if (Calendar.getInstance().get(1) == num.intValue()) {
                        JobItemBinding jobItemBinding2 = this.fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding2);
                        ((TextView) jobItemBinding2.fifth).setText(this.fragment.getString(R.string.current));
                    } else {
                        JobItemBinding jobItemBinding3 = this.fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding3);
                        ((TextView) jobItemBinding3.fifth).setText(String.valueOf(num));
                    }
                    this.fragment.j();
                }
                return;
            default:
                // A null year leaves the field unchanged.
                if (num != null) {
                    JobItemBinding jobItemBinding4 = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding4);
                    ((TextView) jobItemBinding4.second).setText(String.valueOf(num));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        vi.m_2 unit = vi.m_2.a;
        switch (this.kind) {
            case 0:
                // Any argument that is not an Integer throws ClassCastException.
                onYearSelected((Integer) obj);
                return unit;
            default:
                onYearSelected((Integer) obj);
                return unit;
        }
    }
}
