/*
 * Shows the candidate's work experience entries in a list where each row opens for editing, a
 * floating button adds a new entry, and a swipe button deletes one. The entries come from the
 * fragment arguments or, when none are there, from an activity-scoped view model. On first load
 * the view model keeps duplicate() results of each entry as a baseline, and the current list goes
 * to the view model and to the adapter. The save button's opacity acts as the unsaved-changes
 * flag: full opacity means enabled, and dismissWork and saveDetails both read it. A save request
 * goes through the view model, and its result comes back through an observed LiveData that either
 * finishes the activity or shows an error toast.
 */
package com.telrorix.app.candidateProfile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.data.entity.Employment
import com.telrorix.app.candidateProfile.viewmodels.CandidateProfileViewModelFactory
import com.telrorix.app.candidateProfile.viewmodels.CandidateWorkExperienceViewModel
import com.telrorix.app.extensions.showShortSnackBar
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

class WorkExperienceListFragment : Fragment(), OnWorkItemClickListener {

    /**
     * Set in onCreate, so it must not be read before then.
     */
    private lateinit var workExperienceViewModel: CandidateWorkExperienceViewModel
    var linearLayoutManager : LinearLayoutManager? = null
    /**
     * The adapter is given this same list reference, so removing an entry here must be followed by
     * an adapter notify call.
     */
    var employmentList : ArrayList<Employment> = arrayListOf()
    lateinit var workExperienceAdapter : WorkExperienceListAdapater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val candidateProfileViewModelFactory = CandidateProfileViewModelFactory(null)

        // Scoping to the activity lets the view model outlive this fragment when it is replaced,
        // and lets other fragments of the activity that ask for the same class share it.
        workExperienceViewModel =  ViewModelProvider(requireActivity(), candidateProfileViewModelFactory)[CandidateWorkExperienceViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled and is only re-enabled by the no-arguments branch below or
        // after a delete.
        enableSaveButton(false)

        // The serialized list is read under a key taken from a string resource, so the sender must
        // use the same resource.
        if(arguments != null && arguments?.getSerializable(getString(R.string.candidate_employment)) != null) {
            employmentList =
                arguments?.getSerializable(getString(R.string.candidate_employment)) as ArrayList<Employment>
            // An empty list leaves both view-model lists as they were.
            if (employmentList.isNotEmpty()) {
                // Duplicates become the baseline, so later comparisons are made against separate
                // objects rather than the entries being edited.
                workExperienceViewModel.initialEmploymentList = ArrayList()
                for (employment in employmentList) {
                    workExperienceViewModel.initialEmploymentList?.add(employment.duplicate())
                }
                workExperienceViewModel.employmentList = employmentList
            }
        } else {
            // Enable saving when the list differs from the one initially loaded
            val localEmploymentList = workExperienceViewModel.initialEmploymentList
            val vmEmploymentList = workExperienceViewModel.employmentList
            // Both lists exist: a change in size or an entry missing from the baseline counts as a
            // change.
            if (localEmploymentList != null && vmEmploymentList != null) {
                if (localEmploymentList.size != vmEmploymentList.size) {
                    enableSaveButton(true)
                } else if (!localEmploymentList.containsAll(vmEmploymentList)) {
                    enableSaveButton(true)
                }
            }
            else if ((localEmploymentList == null && vmEmploymentList != null) ||
                (vmEmploymentList == null && localEmploymentList != null)) {
                enableSaveButton(true)
            }
            if (workExperienceViewModel.employmentList != null)
                // The fragment field takes the view model's list so that the adapter shows it.
                employmentList = workExperienceViewModel.employmentList!!
        }

        initRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.addWorkExperienceButton).setOnClickListener {
            // At most 50 work experience entries can be added
            if (employmentList.size < 50) {
                // A null bundle with false opens the editor in add mode.
                goToModifyWorkExperienceFragment(null, false)
            } else
                Toast.makeText(
                    activity,
                    activity?.getString(R.string.limit_50_reached),
                    Toast.LENGTH_SHORT
                ).show()
        }

        // Bound to viewLifecycleOwner, so results stop being delivered once this view is
        // destroyed.
        workExperienceViewModel.candidateworkExperienceReponse.observe(viewLifecycleOwner, object :
            Observer<Result<Boolean>> {
            override fun onChanged(result: Result<Boolean>) {
                // The progress bar is hidden for every result, including a Success whose data is
                // false, which leaves the screen open.
                requireView().findViewById<ProgressBar>(R.id.savingWorkExperienceProgress).visibility = View.INVISIBLE
                if (result is Result.Success) {
                    if (result.data) {
                        AnalyticsHelper.trackWorkExperienceListSave()
                        activity?.finish()
                    }
                } else if (result is Result.Error) {
                    handleApiResultError(result)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        AnalyticsHelper.trackManageWorkListScreenView()

        AnalyticsHelper.trackWorkExperienceListView()
    }

    /**
     * Enabling is refused while any entry lacks data. For example, enableSaveButton(true) with one
     * entry whose employer is "  " leaves the button disabled at alpha 0.4. Both changes go
     * through the activity's views and do nothing if the fragment is detached.
     */
    fun enableSaveButton(enable: Boolean) {
        if (enable && !checkForMissingData()){
            activity?.findViewById<TextView>(R.id.saveWorkExperience)?.isEnabled = true
            activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha = 1.0F
        }
        else{
            activity?.findViewById<TextView>(R.id.saveWorkExperience)?.isEnabled = false
            activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha = 0.4F
        }
    }

    /**
     * Returns true when any entry in the view model's list has a job title or employer that is
     * blank after trimming. A null or empty list counts as nothing missing.
     */
    private fun checkForMissingData(): Boolean {
        val employmentList = workExperienceViewModel.employmentList
        if (employmentList.isNullOrEmpty()){
            return false
        }
        for (employment in employmentList) {
            if (employment.jobTitle.trim().isEmpty())
                return true
            if (employment.employer.trim().isEmpty())
                return true
        }
        return false
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.workExperienceRecyclerView).layoutManager =  linearLayoutManager
        // The `!!` throws if the fragment has no activity at this point.
        workExperienceAdapter = activity?.let { WorkExperienceListAdapater(employmentList, this, it) }!!
        requireView().findViewById<RecyclerView>(R.id.workExperienceRecyclerView).adapter = workExperienceAdapter
        requireView().findViewById<RecyclerView>(R.id.workExperienceRecyclerView).addItemDecoration(requireView().findViewById<RecyclerView>(R.id.workExperienceRecyclerView)?.context?.let {
            DividerItemDecoration(it, LinearLayoutManager.VERTICAL)
        } as RecyclerView.ItemDecoration)

        // The SwipeHelper is built around this RecyclerView and asks for underlay buttons per row
        // position.
        val swipeHelper: SwipeHelper = object : SwipeHelper(requireView().findViewById<View>(R.id.workExperienceRecyclerView).run {
            requireView().findViewById<View>(R.id.workExperienceRecyclerView) as RecyclerView
        }) {
            override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                val buttons: List<UnderlayButton> = listOf()
                val deleteButton  = deleteButton(position)
                // Each swiped row gets exactly one button, the delete button.
                return listOf(deleteButton)
            }
        }

        // The swipe behavior only starts working once it is attached to the RecyclerView.
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<View>(R.id.workExperienceRecyclerView).run {
            requireView().findViewById<View>(R.id.workExperienceRecyclerView) as RecyclerView
        })
    }

    /**
     * Builds a red "Delete" button at text size 14 whose click asks for confirmation first. The
     * position is captured when the button is created, and the removal uses that index.
     */
    internal fun deleteButton(position: Int): SwipeHelper.UnderlayButton{
        return  activity?.let { SwipeHelper.UnderlayButton(it,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener{
                override fun onClick() {
                    val builder = AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.delete_info_confirmation))
                        .setTitle(R.string.discard_changes)
                        .setPositiveButton(R.string.delete){dialog, _ ->
                            employmentList.removeAt(position)
                            // Removing an entry counts as a change, but the button still stays
                            // disabled if a remaining entry is missing a title or employer.
                            enableSaveButton(true)
                            AnalyticsHelper.trackWorkExperienceListDelete()
                            // Because the adapter shares employmentList, only a notify call is
                            // needed to refresh the rows.
                            workExperienceAdapter.notifyItemRemoved(position)
                        }
                        .setNegativeButton(R.string.cancel_capital){dialog, _ ->
                        }
                        .create()
                    builder.show()
                }
            })}!!
    }

    /**
     * Renders the list it is given by reference and sends row taps back through the listener as
     * positions.
     */
    class WorkExperienceListAdapater(private val employmentList: ArrayList<Employment>,
                                     private val listener: OnWorkItemClickListener,
                                     var context: Context)

        : RecyclerView.Adapter<WorkExperienceListAdapater.ViewHolder>() {

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.work_experience_view, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val employment = employmentList[position]

            // A blank title shows a placeholder in red. Otherwise the original colors are
            // restored, because recycled holders could still carry red from an earlier row.
            if (employment.jobTitle.trim().isEmpty()) {
                viewHolder.jobTitle.text = context.resources.getString(R.string.missing_jobtitle)
                viewHolder.jobTitle.setTextColor(context.resources.getColor(R.color.red))
            }
            else {
                viewHolder.jobTitle.text = employment.jobTitle
                viewHolder.jobTitle.setTextColor(viewHolder.jobTitleColors)
            }

            val companyName = employment.employer
            if (companyName.trim().isEmpty()) {
                viewHolder.companyName.text = context.resources.getString(R.string.missing_company)
                viewHolder.companyName.setTextColor(context.resources.getColor(R.color.red))
            }
            else {
                viewHolder.companyName.text = companyName
                viewHolder.companyName.setTextColor(viewHolder.companyNameColors)
            }

            viewHolder.workingDates.text = employment.getWorkDatesToDisplay()
        }

        /**
         * Both branches yield the list size, so an empty list gives 0.
         */
        override fun getItemCount(): Int {
            return if(employmentList.isNotEmpty())
                employmentList.size
            else
                0
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            val jobTitle: TextView = v.findViewById(R.id.jobTitle)
            val companyName: TextView = v.findViewById(R.id.companyName)
            val workingDates: TextView = v.findViewById(R.id.workingDates)
            /**
             * The default colors are captured at inflation, before any red can be applied, so that
             * binding can restore them.
             */
            val jobTitleColors = jobTitle.textColors
            val companyNameColors = companyName.textColors

            init {
                v.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // NO_POSITION is returned for a holder no longer tied to an adapter item, for
                // example during removal, so those taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onWorkItemClick(position)
                }
            }
        }
    }

    /**
     * The row index is passed under a key read from a string resource, which the editor fragment
     * must read with the same key.
     */
    override fun onWorkItemClick(position: Int) {
        val bundle = Bundle()
        bundle.putInt(activity?.getString(R.string.workExperience), position)
        goToModifyWorkExperienceFragment(bundle, true)
    }

    /**
     * Relabels the activity's toolbar and save button for edit or add mode, then swaps this
     * fragment for the editor in the same container. No back-stack entry is added.
     */
    private fun goToModifyWorkExperienceFragment(bundle: Bundle?, editWorkExperience: Boolean) {
        // If no fragment manager is available, the transaction is null and nothing changes.
        val fragmentTransaction = this@WorkExperienceListFragment.fragmentManager?.beginTransaction()
        fragmentTransaction?.apply {
            val modifyWorkExperienceFragment = ModifyWorkExperienceFragment()
            if (editWorkExperience) {
                AnalyticsHelper.trackWorkExperienceListEdit()

                activity?.findViewById<TextView?>(R.id.workExperienceToolbarTitle)?.text = activity?.getString(R.string.edit_work_experience)

                activity?.findViewById<TextView?>(R.id.saveWorkExperience)
                    ?.let{ it.text = activity?.getString(R.string.action_save)?.uppercase(Locale.ROOT)}

                // In edit mode the editor gets the position bundle; in add mode it gets no
                // arguments.
                bundle?.let {
                    modifyWorkExperienceFragment.arguments = bundle
                }
            } else {
                AnalyticsHelper.trackWorkExperienceListAdd()

                activity?.findViewById<TextView?>(R.id.workExperienceToolbarTitle)?.text =
                    activity?.getString(R.string.add_work_experience)
                activity?.findViewById<TextView?>(R.id.saveWorkExperience)
                    ?.let{ it.text = activity?.getString(R.string.add)?.uppercase(Locale.getDefault())}
            }

            // Only the opacity is lowered, and isEnabled stays as it was.
            activity?.findViewById<TextView?>(R.id.saveWorkExperience)?.alpha = 0.4F

            replace(R.id.workExperienceFragment_View, modifyWorkExperienceFragment)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_work_experience_list, container, false)
    }

    fun dismissWork() {
        // A fully opaque save button means there are unsaved changes
        if (activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha == 1.0F) {
            val confirmationDialog = UnsavedChangesDialogFragment()
            // The confirmation dialog is shown through the activity's fragment manager rather than
            // this fragment's.
            activity?.supportFragmentManager?.beginTransaction()?.let { confirmationDialog.show(it, "dialog") }
        } else {
            AnalyticsHelper.trackWorkExperienceListCancel()
            activity?.finish()
        }
    }

    /**
     * Starts a save only while the button is at full opacity. Otherwise it only warns about blank
     * fields, and if nothing is missing it does nothing.
     */
    fun saveDetails() {
        if (activity?.findViewById<TextView>(R.id.saveWorkExperience)?.alpha == 1.0F) {
            requireView().findViewById<ProgressBar>(R.id.savingWorkExperienceProgress).visibility = View.VISIBLE
            // The save only starts when the activity's base context is available, and its outcome
            // arrives through the observer set up in onViewCreated.
            activity?.baseContext?.let { workExperienceViewModel.saveWorkExperienceList() }
        } else {
            if (checkForMissingData()) {
                activity?.findViewById<View>(R.id.workExperienceListLayout)?.let {
                    it.showShortSnackBar(
                        getString(R.string.missing_text_on_save)
                    )
                }
            }
        }
    }

    /**
     * Confirming finishes the activity and drops unsaved edits; declining just closes the dialog.
     */
    class UnsavedChangesDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.unsaved_changes))
                .setTitle(getString(R.string.discard_changes))
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    AnalyticsHelper.trackWorkExperienceListCancel()
                    activity?.finish()
                }
                .setNegativeButton(getString(R.string.no)) { _, _ -> }
                .create()
        }
    }

    /**
     * The message text comes from the view model's mapping of the error.
     */
    private fun handleApiResultError(result: Result.Error) {
        val errorMessage = workExperienceViewModel.getApiErrorMessage(result)
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
