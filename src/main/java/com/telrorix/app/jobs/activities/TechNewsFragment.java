/*
 * Shows a paged list of news posts fetched by page number and loads the next page when the list is
 * scrolled to its end. The first page is requested when the tab becomes visible: from
 * setUserVisibleHint once the view exists, or from setDefaultBehaviour if visibility came first.
 * mPage, mLoading and the footer spinner coordinate paging; a scroll-triggered fetch bumps the
 * page and a failed one rolls it back. A success builds the adapter on the first page and appends
 * to the same list afterwards.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.TechNewsAdapter;
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager;
import com.telrorix.app.jobs.entity.WordPressDataEntity;
import com.telrorix.app.jobs.entity.WordPressEntity;
import com.telrorix.app.jobs.listeners.WordPressAPIListener;
import com.telrorix.app.jobs.network.DiceDashBoardManager;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class TechNewsFragment extends BaseFragment {

    /**
     * One-based page number sent with each fetch; reset to 1 whenever the tab becomes visible.
     */
    public int mPage = 1;
    public TechNewsAdapter mTechNewsAdapter;
    /**
     * mVisibleToUser is only ever set to true here; mLoading is true only while a scroll-triggered
     * page is in flight, which blocks further page requests.
     */
    private boolean mVisibleToUser, mLoading;
    private View mRootView;
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mLinearLayoutManager;
    private Activity mActivity;

    private View mFooterView;
    private int mVisibleItemCount;
    private int mTotalItemCount;
    private int mPastVisibleItems = 0;
    /**
     * Guards the initial fetch in setDefaultBehaviour against running twice; onPause clears it so
     * a recreated view fetches again.
     */
    private boolean mApiCalled = false;
    private ArrayList<WordPressEntity> mGoogleNewsArray;
    private View mProgressView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater
                .inflate(R.layout.fragment_dashboard_feed, null);
        mRootView.findViewById(R.id.general_error_layout).setVisibility(View.GONE);

        setDefaultBehaviour();    // default behaviour of the tabs

        return mRootView;
    }

    private void setDefaultBehaviour() {

        mFooterView = mRootView.findViewById(R.id.include_footer);
        mProgressView = mRootView.findViewById(R.id.loading_jobs_pb);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_dashboard);
        mLinearLayoutManager = new CustomLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Covers the case where the tab became visible before its view existed, when
        // setUserVisibleHint could not fetch yet.
        if (mVisibleToUser && !mApiCalled) {
            mApiCalled = true;
            mProgressView.setVisibility(View.VISIBLE);
            fetchData();
        }

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                mVisibleItemCount = mLinearLayoutManager.getChildCount();
                mTotalItemCount = mLinearLayoutManager.getItemCount();
                mPastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                if (Utility.getInstance().isNetworkConnected(mActivity)) {

                    if (!mLoading) {
                        // Fires once the last item is on screen, e.g. 5 visible children starting
                        // at position 15 of 20 items gives 5 + 15 >= 20.
                        if ((mVisibleItemCount + mPastVisibleItems) >= mTotalItemCount) {
                            // A missing or empty adapter means the first page has not loaded, so
                            // paging waits for it.
                            if (mTechNewsAdapter == null) {
                                return;
                            }
                            if (mTechNewsAdapter.getItemCount() == 0) {
                                return;
                            }

                            mLoading = true;
                            mFooterView.setVisibility(View.VISIBLE);
                            mPage++;
                            fetchData();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts from page 1; clearing the adapter makes the next success build
        // a new one instead of appending.
        if (isVisibleToUser) {
            this.mVisibleToUser = isVisibleToUser;
            if (mRootView != null) {
                mTechNewsAdapter = null;
                mPage = 1;
                mGoogleNewsArray = new ArrayList<>();
                mApiCalled = true;
                mProgressView.setVisibility(View.VISIBLE);
                fetchData();

            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mApiCalled = false;
    }

    public void fetchData() {
        DiceDashBoardManager.getInstance().fetchWordPressData(new WordPressAPIListener() {
            @Override
            public void onSuccess(WordPressDataEntity wordPressDataEntity) {
                mLoading = false;
                mProgressView.setVisibility(View.GONE);
                mFooterView.setVisibility(View.GONE);
                // An empty or missing page leaves the list untouched but still ends the loading
                // state.
                if (wordPressDataEntity != null && wordPressDataEntity.getDataArray() != null && wordPressDataEntity.getDataArray().size() > 0) {
                    // The image base URL prefers the CDN value unless it is empty or the literal
                    // text "null", then falls back to the site URL; if both are empty nothing is
                    // added for this page.
                    if (!TextUtils.isEmpty(wordPressDataEntity.getCdn_url()) && !wordPressDataEntity.getCdn_url().equalsIgnoreCase("null")) {
                        setAdapter(wordPressDataEntity.getDataArray(), wordPressDataEntity.getCdn_url());
                    } else if (!TextUtils.isEmpty(wordPressDataEntity.getSite_url())) {
                        setAdapter(wordPressDataEntity.getDataArray(), wordPressDataEntity.getSite_url());
                    }
                }
            }

            @Override
            public void onError() {
                // Only a scroll-triggered request undoes its page increment, so the next scroll
                // retries the same page; a failed first load keeps page 1.
                if (mLoading) {
                    mLoading = false;
                    mPage--;
                }
                mProgressView.setVisibility(View.GONE);
                mFooterView.setVisibility(View.GONE);
            }
        }, mPage);
    }


    private void setAdapter(ArrayList<WordPressEntity> array, String imageurl) {
        if (mTechNewsAdapter == null) {
            // The first page's list becomes the backing list itself, and later pages are appended
            // to it before the adapter is given the data again.
            mGoogleNewsArray = array;
            mTechNewsAdapter = new TechNewsAdapter(mActivity, mGoogleNewsArray, imageurl);
            mRecyclerView.setAdapter(mTechNewsAdapter);
        } else {
            mGoogleNewsArray.addAll(array);
            mTechNewsAdapter.setData(mGoogleNewsArray);
        }
    }


}
