/*
 * Hosts the app's main screen: a bottom navigation bar switches the fragment in one content frame
 * between the dashboard (or its tech news variant), the candidate profile and your jobs, while job
 * search and job alerts open their own activities. Launch and new intents go through handleIntent,
 * which picks a deep link, a section enum name or a menu item id and ends in selectItem(section),
 * which builds the fragment and hands it to goToFragment. Pending deep-link targets are kept in
 * fields, read and cleared by the next build of their section, so each applies once. The last
 * stored search comes from a Koin view model and may arrive after a results request, which then
 * waits for it. Profile completeness and skills fetches started in onCreate and onActivityResult
 * redraw the dashboard's profile card when they answer, if the dashboard is still shown.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.activities.jobalerts.JobAlertsActivity;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobSearch.ui.JobSearchActivity;
import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobSearch.viewModels.JobSearchRequestViewModel;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.helpers.DeepLinkHelper;
import com.telrorix.app.helpers.DeepLinkType;
import com.telrorix.app.helpers.LogHelper;
import com.telrorix.app.helpers.UpgradeDialog;
import com.telrorix.app.jobs.listeners.DiceCompletenessListener;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.SetEditProfileImageListener;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.profile.ProfileFragment;
import app.ui3.CandidateProfileFragment;
import app.auth.result.PageType;
import com.telrorix.app.jobs.activities.yourJobs.YourJobsFragment;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import app.dashboard.DashboardFragment;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public class MainDiceActivity extends GoogleBaseActivity {
    private static final String TAG = "MainDiceActivity";
    public TextView mTitleText;
    public ImageView iconImage;
    public TextView mEditText;
    public ImageView mSettingImage;
    public Toolbar mToolbar;
    private BottomNavigationView mBottomNavigationView;
    private Fragment mFragment;
    private View viewToHide, mSearchDashboard;
    private TextView mCancelText, mDoneText;
    /**
     * Written only by goToFragment; onResume, onBackPressed and onActivityResult read it to decide
     * which bar item is checked, where back goes and which results apply. It reads DASHBOARD
     * before any fragment is shown.
     */
    private DiceConstants.CURRENT_SECTION mSelectedSection = DiceConstants.CURRENT_SECTION.DASHBOARD;
    private int mCurrentProfileTab = -1;
    /**
     * The name of a profile deep link's type, set by handleDeepLink and reset to null the next
     * time the profile section is built, so the linked page opens once.
     */
    private String mProfileDeepLink;
    /**
     * Set by handleDeepLink for saved or recommended jobs; cleared only when your jobs is built
     * with it as an argument.
     */
    private DeepLinkType mYourJobsDeepLink;
    // The last search the search form stored (a default request when there is none yet), and
    // whether the results wait for it.
    private JobSearchRequest mLastSearch;
    private boolean mResultsWaitForLastSearch;
    // The image listener this screen registered last; cleared at destroy only while it is still
    // the registered one.
    private SetEditProfileImageListener mEditProfileImageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting layout
        setContentView(R.layout.activity_main);

        iconImage = (ImageView) findViewById(R.id.icon);
        mEditText = (TextView) findViewById(R.id.tv_edit);
        mCancelText = (TextView) findViewById(R.id.tv_cancel);
        mDoneText = (TextView) findViewById(R.id.tv_done);
        mTitleText = (TextView) findViewById(R.id.title);
        mSettingImage = (ImageView) findViewById(R.id.icon_setting);
        mSearchDashboard = findViewById(R.id.tv_search_jobs);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts fully opaque; setTransparentToolbar later sets this background's
        // alpha to 0.
        mToolbar.getBackground().setAlpha(255);
        viewToHide = findViewById(R.id.view_to_hide);
        // Installs the toolbar as the action bar, so the getSupportActionBar calls in the toolbar
        // methods below have one to act on.
        setSupportActionBar(mToolbar);

        //Bottom Navigation View
        mBottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        // Runs before handleIntent has built any fragment, so the fetch callbacks test mFragment
        // when they answer, not now.
        completeDashBoardSkills();

        mSearchDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainDiceActivity.this.goToJobSearch();
            }
        });

        //Bottom Navigation on selection listener
        mBottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        MainDiceActivity.this.selectItem(item.getItemId());
                        // Returning true marks the tapped item as selected, even for items that
                        // only start another activity.
                        return true;
                    }
                });

        // The search form and the results open on the last search.
        getSearchViewModel().getJobSearchRequest().observe(this, request -> {
            mLastSearch = request;
            // A results request made before the first value arrived (goToJobSearchResults set the
            // flag) is served here once; the flag is cleared first so later updates of the search
            // do not reopen the results.
            if (mResultsWaitForLastSearch) {
                mResultsWaitForLastSearch = false;
                goToJobSearchResults();
            }
        });

        //Handle intent, intent extras
        handleIntent();

        //Image upload in progress to false
        DiceConstants.isImageUploadInProgress = false;
    }

    /**
     * Picks the first section source present: a deep link, then a DEFAULT_ITEM enum, then a menu
     * item id, and the dashboard when none is there. Also called from onNewIntent.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
            return;
        }

        if (isFromDeepLink()) {
            handleDeepLink();

            return;
        }

        // Senders put this enum or another section enum (app.navigation.Screen, MainTab,
        // util.DiceConstants.CURRENTSECTION); the section is matched by its constant's name.
        Object defaultItem = intent.getSerializableExtra(DiceConstants.DEFAULT_ITEM);
        if (defaultItem instanceof Enum) {
            selectSection(((Enum<?>) defaultItem).name());

            // Removed from the held intent so later reads of getIntent no longer see it.
            intent.removeExtra(DiceConstants.DEFAULT_ITEM);
            return;
        }

        // Zero stands for absent. A resource id present in the intent is positive, so it reaches
        // selectItem(int).
        int itemId = intent.getIntExtra(DiceConstants.SELECTED_MENU_ITEM_ID, 0);
        if (itemId > 0) {
            selectItem(itemId);

            intent.removeExtra(DiceConstants.SELECTED_MENU_ITEM_ID);
            return;
        }

        selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
    }

    private void handleDeepLink() {
        DeepLinkType type = DeepLinkHelper.getDeepLinkType(this, getIntent());

        switch (type) {
            case NEWS_FEED:
                selectItem(DiceConstants.CURRENT_SECTION.TECH_NEWS);
                break;

            case PROFILE:
            case PROFILE_MANAGE_SKILLS:
            case PROFILE_MARKET_VALUE:
            case PROFILE_RESUME:
            case PROFILE_SKILLS:
            case PROFILE_ABOUT_YOU:
            case PROFILE_IDEAL_JOB:
            case PROFILE_WORK_EXPERIENCE:
            case PROFILE_EDUCATION:
            case PROFILE_VISIBILITY:
                // The profile screen opens the linked section itself, once its candidate is loaded.
                mProfileDeepLink = type.name();
                selectItem(DiceConstants.CURRENT_SECTION.PROFILE);
                break;

            case SAVED_JOBS:
            case RECOMMENDED_JOBS:
                // Your jobs opens the linked tab (its "DeepLinkType" argument).
                mYourJobsDeepLink = type;
                selectItem(DiceConstants.CURRENT_SECTION.YOUR_JOBS);
                break;

            // Each of these links shows the dashboard first, so going back from the started screen
            // lands on it.
            case JOB_SEARCH:
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                startActivity(JobSearchResultsActivity.newIntent(this, DeepLinkHelper.getJobSearchRequestWithFilters(this, getIntent())));
                break;

            case JOB_ALERTS:
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                goToJobAlerts();
                break;

            case RECRUITER_PROFILE:
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                startActivity(new Intent(this, com.telrorix.app.elbeBex.ui.ElbeBexActivity.class).putExtra(getString(R.string.recruiter_id), DeepLinkHelper.getRecruiterIdFromIntent(this, getIntent())));
                break;

            case MESSAGES:
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                startActivity(new Intent(this, com.telrorix.app.messaging.ui.MessagingActivity.class).putExtra("messagingFragment", "CONVERSATION_LIST_VIEW"));
                break;

            default:
                LogHelper.log(Log.ERROR, TAG, "Unable to parse deep link: " + getIntent().getData());
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                break;
        }
    }

    /**
     * Shows the section of this name. The sections that open their own screen (job search, job
     * alerts) start it; saved and applied jobs show your jobs; any other name shows the dashboard.
     */
    private void selectSection(String name) {
        switch (name) {
            case "JOB_SEARCH":
                // A null mFragment means nothing is shown yet (a fresh launch), so the dashboard
                // is put behind the started screen; a section already shown is left as it is.
                if (mFragment == null) {
                    selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                }
                goToJobSearchResults();
                break;
            case "JOB_ALERTS":
                if (mFragment == null) {
                    selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                }
                goToJobAlerts();
                break;
            // Names from the different section enums that all mean your jobs.
            case "SAVED_JOBS":
            case "APPLIED_JOBS":
            case "SAVE_JOB":
            case "APPLIED_JOB":
                selectItem(DiceConstants.CURRENT_SECTION.YOUR_JOBS);
                break;
            default:
                try {
                    // valueOf throws IllegalArgumentException for any name without a
                    // CURRENT_SECTION constant of that name, which falls back to the dashboard;
                    // for example "PROFILE" resolves to CURRENT_SECTION.PROFILE and opens the
                    // profile.
                    selectItem(DiceConstants.CURRENT_SECTION.valueOf(name));
                } catch (IllegalArgumentException e) {
                    selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                }
                break;
        }
    }

    /**
     * Called when the candidate profile has been fetched (or the fetch failed): the dashboard
     * redraws its profile card.
     */
    public static void onCandidateFetchFinished(MainDiceActivity activity) {
        // A no-op unless the dashboard is the fragment shown at the time of the call.
        if (activity.mFragment instanceof DashboardFragment) {
            ((DashboardFragment) activity.mFragment).addCompleteView(false);
        }
    }

    /**
     * The last-search store, from the Koin module (jobSearchDatabaseModule).
     */
    private JobSearchRequestViewModel getSearchViewModel() {
        // Resolved against this activity's ViewModelStore and Koin scope, so repeated calls within
        // the activity's lifetime return the same instance.
        return (JobSearchRequestViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(JobSearchRequestViewModel.class), getViewModelStore(), null,
                getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null);
    }

    private void goToJobSearch() {
        Intent intent = JobSearchActivity.newIntent(this);
        // Before the first value arrives mLastSearch is null, and the search form opens without a
        // prefilled request.
        if (mLastSearch != null) {
            intent.putExtra("jobSearchRequest", (android.os.Parcelable) mLastSearch);
        }

        startActivity(intent);
    }

    /**
     * Opens the results on the last search or defers them. The wait is a single flag, so two calls
     * before the value arrives open the results once.
     */
    private void goToJobSearchResults() {
        if (mLastSearch == null) {
            // The stored search is read once the database answers; the results open then.
            mResultsWaitForLastSearch = true;
            return;
        }
        Intent intent = JobSearchResultsActivity.newIntent(this, mLastSearch);

        startActivity(intent);
    }

    private void goToJobAlerts() {
        Intent intent = JobAlertsActivity.newIntent(this);

        startActivity(intent);
    }

    /**
     * Maps bottom bar ids to actions. The job search and alerts items start activities without
     * changing the shown fragment or mSelectedSection; the dashboard item and any unknown id,
     * including 0, fall to the dashboard.
     */
    private void selectItem(int itemId) {
        switch (itemId) {
            case R.id.bottom_job_search_item:
                goToJobSearchResults();
                break;

            case R.id.bottom_your_jobs_item:
                selectItem(DiceConstants.CURRENT_SECTION.YOUR_JOBS);
                break;

            case R.id.bottom_job_alerts_item:
                goToJobAlerts();
                break;

            case R.id.bottom_profile_item:
                selectItem(DiceConstants.CURRENT_SECTION.PROFILE);
                break;

            default:
                selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
                break;
        }
    }

    /**
     * Every optional toolbar view is hidden first so each section starts from the same state, then
     * its case re-shows what it needs.
     */
    public void selectItem(DiceConstants.CURRENT_SECTION section) {
        mEditText.setVisibility(View.GONE);
        mSettingImage.setVisibility(View.GONE);
        mCancelText.setVisibility(View.GONE);
        mDoneText.setVisibility(View.GONE);
        mSearchDashboard.setVisibility(View.GONE);

        // A section without a case here builds no new fragment, so the current mFragment is passed
        // on and only the section that goToFragment records changes.
        switch (section) {
            case DASHBOARD:
                mSearchDashboard.setVisibility(View.VISIBLE);
                mTitleText.setVisibility(View.GONE);
                mSettingImage.setVisibility(View.GONE);
                // The dashboard and tech news sections differ only in this flag.
                mFragment = DashboardFragment.newInstance(false);
                setSolidDashBoardToolbar();
                break;

            case TECH_NEWS:
                mSearchDashboard.setVisibility(View.VISIBLE);
                mTitleText.setVisibility(View.GONE);
                mSettingImage.setVisibility(View.GONE);
                mFragment = DashboardFragment.newInstance(true);
                setSolidDashBoardToolbar();
                break;

            case PROFILE:
                // A new fragment on each selection, so profile screen state is not carried over
                // between visits.
                mFragment = new CandidateProfileFragment();
                mTitleText.setVisibility(View.GONE);

                // The dashboard's profile card opens this section with COMPLETE_VIEW (the
                // visibility screen) or FACTOR_VIEW (the first missing item); the profile screen
                // reads them as its arguments. They are removed after use, so they act once.
                Bundle args = new Bundle();
                // With no extras the arguments carry neither flag.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    args.putBoolean("COMPLETE_VIEW", getIntent().getBooleanExtra("COMPLETE_VIEW", false));
                    args.putBoolean("FACTOR_VIEW", getIntent().getBooleanExtra("FACTOR_VIEW", false));
                    getIntent().removeExtra("COMPLETE_VIEW");
                    getIntent().removeExtra("FACTOR_VIEW");
                }
                // A profile deep link's section, as the screen's page type of the same name.
                for (PageType page : PageType.values()) {
                    if (page.name().equals(mProfileDeepLink)) {
                        args.putSerializable("DeepLinkType", page);
                    }
                }
                // Cleared so a later return to the profile through the bar opens its default page.
                mProfileDeepLink = null;
                mFragment.setArguments(args);
                mCurrentProfileTab = -1;
                break;

            case YOUR_JOBS:
                mTitleText.setVisibility(View.VISIBLE);
                mTitleText.setText(R.string.your_jobs);
                mFragment = YourJobsFragment.newInstance();
                if (mYourJobsDeepLink != null) {
                    Bundle yourJobsArgs = new Bundle();
                    yourJobsArgs.putSerializable("DeepLinkType", mYourJobsDeepLink);
                    // Without a pending link, your jobs gets no arguments and opens its default
                    // tab.
                    mFragment.setArguments(yourJobsArgs);
                    mYourJobsDeepLink = null;
                }
                break;
        }

        // This replaces any background set in the cases above. For DashboardFragment,
        // goToFragment sets the dashboard toolbar again afterwards, so this drawable stays only
        // for the other sections.
        Drawable myDrawable = ContextCompat.getDrawable(this, R.drawable.toolbar_back);
        mToolbar.setBackground(myDrawable);

        goToFragment(mFragment, section);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start, including each return from another activity.
        UpgradeDialog.showDialogIfNeeded(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sections without a case here leave the checked bar item as it is.
        switch (mSelectedSection) {
            case DASHBOARD:
                setNavMenuSelected(R.id.bottom_dashboard_item);
                break;

            case PROFILE:
                setNavMenuSelected(R.id.bottom_profile_item);
                break;

            case YOUR_JOBS:
            case SAVE_JOB:
            case APPLIED_JOB:
                setNavMenuSelected(R.id.bottom_your_jobs_item);
                break;
        }

        // The profile keeps the transparent toolbar; every other section gets full view alpha,
        // separate from the background drawable's alpha.
        if (mSelectedSection == DiceConstants.CURRENT_SECTION.PROFILE)
            setTransparentToolbar();
        else
            mToolbar.setAlpha(1);
        // The dashboard reloads on every resume, including each return from a screen this activity
        // started.
        if (mFragment instanceof DashboardFragment) {
            ((DashboardFragment) mFragment).refreshData();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The keyboard is hidden each time the options menu is prepared.
        DiceHelperFunctions.getInstance().hideKeyboard(this);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While offlineDialog returns true no menu item is handled.
        if (Utility.getInstance().offlineDialog(this)) {
            return false;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                // The new intent carries no extras, so handleIntent there shows the dashboard.
                Intent intent = new Intent(this, MainDiceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
        }

        return false;
    }

    /**
     * Sets the status bar color for the section, records the section and swaps the fragment into
     * the content frame.
     */
    private void goToFragment(Fragment fragment, DiceConstants.CURRENT_SECTION section) {
        mEditText.setVisibility(View.GONE);
        mSettingImage.setVisibility(View.GONE);

        if (fragment instanceof DashboardFragment) {
            setSolidDashBoardToolbar();
        }
        if (fragment instanceof DashboardFragment | fragment instanceof CandidateProfileFragment) {

            // Transparency applies here only when the section recorded before this call is already
            // PROFILE and PROFILE is chosen again; coming from the dashboard, the first test
            // fails.
            if (mSelectedSection == DiceConstants.CURRENT_SECTION.PROFILE && section == DiceConstants.CURRENT_SECTION.PROFILE)
                setTransparentToolbar();

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_dash_profile));
        } else
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.career_turbo_statusbar_grey));

        // Set after the check above, which must read the previous section.
        mSelectedSection = section;

        // Null only when no case has built a fragment yet, for a section outside selectItem's
        // switch on the first call.
        if (fragment != null) {
            try {
                if ((getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CandidateProfileFragment) && (fragment instanceof CandidateProfileFragment)) {
                    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                    fragmentManager.replace(R.id.content_frame, fragment);
                    // commitAllowingStateLoss lets the swap run even after the state has been
                    // saved, for example from onActivityResult or a new intent, at the cost that
                    // the change can be lost if the state is restored.
                    fragmentManager.commitAllowingStateLoss();
                } else {
                    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                    fragmentManager.replace(R.id.content_frame, fragment);
                    fragmentManager.commitAllowingStateLoss();
                }
            } catch (Exception exc) {
                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exc.toString());
                Log.getStackTraceString(exc);
            }
        }
    }

    public void setNavMenuSelected(int itemId) {
        // Checks the item without calling the selection listener, so no section is built.
        mBottomNavigationView.getMenu().findItem(itemId).setChecked(true);
    }

    @Override
    public void onBackPressed() {
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }

        // If we are not on dashboard and user presses back - show dashboard
        if (mSelectedSection != DiceConstants.CURRENT_SECTION.DASHBOARD) {
            setNavMenuSelected(R.id.bottom_dashboard_item);
            selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        // commit writes synchronously, so the flag is stored before destruction continues;
        // mUserPrefs comes from the base activity.
        mUserPrefs.edit().putBoolean("crashed", false).commit();

        // Compared by identity, so a listener another screen registered later stays in place. If
        // this activity never registered one and none is set, both sides are null and null is set
        // again.
        if (DiceApp.getInstance().getEditProfileImageListener() == mEditProfileImageListener) {
            DiceApp.getInstance().setEditProfileImageListener(null);
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from these branches, such as data being null for the skills codes, is
        // logged and otherwise dropped.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == DiceConstants.PROFILE_ADD_SKILLS_CODE) {
                    // Restarts this activity in a fresh task on the profile: DEFAULT_ITEM holds
                    // CURRENT_SECTION.PROFILE, whose name "PROFILE" handleIntent passes through
                    // selectSection to selectItem(PROFILE). The tab defaults to the skills tab
                    // when the result data carries none.
                    startActivity(new Intent(this, MainDiceActivity.class)
                            .putExtra(DiceConstants.DEFAULT_ITEM, DiceConstants.CURRENT_SECTION.PROFILE)
                            .putExtra(DiceConstants.CURRENT_TAB, data.getExtras().
                                    getInt(DiceConstants.CURRENT_TAB, DiceConstants.PROFILE_SKILLS_TAB_SELECTED))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (requestCode == DiceConstants.PROFILE_ADD_SKILLS_MARKET_CODE) {
                    // The same restart, with the market tab as the default tab.
                    startActivity(new Intent(this, MainDiceActivity.class)
                            .putExtra(DiceConstants.DEFAULT_ITEM, DiceConstants.CURRENT_SECTION.PROFILE)
                            .putExtra(DiceConstants.CURRENT_TAB, data.getExtras().
                                    getInt(DiceConstants.CURRENT_TAB, DiceConstants.PROFILE_MARKET_TAB_SELECTED))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (requestCode == DiceConstants.LOGIN_REQUEST_JOBS_CODE && mSelectedSection == DiceConstants.CURRENT_SECTION.YOUR_JOBS
                        && mFragment instanceof YourJobsFragment) {
                    ((YourJobsFragment) mFragment).runThreadUponLogin();
                } else if (requestCode == 8) {
                    // Re-runs goToFragment with the current fragment under PROFILE, which applies
                    // the transparent toolbar only if the profile was already the recorded
                    // section.
                    goToFragment(mFragment, DiceConstants.CURRENT_SECTION.PROFILE);
                } else if (requestCode == DiceConstants.SAVED_JOBS_TOKEN_ERROR && mSelectedSection == DiceConstants.CURRENT_SECTION.YOUR_JOBS
                        && mFragment instanceof YourJobsFragment) {
                    ((YourJobsFragment) mFragment).deleteSavedJobs();
                } else if (requestCode == 353
                        || requestCode == 354
                        || requestCode == 355) {
                    ((ProfileFragment) mFragment).reattemptMarketCall(requestCode);
                } else if ((requestCode == 369) || (requestCode == 370)) {
                    // Results that reached the activity are forwarded only when a ProfileFragment
                    // is shown.
                    if (mFragment instanceof ProfileFragment) {
                        mFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 341 && mFragment instanceof YourJobsFragment) {
                    ((YourJobsFragment) mFragment).fetchSavedShowData();
                } else if (requestCode == 391 && mFragment instanceof DashboardFragment) {
                    // Fetches completeness or skills again so the dashboard card redraws.
                    completeDashBoardSkills();
                } else if (requestCode == 397 && mSelectedSection == DiceConstants.CURRENT_SECTION.YOUR_JOBS
                        && mFragment instanceof YourJobsFragment) {
                    ((YourJobsFragment) mFragment).fetchSavedJobsData();
                } else if (requestCode == 398 && mFragment instanceof DashboardFragment) {
                    completeDashBoardSkills();
                } else {
                    // Also reached by a listed code whose section or fragment condition fails.
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled result for this code still reaches the dashboard, but only while
                // DiceApp reports an image.
                if (requestCode == 398) {
                    if (DiceApp.getInstance().isImageAvailable()) {
                        if (mFragment instanceof DashboardFragment) {
                            mFragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            }
        } catch (Exception exc) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exc.toString());
            Log.getStackTraceString(exc);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent must come first, since handleIntent, handleDeepLink and the profile case read
        // getIntent.
        setIntent(intent);
        handleIntent();
    }

    /**
     * Hides the toolbar background (alpha 0), the title and viewToHide.
     */
    public void setTransparentToolbar() {
        Drawable myDrawable = mToolbar.getBackground();
        myDrawable.setAlpha(0);
        mToolbar.setBackground(myDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        viewToHide.setVisibility(View.GONE);
    }

    public void setSolidToolbar() {
        Drawable myDrawable = mToolbar.getBackground();
        myDrawable.setAlpha(255);
        mToolbar.setBackground(myDrawable);

        // The alpha reset above acts on the previous background, which setTransparentToolbar may
        // have left at 0, before this color replaces it.
        mToolbar.setBackgroundResource(R.color.career_turbo_actionbar_grey);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        viewToHide.setVisibility(View.VISIBLE);
        // The no-argument Handler posts to this thread's looper, so the toolbar is made visible on
        // the UI thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Same steps as setSolidToolbar, with the profile_status color.
     */
    public void setSolidDashBoardToolbar() {
        Drawable myDrawable = mToolbar.getBackground();
        myDrawable.setAlpha(255);
        mToolbar.setBackground(myDrawable);

        mToolbar.setBackgroundResource(R.color.profile_status);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        viewToHide.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    public void moveToMarketTab() {
        mCurrentProfileTab = DiceConstants.PROFILE_MARKET_TAB_SELECTED;
        selectItem(DiceConstants.CURRENT_SECTION.PROFILE);
    }


    /**
     * Does nothing for a logged-out user. For a logged-in one it fetches the last-modified date,
     * then either the completeness (profile at 100 percent or more) or the skills, registering the
     * image listener when DiceApp has no image.
     */
    public void completeDashBoardSkills() {
        if (Utility.getInstance().isUserLoggedIn(this)) {
            int percent = Utility.getInstance().getProfileCompletenessInPercentage(this);

            DiceProfileManager.getInstance().fetchLastModifiedDate(this, null);

            // For example 100 goes to fetchUserCompleteness, while 80 takes the skills path below.
            if (percent >= 100) {
                fetchUserCompleteness();
            } else {
                // The listener is registered before the fetch and again after a successful answer
                // if there is still no image; each registration replaces the last.
                if (!DiceApp.getInstance().isImageAvailable()) {
                    completeImageUpdate();
                }
                try {
                    DiceProfileManager.getInstance().getSkillsData(this, new DiceSkillsListener() {
                        @Override
                        public void onSuccessResponse(ArrayList<SkillsEntity> data) {
                            // An empty list is stored as null, so DiceApp does not distinguish
                            // empty from absent.
                            if (data != null && !data.isEmpty()) {
                                DiceApp.getInstance().setSkillsArray(data);
                            } else {
                                DiceApp.getInstance().setSkillsArray(null);
                            }
                            Profile profile = Profile.getInstance();
                            // Profile's skills are cleared, then replaced by DiceApp's skill set
                            // when that set has entries; otherwise they stay empty, or null if
                            // they were null.
                            if (profile.getSkills() != null && !profile.getSkills().isEmpty())
                                profile.getSkills().clear();
                            if (DiceApp.getInstance().getSkillHashSet() != null && !DiceApp.getInstance().getSkillHashSet().isEmpty())
                                profile.setSkills(DiceApp.getInstance().getSkillHashSet());

                            // The answer is asynchronous; if the user moved to another section
                            // meanwhile, no redraw happens.
                            if (mFragment instanceof DashboardFragment) {
                                ((DashboardFragment) mFragment).addCompleteView(true);
                            }
                            if (!DiceApp.getInstance().isImageAvailable()) {
                                completeImageUpdate();
                            }
                        }

                        @Override
                        public void onErrorResponse(Object error) {
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The percentage in the answer is not read; success only redraws the dashboard card, and only
     * Volley errors are shown to the user.
     */
    private void fetchUserCompleteness() {
        try {
            DiceProfileManager.getInstance().getCompletenessData(this, new DiceCompletenessListener() {
                @Override
                public void onSuccessResponse(int percentage) {
                    if (mFragment instanceof DashboardFragment) {
                        ((DashboardFragment) mFragment).addCompleteView(true);
                    }
                }

                @Override
                public void onErrorResponse(Object error) {
                    if (error instanceof VolleyError) {
                        DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(MainDiceActivity.this, (VolleyError) error, false, false);

                    }
                }
            });
        } catch (UnsupportedEncodingException exc) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, exc.toString());
            Log.getStackTraceString(exc);
        }
    }

    /**
     * Each call creates a new listener and registers it with DiceApp; the field keeps only the
     * latest, which onDestroy compares against.
     */
    private void completeImageUpdate() {
        // The listener keeps a reference to this activity until another listener replaces it or
        // this activity is destroyed.
        mEditProfileImageListener = new SetEditProfileImageListener() {
            @Override
            public void setProfileImage(Bitmap bitmap) {
                // Redraws the dashboard card when an image is set, if the dashboard is then shown.
                if (mFragment instanceof DashboardFragment) {
                    ((DashboardFragment) mFragment).addCompleteView(false);
                }
            }
        };
        DiceApp.getInstance().setEditProfileImageListener(mEditProfileImageListener);
    }


}
