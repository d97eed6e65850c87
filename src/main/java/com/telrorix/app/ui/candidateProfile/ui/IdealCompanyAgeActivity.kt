/*
 * Shows a checklist of four company-age ranges and returns the chosen ranges to the activity that
 * launched it. onCreate copies the size and age lists from a CompanyPreferences parcel in the
 * intent into two fields, registers a back handler, then sets the Compose content. Each checkbox
 * adds or removes its range key in companyAges. The app bar's back icon and system back both go
 * through finishWithResult with "back", which sets code 1004 with no extras, while Save sets 1003
 * with both lists.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R
import analytics.AnalyticsHub

class IdealCompanyAgeActivity : ComponentActivity() {

    /**
     * Only read by this screen: filled from the incoming parcel and passed back in the saved
     * result, so the caller gets the sizes along with the ages.
     */
    private var companySizes = ArrayList<String>()
    /**
     * Shared by the checkbox callbacks and finishWithResult; holds range keys such as "6-10", not
     * display labels.
     */
    private var companyAges = ArrayList<String>()
    /**
     * Enabled from construction, so system back reports code 1004 just like the app bar back icon.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult("back")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ✅ Retrieve data from intent
        intent?.extras?.let { bundle ->
            val candidate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getter returns the value already as CompanyPreferences.
                bundle.getParcelable("candidate", CompanyPreferences::class.java)
            } else {
                // Older releases only have the untyped getter, so the value is cast with as? and
                // becomes null if it is another Parcelable type.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("candidate") as? CompanyPreferences
            }
            // A missing extra or a null size or age list leaves that field as its initial empty
            // list.
            candidate?.let {
                it.size?.let { sizes -> companySizes = sizes }
                it.age?.let { ages -> companyAges = ages }
            }
        }

        // ✅ Back Press Handling
        onBackPressedDispatcher.addCallback(this, backCallback)

        setContent {
            screenContent()
        }
    }

    @Composable
    private fun screenContent() {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white)),
        ) {
            // The trailing content block places the Save button in the app bar; saving and going
            // back both end the activity.
            ProfileAppBar(stringResource(id = R.string.ideal_company_age), Icons.AutoMirrored.Filled.ArrowBack,
                onLeftIconClick = { finishWithResult("back") }) {
                SaveButton(
                    stringResource(id = R.string.save),
                    { finishWithResult("saveAge") })
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.ghost_white))
                        .fillMaxSize()
                        .fillMaxHeight()
                ) {
                    Surface(color = colorResource(id = R.color.ghost_white)) {
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState())
                        ) {
                            ScreenSubSection(stringResource(id = R.string.ideal_company_age_desc_1))
                            introSection()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun introSection() {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .height(70.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.native_company_age),
                contentDescription = "Company Age",
                modifier = Modifier
                    .width(80.dp)
                    .height(120.dp)
                    .padding(4.dp)
            )

            Text(
                text = stringResource(id = R.string.ideal_company_age_sub_heading),
                color = Color.Gray,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        ageOptions()
    }

    @Composable
    private fun ageOptions() {
        // Each pair maps the stored key to its label resource; these keys must match the list in
        // finishWithResult or a checked range is dropped when the result is built.
        val optionTexts = listOf(
            "0-5" to R.string.ideal_company_age_1_5,
            "6-10" to R.string.ideal_company_age_6_10,
            "11-20" to R.string.ideal_company_age_11_19,
            "20+" to R.string.ideal_company_age_20
        )
        Column {
            for ((text, resId) in optionTexts) {
                // The initial checked state is read from companyAges once per loop position and
                // then kept by remember; for example, incoming ["6-10"] starts only the second box
                // checked.
                val (selected, setSelected) = remember { mutableStateOf(companyAges.contains(text)) }
                ageOptionRow(stringResource(id = resId), selected, { checked ->
                    setSelected(checked)
                    // Keep the chosen ages in sync with the checkbox
                    if (checked) companyAges.add(text) else companyAges.remove(text)
                })
            }
        }
    }

    @Composable
    private fun ageOptionRow(text: String, selected: Boolean, onClick: (Boolean) -> Unit) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text
            )
            // The box is controlled: it shows `selected` and changes only after onClick updates
            // the remembered state.
            Checkbox(
                checked = selected,
                onCheckedChange = onClick,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.ios_blue_checkbox),
                    uncheckedColor = colorResource(R.color.ios_blue_checkbox),
                    checkmarkColor = Color.White
                ),
            )
        }
    }

    /**
     * Builds the result for the caller and closes the screen; both the app bar and the back
     * callback route here.
     */
    private fun finishWithResult(action: String) {
        val resultIntent = Intent()

        // define all possible age
        val ages = listOf("0-5", "6-10", "11-20", "20+")

        // keep only known ages
        companyAges.removeAll { it !in ages }

        // Any other action string sets no result, but finish still runs.
        when (action) {
            "back" -> setResult(1004, resultIntent)
            "saveAge" -> {
                resultIntent.putExtra("companySize", companySizes)
                resultIntent.putExtra("companyAge", companyAges)

                // The caller tells save (1003) from back (1004) by these result codes.
                setResult(1003, resultIntent)
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Notify registered trackers on resume
        for (tracker in AnalyticsHub.trackers) {
            tracker.trackIdealCompanyAgeView()
        }
    }
}
