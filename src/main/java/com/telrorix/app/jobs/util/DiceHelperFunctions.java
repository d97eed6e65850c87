/*
 * Holds a single shared set of helpers for app screens, created lazily by getInstance. Its UI
 * helpers hide the soft keyboard when a view is touched and widen a child view's touch target. Its
 * cache helpers store and load Java-serialized ArrayLists in the app's cache directory:
 * getObjectFromCacheFile reads a list, writeToCache overwrites it, and writeToPOJO and
 * writeToCacheFeedback each read, merge and write back. displayError turns Volley failures into
 * string resources, either shown as a toast or returned for a TextView. The rest check
 * connectivity and compare a server's last-modified date with the one kept in DiceApp.
 */
package com.telrorix.app.jobs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.FeedBackEntity;
import com.telrorix.app.jobs.entity.Job;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiceHelperFunctions {

	/**
	 * Public and non-final, so callers can read or replace the shared instance directly;
	 * getInstance fills it only while it is null.
	 */
	public static DiceHelperFunctions diceHelperInstance;

	public static DiceHelperFunctions getInstance() {
		if (diceHelperInstance == null) {
			diceHelperInstance = new DiceHelperFunctions();
		}
		return diceHelperInstance;
	}

	/**
	 * Returns the current time plus the given number of seconds, formatted with DiceConstants.DATEFORMAT.
	 * @param accessOrRefereshFlag number of seconds to add
	 */
	public String getDateInString(int accessOrRefereshFlag) {
		Date date = new Date();
		// The multiplication uses a long, so large second counts don't overflow int; for example,
		// 3600 adds 3,600,000 ms.
		long dateLong = date.getTime() + accessOrRefereshFlag * 1000L;
		date = new Date(dateLong);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, -2500);
		// A new formatter is built on each call and formats in the device's default locale and
		// time zone.
		final SimpleDateFormat dateFormat = new SimpleDateFormat(DiceConstants.DATEFORMAT);
		return dateFormat.format(date);
	}

	/**
	 * Walks the whole view tree from the given root. Each view that is not an EditText or
	 * ImageButton gets a listener that hides the keyboard on touch, replacing any touch listener
	 * it already had.
	 */
	public void setupUI(View view, final Activity activity) {

		// Set up touch listener to hide keyboard.
		if (!(view instanceof EditText) && !(view instanceof ImageButton)) {

			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					hideKeyboard(activity, v);
					// Returning false leaves the event unconsumed, so the view's own click and
					// scroll handling still runs.
					return false;
				}

			});
		}

		// If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			// The recursion also runs for ViewGroups, so every descendant of the root is reached.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupUI(innerView, activity);
			}
		}
	}

	public void expandTouchArea(final View parent, final View childViewToExpandTouch, final int touchArea) {
		// Posting defers the work until after layout, so getHitRect returns laid-out bounds rather
		// than an empty rectangle.
		parent.post(new Runnable() {
			public void run() {
				Rect bounds = new Rect();
				// The hit rect is in the parent's coordinates and is grown on all four sides; for
				// example, touchArea 20 turns (10,10,50,50) into (-10,-10,70,70).
				childViewToExpandTouch.getHitRect(bounds);
				bounds.top -= touchArea;
				bounds.bottom += touchArea;
				bounds.left -= touchArea;
				bounds.right += touchArea;
				TouchDelegate touchDelegate = new TouchDelegate(bounds, childViewToExpandTouch);
				// The delegate goes on the child's direct parent, not on the parent argument. A
				// view holds one TouchDelegate, so expanding two children of the same parent keeps
				// only the last one.
				if (View.class.isInstance(childViewToExpandTouch.getParent())) {
					((View) childViewToExpandTouch.getParent()).setTouchDelegate(touchDelegate);
				}
			}
		});
	}

	/**
	 * Uses the window token of whichever view has focus, and does nothing when no view is focused
	 * or the activity is null.
	 */
	public void hideKeyboard(Activity activity) {
		if (activity != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	/**
	 * Call this method to hide keyboard from any view
	 */
	public void hideKeyboard(Activity activity, View view) {
		if (activity != null && view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (view.getWindowToken() != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/*
	 * Writes the list to a file in the cache directory
	 */
	public void writeToCache(final List<?> list, Context context, final String filename, boolean delete) throws IOException {
		// create a folder structure for offline file storage

		File myData = new File(context.getCacheDir(), filename);

		// Only the immediate parent directory is created, through mkdir.
		if (!myData.exists()) {
			myData.getParentFile().mkdir();
		} else if (!myData.isDirectory() && myData.canWrite()) {
			// With delete set, the file is removed first. The stream below opens with append
			// false, so an existing file is truncated in either case.
			if (delete) {
				myData.delete();
			}

			myData.getParentFile().mkdir();
		}

		FileOutputStream fos = null;
		ObjectOutputStream out = null;

		// A null list writes nothing, and the old file stays unless delete removed it.
		if (list != null) {
			fos = new FileOutputStream(myData, false);
			out = new ObjectOutputStream(fos);
			// Only serialization errors are caught here. Failures to open the file propagate to
			// the caller as IOException.
			try {
				out.writeObject(list);
				out.flush();
			} catch (Exception e) {
				Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
				Log.getStackTraceString(e);
			}
			out.close();
		}
	}

	/**
	 * Method which is written to write Job Feedback details
	 * @throws IOException
	 */
	public void writeToCacheFeedback(final ArrayList<?> list, Context context, final String filename) throws IOException {
		// create a folder structure for offline file storage

		File myData = new File(context.getCacheDir(), filename);

		if (!myData.exists()) {
			myData.getParentFile().mkdir();
		}
		// getObjectFromCacheFile returns null for a missing or empty file, so the first write
		// starts from a new list.
		ArrayList<FeedBackEntity> cachedFeedBackObj = (ArrayList<FeedBackEntity>) getObjectFromCacheFile(context, filename);
		// drop cached entries whose profile id is in the new list
		if (cachedFeedBackObj != null && cachedFeedBackObj.size() > 0 && list != null && list.size() > 0) {
			for (int i = 0; i < cachedFeedBackObj.size(); i++) {
				for (int j = 0; j < list.size(); j++) {
					if (((FeedBackEntity) list.get(j)).getProfileId().equalsIgnoreCase((cachedFeedBackObj.get(i)).getProfileId())) {
						// After the removal, i-- keeps the index on the element that shifted into
						// place, and break stops comparing a removed entry. For example, cached
						// [A,B,C] plus new [b] gives [A,C] and then [A,C,b], because ids match
						// case-insensitively.
						cachedFeedBackObj.remove(i);
						i--;
						break;
					}

				}

			}
		}
		if (cachedFeedBackObj == null) {
			cachedFeedBackObj = new ArrayList<FeedBackEntity>();
		}
		// The new entries go after the surviving cached ones, so each incoming profile id replaces
		// its older entry.
		cachedFeedBackObj.addAll((ArrayList<FeedBackEntity>) list);

		FileOutputStream fos = null;
		ObjectOutputStream out = null;

		// The whole merged list overwrites the file.
		fos = new FileOutputStream(myData, false);
		out = new ObjectOutputStream(fos);
		try {
			out.writeObject(cachedFeedBackObj);
			out.flush();
		} catch (Exception e) {
			Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
			Log.getStackTraceString(e);
		}
		out.close();

	}

	/*
	 * Invoke this method to write object to the POJO
	 */
	public void writeToPOJO(String fileName, Intent intent, Context context, String call, String jobId) {

		ArrayList<Job> appliedJobsList = null;

		try {
			appliedJobsList = (ArrayList<Job>) getInstance().getObjectFromCacheFile(context, fileName);
			if (appliedJobsList == null) {
				appliedJobsList = new ArrayList<Job>();
			}
		} catch (IOException e) {
			Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
			appliedJobsList = new ArrayList<Job>();
		}
		Job appliedJob = null;

		// if else depends on the parameter , if the call was other than delete the application job has to be added else the already present job object wrt Id will be deleted
		if (call.equals(context.getString(R.string.delete))) {
			// Every job with a matching id is removed.
			appliedJobsList.removeIf(job -> (job.getJobId()).equals(jobId));
		} else {
			// The new job's fields come from the intent extras. Company and location become
			// EMPTY_STRING when absent, and the logo URL is set only when present.
			appliedJob = new Job();
			appliedJob.setJobId(intent.getExtras().getString(DiceConstants.JOB_ID));
			appliedJob.setJobTitle((intent.getExtras().getString(DiceConstants.JOB_TITLE)));
			if (intent != null && intent.getExtras().getString(DiceConstants.LOGO_PATH_RESPONSE) != null) {
				appliedJob.setJobLogoUrl(intent.getExtras().getString(DiceConstants.LOGO_PATH_RESPONSE));
			}
			appliedJob.setCompany((intent.getExtras().getString(DiceConstants.COMPANY_NAME) != null) ? intent.getExtras().getString(DiceConstants.COMPANY_NAME) : DiceConstants.EMPTY_STRING);
			appliedJob.setLocation((intent.getExtras().getString(DiceConstants.LOCATION) != null) ? intent.getExtras().getString(DiceConstants.LOCATION) : DiceConstants.EMPTY_STRING);

			// No existing entry is checked, so adding the same job id twice stores two entries,
			// and a later delete removes both.
			appliedJobsList.add(appliedJob);
		}

		// Write failures are only logged, and the caller gets no sign of them.
		try {
			writeToCache(appliedJobsList, context, fileName, false);
		} catch (IOException e) {
			Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
		}
	}

	/*
	 * Invoke this method to access cached data of applied jobs using the jobId which is passed as a param
	 */
	public Job getAppliedJobObject(Context ctx, String jobId) {
		Job appliedJob = null;
		ArrayList<Job> appliedJObs = null;

		try {
			// Reads the fixed cache file AppliedJobs.txt, so it sees only jobs that writeToPOJO
			// stored under that name.
			appliedJObs = (ArrayList<Job>) getInstance().getObjectFromCacheFile(ctx, "AppliedJobs.txt");
		} catch (IOException e) {
			Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
		}

		if (appliedJObs != null) {
			// The loop keeps going after a match, so the last job with the id is returned, or null
			// when none matches or the file is empty.
			for (Job job : appliedJObs) {
				if (job != null) {
					if (job.getJobId().equals(jobId)) {
						appliedJob = job;
					}
				}
			}
		}

		return appliedJob;
	}

	/**
	 * Generic method to get the object from cache from FileName as param
	 * @throws IOException
	 */
	public ArrayList<?> getObjectFromCacheFile(Context context, final String filename) throws IOException {
		FileInputStream fis = null;
		ArrayList<?> list = null;
		ObjectInputStream in = null;
		// A missing file is created empty. Opening an ObjectInputStream on an empty file throws
		// EOFException, which the catch below turns into a null return.
		File myData = new File(context.getCacheDir(), filename);
		if (!myData.exists()) {
			myData.createNewFile();
			File parentFile = myData.getParentFile();
			if (parentFile == null) {
				parentFile.mkdir();
			}
		} else if (!myData.isDirectory() && myData.canWrite()) {
			myData.getParentFile().mkdirs();
		}

		try {
			fis = new FileInputStream(myData);
			in = new ObjectInputStream(fis);
			try {
				// Expects the single ArrayList that writeToCache serialized. The cast is
				// unchecked, so element types are not verified.
				list = (ArrayList<?>) in.readObject();
				in.close();
			} catch (ClassNotFoundException e) {
				Utility.getInstance().runWarnLog(DiceConstants.CLASS_NOT_FOUND_EXCEPTION, e.toString());
				Log.getStackTraceString(e);
				// If a class can't be resolved, any remaining objects are read while bytes are
				// available and the last one is kept. A second such failure gives null.
				try {
					while (in.available() > 0) {
						list = (ArrayList<?>) in.readObject();
					}
					in.close();
				} catch (ClassNotFoundException ex) {
					Utility.getInstance().runWarnLog(DiceConstants.CLASS_NOT_FOUND_EXCEPTION, ex.toString());
					Log.getStackTraceString(ex);
					in.close();
					list = null;
				}
			}
		} catch (IOException e) {
			// Read errors, including an empty or corrupt file, give null instead of an exception.
			// The declared IOException can still come from createNewFile or fis.close.
			e.printStackTrace();
			list = null;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

		return list;
	}

	/**
	 * Errors handling and displaying
	 * @param checkEmailExists to check if email already registered
	 */
	public void DisplayVolleyErrorMessage(Context context, VolleyError error, boolean checkEmailExists, boolean isApplyCall) {
		// Passing a null errorView makes displayError show toasts itself, so its return value is
		// not needed here.
		displayError(context, error, checkEmailExists, isApplyCall, null);

	}

	/**
	 * Errors handling and displaying
	 * @param checkEmailExists to check if email already registered
	 * @param errorView to place the Error Text
	 */
	public void DisplayVolleyErrorMessage(Context context, VolleyError error, boolean checkEmailExists, boolean isApplyCall, TextView errorView) {
		// errorView must be non-null here. When displayError returns null, for example on a 404 or
		// a parse failure, the view's text stays as it was.
		String errorMsg = displayError(context, error, checkEmailExists, isApplyCall, errorView);
		if (errorMsg != null) {
			errorView.setText(errorMsg);
		}

	}

	/**
	 * Returns the message text when errorView is given, and otherwise shows a toast and returns
	 * null. A timeout is checked first, then no connection, then the parsed response body.
	 */
	private String displayError(Context context, VolleyError error, boolean checkEmailExists, boolean isApplyCall, TextView errorView) {

		if (error instanceof TimeoutError) {
			if (errorView != null) {
				return context.getResources().getString(R.string.timeout);
			} else {
				Toast.makeText(context, context.getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
			}
		} else if (error instanceof NoConnectionError) {
			if (errorView != null) {
				return context.getResources().getString(R.string.not_connected_to_internet);
			} else {
				Toast.makeText(context, context.getResources().getString(R.string.not_connected_to_internet), Toast.LENGTH_SHORT).show();
			}
		} else {
			JSONObject json_response;
			try {
				// The response body must parse as JSON with a "message" object: the response's own,
				// or the message the request put it in (ApiJsonRequest, the token requests). If it
				// doesn't, the exception is logged here, null is returned and nothing is shown.
				json_response = new JSONObject(error.networkResponse != null ? new String(error.networkResponse.data) : error.getMessage());
				Utility.getInstance().runDebugLog(DiceConstants.NAILED_IT, json_response.toString());
				// The error_description comparisons are exact and case-sensitive.
				if (json_response.optString("error_description").equals("Bad credentials")) {
					if (errorView != null) {
						return context.getString(R.string.wrong_credentials);
					} else {
						Toast.makeText(context, context.getString(R.string.wrong_credentials), Toast.LENGTH_SHORT).show();
					}
				} else if (json_response.optString("error_description").equals("Invalid refresh token: ")) {
					if (errorView != null) {
						return context.getString(R.string.wrong_credentials);
					} else {
						Toast.makeText(context, context.getResources().getString(R.string.login_toast), Toast.LENGTH_SHORT).show();
					}
				} else if (checkEmailExists && (Integer.parseInt(json_response.getJSONObject("message").getJSONArray("messages").getJSONObject(0).getString("code")) == 400001 || Integer.parseInt(json_response.getJSONObject("message").getJSONArray("messages").getJSONObject(0).getString("code")) == 400122)) {
					if (errorView != null) {
						return context.getString(R.string.email_already_exists);
					} else {
						Toast.makeText(context, context.getString(R.string.email_already_exists), Toast.LENGTH_SHORT).show();
					}
				} else if (json_response.getJSONObject("message").getString("status") != null) {
					switch (Integer.parseInt(json_response.getJSONObject("message").getString("status"))) {
						// Statuses 400 and 401 behave alike: apply_error_message for apply calls
						// and generic_server_error otherwise.
						case 400:
							if (isApplyCall) {
								if (errorView != null) {
									return context.getResources().getString(R.string.apply_error_message);
								} else {
									Toast.makeText(context, context.getResources().getString(R.string.apply_error_message), Toast.LENGTH_SHORT).show();
								}
							} else {
								if (errorView != null) {
									return context.getResources().getString(R.string.generic_server_error);
								} else {
									Toast.makeText(context, context.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case 401:
							if (isApplyCall) {
								if (errorView != null) {
									return context.getResources().getString(R.string.apply_error_message);
								} else {
									Toast.makeText(context, context.getResources().getString(R.string.apply_error_message), Toast.LENGTH_SHORT).show();
								}
							} else {
								if (errorView != null) {
									return context.getResources().getString(R.string.generic_server_error);
								} else {
									Toast.makeText(context, context.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case 408:
							if (errorView != null) {
								return context.getResources().getString(R.string.timeout);
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
							}
							break;
						case 404:
							// no message is shown for a missing resource
							break;
						// Any other status, such as 500, maps to generic_server_error.
						default:

							if (errorView != null) {
								return context.getResources().getString(R.string.generic_server_error);
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
							}
							break;
					}
				}
			} catch (JSONException e) {
				Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
				Log.getStackTraceString(e);
			} catch (NullPointerException e) {
				Utility.getInstance().runWarnLog(DiceConstants.NULL_POINTER_EXCEPTION, e.toString());
				Log.getStackTraceString(e);
			}
		}
		return null;
	}

	/*
	 * Method checks if the phone has online connectivity or not.
	 */
	public boolean isOnlineWithoutException(Context context) {
		try {

			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// True only when an active network exists and is connected. Any exception, such as a
			// SecurityException without network-state permission, gives false.
			return networkInfo != null && networkInfo.isConnected();

		} catch (Exception e) {
			Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
			Log.getStackTraceString(e);
			return false;
		}
	}

	/*
	 * Checks if the given last modified date is newer than the one stored in DiceApp, and stores the new one.
	 */
	public boolean checkIfLastModifiedDateDifferent(String lastModifiedDate) {
		// Defaults to true, so a date that fails to parse also reports a change, and then nothing
		// is stored.
		boolean flag = true;
		final String DATE_FORMAT = DiceConstants.JOBAPPLIEDDATEFORMAT;
		final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		try {
			final SimpleDateFormat sdfOriginal = new SimpleDateFormat(DiceConstants.LAST_MODIFIED_DATE_FORMAT);
			Date date = sdfOriginal.parse(lastModifiedDate);
			// The incoming date is reformatted to JOBAPPLIEDDATEFORMAT, and both dates are
			// compared at that format's precision. The new date is read back through the
			// Date(String) constructor and the stored one through sdf.
			String formattedDate = sdf.format(date);
			Date newDate = new Date(formattedDate);
			String previousFormattedDate = DiceApp.getInstance().getLastModifiedDate();

			// The new value is stored before comparing, so the next call compares against it
			// whatever this call returns.
			DiceApp.getInstance().setLastModifiedDate(formattedDate);
			// With no stored date, as on the first call, a change is reported.
			if (previousFormattedDate == null) {
				return true;
			}
			Date previousDate = sdf.parse(previousFormattedDate);

			// A newer date gives true. An equal or older one gives false.
			if (newDate.compareTo(previousDate) < 0) {
				flag = false;
			} else if (newDate.compareTo(previousDate) > 0) {
				flag = true;
			} else if (newDate.compareTo(previousDate) == 0) {
				flag = false;
			}
		} catch (Exception e1) {
			Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e1.toString());
			Log.getStackTraceString(e1);
		}
		return flag;
	}
}
