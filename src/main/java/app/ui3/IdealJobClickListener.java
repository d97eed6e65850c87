/*
 * Clicks from several views of IdealJobActivity are routed back to that activity, and classId
 * chooses the action. Value 0 opens job titles, 1 and 2 both switch loading on and show a
 * TravelSelectionsFragment, 3 and 4 both open work types, 5 and 6 both open locations, and any
 * other value opens relocation. Each branch only checks the target for null and makes one or two
 * calls on it, so the listener keeps no state beyond its two final fields.
 */
package app.ui3;

import android.view.View;

import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobs.R;
import kotlin.jvm.internal.Intrinsics;

public final class IdealJobClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; any value outside 0 to 6, negatives included, falls to the
     * relocation branch.
     */
    public final int classId;
    public final IdealJobActivity target;

    public IdealJobClickListener(IdealJobActivity idealJobActivity, int i) {
        this.classId = i;
        this.target = idealJobActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                IdealJobActivity idealJobActivity = this.target;
                int i = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity, "this$0");
                idealJobActivity.openJobTitles();
                return;
            case 1:
                IdealJobActivity idealJobActivity2 = this.target;
                int i2 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity2, "this$0");
                // Loading is switched on before the dialog is shown, and nothing in this listener
                // switches it off again.
                idealJobActivity2.setLoading(true);
                // The dialog is added through the activity's support fragment manager, tagged with
                // the localized travel string, so the tag differs by device language.
                new TravelSelectionsFragment().show(idealJobActivity2.getSupportFragmentManager(), idealJobActivity2.getString(R.string.travel));
                return;
            case 2:
                IdealJobActivity idealJobActivity3 = this.target;
                int i3 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity3, "this$0");
                // Same action as case 1, letting a second view open the same travel dialog.
                idealJobActivity3.setLoading(true);
                new TravelSelectionsFragment().show(idealJobActivity3.getSupportFragmentManager(), idealJobActivity3.getString(R.string.travel));
                return;
            case 3:
                IdealJobActivity idealJobActivity4 = this.target;
                int i4 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity4, "this$0");
                // Cases 3 and 4 give two views the same work-types action, as cases 5 and 6 do for
                // locations.
                idealJobActivity4.openWorkTypes();
                return;
            case 4:
                IdealJobActivity idealJobActivity5 = this.target;
                int i5 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity5, "this$0");
                idealJobActivity5.openWorkTypes();
                return;
            case 5:
                IdealJobActivity idealJobActivity6 = this.target;
                int i6 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity6, "this$0");
                idealJobActivity6.openLocations();
                return;
            case 6:
                IdealJobActivity idealJobActivity7 = this.target;
                int i7 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity7, "this$0");
                idealJobActivity7.openLocations();
                return;
            default:
                IdealJobActivity idealJobActivity8 = this.target;
                int i8 = IdealJobActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(idealJobActivity8, "this$0");
                // The default branch covers every classId not listed above and opens the
                // relocation screen.
                idealJobActivity8.openRelocation();
                return;
        }
    }
}
