/*
 * Handles clicks on the recruiter profile screen, with one listener instance per control, told
 * apart by kind. Kinds 0 and 2 navigate to the jobs-posted and updates screens, 1 opens a
 * conversation, and 3 and 4 go back. Kind 5 shares the recruiter's link, 6 retries loading, and 7
 * or any other value toggles the about text. Each branch reads recruiterId, recruiterName, binding
 * or the view model from the fragment at click time, so it acts on the fragment's current state
 * rather than on values captured when the listener was built.
 */
package app.recruiter.collectors;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.messaging.ui.MessagingActivity;
import com.telrorix.app.elbeBex.RecruiterShareAppChooserReceiver;
import com.telrorix.app.elbeBex.data.models.Recruiter;
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse;
import com.telrorix.app.elbeBex.ui.ElbeBexFragment;

import com.telrorix.app.jobs.databinding.FragmentElbeBexBinding;
import androidx.navigation.fragment.NavHostFragment;
import app.profile.model.Candidate;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import com.facebook.FacebookSdk;
import com.telrorix.app.extensions.ViewExtensionsKt;
import kotlin.text.StringsKt;
import analytics.AnalyticsHub;
import analytics.Tracker;

import java.util.ArrayList;

public final class ElbeBexClickListener implements View.OnClickListener {
    public final int kind;
    public final ElbeBexFragment fragment;

    public ElbeBexClickListener(ElbeBexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int zero = 0;
        ElbeBexFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultValue = ElbeBexFragment.DEFAULT_VALUE;
                String recruiterId = fragment.recruiterId;
                // The ternary gives 1 for an empty id and 0 otherwise, so navigation runs only
                // when recruiterId is non-empty; with "" the click does nothing.
                if ((recruiterId.length() == 0 ? 1 : zero) == 0) {
                    String recruiterIdArg = fragment.recruiterId;
                    String recruiterNameArg = fragment.recruiterName;
                    // The id and the name both go into the directions, so the destination receives
                    // them as its arguments.
                    JobsPostedDirections directions = new JobsPostedDirections(recruiterIdArg, recruiterNameArg);
                    NavHostFragment.findNavController(fragment).navigate(directions);
                }
                return;
            case 1:
                int defaultValue2 = ElbeBexFragment.DEFAULT_VALUE;
                ArrayList trackers = AnalyticsHub.trackers;
                String recruiterId2 = fragment.recruiterId;
                // Every registered tracker is told about the opened conversation before the
                // activity starts; an empty tracker list just skips reporting.
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.trackConversationOpened(recruiterId2);
                }
                Intent intent = new Intent(fragment.getActivity(), MessagingActivity.class);
                // These string extras are all that MessagingActivity is given: which view to show,
                // then the recipient's id and name.
                intent.putExtra("messagingFragment", "CONVERSATION_VIEW");
                String recipientId = fragment.recruiterId;
                intent.putExtra("recipientId", recipientId);
                String recipientName = fragment.recruiterName;
                intent.putExtra("recipientName", recipientName);
                fragment.startActivity(intent);
                return;
            case 2:
                int defaultValue3 = ElbeBexFragment.DEFAULT_VALUE;
                String recruiterId3 = fragment.recruiterId;
                if ((recruiterId3.length() == 0 ? 1 : zero) == 0) {
                    String recruiterIdArg2 = fragment.recruiterId;
                    String recruiterNameArg2 = fragment.recruiterName;
                    UpdatesDirections directions = new UpdatesDirections(recruiterIdArg2, recruiterNameArg2);
                    NavHostFragment.findNavController(fragment).navigate(directions);
                }
                return;
            case 3:
                int defaultValue4 = ElbeBexFragment.DEFAULT_VALUE;
                fragment.navigateBack();
                return;
            case 4:
                int defaultValue5 = ElbeBexFragment.DEFAULT_VALUE;
                fragment.navigateBack();
                return;
            case 5:
                int defaultValue6 = ElbeBexFragment.DEFAULT_VALUE;
                // The link comes from the latest UI state. Any state other than SuccessState, or a
                // null response or recruiter, leaves shareableLink null.
                UiState uiState = fragment.viewModel$delegate.getValue().state.getValue();
                ElbeBexResponse response;
                Recruiter recruiter;
                String shareableLink;
                if (uiState instanceof SuccessState && (response = (ElbeBexResponse) ((SuccessState) uiState).data) != null && (recruiter = response.getRecruiter()) != null) {
                    shareableLink = recruiter.getShareableLink();
                } else {
                    shareableLink = null;
                }
                // Without a link, the share button is removed instead of sharing, so a tap that
                // cannot share is not offered again.
                if (shareableLink == null) {
                    FragmentElbeBexBinding binding = fragment.binding;
                    ImageView shareButton = binding.shareElbeBex;
                    ViewExtensionsKt.remove(shareButton);
                } else {
                    String senderName;
                    // The first name is used only when the Facebook SDK is initialized and a
                    // non-blank name exists. A null profile, a null name or a blank name such as "
                    // " all fall back to "Someone".
                    if (FacebookSdk.isInitialized()) {
                        Candidate candidate = DiceApplication.getInstance().getCandidateProfile();
                        if (candidate != null) {
                            senderName = candidate.firstName;
                        } else {
                            senderName = null;
                        }
                        if ((senderName != null && !StringsKt.isBlank(senderName) ? 0 : 1) != 0) {
                            senderName = "Someone";
                        }
                    } else {
                        senderName = "Someone";
                    }
                    Intent intent2 = new Intent(fragment.getActivity(), RecruiterShareAppChooserReceiver.class);
                    String recruiterId4 = fragment.recruiterId;
                    // The recruiter id travels in this intent. Because the PendingIntent uses
                    // request code 0 with FLAG_UPDATE_CURRENT, each share reuses one PendingIntent
                    // and replaces its extras with the current id.
                    Intent intent3 = intent2.putExtra("recruiterId", recruiterId4);
                    // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
                    PendingIntent broadcast = PendingIntent.getBroadcast(fragment.getActivity(), 0, intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    Intent intent4 = new Intent();
                    intent4.setAction("android.intent.action.SEND");
                    Context context = fragment.getContext();
                    // When the fragment is detached, getContext returns null and the subject and
                    // title extras are set to null instead of failing.
                    intent4.putExtra("android.intent.extra.SUBJECT", context != null ? context.getString(R.string.share_recruiter_profile_subject, senderName) : null);
                    intent4.putExtra("android.intent.extra.TEXT", shareableLink);
                    Context context2 = fragment.getContext();
                    intent4.putExtra("android.intent.extra.TITLE", context2 != null ? context2.getString(R.string.share_recruiter_profile_title) : null);
                    intent4.setType("text/plain");
                    // A null title keeps the system's default chooser heading. The IntentSender
                    // makes the chooser send the broadcast above once the user picks a target.
                    Intent chooser = Intent.createChooser(intent4, null, broadcast.getIntentSender());
                    // FLAG_ACTIVITY_REORDER_TO_FRONT
                    chooser.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    fragment.startActivity(chooser);
                }
                return;
            case 6:
                int defaultValue7 = ElbeBexFragment.DEFAULT_VALUE;
                // The spinner is shown and the error layout removed before the reload starts, so
                // the screen is back in its loading state while loadRecruiter(true) fetches again.
                ProgressBar loadingView = fragment.binding.elbeBexLoading;
                ViewExtensionsKt.show(loadingView);
                FragmentElbeBexBinding errorBinding = fragment.binding;
                ConstraintLayout layout = errorBinding.recruiterErrorLayout.getRoot();
                ViewExtensionsKt.remove(layout);
                fragment.loadRecruiter(true);
                return;
            case 7:
                int defaultValue8 = ElbeBexFragment.DEFAULT_VALUE;
                // Kind 7 and any kind not listed above both toggle the about description.
                fragment.toggleAboutDescription();
                return;
            default:
                int defaultValue9 = ElbeBexFragment.DEFAULT_VALUE;
                fragment.toggleAboutDescription();
                return;
        }
    }
}
