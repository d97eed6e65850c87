package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

/**
 * Skill picker shown before the experience step. Both the skip and proceed paths first check
 * connectivity.
 */
public class SelectTopSkillsActivity extends BaseSelectSkillsActivity implements View.OnClickListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Default to skipping skills selection if user doesn't want to add skills
        mSkipSkillButton.setOnClickListener(this);

        //Default to proceeding with selected skills
        mProceedSkillsButton.setOnClickListener(new View.OnClickListener() {

            // Moves on only once the adapter reports no skills left to pick. Until then a tap just
            // clears the search text so another skill can be searched.
            @Override
            public void onClick(View v) {
                // check connectivity
                if (!Utility.getInstance().offlineDialog(SelectTopSkillsActivity.this)) {
                    //once no skills are left to pick, it's time to lock in selections. finished!
                    // otherwise the search edit text is cleared
                    if (mSkillsAdapter.getSkillsLeftCount() > 0) {
                        mSkillsSearchEdit.setText(DiceConstants.EMPTY_STRING);
                    } else {
                        //save selectedSkills count for later reference
                        getApplicationContext().getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().
                                putInt(DiceConstants.SKILLS_SELECTED_PREFS, mSkillsAdapter.getSelectedSkills().size()).commit();

                        // commit() writes synchronously, so the stored count is in place before
                        // the next screen starts.
                        startActivity(getExperienceIntent());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // super handles the shared ids first. Skipping never writes the selected-skills count.
        super.onClick(v);
        switch (v.getId()) {
            //Proceed without any skills added
            case R.id.skip_button:
                // Check connectivity
                if (!Utility.getInstance().offlineDialog(SelectTopSkillsActivity.this)) {
                    startActivity(getExperienceIntent());
                }
                break;

            default:
                break;
        }
    }
}
