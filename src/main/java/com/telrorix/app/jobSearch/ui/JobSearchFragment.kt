/*
 * Job search screen that binds its layout to an activity-scoped view model, then observes that
 * model's LiveData to show keyword and location suggestion dropdowns and error dialogs. The
 * binding receives both the fragment and the view model. Location needs the coarse location
 * permission: if it is granted, the model loads the location at once; otherwise a request is made,
 * and onRequestPermissionsResult either loads it or offers the app's settings page. Location
 * updates are requested from the model on every resume.
 */
package com.telrorix.app.jobSearch.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import com.telrorix.app.jobSearch.ui.adpters.GroupListAdapter
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.FragmentJobSearchBinding

class JobSearchFragment : Fragment(R.layout.fragment_job_search) {

    // Shared instance of the view model, scoped to the hosting activity
    private val viewModel by activityViewModels<JobSearchViewModel> {
        // The factory runs only when viewModel is first read, so that read must come after the
        // fragment is attached, or requireContext throws.
        JobSearchViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentJobSearchBinding.inflate(inflater, container, false).apply {
            this.fragment = this@JobSearchFragment
            this.viewModel = this@JobSearchFragment.viewModel
            // Ties LiveData in the layout to the view's lifecycle, so bound values stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus on keyword search
        requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete)!!.requestFocus()

        // Observers use viewLifecycleOwner so they are removed with the view; a null error is
        // ignored, and any other value is shown as a string resource message.
        viewModel.currentLocationError.observe(
            viewLifecycleOwner,
            { value -> value?.let { showError(it, view.context) } }
        )

        viewModel.keywordSuggestions.observe(
            viewLifecycleOwner,
            { setupKeywordSuggestionsAdapter(view, it) }
        )

        viewModel.locationSuggestions.observe(
            viewLifecycleOwner,
            { setupLocationSuggestionsAdapter(view, it) }
        )
    }

    private fun setupKeywordSuggestionsAdapter(view: View, keywordSuggestions: List<KeywordSuggestionGroup>) {
        // Suggestions arriving while the fragment is not visible are dropped, not kept for later.
        if (isVisible) {
            val adapter = GroupListAdapter(view.context)
            adapter.setItems(keywordSuggestions)

            requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete)!!.setAdapter(adapter)
            // Opens the list straight away instead of waiting for the user to type further.
            requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete)!!.showDropDown()
        }
    }

    private fun setupLocationSuggestionsAdapter(view: View, locationSuggestions: List<String>) {
        if (isVisible) {
            // Location suggestions are plain strings, so a stock single-line list item is enough.
            val adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, locationSuggestions)

            requireView().findViewById<AutoCompleteTextView>(R.id.locationKeyword_autoComplete)!!.setAdapter(adapter)
            requireView().findViewById<AutoCompleteTextView>(R.id.locationKeyword_autoComplete)!!.showDropDown()
        }
    }

    private fun showError(@StringRes errorId: Int, context: Context) {
        AlertDialog.Builder(context)
            .setMessage(errorId)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun getCurrentLocation(context: Context) {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        // Already granted: load directly without prompting.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadCurrentLocation(context)
        } else {
            // The answer comes back through onRequestPermissionsResult under this same request
            // code.
            requestPermissions(arrayOf(permission), REQUEST_CODE_LOCATION)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Request location updates
            viewModel.requestLocationUpdates(it)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result arriving after detach is ignored, because the dialog and load below both need a
        // context.
        if (context == null) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Ask viewmodel to load the current location
                    viewModel.loadCurrentLocation(requireContext())
                } else {
                    // Inform user that location won't work without permissions
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.no_location_permission)
                        .setPositiveButton(R.string.settings) { _, _ ->
                            startSettingsActivity()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
        }
    }

    private fun startSettingsActivity() {
        if (context == null) {
            return
        }

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: URI opens this app's own details page, where the user can grant the
        // permission.
        intent.data = Uri
            .parse("package:" + requireContext().packageName)
        startActivity(intent)
    }

    companion object {

        /**
         * Must match between requestPermissions and the when branch, or results are silently
         * skipped.
         */
        const val REQUEST_CODE_LOCATION = 1

        @JvmStatic
        fun newInstance() = JobSearchFragment()
    }
}
