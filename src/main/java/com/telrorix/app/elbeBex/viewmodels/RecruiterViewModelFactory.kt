/*
 * Builds the three recruiter ViewModels for a fragment, passing the same repository instance to
 * each. The saved-state base class calls create with the requested class, and the when block picks
 * the first matching constructor.
 */
package com.telrorix.app.elbeBex.viewmodels

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telrorix.app.elbeBex.data.RecruiterRepository

class RecruiterViewModelFactory(
    private val elbeBexRepository: RecruiterRepository,
    owner: Fragment,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * isAssignableFrom also matches supertypes. For example, a request for ViewModel itself hits
     * the first branch and gets an ElbeBexViewModel. An unmatched class throws.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            modelClass.isAssignableFrom(ElbeBexViewModel::class.java) -> ElbeBexViewModel(elbeBexRepository)
            modelClass.isAssignableFrom(RecruiterJobsPostedViewModel::class.java) -> RecruiterJobsPostedViewModel(elbeBexRepository)
            modelClass.isAssignableFrom(RecruiterUpdatesViewModel::class.java) -> RecruiterUpdatesViewModel(elbeBexRepository)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
