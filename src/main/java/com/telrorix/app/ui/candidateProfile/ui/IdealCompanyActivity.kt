/*
 * Shows a Compose screen with two tappable cards for a candidate's preferred company size and
 * company age. Each card opens a picker activity, and the picker's result flows back into
 * IdealCompanyViewModel. Preferences start from the CompanyPreferences passed in the "candidate"
 * extra and are replaced by picker results in handleResult, which pushes them to the view model.
 * The view model's uiState, isLoading and status flows drive the cards, the spinner and the error
 * dialog. Leaving by back press or by the app bar arrow returns RESULT_OK and sends an exit event
 * to every analytics tracker.
 */
package com.telrorix.app.ui.candidateProfile.ui

import analytics.AnalyticsHub
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R
import components.showAlertDialog
import idealcompany.IdealCompanyError
import idealcompany.IdealCompanyLoading
import idealcompany.IdealCompanySuccess
import idealcompany.IdealCompanyUiState
import idealcompany.IdealCompanyViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IdealCompanyActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before setContent, and every composable and handleResult read it, so
     * none of them may run earlier.
     */
    lateinit var viewModel: IdealCompanyViewModel

    /**
     * Read from the untyped extras, so it may hold anything. Every use goes through a safe cast to
     * CompanyPreferences, so any other type behaves as if no candidate were given.
     */
    var candidate: Any? = null
    /**
     * Null until the first picker result reaches handleResult; while it is null, openEditor and
     * the status effect fall back to the candidate.
     */
    var preferences: CompanyPreferences? = null

    /**
     * Both launchers are registered as field initializers, during construction, before the
     * activity starts. They share one handler, which tells outcomes apart by result code, not by
     * which picker returned.
     */
    val sizeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(it.data, it.resultCode)
    }

    val ageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(it.data, it.resultCode)
    }

    /**
     * Enabled from the start, so the system back gesture skips the default path and goes through
     * finishWithResult, just like the app bar arrow.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = finishWithResult(this@IdealCompanyActivity)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered with this activity as the lifecycle owner, so the callback is removed
        // together with it.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // The view model comes from Koin under the default key for its class, so any other lookup
        // of this class from this activity gets the same instance.
        viewModel = getViewModel()

        // Without this extra, candidate stays null and the screen has no starting preferences to
        // hand over.
        if (intent.hasExtra("candidate")) {
            @Suppress("DEPRECATION")
            candidate = intent.extras?.get("candidate")
        }
        // Called after viewModel and candidate are set, because Screen reads both on its first
        // composition.
        setContent { Screen() }
    }

    @Composable
    fun Screen() {
        // The mutable state is created once, then reused on every recomposition and overwritten
        // with the latest loading flag.
        val mutableState = remember { mutableStateOf(false) }
        mutableState.value = viewModel.isLoading.collectAsState().value
        val booleanValue = mutableState.value
        // Each collectAsState subscribes to a view model flow and recomposes this screen whenever
        // that flow emits.
        val uiStateHolder = viewModel.uiState.collectAsState()
        val property = viewModel.status.collectAsState()
        Scaffold { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The navigation icon leaves the screen the same way as the back callback.
                ProfileAppBar(stringResource(R.string.ideal_company_title), Icons.AutoMirrored.Filled.ArrowBack,
                    { finishWithResult(this@IdealCompanyActivity) }) {}
                // The Box stacks the spinner over the content, so during a reload it sits centred
                // on top of whatever state is drawn.
                Box {
                    Content(uiStateHolder.value)
                    if (booleanValue) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }
        // Until the view model holds preferences, the screen hands over the ones it was opened
        // with (the candidate's); later ones come from the pickers through handleResult.
        LaunchedEffect(property.value) {
            if (property.value == null) {
                // Example: opened with a CompanyPreferences candidate and no picker result yet,
                // preferences is null, so the candidate itself is sent.
                viewModel.updatePreferences(preferences ?: candidate as? CompanyPreferences)
            }
        }
    }

    @Composable
    fun Content(uiState: IdealCompanyUiState) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only a success state draws the cards; the loading state shows a spinner in the box's
            // top-start corner.
            when (uiState) {
                is IdealCompanyLoading -> CircularProgressIndicator()

                is IdealCompanySuccess -> Placeholder()

                is IdealCompanyError -> {
                    Text("Error loading company Preferences")
                    // Strings are resolved with the activity's getString because the effect below
                    // runs in a coroutine, where the composable stringResource can't be called.
                    val stringAr: String = getString(R.string.ideal_company_error_dialog_message)
                    val stringTitle: String = getString(R.string.ideal_company_error_dialog_title)
                    val stringRetry: String = getString(R.string.ideal_company_error_dialog_retry)
                    val stringCancel: String = getString(R.string.ideal_company_error_dialog_cancel)
                    // Retry sends the current preferences again.
                    LaunchedEffect(uiState) {
                        // Keyed on the state object, the dialog and the error event fire once each
                        // time a new error state is composed, not on every recomposition. Retry
                        // passes code 0, which matches neither picker branch, so preferences keep
                        // their value.
                        showAlertDialog(stringTitle, stringAr, stringRetry, { handleResult(null, 0) }, stringCancel)
                        for (baseLoader in AnalyticsHub.trackers) {
                            baseLoader.trackIdealCompanyError()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Placeholder() {
        // The column and surface share the ghost_white background, so the area below the two white
        // cards is filled with it.
        Column(
            modifier = Modifier.background(colorResource(R.color.ghost_white), RectangleShape)
                .fillMaxSize().fillMaxHeight()
        ) {
            Surface(color = colorResource(R.color.ghost_white)) {
                Column {
                    PreferenceCard(R.drawable.native_company_size, stringResource(R.string.ideal_company_size))
                    PreferenceCard(R.drawable.native_company_age, stringResource(R.string.ideal_company_age))
                }
            }
        }
    }

    @Composable
    fun PreferenceCard(iconRes: Int, cardTitle: String) {
        // The whole row is the tap target; its title goes to openEditor, which compares it with
        // the size string to choose the picker.
        Row(
            modifier = Modifier.background(colorResource(R.color.white), RectangleShape).clickable { openEditor(cardTitle) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = cardTitle,
                modifier = Modifier.width(80.dp).height(80.dp).padding(12.dp))
            Column(modifier = Modifier.padding(4.dp)) {
                Row(
                    modifier = Modifier.background(colorResource(R.color.white), RectangleShape).fillMaxWidth()
                        .padding(end = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = cardTitle, color = Color.Black, style = MaterialTheme.typography.titleMedium)
                    Icon(painter = painterResource(R.drawable.arrow_right), contentDescription = "Chevron", tint = Color.Black)
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The text is the selection from the success state, or a placeholder from the
                // string arrays when nothing is chosen.
                val subtitle: String = getSubtitle(cardTitle)

                val subtitleId: String = getSubtitle(cardTitle)
                val contextOfName = LocalContext.current
                // These are the same arrays getSubtitle draws placeholders from, so membership
                // here is what marks a subtitle as a placeholder.
                val list = contextOfName.resources.getStringArray(R.array.ideal_company_size_subtitle_list).toList()
                val list2 = contextOfName.resources.getStringArray(R.array.ideal_company_age_subtitle_list).toList()
                // A subtitle that is still one of the default placeholders is drawn lighter
                // Any title other than the size string is treated as the age card, and its subtitle is
                // matched against the age lists.
                val s4 = if (cardTitle == stringResource(R.string.ideal_company_size)) {
                    // Example: with all eight sizes chosen the subtitle is the any-size string and
                    // is drawn dark; with nothing chosen it is a size placeholder and is drawn
                    // lighter; a joined selection not found in the list is drawn dark.
                    if (subtitleId == stringResource(R.string.ideal_company_any_size)) {
                        colorResource(R.color.gray_dark_text_color)
                    } else if (list.contains(subtitleId)) {
                        colorResource(R.color.gray_text_color)
                    } else {
                        colorResource(R.color.gray_dark_text_color)
                    }
                } else {
                    if (subtitleId == stringResource(R.string.ideal_company_any_age)) {
                        colorResource(R.color.gray_dark_text_color)
                    } else if (list2.contains(subtitleId)) {
                        colorResource(R.color.gray_text_color)
                    } else {
                        colorResource(R.color.gray_dark_text_color)
                    }
                }

                Text(text = subtitle, modifier = Modifier.padding(end = 8.dp), color = s4,
                    style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /** Opens the size or age picker with the preferences chosen so far (else the candidate's). */
    fun openEditor(cardTitle: String) {
        // Picker results take priority over the candidate, so reopening a picker shows the last
        // choice rather than the original.
        val current = preferences ?: candidate as? CompanyPreferences
        // Any title other than the size string opens the age picker.
        if (cardTitle == getString(R.string.ideal_company_size)) {
            sizeLauncher.launch(Intent(this, IdealCompanySizeActivity::class.java).putExtra("candidate", current))
        } else {
            ageLauncher.launch(Intent(this, IdealCompanyAgeActivity::class.java).putExtra("candidate", current))
        }
    }

    /**
     * Reads uiState itself, so it recomposes with the flow. Before a success state, or when the
     * chosen list is empty, it returns a placeholder picked at random from a string array.
     */
    @Composable
    fun getSubtitle(cardTitle: String): String {
        val uiStateHolder = viewModel.uiState.collectAsState()
        val context = LocalContext.current
        val sizeSubtitles = context.resources.getStringArray(R.array.ideal_company_size_subtitle_list)
        // remember keeps the random pick for this call site across recompositions. Reassigning the
        // var below changes only this pass's return value, not the remembered pick.
        var sizeSubtitle = remember { sizeSubtitles.random() }
        val ageSubtitles = context.resources.getStringArray(R.array.ideal_company_age_subtitle_list)
        var ageSubtitle = remember { ageSubtitles.random() }
        val state = uiStateHolder.value
        if (state is IdealCompanySuccess) {
            val cardSize = state.preferences
            // These lists give the rank order; a value missing from a list gets index -1 and sorts
            // before all known values.
            val list = arrayListOf("0-5", "6-10", "11-20", "20+")
            val arrayList = arrayListOf(
                "1-50", "51-100", "101-200", "201-500", "501-1000", "1001-5000", "5001-10,000", "10,000+"
            )
            // Keep the selections in the same order as the option lists
            cardSize?.age?.sortWith(compareBy { list.indexOf(it) })
            // sortWith sorts in place, so the lists inside the success state are reordered too.
            // For example, size ["501-1000", "1-50"] becomes ["1-50", "501-1000"] and shows as
            // "1-50, 501-1000".
            cardSize?.size?.sortWith(compareBy { arrayList.indexOf(it) })
            if (cardTitle == stringResource(R.string.ideal_company_age)) {
                val age = cardSize?.age?.takeIf { it.isNotEmpty() }
                if (age != null) {
                    // "Any age" is decided by count alone: four entries, the length of the age
                    // option list, give the any-age string, and fewer entries are joined with
                    // commas.
                    ageSubtitle = if (age.size == 4) {
                        stringResource(R.string.ideal_company_any_age)
                    } else {
                        age.joinToString(", ")
                    }
                }
                // The age text is copied into sizeSubtitle because that variable is the single
                // return value for both cards.
                sizeSubtitle = ageSubtitle
            } else {
                val size = cardSize?.size?.takeIf { it.isNotEmpty() }
                if (size != null) {
                    // Eight entries, the length of the size option list, count as any size,
                    // whatever the entries are.
                    sizeSubtitle = if (size.size == 8) {
                        stringResource(R.string.ideal_company_any_size)
                    } else {
                        size.joinToString(", ")
                    }
                }
            }
        }
        return sizeSubtitle
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a picker, so one visit can record
        // several views.
        for (baseLoader in AnalyticsHub.trackers) {
            baseLoader.trackIdealCompanyView()
        }
    }

    /**
     * The second parameter receives the result code. 1003 takes each list from the result when
     * present, else the candidate's; 1004 drops the picker choices and restores the candidate's
     * own lists; any other code, such as a cancelled picker (0) or the retry call, keeps
     * preferences as they are.
     */
    fun handleResult(it: Intent?, requestCode: Int) {
        val ageList: ArrayList<String>? = it?.extras?.getStringArrayList("companyAge")
        val sizeList: ArrayList<String>? = it?.extras?.getStringArrayList("companySize")
        preferences = when (requestCode) {
            // Example: a result holding only companySize ["1-50"], with a candidate age of
            // ["0-5"], gives size ["1-50"] and age ["0-5"].
            1003 -> CompanyPreferences(
                sizeList ?: (candidate as? CompanyPreferences)?.size,
                ageList ?: (candidate as? CompanyPreferences)?.age
            )

            1004 -> CompanyPreferences(
                (candidate as? CompanyPreferences)?.size,
                (candidate as? CompanyPreferences)?.age
            )

            else -> preferences
        }
        // Set before the coroutine starts, so the cards give way to the loading spinner at once.
        viewModel.mutableUiState.value = IdealCompanyLoading
        // Copied to a local so the coroutine sends the value chosen here, even if the field
        // changes before it runs.
        val chosen = preferences
        viewModel.viewModelScope.launch { viewModel.updatePreferences(chosen) }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun finishWithResult(activity: IdealCompanyActivity) {
            // The result carries an empty Intent, so the caller learns only that the screen
            // closed, not what was chosen; the result is set before finish so it is delivered.
            activity.setResult(Activity.RESULT_OK, Intent())
            for (baseLoader in AnalyticsHub.trackers) {
                baseLoader.trackIdealCompanyExit()
            }
            activity.finish()
        }
    }
}
