/*
 * Shows a paged list of tech news cards in a RecyclerView, requesting nine items per page through
 * DiceTechNewsManager. The first page is requested once the fragment is visible, from
 * setDefaultBehaviour if views are created after visibility or from setUserVisibleHint otherwise,
 * and later pages are requested when scrolling reaches the end. Results come back through a
 * listener that hides the spinners and passes non-empty data to setAdapter, which builds the
 * adapter or appends to the shared card list. page and mLoading are shared between the scroll
 * listener and the callbacks.
 */
package com.telrorix.app.homeView.technews

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrorix.app.homeView.technews.models.TechNewsCardDetail
import com.telrorix.app.homeView.technews.models.TechNewsDetailsResponse
import com.telrorix.app.homeView.technews.network.DiceTechNewsManager
import com.telrorix.app.homeView.technews.network.TechNewsApiResponseListener
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager
import com.telrorix.app.jobs.util.Utility

class TechNewsFragment : BaseFragment() {
    private lateinit var mRootView: View
    private lateinit var mProgressView: View
    private lateinit var mFooterView: View
    /**
     * Stops setDefaultBehaviour from starting a second first-page request; onPause clears it so a
     * later view creation fetches again.
     */
    private var mApiCalled: Boolean = false
    /**
     * Only ever set to true, in setUserVisibleHint.
     */
    private var mVisibleToUser: Boolean = false
    private var techNewsCardsList: ArrayList<TechNewsCardDetail>? = null
    private var techNewsResponse: TechNewsDetailsResponse? = null
    var mTechNewsAdapter: TechNewsAdapter? = null

    private var mVisibleItemCount: Int = 0
    private var mPastVisibleItems: Int = 0
    private var mTotalItemCount: Int = 0
    /**
     * One-based; raised before a next-page request and lowered again if that request fails.
     */
    var page = 1
    private var mLoading: Boolean = false
    private var mLinearLayoutManager: CustomLinearLayoutManager? = null
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_dashboard_feed, null)
        mRootView.rootView.findViewById<View>(R.id.loggedOutView).setVisibility(View.GONE)
        setDefaultBehaviour()
        return mRootView
    }

    private fun setDefaultBehaviour() {
        mFooterView = mRootView.findViewById(R.id.include_footer)
        mProgressView = mRootView.findViewById(R.id.loading_jobs_pb)
        mRecyclerView = mRootView.findViewById(R.id.recycler_dashboard)
        mLinearLayoutManager = CustomLinearLayoutManager(requireActivity() as Context)
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Covers views created after the fragment became visible, when setUserVisibleHint returned
        // early because mProgressView was not yet initialized.
        if (mVisibleToUser) {
            if (!mApiCalled) {
                mApiCalled = true
                mProgressView.visibility = View.VISIBLE
                getTechNewsData()
            }
        }
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mVisibleItemCount = mLinearLayoutManager!!.childCount
                mTotalItemCount = mLinearLayoutManager!!.itemCount
                mPastVisibleItems = mLinearLayoutManager!!.findFirstVisibleItemPosition()
                // With 5 rows on screen, the first at position 20, and 25 items in total, 5 + 20
                // >= 25 requests the next page; the adapter check keeps paging from starting
                // before the first page has loaded.
                if (Utility.getInstance().isNetworkConnected(this@TechNewsFragment.activity!!)
                        && !mLoading && mVisibleItemCount + mPastVisibleItems >= mTotalItemCount
                    && mTechNewsAdapter != null && mTechNewsAdapter!!.itemCount != 0
                ) {
                    mLoading = true
                    mFooterView.visibility = View.VISIBLE
                    // Raised before the call so getTechNewsData sends the new page number.
                    page++
                    getTechNewsData()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mVisibleToUser = true
            // Dropping the adapter makes the next setAdapter call build a new one instead of
            // appending to the old list.
            mTechNewsAdapter = null
            page = 1
            techNewsCardsList = arrayListOf()
            // Before onCreateView the views do not exist yet; the reset state above still applies
            // and setDefaultBehaviour makes the request later.
            if (!::mProgressView.isInitialized) return
            mApiCalled = true
            mProgressView.visibility = View.VISIBLE
            // The first page is fetched again on each visit, even when a response is stored.
            if (techNewsResponse == null) {
                getTechNewsData()
            } else {
                mProgressView.visibility = View.GONE
                getTechNewsData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets setDefaultBehaviour fetch again if the view is recreated while still marked
        // visible.
        mApiCalled = false
    }

    fun getTechNewsData() {
        // Requests the current page with a page size of 9.
        DiceTechNewsManager.getTechNewsData(object : TechNewsApiResponseListener {
            override fun onSuccess(response: TechNewsDetailsResponse) {
                mLoading = false
                mProgressView.visibility = View.GONE
                mFooterView.visibility = View.GONE
                val responseArrayList = response.getDataArray()
                responseArrayList?.run {
                    // Null or empty data returns here, after the spinners are hidden, leaving the
                    // stored response and the adapter unchanged.
                    if (isEmpty()) return
                    techNewsResponse = response
                    // The CDN URL is preferred as the image base; siteUrl is the fallback, and if
                    // both are blank the data is not shown.
                    val pBaseUrlForImages = response.cdnUrl
                    if (!pBaseUrlForImages.isNullOrBlank()) {
                        setAdapter(responseArrayList, pBaseUrlForImages)
                    } else {
                        response.siteUrl?.run {
                            if (isBlank()) return
                            setAdapter(responseArrayList, this)
                        }
                    }
                }
            }

            override fun onError() {
                // The page stays at 1 or above, so a failed first request is retried as page 1.
                if (page > 1) page--
                mLoading = false
                mProgressView.visibility = View.GONE
                mFooterView.visibility = View.GONE
            }
        }, page, 9)
    }

    private fun setAdapter(techNewsCardDetail: ArrayList<TechNewsCardDetail>, pBaseUrlForImages: String) {
        if (mTechNewsAdapter == null) {
            // The first batch becomes the shared list, and later batches are appended to it before
            // being passed to setData.
            techNewsCardsList = techNewsCardDetail
            mTechNewsAdapter =
                TechNewsAdapter(
                    requireActivity() as Activity,
                    techNewsCardDetail,
                    pBaseUrlForImages
                )
            mRecyclerView.adapter = mTechNewsAdapter
        } else {
            techNewsCardsList!!.addAll(techNewsCardDetail)
            mTechNewsAdapter!!.setData(techNewsCardsList!!)
        }
    }
}
