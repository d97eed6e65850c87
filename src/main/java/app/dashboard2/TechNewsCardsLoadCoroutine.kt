package app.dashboard2

import androidx.lifecycle.viewModelScope
import app.technews2.TechNewsCardPreview
import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import kotlinx.coroutines.launch

internal fun TechNewsViewModel.loadTechNewsCards() {
    viewModelScope.launch {
        stateFlow.value = LoadingState()

        // Fetch a single card (page 1, limit 1) through the repository's network data source
        val result = techNewsRepository.getTopTechNewsCard()

        // Any result other than a non-empty Success or an Error leaves the state at Loading.
        if (result is Result.Success && result.data.techNews.isNotEmpty()) {
            // Only the first card is used.
            val metadata: TechNewsCardMetadata = result.data.techNews[0]
            val preview = TechNewsCardPreview(
                metadata.publishedDate, metadata.title,
                metadata.summary, metadata.techNewsArticleLink,
                metadata.images.medium
            )
            stateFlow.value = SuccessState(preview)
        } else if (result is Result.Error) {
            stateFlow.value = ErrorState(result.error)
        }
    }
}
