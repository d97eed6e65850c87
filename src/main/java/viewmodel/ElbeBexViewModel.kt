package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.result.UiState
import com.telrorix.app.elbeBex.data.RecruiterRepository

/**
 * The recruiter profile screen's state: the id last requested and its Loading, Success(ElbeBexResponse)
 * or Error state, loaded by LoadRecruiterCoroutine through the recruiter repository.
 */
class ElbeBexViewModel(@JvmField val repository: RecruiterRepository) : ViewModel() {
    @JvmField
    var loadedRecruiterId: String? = null

    @JvmField
    val mutableState = MutableLiveData<UiState>()

    @JvmField
    val state: LiveData<UiState> = mutableState
}
