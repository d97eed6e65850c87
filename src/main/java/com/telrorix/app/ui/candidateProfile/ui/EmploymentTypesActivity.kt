/*
 * Lets the user pick employment types on a Compose screen and hands the chosen list back to the
 * caller as an activity result. The starting selection arrives as a serializable list extra keyed
 * by the employment_type_header string. onCreate turns it into nine boolean fields, which are set
 * before setContent so the composable can seed its state map from them. Toggling a row changes
 * only that map. The check button returns the list filtered from the map, while a back press
 * returns a list built from the boolean fields.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrorix.app.candidateProfile.ui.employmentTypeText
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.jobs.R
import java.io.Serializable
import java.util.ArrayList

class EmploymentTypesActivity : ComponentActivity() {

    /**
     * One flag per employment type. Each starts false and is set to true in onCreate when its type
     * is in the incoming list; the back-press callback reads these flags to build its result.
     */
    var fullTimeSelected: Boolean = false
    var partTimeSelected: Boolean = false
    var contractCorpToCorpSelected: Boolean = false
    var contractIndependentSelected: Boolean = false
    var contractW2Selected: Boolean = false
    var contractToHireCorpToCorpSelected: Boolean = false
    var contractToHireIndependentSelected: Boolean = false
    var contractToHireW2Selected: Boolean = false
    var internshipSelected: Boolean = false
    /**
     * Enabled from construction, so it takes every back press, both the system one and the app bar
     * arrow. The activity always finishes with RESULT_OK instead of a plain cancel.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent().apply {
                // Types are added in a fixed order, whatever order they came in. With only
                // PART_TIME and INTERNSHIP set, the result is [PART_TIME, INTERNSHIP]. With no
                // flags set, an empty list is still put under the key.
                val list = mutableListOf<Candidate.EmploymentTypes>()
                if (fullTimeSelected) {
                    list.add(Candidate.EmploymentTypes.FULL_TIME)
                }
                if (partTimeSelected) {
                    list.add(Candidate.EmploymentTypes.PART_TIME)
                }
                if (contractCorpToCorpSelected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP)
                }
                if (contractIndependentSelected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_INDEPENDENT)
                }
                if (contractW2Selected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_W2)
                }
                if (contractToHireCorpToCorpSelected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP)
                }
                if (contractToHireIndependentSelected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT)
                }
                if (contractToHireW2Selected) {
                    list.add(Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2)
                }
                if (internshipSelected) {
                    list.add(Candidate.EmploymentTypes.INTERNSHIP)
                }
                // On the JVM, mutableListOf creates a java.util.ArrayList, which is Serializable,
                // so this cast succeeds and the extra is not null.
                putExtra(getString(R.string.employment_type_header), list as? Serializable)
            }
            // The result must be set before finish() so the caller receives it when the activity
            // closes.
            this@EmploymentTypesActivity.setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle, so it stops receiving events once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@EmploymentTypesActivity, backPressedCallback)
        // The key is read with the same resource string used when writing the result, so a list
        // returned earlier can be passed back in as the starting selection.
        val list = intent.getSerializableExtra(getString(R.string.employment_type_header))
        // A missing extra or a non-ArrayList value leaves every flag false. Elements are cast
        // without a check, and any element matched by no branch falls to the empty else. A
        // duplicate only sets the same flag to true again.
        if (list != null && list is ArrayList<*>) {
            (list as ArrayList<Candidate.EmploymentTypes>).forEach {
                when (it) {
                    Candidate.EmploymentTypes.FULL_TIME -> fullTimeSelected = true
                    Candidate.EmploymentTypes.PART_TIME -> partTimeSelected = true
                    Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP -> contractCorpToCorpSelected = true
                    Candidate.EmploymentTypes.CONTRACT_INDEPENDENT -> contractIndependentSelected = true
                    Candidate.EmploymentTypes.CONTRACT_W2 -> contractW2Selected = true
                    Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP -> contractToHireCorpToCorpSelected = true
                    Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT -> contractToHireIndependentSelected = true
                    Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2 -> contractToHireW2Selected = true
                    Candidate.EmploymentTypes.INTERNSHIP -> internshipSelected = true
                    else -> {}
                }
            }
        }
        setContent {
            EmploymentTypesContent()
        }

    }

    @Composable
    fun EmploymentTypesContent() {
        // remember builds this map only on the first composition, reading the flags once. After
        // that the map is the screen's selection, and writes to it trigger recomposition of the
        // rows.
        var alreadySelectedData = remember {
            mutableStateMapOf<Candidate.EmploymentTypes, Boolean>(
                Candidate.EmploymentTypes.FULL_TIME to fullTimeSelected,
                Candidate.EmploymentTypes.PART_TIME to partTimeSelected,
                Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP to contractCorpToCorpSelected,
                Candidate.EmploymentTypes.CONTRACT_INDEPENDENT to contractIndependentSelected,
                Candidate.EmploymentTypes.CONTRACT_W2 to contractW2Selected,
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP to contractToHireCorpToCorpSelected,
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT to contractToHireIndependentSelected,
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2 to contractToHireW2Selected,
                Candidate.EmploymentTypes.INTERNSHIP to internshipSelected,
            )
        }
        // Fixes the order of the types returned by the check button, independent of how the map
        // iterates.
        val selectionOptions = listOf(
            Candidate.EmploymentTypes.FULL_TIME,
            Candidate.EmploymentTypes.PART_TIME,
            Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP,
            Candidate.EmploymentTypes.CONTRACT_INDEPENDENT,
            Candidate.EmploymentTypes.CONTRACT_W2,
            Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP,
            Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT,
            Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2,
            Candidate.EmploymentTypes.INTERNSHIP
        )

        Column(
            Modifier.background(
                color = colorResource(R.color.white),
            )
        ) {

            ProfileAppBar(
                stringResource(id = R.string.title_activity_employment_type),
                Icons.AutoMirrored.Filled.ArrowBack,
                {
                    // Going through the dispatcher makes the arrow run the same callback as the
                    // system back button.
                    onBackPressedDispatcher.onBackPressed()
                },
            ) {
                // Returns the selected types in the order of the options list
                IconButton(onClick = {
                    val selectedTypes = ArrayList(selectionOptions.filter { alreadySelectedData[it] == true })
                    setResult(RESULT_OK, Intent().putExtra(getString(R.string.employment_type_header), selectedTypes))
                    finish()
                }) {
                    Icon(Icons.Filled.Check, stringResource(R.string.done))
                }
            }

            Column(
                Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(R.color.ghost_white),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(16.dp)
            ) {

                Surface(color = colorResource(R.color.ghost_white)) {
                    Column {
                        // Keys are sorted by the type's natural ordering, so the row order stays
                        // stable across recompositions and does not depend on the map's internal
                        // order.
                        alreadySelectedData.keys.sorted().forEach { employmentShift ->
                            EmploymentRows(
                                label = employmentTypeText(employmentShift),
                                isSelected = alreadySelectedData[employmentShift] ?: false,
                                onToggleSelected = {
                                    val newIsSelected = !(alreadySelectedData[employmentShift] ?: false)
                                    alreadySelectedData[employmentShift] = newIsSelected
                                }
                            )
                        }
                    }
                }

            }

        }

    }

}
