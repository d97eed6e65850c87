package com.telrorix.app.jobSearch.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchRequest.SearchLocation
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobSearch.ui.adpters.JobSearchResultsAdapter
import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.custom.FabExtendingOnScrollListener
import com.telrorix.app.jobs.databinding.FragmentJobSearchResultsBinding
import com.telrorix.app.messaging.data.UnreadMessageTracker
import com.telrorix.app.messaging.ui.MessagingActivity
import com.telrorix.app.jobs.util.Utility
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class JobSearchResultsFragment : Fragment(R.layout.fragment_job_search_results) {

    private var _binding: FragmentJobSearchResultsBinding? = null

    private val binding: FragmentJobSearchResultsBinding
        get() = checkNotNull(_binding)

    private var jobSearchRequest: JobSearchRequest = JobSearchRequest()

    private val _viewModel: JobSearchResultsViewModel by activityViewModels {
        JobSearchViewModelFactory(context!!)
    }

    private var _scrollDelay: Job? = null
    private lateinit var adapter: JobSearchResultsAdapter
    private var hasFilters: Boolean = false

    private var messageItem: MenuItem? = null
    private var messageItemUnread: MenuItem? = null

    private val unreadMessageTracker: UnreadMessageTracker by inject()

    private val unreadCountListener = object : UnreadMessageTracker.UnreadMessagesReceivedListener {
        override fun onUnreadMessagesReceived(count: Int) {
            // Ensure we're within the lifecycle before setting data
            lifecycleScope.launchWhenStarted {
                onUnreadMessageReceived(count)
            }
        }
    }

    fun onUnreadMessageReceived(count: Int) {
        if (count <= 0) {
            displayUnreadMessageIcon(false)
        } else {
            displayUnreadMessageIcon(true)
        }
    }

    private fun displayUnreadMessageIcon(displayUnread: Boolean) {
        if (displayUnread) {
            messageItem?.isVisible = false
            messageItemUnread?.isVisible = true
        } else {
            messageItem?.isVisible = true
            messageItemUnread?.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJobSearchResultsBinding.inflate(inflater, container, false)
        binding.setViewModel(_viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelable<JobSearchRequest?>("jobSearchRequest")?.let { savedJobSearch ->
                jobSearchRequest = savedJobSearch
                handleLocationFromIntent(jobSearchRequest)
            }
            if (it.containsKey(getString(R.string.filters))) {
                hasFilters = it.getBoolean(getString(R.string.filters))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSearchLocation()
        setHasOptionsMenu(true)
        setupFab()

        adapter = JobSearchResultsAdapter(view.context, _viewModel)

        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchResults_recycler).apply {
            adapter = this@JobSearchResultsFragment.adapter
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            setOnScrollChangeListener { _, _, _, _, _ -> handleScroll(linearLayoutManager) }
        }
        val fab = requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab)

        recyclerView.addOnScrollListener(FabExtendingOnScrollListener(fab))

        // Show More Error Observer
        _viewModel.moreError.observe(viewLifecycleOwner) { image ->
            adapter.showMoreError(image)
            // need to set fab to gone
            val extendedFab = requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab)
            extendedFab.visibility = View.GONE
        }

        // messaging
        unreadMessageTracker.addListener(unreadCountListener)
        initMessageIcon()
    }

    private fun initMessageIcon() {
        messageItem = binding.jobSearchResultsToolbar.menu.findItem(R.id.action_messaging)
        messageItemUnread = binding.jobSearchResultsToolbar.menu.findItem(R.id.action_messaging_unread)
        if (unreadMessageTracker.hasUnreadMessages() == true) {
            displayUnreadMessageIcon(true)
        } else {
            displayUnreadMessageIcon(false)
        }
    }

    private fun handleLocationFromIntent(jobSearchRequest: JobSearchRequest) {
        if (jobSearchRequest.locationKeyword.isEmpty()) {
            jobSearchRequest.searchLocation = SearchLocation.ALL
        } else {
            jobSearchRequest.searchLocation = SearchLocation.SPECIFIC_LOCATION
        }
    }

    private fun setupFab() {
        val fab = requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab)
        fab.setOnClickListener {
            startModifyJobAlertFragment()
        }
    }

    private fun setupSearchLocation() {
        when (jobSearchRequest.searchLocation) {
            SearchLocation.ALL, SearchLocation.ALL_BUT_REMOTE, SearchLocation.REMOTE_ONLY -> {
                setupViewModel()
            }
            SearchLocation.USER_LOCATION -> {
                getUserLocation()
            }
            SearchLocation.SPECIFIC_LOCATION -> {
                getFilterLocation()
            }
        }
    }

    private fun setupViewModel() {
        _viewModel.searchRequest = jobSearchRequest
        _viewModel.loadSearchResults()
    }

    private fun getUserLocation() {
        val permissionCheck = context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        val permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED
        if(!permissionGranted) {
            setupViewModel()
        } else {
            context?.let { _viewModel.loadCurrentLocation(it) }
            _viewModel.locationCoordinates.observe(viewLifecycleOwner, {
                if (it is Result.Success) {
                    jobSearchRequest.latitude = it.data.latitude
                    jobSearchRequest.longitude = it.data.longitude
                    getLocationKeyword(it.data.latitude, it.data.longitude)
                } else {
                    setupViewModel()
                }
            })
        }
    }

    private fun getFilterLocation() {
        if (!jobSearchRequest.hasLocationKeyword) {
            getLocationKeyword(jobSearchRequest.latitude, jobSearchRequest.longitude)
        }
        else if (!jobSearchRequest.hasLatLong) {
            getLatLong(jobSearchRequest.locationKeyword)
        }
        else {
            setupViewModel()
        }
    }

    private fun getLocationKeyword(latitude: Double, longitude: Double) {
        _viewModel.getLocationName(latitude, longitude).observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    jobSearchRequest.locationKeyword = it.data
                    requireView().findViewById<Toolbar>(R.id.jobSearchResultsToolbar)?.subtitle = it.data
                }
                else -> {}
            }
            setupViewModel()
        })
    }

    private fun getLatLong(locationName: String) {
        _viewModel.getLatLong(locationName).observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    jobSearchRequest.latitude = it.data.first
                    jobSearchRequest.longitude = it.data.second
                }
                else -> {}
            }
            setupViewModel()
        })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView("jobFeedView")

        // force check for unread messages on resume
        unreadMessageTracker.forceTrackerUpdate()
    }

    override fun onStart() {
        super.onStart()
        _viewModel.searchResults.observe(viewLifecycleOwner, { results ->
            if (results.isNullOrEmpty()) {
                return@observe
            }
            adapter.submitList(results)

            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab).visibility =
                View.VISIBLE
        })
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.jobSearchResultsToolbar).title =
            if (jobSearchRequest.hasKeyword) jobSearchRequest.keyword
            else DiceJobsConfig.defaultKeyword

        requireView().findViewById<Toolbar>(R.id.jobSearchResultsToolbar).subtitle =
            if (jobSearchRequest.hasLocationKeyword) jobSearchRequest.locationKeyword
            else DiceJobsConfig.defaultLocationKeyword

        requireView().findViewById<Toolbar>(R.id.jobSearchResultsToolbar).inflateMenu(R.menu.menu_job_search_results)

        requireView().findViewById<Toolbar>(R.id.jobSearchResultsToolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_filters -> startFacetsActivity()
                R.id.action_messaging,
                R.id.action_messaging_unread -> {
                    startMessagingActivity()
                    AnalyticsHelper.trackConversationListView()
                }
                R.id.action_search -> {
                    startSearchActivity()
                }
            }
            false
        }
    }

    private fun startMessagingActivity() {
        val intent = Intent(activity, MessagingActivity::class.java).apply {
            // open MessagingActivity on the conversation list
            putExtra("messagingFragment", "CONVERSATION_LIST_VIEW")
        }
        startActivity(intent)
    }

    private fun startSearchActivity() {
        _viewModel.clearSearchResultsList()
        val intent = Intent(context, JobSearchActivity::class.java).apply {
            putExtra("jobSearchRequest", jobSearchRequest as Parcelable)
        }
        startActivity(intent)
    }

    private fun handleScroll(layoutManager: LinearLayoutManager) {
        // delay this to avoid firing too many times while scrolling
        _scrollDelay?.cancel()
        _scrollDelay = lifecycleScope.launch {
            delay(200)

            for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                layoutManager.findViewByPosition(i)?.let { view ->
                    (view.tag as JobSearchResult?)?.let { viewData ->
                        trackJobCardView(viewData)
                    }
                }
            }
        }
    }

    fun trackJobCardView(searchResult: JobSearchResult) {
        if (!searchResult.viewed) {
            AnalyticsHelper.trackJobCardView(searchResult.id)
            searchResult.viewed = true
        }
    }

    private fun startFacetsActivity() {
        context?.let {
            startActivity(JobSearchFacetsActivity.newIntent(
                it, jobSearchRequest
            ))
        }
    }

    private fun startModifyJobAlertFragment() {
        // only allow job alert creation for logged in users
        val isUserLoggedIn = Utility.getInstance().isUserLoggedIn(requireContext())
        if (isUserLoggedIn) {
            val modifyJobAlertFragment = ModifyJobAlertFragment.newInstance(jobSearchRequest)
            AnalyticsHelper.trackJobAlertCreate()
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            modifyJobAlertFragment.show(fragmentManager, "AddJobAlertFragment")
        } else {
            if (context != null) {
                startActivity(Intent(activity, LogInActivity::class.java))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        _viewModel.searchResults.removeObservers(viewLifecycleOwner)
    }

    /**
     * Clean up the binding on view destroy
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unreadMessageTracker.removeListener(unreadCountListener)
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            JobSearchResultsFragment()
    }
}
