/*
 * Shows a home dashboard: a RecyclerView of cards for a logged-in user, or a zero-state panel with
 * register and sign-in buttons for everyone else. On every resume it checks login state, rebuilds
 * the adapter over one shared list of DashBoardFeedEntity items keyed by a card index, and reloads
 * the profile-completeness, recommended-jobs and tech-news cards. Each card update first tries to
 * replace the payload of an existing entity with the same index. Only when no such entity exists
 * is a new one appended, the list sorted by index and the adapter fully refreshed. Removal drops
 * the entity and notifies the adapter of that single position.
 */
package com.telrorix.app.homeView.dashBoardFeed.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.activities.auth.RegisterActivity
import com.telrorix.app.candidateProfile.models.Completion
import com.telrorix.app.extensions.TAG
import com.telrorix.app.homeView.dashBoardFeed.models.DashBoardFeedEntity
import com.telrorix.app.homeView.technews.data.models.TechNewsCardPreview
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager
import com.telrorix.app.jobs.custom.DiceApplication
import com.telrorix.app.jobs.databinding.FragmentDashboardFeedBinding
import com.telrorix.app.jobs.listeners.JobResponseListener
import com.telrorix.app.jobs.network.DiceIntelliSearchManager
import com.telrorix.app.jobs.util.Utility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashBoardFeedFragment : BaseFragment() {

    /**
     * Host activity captured in onAttach; it serves as the context for the layout manager, adapter
     * and intents, and as the thread hop in updateRecommendedJobsCard.
     */
    private var activity: Activity? = null
    private var dashBoardHomeFeedAdapter: DashBoardHomeFeedAdapter? = null
    private var loggedOutView: View? = null
    private var loggedOutIcon: ImageView? = null
    private var loggedOutViewTitle: TextView? = null
    private var loggedOutViewSubTitle: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Backing list handed to the adapter; entries are found by their index field, not their
     * position, and are re-sorted by index whenever notifyDashboardFeedAdapter runs.
     */
    private var dashBoardFeedArray: ArrayList<DashBoardFeedEntity> = ArrayList()
    /**
     * Once this holds jobs, getRecommendedJobs returns early, so jobs are fetched at most once for
     * this fragment instance.
     */
    private var recommendedJobsList: ArrayList<JobSearchResult> = ArrayList()
    private val viewmodel by viewModel<DashboardFeedViewModel>()
    /**
     * Holds the running tech-news collector so each resume can cancel the previous one before
     * launching another; otherwise collectors would pile up, one per resume.
     */
    private var techNewsJob: Job? = null
    private var _binding: FragmentDashboardFeedBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultBehaviour()
    }

    /**
     * Looks up the views and wires the zero-state buttons; it must run before onResume, which
     * relies on these fields.
     */
    private fun setDefaultBehaviour() {
        val mainContent_view = binding.root
        loggedOutView = mainContent_view.findViewById(R.id.loggedOutView)
        loggedOutIcon = mainContent_view.findViewById(R.id.loggedout_icon)
        loggedOutViewTitle = mainContent_view.findViewById(R.id.zerostate_title)
        loggedOutViewSubTitle = mainContent_view.findViewById(R.id.zerostate_subtitle)

        recyclerView = mainContent_view.findViewById(R.id.recycler_dashboard)
        val recycler_layoutManager = CustomLinearLayoutManager(activity)
        recyclerView?.layoutManager = recycler_layoutManager

        val RegisterButton = mainContent_view.findViewById<AppCompatButton>(R.id.zerostate_register_button)
        RegisterButton.setOnClickListener {
            navigateToRegisterView()
        }
        val SignInButton = mainContent_view.findViewById<TextView>(R.id.zerostate_sign_in)
        SignInButton.setOnClickListener {
            navigateToSignInView()
        }
    }

    /**
     * Every resume while logged in recreates the adapter and reloads all card data, so returning
     * to the screen refreshes the cards.
     */
    override fun onResume() {
        super.onResume()
        if (DiceApplication.getInstance().offlineActivity != null) {
            DiceApplication.getInstance().offlineActivity.finish()
            DiceApplication.getInstance().offlineActivity = null
        }
        if (Utility.getInstance().isUserLoggedIn()) {
            loggedOutView?.visibility = View.GONE
            initializeView()
            setUpDashboardCardsData()
        } else {
            setDashboardLoggedOutView()
        }
    }

    private fun collectTechNewsUiState() {
        techNewsJob?.cancel()
        // launchWhenStarted pauses collection while the fragment is below STARTED, and
        // collectLatest drops handling of an older state when a newer one arrives. Error maps to
        // null, which removes the card; any other state is ignored.
        techNewsJob = lifecycleScope.launchWhenStarted {
            viewmodel.uiState.collectLatest { state ->
                when (state) {
                    is DashboardFeedViewModel.TechNewsCardUiState.Success -> {
                        updateTechNewsCard(state.techNewsCard)
                    }

                    is DashboardFeedViewModel.TechNewsCardUiState.Error -> {
                        updateTechNewsCard(null)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * With a cached profile, the completeness card shows only below 100 percent (80 shows it, 100
     * removes it). With no profile and no load in progress, both cards are cleared; while a load
     * is still running, nothing changes.
     */
    fun getCandidateProfileData() {
        DiceApplication.getInstance().candidateProfile?.let {
            updateCandidateprofileCompletenessCard(if (it.completion.completionPercent != 100) (it.completion) else null)
            getRecommendedJobs()
        } ?: run {
            if(!DiceApplication.getInstance().isCandidateProfileLoading) {
                updateCandidateprofileCompletenessCard(null)
                updateRecommendedJobsCard(ArrayList<JobSearchResult>())
            }
        }
    }

    /**
     * A non-null completion updates or inserts the card, and null removes it.
     */
    private fun updateCandidateprofileCompletenessCard(candidateCompletion: Completion?) {
        if (candidateCompletion != null) {
            if (!updateDashboardEntity(
                    PROFILE_COMPLETENESS_CARD_INDEX, candidateCompletion
                )
            ) {
                insertNewDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX, candidateCompletion)
                notifyDashboardFeedAdapter()
            }
        } else {
            removeDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX)
        }

    }

    private fun navigateToRegisterView() {
        startActivity(Intent(activity, RegisterActivity::class.java))
    }

    private fun navigateToSignInView() {
        startActivity(Intent(activity, LogInActivity::class.java))
    }

    /**
     * Seeds null-payload entities at indices 0, 1 and 3, but only the first time, while the list
     * is empty and the user is logged in. Later updates then find these slots and replace their
     * payloads in place.
     */
    private fun initializeData() {
        if (dashBoardFeedArray.isNotEmpty()) return
        if (!Utility.getInstance().isUserLoggedIn()) return
        insertNewDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX, null)
        insertNewDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, null)
        insertNewDashboardEntity(TECH_NEWS_CARD_INDEX, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the cards after a RESULT_OK return or request code 396, and only when the
        // network is connected.
        if (resultCode == Activity.RESULT_OK || requestCode == 396) {
            if (!Utility.getInstance().isNetworkConnected(activity)) return
            setUpDashboardCardsData()
        }
    }

    private fun setDashboardLoggedOutView() {
        loggedOutIcon?.setImageResource(R.drawable.ic_dice_logo)
        loggedOutViewTitle?.text = getString(R.string.your_next_tech_job_here)
        loggedOutViewSubTitle?.text = getString(R.string.join_dice)
        loggedOutView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
    }

    /**
     * A new adapter is built on each call but bound to the same list instance, so entities survive
     * across resumes.
     */
    private fun initializeView() {
        initializeData()
        dashBoardHomeFeedAdapter = DashBoardFeedAdapter(activity)
        dashBoardHomeFeedAdapter?.setData(dashBoardFeedArray)
        recyclerView?.adapter = dashBoardHomeFeedAdapter
        loggedOutView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    private fun sort() {
        dashBoardFeedArray.sortBy { it.index }
    }

    /**
     * Tries, in order: this fragment's list, the eligibility check, the application-level cache,
     * and finally a network fetch.
     */
    private fun getRecommendedJobs() {
        if (recommendedJobsList.isNotEmpty()) return
        if (!DiceIntelliSearchManager.getInstance()
                .checkIfProfileEligibleForRecommendedJobs()
        ) {
            updateRecommendedJobsCard(ArrayList())
            return
        }
        DiceApplication.getInstance().recommendedJobsList?.let {
            if (it.isNotEmpty()) {
                recommendedJobsList = it
                updateRecommendedJobsCard(it)
                return
            }
        }
        DiceIntelliSearchManager.getInstance().fetchRecommendedJobs(object :
            JobResponseListener {
            // Created once per listener, so the error path passes this list, which stays empty
            // unless onJobResponse already filled it.
            val results = ArrayList<JobSearchResult>()
            override fun onJobResponse(jobsList: ArrayList<JobSearchResult>) {
                // Only the first five recommended jobs are shown on the card
                for (i in 0 until minOf(
                    5,
                    jobsList.size
                )) {
                    val searchResult = jobsList[i]
                    // For example, 8 returned jobs add positions 0 to 4, with 5 analytics events;
                    // 3 returned jobs add all 3.
                    results.add(i, searchResult)
                    AnalyticsHelper.trackRecommendedJobCardView(searchResult.id)
                }
                recommendedJobsList = results
                // Stored application-wide, so a later fragment instance reuses these jobs instead
                // of fetching.
                DiceApplication.getInstance().recommendedJobsList = results
                updateRecommendedJobsCard(results)
            }

            override fun onErrorResponse(`object`: Any) {
                updateRecommendedJobsCard(results)
            }
        })
    }

    private fun updateRecommendedJobsCard(list: ArrayList<JobSearchResult>) {
        // Listener callbacks may arrive off the main thread, and adapter notifications must run on
        // it; if activity is null, the update is dropped.
        activity?.runOnUiThread {
            // An empty list with no existing entity inserts nothing; an existing entity instead
            // receives the empty list as its payload rather than being removed.
            if (!updateDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, list)) {
                if (list.isNotEmpty()) {
                    insertNewDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, list)
                    notifyDashboardFeedAdapter()
                }

            }
        }
    }

    private fun updateTechNewsCard(technewsCard: TechNewsCardPreview?) {
        if (technewsCard != null) {
            if (!updateDashboardEntity(
                    TECH_NEWS_CARD_INDEX, technewsCard
                )
            ) {
                insertNewDashboardEntity(TECH_NEWS_CARD_INDEX, technewsCard)
                notifyDashboardFeedAdapter()
            }
        } else {
            removeDashboardEntity(TECH_NEWS_CARD_INDEX)
        }
    }

    private fun setUpDashboardCardsData() {
        getCandidateProfileData()
        collectTechNewsUiState()
    }

    /**
     * Linear scan that returns the position in the list, not the card index, or -1 when absent;
     * for example, indices [0, 3] searched for 3 return 1.
     */
    private fun checkIfItemExists(targetIndex: Int): Int {
        for (i in 0 until dashBoardFeedArray.size) {
            if (dashBoardFeedArray[i].index == targetIndex) return i
        }
        return -1
    }

    /**
     * Returns true only when the entity exists and its payload is set; passing the object as the
     * notifyItemChanged payload lets the adapter rebind partially. A false result tells the caller
     * to insert instead.
     */
    private fun updateDashboardEntity(targetIndex: Int, `object`: Any?): Boolean {
        checkIfItemExists(targetIndex).let {
            if (it != -1) {
                try {
                    dashBoardFeedArray[it].setObject(`object`)
                    dashBoardHomeFeedAdapter?.notifyItemChanged(it, `object`)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        return false
    }

    /**
     * Appends at the end without sorting or notifying; callers follow up with
     * notifyDashboardFeedAdapter, except initializeData, which inserts in ascending order before
     * the adapter is attached.
     */
    private fun insertNewDashboardEntity(targetIndex: Int, `object`: Any?) {
        val dashBoardFeedEntity = DashBoardFeedEntity()
        dashBoardFeedEntity.index = targetIndex
        dashBoardFeedEntity.setObject(`object`)
        dashBoardFeedArray.add(dashBoardFeedEntity)
    }

    /**
     * Sorting before the full refresh keeps positions in index order: [0, 3] plus an inserted 1
     * becomes [0, 3, 1], then [0, 1, 3].
     */
    private fun notifyDashboardFeedAdapter() {
        try {
            sort()
            dashBoardHomeFeedAdapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the first matching entity and then stops, so the loop never runs past the
     * shrunken list.
     */
    private fun removeDashboardEntity(targetIndex: Int) {
        if (dashBoardFeedArray.isEmpty()) return
        try {
            for (i in 0 until dashBoardFeedArray.size) {
                if (dashBoardFeedArray[i].index == targetIndex) {
                    dashBoardFeedArray.removeAt(i)
                    dashBoardHomeFeedAdapter?.notifyItemRemoved(i)
                    break
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, e.message!!)
        }
    }

    /**
     * Clears the binding so it does not hold the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Sort keys for the cards: the list is ordered ascending by these values, so profile
         * completeness shows first and tech news last.
         */
        private const val PROFILE_COMPLETENESS_CARD_INDEX = 0
        private const val RECOMMENDED_JOBS_CARD_INDEX = 1
        private const val TECH_NEWS_CARD_INDEX = 3

        fun newInstance(): DashBoardFeedFragment {
            return DashBoardFeedFragment()
        }
    }
}
