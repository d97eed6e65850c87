/*
 * Feeds a dashboard RecyclerView with three kinds of cards, chosen per item by the index stored in
 * each DashBoardFeedEntity. getItemViewType turns that index into a view type, and
 * onCreateViewHolder inflates the matching layout and wraps it in one of three inner holders. Each
 * holder reads the outer Activity directly. The profile card reads saved preferences and the app
 * singleton to show a completion percentage and at most one missing-profile row, and its taps open
 * the profile completeness screen for logged-in users. The market card sends sign-in, register,
 * edit-profile, learn-more and header taps to other screens, while the tech news card only looks
 * up its views and sets its header font.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.EditProfileActivity;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.ProfileCompletenessActivity;
import com.telrorix.app.jobs.activities.ProfileFeedback;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.DashBoardFeedEntity;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.DashboardMarketCallListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class DashBoardHomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	protected Activity 									mActivity = null;
	protected ArrayList<SkillsEntity> 					mAlSkillsEntity = null;
	/**
	 * Starts as an empty list, so getItemCount returns 0 before setData is called.
	 */
	protected ArrayList<DashBoardFeedEntity>			mDashBoardFeedEntity = new ArrayList<DashBoardFeedEntity>();
	/**
	 * View type values equal the entity index values they stand for (0, 1 and 3), so
	 * getItemViewType returns each matching index unchanged; no type exists for index 2.
	 */
	protected int 										COMPLETE_VIEW = 0;
	protected int 										MARKET_VALUE_VIEW = 1;
	protected int 										TECH_NEWS_VIEW = 3;
	public DashboardMarketCallListener mDashboardMarketCallListener;

	public DashBoardHomeFeedAdapter(Activity _activity,DashboardMarketCallListener _dashboardMarketCallListener)
	{
		mActivity = _activity;
		mDashboardMarketCallListener = _dashboardMarketCallListener;
	}
	
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show through getItemCount and getItemViewType.
	 */
	public void setData(ArrayList<DashBoardFeedEntity> _alDashBoardFeedEntities)
	{
		mDashBoardFeedEntity = _alDashBoardFeedEntities;
	}
	
	@Override
	public int getItemCount() 
	{
		return mDashBoardFeedEntity.size();
	}

	@Override
	public int getItemViewType(int _position) 
	{
		// An index of 0, 1 or 3 maps to its own type. Any other value, such as 2, falls through to
		// the base RecyclerView.Adapter, which returns 0, so that item gets COMPLETE_VIEW and the
		// profile completeness card.
		if (mDashBoardFeedEntity.get(_position).getIndex() == 0)
		{
			return COMPLETE_VIEW;
		}
		else if(mDashBoardFeedEntity.get(_position).getIndex() == 1)
		{
			return MARKET_VALUE_VIEW;
		}
		else if(mDashBoardFeedEntity.get(_position).getIndex() == 3)
		{
			return TECH_NEWS_VIEW;
		}
		return super.getItemViewType(_position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder _viewHolder, int _position)
	{
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _container, int _viewType)
	{
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		// The tech news and completeness layouts are inflated against the parent with attachToRoot
		// false, so their layout params come from the RecyclerView while the RecyclerView itself
		// attaches them.
		if (_viewType == TECH_NEWS_VIEW)
		{
			View itemView = inflater.inflate(R.layout.dashboard_technews, _container, false);
			viewHolder = new TechNewsViewHolder(itemView);
		}
		else if (_viewType == MARKET_VALUE_VIEW)
		{
			View itemView = inflater.inflate(R.layout.dashboard_market, null);
			viewHolder = new MarketValueViewHolder(itemView);
		}
		else if (_viewType == COMPLETE_VIEW)
		{
			View itemView = inflater.inflate(R.layout.dashboard_complete, _container, false);
			viewHolder = new CompleteViewHolder(itemView);
		} 
		else
		{
			viewHolder = null;
		}
		return viewHolder;
	}
	
	/**
	 * Holds the profile completeness card. Every tappable row, the header and the card body share
	 * this holder as their click listener, so onClick dispatches on view id.
	 */
	protected class CompleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		View headerView;
		View dashboardCompleteView;
		TextView completeText;
		ImageView profileImage;
		private View workAuthView, empTypeView, desiredLocationView, profilePhotoView, firstNameView, lastNameView,
			addResumeView, skillsView, desiredPositionView ;
		private CircularProgressBar circularProgressBar;
		private TextView percentText;
		ImageView strokeBorderDefaultImage;

		public CompleteViewHolder(View _itemView) 
		{
			super(_itemView);
			headerView = _itemView.findViewById(R.id.rl_complete);
			completeText = (TextView) _itemView.findViewById(R.id.tv_complete);
			workAuthView = _itemView.findViewById(R.id.ll_workAuth);
			empTypeView = _itemView.findViewById(R.id.ll_empPreference);
			profilePhotoView = _itemView.findViewById(R.id.ll_profilePhoto);
			desiredLocationView = _itemView.findViewById(R.id.ll_desiredLocation);
			addResumeView = _itemView.findViewById(R.id.ll_resume);
			desiredPositionView = _itemView.findViewById(R.id.ll_desiredJob);
			firstNameView = _itemView.findViewById(R.id.ll_firstName);
			lastNameView = _itemView.findViewById(R.id.ll_lastName);
			skillsView = _itemView.findViewById(R.id.ll_skills);
			percentText = (TextView) _itemView.findViewById(R.id.tv_profile_percent);
			profileImage = (ImageView) _itemView.findViewById(R.id.header_logo);
			// The header logo is reset to the default avatar each time a holder is built.
			profileImage.setImageResource(R.drawable.avatar_default);
			circularProgressBar = (CircularProgressBar) _itemView.findViewById(R.id.progress_wheel);
			strokeBorderDefaultImage = (ImageView) _itemView.findViewById(R.id.iv_stroke);
			dashboardCompleteView = _itemView.findViewById(R.id.rl_dashboard_complete);

			firstNameView.setOnClickListener(this);
			lastNameView.setOnClickListener(this);
			workAuthView.setOnClickListener(this);
			empTypeView.setOnClickListener(this);
			profilePhotoView.setOnClickListener(this);
			desiredLocationView.setOnClickListener(this);
			addResumeView.setOnClickListener(this);
			desiredPositionView.setOnClickListener(this);
			skillsView.setOnClickListener(this);
			headerView.setOnClickListener(this);
			dashboardCompleteView.setOnClickListener(this);
		}

		protected void setCircularProgressBar() 
		{
			// Utility supplies the percentage, which fills both the short percent label and the
			// longer completion sentence through format strings; for example, 60 is formatted into
			// both. The bar is then given 0 and 60 with no listener, and the dashed grey stroke
			// image is set.
			int percentage = Utility.getInstance().getProfileCompletenessInPercentage(mActivity);
			circularProgressBar.setVisibility(View.VISIBLE);
			percentText.setVisibility(View.VISIBLE);
			percentText.setText(mActivity.getString(R.string.profile_complete_percent_format, percentage));
			completeText.setText(mActivity.getString(R.string.profile_complete_format, percentage));

			circularProgressBar.animateProgressTo(0, percentage, null);
			strokeBorderDefaultImage.setImageResource(R.drawable.stroke_circle_grey_dash);
		}

		@Override
		public void onClick(View _view) {
			switch (_view.getId()) {
				case R.id.ll_resume:
					// Only the resume row stores tab index 2 on the DiceApp singleton before
					// opening the screen; every other listed id opens it without touching that
					// setting.
					DiceApp.getInstance().setProfileTabSelected(2);
					callProfileCompletenessScreen();
					break;
				case R.id.rl_dashboard_complete:
				case R.id.rl_complete:
				case R.id.ll_skills:
				case R.id.ll_desiredJob:
				case R.id.ll_desiredLocation:
				case R.id.ll_profilePhoto:
				case R.id.ll_lastName:
				case R.id.ll_firstName:
				case R.id.ll_empPreference:
				case R.id.ll_workAuth:
					callProfileCompletenessScreen();
					break;
			}
		}

		/**
		 * Open profile completeness screen if the user is logged in
		 */
		private void callProfileCompletenessScreen() 
		{
			// Logged-out users get no navigation from this card. Request code 398 lets the
			// activity's onActivityResult tell this result apart from the market card's 390 and
			// 391.
			if (Utility.getInstance().isUserLoggedIn(mActivity)) 
			{
				mActivity.startActivityForResult(new Intent(mActivity, ProfileCompletenessActivity.class), 398);
			}
		}

		/**
		 * Shows only the first missing profile item
		 */
		protected void checkVisibilityOfViews() 
		{
			boolean isEmpTypeNull;
			// Values are read from the UserFile preferences in private mode (0). Employment type
			// and work authorization default to an empty string rather than null, so the later
			// equalsIgnoreCase on empType cannot run on null.
			SharedPreferences preferences = mActivity.getSharedPreferences("UserFile", 0);
			String desiredPosition = preferences.getString("desiredPosition", null);
			String empType = preferences.getString("Profile Employment Type", DiceConstants.EMPTY_STRING);
			String workAuth = preferences.getString("Profile Work Auth Type", DiceConstants.EMPTY_STRING);

			String city = preferences.getString("municipality", null);
			String state = preferences.getString("region", null);
			int skillsCount = preferences.getInt("Skills count", 0);
			String firstName = preferences.getString("firstName", null);
			String lastName = preferences.getString("lastName", null);

			ArrayList<DiceProfileSkillsEntity> resumeList = Utility.getInstance().getResumes(mActivity);

			// All nine rows are hidden first, so at most one row shows after the checks below,
			// whatever was visible before.
			workAuthView.setVisibility(View.GONE);
			empTypeView.setVisibility(View.GONE);
			profilePhotoView.setVisibility(View.GONE);
			firstNameView.setVisibility(View.GONE);
			lastNameView.setVisibility(View.GONE);
			desiredLocationView.setVisibility(View.GONE);
			addResumeView.setVisibility(View.GONE);
			desiredPositionView.setVisibility(View.GONE);
			skillsView.setVisibility(View.GONE);

			// Work authorization is checked before anything else and returns early, which leaves
			// its row as the only visible one.
			if (TextUtils.isEmpty(workAuth))
			{
				workAuthView.setVisibility(View.VISIBLE);
				return;
			}
			// An empty type and a stored value equal to DiceConstants.NULL, compared ignoring
			// case, both count as missing.
			isEmpTypeNull = (empType.equalsIgnoreCase(DiceConstants.NULL));

			if(TextUtils.isEmpty(empType) | isEmpTypeNull)
			{
				empTypeView.setVisibility(View.VISIBLE);
			}
			else if(DiceApp.getInstance().isImageAvailable() == false)
			{
				profilePhotoView.setVisibility(View.VISIBLE);
			}
			else if(TextUtils.isEmpty(firstName))
			{
				firstNameView.setVisibility(View.VISIBLE);
			}
			else if(TextUtils.isEmpty(lastName))
			{
				lastNameView.setVisibility(View.VISIBLE);
			}
			else if(TextUtils.isEmpty(city))
			{
				desiredLocationView.setVisibility(View.VISIBLE);
			}
			else if(TextUtils.isEmpty(state))
			{
				desiredLocationView.setVisibility(View.VISIBLE);
			}
			else if(resumeList == null || resumeList.isEmpty() || TextUtils.isEmpty(resumeList.get(0).getResumeFileName()))
			{
				addResumeView.setVisibility(View.VISIBLE);
			}
			else if(TextUtils.isEmpty(desiredPosition))
			{
				desiredPositionView.setVisibility(View.VISIBLE);
			}
			else if(skillsCount < 5)
			{
				skillsView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Holds the market value card, which contains logged-out, empty, green and skills sections
	 * plus a loading view. This holder only looks them up and attaches click handling; it never
	 * changes their visibility itself.
	 */
	protected class MarketValueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		View header;
		View progressBar;
		View loggedOutView;
		View mEditProfileView;
		View emptyMarketView;
		View greenView;
		View skillsView;
		TextView mEstimatedSalaryText;
		TextView mLocationText;
		TextView mTitleText;
		LinearLayout skillsLinear;
		TextView headerText;
		TextView learnText;

		public MarketValueViewHolder(View _view) 
		{
			super(_view);
			header = _view.findViewById(R.id.rl_market);
			progressBar = _view.findViewById(R.id.LoadingJobsProgress);
			greenView = _view.findViewById(R.id.ll_dashboard_green_market);
			loggedOutView = _view.findViewById(R.id.ll_dashboard_logged_out_market);
			emptyMarketView = _view.findViewById(R.id.ll_dashboard_empty_market);
			skillsView = _view.findViewById(R.id.ll_dashboard_market);
			skillsLinear = (LinearLayout) _view.findViewById(R.id.ll_market_skills);
			mTitleText = (TextView) _view.findViewById(R.id.tv_profile_title);
			mEstimatedSalaryText = (TextView) _view.findViewById(R.id.tv_profile_salary_value);
			mLocationText = (TextView) _view.findViewById(R.id.tv_profile_location);
			learnText = (TextView) _view.findViewById(R.id.tv_learn);

			// Spanning from 0 to the string's length underlines the whole learn-more text.
			SpannableString learnMoreText = new SpannableString(mActivity.getResources().getString(R.string.learn_more));
			learnMoreText.setSpan(new UnderlineSpan(), 0, learnMoreText.length(), 0);
			learnText.setText(learnMoreText);

			// The sign-in container, register text, sign-in label, image and error text are kept
			// only as locals. They are set up once here, and only the sign-in container and the
			// register text get a click listener.
			View whiteEditProfileView = _view.findViewById(R.id.rl_sign_in);
			View profileRegisterText = _view.findViewById(R.id.tv_register);
			TextView profileSignInText = (TextView) _view.findViewById(R.id.btn_sign_in);
			ImageView nonLoggedImage = (ImageView) _view.findViewById(R.id.iv_non_logged);
			TextView errorText = (TextView) _view.findViewById(R.id.tv_error_text);
			nonLoggedImage.setImageResource(R.drawable.ic_large_salary_gray);
			errorText.setText(mActivity.getString(R.string.non_logged_market));
			profileSignInText.setText(mActivity.getString(R.string.sign_in));

			mEditProfileView = _view.findViewById(R.id.rl_profile_edit_profile);
			headerText = (TextView) _view.findViewById(R.id.tv_header);
			if (mActivity != null)
			{
				headerText.setTypeface(Utility.getInstance().getRobotoDashboardRegular(mActivity));
			}
			mEditProfileView.setOnClickListener(this);
			profileRegisterText.setOnClickListener(this);
			whiteEditProfileView.setOnClickListener(this);
			header.setOnClickListener(this);
			learnText.setOnClickListener(this);
		}

		@Override
		public void onClick(View _view) 
		{
			// Every branch checks mActivity for null before using it. Edit profile and sign-in
			// start for a result, with codes 391 and 390 and a boolean extra naming the market
			// card as the source, while register starts without a result.
			switch (_view.getId()) 
			{
			case R.id.tv_learn:
				if (mActivity != null)
				{
					new ProfileFeedback(mActivity).show();
				}
				break;
			case R.id.tv_register:
				if (mActivity != null)
					mActivity.startActivity(new Intent(mActivity, RegisterActivity.class));
				break;
			case R.id.rl_profile_edit_profile:
				if (mActivity != null)
				{
					mActivity.startActivityForResult(new Intent(mActivity, EditProfileActivity.class).putExtra("from dashboard market edit profile", true), 391);
				}
				break;
			case R.id.rl_sign_in:
				if (mActivity != null)
					mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).putExtra("from dashboard market login", true), 390);
				break;
			case R.id.rl_market:
				if(mActivity != null)
					((MainDiceActivity)mActivity ).moveToMarketTab();
				break;
			}
		}
	}

	/**
	 * Holds the tech news card. It only looks up the container, image, title, description, loading
	 * view and header, and applies the dashboard Roboto typeface to the header when an Activity is
	 * present.
	 */
	protected class TechNewsViewHolder extends RecyclerView.ViewHolder 
	{
		ViewGroup layout;
		ImageView techNewsImage;
		TextView titleText;
		TextView descriptionText;
		View progressBarView;
		TextView headerText;

		public TechNewsViewHolder(View _view)
		{
			super(_view);
			layout = (ViewGroup) _view.findViewById(R.id.ll_dashboard_tech);
			techNewsImage = (ImageView) _view.findViewById(R.id.iv_dashboard_tech_news);
			titleText = (TextView) _view.findViewById(R.id.tv_tech_title);
			descriptionText = (TextView) _view.findViewById(R.id.tv_description);
			progressBarView = _view.findViewById(R.id.LoadingJobsProgress);
			headerText = (TextView) _view.findViewById(R.id.tv_header);
			if (mActivity != null)
			{
				headerText.setTypeface(Utility.getInstance().getRobotoDashboardRegular(mActivity));
			}
		}
	}
}
