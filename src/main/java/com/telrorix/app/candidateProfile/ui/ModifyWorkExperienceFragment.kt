/*
 * Screen for adding a new work-experience entry or editing an existing one, with job-title
 * suggestions read from a bundled text file, month-and-year date pickers, a "currently work here"
 * switch and a discard-changes prompt. onCreate binds the activity-scoped view model and starts
 * loading titles in the background. onResume chooses the mode: with arguments it loads the entry
 * at the given position and fills the fields; without them it only attaches the text watchers.
 * Picker selections and dialog confirmations both come back through onActivityResult and are told
 * apart by request code; the start and end handlers keep startCal before endCal. saveDetails
 * validates, writes the fields into employment or builds a new one, then hands it to the view
 * model and swaps in the list screen.
 */
package com.telrorix.app.candidateProfile.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.telrorix.app.data.entity.Employment
import com.telrorix.app.candidateProfile.viewmodels.CandidateProfileViewModelFactory
import com.telrorix.app.candidateProfile.viewmodels.CandidateWorkExperienceViewModel
import com.telrorix.app.extensions.TAG
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Keeps its edit state in fields between lifecycle callbacks; saveDetails,
 * dismissModifyWorkExperience and enableSaveButton are public, while the rest of the flow is
 * private.
 */
class ModifyWorkExperienceFragment : Fragment() {

  /**
   * Scoped to the hosting activity, so its employmentList outlives this fragment and is the same
   * instance for any fragment using that activity's store.
   */
  private lateinit var workExperienceViewModel: CandidateWorkExperienceViewModel
  /**
   * Rebuilt on every jobTitlesSearch call and read by setSearchAdapter; holds at most 30 titles.
   */
  private var matchingDesiredJobTitles: ArrayList<String>? = null
  @Volatile private var jobTitles = ArrayList<String>()
  /**
   * Index into employmentList of the entry being edited, read from the arguments; null in add mode
   * and passed as is to saveModifiedWorkExperience.
   */
  var position: Int? = null
  /**
   * In edit mode, the entry loaded in onResume; in add mode, null until
   * populateWorkExperienceDetails builds one. Once it is non-null, onResume stops reloading it.
   */
  var employment: Employment? = null
  /**
   * Start month chosen or loaded; it bounds the end picker and is the reference for
   * setEndDateEditText.
   */
  var startCal: Calendar? = null
  /**
   * End month chosen or loaded, or the current time while the switch is on; it bounds the start
   * picker.
   */
  var endCal: Calendar? = null
  /**
   * Holds the end date while the switch is on, so turning the switch off can restore it.
   */
  var tempEndWorkExperienceDate: Calendar? = null
  /**
   * Set when arguments are present; selects the edit or add path for dismissing and for detecting
   * changes.
   */
  var editExperienceView = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    workExperienceViewModel = ViewModelProvider(
        requireActivity(),
        CandidateProfileViewModelFactory(null),
    )[CandidateWorkExperienceViewModel::class.java]
    // Started here so the list is usually ready before typing starts; a search run before then
    // matches against the empty initial list.
    populateJobTitles()
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // Only inflates the layout; listeners are wired in onViewCreated and onResume once the view
    // exists.
    return inflater.inflate(R.layout.fragment_modify_work_experience, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Save starts disabled; any edit, date tap or switch change enables it again.
    enableSaveButton(false)
    // The icon and the field itself both open the same picker.
    requireView().findViewById<ImageView>(R.id.startDateButton).setOnClickListener {
      startDateButtonClicked()
    }
    requireView().findViewById<TextInputEditText>(R.id.startdate_editText).setOnClickListener {
      startDateButtonClicked()
    }
    requireView().findViewById<ImageView>(R.id.endDateButton).setOnClickListener {
      endDateButtonClicked()
    }
    requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setOnClickListener {
      endDateButtonClicked()
    }
  }

  override fun onResume() {
    super.onResume()
    AnalyticsHelper.trackManageWorkItemScreenView()
    // Arguments mean edit mode. The position is read under a key taken from a string resource, so
    // the caller must use the same key; getInt returns 0 when the key is absent.
    if (this.arguments != null) {
      position = arguments?.getInt(activity?.getString(R.string.workExperience))
      editExperienceView = true
      workExperienceViewModel.employmentList?.let {
        // Only the first resume copies the entry into the fields, so later resumes keep the user's
        // edits. fillInDetails also attaches the text watchers, which is why the else branch does
        // this only in add mode.
        if (employment == null) {
          employment = position?.let { it1 -> it[it1] }
          employment?.let { it1 -> fillInDetails(it1) }
        }
      }
    } else {
      // Removed first, so a repeated resume leaves one watcher per field.
      requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
          .removeTextChangedListener(jobTitleWatcher)
      requireView().findViewById<TextInputEditText>(R.id.company_editText)
          .removeTextChangedListener(companyWatcher)
      requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
          .addTextChangedListener(jobTitleWatcher)
      requireView().findViewById<TextInputEditText>(R.id.company_editText)
          .addTextChangedListener(companyWatcher)
    }
    // Set on each resume; each call replaces the previous listener. On the first resume in edit
    // mode, fillInDetails has already checked the switch before this listener exists, so loading
    // an ongoing job neither enables save nor runs currentlyWorkedHereClicked.
    requireView().findViewById<Switch>(R.id.currentlyWorkHere).setOnCheckedChangeListener { _, b ->
      enableSaveButton(true)
      currentlyWorkedHereClicked(b)
    }
  }

  /**
   * Reads the "Month Year" text back into numbers to seed the picker; an empty field leaves both
   * at 0, which createDatePickerDialog treats as today. Example: "March 2020" gives month 2 and
   * year 2020.
   */
  private fun startDateButtonClicked() {
    requireView().findViewById<TextInputLayout>(R.id.startDateLayout).error = null
    enableSaveButton(true)
    var year = 0
    var month = 0
    if (requireView().findViewById<TextInputEditText>(
            R.id
                .startdate_editText,
        ).text.isNullOrEmpty()
    ) {
    } else {
      val thisDate =
          requireView().findViewById<TextInputEditText>(R.id.startdate_editText).text.toString()
              .split(" ")
      // Splitting on one space relies on the exact format produced by
      // getDateToDisplayFromCalendar; the second part must be a plain number.
      month = getMonthNumberFromMonthName(thisDate[0])
      year = thisDate[1].toInt()
    }
    val startDateDialog =
        createDatePickerDialog(year, month, START_DATE_REQUEST_CODE)
    startDateDialog?.show()
  }

  /**
   * Builds a month-and-year picker whose result goes to onActivityResult under the given request
   * code. Year 0 with month 0 means no current value. The day passed in is always 1.
   */
  private fun createDatePickerDialog(
      year: Int,
      month: Int,
      requestCode: Int,
  ): DatePickerDialog? {
    var userSelectedYear = year
    var userSelectedMonth = month
    val userSelectedDay = 1
    // The lambda parameters shadow the outer year and month. The picked date is wrapped in an
    // Intent as a Serializable and passed to onActivityResult, which then dispatches on
    // requestCode. Only year, month and day are set, so the Calendar keeps the current time of
    // day.
    val dateSelectedListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
      val desiredDate = Calendar.getInstance()
      desiredDate[Calendar.YEAR] = year
      desiredDate[Calendar.MONTH] = month
      desiredDate[Calendar.DAY_OF_MONTH] = dayOfMonth
      val intent = Intent()
      onActivityResult(
          requestCode,
          Activity.RESULT_OK,
          intent.putExtra(
              activity?.getString(R.string.selected_date),
              desiredDate as Serializable,
          ),
      )
    }
    // Both zero means the field was empty, so the picker opens on the current month.
    if (userSelectedYear == 0 && userSelectedMonth == 0) {
      val todaysDate = Calendar.getInstance()
      userSelectedYear = todaysDate[Calendar.YEAR]
      userSelectedMonth = todaysDate[Calendar.MONTH]
    }
    // Earliest selectable date: midnight on 1 January 1950. All time fields are cleared so the
    // bound is exact.
    val minDate = Calendar.getInstance()
    minDate[Calendar.YEAR] = 1950
    minDate[Calendar.MONTH] = Calendar.JANUARY
    minDate[Calendar.DAY_OF_MONTH] = 1
    minDate[Calendar.MILLISECOND] = 0
    minDate[Calendar.SECOND] = 0
    minDate[Calendar.MINUTE] = 0
    minDate[Calendar.HOUR_OF_DAY] = 0
    val dialog = activity?.let {
      DatePickerDialog(
          it,
          THEME_HOLO_LIGHT,
          dateSelectedListener,
          userSelectedYear,
          userSelectedMonth,
          userSelectedDay,
      )
    }
    // No future months; today is the upper limit unless endCal lowers it for the start picker
    // below.
    dialog?.datePicker?.maxDate = System.currentTimeMillis()
    dialog?.datePicker?.minDate = minDate.timeInMillis
    // These replace the defaults set just above: the end picker cannot go before startCal, and the
    // start picker cannot go after endCal. Example: startCal in June 2018 makes June 2018 the
    // earliest end month.
    if (requestCode == END_DATE_REQUEST_CODE && startCal != null) {
      dialog?.datePicker?.minDate = startCal?.timeInMillis!!
    } else if (requestCode == START_DATE_REQUEST_CODE && endCal != null) {
      dialog?.datePicker?.maxDate = endCal?.timeInMillis!!
    }
    // Hide the day spinner so that only month and year can be picked
    val daySpinnerId = activity?.resources?.getIdentifier("day", "id", "android")
    // The day passed in stays at 1, so every picked date falls on the first of its month.
    daySpinnerId?.let { dialog?.datePicker?.findViewById<View>(it)?.visibility = View.GONE }
    return dialog
  }

  /**
   * Works like the start handler, but it does not clear the end field's error; setEndDateEditText
   * clears it once a valid date is set.
   */
  private fun endDateButtonClicked() {
    enableSaveButton(true)
    var endDateYear = 0
    var endDateMonth = 0
    if (requireView().findViewById<TextInputEditText>(
            R.id.enddate_editText,
        ).text.isNullOrEmpty() ||
        requireView().findViewById<TextInputEditText>(R.id.enddate_editText)
            .equals("---")
    ) {
    } else {
      val thisDate =
          requireView().findViewById<TextInputEditText>(R.id.enddate_editText).text.toString()
              .split(" ")
      endDateMonth = getMonthNumberFromMonthName(thisDate[0])
      endDateYear = thisDate[1].toInt()
    }
    val endDateDialog =
        createDatePickerDialog(endDateYear, endDateMonth, END_DATE_REQUEST_CODE)
    endDateDialog?.show()
  }

  /**
   * Checked: remembers endCal, shows placeholder text, disables the end controls and sets endCal
   * to now, so the start checks still have an upper bound. Unchecked: clears the field and endCal,
   * then restores the remembered date only if it is still after startCal. Example: remembered May
   * 2021 with a start changed to July 2021 leaves the end field empty.
   */
  private fun currentlyWorkedHereClicked(checked: Boolean) {
    if (checked) {
      if (endCal != null) {
        // Overwritten only when an end date exists, so an empty end keeps any earlier remembered
        // date.
        tempEndWorkExperienceDate = endCal
      }
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText("----")
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).error = null
      requireView().findViewById<ImageView>(R.id.endDateButton).visibility = ImageView.INVISIBLE
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).isEnabled = false
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isEnabled = false
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isClickable = false
      endCal = Calendar.getInstance()
    } else {
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).isEnabled = true
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText("")
      requireView().findViewById<ImageView>(R.id.endDateButton).visibility = ImageView.VISIBLE
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isEnabled = true
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isClickable = true
      endCal = null
      tempEndWorkExperienceDate?.let {
        startCal?.let { it1 ->
          if (it1.timeInMillis < tempEndWorkExperienceDate!!.timeInMillis) {
            requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText(
                getDateToDisplayFromCalendar(tempEndWorkExperienceDate),
            )
            endCal = tempEndWorkExperienceDate
          }
        }
      }
    }
  }

  /**
   * Parses the month name with SimpleDateFormat in the default locale; when parsing, text fields
   * accept both full and short names, so the full names shown in the fields parse. Example:
   * "August" gives 7. On a parse failure it returns 0, which is January.
   */
  private fun getMonthNumberFromMonthName(month: String): Int {
    try {
      val sdf = SimpleDateFormat("MMM")
      val monthDate = sdf.parse(month)
      val cal = Calendar.getInstance()
      cal.time = monthDate
      return cal[Calendar.MONTH]
    } catch (e: ParseException) {
      Log.e(TAG, e.message ?: "ParseException")
    }
    return 0
  }

  /**
   * On each keystroke it clears the error and enables save; after the change, non-blank input runs
   * a search over the loaded titles.
   */
  private val jobTitleWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      requireView().findViewById<TextInputLayout>(R.id.jobTitleLayout).error = null
      enableSaveButton(true)
    }

    override fun afterTextChanged(s: Editable) {
      val inputText: String =
          requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText).text
              .toString()
      // trim { it <= ' ' } drops spaces and control characters; input that is all blank leaves the
      // previous suggestions in place.
      if (inputText.trim { it <= ' ' }.isNotEmpty()) {
        jobTitlesSearch(s.toString())
      }
    }
  }

  /**
   * Only clears the company error and enables save; it does no searching.
   */
  private val companyWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      requireView().findViewById<TextInputLayout>(R.id.companyLayout).error = null
      enableSaveButton(true)
    }

    override fun afterTextChanged(s: Editable) {}
  }

  /**
   * Runs on a background thread and fills a new list, which replaces jobTitles once reading ends.
   * Searches read jobTitles directly, so they see the previous list until then.
   */
  private fun populateJobTitles() =
      Thread {
        val titles = ArrayList<String>()
        try {
          // If the fragment has no activity, the thread ends without replacing jobTitles.
          BufferedReader(
              InputStreamReader(
                  activity?.assets?.open("desired_job_titles.txt") ?: return@Thread,
                  StandardCharsets.UTF_8,
              ),
          ).use { reader ->
            var line: String?
            while (reader.readLine().also { line = it } != null) {
              line?.let { it1 -> titles.add(it1) }
            }
          }
        } catch (e: IOException) {
          e.printStackTrace()
        }
        // Assigned even after an IOException, so a file that fails partway gives the lines read
        // before the failure.
        jobTitles = titles
      }.start()

  /**
   * The Save button belongs to the activity's layout and is looked up on every call; when it is
   * missing, every call does nothing. Enabled is shown at full opacity and disabled at 0.4.
   * Enabling changes the button only when it is currently disabled.
   */
  fun enableSaveButton(bool: Boolean) {
    if (bool) {
      if (activity?.findViewById<TextView>(R.id.saveWorkExperience)?.isEnabled == false) {
        activity?.findViewById<TextView>(R.id.saveWorkExperience)?.isEnabled = true
        activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha = 1F
      }
    } else {
      activity?.findViewById<TextView>(R.id.saveWorkExperience)?.isEnabled = false
      activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha = 0.4F
    }
  }

  /**
   * Case-insensitive match in the default locale, in file order, stopping at 30 results. A prefix
   * match is also a substring match, so any title containing the input is kept. Example: "eng"
   * matches "Software Engineer".
   */
  private fun jobTitlesSearch(input: String) {
    matchingDesiredJobTitles = ArrayList()
    for (title: String in jobTitles) {
      if (matchingDesiredJobTitles!!.size == 30) {
        break
      }
      if (title.lowercase(Locale.getDefault())
              .startsWith(input.lowercase(Locale.getDefault())) ||
          title.lowercase(Locale.getDefault()).contains(input.lowercase(Locale.getDefault()))
      ) {
        matchingDesiredJobTitles?.add(title)
      }
    }
    setSearchAdapter()
  }

  private fun setSearchAdapter() {
    // An empty result keeps the previous adapter. Otherwise a new adapter is built on the current
    // matches.
    matchingDesiredJobTitles?.let {
      if (it.isNotEmpty()) {
        val autoSuggestAdapter: ArrayAdapter<String>? =
            this.activity?.let { it1 ->
              ArrayAdapter(
                  it1,
                  android.R.layout.simple_list_item_1,
                  it,
              )
            }
        requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
            .setAdapter(autoSuggestAdapter)
        if (autoSuggestAdapter != null) {
          autoSuggestAdapter.notifyDataSetChanged()
        }
        val inputText: String =
            requireView().findViewById<AutoCompleteTextView>(
                R.id
                    .JobTitle_editText,
            ).text.toString()
        // The dropdown is forced open only at one non-blank character; for longer input the view's
        // own filtering decides.
        if (inputText.trim { it <= ' ' }.length == 1) {
          requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText).showDropDown()
        }
      }
    }
  }

  /**
   * Entry point for leaving the screen; the mode decides which check runs.
   */
  fun dismissModifyWorkExperience() {
    if (editExperienceView) dismissEditWorkExperience() else dismissAddWorkExperience()
  }

  private fun dismissAddWorkExperience() {
    if (anyUnsavedChanges()) {
      showUnsavedChangesDialog(DISMISS_ADD_WORK_EXPERIENCE_REQUEST_CODE)
    } else {
      dismissAddWorkExperienceWithoutChanges()
    }
  }

  /**
   * With no saved entries there is no list to return to, so the activity finishes; otherwise the
   * list screen replaces this one. Both paths log a cancel.
   */
  private fun dismissAddWorkExperienceWithoutChanges() {
    if (workExperienceViewModel.employmentList == null ||
        workExperienceViewModel.employmentList?.isEmpty() == true
    ) {
      AnalyticsHelper.trackWorkExperienceModifyCancel()
      activity?.finish()
    } else {
      AnalyticsHelper.trackWorkExperienceModifyCancel()
      goToWorkExperienceList()
    }
  }

  private fun dismissEditWorkExperience() {
    if (anyUnsavedChanges()) {
      showUnsavedChangesDialog(DISMISS_EDIT_WORK_EXPERIENCE_REQUEST_CODE)
    } else {
      AnalyticsHelper.trackWorkExperienceModifyCancel()
      goToWorkExperienceList()
    }
  }

  /**
   * The dialog targets this fragment with the request code. Its Yes button calls onActivityResult
   * here with that code; No only closes the dialog.
   */
  private fun showUnsavedChangesDialog(requestCode: Int) {
    val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
    val unsavedChangedDialog = UnsavedChangesDialogFragment()
    unsavedChangedDialog.setTargetFragment(this, requestCode)
    ft?.let { unsavedChangedDialog.show(it, "dialog") }
  }

  /**
   * Edit mode with a loaded entry: each field is compared with the entry, and the first difference
   * returns true. Otherwise (add mode, or edit mode before loading), any non-empty field or a
   * checked switch counts as a change. Example: in add mode, only turning the switch on returns
   * true.
   */
  private fun anyUnsavedChanges(): Boolean {
    if (editExperienceView) {
      employment?.let {
        if (it.jobTitle != null && !it.jobTitle.contentEquals(
                requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText).text,
            )
        ) {
          return true
        }
        val companyText = requireView().findViewById<TextInputEditText>(R.id.company_editText).text
        // When employer is null, the safe call gives null rather than false, so the company is
        // never reported as changed.
        if (companyText != null && it.employer?.contentEquals(companyText) == false) {
          return true
        }
        // An empty start field is not a change; non-empty text is compared with the entry's
        // getFormattedDate output.
        if (!requireView().findViewById<TextInputEditText>(
                R.id.startdate_editText,
            ).text.isNullOrEmpty()
        ) {
          val startDateText =
              requireView().findViewById<TextInputEditText>(R.id.startdate_editText).text.toString()
          val currentStartDate = it.startDate?.let { it2 -> employment?.getFormattedDate(it2) }
          if (currentStartDate != null && !startDateText.contentEquals(currentStartDate)) {
            return true
          }
        }
        // An entry without an end date counts as changed when the switch is off. With an end date,
        // a non-empty end field is compared with the formatted stored date.
        if (it.endDate == null) {
          if (!requireView().findViewById<Switch>(R.id.currentlyWorkHere).isChecked) {
            return true
          }
        } else if (!requireView().findViewById<TextInputEditText>(
                R
                    .id.enddate_editText,
            ).text.isNullOrEmpty()
        ) {
          val endDateText =
              requireView().findViewById<TextInputEditText>(R.id.enddate_editText).text.toString()
          if (endDateText.contentEquals("---")) {
            return true
          }
          val currentEndDate = it.endDate?.let { it3 -> employment?.getFormattedDate(it3) }
          if (currentEndDate != null && !endDateText.contentEquals(currentEndDate)) {
            return true
          }
        }
        return false
      }
    }
    // Add mode: anything typed, picked or switched counts as unsaved.
    return !((
        requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText).text.isEmpty()
    ) &&
        requireView().findViewById<TextInputEditText>(R.id.company_editText).text.isNullOrEmpty() &&
        requireView().findViewById<TextInputEditText>(R.id.startdate_editText).text.isNullOrEmpty() &&
        requireView().findViewById<TextInputEditText>(R.id.enddate_editText).text.isNullOrEmpty() &&
        !requireView().findViewById<Switch>(R.id.currentlyWorkHere).isChecked)
  }

  /**
   * Converts the shown "MMM yyyy" text to the stored "yyyy-MM" form, e.g. "March 2020" becomes
   * "2020-03". A start that fails to parse stays "". The end stays null when the switch is on or
   * the field is empty, and becomes "" when it fails to parse. Edit mode then updates only the
   * fields that differ; add mode builds a new Employment.
   */
  private fun populateWorkExperienceDetails() {
    val jobTitleInput =
        requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText).text.toString()
            .trim()
    val companyInput =
        requireView().findViewById<TextInputEditText>(R.id.company_editText).text.toString()
            .trim()
    val startDateInput =
        requireView().findViewById<TextInputEditText>(R.id.startdate_editText).text.toString()
    val currentStartDate = employment?.startDate?.let { employment?.getFormattedDate(it) }
    val dtf1 = SimpleDateFormat("MMM yyyy")
    val dtf2 = SimpleDateFormat("yyyy-MM")
    var startDate = ""
    try {
      startDate = dtf2.format(dtf1.parse(startDateInput))
    } catch (e: ParseException) {
      Log.e(TAG, e.message ?: "ParseException")
    }
    var endDate: String? = null
    val endDateInput =
        requireView().findViewById<TextInputEditText>(R.id.enddate_editText).text.toString()
    val currentEndDate = employment?.endDate?.let { employment?.getFormattedDate(it) }
    val currentlyWorkHere = requireView().findViewById<Switch>(R.id.currentlyWorkHere).isChecked
    // With the switch on, endDate stays null whatever placeholder text the field holds.
    if (!currentlyWorkHere && endDateInput.isNotEmpty()) {
      try {
        endDate = dtf2.format(dtf1.parse(endDateInput))
      } catch (e: ParseException) {
        Log.e(TAG, e.message ?: "ParseException")
        endDate = ""
      }
    }
    employment?.let {
      if (it.jobTitle != null && !it.jobTitle.contentEquals(jobTitleInput)) {
        it.jobTitle = jobTitleInput
      }
      if (it.employer?.contentEquals(companyInput) == false) {
        it.employer = companyInput
      }
      // The start is rewritten only when a stored start existed, the text differs from it and the
      // text is not empty.
      if (currentStartDate != null && !startDateInput.contentEquals(currentStartDate) &&
          startDateInput.isNotEmpty()
      ) {
        it.startDate = startDate
      }
      // First branch: no stored end and non-empty text; with the switch on, the text is the
      // placeholder and endDate is null. Second branch: a changed date. Third branch: the switch
      // is on while a date is stored. Example: stored "2019-05" with the switch turned on skips
      // the first two branches, and the third sets null.
      if (currentEndDate == null && endDateInput.isNotEmpty()) {
        it.endDate = endDate
      } else if (endDate != null && !endDateInput.contentEquals(currentEndDate) &&
          currentEndDate != null
      ) {
        it.endDate = endDate
      } else if (requireView().findViewById<Switch>(R.id.currentlyWorkHere).isChecked) {
        it.endDate = null
      }
    }
        ?: run {
          // Add mode: the new entry takes the converted dates; endDate is null for an ongoing job.
          employment = Employment(jobTitleInput, companyInput, startDate, endDate)
        }
  }

  /**
   * Returns true when invalid. All three checks run, so every missing field shows its error at
   * once. An end date is not required.
   */
  private fun validateEmploymentDetails(): Boolean {
    var detailsInvalid = false
    if (requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
        .text.toString()
        .trim() == ""
    ) {
      detailsInvalid = true
      requireView().findViewById<TextInputLayout>(R.id.jobTitleLayout).error =
          activity?.getString(R.string.job_title_required)
    }
    if (requireView().findViewById<TextInputEditText>(R.id.company_editText).text.toString()
        .trim().isEmpty()
    ) {
      detailsInvalid = true
      requireView().findViewById<TextInputLayout>(R.id.companyLayout).error =
          activity?.getString(R.string.company_required)
    }
    if (requireView().findViewById<TextInputEditText>(R.id.startdate_editText).text
            .toString().isEmpty()
    ) {
      detailsInvalid = true
      requireView().findViewById<TextInputLayout>(R.id.startDateLayout).error =
          activity?.getString(R.string.start_date_required)
    }
    return detailsInvalid
  }

  fun saveDetails() {
    // Invalid input stops here, leaving employment and the view model untouched.
    if (validateEmploymentDetails()) {
      return
    }
    populateWorkExperienceDetails()
    saveWorkExperienceDetailsToViewModel(position, employment)
  }

  /**
   * Navigates only when the view model reports success; a failure or a null entry shows a toast
   * and keeps the form open.
   */
  private fun saveWorkExperienceDetailsToViewModel(position: Int?, employment: Employment?) {
    if (employment != null) {
      val saveSuccessful = workExperienceViewModel.saveModifiedWorkExperience(position, employment)
      if (saveSuccessful) {
        goToWorkExperienceList()
      } else {
        Toast.makeText(
            activity,
            activity?.getString(R.string.error_occured),
            Toast.LENGTH_SHORT,
        ).show()
      }
    } else {
      Toast.makeText(activity, activity?.getString(R.string.error_occured), Toast.LENGTH_SHORT)
          .show()
    }
  }

  /**
   * Uses this fragment's own manager to put a new list fragment in the container and resets the
   * activity's toolbar title and Save label. The transaction is not added to the back stack. When
   * the manager is null, nothing happens.
   */
  private fun goToWorkExperienceList() {
    val modifyWorkExperienceFragmentTransaction = fragmentManager?.beginTransaction()
    modifyWorkExperienceFragmentTransaction?.let {
      val workExperienceListFrag = WorkExperienceListFragment()
      activity?.findViewById<TextView>(R.id.workExperienceToolbarTitle)
          ?.setText(activity?.getString(R.string.work_experience))
      activity?.findViewById<TextView>(R.id.saveWorkExperience)
          ?.setText(activity?.getString(R.string.action_save)?.uppercase())
      it.replace(R.id.workExperienceFragment_View, workExperienceListFrag)
      it.commit()
    }
  }

  /**
   * Stored "yyyy-MM" values are formatted for display and parsed into startCal and endCal, so the
   * pickers and checks have bounds. With no end date, the switch is checked, the end controls are
   * disabled and endCal stays null. The watchers are attached after setText, so filling the fields
   * does not enable save.
   */
  private fun fillInDetails(employment: Employment) {
    requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
        .setText(employment.jobTitle)
    requireView().findViewById<TextInputEditText>(R.id.company_editText).setText(
        employment.employer,
    )
    requireView().findViewById<TextInputEditText>(R.id.startdate_editText).setText(
        employment.startDate?.let { employment.getFormattedDate(it) },
    )
    startCal = employment.startDate?.let { getDateFromString(it) }
    if (employment.endDate != null) {
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText(
          employment.endDate?.let { employment.getFormattedDate(it) },
      )
      endCal = employment.endDate?.let { getDateFromString(it) }
    } else {
      requireView().findViewById<ImageView>(R.id.endDateButton).visibility = ImageView.INVISIBLE
      requireView().findViewById<Switch>(R.id.currentlyWorkHere).isChecked = true
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isClickable = false
      requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).isEnabled = false
    }
    requireView().findViewById<AutoCompleteTextView>(R.id.JobTitle_editText)
        .addTextChangedListener(jobTitleWatcher)
    requireView().findViewById<TextInputEditText>(R.id.company_editText)
        .addTextChangedListener(companyWatcher)
  }

  /**
   * Parses a stored "yyyy-MM" value to midnight on the first of that month, e.g. "2020-03" gives 1
   * March 2020; returns null when it cannot parse.
   */
  private fun getDateFromString(dateAsString: String): Calendar? {
    val dtf = SimpleDateFormat("yyyy-MM")
    try {
      val date = dtf.parse(dateAsString)
      val cal = Calendar.getInstance()
      cal.time = date
      return cal
    } catch (e: ParseException) {
      Log.e(TAG, e.message ?: "ParseException")
    }
    return null
  }

  /**
   * Codes 100 and 101 come from the date picker listener; 102 and 103 come from the dialog's Yes
   * button, whose Intent carries an extra, so extras are present. resultCode is not checked.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (data != null && data.extras != null) {
      when (requestCode) {
        START_DATE_REQUEST_CODE -> {
          // The key comes from the same string resource used when the picker built the Intent.
          val userSelectedDate =
              data.extras?.get(
                  activity?.getString(R.string.selected_date),
              ) as Calendar
          val dateToDisplay = getDateToDisplayFromCalendar(userSelectedDate)
          setStartDateEditText(userSelectedDate, dateToDisplay)
        }

        END_DATE_REQUEST_CODE -> {
          val userSelectedDate =
              data.extras?.get(
                  activity?.getString(R.string.selected_date),
              ) as Calendar
          val dateToDisplay = getDateToDisplayFromCalendar(userSelectedDate)
          setEndDateEditText(userSelectedDate, dateToDisplay)
        }

        DISMISS_EDIT_WORK_EXPERIENCE_REQUEST_CODE -> {
          AnalyticsHelper.trackWorkExperienceModifyCancel()
          goToWorkExperienceList()
        }

        DISMISS_ADD_WORK_EXPERIENCE_REQUEST_CODE -> {
          // Same decision as dismissAddWorkExperienceWithoutChanges, except that only the branch
          // to the list logs a cancel.
          if (workExperienceViewModel.employmentList == null ||
              workExperienceViewModel.employmentList!!.isEmpty()
          ) {
            activity?.finish()
          } else {
            AnalyticsHelper.trackWorkExperienceModifyCancel()
            goToWorkExperienceList()
          }
        }
      }
    }
  }

  /**
   * A start in the same month and year as endCal is always accepted; otherwise it must be earlier
   * than endCal. A rejected start clears the field, shows an error and keeps the previous
   * startCal. Example: with an end of June 2020, June 2020 is accepted and July 2020 is rejected.
   * With the switch on, endCal is now, so the current month is accepted.
   */
  private fun setStartDateEditText(date: Calendar, dateAsString: String?) {
    if (endCal != null) {
      val sameMonth = date[Calendar.MONTH] == endCal!![Calendar.MONTH]
      val sameYear = date[Calendar.YEAR] == endCal!![Calendar.YEAR]
      if (!(sameMonth && sameYear)) {
        if (date.timeInMillis >= endCal!!.timeInMillis) {
          requireView().findViewById<TextInputEditText>(R.id.startdate_editText).setText("")
          requireView().findViewById<TextInputLayout>(R.id.startDateLayout).error =
              activity?.getString(R.string.start_date_before_end_date)
          return
        }
      }
      startCal = date
      requireView().findViewById<TextInputLayout>(R.id.startDateLayout).error = null
      requireView().findViewById<TextInputEditText>(R.id.startdate_editText).setText(dateAsString)
    } else {
      startCal = date
      requireView().findViewById<TextInputEditText>(R.id.startdate_editText).setText(dateAsString)
    }
  }

  /**
   * The end must be strictly later than startCal in milliseconds. A rejected end clears the field,
   * shows an error and leaves endCal as it was. Example: a start of March 2020 and an end of
   * February 2020 is rejected.
   */
  private fun setEndDateEditText(date: Calendar, dateAsString: String?) {
    if (startCal != null) {
      if (date.timeInMillis > startCal!!.timeInMillis) {
        endCal = date
        requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).error = null
        requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText(dateAsString)
      } else {
        requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText("")
        requireView().findViewById<TextInputLayout>(R.id.enddate_Layout).error =
            activity?.getString(R.string.end_date_cannot_before_start)
      }
    } else {
      endCal = date
      requireView().findViewById<TextInputEditText>(R.id.enddate_editText).setText(dateAsString)
    }
  }

  /**
   * Full month name from the default locale followed by the year, e.g. MONTH 2 and YEAR 2020 give
   * "March 2020" in an English locale; null gives a single space.
   */
  private fun getDateToDisplayFromCalendar(date: Calendar?): String {
    if (date == null) {
      return " "
    }
    val year: Int = date[Calendar.YEAR]
    val month: Int = date[Calendar.MONTH]
    val dateToDisplay = DateFormatSymbols().months[month] + " " + year
    return dateToDisplay
  }

  /**
   * Discard confirmation. Yes forwards the target request code with RESULT_OK to the target
   * fragment's onActivityResult; No only closes the dialog. It needs a target fragment, which
   * showUnsavedChangesDialog sets.
   */
  class UnsavedChangesDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      return AlertDialog.Builder(requireContext())
          .setMessage(getString(R.string.unsaved_changes))
          .setTitle(getString(R.string.discard_changes))
          .setPositiveButton(getString(R.string.yes)) { _, _ ->
            targetFragment!!.onActivityResult(
                targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra("clickedYes", true),
            )
          }.setNegativeButton(getString(R.string.no)) { _, _ -> }.create()
    }
  }

  companion object {
    /**
     * The four request codes are distinct, so onActivityResult can tell picker results from dialog
     * confirmations.
     */
    private const val START_DATE_REQUEST_CODE = 100
    private const val END_DATE_REQUEST_CODE = 101
    private const val DISMISS_EDIT_WORK_EXPERIENCE_REQUEST_CODE = 102
    private const val DISMISS_ADD_WORK_EXPERIENCE_REQUEST_CODE = 103
    /**
     * Passed as the theme argument when building each DatePickerDialog.
     */
    private const val THEME_HOLO_LIGHT = 3
  }

}
