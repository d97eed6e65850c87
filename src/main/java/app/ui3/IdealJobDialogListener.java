/*
 * Handles a dialog click on the ideal-job screen, with the action fixed by the id given at
 * construction. An id of 0 reports the exit to every tracker and then finishes the activity. Any
 * other id shows the progress bar and launches a VisibilityFetchJob on the activity's
 * SettingsViewModel carrying a NOT_VISIBLE visibility value.
 */
package app.ui3;

import android.content.DialogInterface;
import android.widget.ProgressBar;

import async.CoroutineLauncher;

import com.telrorix.app.candidateProfile.ui.IdealJobActivity;

import app.binding.IdealJobBinding;
import app.candidate.ActionDispatcher;
import app.receiver.DeviceInfo;
import app.search.filter.Visibility;
import app.search.filter.WrappedKey;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.VisibilityFetchJob;

import analytics.AnalyticsHub;
import analytics.Tracker;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.Iterator;

public final class IdealJobDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final IdealJobActivity activity;

    public IdealJobDialogListener(IdealJobActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface clickListener, int index) {
        int action;
        IdealJobActivity idealJobActivity;
        // The which index passed by the dialog is ignored; only the id chosen at construction
        // decides the action.
        action = this.id;
        idealJobActivity = this.activity;
        switch (action) {
            case 0:
                int defaultValue = IdealJobActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(idealJobActivity, "this$0");
                Iterator iterator = AnalyticsHub.trackers.iterator();
                // The loop ends only through the return, after every tracker has been told of the
                // exit, so finish() always follows the tracking.
                while (true) {
                    if (!iterator.hasNext()) {
                        idealJobActivity.finish();
                        return;
                    }

                    Object element = iterator.next();
                    Tracker location = (Tracker) element;
                    location.trackIdealJobExit();
                }
            default:
                int hideDefaultValue = IdealJobActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(idealJobActivity, "this$0");
                IdealJobBinding binding = idealJobActivity.binding;
                // Throws when the activity's binding or view model has not been set yet, so this
                // branch must only run after the activity has set up both.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progress = binding.idealJobProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.idealJobProgress");
                ViewExtensionsKt.show(progress);
                SettingsViewModel status = idealJobActivity.candidateIdealJobViewModel;
                if (status == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("candidateIdealJobViewModel");
                    throw null;
                }
                Visibility visibility = Visibility.NOT_VISIBLE;
                // buildStatusResult turns the dispatcher holding NOT_VISIBLE into the WrappedKey
                // given to VisibilityFetchJob, which runs in a scope derived from the view model.
                ActionDispatcher dispatcher = new ActionDispatcher(14);
                dispatcher.value = visibility;
                WrappedKey attribute = dispatcher.buildStatusResult();
                CoroutineLauncher.launch(DeviceInfo.scope(status), null, 0, new VisibilityFetchJob(status, attribute, null), 3);
        }
    }
}
