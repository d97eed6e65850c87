/*
 * Lets a candidate pick one or more company-size ranges from a fixed list of eight and returns the
 * choice to the caller. onCreate reads a CompanyPreferences parcel from the "candidate" extra to
 * seed the size and age lists, then hands drawing to Compose through renderContent, renderHeader,
 * renderSizeList and renderSizeOption. Each checkbox keeps its own remembered state and also adds
 * or removes its key in the shared companySizes list. finishWithResult sorts that list into range
 * order, then ends the screen with code 1003 and both lists on save, or with 1004 and no extras on
 * back.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R
import analytics.AnalyticsHub

class IdealCompanySizeActivity : ComponentActivity() {
    /**
     * Holds the selected size keys such as "51-100". onCreate replaces it with the list from the
     * incoming preferences, so later edits change that same list object.
     */
    private var companySizes: ArrayList<String> = ArrayList()
    /**
     * Not edited on this screen; it is only passed back unchanged on save, so the caller keeps the
     * candidate's age choices.
     */
    private var companyAges: ArrayList<String> = ArrayList()
    /**
     * Enabled from the start, so the system back gesture leaves through the same path as the
     * toolbar arrow, with code 1004.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult("back")
        }
    }

    @Composable
    fun renderHeader(){
        Row (
            modifier = Modifier
                .background(colorResource(id= R.color.white))
                .height(70.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.native_company_size),
                contentDescription = "Comepany Size",

                modifier = Modifier
                    .width(80.dp)
                    .height(120.dp)
                    .padding(4.dp)
            )

            Text(
                text = stringResource(R.string.ideal_company_size_sub_heading),
                color = Color.Gray,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // The list is drawn below the header row inside the caller's Surface, not inside the Row.
        renderSizeList()
    }

    @Composable
    fun renderSizeList(){
        // The first value of each pair is the key that is stored and returned. It must match the
        // entries in finishWithResult's sizeOrder exactly, or sorting puts it in the wrong place.
        val sizes = listOf(
            "1-50" to R.string.ideal_company_size_1_50,
            "51-100" to R.string.ideal_company_size_51_100,
            "101-200" to R.string.ideal_company_size_101_200,
            "201-500" to R.string.ideal_company_size_201_500,
            "501-1000" to R.string.ideal_company_size_501_1000,
            "1001-5000" to R.string.ideal_company_size_1001_5000,
            "5001-10,000" to R.string.ideal_company_size_5001_10000,
            "10,000+" to R.string.ideal_company_size_10000
        )

        Column {
            sizes.forEach { (sizeKey, sizeResId) ->
                val initiallyChecked = companySizes.ifEmpty { null }?.contains(sizeKey) ?: false
                // remember has no keys, so the box state survives recomposition and companySizes
                // is read only on the first composition.
                val (isChecked, setChecked) = remember { mutableStateOf(initiallyChecked) }

                renderSizeOption(
                    text = stringResource(sizeResId),
                    isChecked = isChecked,
                    onClick = { checked ->
                        setChecked(checked)
                        if (checked) {
                            // The contains check keeps each key in the list at most once, however
                            // often the box is ticked.
                            if (!companySizes.contains(sizeKey)) {
                                companySizes.add(sizeKey) // Safe to add
                            }
                        } else {
                            companySizes.remove(sizeKey)
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun renderSizeOption(text: String, isChecked: Boolean, onClick: (Boolean) -> Unit) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white), shape = RectangleShape)
                .fillMaxWidth()
                .padding(start=16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {

            Text(
                text = text
                )
            Checkbox(
                checked = isChecked,
                onCheckedChange = onClick,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.ios_blue_checkbox),
                    uncheckedColor = colorResource(R.color.ios_blue_checkbox),
                    checkmarkColor = Color(0xFFFFFFFF)
                )
            )
        }

    }

    fun finishWithResult(action: String) {
        val resultIntent = Intent()

        val sizeOrder = listOf(
            "1-50",
            "51-100",
            "101-200",
            "201-500",
            "501-1000",
            "1001-5000",
            "5001-10,000",
            "10,000+"
        )
        // indexOf gives each key its place in sizeOrder, so ["501-1000", "1-50"] becomes ["1-50",
        // "501-1000"]. A key missing from sizeOrder gets -1 and sorts to the front.
        companySizes.sortWith(compareBy { sizeOrder.indexOf(it) })

        // Any other action string sets no result and only finishes the screen.
        when (action) {
            "back" -> {
                // Back returns code 1004 with an empty intent, so the caller gets no selection
                // data.
                setResult(1004, resultIntent)
            }
            "saveSize" -> {
                resultIntent.putExtra("companySize",companySizes)
                resultIntent.putExtra("companyAge",companyAges)
                setResult(1003, resultIntent)
            }
        }
        finish()
    }

    @Composable
    fun renderContent(){
        Column (
            modifier = Modifier
                .background(colorResource(id = R.color.white))
        ){
            // The arrow and the save button both go through finishWithResult, so the list is
            // sorted before every exit.
            ProfileAppBar(stringResource(R.string.ideal_company_size), Icons.AutoMirrored.Filled.ArrowBack, { finishWithResult("back") }) {
                NativeFilledButton(text = stringResource(id = R.string.save_the_information),
                    onClick = {finishWithResult("saveSize")},
                    enabled = true)
            }
            Box(modifier = Modifier
                .fillMaxSize()
            ) {
                Column (
                    modifier = Modifier
                        .background(colorResource(id = R.color.ghost_white))
                        .fillMaxSize()
                        .fillMaxHeight()
                ) {
                    Surface(
                        color = colorResource(id = R.color.ghost_white)) {
                            renderHeader()

                        }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { bundle ->
            val candidateCompanyPref: CompanyPreferences? = intent?.extras?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("candidate", CompanyPreferences::class.java)
                } else {
                    @Suppress("DEPRECATION") // Intentionally suppressing deprecation warning for backward compatibility
                    bundle.getParcelable("candidate") as? CompanyPreferences
                }
            }


            // If the extra is missing or not a CompanyPreferences, both lists stay empty and no
            // box starts checked.
            candidateCompanyPref?.let {
                companySizes = it.size ?: ArrayList()
                companyAges = it.age ?: ArrayList()
            }
        }

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setContent {
            renderContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each registered tracker logs a view on every resume, including a return from the
        // background, not only on first creation.
        for (tracker in AnalyticsHub.trackers) {
            tracker.trackIdealCompanySizeView()
        }
    }
}
