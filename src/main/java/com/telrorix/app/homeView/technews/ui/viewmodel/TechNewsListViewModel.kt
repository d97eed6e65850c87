/*
 * Serves the UI a paged flow of tech news cards from the repository, with loaded pages cached in
 * the view model's scope.
 */
package com.telrorix.app.homeView.technews.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telrorix.app.homeView.technews.data.TechNewsRepository
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import kotlinx.coroutines.flow.Flow

class TechNewsListViewModel(
    private val techNewsRepository: TechNewsRepository
) : ViewModel() {
    /**
     * Each call wraps a new repository stream, so the UI should collect one returned flow to share
     * its cached pages.
     */
    fun getTechNews(): Flow<PagingData<TechNewsCardMetadata>> =
        techNewsRepository.getTechNewsStream().cachedIn(viewModelScope)
}
