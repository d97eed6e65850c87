/*
 * Lets the user add or edit one work-experience entry: job title, employer, a month-and-year start
 * date, and either an end date or a "currently work here" switch. When the fragment's arguments
 * are set, onResume switches to edit mode and fills the fields once from the matching entry in the
 * view model's list; otherwise the fields start empty. Date clicks lead to a month/year
 * DatePickerDialog tagged with request code 100 for the start or 101 for the end. The chosen
 * Calendar comes back through onActivityResult, which checks it against the other bound before
 * storing it in startDate or endDate. hasChanges compares the fields with the stored entry, or
 * with blank fields for a new entry, and the nested UnsavedChangesDialog asks whether to discard.
 */
package app.ui3

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.RadioButtonsHolder
import app.dialog.DialogBuilder
import app.register.ui.DialogButtonListener
import app.register.ui.ToggleCheckListener
import app.viewmodel.EducationViewModelFactory
import app.viewmodel.WorkExperienceViewModel
import analytics.AnalyticsHub
import com.telrorix.app.jobs.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import com.telrorix.app.extensions.TAG

class ModifyWorkExperienceFragment : Fragment() {

    var savedItems: ArrayList<Any>? = null
    var listItems = ArrayList<Any>()
    val jobTitleWatcher = SearchTextWatcher(this, 1)
    val companyWatcher = SearchTextWatcher(this, 0)
    /**
     * Entry being edited; set in onResume only when arguments are present and the view model list
     * is loaded, and hasChanges compares against it.
     */
    var workExperience: app.profile.model.Employment? = null
    /**
     * Position in workExperienceViewModel.workExperiences; Bundle.getInt gives 0 when the key is
     * absent, so an argument bundle without the key selects the first entry.
     */
    var workExperienceIndex: Int? = null
    lateinit var workExperienceViewModel: WorkExperienceViewModel
    var binding: RadioButtonsHolder? = null
    /**
     * Chosen bounds, kept as Calendars so createDatePicker can limit the other picker and
     * onActivityResult can reject a start after the end or an end not after the start.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var tempCalendar: Calendar? = null
    /**
     * Set to true only when arguments exist; it decides whether hasChanges compares against
     * workExperience or against empty fields.
     */
    var editMode = false
    /**
     * Stops repeated onResume calls from overwriting the user's edits with stored values;
     * onDestroyView resets it so a recreated view is filled again.
     */
    private var fieldsFilled = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must be assigned here, since onResume, hasChanges and onActivityResult read this
        // lateinit property.
        workExperienceViewModel = com.facebook.b0_2(requireActivity(), EducationViewModelFactory(null)).r(WorkExperienceViewModel::class.java)
        Thread(androidx.activity.b_2(8, this@ModifyWorkExperienceFragment)).start()
    }


    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val rootView: View = layoutInflater.inflate(R.layout.fragment_modify_work_experience, viewGroup, false)

        // Returns Nothing, so each lookup below is non-null after the elvis; a missing view fails
        // fast with the resource name in the message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val jobTitleAutoCompleteTextView = rootView.findViewById<AutoCompleteTextView>(R.id.JobTitle_editText) ?: missingView(R.id.JobTitle_editText)
        val viewById2 = rootView.findViewById<TextInputEditText>(R.id.company_editText) ?: missingView(R.id.company_editText)
        val viewById3 = rootView.findViewById<TextInputLayout>(R.id.companyLayout) ?: missingView(R.id.companyLayout)
        val viewById4 = rootView.findViewById<SwitchCompat>(R.id.currentlyWorkHere) ?: missingView(R.id.currentlyWorkHere)
        val viewById5 = rootView.findViewById<TextView>(R.id.currentlyWorkHereTextView) ?: missingView(R.id.currentlyWorkHereTextView)
        val viewById6 = rootView.findViewById<ImageView>(R.id.endDateButton) ?: missingView(R.id.endDateButton)
        val viewById7 = rootView.findViewById<TextInputEditText>(R.id.enddate_editText) ?: missingView(R.id.enddate_editText)
        val viewById8 = rootView.findViewById<TextInputLayout>(R.id.enddate_Layout) ?: missingView(R.id.enddate_Layout)
        val viewById9 = rootView.findViewById<TextInputLayout>(R.id.jobTitleLayout) ?: missingView(R.id.jobTitleLayout)
        val viewById10 = rootView.findViewById<ImageView>(R.id.startDateButton) ?: missingView(R.id.startDateButton)
        val viewById11 = rootView.findViewById<TextInputLayout>(R.id.startDateLayout) ?: missingView(R.id.startDateLayout)
        val viewById12 = rootView.findViewById<TextInputEditText>(R.id.startdate_editText) ?: missingView(R.id.startdate_editText)

        // The root is cast to ConstraintLayout, so the layout's root must be one or this throws
        // ClassCastException; the views are passed in the order firstView through twelfthView that
        // the rest of the class uses.
        binding = RadioButtonsHolder(
            rootView as androidx.constraintlayout.widget.ConstraintLayout,
            jobTitleAutoCompleteTextView,
            viewById2,
            viewById3,
            viewById4,
            viewById5,
            viewById6,
            viewById7,
            viewById8,
            viewById9,
            viewById10,
            viewById11,
            viewById12,
            1
        )
        return binding!!.getRootLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed means every binding!! access is valid
        // only between onCreateView and onDestroyView.
        binding = null
        fieldsFilled = false
    }

    override fun onResume() {
        super.onResume()
        for (tracker in AnalyticsHub.trackers) {
            tracker.refresh()
        }

        val arguments = this.arguments
        if (arguments != null) {
            // The key is a string resource looked up through the activity; if the fragment is
            // detached, the key is null.
            workExperienceIndex = arguments.getInt(activity?.getString(R.string.workExperience))
            editMode = true

            if (workExperienceViewModel.workExperiences != null) {
                // The index is not range-checked, so it must point into the loaded list.
                workExperience = workExperienceIndex?.let { index -> workExperienceViewModel.workExperiences!![index] }
                workExperience?.takeIf { !fieldsFilled }?.let {
                    fieldsFilled = true
                    // Text is filled before the watchers are attached below, so these setText
                    // calls do not reach jobTitleWatcher or companyWatcher.
                    binding!!.firstView.setText(it.jobTitle)
                    binding!!.secondView.setText(it.employer)
                    binding!!.twelfthView.setText(it.formatMonthYear(it.startDate))
                    startDate = parseMonthYear(it.startDate)
                    // A null end date means an ongoing job: the end date button is hidden, the
                    // switch is checked and the end date layout is disabled.
                    if (it.endDate != null) {
                        binding!!.seventhView.setText(it.formatMonthYear(it.endDate!!))
                        endDate = parseMonthYear(it.endDate!!)
                    } else {
                        binding!!.sixthView.visibility = View.INVISIBLE
                        binding!!.fourthView.isChecked = true
                        binding!!.eighthView.isClickable = false
                        binding!!.eighthView.isEnabled = false
                    }
                    binding!!.firstView.addTextChangedListener(jobTitleWatcher)
                    binding!!.secondView.addTextChangedListener(companyWatcher)
                }
            }
        } else {
            // Removing before adding keeps one registration of each watcher even though onResume
            // runs on every return to the fragment.
            binding!!.firstView.removeTextChangedListener(jobTitleWatcher)
            binding!!.secondView.removeTextChangedListener(companyWatcher)
            binding!!.firstView.addTextChangedListener(jobTitleWatcher)
            binding!!.secondView.addTextChangedListener(companyWatcher)
        }
        // A fresh listener is set on each resume; setting it after the fields are filled means the
        // programmatic isChecked above does not trigger it.
        binding!!.fourthView.setOnCheckedChangeListener(ToggleCheckListener(4, this@ModifyWorkExperienceFragment))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Save starts disabled; the date picker methods enable it once the user opens a picker.
        setSaveEnabled(false)
        // Codes 0 and 1 go to the start date button and text, 2 and 3 to the end date button and
        // text.
        binding!!.tenthValue.setOnClickListener(DateClickListener(this@ModifyWorkExperienceFragment, 0))
        binding!!.twelfthView.setOnClickListener(DateClickListener(this@ModifyWorkExperienceFragment, 1))
        binding!!.sixthView.setOnClickListener(DateClickListener(this@ModifyWorkExperienceFragment, 2))
        binding!!.seventhView.setOnClickListener(DateClickListener(this@ModifyWorkExperienceFragment, 3))
    }


    /**
     * Parses the stored "yyyy-MM" form, for example "2019-03" gives 1 March 2019 at midnight in
     * the default time zone; text that does not parse is logged and gives null.
     */
    fun parseMonthYear(dateStr: String?): Calendar? {
        return try {
            val sdf = java.text.SimpleDateFormat("yyyy-MM")
            val date = sdf.parse(dateStr)


            val cal = Calendar.getInstance()
            cal.time = date
            cal
        } catch (e: java.text.ParseException) {
            Log.e(this.TAG, e.message ?: "ParseException")
            null
        }
    }




    /**
     * In edit mode it returns true at the first field that differs from the stored entry.
     * Otherwise any typed text or a checked switch counts as a change. For example, a new entry
     * with only the switch on returns true.
     */
    fun hasChanges(): Boolean {
        val employmentInfo = workExperience
        if (editMode && employmentInfo != null) {
            // The field text is compared with contentEquals, so a stored title of "Nurse" against
            // typed "nurse" counts as changed.
            if (employmentInfo.jobTitle != null && !employmentInfo.jobTitle.contentEquals(binding!!.firstView.text)) {
                return true
            }
            val employer = employmentInfo.employer
            val employerText = binding!!.secondView.text
            if (employerText != null && employer != null && !employer.contentEquals(employerText)) {
                return true
            }

            val startText = binding!!.twelfthView.text
            // An empty start field is not compared, so clearing it alone does not count as a
            // change.
            if (!startText.isNullOrEmpty()) {
                val startString = startText.toString()
                if (employmentInfo.startDate != null && !startString.contentEquals(employmentInfo.startDate?.let { it1 -> employmentInfo.formatMonthYear(it1) })) {
                    return true
                }
            }

            // For an ongoing job, unchecking "currently work here" is a change even if no end date
            // was picked.
            if (employmentInfo.endDate == null) {
                if (!binding!!.fourthView.isChecked) {
                    return true
                }
            } else {
                val endDateText = binding!!.seventhView.text
                if (!endDateText.isNullOrEmpty()) {
                    val endDateString = endDateText.toString()
                    // The placeholder "---" in the end date field always counts as a change when
                    // the stored entry has an end date.
                    if (endDateString == "---" || (employmentInfo.endDate != null && !endDateString.contentEquals(
                            employmentInfo.endDate?.let {
                                it1 -> employmentInfo.formatMonthYear(it1)
                            }))) {
                        return true }
                }
            }

            return false
        } else if (binding!!.firstView.text.isNullOrEmpty() && binding!!.secondView.text.isNullOrEmpty() && binding!!.twelfthView.text.isNullOrEmpty() && binding!!.seventhView.text.isNullOrEmpty() && !binding!!.fourthView.isChecked) {
            return false
        } else {
            return true
        }
    }




    /**
     * requestCode 100 marks the start picker and 101 the end picker; the listener carries the code
     * so the picked date can be routed back. Passing year 0 and month 0 means nothing was chosen
     * yet and opens at the current month.
     */
    fun createDatePicker(selectedYear: Int, monthIndex: Int, requestCode: Int): DatePickerDialog? {
        var year = selectedYear
        var month = monthIndex
        val listener = DatePickerListener(this@ModifyWorkExperienceFragment, requestCode)
        if (year == 0 && month == 0) {
            val today = Calendar.getInstance()
            // Indexes 1 and 2 are Calendar.YEAR and Calendar.MONTH, the month being zero-based.
            year = today[1]
            month = today[2]
        }

        // earliest selectable date: 1 January 1950, midnight
        val calendar = Calendar.getInstance()
        // Fields 1, 2, 5, 14, 13, 12 and 11 are YEAR, MONTH, DAY_OF_MONTH, MILLISECOND, SECOND,
        // MINUTE and HOUR_OF_DAY.
        calendar.set(1, 1950)
        calendar.set(2, 0)
        calendar.set(5, 1)
        calendar.set(14, 0)
        calendar.set(13, 0)
        calendar.set(12, 0)
        calendar.set(11, 0)


        val activity = activity
        val dp = if (activity != null) {
            // The day is fixed at 1 because only month and year matter; with no activity there is
            // no dialog and callers' ?.show() does nothing.
            DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, 1)
        } else {
            null
        }

        // Future dates are never selectable. The later bounds narrow the range: the end picker
        // cannot go before startDate, and the start picker cannot go past endDate.
        dp?.datePicker?.maxDate = System.currentTimeMillis()
        dp?.datePicker?.minDate = calendar.timeInMillis
        if (requestCode == 101 && startDate != null) {
            dp?.datePicker?.minDate = startDate!!.timeInMillis
        } else if (requestCode == 100 && endDate != null) {
            dp?.datePicker?.maxDate = endDate!!.timeInMillis
        }

        // only month and year are picked, so the day spinner is hidden
        if (activity != null) {
            // Looks up the platform's internal "day" id; if it is not found, findViewById returns
            // null and the day spinner stays visible.
            val dayId = activity.resources.getIdentifier("day", "id", "android")
            val dayPicker = dp?.datePicker?.findViewById<View>(dayId)
            dayPicker?.visibility = View.GONE
        }
        return dp
    }


    fun showUnsavedChangesDialog(thing: Int) {
        val manager = activity?.supportFragmentManager
        val transaction = manager?.beginTransaction()
        val fragment = UnsavedChangesDialog()
        // The given code becomes the dialog's target request code.
        fragment.setTargetFragment(this@ModifyWorkExperienceFragment, thing)
        transaction?.let {
            fragment.show(it, "dialog")
        }
    }


    /**
     * Enables the activity's save button at full opacity or disables it at 0.4 alpha; when the
     * button is not in the current activity, nothing changes.
     */
    fun setSaveEnabled(boolean: Boolean) {
        val activity = activity
        val viewById = activity?.findViewById<TextView>(R.id.saveWorkExperience)
        if (boolean) {
            if (viewById == null || viewById.isEnabled) {
                return
            }
            viewById.isEnabled = true
            viewById.alpha = 1.0f
        } else {
            viewById?.isEnabled = false
            if (viewById == null) {
                return
            }
            viewById.alpha = 0.4f
        }
    }


    fun showEndDatePicker() {
        setSaveEnabled(true)
        val endDateText = binding!!.seventhView.text
        var month = 0
        var year = 0

        if (!endDateText.isNullOrEmpty()) {
            // The "---" placeholder is treated like an empty field and opens the picker at the
            // current month.
            if (binding!!.seventhView.text.toString() != "---") {
                // Relies on formatMonthYear's "<month name> <year>" form, for example "March 2020"
                // gives month 2 and year 2020; text with no space makes datePieces[1] throw.
                val datePieces = binding!!.seventhView.text.toString().split(" ")
                month = parseMonthIndex(datePieces[0])
                year = datePieces[1].toInt()
            }
        }

        createDatePicker(year, month, 101)?.show()
    }

    /**
     * Turns a month name back into a zero-based index; text that cannot be parsed is logged and
     * becomes 0, which createDatePicker reads as January unless the year is also 0.
     */
    fun parseMonthIndex(monthName: String?): Int {
        return try {
            val sdf = SimpleDateFormat("MMM")
            val date = sdf.parse(monthName)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.get(Calendar.MONTH)
        } catch (e: ParseException) {
            Log.e(this.TAG, e.message ?: "ParseException")
            0
        }
    }


    /**
     * Swaps this fragment for SearchSettingsFragment in the activity's container and resets the
     * toolbar title and save label, which is shown uppercased.
     */
    fun showMainFragment() {
        val fragmentManager = fragmentManager
        val beginTransaction = fragmentManager?.beginTransaction()
        beginTransaction?.let {
            val searchSettingsFragment = SearchSettingsFragment()
            val activity = activity
            var findViewById = activity?.findViewById<TextView>(R.id.workExperienceToolbarTitle)
            findViewById?.text = activity?.getString(R.string.work_experience)
            findViewById = activity?.findViewById(R.id.saveWorkExperience)

            findViewById?.text = activity?.getString(R.string.action_save)?.uppercase()
            it.replace(R.id.workExperienceFragment_View, searchSettingsFragment)
            it.commit()
        }
    }

    fun showStartDatePicker() {
        // Clears any earlier "start before end" error as soon as the user picks again.
        binding!!.eleventhView.error = null
        setSaveEnabled(true)
        val startDate = binding!!.twelfthView.text
        var month = 0
        var year = 0

        if (!startDate.isNullOrEmpty()) {
            val datePieces = binding!!.twelfthView.text.toString().split(" ")
            month = parseMonthIndex(datePieces[0])
            year = datePieces[1].toInt()
        }

        createDatePicker(year, month, 100)?.show()
    }

    /**
     * Results without extras are ignored. Codes 100 and 101 store a picked date and return. 102,
     * and 103 when the list is not empty, fall through to tracking and showMainFragment; 103 with
     * no entries finishes the activity, and other codes are ignored.
     */
    override fun onActivityResult(requestThing: Int, result: Int, intent: Intent?) {
        super.onActivityResult(requestThing, result, intent)
        if (intent == null || intent.extras == null) {
            return
        }
        when (requestThing) {
            100 -> {
                // The extra is cast straight to Calendar, so the result must carry one under the
                // selected_date key.
                val calendar = intent.extras?.get(activity?.getString(R.string.selected_date)) as Calendar
                val stringDate = formatMonthYear(calendar)
                if (endDate != null) {
                    // a start date in the same month as the end date is accepted
                    if (calendar[2] != endDate!![2] || calendar[1] != endDate!![1]) {
                        if (calendar.timeInMillis >= endDate!!.timeInMillis) {
                            binding!!.twelfthView.setText("")
                            binding!!.eleventhView.error = activity?.getString(R.string.start_date_before_end_date)
                            return
                        }
                    }
                    startDate = calendar
                    binding!!.eleventhView.error = null
                } else {
                    startDate = calendar
                }

                binding!!.twelfthView.setText(stringDate)
                return
            }

            101 -> {
                val calendar = intent.extras?.get(activity?.getString(R.string.selected_date)) as Calendar
                val stringDate2 = formatMonthYear(calendar)
                if (startDate != null) {
                    // Unlike the start date, there is no same-month allowance: an end whose time
                    // is not after startDate is rejected, the field is cleared and the error is
                    // shown on the end date layout.
                    if (calendar.timeInMillis <= startDate!!.timeInMillis) {
                        binding!!.seventhView.setText("")
                        binding!!.eighthView.error = activity?.getString(R.string.end_date_cannot_before_start)
                        return
                    }
                    endDate = calendar
                    binding!!.eighthView.error = null
                } else {
                    endDate = calendar
                }

                binding!!.seventhView.setText(stringDate2)
                return
            }
            102 -> {}
            // With no saved entries left, there is no list to go back to, so the whole activity is
            // closed instead.
            103 ->if (workExperienceViewModel.workExperiences.isNullOrEmpty())
            { activity?.finish()
                return
            }
            else -> return
        }
        AnalyticsHub.trackVoid()
        showMainFragment()
    }
    companion object {
        /**
         * Builds "<full month name> <year>" from the default locale, for example "March 2020"; the
         * date pickers parse this form back by splitting on the space.
         */
        fun formatMonthYear(tempCalendar: Calendar): String {
            val month = DateFormatSymbols().months[tempCalendar.get(Calendar.MONTH)] + " " + tempCalendar.get(Calendar.YEAR)
            return month
        }
    }
    /**
     * Asks whether to discard unsaved changes; the yes and no buttons are handled by listeners
     * given codes 1 and 8.
     */
    class UnsavedChangesDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = DialogBuilder(requireContext())
            builder.setMessage(getString(R.string.unsaved_changes))
            builder.setTitle(getString(R.string.discard_changes))
            builder.setPositiveButton(getString(R.string.yes), DialogClickListener2(1, this@UnsavedChangesDialog))
            builder.setNegativeButton(getString(R.string.no), DialogButtonListener(8))
            return builder.createDialog()
        }
    }
}
