/*
 * Loads the top tech news card once, when the ViewModel is created, and exposes it as a StateFlow
 * of Loading, Error or Success states. The init block calls getTopTechNews, which launches a
 * coroutine in viewModelScope. That coroutine sets Loading, awaits the repository and maps the
 * Result into a UI state. When it succeeds, the first metadata entry is converted into a preview.
 */
package com.telrorix.app.homeView.dashBoardFeed.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.TechNewsRepository
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.homeView.technews.data.models.TechNewsCardPreview
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardFeedViewModel(
    private val techNewsRepository: TechNewsRepository
) : ViewModel() {

    // UI state exposed to the UI
    private val _uiState =
        MutableStateFlow<TechNewsCardUiState>(TechNewsCardUiState.Success(techNewsCard = null))
    /**
     * Read-only view of _uiState. Its first value is Success with a null card, which becomes
     * Loading once the launched coroutine starts.
     */
    val uiState: StateFlow<TechNewsCardUiState> = _uiState.asStateFlow()

    init {
        getTopTechNews()
    }

    private fun getTopTechNews() {
        viewModelScope.launch {
            _uiState.value = TechNewsCardUiState.Loading("LOADING")
            val result = techNewsRepository.getTopTechNewsCard()
            // Any Result case other than Error or Success falls into the empty else branch,
            // leaving the state at Loading.
            when (result) {
                is Result.Error -> {
                    _uiState.value = TechNewsCardUiState.Error(result.error)
                }
                is Result.Success -> {
                    val data: TechNewsCardsListData = result.data
                    val techNewsCard = data.techNews
                    // Only the first card is kept. An empty list gives Success with a null card,
                    // the same as the initial state.
                    _uiState.value = TechNewsCardUiState.Success(
                        techNewsCard = techNewsCard.firstOrNull()?.let { convertTechNewsCardMetadataToPewview(it) }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Summary and article link are copied, and only the medium image is kept.
     */
    private fun convertTechNewsCardMetadataToPewview(techNewsCard: TechNewsCardMetadata) = TechNewsCardPreview(
        publishedDate = techNewsCard.publishedDate,
        title = techNewsCard.title,
        summary = techNewsCard.summary,
        techNewsArticleLink = techNewsCard.techNewsArticleLink,
        techNewsImageLink = techNewsCard.images.medium
    )

    sealed class TechNewsCardUiState {
        data class Success(val techNewsCard: TechNewsCardPreview?) : TechNewsCardUiState()
        // Error carries whatever Result.Error held, untyped, so the UI must inspect it itself.
        data class Error(val error: Any?) : TechNewsCardUiState()
        data class Loading(val message: String) : TechNewsCardUiState()
    }

}
