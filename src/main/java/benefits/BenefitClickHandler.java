/*
 * Handles a click in one of three ways, chosen by kind: it toggles an expandable benefit row in an
 * accordion list, opens an anchored action popup for a cover letter, or changes the selection of a
 * search facet result. The owner, item and position fields are cast according to kind. A
 * constructor call must therefore pair each kind with matching types, or the casts in onClick
 * throw ClassCastException. Each branch changes flags on shared model objects and then calls
 * notifyItemChanged, so only the rows that changed rebind.
 */
package benefits;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.jobsearch.FacetResultAdapter;
import app.jobsearch.FacetSelectionListener;
import app.jobsearch.ItemTypeSwitchMap;
import app.jobsearch.PlainViewHolder;
import app.jobsearch2.FilterType;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFacetResult;
import app.listadapters.BenefitsAdapter;
import app.ui.FacetResultsFragment;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobapply.popup.ActionPopupWindow;
import app.jobapply.JobApplyExecutable;
import app.binding.JobApplyBinding;
import digest.AlertDialogHolder;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import utils.CodeUtils;

public final class BenefitClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the benefit accordion, 1 is the cover letter popup, and
     * every other value falls through to the facet branch.
     */
    public final int    kind;

    /**
     * The adapter, activity or view holder that owns the clicked row; its concrete type must match
     * kind.
     */
    public final Object owner;

    /**
     * A ParentBenefit for kind 0, the View the popup is anchored to for kind 1, and a
     * JobSearchFacetResult otherwise.
     */
    public final Object item;

    /**
     * The row's adapter position, passed to notifyItemChanged; for kind 1 it is instead handed to
     * the popup's item listener as the cover letter position.
     */
    public final int    position;

    public BenefitClickHandler(Object owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    /**
     * Facet constructor; it fixes kind at 2, so onClick takes the default facet branch.
     */
    public BenefitClickHandler(PlainViewHolder viewHolder, JobSearchFacetResult jobSearchFacetResult, int position) {
        this.kind = 2;
        this.owner = viewHolder;
        this.item = jobSearchFacetResult;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FacetResultsFragment facetResultsFragment;
        SearchFilterViewModel searchFilterViewModel;
        switch (this.kind) {
            // Accordion behaviour that keeps at most one benefit expanded. The scan finds the
            // index of the first expanded parent, or -1 when none is expanded.
            case 0:
                BenefitsAdapter benefitsAdapter = (BenefitsAdapter) this.owner;
                ParentBenefit parentBenefit = (ParentBenefit) this.item;
                int clickedPosition = this.position;
                // These Kotlin null checks fail fast with an exception naming the captured
                // variable if owner or item is null.
                Intrinsics.checkNotNullParameter(benefitsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(parentBenefit, "$parentItem");
                List list = benefitsAdapter.parentBenefits;
                Iterator it = list.iterator();
                int expandedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        expandedIndex = -1;
                        break;
                    } else if (((ParentBenefit) it.next()).isExpanded) {
                        break;
                    } else {
                        expandedIndex++;
                    }
                }
                // Collapse the previously expanded item before toggling the clicked one
                if (!(expandedIndex < 0 || expandedIndex == clickedPosition)) {
                    ((ParentBenefit) list.get(expandedIndex)).isExpanded = false;
                    benefitsAdapter.notifyItemChanged(expandedIndex);
                }
                // The clicked row toggles rather than being set. With rows 0 to 3 and row 1
                // expanded, clicking row 3 collapses row 1 and expands row 3. Clicking row 1 skips
                // the collapse and closes it, leaving nothing expanded.
                parentBenefit.isExpanded = true ^ parentBenefit.isExpanded;
                benefitsAdapter.notifyItemChanged(clickedPosition);
                return;
            // Cover letter popup: nothing is shown when the check on the activity returns true or
            // when the overlay view is VISIBLE (0), so the popup never opens over the overlay.
            case 1:
                JobApplyActivity jobApplyActivity = (JobApplyActivity) this.owner;
                View view2 = (View) this.item;
                int coverLetterPosition = this.position;
                int padding = JobApplyActivity.topPadding;
                Intrinsics.checkNotNullParameter(jobApplyActivity, "this$0");
                com.facebook.e_2.u();
                if (!com.facebook.e_2.D(jobApplyActivity)) {
                    JobApplyBinding binding = jobApplyActivity.binding;
                    if (binding == null) {
                        // binding is a late-initialised property; reaching it before it is
                        // assigned throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (binding.overlayView.getVisibility() != 0) {
                        Intrinsics.checkNotNullExpressionValue(view2, "mInfoView");
                        // Builds a two-entry menu with update and preview. JobApplyExecutable
                        // receives the activity, the cover letter position and the popup, so it
                        // can act on whichever entry is picked.
                        ActionPopupWindow actionPopupWindow = new ActionPopupWindow(jobApplyActivity);
                        AlertDialogHolder actionItem = new AlertDialogHolder();
                        actionItem.title = jobApplyActivity.getString(R.string.update_this_cover_letter);
                        actionPopupWindow.addActionItem(actionItem);
                        AlertDialogHolder actionItem2 = new AlertDialogHolder();
                        actionItem2.title = jobApplyActivity.getString(R.string.preview);
                        actionPopupWindow.addActionItem(actionItem2);
                        actionPopupWindow.itemClickListener = new JobApplyExecutable(jobApplyActivity, coverLetterPosition, actionPopupWindow);
                        // The popup's rootView must be set before it can be shown; otherwise this
                        // throws IllegalStateException.
                        if (actionPopupWindow.rootView == null) {
                            throw new IllegalStateException("setContentView was not called with a view to display.");
                        }
                        PopupWindow popupWindow2 = actionPopupWindow.popupWindow;
                        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
                        // -2 is WRAP_CONTENT for both sizes. With a background set, focusable and
                        // outside-touchable let a touch outside the popup dismiss it.
                        popupWindow2.setWidth(-2);
                        popupWindow2.setHeight(-2);
                        popupWindow2.setTouchable(true);
                        popupWindow2.setFocusable(true);
                        popupWindow2.setOutsideTouchable(true);
                        popupWindow2.setContentView(actionPopupWindow.rootView);
                        int[] iArr = new int[2];
                        view2.getLocationOnScreen(iArr);
                        // The anchor rectangle in screen coordinates, built from the view's
                        // on-screen location and size.
                        Rect rect = new Rect(iArr[0], iArr[1], iArr[0] + view2.getWidth(), iArr[1] + view2.getHeight());
                        // Measures the content at wrap size to get the popup height. selectedIndex
                        // serves as the popup width and takes the measured width while it is still
                        // 0.
                        actionPopupWindow.contentView.measure(-2, -2);
                        int measuredHeight = actionPopupWindow.contentView.getMeasuredHeight();
                        if (actionPopupWindow.selectedIndex == 0) {
                            actionPopupWindow.selectedIndex = actionPopupWindow.contentView.getMeasuredWidth();
                        }
                        int width = actionPopupWindow.windowManager.getDefaultDisplay().getWidth();
                        int height = actionPopupWindow.windowManager.getDefaultDisplay().getHeight();
                        // Horizontal placement has three cases. If the popup would run past the
                        // right screen edge, it shifts left so its right edge lines up with the
                        // anchor's, clamped at 0. If the anchor is wider than the popup, the popup
                        // is centred on it. Otherwise the popup starts at the anchor's left. For
                        // example, with screen width 1080, anchor left 900, anchor width 100 and
                        // popup width 300: 900 + 300 > 1080, so x = 900 - (300 - 100) = 700.
                        int arrowPos = rect.left;
                        if (arrowPos + actionPopupWindow.selectedIndex > width) {
                            arrowPos -= actionPopupWindow.selectedIndex - view2.getWidth();
                            if (arrowPos < 0) {
                                arrowPos = 0;
                            }
                        } else if (view2.getWidth() > actionPopupWindow.selectedIndex) {
                            arrowPos = rect.centerX() - (actionPopupWindow.selectedIndex / 2);
                        } else {
                            arrowPos = rect.left;
                        }
                        // The arrow's offset inside the popup, measured from the popup's left
                        // edge; with the numbers above it is 950 - 700 = 250.
                        int arrowPos2 = rect.centerX() - arrowPos;
                        int top = rect.top;
                        int bottom = rect.bottom;
                        // Show above the anchor when there is more room above than below
                        boolean isShowUp = top > height - bottom;
                        // measuredHeight is reused here as the y coordinate. Above the anchor, y =
                        // top - height, so the popup's bottom meets the anchor; if the popup is
                        // taller than the space above, the scroller is limited to top minus the
                        // anchor height and y is 15. Below the anchor, y = bottom, and a popup
                        // taller than the space below gets a scroller height of 200.
                        if (isShowUp) {
                            if (measuredHeight > top) {
                                actionPopupWindow.scrollerView.getLayoutParams().height = top - view2.getHeight();
                                measuredHeight = 15;
                            } else {
                                measuredHeight = top - measuredHeight;
                            }
                        } else if (measuredHeight > height - bottom) {
                            actionPopupWindow.scrollerView.getLayoutParams().height = 200;
                            measuredHeight = bottom;
                        } else {
                            measuredHeight = bottom;
                        }
                        // A popup above the anchor shows the down arrow and one below shows the up
                        // arrow. The chosen arrow gets a left margin that centres it at arrowPos2,
                        // and the other arrow stays hidden.
                        int idx = isShowUp ? R.id.arrow_down : R.id.arrow_up;
                        View showCloser = idx == R.id.arrow_up ? actionPopupWindow.arrowUpView : actionPopupWindow.arrowDownView;
                        View hideCloser = idx == R.id.arrow_up ? actionPopupWindow.arrowDownView : actionPopupWindow.arrowUpView;
                        int measuredWidth = actionPopupWindow.arrowUpView.getMeasuredWidth();
                        showCloser.setVisibility(View.GONE);
                        ((ViewGroup.MarginLayoutParams) showCloser.getLayoutParams()).leftMargin = arrowPos2 - (measuredWidth / 2);
                        hideCloser.setVisibility(View.GONE);
                        showCloser.setVisibility(View.VISIBLE);
                        // The anchor's centre minus half the arrow width; mode 5 uses it to pick
                        // an animation by screen position.
                        int locationXOfViewByInfo = rect.centerX() - (actionPopupWindow.arrowUpView.getMeasuredWidth() / 2);
                        // maxVisibleItems acts as the animation mode: 1 left, 2 right, 3 centre, 4
                        // reflect, and 5 chosen by anchor position. Any other value leaves the
                        // window's animation style unchanged. Each mode uses a PopUp style when
                        // the popup is shown above the anchor and a PopDown style when it is shown
                        // below.
                        int animationMode = actionPopupWindow.maxVisibleItems;
                        int animStyle = R.style.Animations_PopDownMenu_Left;
                        if (animationMode == 1) {
                            if (isShowUp) {
                                animStyle = R.style.Animations_PopUpMenu_Left;
                            }
                            popupWindow2.setAnimationStyle(animStyle);
                        } else if (animationMode == 2) {
                            if (isShowUp) {
                                animStyle = R.style.Animations_PopUpMenu_Right;
                            } else {
                                animStyle = R.style.Animations_PopDownMenu_Right;
                            }
                            popupWindow2.setAnimationStyle(animStyle);
                        } else if (animationMode != 3) {
                            if (animationMode == 4) {
                                if (isShowUp) {
                                    animStyle = R.style.Animations_PopUpMenu_Reflect;
                                } else {
                                    animStyle = R.style.Animations_PopDownMenu_Reflect;
                                }
                                popupWindow2.setAnimationStyle(animStyle);
                            } else if (animationMode == 5) {
                                // An anchor in the left quarter gets the left style, one at or
                                // beyond three quarters gets the right style, and anything between
                                // gets the centre style. With width 1080 the bounds are 270 and
                                // 810.
                                int wid = width / 4;
                                if (locationXOfViewByInfo <= wid) {
                                    if (isShowUp) {
                                        animStyle = R.style.Animations_PopUpMenu_Left;
                                    }
                                } else if (locationXOfViewByInfo <= wid || locationXOfViewByInfo >= wid * 3) {
                                    if (isShowUp) {
                                        animStyle = R.style.Animations_PopUpMenu_Right;
                                    } else {
                                        animStyle = R.style.Animations_PopDownMenu_Right;
                                    }
                                } else {
                                    animStyle = isShowUp ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
                                }
                                popupWindow2.setAnimationStyle(animStyle);
                            }
                        } else {
                            animStyle = isShowUp ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
                            popupWindow2.setAnimationStyle(animStyle);
                        }
                        // The popup is placed at the absolute screen coordinates computed above,
                        // not relative to the anchor.
                        popupWindow2.showAtLocation(view2, Gravity.NO_GRAVITY, arrowPos, measuredHeight);
                        return;
                    }
                }
                return;
            default:

                // Facet branch: how a click changes the selection depends on the facet's filter
                // type, mapped through ItemTypeSwitchMap.
                PlainViewHolder viewHolder = (PlainViewHolder) this.owner;
                JobSearchFacetResult jobSearchFacetResult = (JobSearchFacetResult) this.item;
                int facetPosition = this.position;
                int defaultType = PlainViewHolder.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobSearchFacetResult, "$facetResult");
                FacetResultAdapter adapter = viewHolder.adapter;
                FilterType filterType = ((JobSearchFacet) adapter.facet).type;
                switch (ItemTypeSwitchMap.filterTypeSwitchMap[filterType.ordinal()]) {
                    case 1: {
                        // Single choice: select the clicked result and clear any other selection
                        Iterator resultIterator = adapter.results.iterator();
                        // index tracks the adapter position; the check for index >= 0 throws once
                        // the count wraps past Integer.MAX_VALUE.
                        int index = 0;
                        while (resultIterator.hasNext()) {
                            Object next = resultIterator.next();
                            int nextIndex = index + 1;
                            if (index >= 0) {
                                JobSearchFacetResult result = (JobSearchFacetResult) next;
                                if (Intrinsics.areEqual(result, jobSearchFacetResult)) {
                                    // The matching result toggles, so clicking the selected item
                                    // clears it and leaves nothing selected. Only rows whose flag
                                    // changes are notified.
                                    result.selected = true ^ jobSearchFacetResult.selected;
                                    adapter.notifyItemChanged(index);
                                } else {
                                    if (result.selected) {
                                        result.selected = false;
                                        adapter.notifyItemChanged(index);
                                    }
                                }
                                index = nextIndex;
                            } else {
                                CodeUtils.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // For the posted-date facet, matched by comparing its name with the
                        // localised string resource, the choice applies at once. The listener must
                        // be a FacetResultsFragment or the cast throws. The fragment pushes a
                        // snapshot of its filter state for its search key to the view model, then
                        // calls onSelectionApplied. Other single-choice facets only update their
                        // rows.
                        String str = ((JobSearchFacet) adapter.facet).name;
                        Context context = adapter.context;
                        if (context == null) {
                            // context is late-initialised; reading it before assignment throws.
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        } else if (Intrinsics.areEqual(str, context.getResources().getString(R.string.posted_date))) {
                            FacetSelectionListener listener = (FacetSelectionListener) adapter.listener;
                            if (listener != null) {
                                facetResultsFragment = (FacetResultsFragment) listener;
                                searchFilterViewModel = (SearchFilterViewModel) facetResultsFragment.viewModelDelegate.getValue();
                                searchFilterViewModel.updateChoice(facetResultsFragment.getSearchKey(), facetResultsFragment.getFilterState().snapshot());
                                facetResultsFragment.onSelectionApplied();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                    // Every other filter type allows several selections, so only the clicked
                    // result's flag toggles and only its row rebinds.
                    default: {
                        jobSearchFacetResult.selected = true ^ jobSearchFacetResult.selected;
                        adapter.notifyItemChanged(facetPosition);
                        return;
                    }
                }
        }
    }
}
