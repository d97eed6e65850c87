/*
 * Shared callback for JobAlertsFragment whose behaviour is fixed by the variant given at
 * construction. Variant 0 observes the alert list. For a logged-in user, it shows the empty banner
 * when the list is null or empty and removes it otherwise. Any other variant does nothing with its
 * CallbackArg beyond a null check and finishes the hosting activity.
 */
package app.jobs.alerts;

import android.app.Activity;

import app.binding.SwipeJobsBinding;
import app.jobs.colors.CallbackArg;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.util.Utility;

import com.telrorix.app.jobs.custom.Banner;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

import results.UnitValue;

import kotlin.jvm.internal.Lambda;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class JobAlertsUiHandler extends Lambda implements Function1 {

    public final int variant;
    public final JobAlertsFragment fragment;

    public JobAlertsUiHandler(JobAlertsFragment jobAlertsFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = jobAlertsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        JobAlertsFragment jobAlertsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // For a logged-out user the banner is left as it is, whatever the list holds.
                if (Utility.getInstance().isUserLoggedIn()) {
                    Collection collection = list;
                    if (collection == null || collection.isEmpty()) {
                        SwipeJobsBinding swipeJobsBinding = jobAlertsFragment.binding;
                        Intrinsics.checkNotNull(swipeJobsBinding);
                        // Visibility 0 is View.VISIBLE, so an empty list arriving after the banner
                        // was removed brings it back.
                        swipeJobsBinding.banner.setVisibility(0);
                    } else {
                        SwipeJobsBinding swipeJobsBinding2 = jobAlertsFragment.binding;
                        Intrinsics.checkNotNull(swipeJobsBinding2);
                        Banner emptyBanner = swipeJobsBinding2.banner;
                        Intrinsics.checkNotNullExpressionValue(emptyBanner, "binding.emptyBanner");
                        ViewExtensionsKt.remove(emptyBanner);
                    }
                }
                return unit;
            default:
                CallbackArg callbackArg = (CallbackArg) obj;
                Intrinsics.checkNotNullParameter(callbackArg, "it");
                Activity activity = jobAlertsFragment.getActivity();
                // With no attached activity, for example after the fragment is detached, the call
                // does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return unit;
        }
    }
}
