/*
 * Edits a candidate's "about you" details: first and last name, location with city suggestions,
 * years of experience, a phone row and a work-authorization picker. onCreate seeds the
 * activity-held Compose state from the intent's candidate, which becomes the baseline for change
 * checks. Saving goes SaveButton → hasValidationErrors → saveProfile →
 * AboutMeViewModel.updateCandidate, and the saveState observer finishes with RESULT_OK on
 * SuccessState. Both back paths go through isUnchanged, which either opens the discard dialog or
 * finishes. The LiveData observers added in onStart are removed in onStop, and most of their
 * callbacks refresh discardState.
 */
package com.telrorix.app.candidateProfile.ui

import analytics.AnalyticsHub
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.OutlinedTextField
import android.content.Intent
import com.telrorix.app.ui.candidateProfile.ui.ProfileAppBar
import com.telrorix.app.ui.candidateProfile.ui.SaveButton
import com.telrorix.app.ui.candidateProfile.ui.WorkAuthorizationActivity
import components.placeLocation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.jobs.R
import components.ConfirmationDialog
import components.showAlertDialog
import kotlinx.coroutines.launch
import app.core.InputValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.result.LoadingState
import app.auth.result.SuccessState
import app.search.filter.SixSelectionFilter
import app.search.filter.TaggedKey
import app.search.filter.TripleKey
import app.search.filter.TripleSelectionFilter
import app.search.filter.WorkAuthorization
import util.footerText
import viewmodel.AboutMeViewModel
import viewmodel.SearchViewModel

class EditAboutYouActivity : ComponentActivity() {
    val viewModel: AboutMeViewModel by viewModel()
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * Baseline for the change checks; stays null when the intent carries no candidate, and then
     * hasUnsavedChanges is always true because "" never equals null.
     */
    private var candidate: Candidate? = null
    val firstNameState = mutableStateOf("")
    val lastNameState = mutableStateOf("")
    val locationState = mutableStateOf(TextFieldValue())
    val securityClearanceState = mutableStateOf(false)
    val phoneState = mutableStateOf("")
    private var email = ""
    val workAuthorizationState = mutableStateOf<Candidate.WorkAuthorizationTypes?>(null)
    val yearsExperienceState = mutableStateOf("")
    /**
     * Years of experience as a number, where 0 means empty; the text field renders 0 as blank, so
     * a stored 0 and no input look the same.
     */
    val yearsExperienceInt = mutableIntStateOf(0)
    /**
     * Holds the last result of hasUnsavedChanges, refreshed by observer callbacks and by every
     * returning launcher.
     */
    val discardState = mutableStateOf(false)
    /**
     * The launchers are property initializers, so they are registered during construction; the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    val discardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateDiscardState() }
    val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateDiscardState() }
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra("workAuth") as? Candidate.WorkAuthorizationTypes)?.let {
            viewModel.workAuthorization.value = it
            // Both are written because the view model value feeds saveProfile and the Compose
            // state feeds the row title.
            workAuthorizationState.value = it
        }
        updateDiscardState()
    }
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateDiscardState() }
    /**
     * Mirrors viewModel.workAuthorization through the onStart observer; isUnchanged reads it only
     * when there is no candidate.
     */
    private var workAuthorizationType: Candidate.WorkAuthorizationTypes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs before the fields are seeded; because they are mutableStateOf, the later
        // assignments recompose the screen.
        setContent {
            val discardChangesDialog = remember { mutableStateOf(false) }
            AboutMeScreen(discardChangesDialog)
        }
        // Callers put the profile screen's candidate (app.profile.model.Candidate) under "candidate".
        val candidateInfo = intent.editorCandidate()
        candidateInfo?.let { candidateData ->
            candidate = candidateData
            if (!candidateData.firstName.isNullOrEmpty()) {
                firstNameState.value = candidate?.firstName.toString()
            }
            if (!candidate?.lastName.isNullOrEmpty()) {
                lastNameState.value = candidate?.lastName.toString()
            }

            // Location is copied only when the candidate has one; e.g. municipality "Austin" and
            // region "TX" become the text "Austin , TX".
            candidate?.getCandidateLocation()?.let {
                viewModel.location.value = candidate?.location
                locationState.value = TextFieldValue(viewModel.location.value?.municipality + " , " + viewModel.location.value?.region)
            }

            // A zero leaves yearsExperienceInt at its default of 0, so the field stays blank.
            if (candidate?.candidateYearsExperience != 0) {
                candidate?.candidateYearsExperience?.let {
                    yearsExperienceInt.intValue = it
                }
            }
            candidate?.workAuthorization?.let {
                // Only the view model gets the value; workAuthorizationState stays null, and
                // workAuthorizationText falls back to the candidate's value for display.
                viewModel.workAuthorization.value = candidate?.workAuthorization
            }
            if (candidate?.areaCode != null && candidate?.phoneNumber != null) {
                // Both parts are needed; "512" plus "5550100" gives "5125550100", which
                // saveProfile splits again after the third character.
                phoneState.value = (candidate?.areaCode + candidate?.phoneNumber)
            }
            if (candidate?.email != null) {
                // Email is not editable on this screen; it is kept only so saveProfile can send it
                // back.
                email = candidate?.email.toString()
            }
            candidate?.let { securityClearanceState.value = it.hasSecurityClearance }
        }

        // Registered once with the activity as owner and not removed in onStop. On SuccessState
        // the result is RESULT_OK, so the caller's launcher can tell a save from a cancel.
        viewModel.saveState.observe(this) { state ->
            updateDiscardState()
            if (state is SuccessState) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A LiveData observer added again in onStart receives the current value, so clearing it
        // here keeps an old error from reopening the dialog on return.
        viewModel.errorMessage.value = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the picker, so each return counts as a new
        // view.
        AnalyticsHub.trackScreenView("aboutYouView")
        AnalyticsHub.trackers.forEach {
            it.trackAboutYouView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers are added on each start and removed in onStop, so callbacks run only while the
        // activity is visible and are never registered twice.
        viewModel.location.observe(this) { updateDiscardState() }
        viewModel.currentLocation.observe(this) { updateDiscardState() }
        viewModel.workAuthorization.observe(this) { type ->
            workAuthorizationType = type
            updateDiscardState()
        }
        viewModel.errorMessage.observe(this) { message ->
            if (message != null) {
                // Null is skipped because onPause resets the message to null.
                showErrorDialog(message)
            }
        }
        viewModel.updateResult.observe(this) { updateDiscardState() }
    }

    override fun onStop() {
        super.onStop()
        viewModel.location.removeObservers(this)
        viewModel.currentLocation.removeObservers(this)
        viewModel.workAuthorization.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        viewModel.updateResult.removeObservers(this)
    }

    @Composable
    fun ProfileItem(icon: Int, title: AnnotatedString, subText: String, titleColor: Color, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = title.text,
                modifier = Modifier.width(80.dp).height(80.dp).padding(12.dp)
            )
            Column(modifier = Modifier.padding(4.dp)) {
                Row(
                    modifier = Modifier
                        .background(colorResource(R.color.white))
                        .fillMaxWidth()
                        .padding(end = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = title, color = titleColor, style = MaterialTheme.typography.titleMedium)
                    Icon(
                        painter = painterResource(R.drawable.arrow_right),
                        contentDescription = "Chevron",
                        tint = Color.Unspecified
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                // Default hint texts are shown lighter than values entered by the candidate
                val subTextColor = if (subText == stringResource(R.string.about_me_contact_information_sub_text) ||
                    subText == stringResource(R.string.about_me_work_authorization_sub_text) ||
                    subText == stringResource(R.string.about_me_security_clearance_sub_text)
                ) {
                    colorResource(R.color.gray_text_color)
                } else {
                    colorResource(R.color.gray_dark_text_color)
                }
                Text(
                    text = subText,
                    modifier = Modifier.padding(end = 8.dp),
                    color = subTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    fun AboutMeContent() {
        // remember returns the activity's own state object; reading .value below subscribes this
        // composable to its changes.
        val workAuthorization = remember { workAuthorizationState }
        val phone = remember { phoneState }
        Column(
            modifier = Modifier
                .background(colorResource(R.color.ghost_white))
                .fillMaxSize()
                .fillMaxHeight()
                .padding(top = 16.dp)
        ) {
            Surface(color = colorResource(R.color.ghost_white)) {
                Column {
                    ProfileItem(
                        icon = R.drawable.arrow_right,
                        title = AnnotatedString(phone.value),
                        subText = stringResource(R.string.about_me_contact_information_sub_text),
                        titleColor = colorResource(R.color.gray_dark_text_color),
                        onClick = { updateDiscardState() }
                    )
                    ProfileItem(
                        icon = R.drawable.arrow_right,
                        title = AnnotatedString(workAuthorizationText(workAuthorization.value)),
                        subText = stringResource(R.string.about_me_work_authorization_sub_text),
                        titleColor = colorResource(R.color.gray_dark_text_color),
                        onClick = {
                            pickerLauncher.launch(Intent(this@EditAboutYouActivity, WorkAuthorizationActivity::class.java)
                                .putExtra("workAuth", workAuthorization.value ?: candidate?.workAuthorization))
                        }
                    )
                }
            }
            BasicText(text = footerText(), style = MaterialTheme.typography.labelSmall)
        }
    }

    @Composable
    fun AboutMeScreen(discardChangesDialog: MutableState<Boolean>) {
        val isLoading = remember { mutableStateOf(false) }
        val hasChanges = remember { derivedStateOf { hasUnsavedChanges() } }
        val profileState = viewModel.profileState.observeAsState()
        // Null before the first search emission, which becomes an empty suggestion list below.
        val searchResults = searchViewModel.results.observeAsState()
        Scaffold(topBar = {
            ProfileAppBar(stringResource(R.string.about_you), Icons.Default.ArrowBack, { isUnchanged(discardChangesDialog) }) {
                // saveProfile runs only when validation passes; hasValidationErrors also writes
                // the error text into the empty fields.
                SaveButton(stringResource(R.string.save)) { if (!hasValidationErrors()) saveProfile() }
            }
        }) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                Column {
                    AboutYouFields(searchResults.value ?: emptyList())
                    AboutMeContent()
                }
            }
            DiscardChangesDialog(discardChangesDialog)
            // BackHandler is active only while this composition exists and replaces the default
            // finish on system back.
            BackHandler { isUnchanged(discardChangesDialog) }
        }
    }

    /** Names, location (with city suggestions) and years of experience. */
    @Composable
    fun AboutYouFields(suggestions: List<String>) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            OutlinedTextField(value = firstNameState.value, onValueChange = { firstNameState.value = it },
                label = { Text(stringResource(R.string.first_name)) }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(value = lastNameState.value, onValueChange = { lastNameState.value = it },
                label = { Text(stringResource(R.string.last_name)) }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(value = locationState.value, onValueChange = {
                locationState.value = it
                searchViewModel.search(it.text)
            }, label = { Text(stringResource(R.string.location)) }, modifier = Modifier.fillMaxWidth())
            suggestions.forEach { suggestion ->
                Text(text = suggestion, modifier = Modifier.fillMaxWidth().clickable {
                    // Sets the location that saveProfile reads, shows the chosen text, and clears
                    // the results so the suggestion list disappears.
                    viewModel.location.value = placeLocation(suggestion)
                    locationState.value = TextFieldValue(suggestion)
                    searchViewModel.results.value = emptyList()
                }.padding(8.dp))
            }
            OutlinedTextField(value = if (yearsExperienceInt.intValue == 0) "" else yearsExperienceInt.intValue.toString(),
                onValueChange = { text -> yearsExperienceInt.intValue = text.filter { it.isDigit() }.take(2).toIntOrNull() ?: 0 },
                label = { Text(stringResource(R.string.years_of_experience)) }, modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    fun DiscardChangesDialog(discardChangesDialog: MutableState<Boolean>) {
        // Composes nothing unless the flag is set; isUnchanged sets it, and dismissing the dialog
        // clears it.
        if (discardChangesDialog.value) {
            val title = stringResource(R.string.discard_changes)
            val message = stringResource(R.string.unsaved_changes)
            val confirmText = stringResource(R.string.yes)
            ConfirmationDialog(
                { discardChangesDialog.value = false },
                { finish() },
                title,
                message,
                confirmText
            )
        }
    }

    private fun updateDiscardState() {
        discardState.value = hasUnsavedChanges()
    }

    @Composable
    private fun workAuthorizationText(types: Candidate.WorkAuthorizationTypes?): String {
        // Order of choice: the picked value, then the candidate's, then the hint string; the hint
        // also makes ProfileItem use the lighter sub-text color.
        if (types == null && candidate?.workAuthorization == null) {
            return stringResource(R.string.about_me_work_authorization_sub_text)
        }
        val type = types ?: candidate?.workAuthorization
        // displayName is passed to getString, so it must be a string resource id.
        return type?.let { getString(it.displayName) }
            ?: stringResource(R.string.about_me_work_authorization_sub_text)
    }

    fun saveProfile() {
        val location = viewModel.location.value
        // Without a postal code this call sends no update; it only starts loadCurrentLocation in
        // the view model scope.
        if (location?.postalCode == null) {
            val vm = viewModel
            vm.viewModelScope.launch { vm.loadCurrentLocation() }
        } else {
            val firstName = firstNameState.value
            val lastName = lastNameState.value
            val phone = phoneState.value
            // The first three digits of the stored phone are the area code
            val areaCode = if (phone.length < 3) null else phone.substring(0, 3)
            val phoneNumber = if (phone.length < 4) null else phone.substring(3)
            val yearsExperience = yearsExperienceInt.intValue
            var candidateEmail = email
            // The activity copy of the email is used first; an empty one falls back to the
            // candidate's, then to "".
            if (candidateEmail.isEmpty()) {
                candidateEmail = candidate?.email ?: ""
            }
            // While a save is loading, further taps send nothing.
            if (viewModel.saveState.value !is LoadingState) {
                val vm = viewModel
                val securityClearance = securityClearanceState.value
                val candidateId = AuthInfo.candidateId
                // With no candidate id, nothing is sent and saveState stays as it was.
                if (!candidateId.isNullOrEmpty()) {
                    // Set before launching, so the LoadingState guard above already covers taps
                    // made while the coroutine starts.
                    vm.saveState.value = LoadingState(true)
                    val currentLocation = vm.location.value
                    val locationInput = TripleKey(
                        currentLocation?.municipality,
                        currentLocation?.region,
                        InputValue.of(currentLocation?.country ?: "US")
                    )
                    val contactInfo = SixSelectionFilter(
                        InputValue.of(firstName),
                        InputValue.of(lastName),
                        InputValue.of(candidateEmail),
                        InputValue.of(areaCode),
                        InputValue.of(phoneNumber),
                        InputValue.of(locationInput)
                    )
                    // Reads the view model value, not workAuthorizationState; null or any constant
                    // not listed maps to null.
                    val workAuthorization = when (vm.workAuthorization.value) {
                        Candidate.WorkAuthorizationTypes.NEED_H1_VISA -> WorkAuthorization.NEED_H1_VISA
                        Candidate.WorkAuthorizationTypes.US_CITIZEN -> WorkAuthorization.US_CITIZEN
                        Candidate.WorkAuthorizationTypes.CANADIAN_CITIZEN -> WorkAuthorization.CANADIAN_CITIZEN
                        Candidate.WorkAuthorizationTypes.GREEN_CARD_HOLDER -> WorkAuthorization.GREEN_CARD_HOLDER
                        Candidate.WorkAuthorizationTypes.HAVE_H1_VISA -> WorkAuthorization.HAVE_H1_VISA
                        Candidate.WorkAuthorizationTypes.TN_PERMIT_HOLDER -> WorkAuthorization.TN_PERMIT_HOLDER
                        Candidate.WorkAuthorizationTypes.EMPLOYMENT_AUTH_DOCUMENT -> WorkAuthorization.EMPLOYMENT_AUTH_DOCUMENT
                        else -> null
                    }
                    val additionalInfo = TripleSelectionFilter(
                        InputValue.of(yearsExperience),
                        InputValue.of(workAuthorization),
                        InputValue.of(securityClearance)
                    )
                    val updateInput = TaggedKey(candidateId, contactInfo)
                    // viewModelScope outlives this activity instance, so the update continues
                    // through a configuration change; the outcome arrives through the saveState
                    // observer in onCreate.
                    vm.viewModelScope.launch {
                        vm.updateCandidate(updateInput, candidateId, additionalInfo, areaCode, phoneNumber)
                    }
                }
            }
        }
    }

    fun showErrorDialog(message: String?) {
        // Retry calls saveProfile directly and skips hasValidationErrors.
        showAlertDialog(
            getString(R.string.sorry_something_went_wrong),
            message,
            getString(R.string.retry),
            { saveProfile() },
            getString(R.string.cancel)
        )
    }

    /**
     * Returns true when any required field is missing. It writes the error message into an empty
     * field and treats a field that already holds that message as still empty, so a second tap
     * stays invalid.
     */
    fun hasValidationErrors(): Boolean {
        var hasError = false
        if (firstNameState.value.isEmpty() || firstNameState.value == getString(R.string.first_name_required)) {
            firstNameState.value = getString(R.string.first_name_required)
            hasError = true
        }
        if (lastNameState.value.isEmpty() || lastNameState.value == getString(R.string.last_name_required)) {
            lastNameState.value = getString(R.string.last_name_required)
            hasError = true
        }
        // TextFieldValue equality covers text, selection and composition, not just the text.
        if (locationState.value == TextFieldValue("") ||
            locationState.value == TextFieldValue(getString(R.string.location_required))
        ) {
            locationState.value = TextFieldValue(getString(R.string.location_required))
            hasError = true
        }
        // Also fails when yearsExperienceState holds the make_a_selection string, even if no field
        // above was flagged.
        return yearsExperienceState.value == getString(R.string.make_a_selection) || hasError
    }

    fun hasUnsavedChanges(): Boolean {
        // True when any compared value differs from the candidate's. Phone is compared with the
        // plain concatenation of area code and number, as built in onCreate. Security clearance
        // and the view model selection are not compared here; isUnchanged checks them.
        return !(firstNameState.value == candidate?.firstName
                && lastNameState.value == candidate?.lastName
                && viewModel.location.value == candidate?.location
                && phoneState.value == candidate?.areaCode + candidate?.phoneNumber
                && email == candidate?.email
                && viewModel.workAuthorization.value == candidate?.workAuthorization
                && (candidate?.let { yearsExperienceInt.intValue == it.candidateYearsExperience } ?: false))
    }

    /**
     * Returns nothing: it either opens the discard dialog or records the exit and finishes.
     */
    private fun isUnchanged(discardChangesDialog: MutableState<Boolean>) {
        val firstName = firstNameState.value
        val lastName = lastNameState.value
        val phone = phoneState.value
        val location = viewModel.location.value
        val yearsExperienceValue: Int = yearsExperienceInt.intValue
        val workAuthorization = workAuthorizationType
        val securityClearance = securityClearanceState.value

        // With a candidate, location counts as changed only when the view model has one and its
        // display name differs. Work authorization counts only once a pick is held in
        // workAuthorizationState.
        val changed = if (candidate != null) {
            candidate?.firstName != firstName ||
                candidate?.lastName != lastName ||
                candidate?.getCandidatePhoneNumber() != phone ||
                (location != null && candidate?.location?.getLocationDisplayName() != location.getLocationDisplayName()) ||
                (if (candidate?.candidateYearsExperience != null) {
                    // With stored years, e.g. 5 against an entry of 12, this counts as a change;
                    // without stored years, any non-zero entry does.
                    candidate?.candidateYearsExperience != yearsExperienceValue
                } else {
                    yearsExperienceValue != 0
                }) ||
                (workAuthorizationState.value != null && workAuthorizationState.value != candidate?.workAuthorization) ||
                candidate?.hasSecurityClearance != securityClearance ||
                viewModel.originalSelection != viewModel.selection
        } else {
            // Without a candidate, any entered text, chosen location, non-zero years or work
            // authorization from the observer counts as a change.
            firstName.isNotEmpty() || lastName.isNotEmpty() || phone.isNotEmpty() || location != null ||
                yearsExperienceValue != 0 || workAuthorization != null ||
                (candidate != null && securityClearance == candidate?.hasSecurityClearance)
        }
        // A change opens the dialog and returns early, so no exit is tracked and the activity
        // stays open.
        if (changed) {
            discardChangesDialog.value = true
            return
        }

        // The exit event goes to every tracker, and only on exits with no changes.
        AnalyticsHub.trackers.forEach {
            it.trackAboutYouExit()
        }

        finish()
    }
}
