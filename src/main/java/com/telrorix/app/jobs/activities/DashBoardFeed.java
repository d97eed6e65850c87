/*
 * Builds the dashboard home feed: a RecyclerView of cards held in mDashBoardFeedArray, where each
 * card's index picks its kind (0 for the profile-completion card, 1 for salary predictions, 3 for
 * insights) and sort() keeps the list in ascending index order. Setup seeds the list and then
 * calls addCompleteView, which starts a chain: fetchMarketValue requests salary predictions and
 * then calls fetchSearchability, and every path through fetchSearchability ends by loading
 * insights through techNews. Each network reply finds its card by index and updates, inserts or
 * removes it, notifying the shared adapter at that position. Authentication errors trigger one
 * token refresh per flag and restart the chain, or log the user out and open the login screen.
 * With no network, an offline screen is launched after a one-second delay.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.DashBoardFeedAdapter;
import com.telrorix.app.jobs.adapter.DashBoardHomeFeedAdapter;
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.DashBoardFeedEntity;
import com.telrorix.app.jobs.entity.InsightEntity;
import com.telrorix.app.jobs.entity.SalaryPredictions;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.DashboardMarketCallListener;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.InsightsListener;
import com.telrorix.app.jobs.listeners.ProfileListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceDashBoardManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DashBoardFeed extends BaseFragment implements DashboardMarketCallListener {
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell the offline
     * screen's result from the login screen's; only the offline code is acted on in this class.
     */
    private static final int OFFLINE_REQUEST_CODE = 396;
    private static final int LOGIN_REQUEST_CODE = 341;

    /**
     * Captured in onAttach and used for preferences, network checks, adapters and Intents, so
     * every method here needs the fragment to have been attached first.
     */
    private Activity mActivity;
    private View mParentView;
    /**
     * Card list shared by the adapter and every network callback. Each updater and remover stops
     * at the first entry with a matching index, so at most one card per index is expected; a
     * second one would be left untouched.
     */
    private ArrayList<DashBoardFeedEntity> mDashBoardFeedArray;
    private DashBoardHomeFeedAdapter mDashBoardHomeFeedAdapter;
    /**
     * One-shot flags for the market and searchability calls: while true, an auth error triggers a
     * token refresh and sets the flag false; once false, the next auth error logs the user out.
     * Nothing in this class sets them back to true, so each fragment instance gets a single
     * refresh per call type.
     */
    private boolean mApiMarketCalled = true;
    private boolean mApiSearchabilityCalled = true;

    /**
     * Takes no arguments; all state is built when the view is created.
     */
    public static DashBoardFeed newInstance() {
        return new DashBoardFeed();
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // Stored before onCreateView runs, which relies on it for the layout manager, the adapter
        // and the Utility lookups.
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params are not resolved against
        // the container.
        mParentView = inflater.inflate(R.layout.dashboard_feed, null);
        // Runs on every view creation, so a recreated view starts again from the seeded cards and
        // refetches everything.
        setDefaultBehaviour();
        return mParentView;
    }

    private void setDefaultBehaviour() {
        // A new empty list makes initializeData's size check pass, so the seed cards are always
        // added here.
        mDashBoardFeedArray = new ArrayList<>();
        RecyclerView dashBoardRecyclerView = mParentView.findViewById(R.id.recycler_dashboard);
        dashBoardRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mActivity));
        // Seeding before setData lets the adapter show placeholder cards while the requests are
        // still in flight.
        initializeData();
        mDashBoardHomeFeedAdapter = new DashBoardFeedAdapter(mActivity, this);
        mDashBoardHomeFeedAdapter.setData(mDashBoardFeedArray);
        dashBoardRecyclerView.setAdapter(mDashBoardHomeFeedAdapter);
        // Runs only after setAdapter, because this call and its callbacks notify
        // mDashBoardHomeFeedAdapter by position; true makes the logged-in, incomplete-profile
        // branch go on to fetchMarketValue.
        addCompleteView(true);
    }

    private void initializeData() {
        // Seeds only an empty list, so calling it again on a populated list adds no duplicate
        // cards.
        if (mDashBoardFeedArray != null && mDashBoardFeedArray.size() == 0) {
            int percentage = Utility.getInstance().getProfileCompletenessInPercentage(mActivity);
            boolean isUserLogin = Utility.getInstance().isUserLoggedIn(mActivity);
            // Example: a logged-in user at 80% completeness gets three cards with indexes 0, 1 and
            // 3; a logged-out user, or one at 100%, gets two, with indexes 1 and 3.
            if (isUserLogin && percentage != 100) {
                DashBoardFeedEntity completeViewEntity = new DashBoardFeedEntity();
                completeViewEntity.setIndex(0);
                completeViewEntity.setObject(null);
                mDashBoardFeedArray.add(completeViewEntity);
            }

            DashBoardFeedEntity salaryViewEntity = new DashBoardFeedEntity();
            salaryViewEntity.setIndex(1);
            SalaryPredictions salaryPredictions = new SalaryPredictions();
            // The salary card starts with a SalaryPredictions flagged as initialization rather
            // than null; addMarketValue later replaces it with the fetched value or with null.
            salaryPredictions.setInitialization(true);
            salaryViewEntity.setObject(salaryPredictions);
            mDashBoardFeedArray.add(salaryViewEntity);

            DashBoardFeedEntity techNewsViewEntity = new DashBoardFeedEntity();
            // Cards are added in index order, so the seeded list is already sorted without calling
            // sort().
            techNewsViewEntity.setIndex(3);
            // Empty insights placeholder that techNews either fills in place or removes.
            techNewsViewEntity.setObject(null);
            mDashBoardFeedArray.add(techNewsViewEntity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the offline screen is acted on, and the chain restarts
        // only if the network is actually back; otherwise the feed stays as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == OFFLINE_REQUEST_CODE) {
            boolean isNetworkConnected = Utility.getInstance().isNetworkConnected(mActivity);
            if (isNetworkConnected) {
                addCompleteView(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host activity's search field while this feed is shown; the cast requires the
        // host to be a MainDiceActivity.
        if (getActivity() != null && ((MainDiceActivity) getActivity()).mEditText != null) {
            ((MainDiceActivity) getActivity()).mEditText.setVisibility(View.GONE);
        }

        // Closes any offline screen still registered in DiceApp and clears the reference so it is
        // not finished a second time.
        if (DiceApp.getInstance().getOfflineActivity() != null) {
            DiceApp.getInstance().getOfflineActivity().finish();
            DiceApp.getInstance().setOfflineActivity(null);
        }
        ((MainDiceActivity) mActivity).setSolidDashBoardToolbar();
    }

    /**
     * Checks the user's searchability status when logged in, then loads the tech news card.
     */
    public void fetchSearchability() {
        // A logged-out user skips the searchability request and goes straight to insights.
        boolean isLogin = Utility.getInstance().isUserLoggedIn(mActivity);
        if (isLogin) {
            try {
                DiceProfileManager.getInstance().getSearchabilityStatus(mActivity, new DiceSkillsListener() {
                    @Override
                    public void onSuccessResponse(ArrayList<SkillsEntity> mSkills) {
                        // The skills list is ignored; success only moves the chain on to insights.
                        techNews();
                    }

                    @Override
                    public void onErrorResponse(Object mErrorResponse) {
                        if (mErrorResponse != null && mErrorResponse.toString() != null) {
                            try {
                                String errorString = null;
                                // The Volley prefix is stripped from the message; a message
                                // without it leaves errorString null, so no auth branch runs and
                                // only techNews below is reached.
                                if (mErrorResponse.toString().contains("com.android.volley.VolleyError:")) {
                                    errorString = mErrorResponse.toString().replace("com.android.volley.VolleyError:", DiceConstants.EMPTY_STRING);
                                }
                                if (errorString instanceof String && errorString != null) {
                                    // A rejected refresh token cannot be renewed, so the user is
                                    // logged out at once without using the flag.
                                    if ((errorString.contains("Invalid refresh token:"))) {
                                        {
                                            doLoginMarket();
                                        }
                                    } else if (errorString.contains("invalid_token")) {
                                        // first auth failure refreshes the token, a repeated one logs out
                                        if (mApiSearchabilityCalled) {
                                            errorHandling();
                                            mApiSearchabilityCalled = false;
                                        } else {
                                            doLoginMarket();
                                        }
                                    } else if (errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (mApiSearchabilityCalled) {
                                            errorHandling();
                                            mApiSearchabilityCalled = false;
                                        } else {
                                            doLoginMarket();
                                        }
                                    } else if (errorString.contains("401") || errorString.contains("403")) {
                                        if (mApiSearchabilityCalled) {
                                            errorHandling();
                                            mApiSearchabilityCalled = false;
                                        } else {
                                            doLoginMarket();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                Log.getStackTraceString(e);
                            }
                        }
                        // Runs after any auth handling, so insights are requested even when a
                        // refresh or logout has just been started.
                        techNews();
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // An encoding failure while building the request skips the check but still loads
                // insights.
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
                techNews();
            }
        } else {
            techNews();
        }
    }

    /************************************************SORTING**********************************************************************************/
    private void sort() {
        // Ascending by index puts card 0 above card 1 above card 3; Collections.sort is stable, so
        // equal indexes keep their insertion order.
        Collections.sort(mDashBoardFeedArray, new Comparator<DashBoardFeedEntity>() {
            @Override
            public int compare(DashBoardFeedEntity dashBoardFeedEntity1, DashBoardFeedEntity dashBoardFeedEntity2) {
                return Integer.compare(dashBoardFeedEntity1.getIndex(), dashBoardFeedEntity2.getIndex());
            }
        });
    }

    /************************************************Tech News**********************************************************************************/
    private void techNews() {
        DiceDashBoardManager.getInstance().fetchInsightsData(mActivity, new InsightsListener() {
            @Override
            public void onSuccess(InsightEntity insightEntity) {
                // A null entity or one without a title counts as no content, and the card is
                // removed rather than shown empty.
                if (insightEntity != null && insightEntity.getTitle() != null) {
                    try {
                        boolean isExist = false;
                        for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                            // An existing insights card is updated in place and only its position
                            // is rebound.
                            if (mDashBoardFeedArray.get(i).getIndex() == 3) {
                                mDashBoardFeedArray.get(i).setObject(insightEntity);
                                mDashBoardHomeFeedAdapter.notifyItemChanged(i);
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            DashBoardFeedEntity insightFeedEntity = new DashBoardFeedEntity();
                            insightFeedEntity.setIndex(3);
                            insightFeedEntity.setObject(insightEntity);
                            mDashBoardFeedArray.add(insightFeedEntity);
                            // After sort() the new entry may not be at the end, so its position is
                            // looked up with indexOf before notifying the insert.
                            sort();
                            mDashBoardHomeFeedAdapter.notifyItemInserted(mDashBoardFeedArray.indexOf(insightFeedEntity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    removeTechNews();
                }
            }

            @Override
            public void onError() {
                // A failed request drops the insights card, the same as an empty reply.
                removeTechNews();
            }
        });
    }

    /*****************************************************Market Value*************************************************************/
    public void fetchMarketValue() {
        // Offline: no request is made here; the offline screen is scheduled instead.
        if (Utility.getInstance().isNetworkConnected(mActivity)) {
            SharedPreferences sharedpreferences = mActivity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            // The stored desired position gates the salary request; when it is missing or empty,
            // the salary card is set to null without a network call.
            String desiredPosition = sharedpreferences.getString("desiredPosition", DiceConstants.EMPTY_STRING);
            if (desiredPosition != null && !desiredPosition.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                try {
                    DiceProfileManager.getInstance().getSalaryPredictions(mActivity, new ProfileListener() {
                        @Override
                        public void onSuccessListener(SalaryPredictions salaryPredictions) {
                            addMarketValue(salaryPredictions);
                        }

                        @Override
                        public void onErrorListener(Object mErrorResponse) {
                            if (mErrorResponse != null) {
                                try {
                                    // Non-auth errors and messages without the Volley prefix clear
                                    // the salary card through addMarketValue(null); auth errors
                                    // refresh or log out instead and leave the card as it was
                                    // until the chain reruns.
                                    String errorString = null;
                                    if (mErrorResponse.toString().contains("com.android.volley.VolleyError:")) {
                                        errorString = mErrorResponse.toString().replace("com.android.volley.VolleyError:", DiceConstants.EMPTY_STRING);
                                    }
                                    if (errorString instanceof String) {
                                        if (errorString != null) {
                                            if ((errorString.contains("Invalid refresh token:"))) {
                                                //logout direct
                                                doLoginMarket();
                                            } else if (errorString.contains("invalid_token")) {
                                                // Example: the first invalid_token sets
                                                // mApiMarketCalled false and refreshes the token; if
                                                // the rerun fails with invalid_token again,
                                                // doLoginMarket runs.
                                                if (mApiMarketCalled) {
                                                    errorHandling();
                                                    mApiMarketCalled = false;
                                                } else {
                                                    doLoginMarket();
                                                }
                                            } else if (errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                if (mApiMarketCalled) {
                                                    errorHandling();
                                                    mApiMarketCalled = false;
                                                } else {
                                                    doLoginMarket();
                                                }
                                            } else if (errorString.contains("401") || errorString.contains("403")) {
                                                if (mApiMarketCalled) {
                                                    errorHandling();
                                                    mApiMarketCalled = false;
                                                } else {
                                                    doLoginMarket();
                                                }
                                            } else {
                                                addMarketValue(null);
                                            }
                                        } else {
                                            addMarketValue(null);
                                        }
                                    } else {
                                        addMarketValue(null);
                                    }
                                } catch (Exception e) {
                                    // An exception while handling the error is only logged, so the
                                    // salary card keeps its previous object.
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }
                            } else {
                                addMarketValue(null);
                            }
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    addMarketValue(null);
                }
            } else {
                addMarketValue(null);
            }
            // Called right after the salary request is started, not from its callbacks, so
            // searchability and insights do not depend on the salary outcome.
            fetchSearchability();
        } else {
            // A Handler built without a Looper posts to the current thread's looper; the 1000 ms
            // delay postpones launching the offline screen.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // isAdded covers the case where the fragment was detached during the
                        // delay, when startActivityForResult would throw.
                        if (isAdded()) {
                            if (DiceApp.getInstance().getOfflineActivity() != null) {
                                DiceApp.getInstance().getOfflineActivity().finish();
                                DiceApp.getInstance().setOfflineActivity(null);
                            }
                            Intent intent = new Intent(mActivity, OfflineActivity.class);
                            intent.putExtra("from dashboard offline", true);
                            // REORDER_TO_FRONT brings an existing OfflineActivity in the task
                            // forward instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, OFFLINE_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * A null argument means no salary data: the card stays in the list holding a null object
     * rather than being removed.
     */
    private void addMarketValue(SalaryPredictions salaryPredictions) {
        try {
            boolean isExist = false;
            for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                if (mDashBoardFeedArray.get(i).getIndex() == 1) {
                    mDashBoardFeedArray.get(i).setObject(salaryPredictions);
                    // The list is passed as a payload, so the adapter receives a partial-bind
                    // notification for that position.
                    mDashBoardHomeFeedAdapter.notifyItemChanged(i, mDashBoardFeedArray);
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                DashBoardFeedEntity salaryFeedEntity = new DashBoardFeedEntity();
                salaryFeedEntity.setIndex(1);
                salaryFeedEntity.setObject(salaryPredictions);
                mDashBoardFeedArray.add(salaryFeedEntity);
                sort();
                mDashBoardHomeFeedAdapter.notifyItemInserted(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isMarketRequired matters only for a logged-in user with an incomplete profile; in the other
     * branch fetchMarketValue runs regardless.
     */
    public void addCompleteView(boolean isMarketRequired) {
        int percentage = Utility.getInstance().getProfileCompletenessInPercentage(mActivity);
        boolean isUserLogin = Utility.getInstance().isUserLoggedIn(mActivity);
        if (isUserLogin && percentage != 100) {
            try {
                boolean isExist = false;
                for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                    if (mDashBoardFeedArray.get(i).getIndex() == 0) {
                        // The completion card carries no data, so updating it here only rebinds
                        // the existing row.
                        mDashBoardFeedArray.get(i).setObject(null);
                        mDashBoardHomeFeedAdapter.notifyItemChanged(i, mDashBoardFeedArray);
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    DashBoardFeedEntity completeFeedEntity = new DashBoardFeedEntity();
                    completeFeedEntity.setIndex(0);
                    completeFeedEntity.setObject(null);
                    mDashBoardFeedArray.add(completeFeedEntity);
                    sort();
                    // A full data-set refresh follows the insert instead of a positional notify.
                    mDashBoardHomeFeedAdapter.notifyDataSetChanged();
                }
                if (isMarketRequired) {
                    fetchMarketValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Even when the list work throws, the chain still continues if it was asked to.
                if (isMarketRequired) {
                    fetchMarketValue();
                }
            }
        } else {
            // Logged out or 100% complete: the completion card is removed if present.
            removeCompleteViewFromList();
            fetchMarketValue();
        }
    }

    private void removeTechNews() {
        if (mDashBoardFeedArray != null && mDashBoardFeedArray.size() > 0) {
            try {
                for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                    if (mDashBoardFeedArray.get(i).getIndex() == 3) {
                        // Removes the first index-3 entry and breaks at once, so the loop never
                        // runs on over the shifted positions.
                        mDashBoardFeedArray.remove(i);
                        mDashBoardHomeFeedAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void removeCompleteViewFromList() {
        if (mDashBoardFeedArray != null && mDashBoardFeedArray.size() > 0) {
            try {
                for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                    if (mDashBoardFeedArray.get(i).getIndex() == 0) {
                        // Same single-removal rule as removeTechNews, applied to the completion
                        // card at index 0.
                        mDashBoardFeedArray.remove(i);
                        mDashBoardHomeFeedAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess() {
        // Invoked by the adapter, which received this fragment as its listener; it reruns the
        // whole fetch chain.
        addCompleteView(true);
    }

    //****************************** Logout ******************************//
    private void doLoginMarket() {
        // Does nothing while the fragment is detached, since startActivityForResult needs an
        // attached fragment.
        if (getActivity() != null) {
            if (DiceApp.getInstance().getLoginActivity() != null) {
                // Finishes any login screen DiceApp still tracks, so only the one started below
                // stays open.
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            // Logout comes before clearing the salary card and opening LogInActivity; its
            // LOGIN_REQUEST_CODE result is not handled by onActivityResult here.
            Utility.getInstance().doLogOut(mActivity);
            addMarketValue(null);
            Intent intent = new Intent(getActivity(), LogInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
        }
    }

    //*******************************Refresh Token******************************//
    private void errorHandling() {
        // Does nothing before onAttach has set mActivity.
        if (mActivity != null) {
            DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {
                    // A new token reruns the whole chain from addCompleteView; the one-shot flags
                    // stay false, so a further auth error logs out.
                    addCompleteView(true);
                }

                @Override
                public void onErrorResponse() {
                    // A failed refresh logs the user out directly.
                    doLoginMarket();
                }
            }, true, false, true);
        }
    }


}
