package com.telrorix.app.jobSearch.viewModels

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.extensions.Event
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.IJobSearchRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the user's selected companies and a debounced list of suggestions in which the selected
 * ones always come first.
 */
class CompanySearchViewModel(
    private val _jobSearchRepository: IJobSearchRepository
) : ViewModel() {

    /**
     * At most one suggestion search is pending; each text change cancels and replaces it.
     */
    private var _companySuggestionsJob: Job? = null

    private val _companySuggestions: MutableLiveData<List<String>> =
        MutableLiveData()
    val companySuggestions: LiveData<List<String>> = _companySuggestions

    private val _selectedCompanies: MutableList<String> = mutableListOf()
    /**
     * Read-only view of the same list that selectCompany and selectCompanies mutate, so it
     * reflects the latest selection.
     */
    val selectedCompanies: List<String> = _selectedCompanies

    private val _error = MutableLiveData<Event<Int>>()
    val error: LiveData<Event<Int>> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * On every text change this method is called, it starts a debounce coroutine that
     * obtains company suggestions given the filter that was entered by the user.
     *
     * @param start index into the previous text representing the first CharSequence that has been replaced
     * @param before number of characters within previous text that have been replaced
     * @param count number of characters of the new text which are replacing elements between start and start+before in the previous text.
     */
    fun loadCompanySuggestions(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Cancel any outstanding job, a new search cancels the previous one while it is still
        // in its delay.
        _companySuggestionsJob?.cancel()
        _loading.value = false

        // Only perform a search when there are at least 2 characters to filter on.
        if (text.isNullOrBlank() || text.length < 2) {
            // The pending job was already canceled, so text shorter than 2 characters drops any
            // search in flight and leaves the shown suggestions as they were.
            return
        }

        // Start debounce coroutine.
        _companySuggestionsJob = viewModelScope.launch {
            // Delay the filter request, when the user is still typing the original
            // one will be canceled.
            delay(500L)

            // Set only after the delay, so a keystroke that cancels the job while debouncing never
            // shows loading.
            _loading.value = true

            // Select companies suggestions from API.
            val companyResult = _jobSearchRepository.getCompanySuggestions(text.toString())

            // Handle the result, update live data on UI thread.
            handleCompanySuggestionsResult(companyResult)
        }
    }

    /**
     * Handles the result after performing the company autosuggest search.
     *
     * @param result The result.
     */
    private fun handleCompanySuggestionsResult(
        result: Result<List<String>>
    ) {
        _loading.value = false

        // When a result could not be obtained, show error dialog and exit.
        if (result !is Result.Success) {
            // Don't clear the suggestions, the user could have changed the search term, just
            // reset the state to the current selected companies.
            _companySuggestions.value = _selectedCompanies

            // Show error.
            _error.value = Event(R.string.generic_error)

            return
        }

        // When no suggestions could be retrieved, show appropriate warning.
        if (!result.data.any()) {
            // Don't clear the suggestions, the user could have changed the search term, just
            // reset the state to the current selected companies.
            _companySuggestions.value = _selectedCompanies

            // Show no companies found error message.
            _error.value = Event(R.string.no_companies_found)

            return
        }

        // Update company suggestions on UI thread, selected companies first.
        _companySuggestions.value = (_selectedCompanies + result.data).distinct()
    }

    /**
     * Selects/deselects a company.
     *
     * @param parent The adapter view holding the company suggestions.
     * @param view The view within company suggestions.
     * @param position The current position of this view.
     * @param id The ID of this view.
     */
    fun selectCompany(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Each suggestion row must be a TextView; its displayed text is taken as the company name.
        val company = (view as TextView).text.toString()

        // Tapping a selected name again removes it, so this path never adds duplicates.
        if (!_selectedCompanies.contains(company)) {
            _selectedCompanies.add(company)
        } else {
            _selectedCompanies.remove(company)
        }
    }

    /**
     * Selects companies.
     *
     * @param companies The companies to select.
     */
    fun selectCompanies(companies: List<String>) {
        _selectedCompanies.clear()
        _selectedCompanies.addAll(companies)

        _companySuggestions.value = _selectedCompanies
    }
}
