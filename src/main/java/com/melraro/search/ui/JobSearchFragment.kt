/*
 * Hosts the job search form: it binds the layout to a view model shared with the host activity,
 * focuses the keyword field, and turns view-model callbacks into autocomplete dropdowns and
 * dialogs. Keyword and location suggestions arrive through listeners registered in onViewCreated,
 * and each delivery replaces the matching field's adapter. Location works as a round trip: the
 * view model emits a permission event, the fragment checks or requests ACCESS_COARSE_LOCATION, and
 * on grant it sets hasLocationPermission and calls loadCurrentLocation. On denial it offers a
 * shortcut to the app's settings page.
 */
package com.melraro.search.ui

import android.Manifest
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melraro.search.KeywordSuggestionGroup
import com.melraro.search.R
import com.melraro.search.databinding.FragmentJobSearchBinding

class JobSearchFragment :Fragment(R.layout.fragment_job_search){

    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity get the same state; the factory lambda only runs on first access, which must come
     * after attach because context!! throws when detached.
     */
    private val _viewModel: JobSearchViewModel by activityViewModels {JobSearchViewModelFactory(context!!)}


    /**
     * Overriding onCreateView means this binding's root is used instead of a plain inflation of
     * the constructor's layout id, so binding expressions get their variables.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: FragmentJobSearchBinding  = FragmentJobSearchBinding.inflate(inflater, container, false)
        binding.setViewModel(_viewModel);
        // Using the view lifecycle rather than the fragment's means bound LiveData stops updating
        // once onDestroyView runs.
        binding.setLifecycleOwner(viewLifecycleOwner);
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete).requestFocus();

        // Registered on every view creation, so after the view is recreated, new suggestions reach
        // the fields of the current view.
        _viewModel.setKeywordSuggestionsListener { keywordSuggestions ->
            setupKeywordSuggestionsAdapter(view,keywordSuggestions);
        }

        _viewModel.setLocationSuggestionsListener { stringAddressSuggestions ->
            setupLocationSuggestionsAdapter(view,stringAddressSuggestions);
        }

        // The error payload is a string resource id, passed straight to setMessage in handleError.
        _viewModel.currentLocationError.observe(viewLifecycleOwner,EventObserver{ stringError -> handleError(stringError)  });
        _viewModel.requestLocationPermission.observe(viewLifecycleOwner,EventObserver{
            requestLocationPermission();
        });
    }

    /**
     * A new adapter is built per delivery, so the old list is discarded rather than merged, and
     * showDropDown opens it without waiting for typing.
     */
    private fun setupKeywordSuggestionsAdapter(view: View, groups: List<KeywordSuggestionGroup>) {
        val adapter = GroupListAdapter(view.context);
        adapter.setItems(groups);
        requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete).setAdapter(adapter);
        requireView().findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete).showDropDown();
    }

    private fun setupLocationSuggestionsAdapter(view: View, values: List<String>) {
        val adapter:ArrayAdapter<String> = ArrayAdapter(view.context,android.R.layout.simple_list_item_1, values);
        requireView().findViewById<AutoCompleteTextView>(R.id.locationKeyword_autoComplete).setAdapter(adapter);
        requireView().findViewById<AutoCompleteTextView>(R.id.locationKeyword_autoComplete).showDropDown();
    }

    private fun handleError(stringId: Int) {
        // Returns silently when the fragment is detached, since a dialog needs a context.
        val context = context?:return

        AlertDialog.Builder(context)
        .setMessage(stringId)
        .setPositiveButton(android.R.string.ok,null)
        .show()
    }

    /**
     * If the permission is already granted, location loads at once without the system prompt;
     * otherwise the answer comes back through onRequestPermissionsResult tagged with
     * REQUEST_CODE_LOCATION.
     */
    private fun requestLocationPermission() {


        val context = context?:return

        if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            _viewModel.hasLocationPermission.set(true);
            _viewModel.loadCurrentLocation();
        }
        else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),REQUEST_CODE_LOCATION);
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val context = context?:return

        // An empty result array, which occurs when the request is interrupted, is ignored instead
        // of being treated as a denial.
        val grantResult = grantResults.firstOrNull() ?: return;

        if (requestCode == REQUEST_CODE_LOCATION) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                _viewModel.hasLocationPermission.set(true);
                _viewModel.loadCurrentLocation()
            }
            else {
                // On denial the user can jump to the app details screen, since a repeated request
                // may no longer show the system prompt.
                AlertDialog.Builder(context)
                .setMessage(R.string.no_location_permission)
                .setPositiveButton(R.string.settings, alertClicked@{ dialog,which ->
                    launchAppSettingsIntent();
                })
                .setNegativeButton(android.R.string.cancel,null)
                .show();
            }
        }
    }

    private fun launchAppSettingsIntent() {
        val context = context?:return

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's name targets its own details page.
        intent.data = Uri.parse("package:" + context.packageName);
        startActivity(intent);
    }

    companion object{
        /**
         * Matched in onRequestPermissionsResult to tell this request apart from others.
         */
        const val REQUEST_CODE_LOCATION = 1
        @JvmStatic
        fun newInstance(): JobSearchFragment = JobSearchFragment()
    }

}
