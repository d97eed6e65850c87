package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.profile.model.Education
import app.viewmodel.EducationViewModel
import app.viewmodel.EducationViewModelFactory
import com.telrorix.app.jobs.R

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
        findViewById<View>(R.id.saveEducation).setOnClickListener { save() }
        findViewById<View>(R.id.dismissEducation).setOnClickListener { dismiss() }
        onBackPressedDispatcher.addCallback(this) { dismiss() }
        if (savedInstanceState != null) return

        val educations = ArrayList<Education>()
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra(getString(R.string.candidate)) as? List<*>)?.forEach { if (it is Education) educations.add(it) }
        educationViewModel.educations.value = educations
        educationViewModel.originalEducations.value = ArrayList(educations)
        findViewById<TextView>(R.id.EducationToolbarTitle).text = getString(R.string.education)
    }

    /** The title bar's save. */
    fun save() {
        finish()
    }

    private fun dismiss() {
        finish()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
