/*
 * Wires the title bar's save and dismiss buttons, and the back button, to whichever editor
 * fragment sits in workExperienceFragment_View, and on the first create picks that fragment from
 * the employment extra. Save and dismiss both look up the current fragment at click time, so they
 * act on whatever the fragment manager shows then. employmentOf turns the extra into the editor's
 * own entries. An empty result shows the add form; otherwise the list fragment gets the entries as
 * an argument.
 */
package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.data.entity.Employment
import com.telrorix.app.jobs.R
import java.util.Locale

/**
 * Host of the work experience editor: the title bar (dismiss, title, save) over the list
 * (WorkExperienceListFragment) or, when the candidate has no entry yet, the add form
 * (ModifyWorkExperienceFragment). Callers put the candidate's employment list under the
 * R.string.candidate key.
 */
class WorkExperienceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_experience)
        // If the container holds any other fragment, or none, a save click does nothing.
        findViewById<View>(R.id.saveWorkExperience).setOnClickListener {
            when (val fragment = currentFragment()) {
                is WorkExperienceListFragment -> fragment.saveDetails()
                is ModifyWorkExperienceFragment -> fragment.saveDetails()
            }
        }
        findViewById<View>(R.id.dismissWorkExperience).setOnClickListener { dismiss() }
        // The listener is registered with this activity as its lifecycle owner, so back presses
        // reach the same dismiss as the close button while the activity lives.
        onBackPressedDispatcher.addCallback(this) { dismiss() }
        // After a recreation the fragment manager has already restored the shown fragment, so
        // choosing and replacing it runs only on the first create.
        if (savedInstanceState != null) return

        // A missing extra, or one that is not a List, yields an empty list and so the add form.
        val employment = employmentOf(intent.getSerializableExtra(getString(R.string.candidate)))
        val title = findViewById<TextView>(R.id.workExperienceToolbarTitle)
        val save = findViewById<TextView>(R.id.saveWorkExperience)
        val fragment = if (employment.isEmpty()) {
            title.text = getString(R.string.add_work_experience)
            save.text = getString(R.string.add).uppercase(Locale.getDefault())
            ModifyWorkExperienceFragment()
        } else {
            title.text = getString(R.string.work_experience)
            save.text = getString(R.string.action_save).uppercase(Locale.ROOT)
            WorkExperienceListFragment().apply {
                // Inside Bundle().apply a bare getString would be the Bundle's own getString(key),
                // so the qualified receiver is needed to read the string resource.
                arguments = Bundle().apply { putSerializable(this@WorkExperienceActivity.getString(R.string.candidate_employment), employment) }
            }
        }
        // commitNow attaches the fragment synchronously, so currentFragment finds it as soon as
        // onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.workExperienceFragment_View, fragment).commitNow()
    }

    private fun currentFragment() = supportFragmentManager.findFragmentById(R.id.workExperienceFragment_View)

    /**
     * When no known editor fragment is shown, the activity simply finishes.
     */
    private fun dismiss() {
        when (val fragment = currentFragment()) {
            is ModifyWorkExperienceFragment -> fragment.dismissModifyWorkExperience()
            is WorkExperienceListFragment -> fragment.dismissWork()
            else -> finish()
        }
    }

    /** The profile's entries (app.profile.model.Employment) as the editor's own. */
    private fun employmentOf(extra: java.io.Serializable?): ArrayList<Employment> {
        // Null elements and elements of any other type are dropped, and the entries go into a new
        // list.
        val list = ArrayList<Employment>()
        (extra as? List<*>)?.forEach {
            // Editor entries are kept as they are. Profile entries are copied into a new editor
            // Employment through their job title, employer, start and end date.
            when (it) {
                is Employment -> list.add(it)
                is app.profile.model.Employment -> list.add(Employment(it.jobTitle, it.employer, it.startDate, it.endDate))
            }
        }
        return list
    }
}
