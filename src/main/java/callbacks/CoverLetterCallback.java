package callbacks;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.listeners.CoverLetterListener;
import com.telrorix.app.jobs.util.Utility;

import java.util.HashMap;

/**
 * Once the cover letters are recorded in prefs, the apply screen lists them again: one row per
 * letter in rvCover, the row of the selected letter checked, and the compose row hidden when five
 * letters are listed.
 */
public final class CoverLetterCallback implements CoverLetterListener {
    public final JobApplyActivity activity;

    public CoverLetterCallback(JobApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SharedPreferences prefs = activity.prefs;
        activity.coverLetters.clear();
        int index = 0;
        while (!prefs.getString("Cover" + index + "ID", "").equals("")) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("coverId", prefs.getString("Cover" + index + "ID", ""));
            hashMap.put("dateModified", prefs.getString("Cover" + index + "dateModified", ""));
            hashMap.put("CoverName", prefs.getString("Cover" + index + "Title", ""));
            hashMap.put("Cover Letter", prefs.getString("Cover" + index + "Letter", ""));
            activity.coverLetters.add(hashMap);
            index++;
        }
        activity.binding.rlComposeCover.setVisibility(activity.coverLetters.size() == 5 ? View.GONE : View.VISIBLE);
        // With zero letters the rows drawn by an earlier load are cleared and none are added.
        if (activity.coverLetters.isEmpty()) {
            activity.binding.rvCover.removeAllViews();
            return;
        }
        activity.binding.rvCover.removeAllViews();
        for (int i = 0; i < activity.coverLetters.size(); i++) {
            final int coverPosition = i;
            HashMap cover = (HashMap) activity.coverLetters.get(i);
            View rowView = LayoutInflater.from(activity).inflate(R.layout.resume_tupple_apply, null);
            TextView title = rowView.findViewById(R.id.tv_resumeTitle);
            ImageView select = rowView.findViewById(R.id.iv_select);
            select.setContentDescription(activity.getString(R.string.select_cover_letter));
            rowView.findViewById(R.id.tv_resumeFileName).setVisibility(View.GONE);
            rowView.findViewById(R.id.iv_info).setVisibility(View.GONE);
            title.setText((String) cover.get("CoverName"));
            // Only the row of the selected letter is checked; with none selected, none is.
            if (activity.selectedCoverId != null && activity.selectedCoverId.equalsIgnoreCase((String) cover.get("coverId"))) {
                select.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            }
            View.OnClickListener onClick = v -> {
                // Row clicks are ignored while a submit is in progress.
                if (!Utility.getInstance().offlineDialog(activity)
                        && activity.binding.SubmitApplicationProgress.getVisibility() != View.VISIBLE) {
                    activity.selectCoverLetter(coverPosition);
                }
            };
            rowView.setOnClickListener(onClick);
            select.setOnClickListener(onClick);
            activity.binding.rvCover.addView(rowView);
        }
    }
}
