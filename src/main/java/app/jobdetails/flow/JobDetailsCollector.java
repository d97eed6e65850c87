/*
 * Turns the values of a Kotlin flow into view updates on the job details activity passed in. The
 * integer given to the constructor picks the role. For ids 3, 4 and 5, emit casts each value to a
 * Boolean and hands it to onToggle; for every other id it casts the value to a UiState and hands
 * it to render. Both methods switch on the same id again, so one instance only runs the branches
 * for its id. All state lives on the activity (its binding, bookmark menu item, view model, guest
 * and restricted flags, and preferences), so the activity's binding must be set before any UiState
 * is emitted.
 */
package app.jobdetails.flow;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.dice.ui.ActionHandler;
import app.listadapters.MultiTypeListAdapter;
import analytics.AnalyticsHub;
import analytics.Tracker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.binding.MainScreenBinding;
import digest.AlertDialogHolder;
import app.ui2.ClickHandler;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui3.ClickDispatcher;
import app.jobs.model.JobViewState;
import app.jobs.model.RecruiterLinkViewStateData;
import refs.MutableRef;
import app.events.AppUtils;
import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import strings.BuilderUtils;
import kotlin.text.StringsKt;
import app.jobapply2.JobDetailsViewModel;
import app.jobapply2.SaveStatus;
import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements FlowCollector without type arguments, so emit receives a plain Object and casts it
 * itself. A value of the wrong type for this instance's id, such as a UiState sent to a collector
 * built with id 3, fails with a ClassCastException rather than being skipped.
 */
public final class JobDetailsCollector implements FlowCollector {

    /**
     * Fixed at construction and read by emit, onToggle and render to choose a branch. Ids 0, 1, 2
     * and 6 have their own render branches; any other id that is not a toggle id falls through to
     * the similar-jobs branch.
     */
    public final int classId;
    /**
     * The screen that every branch reads from and writes to. No branch keeps any state of its own;
     * everything goes through this reference.
     */
    public final JobDetailsActivity activity;

    /**
     * Takes the activity first and the id second, and validates neither. An id outside the handled
     * values does not fail here; it silently lands in the default branches of emit, onToggle and
     * render.
     */
    public JobDetailsCollector(JobDetailsActivity jobDetailsActivity, int i) {
        this.classId = i;
        this.activity = jobDetailsActivity;
    }

    /**
     * Called once per flow value and never suspends, so the continuation is not used. Whatever
     * render or onToggle returns is dropped and Unit.INSTANCE is returned in its place.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Ids 3, 4 and 5 expect Boolean values, and ids 0, 1, 2, 6 and any other expect a UiState.
        // For example, a collector built with id 5 that receives true goes to onToggle, whose
        // default branch sets the filled bookmark icon.
        switch (this.classId) {
            case 0:
                render((UiState) obj);
                return Unit.INSTANCE;
            case 1:
                render((UiState) obj);
                return Unit.INSTANCE;
            case 2:
                render((UiState) obj);
                return Unit.INSTANCE;
            case 3:
                onToggle(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 4:
                onToggle(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 5:
                onToggle(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 6:
                render((UiState) obj);
                return Unit.INSTANCE;
            default:
                render((UiState) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Reacts to a Boolean by id. Ids 3 and 4 act only on true and do nothing on false. Any other
     * id (in practice 5, since emit only routes 3, 4 and 5 here) swaps the bookmark icon: filled
     * for true, outlined for false. It always returns Unit.
     */
    public final Unit onToggle(boolean z) {
        switch (this.classId) {
            case 3:
                if (z) {
                    JobDetailsActivity jobDetailsActivity = this.activity;
                    int i = JobDetailsActivity.REQUEST_CODE;
                    // Passes the same first argument in both toggle branches. Id 3 passes 5 as the
                    // second argument and id 4 passes 1, which is the only difference between the
                    // two branches.
                    jobDetailsActivity.setWindowFlag(131072, 5);
                    com.facebook.e_2.u().B(jobDetailsActivity.getApplicationContext());
                }
                return Unit.INSTANCE;
            case 4:
                if (z) {
                    JobDetailsActivity jobDetailsActivity2 = this.activity;
                    int i2 = JobDetailsActivity.REQUEST_CODE;
                    jobDetailsActivity2.setWindowFlag(131072, 1);
                    com.facebook.e_2.u().B(jobDetailsActivity2.getApplicationContext());
                }
                return Unit.INSTANCE;
            default:
                if (z) {
                    // When the activity has no bookmark menu item yet, the value is dropped rather
                    // than remembered. The icon then changes only on a later emission, or when
                    // another branch such as the job or save-status render sets it.
                    MenuItem menuItem = this.activity.bookmarkMenuItem;
                    if (menuItem == null) {
                        return Unit.INSTANCE;
                    }
                    menuItem.setIcon(R.drawable.baseline_bookmark_24);
                } else if (!z) {
                    MenuItem menuItem2 = this.activity.bookmarkMenuItem;
                    if (menuItem2 == null) {
                        return Unit.INSTANCE;
                    }
                    menuItem2.setIcon(R.drawable.baseline_bookmark_border_24);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Applies one UiState to the screen according to the id and always returns Unit. A state that
     * a branch does not handle, such as a LoadingState for id 0 or id 6, leaves the views
     * untouched. Every binding access repeats the null check and throws the Kotlin
     * uninitialized-property exception naming binding, so rendering before the activity assigns
     * its binding crashes rather than skipping the update.
     */
    public final Object render(UiState uiState) {
        Object obj;
        // Holds Unit and is the value every branch returns.
        Object obj2 = Unit.INSTANCE;
        switch (this.classId) {
            // Copies the success payload onto both the back and next buttons, so the two always
            // show the same label. The cast requires a CharSequence payload. Loading and error
            // states are ignored by this id.
            case 0:
                if (uiState instanceof SuccessState) {
                    MainScreenBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.backButton.setText((CharSequence) ((SuccessState) uiState).data);
                    MainScreenBinding binding2 = this.activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.nextButton.setText((CharSequence) ((SuccessState) uiState).data);
                }
                return obj2;
            // Renders the full job. Success fills every section. Loading hides the content and
            // shows the progress bar. Error removes the progress bar, and on a 401 code it defers
            // to the activity's unauthorized handling.
            case 1:
                // Starts empty. It later carries either the applied label or the plain-text
                // company description.
                Object obj3 = "";
                // Filled bookmark icon by default. It is replaced with the outlined icon below
                // when the job is not saved.
                int i4 = R.drawable.baseline_bookmark_24;
                if (uiState instanceof SuccessState) {
                    final SuccessState successState2 = (SuccessState) uiState;
                    MainScreenBinding binding7 = this.activity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Swaps from the loading layout to the content: the progress bar is removed,
                    // and the scroll view and details layout are shown before any field is filled.
                    // Even a job with almost no data therefore shows its container instead of the
                    // spinner.
                    ProgressBar progressBar3 = binding7.loadingJobsProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.loadingJobsPb");
                    ViewExtensionsKt.remove(progressBar3);
                    MainScreenBinding binding8 = this.activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView scrollView2 = binding8.jobViewScroll;
                    Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.jobViewSv");
                    ViewExtensionsKt.show(scrollView2);
                    MainScreenBinding binding9 = this.activity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout2 = binding9.jobDetailsLayout;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.jobDetailsRl");
                    ViewExtensionsKt.show(relativeLayout2);
                    JobViewState jobViewState = (JobViewState) successState2.data;
                    // A blank id triggers the activity's unauthorized handling, but this method
                    // does not return afterwards. The rest of the state is still rendered,
                    // including the listeners and the coroutine launched further down.
                    if (StringsKt.isBlank(jobViewState.id)) {
                        this.activity.onUnauthorized();
                    }
                    // The icon follows the saved flag only when the menu item exists. Otherwise it
                    // is left for a later toggle or save-status emission to set.
                    MenuItem menuItem = this.activity.bookmarkMenuItem;
                    if (menuItem != null) {
                        if (!jobViewState.saved) {
                            i4 = R.drawable.baseline_bookmark_border_24;
                        }
                        menuItem.setIcon(i4);
                    }
                    // An exact, case-sensitive match on External picks the web branch. Any other
                    // apply method, including an empty or differently cased one, uses the in-app
                    // branches below.
                    if (Intrinsics.areEqual(jobViewState.applyMethod, "External")) {
                        // Already applied on the web: both buttons read view_web and both check
                        // buttons are hidden.
                        if (jobViewState.applied) {
                            MainScreenBinding binding10 = this.activity.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding10.backButton.setText(this.activity.getString(R.string.view_web));
                            MainScreenBinding binding11 = this.activity.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.nextButton.setText(this.activity.getString(R.string.view_web));
                            MainScreenBinding binding12 = this.activity.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageButton imageButton = binding12.checkImageButton;
                            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.checkImgBtn");
                            ViewExtensionsKt.hide(imageButton);
                            MainScreenBinding binding13 = this.activity.binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageButton imageButton2 = binding13.checkStickyButton;
                            Intrinsics.checkNotNullExpressionValue(imageButton2, "binding.checkStickyIb");
                            ViewExtensionsKt.hide(imageButton2);
                        } else {
                            // External and not yet applied: both buttons read apply_web. The check
                            // buttons keep whatever visibility they had from an earlier render.
                            MainScreenBinding binding14 = this.activity.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding14.backButton.setText(this.activity.getString(R.string.apply_web));
                            MainScreenBinding binding15 = this.activity.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding15.nextButton.setText(this.activity.getString(R.string.apply_web));
                        }
                    } else if (jobViewState.applied) {
                        // Applied in-app. The label is the fixed, non-localized text APPLIED when
                        // the date is blank. Otherwise it is the applied_on string, a single
                        // space, then the date as given; for example, a date value D yields
                        // applied_on, a space and D.
                        if (StringsKt.isBlank(jobViewState.appliedDate)) {
                            obj3 = "APPLIED";
                        } else {
                            obj3 = BuilderUtils.concat(new StringBuilder(this.activity.getString(R.string.applied_on)), " ", jobViewState.appliedDate);
                        }
                        Intrinsics.checkNotNullExpressionValue(obj3, "if (jobViewState.applied…      \"APPLIED\"\n        }");
                        MainScreenBinding binding16 = this.activity.binding;
                        if (binding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The same label goes on both buttons, keeping the two in step just as the
                        // other apply branches do.
                        binding16.backButton.setText((String) obj3);
                        MainScreenBinding binding17 = this.activity.binding;
                        if (binding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding17.nextButton.setText((String) obj3);
                        MainScreenBinding binding18 = this.activity.binding;
                        if (binding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shows the sticky check button for jobs applied in-app. The external
                        // applied branch hides this same button.
                        ImageButton imageButton3 = binding18.checkStickyButton;
                        Intrinsics.checkNotNullExpressionValue(imageButton3, "binding.checkStickyIb");
                        ViewExtensionsKt.show(imageButton3);
                        MainScreenBinding binding19 = this.activity.binding;
                        if (binding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageButton imageButton4 = binding19.checkStickyButton;
                        Intrinsics.checkNotNullExpressionValue(imageButton4, "binding.checkStickyIb");
                        ViewExtensionsKt.show(imageButton4);
                    } else {
                        // Not yet applied in-app: both buttons read apply_mobile and take the
                        // skills_button_selector background. Their text becomes -1, the ARGB int
                        // for opaque white.
                        MainScreenBinding binding20 = this.activity.binding;
                        if (binding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding20.backButton.setText(this.activity.getString(R.string.apply_mobile));
                        MainScreenBinding binding21 = this.activity.binding;
                        if (binding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding21.nextButton.setText(this.activity.getString(R.string.apply_mobile));
                        MainScreenBinding binding22 = this.activity.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding22.backButton.setBackgroundResource(R.drawable.skills_button_selector);
                        MainScreenBinding binding23 = this.activity.binding;
                        if (binding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding23.nextButton.setBackgroundResource(R.drawable.skills_button_selector);
                        MainScreenBinding binding24 = this.activity.binding;
                        if (binding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding24.nextButton.setTextColor(-1);
                        MainScreenBinding binding25 = this.activity.binding;
                        if (binding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding25.backButton.setTextColor(-1);
                    }
                    // An empty title leaves the window title and both title views unchanged, so a
                    // previous job's title would remain. A non-empty title goes to all three
                    // alike.
                    if (!(jobViewState.title.length() == 0)) {
                        this.activity.setTitle(jobViewState.title);
                        MainScreenBinding binding26 = this.activity.binding;
                        if (binding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding26.titleText.setText(jobViewState.title);
                        MainScreenBinding binding27 = this.activity.binding;
                        if (binding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding27.collapsedTitleText.setText(jobViewState.title);
                    }
                    // Builds the location text. No location and not remote gives an empty string.
                    // No location but remote gives the remote string. A location plus remote gives
                    // location_or_remote formatted with the location. A location alone is used as
                    // is. For example, Berlin with remote true yields location_or_remote filled
                    // with Berlin.
                    String str = jobViewState.locationName;
                    if (!TextUtils.isEmpty(str) || jobViewState.remote) {
                        if (TextUtils.isEmpty(str)) {
                            str = this.activity.getString(R.string.remote);
                            Intrinsics.checkNotNullExpressionValue(str, "{\n            getString(R.string.remote)\n        }");
                        } else if (jobViewState.remote) {
                            str = this.activity.getString(R.string.location_or_remote, str);
                            Intrinsics.checkNotNullExpressionValue(str, "{\n            getString(…e.locationName)\n        }");
                        }
                    } else {
                        str = "";
                    }
                    // str3 becomes the combined company and location line, and stays empty only
                    // when both parts are empty.
                    String str2 = "";
                    String str3 = str2;
                    String str4 = jobViewState.companyName;
                    if (!TextUtils.isEmpty(str4) || !TextUtils.isEmpty(str)) {
                        // With no company the line is just the location. With a company it is
                        // company_location_format with the company and the location, even when the
                        // location is empty, in which case the format receives an empty second
                        // argument.
                        if (TextUtils.isEmpty(str4)) {
                            str3 = str;
                        } else {
                            str3 = this.activity.getString(R.string.company_location_format, str4, str);
                            Intrinsics.checkNotNullExpressionValue(str3, "{\n            getString(…Name, location)\n        }");
                        }
                    }
                    // The company-location row is shown only for a non-empty line and is never
                    // hidden in this branch. A row made visible by an earlier render therefore
                    // stays visible even if the new line is empty.
                    if (!(str3.length() == 0)) {
                        MainScreenBinding binding28 = this.activity.binding;
                        if (binding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding28.companyLocationText.setText(str3);
                        MainScreenBinding binding29 = this.activity.binding;
                        if (binding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout3 = binding29.companyLocationLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "binding.companyLocationRl");
                        ViewExtensionsKt.show(relativeLayout3);
                    }
                    // Job type, salary and skills follow the same rule. Non-empty text is set and
                    // its row shown; empty text leaves the row exactly as it was.
                    if (!(jobViewState.employmentTypes.length() == 0)) {
                        MainScreenBinding binding30 = this.activity.binding;
                        if (binding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding30.jobTypeText.setText(jobViewState.employmentTypes);
                        MainScreenBinding binding31 = this.activity.binding;
                        if (binding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout4 = binding31.jobTypeLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "binding.jobTypeRl");
                        ViewExtensionsKt.show(relativeLayout4);
                    }
                    if (!(jobViewState.salary.length() == 0)) {
                        MainScreenBinding binding32 = this.activity.binding;
                        if (binding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding32.salaryText.setText(jobViewState.salary);
                        MainScreenBinding binding33 = this.activity.binding;
                        if (binding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout5 = binding33.salaryLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout5, "binding.salaryRl");
                        ViewExtensionsKt.show(relativeLayout5);
                    }
                    if (!(jobViewState.skills.length() == 0)) {
                        MainScreenBinding binding34 = this.activity.binding;
                        if (binding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding34.skillsText.setText(jobViewState.skills);
                        MainScreenBinding binding35 = this.activity.binding;
                        if (binding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A tap on the skills text goes to a ClickDispatcher built with id 16 and
                        // the activity. It is attached only when there are skills to show.
                        binding35.skillsText.setOnClickListener(new ClickDispatcher(16, this.activity));
                        MainScreenBinding binding36 = this.activity.binding;
                        if (binding36 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout6 = binding36.skillsLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout6, "binding.skillsRl");
                        ViewExtensionsKt.show(relativeLayout6);
                    }
                    // The company profile card needs a non-blank company name, profile id and
                    // description. If any of the three is blank, the whole card is hidden and none
                    // of its views or listeners are touched.
                    String str5 = jobViewState.companyProfileId;
                    String str6 = jobViewState.companyDescription;
                    if (StringsKt.isBlank(str4) || StringsKt.isBlank(str5) || StringsKt.isBlank(str6)) {
                        MainScreenBinding binding37 = this.activity.binding;
                        if (binding37 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = binding37.companyProfileLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.companyProfileLayout");
                        ViewExtensionsKt.hide(constraintLayout);
                    } else {
                        // Holds the placeholder initial in a mutable box, defaulting to C. The
                        // logo callback built below receives the box itself, so it sees the value
                        // set here.
                        MutableRef mutableRef = new MutableRef();
                        mutableRef.value = "C";
                        // Blank names were excluded above, so this runs whenever the card is
                        // shown. The first character becomes the initial; for example, Acme gives
                        // A. A name with leading whitespace yields a space as the initial.
                        if (!StringsKt.isBlank(str4)) {
                            String substring = str4.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                            mutableRef.value = substring;
                            MainScreenBinding binding38 = this.activity.binding;
                            if (binding38 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding38.companyNameText.setText(str4);
                        }
                        String str7 = jobViewState.companyLogoUrl;
                        // A non-blank logo URL is loaded into the logo view with a MessageCallback
                        // that holds the activity and the initial box. With no URL, the activity's
                        // placeholder is shown using the initial instead.
                        if (!StringsKt.isBlank(str7)) {
                            JobDetailsActivity jobDetailsActivity2 = this.activity;
                            MainScreenBinding binding39 = jobDetailsActivity2.binding;
                            if (binding39 != null) {
                                ShapeableImageView shapeableImageView = binding39.companyLogoImage;
                                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.companyProfileLogoIv");
                                jobDetailsActivity2.loadImage(str7, shapeableImageView, new MessageCallback(jobDetailsActivity2, mutableRef));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            this.activity.showLogoPlaceholder((String) mutableRef.value);
                        }
                        // The company description is rendered through HtmlCompat in mode 0, the
                        // legacy mode, then flattened to plain text. Markup and link targets do
                        // not reach the view.
                        if (!StringsKt.isBlank(str6)) {
                            obj3 = HtmlCompat.fromHtml(str6, 0).toString();
                            MainScreenBinding binding40 = this.activity.binding;
                            if (binding40 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding40.companyDescText.setText((String) obj3);
                        } else {
                            MainScreenBinding binding41 = this.activity.binding;
                            if (binding41 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = binding41.companyDescText;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.companyDescTv");
                            ViewExtensionsKt.hide(textView);
                        }
                        // The profile card becomes clickable only for users who are neither
                        // restricted nor guests. For other users no listener is set here, which
                        // leaves any listener from an earlier render in place.
                        if (!this.activity.isRestricted && !this.activity.isGuest) {
                            MainScreenBinding binding42 = this.activity.binding;
                            if (binding42 != null) {
                                binding42.companyProfileLayout.setOnClickListener(new JobDetailsClickListener(jobViewState, this.activity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    String str8 = jobViewState.description;
                    // Only a non-empty job description is processed. Its row is then shown, and it
                    // is never hidden in this branch.
                    if (!(str8.length() == 0)) {
                        // Blank out e-mail addresses before the description is shown
                        String replaceAll = Pattern.compile("[a-zA-Z0-9\\.+_-]+@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,4}", 2).matcher(str8).replaceAll(" ");
                        // The address pass above runs on the raw HTML. Flag 2 is
                        // Pattern.CASE_INSENSITIVE, each match becomes a single space, and
                        // addresses whose last label is longer than four letters do not match.
                        // Only after that is the text converted to plain text for display.
                        String obj4 = HtmlCompat.fromHtml(replaceAll, 0).toString();
                        MainScreenBinding binding43 = this.activity.binding;
                        if (binding43 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding43.jobDescriptionText.setText(obj4);
                        MainScreenBinding binding44 = this.activity.binding;
                        if (binding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout7 = binding44.jobDescriptionLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout7, "binding.jobDescriptionRl");
                        ViewExtensionsKt.show(relativeLayout7);
                    }
                    // The posted date is shown exactly as it comes in the state, with no
                    // formatting. An empty value keeps whatever text the view already had.
                    String str9 = jobViewState.postedDate;
                    if (!(str9.length() == 0)) {
                        MainScreenBinding binding45 = this.activity.binding;
                        if (binding45 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding45.postedDateText.setText(str9);
                    }
                    MainScreenBinding binding46 = this.activity.binding;
                    if (binding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both buttons get a JobDetailsClickListener for this job, told apart by 0 for
                    // back and 1 for next. They are reset on every success, so they always act on
                    // the latest job state.
                    binding46.backButton.setOnClickListener(new JobDetailsClickListener(this.activity, jobViewState, 0));
                    MainScreenBinding binding47 = this.activity.binding;
                    if (binding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding47.nextButton.setOnClickListener(new JobDetailsClickListener(this.activity, jobViewState, 1));
                    // Launches a JobDetailsCoroutine for this job in the coroutine scope obtained
                    // for the activity. A new coroutine starts on every success, so repeated
                    // successes start one each.
                    AppUtils.getLifecycleCoroutineScope(this.activity).launch(new JobDetailsCoroutine(this.activity, jobViewState, null));
                    // Tracking reads the id again from the payload. An empty id skips tracking. A
                    // blank but non-empty id, which already triggered unauthorized handling above,
                    // is still reported.
                    String str10 = ((JobViewState) successState2.data).id;
                    if (str10.length() > 0) {
                        JobDetailsViewModel jobDetailsViewModel = this.activity.viewModel;
                        if (jobDetailsViewModel != null) {
                            // Reads the view model's current navigation-events value once and
                            // sends it, with the job id, to every tracker in the shared list. A
                            // missing view model throws the uninitialized-property exception
                            // instead.
                            String str11 = (String) jobDetailsViewModel.navigationEventsOut.getValue();
                            for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                                tracker.trackJobViewed(str10, str11);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else if (uiState instanceof LoadingState) {
                    // Loading reverses the success swap: the scroll view and details layout are
                    // removed and the progress bar is shown.
                    MainScreenBinding binding3 = this.activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView scrollView = binding3.jobViewScroll;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.jobViewSv");
                    ViewExtensionsKt.remove(scrollView);
                    MainScreenBinding binding4 = this.activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = binding4.jobDetailsLayout;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.jobDetailsRl");
                    ViewExtensionsKt.remove(relativeLayout);
                    MainScreenBinding binding5 = this.activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = binding5.loadingJobsProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingJobsPb");
                    ViewExtensionsKt.show(progressBar);
                } else if (uiState instanceof ErrorState) {
                    // Only a 401 code, compared by value against the boxed error, triggers
                    // unauthorized handling. Every error removes the progress bar but leaves the
                    // content layouts as they were, so after a loading state the job content stays
                    // hidden.
                    if (Intrinsics.areEqual(((ErrorState) uiState).error, 401)) {
                        JobDetailsActivity jobDetailsActivity = this.activity;
                        int i5 = JobDetailsActivity.REQUEST_CODE;
                        jobDetailsActivity.onUnauthorized();
                    }
                    MainScreenBinding binding6 = this.activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar2 = binding6.loadingJobsProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.loadingJobsPb");
                    ViewExtensionsKt.remove(progressBar2);
                }
                return obj2;
            case 2:
                // Handles the result of a save or unsave. The payload is a SaveStatus. SAVED sets
                // the filled icon and shows a job_saved snackbar; any other status sets the
                // outlined icon and shows a job_unsaved snackbar.
                if (uiState instanceof SuccessState) {
                    if (((SaveStatus) ((SuccessState) uiState).data) == SaveStatus.SAVED) {
                        MenuItem menuItem = this.activity.bookmarkMenuItem;
                        if (menuItem != null) {
                            menuItem.setIcon(R.drawable.baseline_bookmark_24);
                        }
                        MainScreenBinding binding48 = this.activity.binding;
                        if (binding48 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinatorLayout = binding48.coordLayout;
                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordLayoutJobDescription");
                        String string = this.activity.getString(R.string.job_saved);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_saved)");
                        ViewExtensionsKt.showShortSnackBar(coordinatorLayout, string);
                    } else {
                        MenuItem menuItem2 = this.activity.bookmarkMenuItem;
                        if (menuItem2 != null) {
                            menuItem2.setIcon(R.drawable.baseline_bookmark_border_24);
                        }
                        MainScreenBinding binding49 = this.activity.binding;
                        if (binding49 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinatorLayout2 = binding49.coordLayout;
                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "binding.coordLayoutJobDescription");
                        String string2 = this.activity.getString(R.string.job_unsaved);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.job_unsaved)");
                        ViewExtensionsKt.showShortSnackBar(coordinatorLayout2, string2);
                        AlertDialogHolder.getInstance();
                        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("AppFile", 0);
                        // After an unsave, the numOfJobViews counter in the AppFile preferences
                        // goes up by one, for example from 3 to 4. A missing key counts as 0, and
                        // apply() writes the change asynchronously.
                        int i6 = sharedPreferences.getInt("numOfJobViews", 0) + 1;
                        sharedPreferences.edit().putInt("numOfJobViews", i6).apply();
                        AlertDialogHolder.getInstance();
                        AlertDialogHolder.getInstance();
                        // The AlertDialogHolder dialog is shown only when SameSession in AppFile
                        // is false and the activity's prefs have no crashed flag set. Missing keys
                        // count as false, so a first run passes both checks.
                        if (!this.activity.getSharedPreferences("AppFile", 0).getBoolean("SameSession", false) && !this.activity.prefs.getBoolean("crashed", false)) {
                            AlertDialogHolder.getInstance().show(this.activity, this.activity);
                        }
                    }
                    JobDetailsActivity jobDetailsActivity5 = this.activity;
                    // Every success ends by passing 2 to updateLoadingState, and an error passes 2
                    // before its message is inspected. Loading passes 1.
                    JobDetailsActivity.updateLoadingState(jobDetailsActivity5, 2);
                    return obj2;
                } else if (uiState instanceof ErrorState) {
                    JobDetailsActivity jobDetailsActivity6 = this.activity;
                    JobDetailsActivity.updateLoadingState(jobDetailsActivity6, 2);
                    // A null error becomes an empty string. Only the exact strings SAVE FAILED and
                    // UNSAVE FAILED produce a snackbar; any other value, including a non-string
                    // error, shows nothing.
                    Object error = "";
                    Object obj5 = ((ErrorState) uiState).error;
                    if (obj5 != null) {
                        error = obj5;
                    }
                    if (error instanceof String) {
                        if (Intrinsics.areEqual(error, "SAVE FAILED")) {
                            MainScreenBinding binding50 = this.activity.binding;
                            if (binding50 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CoordinatorLayout coordinatorLayout3 = binding50.coordLayout;
                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout3, "binding.coordLayoutJobDescription");
                            String string3 = this.activity.getString(R.string.job_save_error);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.job_save_error)");
                            ViewExtensionsKt.showShortSnackBar(coordinatorLayout3, string3);
                            return obj2;
                        } else if (Intrinsics.areEqual(error, "UNSAVE FAILED")) {
                            MainScreenBinding binding51 = this.activity.binding;
                            if (binding51 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CoordinatorLayout coordinatorLayout4 = binding51.coordLayout;
                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout4, "binding.coordLayoutJobDescription");
                            String string4 = this.activity.getString(R.string.job_unsave_error);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.job_unsave_error)");
                            ViewExtensionsKt.showShortSnackBar(coordinatorLayout4, string4);
                            return obj2;
                        }
                    }
                } else if (uiState instanceof LoadingState) {
                    JobDetailsActivity jobDetailsActivity7 = this.activity;
                    JobDetailsActivity.updateLoadingState(jobDetailsActivity7, 1);
                }
                return obj2;
            // Shows the recruiter card only when the payload's id and name are both non-empty.
            // Otherwise nothing changes, and this branch never hides the card.
            case 6:
                if (uiState instanceof SuccessState) {
                    RecruiterLinkViewStateData recruiterLinkViewStateData = (RecruiterLinkViewStateData) ((SuccessState) uiState).data;
                    int i7 = JobDetailsActivity.REQUEST_CODE;
                    if (!(recruiterLinkViewStateData.id.length() == 0)) {
                        if (!(recruiterLinkViewStateData.name.length() == 0)) {
                            MainScreenBinding binding52 = this.activity.binding;
                            if (binding52 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The initial view receives capitalizedName from the payload, while
                            // the name view receives the raw name.
                            binding52.recruiterInitialText.setText(recruiterLinkViewStateData.capitalizedName);
                            MainScreenBinding binding53 = this.activity.binding;
                            if (binding53 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding53.recruiterNameText.setText(recruiterLinkViewStateData.name);
                            MainScreenBinding binding54 = this.activity.binding;
                            if (binding54 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding54.recruiterTitleText.setText(recruiterLinkViewStateData.title);
                            String str12 = recruiterLinkViewStateData.url;
                            // With a photo URL, the image is loaded into elbeBexImage with a
                            // RecruiterImageCallback, the image view is shown and the initial text
                            // is removed. With no URL, the initial text stays as the visible
                            // fallback.
                            if (str12.length() > 0) {
                                JobDetailsActivity jobDetailsActivity9 = this.activity;
                                MainScreenBinding binding55 = jobDetailsActivity9.binding;
                                if (binding55 != null) {
                                    ShapeableImageView shapeableImageView2 = binding55.elbeBexImage;
                                    Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "binding.elbeBexIv");
                                    jobDetailsActivity9.loadImage(str12, shapeableImageView2, new RecruiterImageCallback(jobDetailsActivity9));
                                    MainScreenBinding binding56 = this.activity.binding;
                                    if (binding56 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ShapeableImageView shapeableImageView3 = binding56.elbeBexImage;
                                    Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "binding.elbeBexIv");
                                    ViewExtensionsKt.show(shapeableImageView3);
                                    MainScreenBinding binding57 = this.activity.binding;
                                    if (binding57 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView2 = binding57.recruiterInitialText;
                                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.recruiterFirstInitialTv");
                                    ViewExtensionsKt.remove(textView2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Recruiter taps are wired only for users who are neither guests nor
                            // restricted, through a ClickHandler with id 4 that carries the
                            // payload.
                            if (!this.activity.isGuest && !this.activity.isRestricted) {
                                MainScreenBinding binding58 = this.activity.binding;
                                if (binding58 != null) {
                                    binding58.recruiterLayout.setOnClickListener(new ClickHandler(4, this.activity, recruiterLinkViewStateData));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            MainScreenBinding binding59 = this.activity.binding;
                            if (binding59 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RelativeLayout relativeLayout8 = binding59.recruiterLayout;
                            Intrinsics.checkNotNullExpressionValue(relativeLayout8, "binding.recruiterRl");
                            ViewExtensionsKt.show(relativeLayout8);
                        }
                    }
                }
                return obj2;
            // Any other id renders the similar-jobs list from a List payload; any other payload
            // type throws on the cast. Loading states are ignored.
            default:
                Object obj6 = obj2;
                if (uiState instanceof SuccessState) {
                    obj = ((SuccessState) uiState).data;
                    int i8 = JobDetailsActivity.REQUEST_CODE;
                    if (((List) obj).isEmpty()) {
                        // An empty list hides the heading and the list but leaves the outer
                        // similar-jobs layout as it was.
                        MainScreenBinding binding60 = this.activity.binding;
                        if (binding60 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = binding60.similarJobsTitle;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.similarJobsTitle");
                        ViewExtensionsKt.hide(textView3);
                        MainScreenBinding binding61 = this.activity.binding;
                        if (binding61 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding61.similarJobsRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.similarJobsRv");
                        ViewExtensionsKt.hide(recyclerView);
                    } else {
                        // Builds the adapter from the list, an ActionHandler with id 13 for the
                        // activity, and 2 as its third argument. A fresh adapter replaces the
                        // previous one on each non-empty success.
                        MultiTypeListAdapter multiTypeListAdapter = new MultiTypeListAdapter((List) obj, new ActionHandler(13, this.activity), 2);
                        MainScreenBinding binding62 = this.activity.binding;
                        if (binding62 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding62.similarJobsRecycler.setAdapter(multiTypeListAdapter);
                        MainScreenBinding binding63 = this.activity.binding;
                        if (binding63 != null) {
                            RecyclerView recyclerView2 = binding63.similarJobsRecycler;
                            // The decoration is added only when the list has none, so repeated
                            // successes do not stack extra decorations.
                            if (recyclerView2.getItemDecorationCount() == 0) {
                                recyclerView2.g(new b0_2(recyclerView2.getContext()));
                            }
                            // Shows the heading, the list and the outer layout together for a
                            // non-empty result.
                            ViewExtensionsKt.show(binding63.similarJobsTitle);
                            ViewExtensionsKt.show(recyclerView2);
                            MainScreenBinding binding64 = this.activity.binding;
                            if (binding64 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout3 = binding64.similarJobsLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.similarJobsLl");
                            ViewExtensionsKt.show(linearLayout3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Removes the same progress bar that the job branch shows while loading. A
                    // similar-jobs success can therefore remove it even before the job itself has
                    // loaded.
                    MainScreenBinding binding65 = this.activity.binding;
                    if (binding65 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar4 = binding65.loadingJobsProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar4, "binding.loadingJobsPb");
                    ViewExtensionsKt.remove(progressBar4);
                } else if (uiState instanceof ErrorState) {
                    // An error removes the heading and the list through remove rather than hide,
                    // unlike the empty-list case, and leaves the outer layout and the progress bar
                    // untouched.
                    MainScreenBinding binding66 = this.activity.binding;
                    if (binding66 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView4 = binding66.similarJobsTitle;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.similarJobsTitle");
                    ViewExtensionsKt.remove(textView4);
                    MainScreenBinding binding67 = this.activity.binding;
                    if (binding67 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView3 = binding67.similarJobsRecycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.similarJobsRv");
                    ViewExtensionsKt.remove(recyclerView3);
                }
                return obj6;
        }
    }
}
