package app.dashboard2

import androidx.lifecycle.viewModelScope
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.technews2.TechNewsCardPreview
import app.technews.TechNewsRepositoryImpl
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun TechNewsViewModel.loadTechNewsCards() {
    viewModelScope.launch {
        stateFlow.value = TechNewsStates.Loading()

        // Fetch a single card (page 1, limit 1) on the data source's dispatcher
        val dataSource = (techNewsRepository as TechNewsRepositoryImpl).dataSource
        // Requires techNewsRepository to be TechNewsRepositoryImpl, else the cast above throws
        // ClassCastException.
        val result = withContext(dataSource.dispatcher) {
            dataSource.fetchTechNewsCards(1, 1)
        }

        // Any result other than SuccessState or ErrorState leaves the state at Loading.
        if (result is SuccessState) {
            // Only the first card is used; an empty cards list throws here.
            val metadata: TechNewsCardMetadata = (result.data as TechNewsCardsListData).cards[0]
            val preview = TechNewsCardPreview(
                metadata.publishedDate, metadata.title,
                metadata.summary, metadata.techNewsArticleLink,
                metadata.img.url
            )
            stateFlow.value = TechNewsStates.Success(preview)
        } else if (result is ErrorState) {
            stateFlow.value = TechNewsStates.Failed(result.error)
        }
    }
}
