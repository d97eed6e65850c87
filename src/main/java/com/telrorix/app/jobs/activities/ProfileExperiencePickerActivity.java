/*
 * Shows one experience slider for the first skill of the profile held by the base class, then on
 * Next passes the profile to the years-last-used screen. setUpTable builds the row, preloads the
 * slider from stored years when experienceAlreadySet is true, registers the row's views in the
 * base class lists, and writes slider moves back into the skill. onClick calls addSkills unless
 * the offline dialog intercepts the tap. A result of 388 for request 388 replaces the skill set
 * and finishes with the profile market tab selected.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.HashSet;

public class ProfileExperiencePickerActivity extends
		BaseExperiencePickerActivity implements View.OnClickListener {
	/**
	 * Set on the first user drag and sent onward as "Experience_Adjusted".
	 */
	private boolean mExperienceAdjusted = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpTable(mProfile, mSkillsTable);

	}

	void setUpTable(final Profile profile, TableLayout skillsTable) {
		// The profile must hold at least one skill, because get(0) throws on an empty list. Only
		// the first skill, in the set's iteration order, gets a row.
		final ArrayList<Skill> skillsArr = new ArrayList<Skill>(
				(profile.getSkills()));
		final Skill skill = skillsArr.get(0);
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View skillRow;
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		skillRow = inflater.inflate(R.layout.skill_row, null);
		skillRow.setPadding(0, 40, 0, 10);
		TableRow row = (TableRow) skillRow.findViewById(R.id.SkillRow);
		SeekBar bar = (SeekBar) skillRow.findViewById(R.id.SkillRangeBar);

		TextView yearsNumberText = (TextView) skillRow
				.findViewById(R.id.YearsNumberText);
		TextView yearsText = (TextView) skillRow
				.findViewById(R.id.YearsText);
		final TextView skillText = (TextView) skillRow
				.findViewById(R.id.SkillText);
		RelativeLayout yearsLayout = (RelativeLayout) skillRow
				.findViewById(R.id.YearsLayout);
		skillText.setText(skill.getSkillText());
		// Sizes scale with screen width: at 1080 px the skill text is 270 wide and the years area
		// at least 180.
		skillText.setWidth(width / 4);
		yearsLayout.setMinimumWidth(width / 6);
		DiceHelperFunctions.getInstance().expandTouchArea(row, bar, 160);
		if (experienceAlreadySet) {
			String years = skill.getYearsOfExperience();
			// An empty years string leaves the slider and labels at their layout defaults; a
			// non-numeric one makes parseInt throw.
			if (!years.equals(DiceConstants.EMPTY_STRING)) {

				// The slider position is years minus one. Above 15 shows "15+" at position 15;
				// exactly 15 sits at 14; 1 or less sits at 0 with label "1" and the singular unit;
				// for example "7" goes to position 6 with label "7".
				if (Integer.parseInt(years) > 15) {
					yearsText.setText(getString(R.string.yrs));
					yearsNumberText.setText(DiceConstants.FIFTEEN_PLUS);
					bar.setProgress(15);
				} else if (Integer.parseInt(years) == 15) {
					yearsText.setText(getString(R.string.yrs));
					yearsNumberText.setText(DiceConstants.FIFTEEN);
					bar.setProgress(Integer.parseInt(years) - 1);
				} else if (Integer.parseInt(years) <= 1) {
					yearsText.setText(getString(R.string.yr));
					bar.setProgress(0);
					yearsNumberText.setText("1");
				} else {
					yearsText.setText(getString(R.string.yrs));
					bar.setProgress(Integer.parseInt(years) - 1);
					yearsNumberText.setText(years);
				}

			}
		}
		// These base class lists run parallel by skill index; the listener finds this row's label
		// through the skill's index in skillsArr.
		mSkillBarsArrayList.add(bar);
		skillsTextArr.add(skillText);
		mYearsTextArrayList.add(yearsText);
		mYearsNumTextArrayList.add(yearsNumberText);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (fromUser) {
					if (!mExperienceAdjusted) {
						mExperienceAdjusted = true;
					}
					// Position p stores p + 1 years, so position 15 stores "16" and shows "15+".
					// The yr/yrs unit label is not changed here.
					StringBuilder years = new StringBuilder(
							Integer.toString(progress + 1));
					skill.setYearsOfExperience(years.toString());
					try {
						if ((skillsArr != null)
								&& (skillsArr.indexOf(skill) != -1)) {
							if (progress + 1 > 15) {
								mYearsNumTextArrayList.get(
										skillsArr.indexOf(skill)).setText(
										DiceConstants.FIFTEEN_PLUS);
							} else {
								mYearsNumTextArrayList.get(
										skillsArr.indexOf(skill)).setText(years);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		skillsTable.addView(row);
		mNextButton.setOnClickListener(this);
	}

	@Override
	protected void addSkills() {
		// Only a logged-in user restores the Next button and moves to the years-last-used screen
		// under request 388.
		if (Utility.getInstance().isUserLoggedIn(this)	) {
			mExperienceProgress.setVisibility(View.GONE);
			mNextButton.setVisibility(View.VISIBLE);

			Intent next = new Intent(
					ProfileExperiencePickerActivity.this,
					ProfileYearsLastUsedActivity.class);
			next.putExtra(DiceConstants.PROFILE, mProfile);
			next.putExtra("Experience_Adjusted", mExperienceAdjusted);
			// The source and the newly added skill are forwarded only when the source extra is
			// present.
			if(getIntent()!=null && getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE)!=null){
				next.putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE));
				next.putExtra("Newly Added Skill",  getIntent().getStringExtra("Newly Added Skill") );
			}
		
			startActivityForResult(next,388);
		}
	}

	@Override
	public void onClick(View v) {
		// A true result means the offline dialog took the tap, so nothing proceeds.
		boolean processOfflineReq=Utility.getInstance().offlineDialog(this);
		if(!processOfflineReq){
			mNextButton.setVisibility(View.GONE);
			mExperienceProgress.setVisibility(View.VISIBLE);
			addSkills();
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On OK, request 342 retries addSkills; otherwise the Next button comes back.
		if (requestCode == 342) {
			if (resultCode == RESULT_OK) {
				addSkills();
			} else {
				mExperienceProgress.setVisibility(View.GONE);
				mNextButton.setVisibility(View.VISIBLE);
			}
		}else if ((requestCode == 388) && resultCode == 388) {
			// The next screen must return a HashSet of skills under "skillList" along with result
			// code 388.
			mSkillsHashSet = (HashSet<Skill>) data
					.getSerializableExtra("skillList");
			addUserCreatedSkills(skillsStringArr);
			final Intent t = new Intent();
			t.putExtra(DiceConstants.CURRENT_TAB,
					DiceConstants.PROFILE_MARKET_TAB_SELECTED);
			t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(RESULT_OK, t);
			finish();
		}
	
	}

}
