/*
 * Lists recommended jobs for a logged-in user, and shows a login/register panel otherwise. callApi
 * runs at most once per visible period, guarded by mApiCalled, which onPause clears. When the
 * device is online and the user is logged in, fetchRecommendedJobs hides every state view and asks
 * DiceJobAlertManager for jobs. A non-empty list gets a new RecommendedJobsAdapter, while an empty
 * list or an error shows the no-jobs layout. Authentication errors get one token refresh and
 * retry, and a further failure logs the user out and opens LogInActivity. The same mApiCalled flag
 * records whether that retry is still available.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.adapter.RecommendedJobsAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.listeners.RecommendedJobsListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceJobAlertManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class RecommendedJobsFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Last non-empty result; onResume hands it back to the existing adapter so the list reappears
	 * without a new request.
	 */
	private ArrayList<Job> mJobsArrayList = new ArrayList<Job>();
	/**
	 * The list view of this fragment instance.
	 */
	private RecyclerView mRecycler;
	private View NoRecommendedJobsLayout, mFooterView = null,
			mNotLoginLayout, mLoginButton, mRegisterView;
	private RecommendedJobsAdapter mRecommendedJobsAdapter;
	private ProgressBar JobsProgressBar;
	LinearLayoutManager mLinearLayoutManager;
	private View rootView;
	/**
	 * Serves two roles: it stops callApi from running twice between onCreateView and onResume, and
	 * in the error handler it marks that one token-refresh retry is still allowed.
	 */
	private boolean mApiCalled = false;
	private Activity mActivity;
	private SharedPreferences mUserPrefs;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.recommended_jobs, container,
				false);
		
		mUserPrefs = mActivity.getSharedPreferences("UserFile",
				Context.MODE_PRIVATE);

		mRecycler = (RecyclerView) rootView.findViewById(R.id.AlertsJobsList);

		NoRecommendedJobsLayout = (View) rootView
				.findViewById(R.id.NoRecommendedJobsLayout);

		JobsProgressBar = (ProgressBar) rootView.findViewById(R.id.JobsProgressBar);

		mNotLoginLayout = rootView.findViewById(R.id.NotLoginLayout);
		mLoginButton = rootView.findViewById(R.id.btn_login);
		mRegisterView = rootView.findViewById(R.id.tv_register);
		// The host is cast to MainDiceActivity here and in onActivityCreated and onResume; another
		// host activity would fail the cast.
		if (getActivity() != null)
			((MainDiceActivity) getActivity()).mToolbar.setVisibility(View.VISIBLE);
		// On first creation this call starts the request, and the following onResume then skips
		// callApi because the flag is already true.
		if (!mApiCalled)
			callApi();
		return rootView;
	}

	private void callApi() {
		// The flag is set even when no request follows, such as when mActivity is null or the
		// device is offline, so nothing is retried until onPause clears it.
		mApiCalled = true;
		if (mActivity != null
				&& Utility.getInstance().isNetworkConnected(mActivity)) {
			if (Utility.getInstance().isUserLoggedIn(mActivity)) {
				JobsProgressBar.setVisibility(View.VISIBLE);
				fetchRecommendedJobs();
			} else {
				logOutRecommendedJobs();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Clearing here lets the next onResume fetch again, so returning to the screen refreshes
		// the list.
		mApiCalled = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((MainDiceActivity) getActivity()).mToolbar.setAlpha(1.0f);
		mLinearLayoutManager = new LinearLayoutManager(mActivity);
		mLinearLayoutManager
				.setOrientation(LinearLayoutManager.VERTICAL);
		mLinearLayoutManager.scrollToPosition(0);
		mRecycler.setLayoutManager(mLinearLayoutManager);
		// Footer row passed into each new adapter; the fetch callbacks hide it when a load ends.
		mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.footer_row
				, mRecycler, false);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_job_alerts, menu);
	}

	private void errorHandlingRecommended() {

		// On a refreshed token the fetch is run again. If the refresh fails, the user is logged
		// out through doLogin. The three boolean arguments are passed through unchanged to
		// refreshToken.
		DiceAuthManager.getInstance().refreshToken(mActivity,
				new TokenResponseListener() {

					@Override
					public void onTokenResponse() {
						fetchRecommendedJobs();
					}

					@Override
					public void onErrorResponse() {
						doLogin();
					}
				}
				,true, false, true);
	}

	private void doLogin() {
		if (getActivity() != null) {
			// Any login screen already registered with DiceApp is finished and unregistered before
			// a new one is started, so two login screens are not stacked.
			if (DiceApp.getInstance().getLoginActivity() != null) {
				DiceApp.getInstance().getLoginActivity().finish();
				DiceApp.getInstance().setLoginActivity(null);
			}
			Utility.getInstance().doLogOut(mActivity);
			if (getActivity() != null) {
				// Started from the host activity with request code 360, so the result goes to the
				// activity rather than to this fragment's onActivityResult.
				getActivity().startActivityForResult(
						new Intent(mActivity, LogInActivity.class)
								.putExtra("from cover select", true), 360);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mUserPrefs == null)
		mUserPrefs = mActivity.getSharedPreferences("UserFile",
				Context.MODE_PRIVATE);
		if (getActivity() != null)
		((MainDiceActivity) getActivity()).setSolidToolbar();
		// The adapter exists whenever the list is non-empty, because both are set only in
		// onResponse.
		if (mJobsArrayList != null && mJobsArrayList.size() > 0) {
			mRecommendedJobsAdapter.setData(mJobsArrayList);
			mRecommendedJobsAdapter.notifyDataSetChanged();
		}
		if (rootView != null && !mApiCalled)
			callApi();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login: {
				// When offlineDialog returns true, the click stops here and no screen is opened.
				if (Utility.getInstance().offlineDialog(
						mActivity))
					return;
				Intent intent = new Intent(mActivity, LogInActivity.class);
				intent.putExtra("from cover select", true);
				mActivity.startActivityForResult(intent, 9);
			}
			break;
			case R.id.tv_register: {
				if (Utility.getInstance().offlineDialog(
						mActivity)) {
					return;
				} else {
					Intent intent = new Intent(mActivity,
							RegisterActivity.class);
					mActivity.startActivity(intent);
				}
			}
			break;

		}

	}

	public void fetchRecommendedJobs() {

		if (Utility.getInstance().isNetworkConnected(mActivity)
		) {
			// All three state views are hidden while loading; callApi shows the progress bar
			// before this call.
			hideAllViews();

			DiceJobAlertManager.getInstance().getRecommendedJobs(mActivity,
					new RecommendedJobsListener() {

						@Override
						public void onResponse(ArrayList<Job> jobslist) {
							// A completed response leaves the flag true, so a later auth error in
							// this visible period can still get its one retry.
							mApiCalled = true;
							if (jobslist != null && jobslist.size() > 0) {
								mJobsArrayList = jobslist;
								showRecommendedJobs();
								// A fresh adapter is built for each non-empty result rather than
								// updating the old one.
								mRecommendedJobsAdapter = new RecommendedJobsAdapter(
										mActivity, jobslist, mFooterView);
								mRecycler.setAdapter(mRecommendedJobsAdapter);
							} else {
								setErrorLayout();
							}
							mRecycler.requestLayout();
							JobsProgressBar.setVisibility(View.GONE);
							mFooterView.setVisibility(View.GONE);
						}

						@Override
						public void onError(Object error) {
							JobsProgressBar.setVisibility(View.GONE);
							mFooterView.setVisibility(View.GONE);
							setErrorLayout();
							// Error text is taken from a String error directly, or for a
							// VolleyError from its cause or message. Matching then works the same
							// way in both branches. Text with "Invalid refresh token:" goes
							// straight to login. Text with "invalid_token", the authorization
							// message, "401" or "403" first checks the flag: when it is true, the
							// token is refreshed and the flag cleared; when it is false, login
							// opens. Example: a first 401 triggers the refresh, and a 401 on the
							// retried fetch finds the flag false and calls doLogin. Text matching
							// none of these only shows the no-jobs layout.
							if (error instanceof String) {
								try {
									String errorContent = (String) error;
									if (errorContent != null) {
										if (errorContent
												.contains("Invalid refresh token:")) {
											doLogin();
										} else if (errorContent
												.contains("invalid_token")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}

										} else if (errorContent
												.trim()
												.contains("Authorization is Empty, Bad Or Invalid Token")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}
										} else if (errorContent.contains("401") ||
												errorContent.contains("403")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}
										}
									}
								} catch (Exception e) {
									Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
									Log.getStackTraceString(e);
								}
							} else if (error instanceof VolleyError) {
								try {
									VolleyError mVolleyError = (VolleyError) error;
									String errorContent = null;
									// The cause's toString is preferred over the message, so the
									// matching sees the cause's class name plus its text.
									if (mVolleyError.getCause() != null) {
										errorContent = mVolleyError.getCause()
												.toString();
									} else if (mVolleyError.getMessage() != null) {
										errorContent = mVolleyError.getMessage();
									}
									if (errorContent != null) {
										if (errorContent
												.contains("Invalid refresh token:")) {
											doLogin();
										} else if (errorContent
												.contains("invalid_token")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}

										} else if (errorContent
												.trim()
												.contains("Authorization is Empty, Bad Or Invalid Token")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}
										} else if (errorContent.contains("401") ||
												errorContent.contains("403")) {
											if (mApiCalled) {
												errorHandlingRecommended();
												mApiCalled = false;
											} else {
												doLogin();
											}
										}
									}
								} catch (Exception e) {
									Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
									Log.getStackTraceString(e);
								}
							}

						}
					});

		} else {
			// Offline path: the views are null-checked because this public method can be called
			// before onCreateView or onActivityCreated has set them.
			if (JobsProgressBar != null)
				JobsProgressBar.setVisibility(View.GONE);
			if (mFooterView != null)
				mFooterView.setVisibility(View.GONE);
			setErrorLayout();
		}
	}

	private void setErrorLayout() {

		if (NoRecommendedJobsLayout != null)
			NoRecommendedJobsLayout.setVisibility(View.VISIBLE);
		if (mRecycler != null)
			mRecycler.setVisibility(View.GONE);
	}

	public void logOutRecommendedJobs() {
		// The login and register listeners are attached only here, so their clicks reach onClick
		// only after the logged-out panel has been shown.
		mRecycler.setVisibility(View.GONE);
		mNotLoginLayout.setVisibility(View.VISIBLE);
		NoRecommendedJobsLayout.setVisibility(View.GONE);
		mLoginButton.setOnClickListener(this);
		mRegisterView.setOnClickListener(this);
		JobsProgressBar.setVisibility(View.GONE);
	}

	public void showRecommendedJobs() {
		mRecycler.setVisibility(View.VISIBLE);
		mNotLoginLayout.setVisibility(View.GONE);
		NoRecommendedJobsLayout.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 384 asks the adapter to save a job; other codes and
		// cancelled results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 384) {
				if (mRecommendedJobsAdapter != null)
					mRecommendedJobsAdapter.saveJob();
			}
		}
	}

	public void hideAllViews() {
		mRecycler.setVisibility(View.GONE);
		mNotLoginLayout.setVisibility(View.GONE);
		NoRecommendedJobsLayout.setVisibility(View.GONE);
	}

}
