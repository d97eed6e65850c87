package com.telrorix.app.visibility

import kotlinx.coroutines.CoroutineScope

/** Loads the candidate again (RetrieveCandidate) into candidateResult, as the Java screens launch it. */
class RefreshVisibilityBlock(private val owner: CandidateProfileVisibilityViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.candidateResult.value = owner.repository.fetchCandidateDetails()
    }
}
