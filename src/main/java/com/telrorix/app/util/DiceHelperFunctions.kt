/*
 * Helpers for UTC timestamps and date arithmetic, soft-keyboard hiding, a connectivity check,
 * toast messages for Volley errors, and a cache of jobs stored as serialized objects. The cache
 * functions share readCachedJobs: saveRemoveJobToLocalCache reads the whole list, changes it and
 * writes it back, and getLocalAppliedJob reads it. New cache entries are stamped by
 * getCurrentUTCTimeStamp, whose pattern is the one formatAppliedDateFormatFromTimeStamp parses.
 * setupUI walks a view tree and installs listeners that call hideKeyboard.
 * displayVolleyErrorMessage picks a string resource and passes it to displayErrorToast.
 */
package com.telrorix.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.entity.Job
import com.telrorix.app.jobs.util.Utility
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun getCurrentUTCTimeStamp(): String {
        // The 'Z' is a quoted literal, so the format writes no zone itself; forcing the zone to
        // UTC below keeps that literal true. On a device at UTC+2 showing 14:00, the result reads
        // 12:00.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val tz : TimeZone = TimeZone.getTimeZone("UTC")
        dateFormat.timeZone = tz
        return dateFormat.format(Date())
    }


fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
  // Views whose layout params do not support margins are left unchanged, with no error.
  if (view.layoutParams is ViewGroup.MarginLayoutParams) {
    val p = view.layoutParams as ViewGroup.MarginLayoutParams
    p.setMargins(left, top, right, bottom)
    // The new margins do not take effect until the next layout pass, so a layout is requested.
    view.requestLayout()
  }
}

fun isOnlineWithoutException(context: Context): Boolean {
  try {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // A missing active network gives false. Any exception thrown while querying also ends in false
    // after it is logged.
    return networkInfo != null && networkInfo.isConnected
  } catch (e: Exception) {
    Utility.getInstance().runWarnLog("Exception", e.toString())
    Log.getStackTraceString(e)
  }
  return false
}

fun formatAppliedDateFormatFromTimeStamp(dateString: String) : String {
  try{
    val outputSdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    // This parses the exact pattern getCurrentUTCTimeStamp writes. Any other input throws, is
    // caught, and gives "".
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",Locale.getDefault())
    val tz : TimeZone = TimeZone.getTimeZone("UTC")
    sdf.timeZone = tz
    val parsed = sdf.parse(dateString)
    // Parsing and output share UTC, so the calendar day does not move. For example, 23:30Z stays
    // on the same day instead of rolling over, as it would if printed in UTC+2.
    outputSdf.timeZone = tz
    if (parsed != null) {
      return outputSdf.format(parsed)
    }
  }catch (e: Exception) {
    Utility.getInstance().runWarnLog("Exception", e.toString())
    Log.getStackTraceString(e)
  }

  return ""
}

fun hideKeyboard(activity : Activity?, view : View?) {

  if(activity != null && view != null) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A view that is not attached to a window has no token, and then nothing is hidden.
    if(view.windowToken != null)
      imm.hideSoftInputFromWindow(view.windowToken, 0)
  }
}


fun hideKeyboard(activity: Activity?) {
  if(activity != null) {
    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.getCurrentFocus()
    // With no focused view there is no window token to use, so the keyboard is left as it is.
    if(view != null) {
      if(view.getWindowToken() != null)
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), 0)
    }
  }
}

fun setupUI(view: View, activity : Activity?) {

  //Set up touch listener for non-text box views to hide keyboard.
  if (view !is EditText && view !is ImageButton) {

    // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
    // still runs. This replaces any touch listener set earlier on the view.
    view.setOnTouchListener(View.OnTouchListener { v, event ->
      hideKeyboard(activity, v)
      false
    })
  }

  //If a layout container, iterate over children and seed recursion.
  if (view is ViewGroup) {

    // The recursion covers every descendant present at call time. Views added later get no
    // listener unless setupUI is called on them.
    for (i in 0 until view.getChildCount()) {

      val innerView = view.getChildAt(i)
      setupUI(innerView, activity)
    }
  }
}

fun getDateInString(seconds: Int): String {
  // The multiplier is a Long, so large inputs do not overflow Int; 3,000,000 seconds times 1000
  // would exceed Int's maximum. The result is formatted in the device's default zone.
  val endTime1 = Date().getTime() + seconds * 1000L

  val date = Date(endTime1)
  val calendar = Calendar.getInstance()
  calendar.add(Calendar.SECOND, -2500)
  val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())
  return dateFormat.format(date)

}

fun getNumberOfDaysBetweenTime(calendar: Calendar, fromTime: Long, toTime: Long): Int {
  // Equal or reversed times give 0.
  if (toTime <= fromTime)
    return 0

  var days = 0

  // The caller's calendar is mutated and left at fromTime plus the years crossed. Its time zone
  // decides where each day begins.
  calendar.timeInMillis = toTime
  val toY = calendar.get(Calendar.YEAR)

  days += calendar.get(Calendar.DAY_OF_YEAR)

  calendar.timeInMillis = fromTime

  days -= calendar.get(Calendar.DAY_OF_YEAR)
  // The loop adds the real length of each year from fromTime's year up to toTime's year, so leap
  // years count 366. From day 365 of a 365-day year to day 2 of the next year: 2 − 365 + 365 = 2.
  while (calendar.get(Calendar.YEAR) < toY) {

    days += calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
    calendar.add(Calendar.YEAR, 1)

  }
  return days
}

  /**
   * Returns null and may show a toast.
   */
  fun displayVolleyErrorMessage(context: Context, volleyError: VolleyError, registeringNewUser: Boolean, applyingForJob : Boolean): String? {

    // Timeouts and lost connections map straight to a message. Anything else needs a JSON body,
    // which is inspected in a fixed order of checks.
    var stringResourceId: Int? = null

    when {
      volleyError is TimeoutError -> stringResourceId = R.string.timeout
      volleyError is NoConnectionError -> stringResourceId = R.string.not_connected_to_internet
      else -> try {
        // The response body must be JSON: the response's own, or the message the request put it
        // in (ApiJsonRequest, the token requests). Otherwise the exception is caught and no
        // message is shown.
        val json = JSONObject(volleyError.networkResponse?.data?.let { String(it) } ?: volleyError.message)
        Utility.getInstance().runDebugLog("NAILED IT!", json.toString())
        // The error_description checks come before any lookup of "message", so bodies that only
        // carry error_description resolve without throwing.
        if (json.optString("error_description") == "Bad credentials") {
          stringResourceId = R.string.wrong_credentials
        } else if (json.optString("error_description") == "Invalid refresh token: ") {
          stringResourceId = R.string.login_toast
        } else if (registeringNewUser &&
          json.getJSONObject("message").getJSONArray("messages").getJSONObject(
            0
          ).getString("code").toInt() == 400001
        ) {
          // Codes 400001 and 400122 both map to this text, but only while registering. If the
          // messages array is absent, the JSONException skips all further checks and no toast
          // appears.
          stringResourceId = R.string.email_already_exists
        } else if (registeringNewUser &&
          json.getJSONObject("message").getJSONArray("messages").getJSONObject(
            0
          ).getString("code").toInt() == 400122
        ) {
          stringResourceId = R.string.email_already_exists
        } else {
          // A 404 leaves the id null, so nothing is shown. A 400 or 401 shows the apply-specific
          // text only when applyingForJob is set.
          when (json.getJSONObject("message").getString("status").toInt()) {
            400 -> stringResourceId = if (applyingForJob) R.string.apply_error_message else R.string.generic_server_error//bad request
            401 -> stringResourceId = if (applyingForJob) R.string.apply_error_message else R.string.generic_server_error//unauthorized
            404 -> stringResourceId = null
            408 -> stringResourceId = R.string.timeout
            else -> stringResourceId = R.string.generic_server_error
          }
        }
      } catch (e: JSONException) {
        Utility.getInstance().runWarnLog("JSONException", e.toString())
        Log.getStackTraceString(e)
      } catch (e: NullPointerException) {
        Utility.getInstance().runWarnLog("NullPointerException", e.toString())
        Log.getStackTraceString(e)
      }

    }

    //Lets display the error
    if (stringResourceId != null) {
      // A toast appears only when one of the branches above chose a resource.
      displayErrorToast(context, stringResourceId!!)
    }

    return null
  }


  private fun displayErrorToast(context: Context, stringResourceId: Int) {
    val toast: Toast
    // The resource id is resolved against the given context's resources and shown for the short
    // duration.
    toast = Toast.makeText(context, context.resources.getString(stringResourceId), Toast.LENGTH_SHORT)
    toast.show()

  }

  inline fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    // This builds a new list and leaves the receiver unchanged. For example, [1, 2, 1].replace(9)
    // { it == 1 } gives [9, 2, 9].
    return map {
      when {
        block(it) -> newValue
        else -> it
      }
    }
  }

/**
 * The cached list of fileName in the cache directory, or an empty list when the file is missing or
 * unreadable. The details screens of both generations write to the same files, so the list may
 * also hold their JobViewState entries.
 */
private fun readCachedJobs(context: Context, fileName: String): ArrayList<Any> {
  val cacheFile = File(context.cacheDir, fileName)
  // A missing file, a failed read or a stored object that is not an ArrayList all give an empty
  // mutable list, so callers can add to it directly.
  if (!cacheFile.exists()) return arrayListOf()
  return try {
    // use closes the stream even when readObject throws.
    ObjectInputStream(cacheFile.inputStream()).use {
      @Suppress("UNCHECKED_CAST")
      (it.readObject() as? ArrayList<Any>) ?: arrayListOf()
    }
  } catch (e: Exception) {
    Utility.getInstance().runWarnLog("Exception", e.toString())
    arrayListOf()
  }
}

/**
 * The job saveRemoveJobToLocalCache recorded as applied for jobId, or null; with duplicates the
 * newest entry wins.
 */
fun getLocalAppliedJob(context: Context, jobId: String?): Job? =
  readCachedJobs(context, "AppliedJobs.txt").filterIsInstance<Job>().lastOrNull { it.jobId == jobId }

/**
 * DELETE removes every entry for jobId from fileName; SAVE appends one built from the screen's
 * intent extras (jobTitle, company, location, absoluteLogoPath), dated now, with the apply method as
 * "Internal" or "External". The whole list is written back.
 */
fun saveRemoveJobToLocalCache(
  jobId: String?,
  applyMethod: ApplyMethod,
  dataAction: DataAction,
  fileName: String,
  intent: Intent?,
  context: Context
) {
  // The change is a read, modify and rewrite of the whole file, so a change on disk between the
  // read and the write is overwritten.
  val jobs = readCachedJobs(context, fileName)
  if (dataAction == DataAction.DELETE) {
    // Only Job entries are matched, so entries of other types in the same file are kept.
    jobs.removeAll { it is Job && it.jobId == jobId }
  } else {
    // SAVE does not look for an existing entry with the same jobId. Repeated saves therefore
    // append more entries.
    jobs.add(Job().apply {
      this.jobId = jobId
      jobTitle = intent?.getStringExtra("jobTitle")
      // Company and location fall back to "", while title and logo stay null when the extra is
      // missing.
      company = intent?.getStringExtra("company") ?: ""
      location = intent?.getStringExtra("location") ?: ""
      jobLogoUrl = intent?.getStringExtra("absoluteLogoPath")
      setApplyMethod(if (applyMethod == ApplyMethod.INTERNAL) "Internal" else "External")
      appliedDate = getCurrentUTCTimeStamp()
      isApplied = true
    })
  }
  try {
    // The output stream replaces the file's earlier contents with the full list. A write failure
    // is only logged.
    ObjectOutputStream(File(context.cacheDir, fileName).outputStream()).use { it.writeObject(jobs) }
  } catch (e: IOException) {
    Utility.getInstance().runWarnLog("IOException", e.toString())
  }
}
