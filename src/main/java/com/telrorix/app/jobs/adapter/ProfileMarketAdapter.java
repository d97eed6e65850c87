/*
 * Drives a one-row salary screen in a RecyclerView. The row shows one of four layouts: an error
 * row with retry, a sign-in prompt, a prompt to edit the profile, or a salary-prediction card. The
 * card is filled in entirely inside its ViewHolder constructor from the predictions passed to
 * setData and from values in the "UserFile" shared preferences. Salary, job-title and location
 * edits are sent through DiceProfileManager. If token refresh fails, the pending arguments are
 * kept in shared temp fields, so the host can replay the edit with the callAdd...Again methods
 * after the login activity returns its result.
 */
package com.telrorix.app.jobs.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.EditProfileActivity;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.ProfileExperiencePickerActivity;
import com.telrorix.app.jobs.activities.ProfileFeedback;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.FeedBackEntity;
import com.telrorix.app.jobs.entity.SalaryPredictions;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.ProfileListener;
import com.telrorix.app.jobs.listeners.ProfileMarketSalaryCallListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.profile.ProfileFragment;
import com.telrorix.app.jobs.profile.ProfileMarketFragment;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProfileMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ProfileMarketSalaryCallListener mProfileSalaryCallListener;
	private ProfileFragment mProfileFragment;
	/**
	 * Set once a job-title save succeeds; after that, every later title or location save asks the
	 * listener for fresh predictions.
	 */
	private boolean mTitleUpdated=false;
	/**
	 * True means the next auth-type error on a salary save gets one token refresh and retry. It is
	 * cleared when that refresh starts, so a second auth error in a row goes to logout instead. A
	 * successful save sets it back to true.
	 */
	private boolean mApiCalled = true;
	private ProfileMarketFragment mProfileMarketFragment;
	/**
	 * Row view-type codes returned by getItemViewType and matched in onCreateViewHolder; any code
	 * not matched there falls back to the profile-edit prompt.
	 */
	private int VIEW_SALARY_PREDICTIONS=1,VIEW_JOB_LOCATION_UPDATE=0,VIEW_JOB_ERROR=2,VIEW_MARKET_LOGGED_OUT=3;
	private String mLocation=null,mDesiredSalary;
	private Context mContext;
	/**
	 * The temp fields hold the arguments of the salary, title or location save that last hit an
	 * unrecoverable token error. All three flows write the same fields, so only the most recent
	 * one can be replayed.
	 */
	private TextView tempText;
	private Activity mActivity;
	private EditText tempSalaryText;
	private View tempProgress,tempRelativeView,tempSeperatorView;
	private boolean tempSearchable;
	private InputMethodManager mInputMethodManager;
	private TextView mProfileErrorText;
	private ArrayList<SkillsEntity> mAlSkillsEntity=null;
	private boolean mError;
	private String tempCity,tempState,tempTitle,mSalary;

	/**
	 * The activity serves as both mContext and mActivity. The error flag is fixed for the life of
	 * this adapter, and the skills list may be null or empty until a skill row is tapped.
	 */
	public ProfileMarketAdapter(Activity activity, ProfileFragment profileFragment, TextView profileErrorText, ArrayList<SkillsEntity> mAlSkillsEntity, boolean error, ProfileMarketFragment profileMarketFragment) {
		this.mContext = activity;
		this.mProfileErrorText = profileErrorText;
		this.mActivity = activity;
		this.mProfileFragment = profileFragment;
		this.mAlSkillsEntity = mAlSkillsEntity;
		this.mError = error;
		this.mProfileMarketFragment = profileMarketFragment;
		mInputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	/**
	 * Used by the error row's retry button and by callSalaryPredictions to request a new
	 * prediction fetch.
	 */
	public void setProfileSalaryCallListener(ProfileMarketSalaryCallListener listener) {
		mProfileSalaryCallListener = listener;
	}
	private SalaryPredictions mSalaryPredictions;
	/**
	 * Stores the predictions that decide whether the card layout is used. A non-zero prediction is
	 * also saved, rounded, as the "predictedSalary" preference.
	 */
	public void setData(SalaryPredictions salaryPredictions) {
		mSalaryPredictions = salaryPredictions;
		if(salaryPredictions!=null) {
			SharedPreferences shaPreferences = Utility.getInstance().getSharedPreferences(mContext);
			try {
				// Rounds to a whole number before storing; for example, 85432.6 is saved as
				// "85433".
				if(salaryPredictions.getPrediction()!=0) {
					shaPreferences.edit().putString("predictedSalary", String.valueOf(Math.round(salaryPredictions.getPrediction()))).commit();
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}

		}
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View layout=null;
		if(viewType == VIEW_SALARY_PREDICTIONS) {
			layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_market_first_layout, parent, false);
			holder = new ViewHolderSalaryPredictions(layout);
		}
		else if(viewType == VIEW_MARKET_LOGGED_OUT) {
			layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_nonlogged_layout, parent, false);
			holder = new ViewHolderNonLogged(layout);
		}
		else if(viewType == VIEW_JOB_ERROR) {
			// The error layout is inflated from the activity with no parent, unlike the other
			// three, which use the RecyclerView's context and parent.
			layout = LayoutInflater.from(mActivity).inflate(R.layout.profile_error_layout, null);
			holder = new ViewHolderBlankError(layout);
		}
		else {
			layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_market_list_first_tupple, parent, false);
			holder = new ViewHolderJobLocationUpdate(layout);
		}
		return holder;
	}

	/**
	 * Row used when the user is signed in, there is no error, and no predictions have been set; it
	 * only links to profile editing.
	 */
	private class ViewHolderJobLocationUpdate extends RecyclerView.ViewHolder implements View.OnClickListener{
		private View mEditProfileView;

		public ViewHolderJobLocationUpdate(View itemView) {
			super(itemView);
			mEditProfileView = itemView.findViewById(R.id.rl_profile_edit_profile);
			mEditProfileView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.rl_profile_edit_profile:
					// Clears the fragment's retry flag before leaving for the edit screen.
					mProfileMarketFragment.reattemptingMarketCall = false;
					mActivity.startActivity(new Intent(mActivity, EditProfileActivity.class));
					break;
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(mError){
			return VIEW_JOB_ERROR;
		}
		else if(!Utility.getInstance().isUserLoggedIn(mActivity)){
			return VIEW_MARKET_LOGGED_OUT;
		}
		else if(mSalaryPredictions!=null){
			return VIEW_SALARY_PREDICTIONS;
		}
		else {
			return VIEW_JOB_LOCATION_UPDATE;
		}
	}
	/**
	 * Prompt for signed-out users: the sign-in area opens LogInActivity through its own anonymous
	 * listener, and the register text opens RegisterActivity through this holder's onClick.
	 */
	private class ViewHolderNonLogged extends RecyclerView.ViewHolder implements View.OnClickListener{
		public ViewHolderNonLogged(View itemView){
			super(itemView);
			View button = itemView.findViewById(R.id.rl_sign_in);
			View register = itemView.findViewById(R.id.tv_register);
			TextView signIn = (TextView)itemView.findViewById(R.id.btn_sign_in);
			ImageView icNonLogged = (ImageView)itemView.findViewById(R.id.iv_non_logged);
			TextView errorText = (TextView)itemView.findViewById(R.id.tv_error_text);
			icNonLogged.setImageResource(R.drawable.ic_large_salary_gray);
			errorText.setText(mActivity.getString(R.string.non_logged_market));
			signIn.setText(mActivity.getString(R.string.sign_in));
			register.setOnClickListener(this);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.startActivity(new Intent(mActivity, LogInActivity.class));
				}
			});
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()){
				case R.id.rl_sign_in:
					mActivity.startActivity(new Intent(mActivity, LogInActivity.class));

					break;
				case R.id.tv_register:
					mActivity.startActivity(new Intent(mActivity, RegisterActivity.class));
					break;

			}

		}
	}

	/**
	 * Hides the soft keyboard using the window token of the given view.
	 */
	private void hideKeyboard(TextView textView){
		mInputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
	}
	/**
	 * Decides the IS_MARKET_FEEDBACK_PROVIDED preference by comparing cached feedback for this
	 * profile with the current desired salary and the given predicted salary.
	 */
	private void getMarketFeedback(String predictedSalary) {
		String profileId = Utility.getInstance().getResumeIdForSkills(mActivity);
		ArrayList<FeedBackEntity> mAlFeedbackEntity = new ArrayList<FeedBackEntity>();
		try{
			// If reading the cached list throws, it stays the empty list created above; either
			// way, an empty or null list leaves the flag at its default.
			mAlFeedbackEntity = (ArrayList<FeedBackEntity>) DiceHelperFunctions.getInstance().getObjectFromCacheFile(mActivity,"FeedbackFile");
		}catch (IOException e) {
			e.printStackTrace();
		}
		// Defaults to "feedback still needed", so a profile with no cached entry is treated as not
		// having given feedback.
		boolean mFeedback=true;
		if(mAlFeedbackEntity!=null && mAlFeedbackEntity.size()>0){
			for(int i=0;i<mAlFeedbackEntity.size();i++){
				// Only entries whose profile id matches, ignoring case, count, and the last
				// matching entry decides the result. Each matching entry sets feedback as needed
				// if either stored salary differs from the current one. For example, stored
				// desired "90000" with current "95000" gives true; when both pairs match, or a
				// value is missing on either side, it gives false.
				if(mAlFeedbackEntity.get(i)!=null && mAlFeedbackEntity.get(i).getProfileId()!=null &&
						mAlFeedbackEntity.get(i).getProfileId().equalsIgnoreCase(profileId)){
					if((mAlFeedbackEntity.get(i).getDesiredSalary()!=null && mDesiredSalary!=null && !mAlFeedbackEntity.get(i).getDesiredSalary().equalsIgnoreCase(mDesiredSalary))
							|| (mAlFeedbackEntity.get(i).getPredictedSalary()!=null && predictedSalary!=null &&!mAlFeedbackEntity.get(i).getPredictedSalary().equalsIgnoreCase(predictedSalary))){
						mFeedback=true;
					}
					else
						mFeedback=false;
				}
			}
		}
		// The stored preference is the inverse of mFeedback: needing feedback is saved as
		// "provided = false".
		if(mFeedback){
			Utility.getInstance().getSharedPreferences(mContext).edit().putBoolean(DiceConstants.IS_MARKET_FEEDBACK_PROVIDED, false).commit();
		}else{
			Utility.getInstance().getSharedPreferences(mContext).edit().putBoolean(DiceConstants.IS_MARKET_FEEDBACK_PROVIDED, true).commit();
		}
	}

	/**
	 * Row shown when the adapter was built with the error flag; retry only works if a salary-call
	 * listener has been set.
	 */
	private class ViewHolderBlankError extends RecyclerView.ViewHolder implements View.OnClickListener{
		public ViewHolderBlankError(View itemView) {
			super(itemView);
			View retry = itemView.findViewById(R.id.rl_profile_retry);
			retry.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.rl_profile_retry){
				if(mProfileSalaryCallListener!=null){
					mProfileSalaryCallListener.callSalaryPredictionsAPI();
				}
			}
		}
	}
	/**
	 * Rebuilds the skill list from scratch each time, with one inflated row per skill, showing its
	 * name and its salary change.
	 */
	private void inflateSkillsList(final ArrayList<SkillsEntity> list,final LinearLayout mSkillsLinear) {
		if(mSkillsLinear.getChildCount()>0) {
			mSkillsLinear.removeAllViewsInLayout();
		}
		
		// The loop walks the whole list, but only indexes 0 to 4 are inflated, so at most five
		// skills are shown.
		for(int i=0;i<list.size();i++) {
			if(i<5) {
				final SkillsEntity skillsEntity=list.get(i);
				LayoutInflater mInflater =  (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = mInflater.inflate(R.layout.profile_market_skills, null);
				TextView mSkillsNameText =	(TextView) view.findViewById(R.id.skillsNameText);
				TextView mChangeText =	(TextView) view.findViewById(R.id.changeText);
				if (skillsEntity.getName()!=null && !skillsEntity.getName().equalsIgnoreCase(DiceConstants.EMPTY_STRING))
					mSkillsNameText.setText(skillsEntity.getName());
				double mChange=skillsEntity.getChange();
				// The change is rounded and grouped with US separators after the money symbol and
				// a space; for example, 1234.6 becomes "1,235".
				mChangeText.setText(mActivity.getString(R.string.money_symbol) + DiceConstants.SPACE + NumberFormat.getNumberInstance(
						Locale.US).format(Math.round(mChange)));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Acts only when offlineDialog returns false. It rebuilds the shared
						// Profile's skills, then opens the experience picker for the tapped skill.
						if (!Utility.getInstance().offlineDialog(mActivity)) {
							Profile profile = Profile.getInstance();
							// Empties the singleton Profile's skills first, so repeated taps don't
							// pile up entries.
							if (profile.getSkills() != null && profile.getSkills().size() > 0) {
								profile.getSkills().clear();
							}
							// Falls back to the app-wide skills array when this adapter was given
							// no skills.
							if (mAlSkillsEntity == null || (mAlSkillsEntity != null && mAlSkillsEntity.size() == 0)) {
								mAlSkillsEntity = DiceApp.getInstance().getSkillsArray();
							}
							// The tapped skill is added first with "1" as its second argument,
							// followed by every known skill with its own years and last-used
							// values.
							if (skillsEntity!=null && skillsEntity.getName() != null) {
								Skill skill = new Skill(skillsEntity.getName(), "1");
								profile.addSkill(skill);
							}
							if (mAlSkillsEntity != null && mAlSkillsEntity.size() > 0) {
								for (SkillsEntity mSkillsEntity : mAlSkillsEntity) {
									Skill skill = new Skill(mSkillsEntity.getName(), mSkillsEntity.getYears(), mSkillsEntity.getmLastUsed());
									profile.addSkill(skill);
								}
							}
							Intent intent = new Intent(mActivity, ProfileExperiencePickerActivity.class);
							intent.putExtra(DiceConstants.PROFILE, profile);
							intent.putExtra(DiceConstants.VIEW_SOURCE, "editSkillsFromMarketValue");
							intent.putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, "fromMarketValue");
							// The host activity receives the result under request code 200.
							mActivity.startActivityForResult(intent, 200);
						}
					}});
				mSkillsLinear.addView(view);
			}
		}
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
	}
	/**
	 * Saves the desired salary typed into the edit field. The success callback switches back to
	 * display mode. The error callback picks between a searchable prompt, a token refresh, or
	 * logout.
	 */
	private void addSalary(final EditText pSalaryEdit, final View pLoadingView, final TextView pSalaryText, final View pAddDesiredSalaryText, final boolean isSearchable) {
		pAddDesiredSalaryText.setVisibility(View.INVISIBLE);
		// Removes the money_symbol string and commas, then trims; for example, the symbol followed
		// by " 85,000" becomes "85000".
		mSalary = (pSalaryEdit.getText().toString().replace(mActivity.getString(R.string.money_symbol), ""));
		mSalary = (mSalary).replace(",", "").trim();
		try {
			pLoadingView.setVisibility(View.VISIBLE);
			DiceProfileManager.getInstance().setSalary(mContext,new ProfileListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onSuccessListener(SalaryPredictions p) {
					// A successful save re-arms the single token-refresh attempt used for the next
					// auth error.
					mApiCalled = true;
					mActivity.getSharedPreferences("UserFile",0).edit().putString("annualSalary", mSalary).commit();
					// Empty input or input made only of zeros, such as "0" or "000", counts as no
					// salary, so the add prompt is shown again instead of a value.
					if (mSalary.trim().length() > 0 && !mSalary.matches("^[0]+$")) {
						try {
							mDesiredSalary = mSalary;
							// Shows the saved value with grouping, so "85000" displays as the
							// money symbol, a space, and "85,000"; a non-numeric value is logged
							// and the text is left as it was.
							pSalaryText.setText(mActivity.getString(R.string.money_symbol) + DiceConstants.SPACE + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Integer.parseInt(mSalary))));
							pSalaryText.setVisibility(View.VISIBLE);
							pSalaryText.invalidate();
						} catch (Exception e) {
							Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
							Log.getStackTraceString(e);
						}
					} else {
						pSalaryText.setVisibility(View.GONE);
						pAddDesiredSalaryText.setVisibility(View.VISIBLE);
						pAddDesiredSalaryText.invalidate();
					}
					pSalaryEdit.setVisibility(View.GONE);
					pLoadingView.setVisibility(View.GONE);
				}

				@Override
				public void onErrorListener(Object error) {
					try {
						if(error instanceof String) {
							String res = (String) error;
							// Responses carrying ERROR_CODE are checked first and lead to the
							// searchable-profile prompt, before any token handling.
							if(res!=null && res.contains(DiceConstants.ERROR_CODE)) {
								Utility.getInstance().showProfileSearchableAlert(mActivity,new ProfileSearchableListener() {

									@Override
									public void onResultReceived(boolean isSearchable) {
										if(isSearchable) {
											// Accepting the prompt repeats the same save with
											// isSearchable set to true; declining shows a generic
											// error and hides the spinner.
											addSalary(pSalaryEdit, pLoadingView,pSalaryText, pAddDesiredSalaryText, isSearchable);
										}
										else {
											Toast.makeText(mContext, mActivity.getResources().getString(R.string.generic_server_error),
													Toast.LENGTH_SHORT).show();
											pLoadingView.setVisibility(View.GONE);
										}
									}
								});
							}
							else if(res!=null) {
								// Auth failures: refresh the token once, then fall back to logging in again
								if(res.contains("Invalid refresh token:")) {
									// This message skips the refresh step and goes straight to
									// logout and login.
									logOutSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText,isSearchable);
								}
								else if(res.contains("invalid_token")) {
									// The first auth error refreshes the token; because mApiCalled
									// is then false, a second auth error in a row logs out.
									if(mApiCalled) {
										errorHandling(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText);
										mApiCalled=false;
									}
									else {
										logOutSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText,isSearchable);
									}
								}
								else if(res.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
									if(mApiCalled) {
										errorHandling(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText);
										mApiCalled=false;
									}
									else {
										logOutSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText,isSearchable);
									}
								}
								else if(res.contains("401")||res.contains("403")){
									if(mApiCalled) {
										errorHandling(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText);
										mApiCalled=false;
									}
									else {
										logOutSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText,isSearchable);
									}
								}
							}
						}
						else if(error instanceof VolleyError){
							// Network errors are shown in the profile error text view passed to
							// the constructor.
							DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError)error, false, false,mProfileErrorText);
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}, mSalary, isSearchable);
		} catch (UnsupportedEncodingException e) {
			// If the request can't be encoded, a generic error toast is shown and the spinner is
			// hidden.
			Toast.makeText(mContext, mActivity.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
			Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
			pLoadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Refreshes the token, then either repeats the salary save or falls through to logout.
	 */
	private void errorHandling(final EditText pSalaryEdit, final View pLoadingView, final TextView pSalaryText, final View pAddDesiredSalaryText) {
		DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
			@Override
			public void onTokenResponse() {
				// The retry always passes isSearchable as false, whatever the original call used.
				addSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText, false);
			}
			@Override
			public void onErrorResponse() {
				logOutSalary(pSalaryEdit,pLoadingView,pSalaryText,pAddDesiredSalaryText, false);
			}

		}, true,false,true);
	}
	
	/**
	 * The parameters share names with the temp fields, which is why the stores below use this. The
	 * order matters: any tracked login screen is closed, the arguments are stored for
	 * callAddSalaryAgain, login is started, and then the session is cleared.
	 */
	private void logOutSalary(EditText tempSalaryText, View tempProgress, TextView tempText, View tempRelativeView, boolean isSearchable) {
		if(mActivity!=null) {
			if(DiceApp.getInstance().getLoginActivity()!=null){
				DiceApp.getInstance().getLoginActivity().finish();
				DiceApp.getInstance().setLoginActivity(null);
			}
			this.tempSalaryText = tempSalaryText;
			this.tempText = tempText;
			this.tempProgress = tempProgress;
			this.tempRelativeView = tempRelativeView;
			this.tempSearchable = isSearchable;
			// Request code 355 marks a salary replay; the title and location flows use 353 and
			// 354.
			mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).putExtra("from cover select", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),355);
			Utility.getInstance().doLogOut(mActivity);
		}
	}
	
	/**
	 * Saves the desired job title. On success it hides the title prompt views, records the title
	 * as "desiredPosition", and asks for new predictions.
	 */
	private void addJobTitle(final TextView pJobTitleText, final String pJobTitle, final View pLoadingView,final View pJobTitleView, final View pJobSeparatorView) {
		try {
			pLoadingView.setVisibility(View.VISIBLE);
			DiceProfileManager.getInstance().setJobTitle(mContext, new ProfileListener() {
				@Override
				public void onSuccessListener(SalaryPredictions salaryPredication) {
					pJobTitleText.setVisibility(View.GONE);
					pJobSeparatorView.setVisibility(View.GONE);
					pJobTitleView.setVisibility(View.GONE);
					pLoadingView.setVisibility(View.GONE);
					// Setting this before callSalaryPredictions is what lets that call reach the
					// listener.
					mTitleUpdated=true;
					mContext.getSharedPreferences("UserFile",0).edit().putString("desiredPosition", pJobTitle).commit();
					callSalaryPredictions();
				}
				@Override
				public void onErrorListener(Object error) {
					pLoadingView.setVisibility(View.GONE);
					if(error instanceof String){
						String res = (String)error;
						try {
							// Only the invalid-refresh-token message leads to re-login with the
							// title stored for replay; any other string error shows a generic
							// toast.
							if(res.contains("Invalid refresh token:")) {
								if(mActivity!=null) {
									if(DiceApp.getInstance().getLoginActivity()!=null){
										DiceApp.getInstance().getLoginActivity().finish();
										DiceApp.getInstance().setLoginActivity(null);
									}
									tempText = pJobTitleText;
									tempTitle = pJobTitle;
									tempProgress = pLoadingView;
									tempRelativeView = pJobTitleView;
									tempSeperatorView = pJobSeparatorView;
									// Request code 353 tells the host to call callAddJobTitleAgain
									// after login.
									mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).putExtra("from cover select", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),353);
									Utility.getInstance().doLogOut(mActivity);
								}
							}
							else{
								Toast.makeText(mContext, mActivity.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
							}
						}
						catch(Exception e) {
							Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
							Log.getStackTraceString(e);
						}
					}
				}
			}, pJobTitle);
		} catch (UnsupportedEncodingException e) {
			Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
			pLoadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Saves the city and state. On success it hides the location prompt views and stores both
	 * values, which the card reads back when building its location line.
	 */
	private void addLocation(final TextView pLocationText, final String pCity,final String pState, final View pLoadingJobsView, final View pLocationView, final View pLocationSeparatorView) {
		try {
			pLoadingJobsView.setVisibility(View.VISIBLE);
			DiceProfileManager.getInstance().setLocation(mContext, new ProfileListener() {
				@Override
				public void onSuccessListener(SalaryPredictions salaryPredication) {
					pLocationView.setVisibility(View.GONE);
					pLocationText.setVisibility(View.GONE);
					pLocationSeparatorView.setVisibility(View.GONE);
					pLoadingJobsView.setVisibility(View.GONE);
					// The city goes under "region" and the state under "municipality"; the card
					// reads them back in that order.
					mContext.getSharedPreferences("UserFile",0).edit().putString("region", pCity).commit();
					mContext.getSharedPreferences("UserFile",0).edit().putString("municipality", pState).commit();
					// This refreshes predictions only if a title save has already succeeded in
					// this adapter.
					callSalaryPredictions();
				}
				@Override
				public void onErrorListener(Object error) {
					pLoadingJobsView.setVisibility(View.GONE);
					if(error instanceof String){
						String res = (String)error;
						try {
							if(res.contains("Invalid refresh token:")) {
								if(mActivity!=null) {
									if(DiceApp.getInstance().getLoginActivity()!=null){
										DiceApp.getInstance().getLoginActivity().finish();
										DiceApp.getInstance().setLoginActivity(null);
									}
									tempText = pLocationText;
									tempCity = pCity;
									tempState = pState;
									tempProgress = pLoadingJobsView;
									tempRelativeView = pLocationView;
									tempSeperatorView = pLocationSeparatorView;
									// Request code 354 tells the host to call callAddLocationAgain
									// after login.
									mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).putExtra("from cover select", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),354);
									Utility.getInstance().doLogOut(mActivity);
								}
							}
							else{
								Toast.makeText(mContext, mActivity.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
							}
						}
						catch(Exception e) {
							Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
							Log.getStackTraceString(e);
						}
					}
					else if(error instanceof VolleyError){
						DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError)error, false, false,mProfileErrorText);
					}
				}
			}, pCity, pState);
		} catch (UnsupportedEncodingException e) {
			Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
			pLoadingJobsView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Does nothing until mTitleUpdated is set or when no listener is registered.
	 */
	private void callSalaryPredictions() {
		if(mTitleUpdated && mProfileSalaryCallListener!=null) {
			mProfileSalaryCallListener.callSalaryPredictionsAPI();
		}
	}
	
	/**
	 * Repeats the title save with the stored arguments; it expects the title error path to have
	 * filled the temp fields first.
	 */
	public void callAddJobTitleAgain() {
		addJobTitle(tempText, tempTitle, tempProgress, tempRelativeView, tempSeperatorView);
	}
	/**
	 * Repeats the location save with the stored city, state and views.
	 */
	public void callAddLocationAgain() {
		addLocation(tempText,tempCity,tempState,tempProgress,tempRelativeView,tempSeperatorView);
	}
	/**
	 * Repeats the salary save with the stored views and searchable flag.
	 */
	public void callAddSalaryAgain() {
		addSalary(tempSalaryText, tempProgress, tempText,tempRelativeView,tempSearchable);
	}
	/**
	 * Card for signed-in users with predictions. Its constructor reads mSalaryPredictions
	 * directly, which relies on getItemViewType only choosing this type when that field is
	 * non-null.
	 */
	private class ViewHolderSalaryPredictions extends RecyclerView.ViewHolder {

		final TextView mTitleText,mEstimatedSalaryText,mLowerRangeText,mUpperRangeText;
		final ProgressBar mProgressView;
		final EditText mDesiredSalaryEdit;
		final TextView mDesiredSalaryText,mLocationText;
		final LinearLayout mSkillsLinear;
		final View mLoadingJobsView,mAddDesiredSalaryView;

		public ViewHolderSalaryPredictions(View itemView) {
			super(itemView);
			mLoadingJobsView = itemView.findViewById(R.id.LoadingJobsProgress);
			mTitleText	= (TextView)itemView.findViewById(R.id.tv_profile_title);
			mEstimatedSalaryText	= (TextView)itemView.findViewById(R.id.tv_profile_salary_value);
			mLowerRangeText	= (TextView)itemView.findViewById(R.id.tv_profile_left_range);
			mUpperRangeText	= (TextView)itemView.findViewById(R.id.tv_profile_right_range);
			mProgressView	= (ProgressBar)itemView.findViewById(R.id.progress);
			mDesiredSalaryEdit	= (EditText)itemView.findViewById(R.id.ev_profile_enter_salary);
			mDesiredSalaryText	= (TextView)itemView.findViewById(R.id.tv_profile_desired_salary);
			View mMarketFeedView = itemView.findViewById(R.id.iv_market_value_feedback);
			mMarketFeedView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ProfileFeedback pro = new ProfileFeedback(mActivity);
					pro.show();
				}
			});
			mSkillsLinear = (LinearLayout)itemView.findViewById(R.id.skills_linear);
			mLocationText = (TextView)itemView.findViewById(R.id.tv_profile_location);
			mAddDesiredSalaryView = itemView.findViewById(R.id.tv_profile_add);
			// Starts from the saved "annualSalary" and also sets the adapter-wide mDesiredSalary
			// that getMarketFeedback compares against.
			mDesiredSalary = mActivity.getSharedPreferences("UserFile",0).getString("annualSalary", DiceConstants.EMPTY_STRING);
			// Empty, "-1" and all-zero values keep the add prompt; otherwise the value is parsed
			// as a float and rounded, so "85000.0" shows as "85,000".
			if(!mDesiredSalary.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !mDesiredSalary.equalsIgnoreCase("-1") && !mDesiredSalary.matches("^[0]+$")){
				mAddDesiredSalaryView.setVisibility(View.GONE);
				mDesiredSalaryText.setVisibility(View.VISIBLE);
				mDesiredSalaryText.setText(mActivity.getString(R.string.money_symbol) + DiceConstants.SPACE + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Float.parseFloat(mDesiredSalary))));
			}
			addViewClick();
			// Gaining focus on the add prompt opens the salary editor, the same way a click does
			// in addViewClick.
			mAddDesiredSalaryView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(hasFocus) {
						if(!Utility.getInstance().offlineDialog(mActivity)) {
							mAddDesiredSalaryView.setVisibility(View.GONE);
							mDesiredSalaryEdit.setVisibility(View.VISIBLE);
							mDesiredSalaryEdit.requestFocus();
							InputMethodManager imm = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
							imm.toggleSoftInputFromWindow(mDesiredSalaryEdit.getWindowToken(),InputMethodManager.SHOW_FORCED, 0);
						}
					}
				}
			});

			// Shorten the range bounds to thousands, e.g. 85000 -> "85k"
			if (mSalaryPredictions.getLowerBound()!=0) {
				try{
					// The digit count is floor(log10(value)) + 1. For example, 125000 has 6 digits
					// and becomes "125k", and 4500 has 4 digits and becomes "4k"; shorter values
					// are shown unchanged.
					int numDigits = (int) (Math.log10(mSalaryPredictions.getLowerBound()) + 1);
					String lowerBound = DiceConstants.EMPTY_STRING + mSalaryPredictions.getLowerBound();
					if (numDigits>5){
						lowerBound = lowerBound.substring(0,3) + "k";
					}else if (numDigits==5){
						lowerBound = lowerBound.substring(0,2) + "k";
					}else if (numDigits==4){
						lowerBound = lowerBound.substring(0,1) + "k";
					}
					mLowerRangeText.setText((lowerBound));
				}catch (Exception e) {
					Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
					Log.getStackTraceString(e);
				}

			}
			if (mSalaryPredictions.getUpperBound()!=0) {
				try{
					// Uses the same digit rule as the lower bound, but adds "k+"; for example,
					// 120000 becomes "120k+".
					int numDigits = (int) (Math.log10(mSalaryPredictions.getUpperBound()) + 1);
					String higherBound = DiceConstants.EMPTY_STRING + mSalaryPredictions.getUpperBound();
					if (numDigits>5){
						higherBound = higherBound.substring(0,3) + "k+";
					}else if (numDigits==5){
						higherBound = higherBound.substring(0,2) + "k+";
					}else if (numDigits==4){
						higherBound = higherBound.substring(0,1) + "k+";
					}
					mUpperRangeText.setText((higherBound));
				}catch (Exception e) {
					Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
					Log.getStackTraceString(e);
				}
			}
			// The bar is animated only when the prediction and the bounds are non-zero.
			if(mSalaryPredictions.getUpperBound()!=0 && mSalaryPredictions.getUpperBound()!=0 && mSalaryPredictions.getPrediction()!=0) {
				try {
					// Integer arithmetic: with a prediction of 95000 and a range of 80000 to
					// 120000, (15000 × 100) / 40000 gives 37. A zero-width range throws, and the
					// catch below logs it.
					int percentage = (((Integer.parseInt(String.valueOf(Math.round(mSalaryPredictions.getPrediction())))-mSalaryPredictions.getLowerBound())*100)/(mSalaryPredictions.getUpperBound()-mSalaryPredictions.getLowerBound()));
					// Animates the bar's progress property from its current value to the
					// percentage over 700 ms, slowing toward the end.
					ObjectAnimator animation = ObjectAnimator.ofInt (mProgressView, "progress", percentage);
					animation.setInterpolator(new DecelerateInterpolator());
					animation.setDuration(700L); // in milliseconds
					animation.start();
				}catch (Exception e) {
					Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
					Log.getStackTraceString(e);
				}

			}
			// Switches from display to edit mode, preloading the saved salary in its formatted
			// form.
			mDesiredSalaryText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(!Utility.getInstance().offlineDialog(mActivity)) {
						mDesiredSalaryText.setVisibility(View.GONE);
						mDesiredSalary = mActivity.getSharedPreferences("UserFile",0).getString("annualSalary", DiceConstants.EMPTY_STRING);
						try{
							mDesiredSalaryEdit.setText(mActivity.getString(R.string.money_symbol) + DiceConstants.SPACE +NumberFormat.getNumberInstance(Locale.US).format(Math.round(Float.parseFloat(mDesiredSalary))));
						}catch (Exception e) {
							Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
							Log.getStackTraceString(e);
						}
						mDesiredSalaryEdit.setVisibility(View.VISIBLE);
						mDesiredSalaryEdit.requestFocus();
						// Puts the caret after the existing text so typing appends.
						mDesiredSalaryEdit.setSelection(mDesiredSalaryEdit.getText().length());
						InputMethodManager imm = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
						imm.toggleSoftInputFromWindow(mDesiredSalaryEdit.getWindowToken(),InputMethodManager.SHOW_FORCED, 0);
					}
				}
			});
			// On touch, resets the main window's soft-input mode to unspecified before the edit
			// field handles the event.
			mDesiredSalaryEdit.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent arg1) {
					mDesiredSalaryEdit.requestLayout();
					mProfileFragment.getMain().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
					// Returning false lets the EditText still receive the touch normally.
					return false;
				}
			});
			// Submits the salary on the keyboard's search or done action, or on an Enter key-down.
			// When offlineDialog returns true, the event is not consumed.
			mDesiredSalaryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if(!Utility.getInstance().offlineDialog(mContext)) {
						if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							hideKeyboard(mDesiredSalaryEdit);
							String str1 = mDesiredSalaryEdit.getText().toString().replace(mActivity.getString(R.string.money_symbol), DiceConstants.EMPTY_STRING);
							str1 = (str1).replace(",", DiceConstants.EMPTY_STRING);
							// Counts only digits and spaces left after the symbol and commas are
							// removed; for example, "1,250,000" becomes "1250000", which is 7
							// characters and is rejected.
							if (str1!=null && str1.trim().length()>6){
								Toast.makeText(mContext, mContext.getString(R.string.salary_validation), Toast.LENGTH_SHORT).show();
								mDesiredSalaryEdit.setText(DiceConstants.EMPTY_STRING);
								return false;
							}else if (str1!=null){
								if (str1.trim().length()>0) {
									mAddDesiredSalaryView.setVisibility(View.INVISIBLE);
								}
								// Submissions from the keyboard always start as not searchable;
								// the server prompt can change that.
								addSalary(mDesiredSalaryEdit, mLoadingJobsView, mDesiredSalaryText,mAddDesiredSalaryView, false);
							}else{
								Toast.makeText(mContext, mContext.getString(R.string.salary_validation_length), Toast.LENGTH_SHORT).show();
							}
							return true;
						}
						return false;
					}
					return false;
				}
			});
			mDesiredSalaryEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View arg0, boolean hasFocus) {
					if(!hasFocus) {
						hideKeyboard(mDesiredSalaryEdit);
					}
				}
			});
			// Back leaves edit mode: if the field has text, the salary display comes back; if not,
			// the add prompt does.
			mDesiredSalaryEdit.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// The key action isn't checked, so both the press and the release of Back run
					// this branch.
					if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
						String str1 = mDesiredSalaryEdit.getText().toString().replace(mActivity.getString(R.string.money_symbol), DiceConstants.EMPTY_STRING);
						str1 = (str1).replace(",", DiceConstants.EMPTY_STRING);
						if(str1!=null && str1.trim().length()>0) {
							mDesiredSalaryText.setVisibility(View.VISIBLE);
						}
						else {
							mAddDesiredSalaryView.setVisibility(View.VISIBLE);
						}
						mDesiredSalaryEdit.setVisibility(View.GONE);
						return true;
					}
					return false;
				}
			});

			// The title comes from the saved "desiredPosition", which addJobTitle updates.
			mTitleText.setText(mContext.getSharedPreferences("UserFile",0).getString("desiredPosition", DiceConstants.EMPTY_STRING));
			// Animates the estimate label from the lower bound up to the rounded prediction.
			Utility.getInstance().animateTextViewMarket(mActivity,mSalaryPredictions.getLowerBound(),Math.round(mSalaryPredictions.getPrediction()),mEstimatedSalaryText);
			if(mSalaryPredictions.getSkillsPredictions()!=null&& mSalaryPredictions.getSkillsPredictions().size() > 0){
				inflateSkillsList(mSalaryPredictions.getSkillsPredictions(), mSkillsLinear);
			}
			// Builds the location line from the saved region and then the municipality, joined
			// with COMMA. Empty values and values equal to DiceConstants.NULL are skipped.
			String city = mContext.getSharedPreferences("UserFile",0).getString("region", DiceConstants.EMPTY_STRING);
			if (city!=null && !city.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !city.equalsIgnoreCase(DiceConstants.NULL)) {
				mLocation = DiceConstants.EMPTY_STRING;
				mLocation = city;
			}else{
				mLocation=null;
			}
			String state = mContext.getSharedPreferences("UserFile",0).getString("municipality", DiceConstants.EMPTY_STRING);
			if (state!=null && !state.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !state.equalsIgnoreCase(DiceConstants.NULL)) {
				if (mLocation!=null){
					mLocation = mLocation + DiceConstants.COMMA + state;
				}else{
					mLocation = state;
				}
			}
			if (mLocation!=null) {
				mLocationText.setText(mLocation);
				mLocationText.setVisibility(View.VISIBLE);
			}
			// The bar and both range labels are hidden after being filled in above.
			mProgressView.setVisibility(View.GONE);
			mLowerRangeText.setVisibility(View.GONE);
			mUpperRangeText.setVisibility(View.GONE);
			// Passes the rounded prediction as text so getMarketFeedback can compare it with
			// cached feedback.
			String value= Integer.toString(Integer.parseInt(String.valueOf(Math.round(mSalaryPredictions.getPrediction()))));

			getMarketFeedback(value);
		}
		/**
		 * Clicking the add prompt opens the editor and forces the keyboard, but only when
		 * offlineDialog returns false.
		 */
		private void addViewClick() {
			mAddDesiredSalaryView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(!Utility.getInstance().offlineDialog(mActivity)) {
						mAddDesiredSalaryView.setVisibility(View.GONE);
						mDesiredSalaryEdit.setVisibility(View.VISIBLE);
						mDesiredSalaryEdit.requestFocus();
						InputMethodManager imm = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
						imm.toggleSoftInputFromWindow(mDesiredSalaryEdit.getWindowToken(),InputMethodManager.SHOW_FORCED, 0);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// Always one row; which layout it uses is decided entirely by getItemViewType.
		return 1;
	}
	@Override
	public long getItemId(int position) {
		// Ids mirror the position, so the single row always has id 0.
		return position;
	}
}
