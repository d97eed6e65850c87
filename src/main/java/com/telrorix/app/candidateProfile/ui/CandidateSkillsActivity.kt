/*
 * Hosts the skills editor around one SkillsViewModel. onCreate seeds it from the intent with two
 * lists: skills, the working list of new CandidateSkill objects, and savedSkills, the candidate's
 * skills as received. It then shows either the skill list or the add form, and onAddSkillClicked
 * switches to the form. Both the close button and back go through dismiss, which compares the two
 * lists to decide between finishing and asking before changes are lost.
 */
package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.profile.model.Candidate
import app.profile.model.CandidateSkill
import app.ui3.EditProfileFragment
import app.ui3.ProfileSettingsFragment
import app.ui3.SkillsClickListener
import app.viewmodel.EducationViewModelFactory
import app.viewmodel.SkillsViewModel
import com.telrorix.app.jobs.R
import java.util.Locale

/**
 * Host of the skills editor: the title bar (dismiss, title, save) over the skill list
 * (ProfileSettingsFragment) or, when the candidate has no skill yet, the add form
 * (EditProfileFragment). Callers put the candidate under the R.string.candidate key.
 */
class CandidateSkillsActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate, before any listener that could reach dismiss is attached.
     */
    lateinit var skillsViewModel: SkillsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_candidate_skills)
        skillsViewModel = ViewModelProvider(this, EducationViewModelFactory(null))[SkillsViewModel::class.java]
        findViewById<TextView>(R.id.saveSkillsButton).setOnClickListener(SkillsClickListener(this, 1))
        findViewById<android.view.View>(R.id.dismissSkills).setOnClickListener { dismiss() }
        // A system back takes the same path as the close button, so the form and unsaved changes
        // are handled alike.
        onBackPressedDispatcher.addCallback(this) { dismiss() }
        // After a recreation the ViewModel keeps its lists and the FragmentManager restores the
        // shown fragment. Seeding again would overwrite the user's edits.
        if (savedInstanceState != null) return

        @Suppress("DEPRECATION")
        val candidate = intent.getParcelableExtra<Candidate>(getString(R.string.candidate))
        val skills = ArrayList<CandidateSkill>()
        // Each working entry is a newly built CandidateSkill, so edits to skills never change the
        // entries held in savedSkills.
        candidate?.skills?.forEach { skills.add(CandidateSkill(it.skillName, it.yearsExperience, it.yearLastUsed)) }
        skillsViewModel.skills.value = skills
        // A missing candidate or a null skill list leaves both lists empty, which sends the user
        // straight to the add form.
        skillsViewModel.savedSkills.value = ArrayList(candidate?.skills ?: emptyList())
        if (skills.isEmpty()) {
            onAddSkillClicked()
        } else {
            findViewById<TextView>(R.id.skillsTitle).text = getString(R.string.skills)
            findViewById<TextView>(R.id.saveSkillsButton).text = getString(R.string.action_save).uppercase(Locale.getDefault())
            // commitNow attaches the fragment before onCreate returns, so dismiss can find it by
            // container id right away.
            supportFragmentManager.beginTransaction().replace(R.id.skillsFragmentContainer, ProfileSettingsFragment()).commitNow()
        }
    }

    /** Opens the editor for a new skill. */
    fun onAddSkillClicked() {
        findViewById<TextView>(R.id.skillsTitle).text = getString(R.string.add_skill_title)
        val save = findViewById<TextView>(R.id.saveSkillsButton)
        save.text = getString(R.string.add).uppercase(Locale.getDefault())
        // The add button starts disabled and dimmed to 0.4 alpha.
        save.isEnabled = false
        save.alpha = 0.4f
        supportFragmentManager.beginTransaction().replace(R.id.skillsFragmentContainer, EditProfileFragment()).commitNow()
    }

    private fun dismiss() {
        // Example: the candidate came with skills [A] and the user removed A. skills is now [] and
        // savedSkills is [A], so they differ and the list asks before discarding. When nothing
        // changed, the activity simply finishes.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.skillsFragmentContainer)) {
            is EditProfileFragment -> fragment.handleBack()
            is ProfileSettingsFragment ->
                if (skillsViewModel.skills.value != skillsViewModel.savedSkills.value) fragment.confirmDiscard() else finish()
            else -> finish()
        }
    }
}
