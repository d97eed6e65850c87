/*
 * Opens a company's awards list or locations list when a view is tapped. It hands the chosen items
 * and the fragment's company id to the next screen through a navigation action. The kind set at
 * construction picks the branch, so one listener class serves both sections and the fragment only
 * changes the list and kind.
 */
package app.companyprofile.args;

import android.view.View;

import app.companyprofile.CompanyProfileTab;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import com.telrorix.app.companyProfile.data.entity.Accomplishments;
import com.telrorix.app.companyProfile.data.entity.Locations;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;

import java.util.List;

public final class AwardsLocationsClickListener implements View.OnClickListener {
    /**
     * A value of 0 opens awards, and any other value, for example 1, opens locations.
     */
    public final int kind;
    public final CompanyProfileFragment fragment;
    /**
     * Elements must match the branch's element type, because toArray into a typed array fails on
     * any other element.
     */
    public final List items;

    public AwardsLocationsClickListener(CompanyProfileFragment companyProfileFragment, List items, int kind) {
        this.kind = kind;
        this.fragment = companyProfileFragment;
        this.items = items;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        List items = this.items;
        CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                // Only the awards branch records the selected tab, and it does so before
                // navigating.
                companyProfileFragment.getViewModel().selectedTab.setValue(CompanyProfileTab.AWARDS);
                Object[] array = items.toArray(new Accomplishments[0]);
                Accomplishments[] awards = (Accomplishments[]) array;
                String companyId = companyProfileFragment.companyId;
                CompanyAwardsAction companyAwardsAction = new CompanyAwardsAction(awards, companyId);
                NavHostFragment.findNavController(companyProfileFragment).navigate(companyAwardsAction);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                // The list is copied to an array because the action takes Locations[]; an empty
                // list yields a zero-length array and navigation still happens.
                Object[] array = items.toArray(new Locations[0]);
                Locations[] locations = (Locations[]) array;
                String companyId = companyProfileFragment.companyId;
                CompanyProfileToLocationsAction companyProfileToLocationsAction = new CompanyProfileToLocationsAction(locations, companyId);
                NavHostFragment.findNavController(companyProfileFragment).navigate(companyProfileToLocationsAction);
                return;
            }
        }
    }
}
