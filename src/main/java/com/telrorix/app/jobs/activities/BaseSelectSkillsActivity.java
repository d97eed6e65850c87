/*
 * Runs a screen for picking skills from a three-column grid, with a search field that filters the
 * grid. onCreate first calls setDefaultBehaviour to bind the views, adapter, profile and
 * preferences. It then loads the profile's existing skills and the app-wide skill list into the
 * adapter, and stores the selected skill ids in preferences. myToggleSelection and
 * setSkillsActionButton keep the proceed and skip buttons in step with the adapter's count of
 * skills still to add. getExperienceIntent rebuilds the profile's skills from the adapter's
 * selection, restoring known years of experience, and builds the intent for
 * ExperiencePickerActivity.
 */
package com.telrorix.app.jobs.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.SkillsGridRecyclerAdapter;
import com.telrorix.app.jobs.custom.AppForegroundStateManager;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.custom.SkillsResources;
import com.telrorix.app.jobs.entity.NewSkillEntity;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;

import static com.telrorix.app.jobs.util.DiceConstants.COLON;
import static com.telrorix.app.jobs.util.DiceConstants.COMMA_LOCATION;
import static com.telrorix.app.jobs.util.DiceConstants.CURRENT_TAB;
import static com.telrorix.app.jobs.util.DiceConstants.EMPTY_STRING;
import static com.telrorix.app.jobs.util.DiceConstants.HAS_SKILLS_BEFORE;
import static com.telrorix.app.jobs.util.DiceConstants.NEW_SKILL_VIEW_SOURCE;
import static com.telrorix.app.jobs.util.DiceConstants.PIPE;
import static com.telrorix.app.jobs.util.DiceConstants.PROFILE;
import static com.telrorix.app.jobs.util.DiceConstants.PROFILE_SKILLS_TAB_SELECTED;
import static com.telrorix.app.jobs.util.DiceConstants.SKILLS_AND_EXPERIENCE_PREFS;
import static com.telrorix.app.jobs.util.DiceConstants.SPACE;

/**
 * The activity is its own touch, text-change and click listener. Touches outside text fields and
 * image buttons hide the keyboard, typing filters the grid, and the clear button empties the
 * search field.
 */
public class BaseSelectSkillsActivity extends AppCompatActivity implements View.OnTouchListener,
		TextWatcher, View.OnClickListener {
	SharedPreferences mPrefs;
	Button mSkipSkillButton;
	ProgressBar mProgressBarForDone;
	SkillsResources mSkillResources;
	RecyclerView mSkillsGridRecycler;
	ImageButton mClearTextImageButton;
	ArrayList<Skill> mUserSkillsArray;
	GridLayoutManager mGridLayoutManager;
	ArrayList<Skill> mPreferredSkillsArray;
	/**
	 * Layout holding the action buttons; myToggleSelection shows it again when it is GONE.
	 */
	private View mSkillView;
	EditText mSkillsSearchEdit;


	Profile mProfile;
	/**
	 * Maps skill text to years of experience, filled from the profile in onCreate and
	 * getExperienceIntent so experience survives the profile's skill list being rebuilt; for
	 * duplicate texts the last value wins.
	 */
	HashMap<String, String> mHashSkills = new HashMap<>();
	SkillsGridRecyclerAdapter mSkillsAdapter;
	int mSkillsLeftCount = 0;
	Toolbar mToolbar;
	Button mProceedSkillsButton;

	/**
	 * Reveals the button layout if hidden, hiding the keyboard and resetting its vertical offset.
	 * Whether or not it was hidden, it then reads the adapter's skills-left count and relabels the
	 * buttons.
	 */
	public void myToggleSelection() {
		if (mSkillView.getVisibility() == View.GONE) {
			DiceHelperFunctions.getInstance().hideKeyboard(this);
			mSkillView.animate().translationY(0);
			mSkillView.setVisibility(View.VISIBLE);
		}

		mSkillsLeftCount = mSkillsAdapter.getSkillsLeftCount();
		setSkillsActionButton(mSkillsLeftCount);
	}

	/**
	 * Worked cases: count 3 gives add_just, space, 3, space, more_skills; count 1 uses the
	 * singular more_skill. Counts above five leave the proceed text as it was but still show the
	 * skip button.
	 */
	public void setSkillsActionButton(int count) {
		// Between one and five skills still to add: show how many are left
		if (count <= 5 && count > 0) {
			StringBuilder stringBuilder = new StringBuilder(getString(R.string.add_just));
			stringBuilder.append(SPACE);
			stringBuilder.append(count);
			stringBuilder.append(SPACE);

			if (count == 1) {
				stringBuilder.append(getString(R.string.more_skill));
			} else {
				stringBuilder.append(getString(R.string.more_skills));
			}

			mProceedSkillsButton.setText(stringBuilder.toString());

		}

		// At zero or below, the proceed button reads continue and skip is hidden; any positive
		// count makes skip visible.
		if (count <= 0) {
			mProceedSkillsButton.setText(getString(R.string.continue_button));
			mSkipSkillButton.setVisibility(View.GONE);
		} else {
			// The skip button is relabelled done only at exactly five and only in
			// SelectProfileSkillsActivity; nothing here sets it back for other counts.
			if (count == 5) {
				if (this instanceof SelectProfileSkillsActivity){
					mSkipSkillButton.setText(R.string.done);
				}
			}
			mSkipSkillButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Tell the foreground state manager that this activity is visible
		AppForegroundStateManager.getInstance().onActivityVisible(BaseSelectSkillsActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_top_skills);
		// Clearing the background flag here means the first onResume after creation skips the
		// token check.
		DiceApp.getInstance().setAppInBackground(false);
		// Must come first, because it assigns mProfile, mPrefs, mSkillsAdapter and the views that
		// the rest of onCreate dereferences.
		setDefaultBehaviour();
		if (mProfile != null && mProfile.getSkills() != null &&
				!mProfile.getSkills().isEmpty()) {
			for (Skill skillName : mProfile.getSkills()) {
				mHashSkills.put(skillName.getSkillText(), skillName.getYearsOfExperience());
			}
			// Records in preferences that the user already had skills; commit writes
			// synchronously. The adapter receives a copy of the profile's list as the previous
			// selection.
			if (mProfile != null && mProfile.getSkills() != null &&
					mProfile.getSkills().size() > 0) {
				mPrefs.edit().putBoolean(HAS_SKILLS_BEFORE, true).commit();
				mUserSkillsArray = new ArrayList<>(mProfile.getSkills());
				mSkillsAdapter.setSkillsPreviouslySelected(mUserSkillsArray);
			}
		}


		// The grid is filled only when the app holds a non-empty skill list. A new list is passed
		// in, so the clear in onDestroy empties that copy and not the app's own list.
		if (mSkillResources != null) {
			if (mSkillResources.getAllSkills() != null && mSkillResources.getAllSkills().size() > 0) {
				mPreferredSkillsArray = new ArrayList<>();

				mPreferredSkillsArray.addAll(mSkillResources.getAllSkills());
				mSkillsAdapter.setData(mPreferredSkillsArray);
				mSkillsAdapter.notifyDataSetChanged();
			}
		}
		// Snapshot of the selected skill ids taken once at creation, after previous selections
		// were given to the adapter, and written to mPrefs.
		final String skillIds = Utility.getInstance().storeSkillIdsFromSIMapJsonArrayString(
				mSkillsAdapter.getSelectedSkills());
		Utility.getInstance().storeSkillIdsInPrefs(skillIds, mPrefs);
		mSkillsSearchEdit.addTextChangedListener(this);

		mSkillsSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done and Next both hide the soft keyboard; returning false lets the editor's
				// default handling run as well.
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
					View view = getCurrentFocus();
					if (view != null) {
						InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						im.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
				}
				return false;
			}
		});

		mClearTextImageButton.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		// Tokens are refreshed only when the app was flagged as backgrounded and the foreground
		// manager reports it visible again. The flag is then cleared, so later resumes skip this.
		if (DiceApp.getInstance().isAppInBackground()) {
			if (AppForegroundStateManager.getInstance().isAppInForeground()) {

				// Fetch new tokens when the current one has expired
				if (DiceAuthManager.getInstance().checkIfTokenIsExpired(this, true)) {
					Utility.getInstance().getClientAndUserToken(this);
				}
			}
		}
		DiceApp.getInstance().setAppInBackground(false);
	}

	/**
	 * Set the default UI behaviour for this activity
	 */
	private void setDefaultBehaviour() {
		mToolbar = findViewById(R.id.top_toolbar);
		setSupportActionBar(mToolbar);
		mSkillResources = DiceApp.getInstance().getSkillResources();

		// Use the profile passed in the intent, otherwise the shared one
		mProfile = (getIntent().hasExtra(PROFILE)) ? (Profile)
				getIntent().getSerializableExtra(PROFILE) :
				Profile.getInstance();

		mSkillsAdapter = new SkillsGridRecyclerAdapter(this, this);
		mPrefs = this.getSharedPreferences("UserFile", MODE_PRIVATE);
		// Starting label matches what setSkillsActionButton(5) would produce.
		StringBuilder stringBuilder = new StringBuilder(getString(R.string.add_just));
		stringBuilder.append(SPACE);
		stringBuilder.append(Integer.toString(5));
		stringBuilder.append(SPACE);
		stringBuilder.append(getString(R.string.more_skills));
		mProceedSkillsButton = findViewById(R.id.skills_button);
		mProceedSkillsButton.setText(stringBuilder.toString());
		mSkipSkillButton = findViewById(R.id.skip_button);
		mSkipSkillButton.setOnClickListener(this);
		mProgressBarForDone = findViewById(R.id.skip_in_progress);
		mSkillsGridRecycler = findViewById(R.id.skills_grid_view);
		// The 8 is used as raw pixels on every side, so adjacent cells end up 16 pixels apart.
		mSkillsGridRecycler.addItemDecoration(new SpacesItemDecoration(8));
		mSkillsGridRecycler.setHasFixedSize(true);
		mClearTextImageButton = findViewById(R.id.clear_text_button);
		mClearTextImageButton.setVisibility(View.GONE);

		mGridLayoutManager = new GridLayoutManager(this, 3);
		mSkillsGridRecycler.setLayoutManager(mGridLayoutManager);
		mSkillsGridRecycler.setAdapter(mSkillsAdapter);
		mSkillsSearchEdit = findViewById(R.id.search_skills_field);
		mSkillView = findViewById(R.id.skills_button_layout);

	}
	@Override
	protected void onStop() {
		// Reported before super.onStop, mirroring the visible call made after super.onStart.
		AppForegroundStateManager.getInstance().onActivityNotVisible(BaseSelectSkillsActivity.this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the copied preferred list is cleared; the adapter and profile references are
		// dropped.
		if (mPreferredSkillsArray != null) {
			mPreferredSkillsArray.clear();
		}
		mSkillsAdapter = null;
		mProfile = null;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false means the touch is still delivered to the view after the keyboard is
		// hidden.
		if (!(view instanceof EditText) && !(view instanceof ImageButton)) {
			DiceHelperFunctions.getInstance().hideKeyboard(BaseSelectSkillsActivity.this, view);
		}
		return false;
	}

	/**
	 * Pads every grid item by the same amount on all four sides.
	 */
	public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

		private int space;

		public SpacesItemDecoration(int space) {
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			outRect.left = space;
			outRect.right = space;
			outRect.bottom = space;
			outRect.top = space;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 200 and 201 are handled identically. On RESULT_OK the screen returns
		// RESULT_OK with CURRENT_TAB set to the skills tab and closes; other results only reach
		// super.
		switch (requestCode) {
			case 200:
				if (resultCode == RESULT_OK) {
					Intent result = new Intent();
					result.putExtra(CURRENT_TAB, PROFILE_SKILLS_TAB_SELECTED);
					setResult(RESULT_OK, result);
					finish();
				}
				break;
			case 201:
				if (resultCode == RESULT_OK) {
					Intent result = new Intent();
					result.putExtra(CURRENT_TAB, PROFILE_SKILLS_TAB_SELECTED);
					setResult(RESULT_OK, result);
					finish();
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back is handled only when offlineDialog returns false; otherwise the press is consumed
		// and the screen stays open. super.onBackPressed is never called, and the app cache is
		// told which skills were deselected before finishing.
		if (!Utility.getInstance().offlineDialog(this)) {

			ArrayList<String> deselectedSkills =
					mSkillsAdapter.getDeselectedStrings();
			JSONArray deselectedJsonArray = new JSONArray();
			for (String skill : deselectedSkills) {
				deselectedJsonArray.put(skill);
			}
			DiceApp.getInstance().deselectSkillsFromCache(deselectedJsonArray);
			finish();
		}
	}

	/**
	 * Updates the profile with the selected skills and builds the intent
	 * for the experience picker.
	 */
	protected Intent getExperienceIntent() {
		// Two adapter lists are used: getDeselectedSkillStrings filters what is added to the
		// profile, and getDeselectedStrings later feeds the cache update.
		ArrayList<String> deselectedSkills =
				mSkillsAdapter.getDeselectedSkillStrings();

		ArrayList<Skill> selectedSkillsArrayList =
				mSkillsAdapter.getSelectedSkillsArrayList();
		String newSkill = null;
		int newSkillCount = 0;
		NewSkillEntity newEntity = getNewlyAddedSkill();
		if (newEntity != null) {
			newSkill = newEntity.getNewSkills();
			newSkillCount = newEntity.getSkillCount();
		}
		// Years for the profile's current skills are saved before clearing, so they can be
		// restored onto the newly selected Skill objects.
		for (Skill skill : mProfile.getSkills()) {
			mHashSkills.put(skill.getSkillText(), skill.getYearsOfExperience());
		}
		if (mProfile.getSkills().size() > 0) {
			mProfile.clearSkills();
		}
		// Example: the profile had Java with 3 years and Java is still selected, so the selected
		// Java gets 3 again. A skill whose text is in the deselected list, or already in the
		// profile by contains, is not added.
		for (Skill skill : selectedSkillsArrayList) {
			if (mHashSkills.containsKey(skill.getSkillText())) {
				skill.setYearsOfExperience(mHashSkills.get(skill.getSkillText()));
			}
			if (!mProfile.getSkills().contains(skill)) {
				if (!deselectedSkills.contains(skill.getSkillText())) {
					mProfile.addSkill(skill);
				}
			}
		}
		final ArrayList<String> jsonArrayListString = mSkillsAdapter.getDeselectedStrings();
		final JSONArray skillJsonArray = new JSONArray();
		for (String skill : jsonArrayListString) {
			skillJsonArray.put(skill);
		}
		Intent intent = new Intent(this, ExperiencePickerActivity.class);
		DiceApp.getInstance().deselectSkillsFromCache(skillJsonArray);
		// The new-skill extras are added only when the launching intent carried
		// NEW_SKILL_VIEW_SOURCE and the profile has at least newSkillCount skills. newSkill may be
		// null when nothing new was found or no skill is selected.
		if (mProfile != null && mProfile.getSkills() != null &&
				mProfile.getSkills().size() >= newSkillCount &&
				getIntent() != null && getIntent().getStringExtra(NEW_SKILL_VIEW_SOURCE) != null) {

			return intent.putExtra(PROFILE, mProfile).putExtra("Newly Added Skill", newSkill)
					.putExtra(NEW_SKILL_VIEW_SOURCE, getIntent().getStringExtra(NEW_SKILL_VIEW_SOURCE));
		} else {
			return intent.putExtra(PROFILE, mProfile);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every change refilters the grid; the clear button shows only when the text has
		// non-whitespace characters.
		mSkillsAdapter.filterSkills(s.toString());
		if (s.toString().trim().length() > 0) {
			mClearTextImageButton.setVisibility(View.VISIBLE);
		} else {
			mClearTextImageButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onClick(View v) {
		// Emptying the field triggers onTextChanged, which resets the filter and hides the clear
		// button.
		if (!Utility.getInstance().offlineDialog(this)) {
			int viewId = v.getId();
			if (viewId == R.id.clear_text_button) {
				mSkillsSearchEdit.setText(EMPTY_STRING);
			}
		}

	}

	/**
	 * While adding the skill, fetch selected skill arraylist and match
	 * with the array which we have stored in shared prefs
	 */
	private NewSkillEntity getNewlyAddedSkill() {
		// Returns null when nothing is selected. Otherwise it compares the selection with the
		// string stored under SKILLS_AND_EXPERIENCE_PREFS and returns the unmatched skill texts
		// joined by PIPE, along with their count.
		String newSkill = null;
		int newSkillCount = 0;
		String[] storedSkills;
		ArrayList<Skill> selectedSkillsArrayList =
				mSkillsAdapter.getSelectedSkillsArrayList();
		if (selectedSkillsArrayList != null && selectedSkillsArrayList.size() > 0) {
			NewSkillEntity entity = new NewSkillEntity();
			try {
				String lastEnteredSkills = mPrefs.getString(SKILLS_AND_EXPERIENCE_PREFS,
						EMPTY_STRING);
				// Nothing stored yet, so every selected skill with text counts as new.
				if (lastEnteredSkills.equalsIgnoreCase(EMPTY_STRING)) {
					for (Skill skill : selectedSkillsArrayList) {
						if (skill.getSkillText() != null) {
							if (newSkill == null) {
								newSkill = skill.getSkillText();
							} else {
								newSkill = newSkill + PIPE + skill.getSkillText();
							}
							newSkillCount++;
						}
					}
					entity.setNewSkills(newSkill);
					entity.setSkillCount(newSkillCount);
					return entity;
				} else if (lastEnteredSkills.contains(COMMA_LOCATION)){
					storedSkills = lastEnteredSkills.split(COMMA_LOCATION);
					if (storedSkills != null && storedSkills.length > 0) {
						newSkillCount = 0;
						for (int i = 0; i < storedSkills.length; i++) {
							final String saveSkill = storedSkills[i];
							if (saveSkill != null) {
								if (saveSkill.contains(COLON)) {
									// Strip the experience part after the colon
									int locationToBeRemoved = saveSkill.indexOf(COLON);
									String stringToBeRemoved = saveSkill.substring(locationToBeRemoved);
									storedSkills[i] = saveSkill.replaceAll(stringToBeRemoved, EMPTY_STRING);
								}
							}
						}
						for (Skill skill : selectedSkillsArrayList) {
							String mSkillText = skill.getSkillText();
							if (skill.getSkillText() != null) {
								// A selected skill is new only when its text exactly equals none
								// of the stripped stored names.
								if (!Arrays.asList(storedSkills).contains(mSkillText)) {
									if (newSkill == null) {
										newSkill = mSkillText;
									} else {
										newSkill = newSkill + PIPE + mSkillText;
									}
									newSkillCount++;
								}
							}
						}
					}
				} else {
					// A stored string without COMMA_LOCATION is matched by substring instead.
					return newSkillsIfPreviousNotExist(lastEnteredSkills,selectedSkillsArrayList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			entity.setNewSkills(newSkill);
			entity.setSkillCount(newSkillCount);
			return entity;
		}
		return null;
	}

	/**
	 * Collects the selected skills that are not contained in the stored skills string
	 */
	private NewSkillEntity newSkillsIfPreviousNotExist(String lastEnteredSkills,
	                                                   ArrayList<Skill> selectedSkillsArrayList) {
		int newSkillCount = 0;
		String newSkill = null;
		final NewSkillEntity entity = new NewSkillEntity();
		// Matching is by substring: if the stored string contains JavaScript, a selected Java is
		// not counted as new.
		for (Skill skill : selectedSkillsArrayList) {
			String mSkillText = skill.getSkillText();
			if (skill.getSkillText() != null) {
				if (!lastEnteredSkills.contains(mSkillText)) {
					if (newSkill == null) {
						newSkill = mSkillText;
					} else {
						newSkill = newSkill + PIPE + mSkillText;
					}
					newSkillCount++;
				}
			}
		}
		entity.setNewSkills(newSkill);
		entity.setSkillCount(newSkillCount);
		return entity;
	}
}
