package com.telrorix.app.jobs.activities.yourJobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.telrorix.app.helpers.DeepLinkType
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.FragmentYourJobsBinding
import com.telrorix.app.messaging.data.UnreadMessageTracker
import com.telrorix.app.messaging.ui.MessagingActivity
import com.telrorix.app.jobs.util.Utility
import com.google.android.material.tabs.TabLayout
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class YourJobsFragment : BaseFragment() {
  private var fragment: Fragment? = null
  private var pagerAdapter: ProfilePagerAdapter? = null
  private var tabLayout: TabLayout? = null
  private var _binding: FragmentYourJobsBinding? = null
  private val binding get() = _binding!!
  private var viewPager: ViewPager? = null
  private val unreadMessageTracker: Lazy<UnreadMessageTracker> = KoinJavaComponent.inject(UnreadMessageTracker::class.java)
  private var messageItem: MenuItem? = null
  private var messageItemUnread: MenuItem? = null

  private val unreadCountListener =
    object : UnreadMessageTracker.UnreadMessagesReceivedListener {
      override fun onUnreadMessagesReceived(count: Int) {
        lifecycleScope.launchWhenStarted {
          onUnreadMessageReceived(count)
        }
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentYourJobsBinding.inflate(inflater, container, false)
    tabLayout = binding.tabLayoutYourJobs
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupPagerAdapter()
    setupToolbar()
    initMessageIcon()
    unreadMessageTracker.value.addListener(unreadCountListener)
  }


  private fun onUnreadMessageReceived(count: Int) {
    if (count <= 0) {
      displayUnreadMessageIcon(false)
    } else {
      displayUnreadMessageIcon(true)
    }
  }

  private fun initMessageIcon() {
    messageItem = binding.yourJobsTb.menu.findItem(R.id.action_messaging)
    messageItemUnread = binding.yourJobsTb.menu.findItem(R.id.action_messaging_unread)
    val hasUnread = unreadMessageTracker.value.hasUnreadMessages() == true
    displayUnreadMessageIcon(hasUnread)
  }

  private fun displayUnreadMessageIcon(displayUnread: Boolean) {
    if (messageItem != null && messageItemUnread != null) {
      if (displayUnread) {
        messageItem!!.isVisible = false
        messageItemUnread?.isVisible = true
      } else {
        messageItem!!.isVisible = true
        messageItemUnread?.isVisible = false
      }
    }
  }


  private fun startMessagingActivity() {
    val intent = Intent(activity, MessagingActivity::class.java)
    intent.putExtra("messagingFragment", "CONVERSATION_LIST_VIEW")
    startActivity(intent)
  }

  override fun onResume() {
    super.onResume()
    if (arguments != null) {
      handleYourJobsDeepLink()
    } else {
      AnalyticsHelper.trackScreenView("recommendedJobsView")
    }
    handleLoggedOut()
    unreadMessageTracker.value.forceTrackerUpdate()
  }

  private fun handleYourJobsDeepLink() {
    val deepLinkType = arguments?.getSerializable("DeepLinkType") as DeepLinkType?
    when (deepLinkType) {
      DeepLinkType.RECOMMENDED_JOBS -> {
        AnalyticsHelper.trackScreenView("recommendedJobsView")
        viewPager?.currentItem = 0
      }
      DeepLinkType.SAVED_JOBS -> {
        AnalyticsHelper.trackScreenView("savedJobsView")
        viewPager?.currentItem = 1
      }
      else -> {}
    }
  }

  private fun handleLoggedOut() {
    val tabStrip = tabLayout?.getChildAt(0) as LinearLayout
    enableTabStrip(tabStrip, Utility.getInstance().isUserLoggedIn())
  }

  private fun enableTabStrip(tabStrip: LinearLayout, enable: Boolean) {
    tabStrip.isEnabled = enable
    val tabsCount = tabStrip.childCount
    for (i in 0 until tabsCount) {
      tabStrip.getChildAt(i).isClickable = enable
    }
  }

  private fun setupPagerAdapter() {
    viewPager = binding.viewpagerYourJobs
    pagerAdapter = ProfilePagerAdapter(childFragmentManager)
    viewPager?.adapter = pagerAdapter
    viewPager?.offscreenPageLimit = 2
    viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when (position) {
          0 -> {
            AnalyticsHelper.trackScreenView("recommendedJobsView")
          }
          1 -> {
            AnalyticsHelper.trackScreenView("savedJobsView")
          }
          2 -> {
            AnalyticsHelper.trackScreenView("appliedJobsView")
          }
        }
      }
    })
  }

  private fun setupToolbar() {
    val toolbar = binding.yourJobsTb
    toolbar.inflateMenu(R.menu.menu_messaging_item)
    toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
      if (menuItem.itemId == R.id.action_messaging ||
        menuItem.itemId == R.id.action_messaging_unread) {
        startMessagingActivity()
        AnalyticsHelper.trackConversationListView()
        return@setOnMenuItemClickListener true
      }
      return@setOnMenuItemClickListener false
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      397 -> {
        if (resultCode == Activity.RESULT_OK && pagerAdapter?.currentFragment is YourAppliedJobsFragment) {
          fetchSavedJobsData()
        }
      }
      343 -> {
        if (resultCode == Activity.RESULT_OK && pagerAdapter?.currentFragment is YourSavedJobsFragment) {
          deleteSavedJobs()
        }
      }
      9 -> {
        runThreadUponLogin()
      }
      341 -> {
        if (resultCode == Activity.RESULT_OK && pagerAdapter?.currentFragment is YourSavedJobsFragment) {
          fetchSavedShowData()
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  private inner class ProfilePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(
      fragmentManager
    ) {
    var currentFragment: Fragment? = null
      private set

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
      if (currentFragment !== item) {
        currentFragment = item as Fragment
      }
      super.setPrimaryItem(container, position, item)
    }

    override fun getPageTitle(position: Int): CharSequence {
      return TITLES[position]
    }

    override fun getCount(): Int {
      return TITLES.size
    }

    override fun getItem(position: Int): Fragment {
      when (position) {
        0 -> fragment = YourRecommendedJobsFragment()
        1 -> fragment = YourSavedJobsFragment()
        2 -> fragment = YourAppliedJobsFragment()
      }
      return fragment!!
    }

    private val TITLES = arrayOf(
      activity.getString(R.string.recommended),
      activity.getString(R.string.saved),
      activity.getString(R.string.applied)
    )
  }

  fun runThreadUponLogin() {
    if (pagerAdapter != null && pagerAdapter?.currentFragment != null) {
      val fragment: Fragment? = pagerAdapter!!.currentFragment
      if (fragment is YourSavedJobsFragment) {
        fragment.runThreadUponLogin()
      } else if (fragment is YourAppliedJobsFragment) {
        fragment.runThreadUponLogin()
      }
    }
  }

  fun fetchSavedJobsData() {
    if (pagerAdapter != null && pagerAdapter?.currentFragment != null) {
      val fragment: Fragment? = pagerAdapter!!.currentFragment
      if (fragment is YourAppliedJobsFragment) {
        fragment.runThreadUponLogin()
      }
    }
  }

  fun fetchSavedShowData() {
    if (pagerAdapter != null && pagerAdapter?.currentFragment != null) {
      val fragment: Fragment? = pagerAdapter!!.currentFragment
      if (fragment is YourSavedJobsFragment) {
        fragment.loginCallMade = false
        fragment.showData()
      }
    }
  }

  fun deleteSavedJobs() {
    if (pagerAdapter != null && pagerAdapter?.currentFragment != null) {
      val fragment: Fragment? = pagerAdapter!!.currentFragment
      if (fragment is YourSavedJobsFragment) {
        fragment.deleteJob()
      }
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
    unreadMessageTracker.value.removeListener(unreadCountListener)
    _binding = null
  }

  companion object {
    @JvmStatic
    fun newInstance() =
      YourJobsFragment()
  }
}
