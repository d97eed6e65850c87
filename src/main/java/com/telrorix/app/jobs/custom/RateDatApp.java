package com.telrorix.app.jobs.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;

/**
 * Decides when to prompt for an app rating from usage counters kept in the "AppFile" preferences,
 * and builds and shows the prompt dialog.
 */
public class RateDatApp {

	private boolean mUserHasRatedBoolean = false;
	private AlertDialog.Builder mBuilder;
	private AlertDialog mDialog;

	public static RateDatApp mRateDatApp = null;

	/** Getters for Rate DAT */
	public static RateDatApp getInstance() {
		// Created on the first call. Every later call returns the same instance.
		mRateDatApp = mRateDatApp == null ? new RateDatApp() : mRateDatApp;

		return mRateDatApp;
	}

	public boolean getUserHasRated() {
		return mUserHasRatedBoolean;
	}

	/******* Code for checking and showing the Rate Dat part *********/
	/* Setting up the sharedpreferences file */
	// This is to check if the user has already rated dat
	public void checkIfUserRatedApp(Context pContext, Activity pActivity, String pSource) {
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		boolean showRatingDialog = this.checkIfAppMustShowDialog(pContext, pActivity, pSource);
		boolean isRatedByUser = sharedPref.getBoolean("UserHasRated", false);

		// The prompt needs both conditions: no stored "UserHasRated" flag, and a counter sitting
		// exactly at a trigger value for the calling screen. Once the dialog is shown,
		// "SameSession" is stored so checkForSingleSession reports it.
		if(!isRatedByUser && showRatingDialog) {
			showRateDialog(pActivity);
			sharedPref.edit().putBoolean("SameSession", true).commit();
		}
	}

	// This is to check if the app must show the rating dialog
	private boolean checkIfAppMustShowDialog(Context pContext, Activity pActivity, String pSource) {
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		int numberOfSearches = sharedPref.getInt("numOfSearches", 0);
		int numOfJobsViews = sharedPref.getInt("numOfJobViews", 0);
		int numofJobsSaved = sharedPref.getInt("numOfJobsSaved", 0);
		int numOfTimesApplied = sharedPref.getInt("numOfTimesApplied", 0);

		// Counters are compared for equality, so a trigger fires only when the stored count is
		// exactly that value. For example, searches prompt at 5, 10 and 15 and never after 15. The
		// source must equal "Search " including its trailing space.
		if((numberOfSearches == 5 || numberOfSearches == 10 || numberOfSearches == 15)
				&& pActivity instanceof MainDiceActivity && pSource.equals("Search ")) {
			return true;
		}

		else if((numOfJobsViews == 10 || numOfJobsViews == 20 || numOfJobsViews == 30)
				&& pActivity instanceof JobDetailsActivity) {
			return true;
		}

		else if((numofJobsSaved == 3 || numofJobsSaved == 6 || numofJobsSaved == 9)
				&& pActivity instanceof JobDetailsActivity && pSource.equals("SaveThatJob")) {
			return true;
		}

		// If user saves the job from the search results screen
		else if((numofJobsSaved == 3 || numofJobsSaved == 6 || numofJobsSaved == 9)
				&& pActivity instanceof MainDiceActivity && pSource.equals("SaveThatJob")) {
			return true;
		}

		else if((numOfTimesApplied == 2 || numOfTimesApplied == 5 || numOfTimesApplied == 8)
				&& pActivity instanceof JobAppliedActivity) {
			return true;
		}

		else {
			return false;
		}
	}// end of method checkIfAppMustShowDialog

	// Starting flow for checking if the user already rated
	// This method will increment the number of search flows
	public void incrementNumOfSearches(Context pContext) {

		// Each increment reads the count, adds one and commits. commit() writes synchronously, so
		// a check made right after sees the new value.
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		int numberOfSearches = sharedPref.getInt("numOfSearches", 0);
		numberOfSearches++;
		sharedPref.edit().putInt("numOfSearches", numberOfSearches).commit();
	}// end of method incrementNumOfSearches

	// This method will increment the number of jobs viewed
	public void incrementNumOfJobViews(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		int numOfJobsViews = sharedPref.getInt("numOfJobViews", 0);
		numOfJobsViews++;
		sharedPref.edit().putInt("numOfJobViews", numOfJobsViews).commit();
	}// end of method incrementNumOfJobsViews

	// This method will increment the number of jobs saved
	public void incrementNumOfJobsSaved(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		int numOfJobsSaved = sharedPref.getInt("numOfJobsSaved", 0);
		numOfJobsSaved++;
		sharedPref.edit().putInt("numOfJobsSaved", numOfJobsSaved).commit();
	}// end of method incrementNumOfJobsSaved

	// This method will increment the number of times a user applies
	public void incrementNumOfApplies(Context pContext) {
		SharedPreferences sharedPref = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		int numOfTimesApplied = sharedPref.getInt("numOfTimesApplied", 0);
		numOfTimesApplied++;
		sharedPref.edit().putInt("numOfTimesApplied", numOfTimesApplied).commit();
	}// end of method incrementNumOfApplies

	// To check if rate dialog has been shown only once
	public boolean checkForSingleSession(Activity pActivity) {
		// Only reads the flag. Nothing in this class clears it, so once set it stays true.
		SharedPreferences sharedPref = pActivity.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
		boolean sameSession = sharedPref.getBoolean("SameSession", false);
		return sameSession;
	}// end of method checkForSingleSession

	// To show the rate dialog
	private void showRateDialog(final Activity pActivity) {
		View dialogView = pActivity.getLayoutInflater().inflate(R.layout.rate_app_screen, null);

		// Initializing and finding views and textviews for interaction
		TextView tvSendFeedback = dialogView.findViewById(R.id.tv_send_feedback);
		TextView tvGoodReviewUs = dialogView.findViewById(R.id.tv_good_review_us);
		TextView tvSmile = dialogView.findViewById(R.id.iv_smile);
		tvSmile.setText(Html.fromHtml("\uD83D\uDE00"));

		ImageView ivClose = dialogView.findViewById(R.id.iv_close);
		// mDialog is assigned later in dialogCommonData. The listeners below read it at click
		// time, which comes after the dialog exists.
		mBuilder = new AlertDialog.Builder(pActivity, android.R.style.Theme_Material_Light_Dialog_Alert);

		// Adding listeners to the options
		tvGoodReviewUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pActivity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.telrorix.app.jobs")));
				} catch (ActivityNotFoundException e) {
					// No app on the device can open the store link.
				}

				mDialog.dismiss();
			}
		});

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		tvSendFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();

				String formId = pActivity.getString(R.string.lorrovia_general_feedback_form_id);
				Intent intent = LorroviaActivity.newIntent(pActivity, formId);
				pActivity.startActivity(intent);
			}
		});

		// Adding data (views) to dialog
		dialogCommonData(pActivity, dialogView);
	}// end of method showRateDialog

	private void dialogCommonData(Activity pActivity, View dialogView) {
		mBuilder.setView(dialogView);
		// Gives mDialog a value even when the activity is finishing and nothing gets shown.
		mDialog = mBuilder.create();
		// Set after create(), so it applies only to the dialog built by show() below.
		mBuilder.setCancelable(false);

		// Skipped for a finishing activity, whose window can no longer host a dialog.
		if(pActivity != null && !pActivity.isFinishing()) {
			// show() builds a second dialog from the builder. mDialog is replaced so the click
			// listeners dismiss the one actually on screen.
			mDialog = mBuilder.show();

			//updating title color
			int textViewId = mDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
			TextView tv = mDialog.findViewById(textViewId);
			tv.setTextColor(pActivity.getResources().getColor(R.color.black_color));
		}
	}// end of method dialogCommonData
}// end of class RateDatApp
