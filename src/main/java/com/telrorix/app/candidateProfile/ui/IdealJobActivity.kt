/*
 * Lets a candidate edit an ideal job: a desired title with suggestions, a salary, an hourly rate,
 * and cards for employment types, work setting, locations with relocation, and travel. onCreate
 * reads an IdealJobState from the intent and keeps it as initialState. It edits a copy,
 * currentState, while Compose state fields hold the text each input and card shows. Editor
 * activities return their choices through the launchers and the update methods; travel instead
 * passes through the view model's desiredTravel, observed from onResume. Saving validates the
 * title, copies the inputs into currentState and hands it to the view model, whose saveResult
 * either returns it to the caller or shows a retry dialog.
 */
package com.telrorix.app.candidateProfile.ui

import analytics.AnalyticsHub
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.auth.result.ErrorState
import app.auth.result.LoadingState
import app.auth.result.SuccessState
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.data.entity.IdealJobState
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.candidateProfile.ui.EmploymentTypesActivity
import com.telrorix.app.ui.candidateProfile.ui.ProfileAppBar
import com.telrorix.app.ui.candidateProfile.ui.SaveButton
import com.telrorix.app.ui.candidateProfile.ui.TravelPreferencesActivity
import components.showAlertDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.footerText
import viewmodel.IdealJobViewModel

/**
 * The composables and the static helpers in the companion object both read and write these fields.
 * The helpers take the activity as a parameter.
 */
class IdealJobActivity : ComponentActivity() {

    /**
     * Koin's lazy view model. getViewModel resolves it on first use, and every other part of the
     * activity goes through that method.
     */
    val viewModelLazy = viewModel<IdealJobViewModel>()

    /**
     * Only the employment-type confirmation from submitState is stored here, so that onPause can
     * dismiss it.
     */
    var dialog: AlertDialog? = null

    /**
     * Baseline taken from the intent. It is null when no state arrived, and then currentState also
     * starts null until openEditor creates an empty one.
     */
    var initialState: IdealJobState? = null
    /**
     * The working copy that the update methods and applyInputsToState write into. Every write uses
     * ?., so writes are dropped while it is null.
     */
    var currentState: IdealJobState? = null
    /**
     * Copied from the incoming state. When true, submitState asks for confirmation before saving
     * with no employment types.
     */
    val profileVisible = mutableStateOf(false)
    /**
     * Holds the title field's content. validateJobTitle and suggestion clicks replace it with a
     * new TextFieldValue.
     */
    val jobTitle = mutableStateOf(TextFieldValue())
    /**
     * Only digits reach this field, because the text field's onValueChange removes every other
     * character.
     */
    val salaryText = mutableStateOf("")
    /**
     * Unfiltered text. It is parsed with toFloatOrNull only when applyInputsToState runs.
     */
    val hourlyRateText = mutableStateOf("")
    /**
     * These display texts hold make_a_selection when nothing is chosen. renderCard and
     * renderCardSubtitle compare against that string to pick colors and placeholders.
     */
    val employmentTypesText = mutableStateOf("")
    val remotePreferencesText = mutableStateOf("")
    val locationsText = mutableStateOf("")
    val travelText = mutableStateOf("")
    /**
     * True while saveResult reports LoadingState. It shows the spinner and makes exitOrConfirm ask
     * before leaving.
     */
    val isSaving = mutableStateOf(false)

    /**
     * registerForActivityResult must run before the activity is started, so the four launchers are
     * created as fields, during construction.
     */
    // Employment types, desired locations (with relocation) and travel: each editor hands its choice back under the key it was given.
    val resultLauncher1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (result.data?.getSerializableExtra(getString(R.string.employment_type_header)) as? ArrayList<Candidate.EmploymentTypes>)
            ?.let { updateEmploymentTypes(it) }
    }

    /**
     * Missing result data leaves everything unchanged. A missing flag reads as false and a missing
     * list as empty, and both are written into currentState before the text is rebuilt.
     */
    val resultLauncher3 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val willRelocate = data.getBooleanExtra(getString(R.string.willing_to_relocate_title), false)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val locations = data.getSerializableExtra(getString(R.string.willing_to_relocate_list)) as? ArrayList<CandidateLocation> ?: ArrayList()
        currentState?.willingToRelocate = willRelocate
        currentState?.desiredLocations = locations
        updateLocations(locations, willRelocate)
    }

    /**
     * Travel is not stored in currentState here. It goes to the view model's desiredTravel, whose
     * observer from onResume calls updateTravelText. A result that is not an Int is ignored.
     */
    val resultLauncher4 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        (result.data?.getSerializableExtra(getString(R.string.travel_preferences_title)) as? Int)?.let { getViewModel().desiredTravel.value = it }
    }

    /**
     * Enabled from the start, so every system back press goes through exitOrConfirm instead of
     * finishing directly.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = exitOrConfirm(this@IdealJobActivity)
    }

    companion object {
        @JvmStatic
        fun exitOrConfirm(activity: IdealJobActivity) {
            // Inputs are applied first so that typed but unsaved text counts as a change in the
            // comparison below.
            activity.applyInputsToState()
            // == calls IdealJobState's equals, and two null states also count as unchanged. A save
            // in progress always leads to the discard dialog, even with no edits.
            if (activity.currentState == activity.initialState && !activity.isSaving.value) {
                // Each registered tracker records the exit. The discard path below records
                // nothing.
                for (client in AnalyticsHub.trackers) {
                    client.trackIdealJobExit()
                }
                activity.finish()
            } else {
                // Yes finishes without saving. No only closes the dialog and keeps the screen
                // open.
                AlertDialog.Builder(activity).setTitle(R.string.discard_changes).setMessage(R.string.unsaved_changes)
                    .setPositiveButton(R.string.yes) { _, _ -> activity.finish() }
                    .setNegativeButton(R.string.no) { d, _ -> d.dismiss() }.show()
            }
        }

        @JvmStatic
        fun showErrorDialog(activity: IdealJobActivity, error: Any?) {
            // A null error is logged as the text null.
            Log.e("IdealJobActivity", error.toString())
            // Retry reruns submitState, so title validation and the employment-types confirmation
            // happen again.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.ideal_job_error_dialog_message))
                .setTitle(R.string.ideal_job_error_dialog_title)
                .setPositiveButton(R.string.ideal_company_error_dialog_retry) { _, _ -> submitState(activity) }
                .setNegativeButton(R.string.ideal_company_error_dialog_cancel) { d, _ -> d.dismiss() }
                .create().show()
        }

        @JvmStatic
        fun submitState(activity: IdealJobActivity) {
            // Employment types are only demanded for a visible profile. Otherwise the save goes
            // straight to title validation.
            if (activity.profileVisible.value) {
                val it = activity.currentState?.employmentTypes
                // A null list and an empty list both count as missing.
                val missingTypes = (it == null || it.isEmpty())
                if (missingTypes) {
                    val message = activity.getString(R.string.emp_types_visibility_dialog_message)
                    val text = activity.getString(R.string.are_you_sure_text)
                    val positiveText = activity.getString(R.string.yes)
                    val negativeText = activity.getString(R.string.no)
                    // The returned dialog is kept so that onPause can dismiss it if the activity
                    // pauses while it is open.
                    activity.dialog = activity.showAlertDialog(
                        text,
                        message,
                        positiveText,
                        // Positive button callback: save anyway
                        {
                            // Every save path checks the title first. On failure validateJobTitle
                            // has put the prompt into the field, and nothing is saved.
                            if (activity.validateJobTitle()) {
                                activity.applyInputsToState()
                                // Nothing is sent to the view model while currentState is null.
                                activity.currentState?.let { activity.getViewModel().saveIdealJob(it) }
                            }
                        },
                        negativeText
                    )
                } else {
                    if (activity.validateJobTitle()) {
                        activity.applyInputsToState()
                        activity.currentState?.let { activity.getViewModel().saveIdealJob(it) }

                    }
                }
            } else {
                if (activity.validateJobTitle()) {
                    activity.applyInputsToState()
                    activity.currentState?.let { activity.getViewModel().saveIdealJob(it) }
                }
            }
        }
    }

    // A clickable row with the card icon, then a column holding the title row and the subtitle.
    @Composable
    fun renderCard(iconRes: Int, cardTitle: String) {
        // The context supplies make_a_selection for comparison with the display texts.
        val context = LocalContext.current
        // The whole row is the click target. openEditor picks the editor by this title string, so
        // titles must match the strings compared there.
        Row(
            modifier = Modifier.background(colorResource(R.color.white)).clickable { openEditor(cardTitle) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = cardTitle,
                modifier = Modifier.size(80.dp).padding(12.dp))
            Column(modifier = Modifier.padding(4.dp)) {
                Row(
                    modifier = Modifier.background(colorResource(R.color.white)).fillMaxWidth().padding(end = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Employment-type and relocation titles always use the default color. The work-setting
                    // title turns dice_color while it still reads make_a_selection. The travel title turns
                    // dice_color while it reads make_a_selection or is empty.
                    val titleColor = when (cardTitle) {
                        stringResource(R.string.employment_type_header), stringResource(R.string.willing_to_relocate_list) -> Color.Black
                        stringResource(R.string.work_setting_title) ->
                            if (remotePreferencesText.value == context.getString(R.string.make_a_selection)) colorResource(R.color.dice_color) else Color.Black
                        stringResource(R.string.travel_preferences_list) ->
                            if (travelText.value != context.getString(R.string.make_a_selection) && travelText.value.isNotEmpty()) Color.Black
                            else colorResource(R.color.dice_color)
                        else -> Color.Black
                    }
                    Text(text = cardTitle, color = titleColor, style = MaterialTheme.typography.titleMedium)
                    Icon(painter = painterResource(R.drawable.arrow_right), contentDescription = "Chevron", tint = Color.Black)
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle is chosen by the same title string, matched ignoring case.
                renderCardSubtitle(cardTitle)
            }
        }
    }

    @Composable
    fun renderFooter() {
        // Card order is fixed here. Each card is identified only by its title string, which
        // openEditor, renderCard and renderCardSubtitle all compare against.
        Column(modifier = Modifier.background(colorResource(R.color.ghost_white)).fillMaxWidth().padding(top = 16.dp)) {
            Surface(color = colorResource(R.color.ghost_white)) {
                Column {
                    renderCard(R.drawable.arrow_right, stringResource(R.string.employment_type_header))
                    renderCard(R.drawable.arrow_right, stringResource(R.string.work_setting_title))
                    renderCard(R.drawable.arrow_right, stringResource(R.string.willing_to_relocate_list))
                    renderCard(R.drawable.arrow_right, stringResource(R.string.travel_preferences_list))
                }
            }
            Text(text = footerText(), style = MaterialTheme.typography.labelSmall)
        }
    }

    /** Title (with suggestions from the titles list), salary and hourly rate, the cards, and the save action. */
    @Composable
    fun renderContent() {
        // The initial values, an empty list and false, mean no suggestions and no spinner until
        // the view model posts values.
        val suggestions = getViewModel().jobTitleSuggestions.observeAsState(emptyList())
        val loading = getViewModel().isLoading.observeAsState(false)
        // remember keeps the flag across recompositions. It turns true on any edit and false once
        // a suggestion is picked, so the list hides after a choice.
        val titleFocused = remember { mutableStateOf(false) }
        Scaffold(topBar = {
            ProfileAppBar(stringResource(R.string.ideal_job_title), Icons.Default.ArrowBack, { exitOrConfirm(this) }) {
                SaveButton(stringResource(R.string.save)) { submitState(this@IdealJobActivity) }
            }
        }) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        OutlinedTextField(value = jobTitle.value, onValueChange = {
                            jobTitle.value = it
                            titleFocused.value = true
                            getViewModel().filterJobTitles(it.text)
                        }, label = { Text(stringResource(R.string.desired_job_title)) }, modifier = Modifier.fillMaxWidth())
                        if (titleFocused.value) {
                            suggestions.value.forEach { title ->
                                Text(text = title, modifier = Modifier.fillMaxWidth().clickable {
                                    // Replacing the whole TextFieldValue puts the picked title
                                    // into the field.
                                    jobTitle.value = TextFieldValue(title)
                                    titleFocused.value = false
                                }.padding(8.dp))
                            }
                        }
                        // Example: typing 12a3 leaves 123 in the field.
                        OutlinedTextField(value = salaryText.value, onValueChange = { salaryText.value = it.filter { c -> c.isDigit() } },
                            label = { Text(stringResource(R.string.desired_salary)) }, modifier = Modifier.fillMaxWidth())
                        // Any text is kept here. A value that does not parse as a float is saved
                        // as 0.
                        OutlinedTextField(value = hourlyRateText.value, onValueChange = { hourlyRateText.value = it },
                            label = { Text(stringResource(R.string.desired_hourly_rate)) }, modifier = Modifier.fillMaxWidth())
                    }
                    renderFooter()
                }
                // The spinner is centred in the Box over the content while titles load or a save
                // runs.
                if (loading.value || isSaving.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    /** Opens the editor of a card with the current choice; its answer comes back through the launchers above. */
    private fun openEditor(cardTitle: String) {
        // Creating and storing an empty state when none exists gives the editor results a
        // currentState to be written into.
        val state = currentState ?: IdealJobState().also { currentState = it }
        when (cardTitle) {
            // The same string resource names the extra sent out and the one resultLauncher1 reads
            // back.
            getString(R.string.employment_type_header) -> resultLauncher1.launch(Intent(this, EmploymentTypesActivity::class.java)
                .putExtra(getString(R.string.employment_type_header), state.employmentTypes ?: ArrayList<Candidate.EmploymentTypes>()))
            getString(R.string.willing_to_relocate_list) -> resultLauncher3.launch(Intent(this, DesiredLocationsActivity::class.java)
                .putExtra(getString(R.string.willing_to_relocate_title), state.willingToRelocate)
                .putExtra(getString(R.string.willing_to_relocate_list), state.desiredLocations ?: ArrayList<CandidateLocation>()))
            // With no travel chosen, no travel extra is sent.
            getString(R.string.travel_preferences_list) -> resultLauncher4.launch(Intent(this, TravelPreferencesActivity::class.java)
                .apply { state.desiredTravel?.let { putExtra(getString(R.string.travel_preferences_title), it) } })
        }
    }

    @Composable
    fun renderCardSubtitle(cardTitle: String) {
        val context = LocalContext.current
        // Each card keeps one random placeholder subtitle across recompositions
        val employmentSubtitle = remember { context.resources.getStringArray(R.array.employment_types_subtitle_list).random() }
        val workSettingSubtitle = remember { context.resources.getStringArray(R.array.desired_work_setting_subtitle_list).random() }
        val travelSubtitle = remember { context.resources.getStringArray(R.array.travel_preferences_subtitle_list).random() }
        val relocateSubtitle = remember { context.resources.getStringArray(R.array.willing_to_relocate_subtitle_list).random() }
        val makeSelection = context.getString(R.string.make_a_selection)
        // Only the subtitle chosen for the matching category is shown. An unrecognised title gets an
        // empty subtitle. Unselected cards use gray_text_color and selected ones gray_dark_text_color.
        val (subtitle, selected) = when {
            // Employment types and travel test that the text is not make_a_selection, while work
            // setting and relocation test that it is. So an empty locations text counts as
            // selected and shows blank, but an empty travel text falls back to the placeholder.
            cardTitle.equals(context.getString(R.string.employment_type_header), ignoreCase = true) ->
                if (employmentTypesText.value != makeSelection) employmentTypesText.value to true else employmentSubtitle to false
            cardTitle.equals(context.getString(R.string.work_setting_title), ignoreCase = true) ->
                if (remotePreferencesText.value == makeSelection) workSettingSubtitle to false else remotePreferencesText.value to true
            cardTitle.equals(context.getString(R.string.willing_to_relocate_list), ignoreCase = true) ->
                if (locationsText.value == makeSelection) relocateSubtitle to false else locationsText.value to true
            cardTitle.equals(context.getString(R.string.travel_preferences_list), ignoreCase = true) ->
                if (travelText.value != makeSelection && travelText.value.isNotEmpty()) travelText.value to true else travelSubtitle to false
            else -> "" to false
        }
        Text(text = subtitle, modifier = Modifier.padding(end = 8.dp),
            color = colorResource(if (selected) R.color.gray_dark_text_color else R.color.gray_text_color),
            style = MaterialTheme.typography.bodyMedium)
    }

    fun applyInputsToState() {
        val title = jobTitle.value.text
        currentState?.let {
            // The title is stored as null when it is blank or when it equals the prompt
            // that validateJobTitle writes into the field, so the prompt is never saved as a job
            // title.
            it.desiredJobTitle = (
                if (title.isBlank() || title == getString(R.string.please_enter_job_title)) null else title
            )
        }

        // Example: 85000 parses and is stored. An empty field, or digits beyond Int range such as
        // 99999999999, make parseInt throw; the message is logged and the salary becomes 0.
        val salary = salaryText.value
        var isNumeric = false
        try {
            Integer.parseInt(salary)
            isNumeric = true
        } catch (e1: NumberFormatException) {
            val message = e1.message ?: ""
            Log.e("IdealJobActivity", message)
        }

        if (salary.length > 0 && isNumeric) {
            // Every compensation write needs desiredCompensation to exist. When it is null, no
            // salary or rate is stored.
            currentState?.desiredCompensation?.salary = Integer.parseInt(salary)
        } else {
            currentState?.desiredCompensation?.salary = 0
        }

        // Example: 42.5 stores 42.5f, while abc and an empty field both store 0.
        if ((hourlyRateText.value as CharSequence).length > 0) {
            currentState?.desiredCompensation?.hourlyRate = hourlyRateText.value.toFloatOrNull() ?: 0.0f
        } else {
            currentState?.desiredCompensation?.hourlyRate = 0.0f
        }
    }

    /**
     * Only sets the display text. Callers store the locations and the relocation flag in
     * currentState themselves.
     */
    fun updateLocations(locations: ArrayList<CandidateLocation>, willRelocate: Boolean?) {
        // Locations without a display name are left out of the text but still count in the
        // emptiness checks below.
        val displayNames = locations.mapNotNull { it.getLocationDisplayName() }
        // Example: names A and B give A · B. An empty list with a null relocation flag gives an
        // empty string, which the subtitle shows as a blank selection.
        locationsText.value = when {
            locations.isEmpty() && willRelocate == false -> getString(R.string.make_a_selection)
            locations.isEmpty() && willRelocate == true -> getString(R.string.will_relocate_any_location)
            else -> displayNames.joinToString(" \u00b7 ")
        }
    }

    /**
     * Stores the list in currentState and rebuilds the text. It serves both the initial fill and
     * results from the employment types editor.
     */
    fun updateEmploymentTypes(employmentTypes: ArrayList<Candidate.EmploymentTypes>) {
        currentState?.employmentTypes = employmentTypes;
        if (employmentTypes.isEmpty()) {
            employmentTypesText.value = getString(R.string.make_a_selection);
            return
        }

        // Example: FULL_TIME and PART_TIME become their two strings joined by a comma and a space.
        val employmentTypesList = employmentTypes.map { employmentTypeText(it) }
        employmentTypesText.value = employmentTypesList.joinToString(", ")
    }



    /**
     * Same pattern as updateEmploymentTypes, but each preference's text comes from its
     * displayName.
     */
    fun updateRemotePreferences(remotePreferences: ArrayList<Candidate.RemotePreferences>) {
        currentState?.desiredRemotePreferences = remotePreferences
        if (remotePreferences.isEmpty()) {
            remotePreferencesText.value = getString(R.string.make_a_selection)
        } else {
            val remotePreferencesList = remotePreferences.map { it.displayName }
            remotePreferencesText.value = remotePreferencesList.joinToString(", ")
        }
    }

    /**
     * Stores the value in currentState and sets the travel text. 0 gives none, up to 25 gives
     * upto25, 26 to 50 upto50, 51 to 75 upto75 and 76 to 100 upto100; for example, 40 gives
     * upto50. Negative values also fall into upto25, and values above 100 match no branch, so the
     * text keeps its previous value.
     */
    fun updateTravelText(integer: Int?) {
        currentState?.desiredTravel = integer
        when {
            integer == null -> travelText.value = getString(R.string.make_a_selection)
            integer == 0 -> travelText.value = getString(R.string.none)
            integer <= 25 -> travelText.value = getString(R.string.upto25)
            integer <= 50 -> travelText.value = getString(R.string.upto50)
            integer <= 75 -> travelText.value = getString(R.string.upto75)
            integer <= 100 -> travelText.value = getString(R.string.upto100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this lifecycle owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val viewModel = getViewModel()
        // The asset stream is opened on the main thread, and the view model reads it in a
        // coroutine on its own scope.
        val titlesFile = assets.open("desired_job_titles.txt")
        viewModel.viewModelScope.launch { viewModel.loadJobTitles(titlesFile) }

        // On API 33 and up the typed getter is used. Older versions use the deprecated
        // getParcelableExtra with the "idealJobState" key. A missing extra, or a parcelable of
        // another type, leaves initialState null, and no field is filled from it.
        // Callers of the profile screen put the candidate under "candidate" instead; its ideal job part is taken.
        val idealJobData: IdealJobState? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("idealJobState", IdealJobState::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("idealJobState") as? IdealJobState
        } ?: intent.editorCandidate()?.idealJobState()
        val state = idealJobData
        initialState = state
        // Edits go to currentState through its setters. initialState is only read afterwards, as
        // the baseline that exitOrConfirm compares against, so the compensation the inputs write
        // into is copied too.
        currentState = state?.copy(desiredCompensation = state.desiredCompensation?.copy())
        initialState?.apply {
            // Filling the inputs from initialState keeps round trips stable. Untouched salary and
            // rate fields write the same values back into currentState when applied.
            desiredJobTitle?.let { jobTitle.value = TextFieldValue(it) }
            desiredCompensation?.let {
                // A salary of 0 leaves the field empty, and applyInputsToState turns an empty
                // field back into 0.
                if (it.salary != 0) {
                    salaryText.value = it.salary.toString()
                }
                // The field shows a whole rate without decimals and keeps any fraction, so a
                // stored 42.5 appears as "42.5". A rate of 0 leaves the field empty.
                if (it.hourlyRate != 0.0f) {
                    hourlyRateText.value = if (it.hourlyRate % 1.0f == 0.0f) it.hourlyRate.toInt().toString() else it.hourlyRate.toString()
                }
            }
            employmentTypes?.let { updateEmploymentTypes(it) }
            desiredRemotePreferences?.let { updateRemotePreferences(it) }
            desiredLocations?.let {
                updateLocations(it, willingToRelocate)
            }
            // Travel goes through the view model, so the observer added in onResume renders it
            // with updateTravelText.
            desiredTravel?.let { getViewModel().desiredTravel.value = it.toInt() }
            // The right side is the state's own profileVisible; this@ selects the activity's
            // Compose field on the left.
            this@IdealJobActivity.profileVisible.value = profileVisible
        }

        setContent { renderContent() }

        initialState?.desiredLocations?.let { locations ->
            updateLocations(locations, initialState?.willingToRelocate)
        }

        // isSaving follows every result, so the spinner and the back check both see a save in
        // progress.
        getViewModel().saveResult.observe(this) { result ->
            isSaving.value = result is LoadingState
            if (result is SuccessState) {
                // The caller gets the saved ideal job back.
                setResult(RESULT_OK, Intent().putExtra("idealJobState", currentState))
                finish()
            } else if (result is ErrorState) {
                // The error dialog's retry runs submitState again with the current inputs.
                showErrorDialog(this, result.error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the editor activities.
        AnalyticsHub.trackScreenView("idealJobView")
        for (client in AnalyticsHub.trackers) {
            client.trackIdealJobView()
        }
        val travel = getViewModel().desiredTravel
        // updateTravelText both stores the value in currentState and sets the text the travel card
        // shows.
        travel.observe(this) { updateTravelText(it) }
    }

    override fun onPause() {
        super.onPause();
        // Only the stored employment-type confirmation is dismissed. The other dialogs are not
        // kept in a field.
        val current = dialog;
        if (current != null && current != null) {
            current.dismiss();
        }
    }

    fun getViewModel(): IdealJobViewModel {
        return viewModelLazy.value;
    }

    fun validateJobTitle(): Boolean {
        val title = jobTitle.value.text;
        // Only an empty title fails. A title made of spaces passes here but is saved as null by
        // applyInputsToState.
        if (title.length <= 0) {
            val string = getString(R.string.please_enter_job_title);
            // The prompt becomes the field's text, and the next validation accepts it as
            // non-empty.
            jobTitle.value = TextFieldValue(string);
            return false;
        }

        return true;
    }
}

/** The words shown for an employment type, here and on the employment types screen. */
fun Context.employmentTypeText(type: Candidate.EmploymentTypes): String =
    when (type) {
        // The when has no else, so it must list every constant. A newly added constant fails to
        // compile until it gets a branch here.
        Candidate.EmploymentTypes.FULL_TIME -> getString(R.string.full_time)
        Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP -> getString(R.string.contract_C2C)
        Candidate.EmploymentTypes.PART_TIME -> getString(R.string.part_time)
        Candidate.EmploymentTypes.CONTRACT_INDEPENDENT -> getString(R.string.contracts_independent)
        Candidate.EmploymentTypes.CONTRACT_W2 -> getString(R.string.contracts_w2)
        Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP -> getString(R.string.contract_to_hire_corp_to_corp)
        Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT -> getString(R.string.contracts_to_hire)
        Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2 -> getString(R.string.contracts_to_hire_w2)
        Candidate.EmploymentTypes.INTERNSHIP -> getString(R.string.internship)
    }
