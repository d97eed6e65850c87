package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.profile.model.Education
import app.ui3.CandidateEducationClickListener
import app.ui3.EducationEntryFragment
import app.ui3.EducationFragment
import app.ui3.EducationLevelFragment
import app.viewmodel.EducationViewModel
import app.viewmodel.EducationViewModelFactory
import com.telrorix.app.jobs.R
import java.util.Locale

/**
 * Host of the education editor (at most five entries: school, location, level): the title bar
 * (dismiss, title, save) over the education list or, when the candidate has none yet, the add form.
 * Callers put the candidate's education list under the R.string.candidate key.
 */
class CandidateEducationActivity : AppCompatActivity() {
    lateinit var educationViewModel: EducationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_candidate_education)
        educationViewModel = ViewModelProvider(this, EducationViewModelFactory(null))[EducationViewModel::class.java]
        findViewById<View>(R.id.saveEducation).setOnClickListener(CandidateEducationClickListener(this, 0))
        findViewById<View>(R.id.dismissEducation).setOnClickListener { dismiss() }
        onBackPressedDispatcher.addCallback(this) { dismiss() }
        if (savedInstanceState != null) return

        val educations = ArrayList<Education>()
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra(getString(R.string.candidate)) as? List<*>)?.forEach { if (it is Education) educations.add(it) }
        educationViewModel.educations.value = educations
        educationViewModel.originalEducations.value = ArrayList(educations)
        val title = findViewById<TextView>(R.id.EducationToolbarTitle)
        val save = findViewById<TextView>(R.id.saveEducation)
        val fragment = if (educations.isEmpty()) {
            title.text = getString(R.string.add_education)
            save.text = getString(R.string.add).uppercase(Locale.getDefault())
            // The form enables it once school, location and level are given.
            save.isEnabled = false
            save.alpha = 0.4f
            EducationEntryFragment()
        } else {
            title.text = getString(R.string.education)
            save.text = getString(R.string.action_save).uppercase(Locale.getDefault())
            EducationFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.educationFragmentContainer, fragment).commitNow()
    }

    /** The title bar's save: the list is sent, or the form's entry goes into the list. */
    fun save() {
        CandidateEducationClickListener(this, 1).onClick(findViewById(R.id.saveEducation))
    }

    private fun dismiss() {
        when (val fragment = supportFragmentManager.findFragmentById(R.id.educationFragmentContainer)) {
            is EducationEntryFragment -> fragment.handleBackNavigation()
            is EducationLevelFragment -> fragment.closeScreen()
            else -> finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
