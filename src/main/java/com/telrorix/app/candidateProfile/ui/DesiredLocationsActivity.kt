/*
 * Lets the candidate turn willingness to relocate on or off and name up to three preferred
 * locations, then saves the choice and returns it to the caller as an activity result. onCreate
 * reads the starting flag and location list from intent extras keyed by string resources, and
 * fills three text states from the first three entries. The Compose content edits those states and
 * the activity's willingToRelocate flag, and sends typed text to the view model for place
 * suggestions. The Save button and every back action both end in launchLocationUpdate, which turns
 * the fields into locations through selectedLocations and saves them under a status string.
 */
package com.telrorix.app.candidateProfile.ui

import analytics.AnalyticsHub
import android.content.Intent
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.auth.result.SuccessState
import app.profile.api.ProfileRepository
import com.telrorix.app.ui.candidateProfile.ui.ProfileAppBar
import components.placeLocation
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.jobs.R
import components.PlacesTextField
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DesiredLocationsViewModel

class DesiredLocationsActivity : ComponentActivity() {

    /**
     * The flag that is saved and returned. onCreate sets it from the intent, and after that the
     * switch sets it through onRelocationSelected, so save time reads this value and not the
     * composable's own state.
     */
    private var willingToRelocate: Boolean = false
    private val viewModel: DesiredLocationsViewModel by viewModel()
    /**
     * The locations the caller passed in. selectedLocations matches field text against their
     * display names, so a field left unchanged returns the original object instead of a reparsed
     * one.
     */
    private var locations: ArrayList<CandidateLocation> = ArrayList(3)
    /**
     * Maps each position to its location, built from locations; only keys 0, 1 and 2 are read when
     * the fields are filled.
     */
    private var locationsByIndex: HashMap<Int, CandidateLocation> = HashMap()
    /**
     * Field text lives on the activity and not in remember, so onCreate can fill it before
     * setContent and selectedLocations can read it from the save coroutine.
     */
    private val firstLocationText = mutableStateOf(TextFieldValue())
    private val secondLocationText = mutableStateOf(TextFieldValue())
    private val thirdLocationText = mutableStateOf(TextFieldValue())
    /**
     * Enabled from the start, so a system back press does not close the screen directly. It saves
     * with the skipped status, and launchLocationUpdate finishes the activity whether that save
     * succeeds or fails.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            launchLocationUpdate(
                this@DesiredLocationsActivity,
                getString(R.string.skipped_button)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


        // The same resource string is the result key in launchLocationUpdate, so the caller and
        // this screen share the key; a missing extra means not willing.
        willingToRelocate =
            intent.getBooleanExtra(
                getString(R.string.willing_to_relocate_title),
                false
            )
        // This extra is optional: without it the fields start empty and locations stays an empty
        // list. The cast expects an ArrayList, and any other Serializable type makes it throw.
        intent.getSerializableExtra(getString(R.string.willing_to_relocate_list))?.let {
            locations = it as ArrayList<CandidateLocation>

            locationsByIndex = hashMapOf()

            if (locations.isNotEmpty()) {
                for ((i, location) in locations.withIndex()) {
                    locationsByIndex[i] = location
                }
            }

            // Fills at most three fields, in order. For example, a list of four fills fields 1 to
            // 3 from indexes 0 to 2; the fourth is shown nowhere, so it is left out of
            // selectedLocations on the next save. An empty list leaves all three fields blank.
            if (locationsByIndex.count() == 1) {
                firstLocationText.value =
                    TextFieldValue(locationsByIndex[0]?.getLocationDisplayName() ?: "")
            } else if (locationsByIndex.size >= 2) {
                firstLocationText.value =
                    TextFieldValue(locationsByIndex[0]?.getLocationDisplayName() ?: "")

                secondLocationText.value =
                    TextFieldValue(locationsByIndex[1]?.getLocationDisplayName() ?: "")
                if (locationsByIndex.count() >= 3) {
                    thirdLocationText.value =
                        TextFieldValue(locationsByIndex[2]?.getLocationDisplayName() ?: "")
                }
            }
        }

        setContent {
            // The callback only updates the activity field; the switch keeps its own display
            // state.
            DesiredLocationsContent(onRelocationSelected = { relocate ->
                willingToRelocate = relocate
            })
        }
    }

    @Composable
    fun DesiredLocationsContent(onRelocationSelected: (Boolean) -> Unit) {
        // The suggestion list from the view model; below, null is treated as no suggestions.
        val viewState = viewModel.viewState.collectAsState()
        // Seeded once from the activity flag. It decides whether the fields are shown, while the
        // activity flag decides what is saved.
        var willingToRelocateChanged by remember { mutableStateOf(willingToRelocate) }

        val firstLocationFilled = remember { mutableStateOf(false) }
        val secondLocationFilled = remember { mutableStateOf(false) }
        val thirdLocationFilled = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
        ) {

            // The back arrow goes through the dispatcher, so it reaches onBackPressedCallback and
            // saves with the skipped status, just as a system back press does.
            ProfileAppBar(
                stringResource(id = R.string.willing_to_relocate_title),
                Icons.Default.ArrowBack,
                { onBackPressedDispatcher.onBackPressed() }
            ) {
                // Save uses the save status. If that save fails, the screen stays open with a
                // toast, unlike a back press.
                TextButton(onClick = {
                    launchLocationUpdate(
                        this@DesiredLocationsActivity,
                        getString(R.string.save)
                    )
                }) {
                    Text(text = stringResource(id = R.string.save))
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.ghost_white),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp)
            ) {
                // relocate
                Surface(color = colorResource(id = R.color.ghost_white)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(id = R.string.willing_to_relocate_title),
                            modifier = Modifier.weight(1f)
                        )
                        Switch(
                            checked = willingToRelocateChanged,
                            onCheckedChange = { result ->
                                willingToRelocateChanged = result
                                onRelocationSelected(result)
                            }
                        )
                    }
                }

                // Turning the switch off only hides the fields. Their text stays and shows again
                // when the switch is turned back on, but selectedLocations ignores it while the
                // flag is off.
                if (willingToRelocateChanged) {
                    // All three fields show the same suggestion list, so it reflects the latest
                    // search typed into any of them. Clearing a field resets its text without
                    // starting a search.
                    PlacesTextField(
                        locationText = firstLocationText.value,
                        fieldChanged = {
                            firstLocationText.value = it
                            viewModel.searchPlaces(it.text)
                        },
                        placesList = viewState.value ?: emptyList(),
                        focusedLocation = firstLocationFilled,
                        title = stringResource(id = R.string.preferred_location_1),
                        hint = stringResource(R.string.where_would_you_move),
                        clearClicked = {
                            firstLocationText.value = TextFieldValue()
                        },
                        imeAction = ImeAction.Next,
                        false,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                    )
                    PlacesTextField(
                        locationText = secondLocationText.value,
                        fieldChanged = {
                            secondLocationText.value = it
                            viewModel.searchPlaces(it.text)
                        },
                        placesList = viewState.value ?: emptyList(),
                        focusedLocation = secondLocationFilled,
                        title = stringResource(id = R.string.preferred_location_2),
                        hint = stringResource(R.string.where_would_you_move),
                        clearClicked = {
                            secondLocationText.value = TextFieldValue()
                        },
                        imeAction = ImeAction.Next,
                        false,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                    )
                    // The last field uses Done instead of Next, which ends keyboard movement
                    // through the fields.
                    PlacesTextField(
                        locationText = thirdLocationText.value,
                        fieldChanged = {
                            thirdLocationText.value = it
                            viewModel.searchPlaces(it.text)
                        },
                        placesList = viewState.value ?: emptyList(),
                        focusedLocation = thirdLocationFilled,
                        title = stringResource(id = R.string.preferred_location_3),
                        hint = stringResource(R.string.where_would_you_move),
                        clearClicked = {
                            thirdLocationText.value = TextFieldValue()
                        },
                        imeAction = ImeAction.Done,
                        false,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }

    /**
     * The locations in the three fields, when willing to relocate: a field still showing a location
     * it was given keeps that location, other text is read as "city, region[, country]".
     */
    private fun selectedLocations(): ArrayList<CandidateLocation> {
        if (!willingToRelocate) return ArrayList()
        // Example: the fields hold "Austin, TX", blank and " Denver, CO ", and Austin is among the
        // passed-in locations. The result is the original Austin object, then
        // placeLocation("Denver, CO"). The blank field is skipped, and a null from placeLocation
        // drops that entry, so the list can hold fewer than three.
        return listOf(firstLocationText, secondLocationText, thirdLocationText).map { it.value.text.trim() }
            .filter { it.isNotEmpty() }
            .mapNotNullTo(ArrayList()) { text -> locations.firstOrNull { it.getLocationDisplayName() == text } ?: placeLocation(text) }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to the screen counts again.
        AnalyticsHub.trackScreenView("idealJobLocationsView")
    }

    companion object {

        /**
         * Kept in the companion and given the activity explicitly, so the back callback and the
         * Save button share one path; it still reads the activity's private members.
         */
        fun launchLocationUpdate(
            activity: DesiredLocationsActivity,
            status: String
        ) {
            // Runs in the activity's lifecycle scope, so the save is cancelled if the activity is
            // destroyed first.
            activity.lifecycleScope.launch {
                // Read once before saving, so the same list is both saved and returned in the
                // result.
                val locations = activity.selectedLocations()
                val state = activity.viewModel.saveUserPreferredLocations(status, locations, activity.willingToRelocate)
                // Only a success state returns RESULT_OK; every other state takes the failure
                // branch.
                if (state is SuccessState) {
                    // The ideal job editor reads the choice back under the keys it sent.
                    activity.setResult(RESULT_OK, Intent()
                        .putExtra(activity.getString(R.string.willing_to_relocate_title), activity.willingToRelocate)
                        .putExtra(activity.getString(R.string.willing_to_relocate_list), locations))
                    activity.finish()
                } else {
                    // A state that is not an ErrorState passes a null error to the message lookup.
                    Toast.makeText(activity, ProfileRepository.toErrorMessage((state as? app.auth.result.ErrorState)?.error), Toast.LENGTH_SHORT).show()
                    // Skipping leaves even when the save fails, while a failed Save keeps the user
                    // on the screen to try again.
                    if (status == activity.getString(R.string.skipped_button)) activity.finish()
                }
            }
        }
    }

}
