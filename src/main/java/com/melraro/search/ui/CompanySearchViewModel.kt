/*
 * Backs the company picker. It fetches company name suggestions for typed text after a pause,
 * keeps the list of selected companies, and reports loading state and one-shot error message ids.
 * Every suggestion list it publishes starts with the current selection, so chosen names stay
 * listed.
 */
package com.melraro.search.ui

import com.telrorix.app.extensions.Event
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melraro.search.R
import com.melraro.search.Result
import com.melraro.search.data.IJobSearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompanySearchViewModel(private val _jobSearchRepository: IJobSearchRepository) : ViewModel() {
    /**
     * The pending suggestion request, cancelled whenever new text arrives, so only the latest text
     * is queried.
     */
    private var _companySuggestionsJob: Job? = null
    private val _companySuggestions = MutableLiveData<List<String>>()
    val companySuggestions: LiveData<List<String>> = _companySuggestions

    private val _selectedCompanies = mutableListOf<String>()
    /**
     * A read-only view of the same list, so it reflects later toggles.
     */
    val selectedCompanies: List<String> = _selectedCompanies

    private val _error = MutableLiveData<Event<Int>>()
    val error: LiveData<Event<Int>> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * The signature matches TextWatcher.onTextChanged; only text is used.
     */
    fun loadCompanySuggestions(text: CharSequence?, start: Int, before: Int, count: Int) {
        _companySuggestionsJob?.cancel()
        _loading.value = false

        // Blank or one-character text issues no request and leaves the current suggestions as they
        // are.
        if(text.isNullOrBlank() || text.length < 2){
            return
        }

        // Typing "ab" then "abc" within 500 ms cancels the first job during its delay, so only
        // "abc" reaches the repository.
        _companySuggestionsJob = viewModelScope.launch {
            // debounce while the user is still typing
            delay(500)

            _loading.value = true

            val result = _jobSearchRepository.getCompanySuggestions(text.toString())

            handleCompanySuggestionsResult(result)
        }
    }

    private fun handleCompanySuggestionsResult(result: Result<List<String>>) {
        _loading.value = false

        // On failure or an empty result, the list falls back to just the selected companies and an
        // error id is posted.
        if(result !is Result.Success){
            _companySuggestions.value = _selectedCompanies
            _error.value = Event(R.string.generic_error)
        } else if(!result.data.any()) {
            _companySuggestions.value = _selectedCompanies
            _error.value = Event(R.string.no_companies_found)
        } else {
            // Selected names come first and duplicates are dropped, so a selection of [A] with
            // results [B, A] gives [A, B].
            _companySuggestions.value = (_selectedCompanies + result.data)
                .distinct()
        }
    }

    fun selectCompany(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Toggles by the clicked row's text, not by position or id; clicking the same name again
        // removes it.
        val item = (view as TextView).text.toString()

        if(!_selectedCompanies.contains(item)){
            _selectedCompanies.add(item)
        } else{
            _selectedCompanies.remove(item)
        }
    }

    /**
     * Replaces the whole selection and shows it as the suggestion list.
     */
    fun selectCompanies(companies: List<String>) {
        _selectedCompanies.clear()
        _selectedCompanies.addAll(companies)
        _companySuggestions.value = _selectedCompanies
    }
}
