package idealcompany

import androidx.lifecycle.ViewModel
import app.auth.result.SuccessState
import app.auth.result.UiState
import com.telrorix.app.data.entity.CompanyPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ideal company screen's preferences (company sizes and ages). No operation of the candidate
 * API carries them (UpdateIdealJob's input has no company fields), so an update publishes them back
 * to the screen as chosen; they live as long as the screen's view model.
 */
class IdealCompanyViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow<IdealCompanyUiState>(IdealCompanyLoading)
    val uiState: StateFlow<IdealCompanyUiState> = mutableUiState

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading

    private val updated = MutableStateFlow<UiState?>(null)
    /** The outcome of the last update; null until the screen hands over its first preferences. */
    val status: StateFlow<UiState?> = updated

    fun updatePreferences(preferences: CompanyPreferences?) {
        loading.value = true
        mutableUiState.value = IdealCompanySuccess(preferences)
        updated.value = SuccessState(preferences)
        loading.value = false
    }
}
