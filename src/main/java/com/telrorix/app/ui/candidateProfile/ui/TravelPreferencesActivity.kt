/*
 * Shows a single-choice list of five travel percentages (0, 25, 50, 75, 100) and hands the chosen
 * value back to the calling activity. onCreate reads any earlier value from the launching intent
 * into selectedPreference before setContent. TravelPreferencesContent then seeds its Compose state
 * from that field on first composition. Each PreferenceCheckboxRow reports taps through a callback
 * that updates that state, and the app bar's icon button turns the state into an activity result
 * and finishes. Both the incoming and outgoing extras use the travel_preferences_title string as
 * their key.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrorix.app.jobs.R

class TravelPreferencesActivity : ComponentActivity() {
    /**
     * Starting selection read from the intent, where null means nothing is preselected. It is only
     * read when the remember block in TravelPreferencesContent first runs, so later writes to this
     * field do not change the screen.
     */
    var selectedPreference: Int? = null

    /**
     * System back finishes without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED and any choice made on this screen is dropped.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    @Composable
    fun TravelPreferencesContent() {
        // These are percentages, not list positions; each option's value is what gets compared
        // against the state and returned.
        val values = arrayOf(0, 25, 50, 75, 100)
        val options = listOf(
            TripPreference(
                getString(R.string.none),
                values[0],
                getString(R.string.none_sub_text)
            ),
            TripPreference(
                getString(R.string.upto25),
                values[1],
                getString(R.string.upto25_sub_text)
            ),
            TripPreference(
                getString(R.string.upto50),
                values[2],
                getString(R.string.upto50_sub_text)
            ),
            TripPreference(
                getString(R.string.upto75),
                values[3],
                getString(R.string.upto75_sub_text)
            ),
            TripPreference(
                getString(R.string.upto100),
                values[4],
                getString(R.string.upto100_sub_text)
            )
        )

        // Despite its name this holds the chosen option's value (0, 25, 50, 75 or 100), not a
        // position in options; remember keeps it across recompositions.
        val selectedIndex = remember {
            mutableStateOf<Int?>(selectedPreference)
        }
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white))
        ) {
            ProfileAppBar(
                stringResource(R.string.travel_preferences_title),
                Icons.Default.ArrowBack,
                { finish() }
            ) {
                // Acts as the save action. With 50 selected it returns RESULT_OK and an Int extra
                // of 50; with nothing selected it returns RESULT_CANCELED and no extra. Either way
                // the activity then closes.
                IconButton(
                    onClick = {
                        val returnIntent = Intent()
                        selectedIndex.value?.let {
                            returnIntent.putExtra(
                                getString(R.string.travel_preferences_title),
                                it
                            )
                        }
                        if (selectedIndex.value != null) {
                            setResult(
                                Activity.RESULT_OK,
                                returnIntent
                            )
                        } else {
                            setResult(Activity.RESULT_CANCELED)
                        }
                        finish()
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.ghost_white),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp)
            ) {
                Surface(color = colorResource(R.color.ghost_white)) {
                    Column {
                        // A row shows as selected when its value equals the state, so at most one
                        // row is on at a time. Tapping the selected row sends checked=false and
                        // clears the state to null. Tapping any other row replaces the value: with
                        // 25 selected, tapping the 75 row gives 75.
                        options.forEachIndexed { index, option ->
                            PreferenceCheckboxRow(
                                headingText = option.heading,
                                subText = option.subText,
                                isChecked = selectedIndex.value == option.value,
                                onCheckedChange = { checked ->
                                    selectedIndex.value = if (checked) option.value else null
                                }
                            )
                            // Spacers go only between rows. With five options they follow indices
                            // 0 to 3 but not the last row.
                            if (index < options.size - 1) {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun PreferenceCheckboxRow(
        headingText: String,
        subText: String,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // This is the only weighted child, so the text column takes the width left after the
            // radio button.
            Column(
                modifier = Modifier.Companion.weight(0.5f)
            ) {
                Text(
                    text = headingText,
                    color = colorResource(R.color.contact_info_text_enabled),
                    fontSize = 16.sp
                )
                Text(
                    text = subText,
                    color = colorResource(R.color.contact_info_label_disabled),
                    fontSize = 14.sp
                )
            }
            // The click passes the inverse of the current state, so the same button both selects
            // and deselects its row.
            RadioButton(
                selected = isChecked,
                onClick = { onCheckedChange(!isChecked) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.ios_blue_checkbox),
                    unselectedColor = colorResource(R.color.ios_blue_checkbox)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // When the extra is present it is cast to Int and copied to selectedPreference. This must
        // happen before setContent so the first composition starts from it.
        this.intent.getSerializableExtra(getString(R.string.travel_preferences_title))?.let {
            it as Int
        }.let { value ->
            val tpValue = value
            tpValue?.let { _ ->
                selectedPreference = tpValue
                // the known ranges need no further handling
                when {
                    tpValue == 0 -> {}
                    tpValue in 1..25 -> {}
                    tpValue in 26..50 -> {}
                    tpValue in 51..75 -> {}
                    tpValue in 76..100 -> {}
                    else -> {
                    }
                }
            }
        }
        setContent {
            TravelPreferencesContent()
        }
    }
}
