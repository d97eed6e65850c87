/*
 * Wraps the candidate profile GraphQL operations and two REST services for documents and photos
 * behind one process-wide instance obtained from get. Each suspend method builds a query or
 * mutation, most of them keyed by the candidate id held in TokenStore. It awaits that operation on
 * the shared ApolloClient and maps the outcome to a UiState: SuccessState with mapped data or
 * true, or ErrorState carrying the GraphQL error list, a plain message or the caught exception.
 * toErrorMessage turns such payloads into user-facing text, and its String branch matches the
 * message that enableVisibility produces.
 */
package app.profile.api

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.auth2.TokenStore
import app.candidate.GetCandidateCompletionQuery
import app.candidate.GetCandidateResumeQuery
import app.candidate.RetrieveCandidateQuery
import app.candidate.UpdateCandidateCareerInfoMutation
import app.candidate.UpdateCandidateContactInfoMutation
import app.candidate.UpdateCandidateEducationMutation
import app.candidate.UpdateCandidateSkillsMutation
import app.candidate.UpdateCandidateVisibilityMutation
import app.candidate.UpdateCandidateWorkExperienceMutation
import app.candidate.UpdateIdealJobMutation
import app.profile.model.CandidateResume
import app.search.filter.FiveSelectionFilter
import app.search.filter.ListKey
import app.search.filter.StringListFilter
import app.search.filter.TaggedKey
import app.search.filter.TripleSelectionFilter
import app.search.filter.ValueListFilter
import app.search.filter.WrappedKey
import android.content.SharedPreferences
import app.core.InputValue
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.coroutines.await
import retrofit2.Retrofit

class ProfileRepository(private val config: ApiConfig,
                        private val session: SharedPreferences,
                        private val apolloClient: ApolloClient
) {

    /** The candidate's resume document (download as text, multipart upload): DocumentApi. */
    val documentService: DocumentApi by lazy {
        // Created on first access and then reused for the life of this repository. The base URL
        // comes from the interface's own constant, not from config.
        Retrofit.Builder().baseUrl(DocumentApi.BASE_URL).build().create(DocumentApi::class.java)
    }

    /** The candidate's profile photo (download, multipart upload): PhotoApi. */
    val photoService: PhotoApi by lazy {
        // Built lazily like documentService, with the base URL taken from PhotoApi's own constant.
        Retrofit.Builder().baseUrl(PhotoApi.BASE_URL).build().create(PhotoApi::class.java)
    }

    companion object {
        @Volatile private var instance: ProfileRepository? = null

        /**
         * Double-checked: the outer null check skips locking once the instance exists. The inner
         * check, under the lock, stops two threads that both saw null from each building one.
         * Arguments matter only on the first successful call, and later calls ignore them. If
         * ApiClient.apolloClient returns null, !! throws, instance stays null and the next call
         * tries again.
         */
        fun get(config: ApiConfig, session: SharedPreferences): ProfileRepository {
            return instance ?: synchronized(this) {
                instance ?: ProfileRepository(config, session, ApiClient.apolloClient(config, session)!!).also { instance = it }
            }
        }

        /**
         * Maps an error payload (a list of GraphQL errors, of which only the first is used,
         * or a plain message) to a user-facing message.
         */
        @JvmStatic
        fun toErrorMessage(error: Any?): String {
            // is List<*>? also matches null, so a null payload takes the list branch, where
            // firstOrNull on null yields the generic message. Any other payload, such as an
            // exception, gets the generic message from the final else.
            return when (error) {
                is List<*>? -> {
                    val apolloError = error?.firstOrNull() as? Error
                        ?: return "Unexpected error. Contact support if the problem persists."
                    // An absent errorType attribute gives null, which falls to the else branch.
                    val errorType = apolloError.customAttributes["errorType"]

                    // For example, errorType ValidationError with message Bad zip gives
                    // "Validation Exception Bad zip". ServerError with message RetrieveCandidate
                    // gives the missing-profile text.
                    when (errorType) {
                        "TransientServerError" -> "Something went wrong. Please retry. Contact support if the problem persists."
                        "NetworkError" -> "Network error. Check your connection and try again."
                        "ValidationError" -> if (apolloError.message == "InvalidLocationError") "The provided location was not found. Please enter a valid location." else "Validation Exception " + apolloError.message
                        "AuthorizationError" -> "Your session has expired. Please login again."
                        "ServerError" -> when (apolloError.message) {
                            "RetrieveCandidate", "CandidateProfileNotFound" -> "Oops! We couldn't find your profile. Have you created one yet? Create a profile now."
                            else -> "Unexpected error. Contact support if the problem persists."
                        }
                        "ParseError" -> "Unexpected error. Contact support if the problem persists."
                        else -> "Unexpected error. Contact support if the problem persists."
                    }
                }
                is String -> when (error) {
                    "Blocked Candidate" -> "We are currently unable to enable visibility on your profile. If problem persists, please contact support."
                    else -> error
                }
                else -> "Unexpected error. Contact support if the problem persists."
            }
        }
    }


    @Throws(Exception::class)
    suspend fun fetchProfile(): UiState {
        return try {
            // !! throws when no candidate id is stored. The try catches it, so the caller receives
            // ErrorState with that exception rather than a crash.
            val query = GetCandidateCompletionQuery(TokenStore.candidateId!!)
            val response = apolloClient.query(query).await()

            // Success requires an absent or empty error list, and only then is data mapped through
            // toCompletion.
            if (response.errors.isNullOrEmpty()) {
                SuccessState(
                    response.data.toCompletion()
                )
            } else {
                ErrorState(
                    response.errors
                )
            }
        } catch (ex: Exception) {
            ErrorState(ex)
        }
    }

    @Throws(Exception::class)
    suspend fun fetchCandidateDetails(): UiState {
        return try {
            val query = RetrieveCandidateQuery(TokenStore.candidateId!!)
            val response = apolloClient.query(query).await()
            val data = response.data

            // Unlike fetchProfile, success here depends on retrieveCandidate being present. A
            // response carrying both data and errors counts as success, and its errors are
            // dropped.
            if (data?.retrieveCandidate != null) {
                SuccessState(data.toCandidate())
            } else {
                ErrorState(response.errors)
            }
        } catch (ex: Exception) {
            ErrorState(ex)
        }
    }


    @Throws(Exception::class)
    suspend fun fetchCandidateErrors(): UiState {
        // The query is built before the try, so only the network call and mapping are guarded. A
        // missing id yields a query with an empty string instead of a thrown exception.
        val query = TokenStore.candidateId?.let { GetCandidateResumeQuery(it) } ?: GetCandidateResumeQuery("")
        return try {
            val response = apolloClient.query(query).await()
            val data = response.data

            if (response.errors.isNullOrEmpty()) {
                val currentResume = data?.retrieveCandidate?.careerInfo?.resume
                // Stays null when the candidate has no resume, so SuccessState(null) means none;
                // otherwise the list holds exactly one entry.
                var resumes: List<CandidateResume>? = null

                if (currentResume != null) {
                    resumes = ArrayList<CandidateResume>()
                    // A missing file name becomes an empty string, and a missing resumeRef stays
                    // null.
                    resumes.add(CandidateResume(currentResume.fileName ?: "", currentResume.resumeRef?.toString(), currentResume.lastUpdated.toString()))
                }

                SuccessState(resumes)
            } else {
                ErrorState(response.errors)
            }
        } catch (ex: Exception) {
            ErrorState(ex)
        }
    }




    @Throws(Exception::class)
    suspend fun updateLocation(location: ListKey): UiState {
        // The location is sent through UpdateCandidateSkillsMutation. When no candidate id is
        // stored, an empty string takes its place and the call still goes out.
        val mutation = TokenStore.candidateId?.let { UpdateCandidateSkillsMutation(it, location) }
            ?: UpdateCandidateSkillsMutation("", location)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                // Update methods report success as SuccessState(true) and pass on no response
                // data.
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }

    @Throws(Exception::class)
    suspend fun enableVisibility(visibility: WrappedKey): UiState {
        val mutation = TokenStore.candidateId?.let { UpdateCandidateVisibilityMutation(it, visibility) }
            ?: UpdateCandidateVisibilityMutation("", visibility)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val data = response.data
            val errors = response.errors

            // The blocked check comes before the error check, so a blocked __typename wins even
            // when GraphQL errors are also present.
            if (data != null && data.updateVisibility.typename() == "BlockedCandidate") {
                // This plain string matches the String branch of toErrorMessage, which maps it to
                // the visibility-specific message.
                ErrorState("Blocked Candidate")
            } else if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }

    /**
     * Unlike the other updates, it never reads TokenStore; the mutation is built only from its two
     * arguments.
     */
    @Throws(Exception::class)
    suspend fun submitTextUpdate(text: String, list: TripleSelectionFilter): UiState {
        // The caller passes the candidate id as text.
        val mutation = UpdateCandidateCareerInfoMutation(text, list)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }

    @Throws(Exception::class)
    suspend fun updateSetting(setting: TaggedKey): UiState {
        // The setting is wrapped with InputValue.of, and no candidate id is passed at all.
        val mutation = UpdateCandidateContactInfoMutation(InputValue.of(setting))
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }

    @Throws(Exception::class)
    suspend fun updateStatus(status: StringListFilter): UiState {
        // The status goes through UpdateCandidateEducationMutation, with the same empty-id
        // substitution as updateLocation.
        val mutation = TokenStore.candidateId?.let { UpdateCandidateEducationMutation(it, status) }
            ?: UpdateCandidateEducationMutation("", status)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }



    @Throws(Exception::class)
    suspend fun updateOption(option: FiveSelectionFilter): UiState {
        // The option is sent through UpdateIdealJobMutation, with an empty string standing in for
        // a missing candidate id.
        val mutation = TokenStore.candidateId?.let { UpdateIdealJobMutation(it, option) }
            ?: UpdateIdealJobMutation("", option)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }

    @Throws(Exception::class)
    suspend fun updateFlag(flag: ValueListFilter): UiState {
        // The flag is sent through UpdateCandidateWorkExperienceMutation. Errors and exceptions
        // map exactly as in the other update methods.
        val mutation = TokenStore.candidateId?.let { UpdateCandidateWorkExperienceMutation(it, flag) }
            ?: UpdateCandidateWorkExperienceMutation("", flag)
        return try {
            val response = apolloClient.mutate(mutation).await()
            val errors = response.errors

            if (errors.isNullOrEmpty()) {
                SuccessState(true)
            } else {
                ErrorState(errors)
            }
        } catch (ex: Exception) { ErrorState(ex) }
    }
}
