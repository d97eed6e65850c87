/*
 * Lists the candidate's work experience entries, opens WorkExperienceFormFragment to add or edit
 * one, and controls the activity's save button. The entries live in a WorkExperienceViewModel that
 * holds the current list and an original snapshot. On the first view, onViewCreated fills both
 * from the fragment arguments; on later views it compares them to detect unsaved changes. The
 * binding is created in onCreateView and cleared in onDestroyView, so the binding!! uses in
 * onViewCreated depend on that order. Save is enabled only when the list has changed and every
 * entry has a non-blank job title and employer.
 */
package app.ui3

import analytics.AnalyticsHub
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogBuilder
import app.listeners.DialogClickListener
import app.profile.model.Employment
import app.viewmodel.EducationViewModelFactory
import app.viewmodel.WorkExperienceViewModel
import com.telrorix.app.jobs.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

class SearchSettingsFragment : Fragment(), SkillSelectionListener {

    /**
     * Created in onCreate, so it is ready before onViewCreated reads it.
     */
    lateinit var workExperienceViewModel: WorkExperienceViewModel
    private var binding: com.facebook.e_2? = null
    private lateinit var workExperienceAdapter: ProfileListAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The same list instance is given to the adapter and, on first load, to the view model.
     */
    private var experiences: ArrayList<Employment> = arrayListOf()

    /**
     * The clicked position is stored under the workExperience string key, and the form opens in
     * edit mode.
     */
    override fun onPositionClicked(position: Int) {
        var bundle = Bundle()
        bundle.putInt(activity?.getString(R.string.workExperience), position)
        showFormFragment(bundle, true)
    }

    /**
     * An entry is incomplete when its job title or employer is null or only whitespace; for
     * example, an employer of "  " trims to empty and returns true. A null or empty list counts as
     * complete.
     */
    private fun hasIncompleteEntries(): Boolean {
        val experiences = workExperienceViewModel.workExperiences
        if (experiences.isNullOrEmpty()) return false
        for (experience in experiences) {
            if (experience.jobTitle?.trim().isNullOrEmpty()) return true
            if (experience.employer?.trim().isNullOrEmpty()) return true
        }
        return false
    }

    /**
     * Passing true still leaves the button disabled while any entry is incomplete. If the activity
     * has no saveWorkExperience view, nothing changes.
     */
    private fun setSaveEnabled(enabled: Boolean) {
        val save = activity?.findViewById<TextView>(R.id.saveWorkExperience)
        if (enabled && !hasIncompleteEntries()) {
            save?.isEnabled = true
            save?.alpha = 1f
        } else {
            save?.isEnabled = false
            save?.alpha = 0.4f
        }
    }

    /**
     * If fragmentManager is null, nothing happens: no analytics, no title change and no form. In
     * edit mode the bundle becomes the form's arguments; in add mode the form gets none.
     */
    private fun showFormFragment(bundle: Bundle? = null, isEdit: Boolean) {
        val fragment = this@SearchSettingsFragment.fragmentManager?.let { androidx.fragment.app.a_2(it) }
        if (fragment != null) {
            val workExperienceFragment = WorkExperienceFormFragment()
            val save = activity?.findViewById<TextView>(R.id.saveWorkExperience)
            val title = activity?.findViewById<TextView>(R.id.workExperienceToolbarTitle)
            if (isEdit) {
                for (tracker in AnalyticsHub.trackers) {
                    tracker.trackEditWorkExperience()
                }
                title?.text = activity?.getString(R.string.edit_work_experience)
                save?.text = activity?.getString(R.string.action_save)?.uppercase()
                if (bundle != null) workExperienceFragment.arguments = bundle
            } else {
                for (tracker in AnalyticsHub.trackers) {
                    tracker.trackAddWorkExperience()
                }
                title?.text = activity?.getString(R.string.add_work_experience)
                save?.text = activity?.getString(R.string.add)?.uppercase(Locale.getDefault())
            }
            // Only dims the button; its enabled flag is not changed here.
            save?.alpha = 0.4f
            fragment.k(workExperienceFragment, R.id.workExperienceFragment_View)
            fragment.f(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workExperienceViewModel = com.facebook.b0_2(requireActivity(), EducationViewModelFactory(null)).r(WorkExperienceViewModel::class.java)
    }

    /**
     * The required children are looked up in order, and id follows the current lookup so the
     * exception names the first missing view. For example, a missing progress bar gives a message
     * naming savingWorkExperienceProgress.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_work_experience_list, container, false)
        // Holds the id of the child view being looked up, for the error message
        var id = R.id.addWorkExperienceButton
        val addButton = com.bumptech.glide.c_2.y(view, R.id.addWorkExperienceButton) as FloatingActionButton?
        if (addButton != null) {
            id = R.id.savingWorkExperienceProgress
            val progress = com.bumptech.glide.c_2.y(view, R.id.savingWorkExperienceProgress) as ProgressBar?
            if (progress != null) {
                // The root view must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                id = R.id.workExperienceRecyclerView
                val recyclerView = com.bumptech.glide.c_2.y(view, R.id.workExperienceRecyclerView) as RecyclerView?
                if (recyclerView != null) {
                    binding = com.facebook.e_2(layout, addButton, progress, layout, recyclerView, 14)
                    return binding!!.v()
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not outlive the view; binding!! would throw after this
        // point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // On every resume, each tracker gets both the resumed and shown events, in that order.
        for (tracker in AnalyticsHub.trackers) {
            tracker.trackWorkExperienceListResumed()
        }
        for (tracker in AnalyticsHub.trackers) {
            tracker.trackWorkExperienceListShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setSaveEnabled(false)
        // A passed employment list replaces the view model's state only while it holds no
        // snapshot yet, and only if the list is non-empty. An empty list leaves both view model
        // lists untouched; a later view of this fragment compares against the snapshot instead.
        if (workExperienceViewModel.originalWorkExperiences == null &&
            arguments?.getSerializable(getString(R.string.candidate_employment)) != null) {
            // This unchecked cast throws if the argument is a Serializable that is not an
            // ArrayList.
            experiences =
                arguments?.getSerializable(getString(R.string.candidate_employment)) as ArrayList<Employment>
            if (experiences.isNotEmpty()) {
                // The snapshot holds new Employment objects built from title, employer, start and
                // end dates, so it is a separate list from workExperiences.
                workExperienceViewModel.originalWorkExperiences = arrayListOf()
                experiences.map { jobExperience ->
                    workExperienceViewModel.originalWorkExperiences?.add(
                        Employment(
                            jobExperience.jobTitle,
                            jobExperience.employer,
                            jobExperience.startDate,
                            jobExperience.endDate
                        )
                    )
                }
                workExperienceViewModel.workExperiences = experiences
            }
        } else {
            // Saving is allowed once the edited list differs from the original one
            var updated = false
            // The check relies on Employment equality: two lists of size 2 count as changed if one
            // entry in current has no equal in last.
            val last = workExperienceViewModel.originalWorkExperiences
            val current = workExperienceViewModel.workExperiences
            if (last != null && current != null) {
                if (last.size != current.size || !last.containsAll(current)) updated = true
            } else if (last == null && current != null) {
                updated = true
            } else if (current == null && last != null) {
                updated = true
            }

            // With no change, save stays disabled from the setSaveEnabled(false) call above.
            if (updated) {
                setSaveEnabled(true)
            }
            // If the view model has no list, experiences keeps its earlier value, which starts as
            // an empty list.
            if (current != null) {
                experiences = current
            }
        }
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.d1(LinearLayoutManager.VERTICAL)
        (binding!!.C as RecyclerView).layoutManager = layoutManager
        // The !! throws if the fragment has no activity at this point.
        workExperienceAdapter =
            activity?.let { ProfileListAdapter(experiences, this, it, 2) }!!
        (binding!!.C as RecyclerView).adapter = workExperienceAdapter
        (binding!!.C as RecyclerView).g(
            androidx.recyclerview.widget.b0_2(
                (binding!!.C as RecyclerView).context
            )
        )
        androidx.recyclerview.widget.p0_2(SwipeCallback(this, binding!!.C as RecyclerView)).i(binding!!.C as RecyclerView)


        (binding!!.z as FloatingActionButton).setOnClickListener {
            // The add button opens the form in add mode with no arguments.
            showFormFragment(null, false)
        }
        workExperienceViewModel.saveState.e(viewLifecycleOwner, ViewStateObserver(1, this))
    }

    /**
     * Asks whether to discard unsaved changes; DialogButtonListener handles the positive button
     * and DialogClickListener the negative one.
     */
    class DiscardChangesDialog : androidx.fragment.app.r_2() {

        /**
         * Builds the dialog with the unsaved-changes message, the discard-changes title and yes/no
         * buttons.
         */
        override fun l(): Dialog {
            val builder = DialogBuilder(requireContext())
            builder.setMessage(getString(R.string.unsaved_changes)).setTitle(getString(R.string.discard_changes))
                .setPositiveButton(getString(R.string.yes), DialogButtonListener(2, this))
                .setNegativeButton(getString(R.string.no), DialogClickListener(12))
            return builder.createDialog()
        }
    }
}
