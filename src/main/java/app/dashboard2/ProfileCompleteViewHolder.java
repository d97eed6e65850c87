/*
 * Holds the views of the profile completeness card that DashboardAdapter fills, and routes taps on
 * them. The card body and the header open the main activity on the profile screen with a
 * COMPLETE_VIEW flag. The unfinished-factor text opens the same screen with a FACTOR_VIEW flag.
 * Screens are started from the adapter's activity.
 */
package app.dashboard2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Screen;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.ui.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.custom.DiceApplication;

public final class ProfileCompleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView strokeImage;

    public final TextView percentText;

    public final ImageView headerLogo;

    public final TextView profileCompleteText;

    public final TextView incompleteFactorText;

    public final CircularProgressBar progressWheel;

    public final View stepCompletionView;

    /**
     * Gives the holder the activity used for strings and for starting screens.
     */
    public final DashboardAdapter2 adapter;

    public ProfileCompleteViewHolder(DashboardAdapter2 familyViewModel, View view) {
        super(view);
        this.adapter = familyViewModel;
        view.findViewById(R.id.profileCompleteLayout).setOnClickListener(this);
        this.profileCompleteText = (TextView) view.findViewById(R.id.tv_complete);
        this.stepCompletionView = view.findViewById(R.id.tv_step_completion);
        ((TextView) view.findViewById(R.id.tv_header)).setOnClickListener(this);
        this.percentText = (TextView) view.findViewById(R.id.tv_profile_percent);
        this.headerLogo = (ImageView) view.findViewById(R.id.header_logo);
        // Starts with the default avatar; the adapter replaces it only when the application holds
        // a logo bitmap.
        this.headerLogo.setImageResource(R.drawable.avatar_default);
        this.progressWheel = (CircularProgressBar) view.findViewById(R.id.progress_wheel);
        this.strokeImage = (ImageView) view.findViewById(R.id.iv_stroke);
        this.incompleteFactorText = (TextView) view.findViewById(R.id.tv_factor_incomplete);
        this.incompleteFactorText.setOnClickListener(this);

        // Hides the card's spinner here only if a profile already exists; otherwise it stays until
        // the adapter binds a Completion.
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.dashboardCompletenessCardProgress);
        if (DiceApplication.getInstance().getCandidateProfile() != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // The card body and the header share one route; a click with any other id does nothing.
        if (view.getId() == R.id.profileCompleteLayout || view.getId() == R.id.tv_header) {
            DashboardAdapter2 familyViewModel = this.adapter;
            familyViewModel.getClass();
            Intent intent = new Intent(familyViewModel.activity, MainDiceActivity.class);
            intent.putExtra("default", Screen.PROFILE);
            intent.putExtra("COMPLETE_VIEW", true);
            familyViewModel.activity.startActivity(intent);
        } else if (view.getId() == R.id.tv_factor_incomplete) {
            DashboardAdapter2 familyViewModel2 = this.adapter;
            familyViewModel2.getClass();
            Intent intent2 = new Intent(familyViewModel2.activity, MainDiceActivity.class);
            intent2.putExtra("default", Screen.PROFILE);
            intent2.putExtra("FACTOR_VIEW", true);
            familyViewModel2.activity.startActivity(intent2);
        }
    }
}
