/*
 * Adapts a ValueCallback to the LiveData Observer interface so that one class can observe values
 * for many screens. Every index, from 0 to 28 and the default, ends the same way: the new value
 * reaches callback.invoke unchanged, with no filtering, casting or null handling. The index only
 * decides which owner class's CLASS_INIT is read before the call. The groups are
 * CandidateProfileFragment for 0 to 4, EditAboutYouActivity for 5 to 11, EducationFragment for 12,
 * IdealJobActivity for 13 to 15, ResumeFragment for 16 to 20, SkillsEditFragment for 21 and 22,
 * ResumeUploadActivity for 23 and 24, SkillsFragment for 25 and 26, CompanyLocationsFragment for
 * 27, CompanyProfileFragment for 28 and HomeFragment for everything else. LiveData calls onChanged
 * on the main thread, so the callback runs there as well.
 */
package app.ui3;

import androidx.lifecycle.Observer;

import com.telrorix.app.callbacks.ValueCallback;
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.companyProfile.ui.CompanyLocationsFragment;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.telrorix.app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    /**
     * The index only selects which class is read. Delivery is identical for every value, so
     * changing the index never changes what the callback receives.
     */
    public final int index;
    /**
     * This receives every value emitted while the observer is registered.
     */
    public final ValueCallback callback;

    /**
     * Neither argument is checked here, so a null callback fails only on the first emission,
     * inside onChanged.
     */
    public LiveDataObserver(int i, ValueCallback callback) {
        this.index = i;
        this.callback = callback;
    }

    // Each case reads its owner's static field, then passes the value on unchanged.
    @Override
    public final void onChanged(Object obj) {
        // The callback is copied to a local so that every case checks and invokes the same
        // reference.
        ValueCallback callback = this.callback;
        switch (this.index) {
            case 0:
                int i2 = CandidateProfileFragment.CLASS_INIT;
                // If the callback is null, this throws NullPointerException with "$tmp0" in the
                // message before anything is forwarded.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // obj may be null when the LiveData holds a null value. It is passed on as it is,
                // so the callback must accept null.
                callback.invoke(obj);
                return;
            case 1:
                int i3 = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                int i4 = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                int i5 = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                int i6 = CandidateProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                // Cases 5 to 11 share EditAboutYouActivity as their owner, and these seven indices
                // behave identically.
                int i7 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                int i8 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 7:
                int i9 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 8:
                int i10 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 9:
                int i11 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 10:
                int i12 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 11:
                int i13 = EditAboutYouActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 12:
                // Index 12 is the only one tied to EducationFragment.
                int i14 = EducationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 13:
                int i15 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 14:
                int i16 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 15:
                int i17 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 16:
                // Cases 16 to 20 all belong to ResumeFragment and differ only in number.
                int i18 = ResumeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 17:
                int i19 = ResumeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 18:
                int i20 = ResumeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 19:
                int i21 = ResumeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 20:
                int i22 = ResumeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 21:
                // SkillsEditFragment uses indices 21 and 22, which are separate from
                // SkillsFragment's 25 and 26.
                int i23 = SkillsEditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 22:
                int i24 = SkillsEditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 23:
                int i25 = ResumeUploadActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 24:
                int i26 = ResumeUploadActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 25:
                int i27 = SkillsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 26:
                int i28 = SkillsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 27:
                // Indices 27 and 28 are the only ones for company screens, with one index per
                // fragment.
                int i29 = CompanyLocationsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 28:
                int i30 = CompanyProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            // The default catches 29 and any other value, including negatives, and still forwards
            // the value, so an unexpected index never drops an update.
            default:
                int i31 = HomeFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
