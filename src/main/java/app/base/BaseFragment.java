package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the profile's bottom sheets (resume, travel, skill last used): a sheet that closes itself. */
public abstract class BaseFragment extends BottomSheetDialogFragment {

    public void dismissSheet() {
        dismissAllowingStateLoss();
    }
}
