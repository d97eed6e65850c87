/*
 * Base screen for setting years of experience on a profile's skills; subclasses build the seek
 * bars and labels and supply addSkills. onCreate reads a skills string and a serialized Profile
 * from the launching intent, opens the private "UserFile" preferences and wires the next button.
 * When online, pressing next shows progress, stores the skill ids and hands off to addSkills. On
 * destroy, each seek bar's value is saved under the text of the skill at the same position in the
 * set's iteration order. addUserCreatedSkills copies the chosen years into user-created skills not
 * yet added and registers them with the app's skill resources.
 */
package com.telrorix.app.jobs.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.custom.SkillsResources;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseExperiencePickerActivity extends BaseActivity {

    Toolbar mToolbar;
    SharedPreferences mPrefs;
    String mStringSkills;
    TableLayout mSkillsTable;
    Button mNextButton;
    /**
     * Parallel to the names list given to addUserCreatedSkills: the entry at a name's index holds
     * that skill's years text, such as "15+".
     */
    final ArrayList<TextView> mYearsNumTextArrayList = new ArrayList<>();
    final ArrayList<TextView> mYearsTextArrayList = new ArrayList<>();
    final ArrayList<TextView> skillsTextArr = new ArrayList<>();
    final ArrayList<String> skillsStringArr = new ArrayList<>();
    /**
     * Filled by subclasses; onDestroy pairs entry i with the i-th skill in mSkillsHashSet's
     * iteration order.
     */
    protected ArrayList<SeekBar> mSkillBarsArrayList;
    ProgressBar mExperienceProgress = null;
    Profile mProfile;
    protected HashSet<Skill> mSkillsHashSet;
    boolean experienceAlreadySet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_experience_picker);
        mToolbar = findViewById(R.id.toolbarPicker);
        setSupportActionBar(mToolbar);

        mStringSkills = getIntent().getStringExtra(DiceConstants.SKILLS_PREFS);

        mPrefs = getSharedPreferences("UserFile", MODE_PRIVATE);

        mSkillsTable = findViewById(R.id.skills_table_layout);
        mExperienceProgress = findViewById(R.id.experience_progress);

        // mSkillsHashSet stays null without a profile or its skills, which makes onDestroy save
        // nothing and addUserCreatedSkills unusable.
        mProfile = (Profile) getIntent().getSerializableExtra(DiceConstants.PROFILE);
        //want the Skills hashset, not the Profile Skills string
        if (mProfile != null && mProfile.getSkills() != null)
            mSkillsHashSet = mProfile.getSkills();

        mSkillBarsArrayList = new ArrayList<>();

        mNextButton = findViewById(R.id.next_button);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when offlineDialog returns false; hiding the button stops a second
                // press while the subclass work runs.
                if (!Utility.getInstance().offlineDialog(BaseExperiencePickerActivity.this)) {
                    mExperienceProgress.setVisibility(ProgressBar.VISIBLE);
                    mNextButton.setVisibility(View.GONE);

                    Utility.getInstance().storeSkillIdsInPrefs(mStringSkills, mPrefs);

                    //call subclass method
                    addSkills();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //Save the skill years of experience to prefs

        if (mSkillsHashSet == null)
            return;

        Iterator<Skill> skillIt = mSkillsHashSet.iterator();

        // Stops at whichever of the set or the bar list runs out first, or at the first null bar.
        for (int i = 0; skillIt.hasNext() && mSkillBarsArrayList.size() > 0 && i <= mSkillBarsArrayList.size() - 1 && mSkillBarsArrayList.get(i) != null; i++) {

            int yearsExperience = mSkillBarsArrayList.get(i).getProgress();

            // Progress is zero-based, so progress 0 saves "1" and progress 14 saves "15", which is
            // then stored as "15+".
            String yearsExpString = Integer.toString(yearsExperience + 1);
            if ("15".equals(yearsExpString))
                yearsExpString = "15+";

            Skill tempOldStyleJavaSyntax = skillIt.next();
            mPrefs.edit().putString(tempOldStyleJavaSyntax.getSkillText(), yearsExpString).commit();
            // Written on every pass, so the flag is true once any skill value has been saved.
            mPrefs.edit().putBoolean(DiceConstants.SET_EXPERIENCE_BEFORE, true).commit();

        }
    }

    /**
     *
     * Assign years of experience to user created skills in the user finished set the rating and save locally
     */
    protected void addUserCreatedSkills(ArrayList<String> skillsArr) {

        boolean addNewSkills = false;
        // Requires mSkillsHashSet to be non-null, which onCreate only ensures when the profile has
        // skills.
        Iterator<Skill> skillsIt = mSkillsHashSet.iterator();
        ArrayList<Skill> mNewSkills = new ArrayList<Skill>();
        ArrayList<String> mNewSkillsString = new ArrayList<String>();
        SkillsResources skillsResources = DiceApp.getInstance().getSkillResources();

        for (; skillsIt.hasNext(); ) {
            Skill tempSkill = skillsIt.next();
            String index;
            if (tempSkill.getUserCreated() &&
                    !tempSkill.getUserCreatedAndAdded()) {

                //before saving, extract the values of years of experience from here and put in the skill object (html)
                index = mYearsNumTextArrayList.get(skillsArr.indexOf(tempSkill.getSkillText())).getText().toString();

                // Each such skill's text must appear in skillsArr; its position picks the years
                // label, and "15+" is stored as "15".
                tempSkill.setYearsOfExperience("15+".equals(index) ? "15" : mYearsNumTextArrayList.get(skillsArr.indexOf(tempSkill.getSkillText())).getText().toString());
                addNewSkills = true;
                // Marking the skill as added keeps later calls from collecting it again.
                tempSkill.setUserCreatedAndAdded();
                mNewSkillsString.add(tempSkill.getSkillText());
                mNewSkills.add(tempSkill);
            }
        }

        //store all user created skills automatically in skill resources
        if (addNewSkills) {
            //add skill object and string to resources, and save locally
            skillsResources.setUserSkillsArrayLists(mNewSkills, mNewSkillsString);
            // Reached only when at least one new skill was collected; the updated resources are
            // handed back to the app.
            DiceApp.getInstance().setSkills(skillsResources);
        }
    }

    /**
     * Called from the next button after the skill ids are stored in preferences.
     */
    protected abstract void addSkills();
}
