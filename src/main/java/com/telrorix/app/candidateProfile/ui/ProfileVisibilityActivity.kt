package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.result.ErrorState
import app.candidate.Factor
import app.profile.api.ProfileRepository
import app.profile.model.Candidate
import app.ui3.ProfileVisibilityClickListener
import app.ui3.ProfileVisibilityObserver
import app.viewmodel.EducationViewModelFactory
import com.telrorix.app.databinding.ActivityProfileVisibilityBinding
import com.telrorix.app.jobs.R
import com.telrorix.app.visibility.CandidateProfileVisibilityViewModel
import com.telrorix.app.visibility.RefreshVisibilityBlock
import kotlinx.coroutines.launch

/**
 * The profile's visibility: whether employers can find it (the switch sends
 * UpdateCandidateVisibility) and the items a visible profile still lacks, each opening its editor
 * (ProfileVisibilityClickListener 0..8; any other action closes). Callers put the candidate under
 * R.string.candidate and whether the profile was complete under the profile_complete preferences.
 */
class ProfileVisibilityActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: ActivityProfileVisibilityBinding
    lateinit var candidateProfileVisibilityViewModel: CandidateProfileVisibilityViewModel
    @JvmField var candidate: Candidate? = null
    /** Whether the opener counted the profile complete (profile_complete_text). */
    @JvmField var editable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        candidateProfileVisibilityViewModel = ViewModelProvider(this, EducationViewModelFactory(null))[CandidateProfileVisibilityViewModel::class.java]
        editable = getSharedPreferences(getString(R.string.profile_complete), 0).getBoolean(getString(R.string.profile_complete_text), false)
        @Suppress("DEPRECATION")
        candidate = intent.getParcelableExtra(getString(R.string.candidate))

        items().forEachIndexed { action, item -> item.setOnClickListener(ProfileVisibilityClickListener(this, action)) }
        binding.profileVisibilityClose.setOnClickListener(ProfileVisibilityClickListener(this, items().size))
        binding.profileVisibilitySwitch.setOnClickListener {
            binding.profileVisibilityProgress.visibility = View.VISIBLE
            candidateProfileVisibilityViewModel.updateVisibility(binding.profileVisibilitySwitch.isChecked)
        }
        candidateProfileVisibilityViewModel.candidateResult.observe(this, ProfileVisibilityObserver(this, 0))
        candidateProfileVisibilityViewModel.visibilityResult.observe(this, ProfileVisibilityObserver(this, 1))
        // A refused change (a blocked candidate, a GraphQL error): the switch goes back and the reason shows.
        candidateProfileVisibilityViewModel.visibilityResult.observe(this) { result ->
            if (result is ErrorState) {
                binding.profileVisibilityProgress.visibility = View.GONE
                showVisibility(candidate?.isVisible ?: false)
                Toast.makeText(this, ProfileRepository.toErrorMessage(result.error), Toast.LENGTH_LONG).show()
            }
        }
        candidate?.let { showVisibility(it.isVisible) }
    }

    /** Loads the candidate again on each return (an editor may have completed an item). */
    override fun onResume() {
        super.onResume()
        candidateProfileVisibilityViewModel.viewModelScope.launch(block = RefreshVisibilityBlock(candidateProfileVisibilityViewModel, null))
    }

    /** The rows in the order of their ProfileVisibilityClickListener actions. */
    private fun items() = with(binding) {
        listOf(visibilityNameItem, visibilityLocationItem, visibilityWorkAuthItem, visibilityResumeItem, visibilityJobTitleItem,
            visibilityEmploymentItem, visibilitySkillsItem, visibilityPhotoItem, visibilityYearsExperienceItem)
    }

    /** The completion factors (their GraphQL names) behind each row, in the rows' order. */
    private val rowFactors = listOf(setOf("FIRST_NAME", "LAST_NAME"), setOf("CONTACT_LOCATION"), setOf("WORK_AUTH"), setOf("RESUME"),
        setOf("IDEAL_JOB_TITLE"), setOf("EMPLOYMENT_TYPE"), setOf("SKILLS"), setOf("PHOTO"), setOf("YEARS_EXPERIENCE"))

    /** The switch and state line for [visible]; of the items only those the candidate's completion still lacks are listed. */
    fun showVisibility(visible: Boolean) {
        binding.profileVisibilitySwitch.isChecked = visible
        binding.profileVisibilityStatus.setText(if (visible) R.string.profile_visibility_visible else R.string.profile_visibility_hidden)
        val missing = candidate?.completion?.factors.orEmpty().filter { !it.isComplete }.map { Factor.keyName(it.factorId) }
        items().forEachIndexed { i, item -> item.visibility = if (missing.any { it in rowFactors[i] }) View.VISIBLE else View.GONE }
    }
}
