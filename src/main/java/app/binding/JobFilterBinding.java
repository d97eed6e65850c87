/*
 * Binds a job search filter screen to a JobSearchViewModel. Eight LiveData values are observed,
 * and each change sets one bit in dirtyFlags through U and its onChangeViewModel handlers.
 * executeBindings then takes and clears those bits under a lock, reads only the LiveData whose
 * bits are set, derives visibility, enabled and checked states, and writes them to the views.
 * Clicks arrive as numbered ClickListener callbacks, and onClick routes them back to the view
 * model or handler. initDirtyFlags runs after every field is set and requests the first full pass,
 * which installs the listeners.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.jobs.colors.FocusChangeListener;
import app.jobs.viewmodel.BoundedIntLiveData;
import app.jobs.viewmodel.JobSearchViewModel;
import app.jobs.viewmodel.RemoteFilter;
import app.jobsearch2.Location2;
import app.jobsearch2.SortOrder;
import app.ui.JobSearchFragment;

import callback.BindingCallback;
import callback.ClickListener;

import checkable.CheckedAdapter;

import com.telrorix.app.jobs.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import compat.Permissions;

import java.util.Iterator;

import seekbar.SeekBarChangeAdapter;

import viewutil.AztecUtil;

import views.ChildViewIterator;

public final class JobFilterBinding extends JobAlertsBindingBase implements BindingCallback {
    /**
     * Maps the ids of three views to slots 27 to 29 of the array that mapBindings fills, so those
     * views land in fixed slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attribute-change listeners numbered 0, 1 and 2. The 0x400 pass of executeBindings hands them
     * to the keyword input, the location input and the distance seek bar.
     */
    public final AttrChangedListener clearKeywordsHandler;
    public final AttrChangedListener clearLocationHandler;
    public final AttrChangedListener radiusChangeHandler;

    /**
     * Created lazily on the first full pass that has a view model, then kept and repointed to the
     * current view model on later passes.
     */
    public QueryTextWatcher keywordsListener;
    public CancelJobsAction keywordsFocusListener;
    public QueryTextWatcher locationListener;
    public CancelJobsAction locationFocusListener;
    /**
     * One bit per pending update: 0x1 to 0x80 stand for the eight observed LiveData in
     * registration index order, and 0x400 for the initial setup. The masks in executeBindings also
     * include 0x200. All reads and writes happen under synchronized(this).
     */
    public long dirtyFlags;
    public final TextView radiusText;
    public final ProgressBar progressBar;
    public final Chip relevanceChip;
    public final Chip dateChip;
    public final Chip allJobsChip;
    public final Chip remoteOnlyChip;
    public final Chip excludeRemoteChip;
    public final ClickListener clearKeywordsClick;
    public final ClickListener clearLocationClick;
    public final ClickListener remoteOnlyToggleClick;
    public final ClickListener allJobsClick;
    public final ClickListener dateSortClick;
    public final ClickListener excludeRemoteClick;
    public final ClickListener relevanceSortClick;
    public final ClickListener dateChipClick;
    public final ClickListener allJobsChipClick;
    public final ClickListener relevanceChipClick;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyword_layout, 27);
        sViewsWithIds.put(R.id.remoteOnly_editText, 28);
        sViewsWithIds.put(R.id.radius_text, 29);
    }

    /**
     * Collects the 30 view slots from the root, then delegates to the private constructor.
     */
    public JobFilterBinding(View root) {
        this(root, mapBindings(root));
    }

    /**
     * Each cast must match the view type in its slot, and a mismatch throws a ClassCastException
     * here.
     */
    private JobFilterBinding(View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (AutoCompleteTextView) bindings[1],
                (AutoCompleteTextView) bindings[4],
                (TextInputLayout) bindings[3],
                (AutoCompleteTextView) bindings[6],
                (TextInputLayout) bindings[5],
                (TextView) bindings[25],
                (TextView) bindings[24],
                (SeekBar) bindings[26],
                (ChipGroup) bindings[20],
                (Chip) bindings[22],
                (Chip) bindings[21],
                (TextInputLayout) bindings[7],
                (ChipGroup) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (ChipGroup) bindings[12]);
        this.clearKeywordsHandler = new AttrChangedListener(this, 0);
        this.clearLocationHandler = new AttrChangedListener(this, 1);
        this.radiusChangeHandler = new AttrChangedListener(this, 2);
        // Placeholder value; initDirtyFlags at the end of the constructor replaces it with 0x400.
        this.dirtyFlags = -1L;
        // Clears the tag of each bound view now that every view has been collected into a field.
        this.searchIcon.setTag(null);
        this.locationIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.keywordInput.setTag(null);
        this.locationInput.setTag(null);
        this.keywordLayout.setTag(null);
        final ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.relevanceChip = (Chip) bindings[13];
        this.relevanceChip.setTag(null);
        this.dateChip = (Chip) bindings[14];
        this.dateChip.setTag(null);
        this.allJobsChip = (Chip) bindings[17];
        this.allJobsChip.setTag(null);
        this.remoteOnlyChip = (Chip) bindings[18];
        this.remoteOnlyChip.setTag(null);
        this.excludeRemoteChip = (Chip) bindings[19];
        this.excludeRemoteChip.setTag(null);
        this.radiusText = (TextView) bindings[23];
        this.radiusText.setTag(null);
        this.titleInput.setTag(null);
        this.titleLayout.setTag(null);
        this.resultCountText.setTag(null);
        this.distanceLabel.setTag(null);
        this.distanceSeekBar.setTag(null);
        this.educationChips.setTag(null);
        this.fullTimeChip.setTag(null);
        this.partTimeChip.setTag(null);
        this.salaryLayout.setTag(null);
        this.employmentChips.setTag(null);
        this.minSalaryText.setTag(null);
        this.maxSalaryText.setTag(null);
        this.contractChips.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later, for
        // example by DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clearKeywordsClick = new ClickListener(9, 0, this);
        // The first argument is the id that onClick switches on: clearKeywordsClick is 9,
        // clearLocationClick 10, remoteOnlyToggleClick 3, and so on. Behaviour follows the id, not
        // the field name.
        this.clearLocationClick = new ClickListener(10, 0, this);
        this.remoteOnlyToggleClick = new ClickListener(3, 0, this);
        this.allJobsClick = new ClickListener(7, 0, this);
        this.dateSortClick = new ClickListener(2, 0, this);
        this.excludeRemoteClick = new ClickListener(8, 0, this);
        this.relevanceSortClick = new ClickListener(1, 0, this);
        this.dateChipClick = new ClickListener(5, 0, this);
        this.allJobsChipClick = new ClickListener(6, 0, this);
        this.relevanceChipClick = new ClickListener(4, 0, this);
        // Must stay last, because it requests a rebind and executeBindings reads every field
        // assigned above.
        initDirtyFlags();
    }

    private static Object[] mapBindings(final View view) {
        // 30 is the slot count, one more than 29, the highest index in sViewsWithIds.
        return ViewDataBinding.mapBindings(view, 30, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        long localFieldsDirtyFlags;
        // Snapshots and clears the shared flags in one locked step. A change that lands during
        // this pass then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            localFieldsDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final JobSearchViewModel viewModelLocal = this.viewModel;
        Location2 savedLocal;
        boolean keywordEntered;
        String radiusString;
        boolean unitIsMiles;
        boolean sortByDate;
        boolean searched;
        boolean mutableKeywordNotEmpty;
        String locationName;
        String mutableKeyword;
        RemoteFilter remoteFilter;
        boolean notRemoteOnly;
        boolean keywordNotEmpty;
        boolean sortByRelevance;
        boolean allJobs;
        boolean excludeRemote;
        boolean unitIsKm;
        String keyword;
        MutableLiveData savedLocationLiveData;
        MutableLiveData remoteFilterLiveData;
        QueryTextWatcher keywordsWatcher;
        boolean remoteOnly;
        boolean hasLocation;
        CancelJobsAction keywordsFocus;
        CancelJobsAction locationFocus;
        QueryTextWatcher locationWatcher;
        boolean remoteEnabled;
        int radius;

        // 0x6ff covers the eight LiveData bits plus 0x200 and 0x400. The later bits 0x800 to
        // 0x10000 are set only inside this branch, so when it is skipped no view is touched.
        if ((0x6ffL & localFieldsDirtyFlags) != 0L) {
            // Listeners and remoteEnabled are refreshed only on a pass with bit 0x200 or 0x400 and
            // a view model. remoteEnabled is read directly rather than observed, so it is only
            // picked up on such a pass.
            if ((localFieldsDirtyFlags & 0x600L) != 0L && viewModelLocal != null) {
                // The same watcher and focus-action instances are reused across passes; only their
                // viewModel reference is updated.
                keywordsWatcher = this.keywordsListener;
                if (keywordsWatcher == null) {
                    keywordsWatcher = new QueryTextWatcher(1);
                    this.keywordsListener = keywordsWatcher;
                }
                keywordsWatcher.viewModel = viewModelLocal;
                locationWatcher = this.locationListener;
                if (locationWatcher == null) {
                    locationWatcher = new QueryTextWatcher(0);
                    this.locationListener = locationWatcher;
                }
                locationWatcher.viewModel = viewModelLocal;
                remoteEnabled = viewModelLocal.remoteEnabled;
                keywordsFocus = this.keywordsFocusListener;
                if (keywordsFocus == null) {
                    keywordsFocus = new CancelJobsAction(1);
                    this.keywordsFocusListener = keywordsFocus;
                }
                keywordsFocus.viewModel = viewModelLocal;
                locationFocus = this.locationFocusListener;
                if (locationFocus == null) {
                    locationFocus = new CancelJobsAction(0);
                    this.locationFocusListener = locationFocus;
                }
                locationFocus.viewModel = viewModelLocal;
            } else {
                // Without a view model the watchers are null, and the 0x600 block below passes
                // those nulls to the inputs.
                remoteEnabled = false;
                keywordsWatcher = null;
                locationWatcher = null;
                locationFocus = null;
                keywordsFocus = null;
            }
            if ((localFieldsDirtyFlags & 0x601L) != 0L) {
                // read viewModel.mutableSortOrder
                MutableLiveData sortOrderLiveData = (viewModelLocal != null) ? viewModelLocal.mutableSortOrder : null;
                // Registration index 0 ties this LiveData to case 0 of U, which sets bit 0x1. The
                // other blocks follow the same pattern, with index n and bit 1 << n.
                updateLiveDataRegistration(0, sortOrderLiveData);
                // A null view model or a null value makes both sort flags false, which leaves both
                // sort chips unchecked.
                SortOrder sortOrder = (sortOrderLiveData != null) ? (SortOrder) sortOrderLiveData.getValue() : null;
                sortByRelevance = sortOrder == SortOrder.RELEVANCE;
                sortByDate = sortOrder == SortOrder.DATE;
            } else {
                sortByRelevance = false;
                sortByDate = false;
            }
            if ((localFieldsDirtyFlags & 0x602L) != 0L) {
                // read viewModel.radius
                final BoundedIntLiveData radiusLiveData = (viewModelLocal != null) ? viewModelLocal.radius : null;
                updateLiveDataRegistration(1, radiusLiveData);
                final Integer radiusValue = radiusLiveData != null ? (Integer) radiusLiveData.getValue() : null;
                // A missing value becomes 0. For a value of 25, radiusString is "25" and the seek
                // bar is moved to 25 further down.
                radius = radiusValue == null ? 0 : radiusValue;
                radiusString = String.valueOf(radius);
            } else {
                radius = 0;
                radiusString = null;
            }
            if ((localFieldsDirtyFlags & 0x604L) != 0L) {
                // read viewModel.mutableKeyword
                MutableLiveData mutableKeywordLiveData = (viewModelLocal != null) ? viewModelLocal.mutableKeyword : null;
                updateLiveDataRegistration(2, mutableKeywordLiveData);
                mutableKeyword = (mutableKeywordLiveData != null) ? (String) mutableKeywordLiveData.getValue() : null;
                // A null keyword counts as not empty: null gives true, "" gives false and "abc"
                // gives true. This flag drives the visibility of searchIcon.
                mutableKeywordNotEmpty = !(mutableKeyword != null ? mutableKeyword.isEmpty() : false);
            } else {
                mutableKeyword = null;
                mutableKeywordNotEmpty = false;
            }
            if ((localFieldsDirtyFlags & 0x608L) != 0L) {
                // read viewModel.sortOrder
                remoteFilterLiveData = (viewModelLocal != null) ? viewModelLocal.sortOrder : null;
                updateLiveDataRegistration(3, remoteFilterLiveData);
                remoteFilter = (remoteFilterLiveData != null) ? (RemoteFilter) remoteFilterLiveData.getValue() : null;
                allJobs = remoteFilter == RemoteFilter.ALL_JOBS;
                RemoteFilter remoteOnlyFilter = RemoteFilter.REMOTE_ONLY;
                notRemoteOnly = remoteFilter != remoteOnlyFilter;
                remoteOnly = remoteFilter == remoteOnlyFilter;
                excludeRemote = remoteFilter == RemoteFilter.EXCLUDE_REMOTE;
            } else {
                excludeRemote = false;
                remoteFilter = null;
                remoteFilterLiveData = null;
                allJobs = false;
                notRemoteOnly = false;
                remoteOnly = false;
            }
            if ((localFieldsDirtyFlags & 0x610L) != 0L) {
                // read viewModel.mutableRadius
                MutableLiveData mutableRadiusLiveData = (viewModelLocal != null) ? viewModelLocal.mutableRadius : null;
                updateLiveDataRegistration(4, mutableRadiusLiveData);
                final String radiusUnit = (mutableRadiusLiveData != null) ? (String) mutableRadiusLiveData.getValue() : null;
                // The unit string is compared with the mi and km string resources; the chips only
                // supply a Resources object. Any other string, or null, leaves both unit chips
                // unchecked.
                if (radiusUnit != null) {
                    unitIsMiles = radiusUnit.equals(this.partTimeChip.getResources().getString(R.string.mi));
                    unitIsKm = radiusUnit.equals(this.fullTimeChip.getResources().getString(R.string.km));
                } else {
                    unitIsKm = false;
                    unitIsMiles = false;
                }
            } else {
                unitIsKm = false;
                unitIsMiles = false;
            }
            // 0x628 lets a remote filter change (0x8) also re-read the location, because
            // hideKeywordLayout combines the two.
            long locationDirty = localFieldsDirtyFlags & 0x628L;
            if (locationDirty != 0L) {
                // read viewModel.mutableLocation
                savedLocationLiveData = (viewModelLocal != null) ? viewModelLocal.mutableLocation : null;
                updateLiveDataRegistration(5, savedLocationLiveData);
                savedLocal = (savedLocationLiveData != null) ? (Location2) savedLocationLiveData.getValue() : null;
                hasLocation = savedLocal != null;
                if (locationDirty != 0L) {
                    // Marks which follow-up is needed, in this pass's copy of the flags only.
                    // 0x4000 means a location exists; 0x2000 means it does not, which makes the
                    // remote filter get re-read further down.
                    localFieldsDirtyFlags = hasLocation
                            ? localFieldsDirtyFlags | 0x4000L
                            : localFieldsDirtyFlags | 0x2000L;
                }
                // The name is needed only for titleInput, which updates on 0x620, so a change to
                // the remote filter alone skips this read.
                if ((localFieldsDirtyFlags & 0x620L) != 0L && savedLocal != null) {
                    // read viewModel.mutableLocation.getValue().name
                    locationName = savedLocal.name;
                } else {
                    locationName = null;
                }
            } else {
                savedLocal = null;
                locationName = null;
                savedLocationLiveData = null;
                hasLocation = false;
            }
            // 0x660 lets a location change (0x20) also re-run the keyword block, because
            // showLocationIcon and enableRadius combine keyword and location.
            long keywordDirty = localFieldsDirtyFlags & 0x660L;
            if (keywordDirty != 0L) {
                // read viewModel.keyword
                MutableLiveData keywordLiveData = (viewModelLocal != null) ? viewModelLocal.keyword : null;
                updateLiveDataRegistration(6, keywordLiveData);
                keyword = (keywordLiveData != null) ? (String) keywordLiveData.getValue() : null;
                keywordNotEmpty = !(keyword != null ? keyword.isEmpty() : false);
                if (keywordDirty != 0L) {
                    // Sets the local-only bits 0x10000 and 0x1000 when the keyword is non-empty,
                    // or 0x8000 and 0x800 when it is empty. The empty pair triggers the 0x8800
                    // block below, which fetches the location that the result then depends on.
                    localFieldsDirtyFlags = keywordNotEmpty
                            ? localFieldsDirtyFlags | 0x10000L
                            : localFieldsDirtyFlags | 0x8000L;
                }
                if ((localFieldsDirtyFlags & 0x660L) != 0L) {
                    localFieldsDirtyFlags = keywordNotEmpty
                            ? localFieldsDirtyFlags | 0x1000L
                            : localFieldsDirtyFlags | 0x800L;
                }
                keywordEntered = keywordNotEmpty;
            } else {
                keyword = null;
                keywordNotEmpty = false;
                keywordEntered = false;
            }
            if ((localFieldsDirtyFlags & 0x680L) != 0L) {
                // read viewModel.searched
                MutableLiveData searchedLiveData = (viewModelLocal != null) ? viewModelLocal.searched : null;
                updateLiveDataRegistration(7, searchedLiveData);
                // safeUnbox turns a null Boolean into false, so with no value the 0x680 block
                // passes false to both of its calls.
                searched = ViewDataBinding.safeUnbox(searchedLiveData != null ? (Boolean) searchedLiveData.getValue() : null);
            } else {
                searched = false;
            }
        } else {
            mutableKeyword = null;
            keyword = null;
            searched = false;
            mutableKeywordNotEmpty = false;
            keywordsWatcher = null;
            locationWatcher = null;
            notRemoteOnly = false;
            locationFocus = null;
            allJobs = false;
            excludeRemote = false;
            remoteEnabled = false;
            keywordsFocus = null;
            savedLocationLiveData = null;
            remoteFilter = null;
            remoteFilterLiveData = null;
            keywordNotEmpty = false;
            unitIsKm = false;
            remoteOnly = false;
            locationName = null;
            radius = 0;
            sortByDate = false;
            sortByRelevance = false;
            hasLocation = false;
            keywordEntered = false;
            savedLocal = null;
            radiusString = null;
            unitIsMiles = false;
        }
        // a branch below depends on whether a location is set
        if ((localFieldsDirtyFlags & 0x8800L) != 0L) {
            if (viewModelLocal != null) {
                savedLocationLiveData = viewModelLocal.mutableLocation;
            }
            updateLiveDataRegistration(5, savedLocationLiveData);
            // Falls back to the location read earlier when there is no LiveData to read.
            hasLocation = (savedLocationLiveData != null ? (Location2) savedLocationLiveData.getValue() : savedLocal) != null;
            if ((localFieldsDirtyFlags & 0x628L) != 0L) {
                localFieldsDirtyFlags = hasLocation
                        ? localFieldsDirtyFlags | 0x4000L
                        : localFieldsDirtyFlags | 0x2000L;
            }
        }
        long keywordBits = localFieldsDirtyFlags & 0x660L;
        boolean showLocationIcon;
        boolean enableRadius;
        // Each flag is true when the keyword is non-empty (null counts as non-empty) or a location
        // is set.
        if (keywordBits != 0L) {
            showLocationIcon = keywordNotEmpty ? true : hasLocation;
            enableRadius = keywordEntered ? true : hasLocation;
        } else {
            showLocationIcon = false;
            enableRadius = false;
        }
        // the remote filter is only needed again when no location is set
        if ((localFieldsDirtyFlags & 0x2000L) != 0L) {
            if (viewModelLocal != null) {
                remoteFilterLiveData = viewModelLocal.sortOrder;
            }
            updateLiveDataRegistration(3, remoteFilterLiveData);
            remoteOnly = (remoteFilterLiveData != null ? (RemoteFilter) remoteFilterLiveData.getValue() : remoteFilter) == RemoteFilter.REMOTE_ONLY;
        }
        long locationBits = localFieldsDirtyFlags & 0x628L;
        // The mask is positive, so the AND is never negative, and locationCompare is nonzero
        // exactly when a 0x628 bit is set.
        int locationCompare = locationBits < 0L ? -1 : locationBits == 0L ? 0 : 1;
        boolean hideKeywordLayout;
        if (locationCompare != 0) {
            // keywordLayout is hidden when a location is set or, with no location, when the filter
            // is REMOTE_ONLY.
            hideKeywordLayout = hasLocation ? true : remoteOnly;
        } else {
            hideKeywordLayout = false;
        }
        // 0x400 is the bit that initDirtyFlags sets. This block therefore installs the click
        // listeners, the inputs' attribute listeners, the fixed texts and the seek bar maximum of
        // 100 on the first pass.
        if ((localFieldsDirtyFlags & 0x400L) != 0L) {
            // The listener ids decide the action: searchIcon runs case 1 (empties mutableKeyword),
            // locationIcon runs case 2 (clearFilters), and clearIcon runs case 3 (the location
            // request).
            searchIcon.setOnClickListener(relevanceSortClick);
            locationIcon.setOnClickListener(dateSortClick);
            clearIcon.setOnClickListener(remoteOnlyToggleClick);
            kotlinx.coroutines.f0_2.q(keywordInput, null, clearKeywordsHandler);
            kotlinx.coroutines.f0_2.q(locationInput, null, clearLocationHandler);
            relevanceChip.setOnClickListener(relevanceChipClick);
            dateChip.setOnClickListener(dateChipClick);
            allJobsChip.setOnClickListener(allJobsChipClick);
            // remoteOnlyChip carries id 7, which selects REMOTE_ONLY in onClick; allJobsChip
            // carries id 6 for ALL_JOBS.
            remoteOnlyChip.setOnClickListener(allJobsClick);
            excludeRemoteChip.setOnClickListener(excludeRemoteClick);
            kotlinx.coroutines.f0_2.p(resultCountText, String.valueOf(100));
            kotlinx.coroutines.f0_2.p(distanceLabel, String.valueOf(5));
            distanceSeekBar.setMax(100);
            SeekBar seekBar = distanceSeekBar;
            AttrChangedListener progressListener = this.radiusChangeHandler;
            seekBar.setOnSeekBarChangeListener(progressListener == null ? null : new SeekBarChangeAdapter(progressListener));
            // fullTimeChip carries id 10 and partTimeChip id 9; these pass the km or mi string to
            // setKeyword.
            fullTimeChip.setOnClickListener(clearLocationClick);
            partTimeChip.setOnClickListener(clearKeywordsClick);
        }
        if ((localFieldsDirtyFlags & 0x604L) != 0L) {
            AztecUtil.setVisible(searchIcon, mutableKeywordNotEmpty);
            kotlinx.coroutines.f0_2.p(keywordInput, mutableKeyword);
        }
        if (keywordBits != 0L) {
            AztecUtil.setVisible(locationIcon, showLocationIcon);
            // The seek bar and every child of educationChips share one enabled state, which is
            // true when a keyword or a location is present.
            distanceSeekBar.setEnabled(enableRadius);
            ChipGroup unitChips = educationChips;
            Iterator iterator = new ChildViewIterator(1, unitChips);
            while (iterator.hasNext()) {
                ((View) iterator.next()).setEnabled(enableRadius);
            }
        }
        if ((localFieldsDirtyFlags & 0x608L) != 0L) {
            // clearIcon is disabled only while the filter is REMOTE_ONLY; a null filter leaves it
            // enabled.
            clearIcon.setEnabled(notRemoteOnly);
            CheckedAdapter.setChecked(allJobsChip, allJobs);
            CheckedAdapter.setChecked(remoteOnlyChip, remoteOnly);
            CheckedAdapter.setChecked(excludeRemoteChip, excludeRemote);
            AztecUtil.setVisible(salaryLayout, remoteOnly);
        }
        if ((localFieldsDirtyFlags & 0x680L) != 0L) {
            AztecUtil.setInvisible(clearIcon, searched);
            AztecUtil.setVisible(progressBar, searched);
        }
        if ((localFieldsDirtyFlags & 0x600L) != 0L) {
            // New FocusChangeListener wrappers are built on every full pass, while the
            // CancelJobsAction instances they wrap are the reused ones from above.
            keywordInput.setOnFocusChangeListener(
                    new FocusChangeListener(0, keywordsFocus));
            AztecUtil.setTextWatcher(keywordInput, keywordsWatcher);
            locationInput.setOnFocusChangeListener(
                    new FocusChangeListener(0, locationFocus));
            AztecUtil.setTextWatcher(locationInput, locationWatcher);
            // titleInput shares locationWatcher with locationInput, so text in either one reaches
            // the same watcher.
            AztecUtil.setTextWatcher(titleInput, locationWatcher);
            // These four views follow remoteEnabled, which is refreshed only on passes with bit
            // 0x200 or 0x400.
            AztecUtil.setVisible(employmentChips, remoteEnabled);
            AztecUtil.setVisible(minSalaryText, remoteEnabled);
            AztecUtil.setVisible(maxSalaryText, remoteEnabled);
            AztecUtil.setVisible(contractChips, remoteEnabled);
        }
        if ((localFieldsDirtyFlags & 0x640L) != 0L) {
            // locationInput shows the value of viewModel.keyword, and updates on bit 0x40.
            kotlinx.coroutines.f0_2.p(locationInput, keyword);
        }
        if (locationCompare != 0) {
            AztecUtil.setInvisible(keywordLayout, hideKeywordLayout);
        }
        if ((localFieldsDirtyFlags & 0x601L) != 0L) {
            CheckedAdapter.setChecked(relevanceChip, sortByRelevance);
            CheckedAdapter.setChecked(dateChip, sortByDate);
        }
        if ((localFieldsDirtyFlags & 0x602L) != 0L) {
            kotlinx.coroutines.f0_2.p(radiusText, radiusString);
            ProgressBar radiusBar = distanceSeekBar;
            // Skips setProgress when the bar already shows the value, so a value that came from
            // dragging the bar is not written back to it.
            if (radius != radiusBar.getProgress()) {
                radiusBar.setProgress(radius);
            }
        }
        if ((localFieldsDirtyFlags & 0x620L) != 0L) {
            // With no location, locationName is null and titleLayout is passed false.
            kotlinx.coroutines.f0_2.p(titleInput, locationName);
            AztecUtil.setVisible(titleLayout, hasLocation);
        }
        if ((localFieldsDirtyFlags & 0x610L) != 0L) {
            // A km unit checks fullTimeChip, and a mi unit checks partTimeChip.
            CheckedAdapter.setChecked(fullTimeChip, unitIsKm);
            CheckedAdapter.setChecked(partTimeChip, unitIsMiles);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean U(final int localFieldIndex, final int localFieldId, final Object localFieldObject) {
        switch (localFieldIndex) {
            case 0: {
                return onChangeViewModelmutableSortOrder((MutableLiveData) localFieldObject, localFieldId);
            }
            case 1: {
                return onChangeViewModelradius((MutableLiveData) localFieldObject, localFieldId);
            }
            case 2: {
                return onChangeViewModelmutableKeyword((MutableLiveData) localFieldObject, localFieldId);
            }
            case 3: {
                return onChangeViewModelsortOrder((MutableLiveData) localFieldObject, localFieldId);
            }
            case 4: {
                return onChangeViewModelmutableRadius((MutableLiveData) localFieldObject, localFieldId);
            }
            case 5: {
                return onChangeViewModelmutableLocation((MutableLiveData) localFieldObject, localFieldId);
            }
            case 6: {
                return onChangeViewModelkeyword((MutableLiveData) localFieldObject, localFieldId);
            }
            case 7: {
                return onChangeViewModelsearched((LiveData) localFieldObject, localFieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a change; any other id leaves dirtyFlags untouched and returns false.
     * The bit is ORed in under the same lock that executeBindings uses, so it survives a pass that
     * is already running.
     */
    private boolean onChangeViewModelmutableSortOrder(MutableLiveData sortLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelradius(MutableLiveData radiusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelmutableKeyword(MutableLiveData keywdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds masks 0x608 and 0x628, so a remote filter change refreshes the remote chips
     * and keywordLayout.
     */
    private boolean onChangeViewModelsortOrder(MutableLiveData ld, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Beyond the 0x6ff gate, bit 0x10 appears only in mask 0x610, so it refreshes just the two
     * unit chips.
     */
    private boolean onChangeViewModelmutableRadius(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Beyond the 0x6ff gate, bit 0x20 feeds masks 0x620, 0x628 and 0x660, the widest reach of any
     * single LiveData bit.
     */
    private boolean onChangeViewModelmutableLocation(MutableLiveData locationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds masks 0x640 and 0x660, which cover locationInput's text, the location icon
     * and the radius controls' enabled state.
     */
    private boolean onChangeViewModelkeyword(MutableLiveData keywordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives clearIcon and progressBar through mask 0x680.
     */
    private boolean onChangeViewModelsearched(LiveData viewmodelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int localFieldId) {
        final JobSearchViewModel viewModel;
        JobSearchFragment handler;
        RemoteFilter remoteValue;
        String filterString;
        final SortOrder localFieldIndex;
        switch(localFieldId) {
            case 1:
                viewModel= this.viewModel;
                if (viewModel != null) {
                    // The empty string is treated as empty by the 0x604 block, whereas null would
                    // count as non-empty.
                    viewModel.mutableKeyword.k("");
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearFilters();
                }
                break;
            case 3:
                handler=this.handler;
                if (handler != null) {
                    // A result of 0 (PackageManager.PERMISSION_GRANTED) asks the location helper
                    // for a location and returns. Otherwise coarse location is requested with
                    // request code 1.
                    Context context = k.getContext();
                    if (Permissions.check(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        handler.getLocationHelper().requestLocation(context);
                        return;
                    }
                    handler.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
                }
                break;
            case 4:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    localFieldIndex= SortOrder.RELEVANCE;
                    viewModel.mutableSortOrder.k(localFieldIndex);
                }
                break;
            case 5:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    localFieldIndex=SortOrder.DATE;
                    viewModel.mutableSortOrder.k(localFieldIndex);
                }
                break;
            case 6:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    remoteValue= RemoteFilter.ALL_JOBS;
                    viewModel.setRemoteFilter(remoteValue);
                }
                break;
            case 7:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    remoteValue= RemoteFilter.REMOTE_ONLY;
                    viewModel.setRemoteFilter(remoteValue);
                }
                break;
            case 8:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    remoteValue=RemoteFilter.EXCLUDE_REMOTE;
                    viewModel.setRemoteFilter(remoteValue);
                }
                break;
            case 9:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    // Ids 9 and 10 pass the localized mi or km string to setKeyword; these are the
                    // same strings the 0x610 block compares the unit with.
                    filterString = partTimeChip.getResources().getString(R.string.mi);
                    viewModel.setKeyword(filterString);
                }
                break;
            case 10:
                viewModel=this.viewModel;
                if (viewModel != null) {
                    filterString = fullTimeChip.getResources().getString(R.string.km);
                    viewModel.setKeyword(filterString);
                }
                break;
        }
    }

    public final void initDirtyFlags() {
        // Overwrites rather than ORs, so only 0x400 remains. Every group's mask contains 0x400, so
        // the next pass recomputes every view.
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }
}
