/*
 * Shows a signed-in candidate's job profile as a set of cards and shows a logged-out zero state
 * otherwise. The cards cover photo, name, about, resume, ideal job, skills, work experience,
 * education, completeness and visibility. onViewCreated and onResume start a load through a
 * MainViewModel shared with the host activity, and LiveData observers registered in onViewCreated
 * receive its results. Each public update method restyles one card as filled or still to add,
 * reading the cached candidate field and a hasProfile flag. The visibility switch is guarded by
 * pendingVisibility, isResetting, isSaving and isFetching, so programmatic changes and dialog
 * round trips do not reopen dialogs. onPause clears the ViewModel results and marks the profile
 * unloaded, so each return reloads it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.ui3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsHub;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.telrorix.app.jobs.databinding.FragmentCandidateProfileBinding;
import dates.DateParser;
import app.auth.result.PageType;
import app.profile.api.ProfileRepository;
import app.messaging.UnreadTracker;
import app.profile.model.Candidate;
import app.profile.model.CandidateResume;
import app.profile.model.Compensation;
import app.profile.model.Completion;
import app.profile.model.CompletionFactor;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.activities.SettingsActivity;
import com.telrorix.app.messaging.ui.MessagingActivity;
import android.app.Dialog;
import java.util.Iterator;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.extensions.AnyExtensionsKt;
import utils.StringUtils;
import app.viewmodel.BitmapCompareJob;
import app.viewmodel.MainViewModel;

import com.telrorix.app.candidateProfile.ui.CandidateEducationActivity;
import com.telrorix.app.candidateProfile.ui.ProfileVisibilityActivity;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.candidateProfile.ui.WorkExperienceActivity;
import com.telrorix.app.jobs.R;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel.EducationViewModelFactory;
import app.viewmodel.ErrorHandlerJob;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.messaging.data.UnreadMessageTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Reflection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The last loaded Candidate is kept in a field and read by every card method; while it is null the
 * cards fall back to their add-item text and the open methods show an error toast instead of
 * starting a screen.
 */
public final class CandidateProfileFragment extends Fragment {
   public static final int INITIAL_STATE = 0;
   public static final int CLASS_INIT = INITIAL_STATE, $r8$clinit = INITIAL_STATE, DEFAULT_VALUE = INITIAL_STATE, REQUEST_CODE = INITIAL_STATE;
   /**
    * File name of the first resume, written by updateResumeSection and passed to
    * ManageResumeFragment by onResumeClick; it keeps its previous value when a later candidate has
    * no resumes.
    */
   public String resumeFileName;
   // Holds the value being applied to the switch while it is set programmatically
   public Boolean pendingVisibility;
   /**
    * Set just before the make-visible confirmation dialog is shown; the next switch-on callback
    * that finds it set clears it and returns without showing another dialog.
    */
   public boolean isSaving;
   /**
    * Same one-shot guard for the hide dialog: set when that dialog is shown, consumed by the next
    * switch-off callback.
    */
   public boolean isFetching;
   /**
    * Confirmation dialog from the switch-on path, kept so onPause can dismiss it.
    */
   public androidx.appcompat.app.AppCompatDialog bottomSheet;
   /**
    * Three-button hide dialog from the switch-off path, also dismissed in onPause.
    */
   public AlertDialog dialog;
   /**
    * Most recent photo upload dialog, kept so onDestroyView can dismiss it.
    */
   public PhotoUploadFragment photoDialog;
   /**
    * True only while onResume resets the cards for a logged-out user, so switch callbacks fired by
    * that reset are ignored.
    */
   public boolean isResetting;
   /**
    * Set in onCreate from the FACTOR_VIEW and COMPLETE_VIEW arguments; at most one of the two
    * flags becomes true.
    */
   public boolean isFactorView;
   public boolean isCompleteView;
   /**
    * Page type read from the DeepLinkType argument; null when the fragment has no arguments or no
    * such entry.
    */
   public PageType deepLinkType;
   /**
    * Non-null only between onCreateView and onDestroyView; any method touching it outside that
    * window throws.
    */
   public FragmentCandidateProfileBinding binding;
   /**
    * Toolbar items looked up in onViewCreated; they are null before that, which is why
    * setMessagingMenuVisible checks each one.
    */
   public MenuItem messagingItem;
   public MenuItem messagingUnreadItem;
   public Candidate candidate;
   /**
    * Marks that onViewCreated has already started a load, so the onResume that follows skips a
    * second load; onPause resets it so later resumes reload.
    */
   public boolean isProfileLoaded;
   /**
    * Set when updatePhoto starts the bitmap job.
    */
   public boolean isPhotoLoading;
   /**
    * Resolved on the first getViewModel call, not at construction.
    */
   public final Lazy viewModelLazy;
   public final Lazy sessionStateLazy;
   /**
    * Receives unread-message counts from the tracker; added in onViewCreated and removed in
    * onDestroyView.
    */
   public final UnreadMessageTracker.UnreadMessagesReceivedListener sessionListener;

   public CandidateProfileFragment() {
      // The ViewModel comes from the activity's ViewModelStore, so this fragment shares one
      // MainViewModel instance with the host activity and with any other fragment that uses the
      // activity scope.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> this.requireActivity().getViewModelStore(), () -> this.requireActivity().getDefaultViewModelCreationExtras(), () -> new EducationViewModelFactory(null));
      // A SYNCHRONIZED lazy creates the value once even if two threads read it first; each use
      // casts the value to UnreadTracker.
      this.sessionStateLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceInjector(this, null, 1));
      // Posting to a main-looper Handler makes the menu change run on the UI thread, whatever
      // thread reports the count; a count of 0 shows the plain messaging item and any positive
      // count shows the unread one.
      this.sessionListener = count -> new Handler(Looper.getMainLooper()).post(() -> this.setMessagingMenuVisible(count > 0));
   }

   /**
    * Static helper that takes the fragment explicitly; the message is built in every case, but the
    * toast appears only while the fragment is visible.
    */
   public static final void showErrorToast(CandidateProfileFragment fragment, Object error) {
      String message = ProfileRepository.toErrorMessage(error);
      if (fragment.isVisible()) {
         Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
      }
   }

   public final void updateVisibilityToggle(boolean hasProfile) {
      // Setting pendingVisibility before setChecked makes onVisibilityToggled treat the change as
      // programmatic and consume the marker. It is cleared afterwards because a setChecked call
      // that leaves the state unchanged calls no listener.
      if (hasProfile) {
         Candidate candidate = this.candidate;
         this.pendingVisibility = candidate != null && candidate.isVisible;
         boolean visible = candidate != null && candidate.isVisible;
         this.binding.profileVisibilitySwitch.setChecked(visible);
         this.pendingVisibility = null;
         // The help icon is restyled here directly, since the listener may not have run; a null
         // candidate counts as hidden.
         this.updateHelpIcon(candidate != null ? candidate.isVisible : false);
      } else {
         // The logged-out branch sets no marker; onResume wraps this call in isResetting instead.
         this.binding.profileVisibilitySwitch.setChecked(false);
      }
   }

   /**
    * The visibility switch's listener: switching on asks to confirm (or opens the visibility
    * screen while the profile is incomplete), switching off offers to hide, hide with feedback, or
    * stay visible.
    */
   public final void onVisibilityToggled(boolean checked) {
      // Callbacks caused by onResume's logged-out reset are dropped.
      if (this.isResetting) {
          return;
      }
      // A non-null pendingVisibility marks a change made by code, either here in
      // updateVisibilityToggle or in the incomplete-profile branch below. The marker is consumed,
      // and only an unchecked result restyles the help icon.
      if (this.pendingVisibility != null) {
          Intrinsics.checkNotNull(this.binding);
          if (!this.binding.profileVisibilitySwitch.isChecked()) {
              this.updateHelpIcon(false);
          }
          this.pendingVisibility = null;
          return;
      }
      // From here the user switched it on; a null candidate ends without any action.
      if (checked && this.pendingVisibility == null) {
          Candidate candidate = this.candidate;
          if (candidate != null) {
              Completion completion = candidate.completion;
              ArrayList factors;
              if (completion != null) {
                  factors = completion.factors;
              } else {
                  factors = null;
              }
              // checkNotNull throws a NullPointerException when the candidate has no completion or
              // no factor list.
              Intrinsics.checkNotNull(factors);
              // The completion flag of the factor with id 1, false when there is none
              boolean factorComplete = false;
              Iterator iterator = factors.iterator();
              while (iterator.hasNext()) {
                  CompletionFactor completionFactor = (CompletionFactor) iterator.next();
                  if (completionFactor.factorId == 1) {
                      factorComplete = completionFactor.isComplete;
                      break;
                  }
              }
              // Worked cases: factor 1 incomplete at 90 percent goes straight to the confirmation
              // dialog. Factor 1 complete at 95 percent, or incomplete at 80, takes the else
              // branch and opens the visibility screen. 100 percent reaches the dialog either way.
              boolean atNinetyPercent = false;
              if (!factorComplete) {
                  Candidate candidate2 = this.candidate;
                  Completion completion2;
                  atNinetyPercent = candidate2 != null && (completion2 = candidate2.completion) != null && completion2.completionPercent == 90;
              }
              if (atNinetyPercent) {
                  // The callback that follows an already shown dialog finds isSaving set and only
                  // clears it.
                  if (this.isSaving) {
                      this.isSaving = false;
                      return;
                  }
              } else {
                  Candidate candidate3 = this.candidate;
                  Completion completion3;
                  Integer num;
                  if (candidate3 == null || (completion3 = candidate3.completion) == null) {
                      num = null;
                  } else {
                      num = completion3.completionPercent;
                  }
                  Intrinsics.checkNotNull(num);
                  // Below 100 percent the switch is forced back off. pendingVisibility is set
                  // first so the resulting callback is consumed by the branch above, and the user
                  // is then sent to the visibility screen with profileComplete false.
                  if (num.intValue() <= 99) {
                      this.pendingVisibility = Boolean.FALSE;
                      Intrinsics.checkNotNull(this.binding);
                      this.binding.profileVisibilitySwitch.setChecked(false);
                      this.openProfileVisibility(false);
                      return;
                  }
                  Candidate candidate4 = this.candidate;
                  Integer num2 = null;
                  if (candidate4 != null) {
                      Completion completion4 = candidate4.completion;
                      if (completion4 != null) {
                          num2 = completion4.completionPercent;
                      }
                  }
                  Intrinsics.checkNotNull(num2);
                  // A percent above 100 ends here without a dialog.
                  if (num2.intValue() != 100) {
                      return;
                  }
                  if (this.isSaving) {
                      this.isSaving = false;
                      return;
                  }
              }
              // Marked before the dialog is shown, so the next switch-on callback is swallowed
              // rather than opening a second dialog.
              this.isSaving = true;
              // With no attached activity no dialog is built, yet isSaving stays true.
              if (this.getActivity() != null) {
                  androidx.appcompat.app.AlertDialog.Builder dialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(this.requireActivity());
                  dialogBuilder2.setMessage(this.getString(R.string.profile_visible_dialog_message));
                  dialogBuilder2.setTitle(R.string.profile_visible_dialog_title);
                  // Each button gets its own ProfileDialogListener, told apart by the integer
                  // argument, 3 for yes and 4 for cancel.
                  dialogBuilder2.setPositiveButton(R.string.yes, new ProfileDialogListener(this, 3));
                  dialogBuilder2.setNegativeButton(R.string.profile_visible_dialog_cancel, new ProfileDialogListener(this, 4));
                  this.bottomSheet = dialogBuilder2.create();
                  // Not cancelable, so the dialog closes only through a button or through
                  // onPause's dismiss.
                  this.bottomSheet.setCancelable(false);
                  Dialog dialog = this.bottomSheet;
                  if (dialog != null) {
                      dialog.show();
                      return;
                  }
              }
          }
          return;
      }
      // The user switched it off; the same one-shot guard applies here, using isFetching.
      if (this.isFetching) {
          this.isFetching = false;
          return;
      }
      this.isFetching = true;
      // Offers hide, hide with feedback, and stay visible through ProfileDialogListener indices 0,
      // 1 and 2; the dialog is kept in the dialog field so onPause can dismiss it.
      this.dialog = new AlertDialog.Builder(this.requireActivity()).setTitle(R.string.profile_invisibility_dialog_title).setMessage(R.string.profile_invisible_dialog_message).setPositiveButton(R.string.profile_invisible_button, new ProfileDialogListener(this, 0)).setNegativeButton(R.string.profile_invisibile_feedback_button, new ProfileDialogListener(this, 1)).setNeutralButton(R.string.profile_stay_visible_button, new ProfileDialogListener(this, 2)).setCancelable(false).show();
      return;
   }

   public final void updateResumeSection(boolean hasProfile) {
      // Only the first resume counts. The header text set here also acts as state, because
      // onResumeClick compares it with resume_title to choose between managing and uploading.
      if (hasProfile) {
         Candidate candidate = this.candidate;
         CandidateResume resume;
         ArrayList resumes;
         if (candidate != null && (resumes = candidate.resumes) != null && !resumes.isEmpty()) {
            resume = (CandidateResume) resumes.get(0);
         } else {
            resume = null;
         }

         if (resume != null) {
            String fileName = null;
            Candidate current = this.candidate;
            if (current != null) {
               ArrayList currentResumes = current.resumes;
               if (currentResumes != null) {
                  CandidateResume firstResume = (CandidateResume) currentResumes.get(0);
                  if (firstResume != null) {
                     fileName = firstResume.fileName;
                  }
               }
            }

            // The file name is read again from the list's first element; it may be null if that
            // resume has no name.
            this.resumeFileName = fileName;
            this.binding.resumeLayout.resumeText.setText(this.getString(R.string.resume_title));
            TextView resumeText = this.binding.resumeLayout.resumeText;
            ImageView resumeIcon = this.binding.resumeLayout.resumeIcon;
            this.styleSectionHeader(resumeText, resumeIcon, true);
            return;
         }
      }

      // Reached when logged out or when there is no resume; shows the add text in the incomplete
      // style.
      this.binding.resumeLayout.resumeText.setText(this.getString(R.string.add_resume));
      TextView resumeText = this.binding.resumeLayout.resumeText;
      ImageView resumeIcon = this.binding.resumeLayout.resumeIcon;
      this.styleSectionHeader(resumeText, resumeIcon, false);
   }

   public final void updateSkillsSection(boolean hasProfile) {
      // tint stays null, which clears the icon tint, whenever no activity is attached.
      ColorStateList tint = null;
      String title;
      if (hasProfile) {
         Candidate candidate = this.candidate;
         ArrayList skills;
         Integer skillCount;
         if (candidate != null && (skills = candidate.skills) != null) {
            skillCount = skills.size();
         } else {
            skillCount = null;
         }

         if (skillCount != null) {
            // Five skills is the target. Example: 3 skills leaves 2 missing and uses the plural
            // add_x_skills string with 2; 4 skills leaves 1 missing and uses the singular
            // add_x_skill string.
            if (skillCount.intValue() < 5) {
               int missingSkills = 5 - skillCount.intValue();
               String skillsText;
               if (missingSkills == 1) {
                  skillsText = this.getString(R.string.add_x_skill, Integer.valueOf(missingSkills));
               } else {
                  skillsText = this.getString(R.string.add_x_skills, Integer.valueOf(missingSkills));
               }

               this.binding.skillsText.setText(skillsText);
               Context activity = this.getActivity();
               if (activity != null) {
                  // Short lists are highlighted in button_background for both the text and the
                  // icon.
                  int color = activity.getColor(R.color.button_background);
                  this.binding.skillsText.setTextColor(color);
               }

               Context tintContext = this.getActivity();
               if (tintContext != null) {
                  tint = ColorStateList.valueOf(ContextCompat.getColor(tintContext, R.color.button_background));
               }

               ImageViewCompat.setImageTintList(this.binding.skillsIcon, tint);
               return;
            }

            // Five or more skills shows the plain title in black.
            title = this.getString(R.string.skills);
         } else {
            // A signed-in candidate with a null skills list gets an empty title.
            title = "";
         }
      } else {
         // The logged-out text is a literal string, not a resource.
         title = "Add 5 skills";
      }

      this.binding.skillsText.setText(title);
      // -16777216 is the ARGB int of opaque black, the same value as Color.BLACK.
      this.binding.skillsText.setTextColor(-16777216);
      Context activity = this.getActivity();
      if (activity != null) {
         tint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black));
      }

      ImageViewCompat.setImageTintList(this.binding.skillsIcon, tint);
   }

   public final void updateWorkExperienceSection(boolean hasProfile) {
      // Any non-empty employment list marks the card filled; a null activity leaves the title text
      // null.
      if (hasProfile) {
         Candidate candidate = this.candidate;
         ArrayList employment;
         if (candidate != null && (employment = candidate.employment) != null && !employment.isEmpty()) {
            Context activity = this.getActivity();
            String title = activity != null ? activity.getString(R.string.work_experience) : null;
            this.binding.workExperienceText.setText(title);
            TextView workExperienceText = this.binding.workExperienceText;
            ImageView workExperienceIcon = this.binding.workExperienceIcon;
            this.styleSectionHeader(workExperienceText, workExperienceIcon, true);
            return;
         }
      }

      Context activity = this.getActivity();
      String title = activity != null ? activity.getString(R.string.add_work_experience) : null;
      this.binding.workExperienceText.setText(title);
      TextView workExperienceText = this.binding.workExperienceText;
      ImageView workExperienceIcon = this.binding.workExperienceIcon;
      this.styleSectionHeader(workExperienceText, workExperienceIcon, false);
   }

   public final void showUploadPhotoDialog() {
      // The dialog is stored before it is shown, so onDestroyView can dismiss it; the fragment tag
      // is the upload_photo string.
      PhotoUploadFragment uploadDialog = new PhotoUploadFragment();
      this.photoDialog = uploadDialog;
      uploadDialog.show(this.requireActivity().getSupportFragmentManager(), this.getString(R.string.upload_photo));
   }

   public final void setMessagingMenuVisible(boolean hasUnread) {
      // Exactly one of the two toolbar items is visible at a time.
      if (hasUnread) {
         MenuItem item = this.messagingItem;
         if (item != null) {
            item.setVisible(false);
         }

         MenuItem unreadItem = this.messagingUnreadItem;
         if (unreadItem != null) {
            unreadItem.setVisible(true);
         }
      } else {
         MenuItem item = this.messagingItem;
         if (item != null) {
            item.setVisible(true);
         }

         MenuItem unreadItem = this.messagingUnreadItem;
         if (unreadItem != null) {
            unreadItem.setVisible(false);
         }
      }
   }

   public final void setButtonsEnabled(boolean enabled) {
      // Disables every card click target; loadProfile calls this with false while a load runs.
      this.binding.idealJobLayout.getRoot().setEnabled(enabled);
      this.binding.skillsCard.setEnabled(enabled);
      this.binding.aboutYouLayout.getRoot().setEnabled(enabled);
      this.binding.resumeLayout.getRoot().setEnabled(enabled);
      this.binding.profilePhoto.setEnabled(enabled);
      this.binding.workExperinceCard.setEnabled(enabled);
      this.binding.educationCard.setEnabled(enabled);
      this.binding.visibilityCardLayout.setEnabled(enabled);
      this.binding.profileCompletenessCard.setEnabled(enabled);
   }

   public final MainViewModel getViewModel() {
      // The first call creates or fetches the activity-scoped instance.
      return (MainViewModel) this.viewModelLazy.getValue();
   }

   public final void onResumeClick() {
      // The header reads resume_title only after updateResumeSection found a resume, so this
      // branch manages an existing resume and the else branch opens the upload screen.
      if (Objects.equals(this.binding.resumeLayout.resumeText.getText(), this.getString(R.string.resume_title))) {
         ManageResumeFragment manageResumeFragment = new ManageResumeFragment();
         if (this.resumeFileName != null) {
            Bundle arguments = new Bundle();
            Context activity = this.getActivity();
            // The bundle key is itself a string resource; without an activity the key is null.
            arguments.putString(activity != null ? activity.getString(R.string.resume_file_name) : null, this.resumeFileName);
            manageResumeFragment.setArguments(arguments);
         }

         manageResumeFragment.show(this.requireActivity().getSupportFragmentManager(), this.getString(R.string.manage_resume_action));
      } else {
         Context activity = this.getActivity();
         if (activity != null) {
            activity.startActivity(new Intent(activity, ResumeUploadActivity.class));
         }
      }
   }

   public final void loadProfile() {
      // Does nothing when detached. Otherwise it shows the spinner and disables the cards before
      // the request starts.
      Context activity = this.getActivity();
      if (activity != null) {
         ViewExtensionsKt.show(this.binding.candidateProfileLoading);
         this.setButtonsEnabled(false);
         MainViewModel viewModel = this.getViewModel();
         Context applicationContext = activity.getApplicationContext();
         // ErrorHandlerJob is launched in viewModelScope, so it lives as long as the
         // activity-scoped ViewModel rather than the view. It receives the application context,
         // not the activity. The Handler post defers the launch to a later turn of the main loop.
         new Handler(Looper.getMainLooper()).post(() -> BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorHandlerJob(viewModel, applicationContext, null)));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // Bundle.getBoolean returns false for a missing key.
         boolean completeView = arguments.getBoolean("COMPLETE_VIEW");
         boolean factorView = arguments.getBoolean("FACTOR_VIEW");
         this.deepLinkType = (PageType) arguments.getSerializable("DeepLinkType");
         // COMPLETE_VIEW takes precedence: when both arguments are true, only isCompleteView is
         // set.
         if (completeView) {
            this.isCompleteView = true;
         } else if (factorView) {
            this.isFactorView = true;
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the activity's inflater, with no parent and without attaching; the container
      // argument is not used.
      LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();
      this.binding = (FragmentCandidateProfileBinding) DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_candidate_profile, null, false);
      return this.binding.getRoot();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      ((UnreadTracker) this.sessionStateLazy.getValue()).removeListener(this.sessionListener);
      PhotoUploadFragment uploadDialog = this.photoDialog;
      if (uploadDialog != null) {
         uploadDialog.dismiss();
      }

      // Cleared last, after the listener removal and the dialog dismissal that run before it.
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // LiveData hands its current value to any observer that starts observing, so nulling these
      // results stops stale values from being applied again when the screen returns.
      this.getViewModel().candidateResult.setValue(null);
      this.getViewModel().bitmapResult.setValue(null);
      this.getViewModel().uploadResult.setValue(null);
      this.getViewModel().isUploading = false;
      this.getViewModel().profileResult.setValue(null);
      // Forces the next onResume to reload the profile.
      this.isProfileLoaded = false;
      this.getViewModel().visibilityResult.setValue(null);
      androidx.appcompat.app.AppCompatDialog sheet = this.bottomSheet;
      // Dialogs are dismissed on pause so none outlives the visible screen.
      if (sheet != null && sheet != null) {
         sheet.dismiss();
      }

      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null && alertDialog != null) {
         alertDialog.dismiss();
      }

      this.getViewModel().visibilityResult.removeObservers(this);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The screen view is tracked on every resume, whether logged in or not.
      AnalyticsHub.trackScreenView("candidateProfileView");
      if (!Utility.getInstance().isUserLoggedIn(this.getActivity())) {
         // Logged out: clear every section and show the logged-out view
         this.getViewModel().candidateDetails.setValue(null);
         this.setMessagingMenuVisible(false);
         // isResetting wraps the update calls so the switch change made by
         // updateVisibilityToggle(false) is ignored by onVisibilityToggled.
         this.isResetting = true;
         this.binding.profilePhoto.setImageDrawable(null);
         this.binding.profilePhotoInitials.setText("");
         this.binding.profileCompletenessPercentage.setText("");
         // Each update call here passes false, so it shows its logged-out or add text.
         this.updateUserInfo(false);
         this.updateAboutSection(false);
         this.updateResumeSection(false);
         this.updateIdealJobSection(false);
         this.updateSkillsSection(false);
         this.updateWorkExperienceSection(false);
         this.updateEducationSection(false);
         this.updateVisibilityToggle(false);
         this.isResetting = false;
         // The cached candidate is dropped after the reset, so later open actions show the error
         // toast until a new load.
         this.candidate = null;
         this.getViewModel().candidateDetails.setValue(null);
         // Removes the profile content and the visibility card and shows the zero-state view, with
         // its subtitle removed.
         ViewExtensionsKt.remove(this.binding.candidateProfileScrollView);
         ViewExtensionsKt.remove(this.binding.visbilityCard);
         NestedScrollView loggedOutViewLayout = this.binding.loggedOutView.getRoot();
         ViewExtensionsKt.show(loggedOutViewLayout);
         this.binding.loggedOutView.loggedoutIcon.setImageResource(R.drawable.zero_profile_graphic);
         this.binding.loggedOutView.zerostateTitle.setText(this.getString(R.string.set_up_dice_profile));
         TextView zerostateSubtitle = this.binding.loggedOutView.zerostateSubtitle;
         ViewExtensionsKt.remove(zerostateSubtitle);
         return;
      }

      // Skips the load when onViewCreated already started one; after onPause it runs again and
      // restores the logged-in views first.
      if (!this.isProfileLoaded) {
         ViewExtensionsKt.show(this.binding.loggedInViewProfile);
         ViewExtensionsKt.show(this.binding.candidateProfileScrollView);
         ViewExtensionsKt.show(this.binding.visbilityCard);
         NestedScrollView loggedOutViewLayout = this.binding.loggedOutView.getRoot();
         ViewExtensionsKt.remove(loggedOutViewLayout);
         this.loadProfile();
      }

      ((UnreadTracker) this.sessionStateLazy.getValue()).refresh();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The menu is inflated here, before the messaging items are looked up at the end of this
      // method.
      this.binding.candidateProfileToolbar.inflateMenu(R.menu.menu_candidate_profile);
      this.binding.candidateProfileToolbar.setOnMenuItemClickListener(menuItem -> {
         int itemId = menuItem.getItemId();
         // The read and unread messaging ids both open the conversation list.
         if (itemId == R.id.action_messaging || itemId == R.id.action_messaging_unread) {
            this.startActivity(new Intent(this.getActivity(), MessagingActivity.class).putExtra("messagingFragment", "CONVERSATION_LIST_VIEW"));
            AnalyticsHub.trackFlush();
         } else if (itemId == R.id.action_settings) {
            // Settings opens only when online and the fragment is added with an activity.
            if (!Utility.getInstance().offlineDialog(this.getActivity()) && this.getActivity() != null && this.isAdded()) {
               this.startActivity(new Intent(this.getActivity(), SettingsActivity.class));
            }
         } else {
            // Any other item id is reported as unhandled.
            return false;
         }
         return true;
      });
      // Each click target gets its own FragmentClickListener, told apart by an index from 0 to 11,
      // with 10 and 11 on the logged-out buttons.
      this.binding.resumeLayout.getRoot().setOnClickListener(new FragmentClickListener(this, 0));
      this.binding.uploadPhotoIcon.setOnClickListener(new FragmentClickListener(this, 1));
      this.binding.profilePhoto.setOnClickListener(new FragmentClickListener(this, 2));
      this.binding.aboutYouLayout.getRoot().setOnClickListener(new FragmentClickListener(this, 3));
      this.binding.skillsCard.setOnClickListener(new FragmentClickListener(this, 4));
      this.binding.idealJobLayout.getRoot().setOnClickListener(new FragmentClickListener(this, 5));
      this.binding.workExperinceCard.setOnClickListener(new FragmentClickListener(this, 6));
      this.binding.educationCard.setOnClickListener(new FragmentClickListener(this, 7));
      this.binding.visbilityCard.setOnClickListener(new FragmentClickListener(this, 8));
      this.binding.profileCompletenessCard.setOnClickListener(new FragmentClickListener(this, 9));
      // The first load for a signed-in user happens here, and isProfileLoaded stops onResume from
      // starting a second one.
      if (Utility.getInstance().isUserLoggedIn(this.getActivity())) {
         this.isProfileLoaded = true;
         this.loadProfile();
      }

      // Every check change, by the user or by code, goes through onVisibilityToggled, which tells
      // the two apart with its flags.
      this.binding.profileVisibilitySwitch.setOnCheckedChangeListener((button, checked) -> this.onVisibilityToggled(checked));
      // Observers are bound to the view lifecycle, so they stop when the view is destroyed; each
      // one is a CandidateProfileObserver with its own index from 0 to 4.
      this.getViewModel().bitmapResult.observe(this.getViewLifecycleOwner(),
            new CandidateProfileObserver(this, 0)::invoke);
      this.getViewModel().uploadResult.observe(this.getViewLifecycleOwner(),
            new CandidateProfileObserver(this, 1)::invoke);
      this.getViewModel().candidateResult.observe(this.getViewLifecycleOwner(),
            new CandidateProfileObserver(this, 2)::invoke);
      this.getViewModel().visibilityResult.observe(this.getViewLifecycleOwner(),
            new CandidateProfileObserver(this, 3)::invoke);
      this.getViewModel().profileResult.observe(this.getViewLifecycleOwner(),
            new CandidateProfileObserver(this, 4)::invoke);
      this.binding.loggedOutView.zerostateRegisterButton.setOnClickListener(new FragmentClickListener(this, 10));
      this.binding.loggedOutView.zerostateSignIn.setOnClickListener(new FragmentClickListener(this, 11));
      Lazy trackerLazy = this.sessionStateLazy;
      ((UnreadTracker) trackerLazy.getValue()).addListener(this.sessionListener);
      // Until these lookups, messaging updates posted by the listener find null items and change
      // nothing.
      this.messagingItem = this.binding.candidateProfileToolbar.getMenu().findItem(R.id.action_messaging);
      this.messagingUnreadItem = this.binding.candidateProfileToolbar.getMenu().findItem(R.id.action_messaging_unread);
      // Objects.equals treats a null hasUnreadMessages as having no unread messages.
      this.setMessagingMenuVisible(Objects.equals(((UnreadTracker) trackerLazy.getValue()).hasUnreadMessages, Boolean.TRUE));
   }

   public final void openEducation() {
      // Passes only the education list, keyed by the candidate string resource; without a loaded
      // candidate an error toast is shown instead.
      if (this.candidate != null) {
         Intent intent = new Intent(this.getActivity(), CandidateEducationActivity.class);
         String key = this.getString(R.string.candidate);
         Candidate candidate = this.candidate;
         intent.putExtra(key, candidate != null ? candidate.education : null);
         this.startActivity(intent);
      } else {
         Toast.makeText(this.getActivity(), this.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
      }
   }

   public final void openProfileVisibility(boolean profileComplete) {
      // Passes the whole candidate, then records profileComplete in preferences. Mode 0 is
      // Context.MODE_PRIVATE, and apply updates memory at once while writing to disk in the
      // background.
      if (this.candidate != null) {
         Intent intent = new Intent(this.getActivity(), ProfileVisibilityActivity.class);
         intent.putExtra(this.getString(R.string.candidate), this.candidate);
         this.startActivity(intent);
         Context activity = this.getActivity();
         SharedPreferences preferences;
         if (activity != null) {
            preferences = activity.getSharedPreferences(this.getString(R.string.profile_complete), 0);
         } else {
            preferences = null;
         }

         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(this.getString(R.string.profile_complete_text), profileComplete);
            editor.apply();
         }
      } else {
         Toast.makeText(this.getActivity(), this.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
      }
   }

   public final void openWorkExperience() {
      // Passes only the employment list, under the same candidate key used by openEducation.
      if (this.candidate != null) {
         Intent intent = new Intent(this.getActivity(), WorkExperienceActivity.class);
         String key = this.getString(R.string.candidate);
         Candidate candidate = this.candidate;
         intent.putExtra(key, candidate != null ? candidate.employment : null);
         this.startActivity(intent);
      } else {
         Toast.makeText(this.getActivity(), this.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Applies the shared filled or unfilled look to a section header's text and icon tint.
    */
   public final void styleSectionHeader(TextView title, ImageView icon, boolean complete) {
      ColorStateList tint;
      // Filled sections use black text and a black icon.
      if (complete) {
         title.setTextColor(-16777216);
         tint = ColorStateList.valueOf(-16777216);
      } else {
         // Unfilled sections use button_background. Without a context the text color is left as it
         // was and the icon tint is cleared.
         Context context = this.getContext();
         if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
               title.setTextColor(resources.getColor(R.color.button_background));
            }
         }

         Context activity = this.getActivity();
         if (activity != null) {
            tint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.button_background));
         } else {
            tint = null;
         }
      }

      ImageViewCompat.setImageTintList(icon, tint);
   }

   /**
    * Applies the visibility card's two looks; callers pass the candidate's visible state.
    */
   public final void updateHelpIcon(boolean visible) {
      Drawable drawable = null;
      // Visible: black title on a white card, switch highlight set, and the dark help icon.
      if (visible) {
         Context context = this.getContext();
         if (context != null) {
            int color = context.getColor(R.color.black);
            this.binding.profileVisibilityTitle.setTextColor(color);
         }

         context = this.getContext();
         if (context != null) {
            int color = context.getColor(R.color.white);
            this.binding.visibilityCardLayout.setBackgroundColor(color);
         }

         context = this.getContext();
         if (context != null) {
            int color = context.getColor(R.color.button_background);
            this.binding.profileVisibilitySwitch.setHighlightColor(color);
         }

         context = this.getContext();
         if (context != null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_help_24);
         }
      } else {
         // Hidden: white title on a button_background card and the white help icon; the switch
         // highlight is not touched.
         Context context = this.getContext();
         if (context != null) {
            int color = context.getColor(R.color.white);
            this.binding.profileVisibilityTitle.setTextColor(color);
         }

         context = this.getContext();
         if (context != null) {
            int color = context.getColor(R.color.button_background);
            this.binding.visibilityCardLayout.setBackgroundColor(color);
         }

         context = this.getContext();
         if (context != null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_help_24_white);
         }
      }

      // A null drawable, which happens when there is no context, clears the tooltip icon.
      this.binding.profileVisibilityToolTip.setImageDrawable(drawable);
   }

   public final void updateAboutSection(boolean hasProfile) {
      // The card counts as filled only with a non-empty first name, last name and email, non-null
      // years of experience and work authorization, and a non-empty location label.
      Candidate candidate = this.candidate;
      String firstName = candidate != null ? candidate.firstName : null;
      boolean complete = false;
      if (firstName != null && firstName.length() != 0) {
         String lastName = candidate.lastName;
         if (lastName != null && lastName.length() != 0) {
            String email = candidate.email;
            if (email != null && email.length() != 0) {
               if (candidate.candidateYearsExperience != null && candidate.workAuthorization != null) {
                  String locationLabel = candidate.getLocationLabel();
                  complete = locationLabel != null && locationLabel.length() != 0;
               }
            }
         }
      }

      // Even with a filled candidate, hasProfile false shows the add text.
      if (complete && hasProfile) {
         this.binding.aboutYouLayout.aboutYouText.setText(this.getResources().getString(R.string.about_you));
         TextView aboutYouText = this.binding.aboutYouLayout.aboutYouText;
         ImageView aboutYouIcon = this.binding.aboutYouLayout.AboutYouIcon;
         this.styleSectionHeader(aboutYouText, aboutYouIcon, true);
      } else {
         this.binding.aboutYouLayout.aboutYouText.setText(this.getResources().getString(R.string.add_about_you));
         TextView aboutYouText = this.binding.aboutYouLayout.aboutYouText;
         ImageView aboutYouIcon = this.binding.aboutYouLayout.AboutYouIcon;
         this.styleSectionHeader(aboutYouText, aboutYouIcon, false);
      }
   }

   public final void updateEducationSection(boolean hasProfile) {
      // Any non-empty education list marks the card filled.
      if (hasProfile) {
         Candidate candidate = this.candidate;
         ArrayList education;
         if (candidate != null && (education = candidate.education) != null && !education.isEmpty()) {
            Context activity = this.getActivity();
            String title = activity != null ? activity.getString(R.string.education) : null;
            this.binding.educationText.setText(title);
            TextView educationText = this.binding.educationText;
            ImageView educationIcon = this.binding.educationIcon;
            this.styleSectionHeader(educationText, educationIcon, true);
            return;
         }
      }

      Context activity = this.getActivity();
      String title = activity != null ? activity.getString(R.string.add_education) : null;
      this.binding.educationText.setText(title);
      TextView educationText = this.binding.educationText;
      ImageView educationIcon = this.binding.educationIcon;
      this.styleSectionHeader(educationText, educationIcon, false);
   }

   public final void updateIdealJobSection(boolean hasProfile) {
      Candidate candidate = this.candidate;
      // The section counts as filled unless every ideal-job preference is still at its default
      boolean complete = true;
      // Example: any desired job title marks the card filled. No title, a compensation with salary
      // 0 and hourly rate 0.0, no employment types, not willing to relocate, no locations and no
      // travel percent marks it unfilled. A null compensation, hourly rate or list leaves complete
      // true.
      if ((candidate != null ? candidate.desiredJobTitle : null) == null) {
         Compensation compensation = candidate != null ? candidate.desiredCompensation : null;
         if (compensation != null && compensation.salary == 0) {
            Float hourlyRate = compensation.hourlyRate;
            if (hourlyRate != null && hourlyRate.floatValue() == 0.0F) {
               ArrayList employmentTypes = candidate.desiredEmploymentTypes;
               if (employmentTypes != null && employmentTypes.isEmpty() && !candidate.isWillingToRelocate) {
                  ArrayList preferredLocations = candidate.desiredLocations;
                  if (preferredLocations != null && preferredLocations.isEmpty()
                        && candidate.desiredTravelPercent == null) {
                     complete = false;
                  }
               }
            }
         }
      }

      // As with the other cards, hasProfile false shows the add text whatever the candidate holds.
      if (complete && hasProfile) {
         this.binding.idealJobLayout.idealJobText.setText(this.getResources().getString(R.string.ideal_job_title));
         TextView idealJobText = this.binding.idealJobLayout.idealJobText;
         ImageView idealJobIcon = this.binding.idealJobLayout.idealJobIcon;
         this.styleSectionHeader(idealJobText, idealJobIcon, true);
      } else {
         this.binding.idealJobLayout.idealJobText.setText(this.getResources().getString(R.string.add_ideal_job));
         TextView idealJobText = this.binding.idealJobLayout.idealJobText;
         ImageView idealJobIcon = this.binding.idealJobLayout.idealJobIcon;
         this.styleSectionHeader(idealJobText, idealJobIcon, false);
      }
   }

   public final void updateCompleteness(boolean hasProfile) {
      Candidate candidate;
      Completion completion;
      int percent;
      // A logged-out state or missing completion counts as 0 percent.
      if (hasProfile && (candidate = this.candidate) != null && (completion = candidate.completion) != null) {
         percent = completion.completionPercent;
      } else {
         percent = 0;
      }

      this.binding.progressBar.setProgress(percent);
      String title = null;
      // At exactly 100 the bar and the percentage are hidden and the success icon is shown.
      if (percent == 100) {
         this.binding.progressBar.setVisibility(View.INVISIBLE);
         ViewExtensionsKt.hide(this.binding.profileCompletenessPercentage);
         ViewExtensionsKt.show(this.binding.successProfileCompleteIcon);
         Context activity = this.getActivity();
         if (activity != null) {
            title = activity.getString(R.string.complete_visibility_items);
         }
      } else {
         ViewExtensionsKt.show(this.binding.progressBar);
         ViewExtensionsKt.show(this.binding.profileCompletenessPercentage);
         ViewExtensionsKt.hide(this.binding.successProfileCompleteIcon);
         String percentText = percent + "%";
         this.binding.profileCompletenessPercentage.setText(percentText);
         Context context;
         int color;
         // Color bands: up to 25 uses red, 26 to 50 level_two, 51 to 75 level_three, 76 to 89
         // level_four, and 90 to 99 the completed color. Example: 60 shows "60%" in level_three.
         // Without a context, fixed ARGB fallbacks are used.
         if (percent <= 25) {
            context = this.getContext();
            if (context != null) {
               color = ContextCompat.getColor(context, R.color.red);
            } else {
               color = -65536;
            }
         } else if (percent > 50) {
            if (percent <= 75) {
               context = this.getContext();
               if (context != null) {
                  color = ContextCompat.getColor(context, R.color.profile_completeness_level_three);
               } else {
                  color = -256;
               }
            } else if (percent <= 89) {
               context = this.getContext();
               if (context != null) {
                  color = ContextCompat.getColor(context, R.color.profile_completeness_level_four);
               } else {
                  color = -16711936;
               }
            } else {
               context = this.getContext();
               if (context != null) {
                  color = ContextCompat.getColor(context, R.color.profile_completeness_completed);
               } else {
                  color = -16711936;
               }
            }
         } else {
            context = this.getContext();
            if (context != null) {
               color = ContextCompat.getColor(context, R.color.profile_completeness_level_two);
            } else {
               color = -65536;
            }
         }

         this.binding.progressBar.setProgressTintList(ColorStateList.valueOf(color));
         Context activity = this.getActivity();
         if (activity != null) {
            title = activity.getString(R.string.recommended_items_complete);
         }
      }

      this.binding.profileCompletenessText.setText(title);
   }

   public final void updateUserInfo(boolean hasProfile) {
      // Fills the name, desired job title and last-updated line from the candidate, or
      // placeholders when logged out.
      String lastUpdatedText;
      if (hasProfile) {
         Context activity = this.getActivity();
         Candidate candidate;
         String name;
         // The full name is used only when both parts are non-empty; otherwise the placeholder is
         // shown. A null activity or candidate leaves the name null.
         if (activity != null && (candidate = this.candidate) != null) {
            String firstName = candidate.firstName;
            if (firstName != null && firstName.length() > 0) {
               String lastName = candidate.lastName;
               if (lastName != null && lastName.length() > 0) {
                  name = firstName + " " + lastName;
               } else {
                  name = activity.getString(R.string.username_placeholder);
               }
            } else {
               name = activity.getString(R.string.username_placeholder);
            }
         } else {
            name = null;
         }

         this.binding.candidateName.setText(name);
         Context context = this.getActivity();
         String jobTitle;
         if (context != null) {
            Candidate current = this.candidate;
            if (current != null) {
               jobTitle = current.desiredJobTitle;
               // A null or empty desired job title shows the desired_job_title prompt.
               if (jobTitle == null || jobTitle.length() == 0) {
                  jobTitle = context.getString(R.string.desired_job_title);
               }
            } else {
               jobTitle = null;
            }
         } else {
            jobTitle = null;
         }

         this.binding.desiredJobTitle.setText(jobTitle);
         Candidate current = this.candidate;
         String lastUpdated = current != null ? current.profileLastUpdated : null;
         // A null timestamp is turned into an empty string before parsing.
         String dateString = lastUpdated == null ? "" : lastUpdated;
         String relativeTime;
         try {
            // prettyTime's relative text is replaced by just_now when it equals the
            // zero_minutes_ago string.
            relativeTime = StringUtils.prettyTime(DateParser.parse(dateString).getTime());
            if (Objects.equals(relativeTime, this.getString(R.string.zero_minutes_ago))) {
               relativeTime = this.getString(R.string.just_now);
            }
         } catch (ParseException e) {
            String tag = AnyExtensionsKt.getTAG(this);
            String localizedMessage = e.getLocalizedMessage();
            Log.e(tag, localizedMessage != null ? localizedMessage : "");
            relativeTime = this.getString(R.string.not_available);
         }

         lastUpdatedText = this.getString(R.string.profile_last_updated_placeholder, relativeTime);
      } else {
         Context activity = this.getActivity();
         String name = activity != null ? activity.getString(R.string.username_placeholder) : null;
         this.binding.candidateName.setText(name);
         Context context = this.getActivity();
         String jobTitle = context != null ? context.getString(R.string.desired_job_title) : null;
         this.binding.desiredJobTitle.setText(jobTitle);
         lastUpdatedText = this.getString(R.string.profile_last_updated);
      }

      this.binding.tvProfileLastUpdated.setText(lastUpdatedText);
   }

   /**
    * Logged out, nothing changes; the onResume reset clears the photo itself.
    */
   public final void updatePhoto(boolean hasProfile) {
      if (hasProfile) {
         boolean isPhotoUploading = this.getViewModel().isUploading;
         String initials = null;
         // During an upload the initials and the current image are hidden until the upload result
         // arrives.
         if (isPhotoUploading) {
            this.binding.profilePhotoInitials.setVisibility(View.INVISIBLE);
            this.binding.profilePhoto.setImageDrawable(null);
            return;
         }

         if (hasProfile) {
            Candidate candidate = this.candidate;
            // StringsKt.equals with ignoreCase false compares null-safely. Only a photoUrl equal
            // to the text "null" falls through to the initials; a null or any other value launches
            // BitmapCompareJob in viewModelScope.
            if (!StringsKt.equals(candidate != null ? candidate.photoUrl : null, "null", false) && !isPhotoUploading) {
               this.binding.profilePhotoInitials.setVisibility(View.INVISIBLE);
               this.isPhotoLoading = true;
               MainViewModel viewModel = this.getViewModel();
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapCompareJob(viewModel, null));
               return;
            }
         }

         if (hasProfile) {
            Candidate candidate = this.candidate;
            String firstName = candidate != null ? candidate.firstName : null;
            // Initials are drawn only when both names are non-empty; otherwise the generic person
            // drawable is used.
            if (firstName != null && firstName.length() != 0) {
               Candidate current = this.candidate;
               String lastName = current != null ? current.lastName : null;
               if (lastName != null && lastName.length() != 0) {
                  this.binding.profilePhoto.setImageDrawable(null);
                  Candidate named = this.candidate;
                  if (named != null) {
                     String first = named.firstName;
                     if (first.length() > 0) {
                        String last = named.lastName;
                        if (last.length() > 0) {
                           // Each initial is the first character, title-cased in the default
                           // locale when it is lowercase; substring(1) of a one-character string
                           // adds nothing. Example: "ada" and "lovelace" give "A" and "L", so
                           // "AL".
                           String firstInitial = first.substring(0, 1);
                           if (firstInitial.length() > 0) {
                              StringBuilder builder = new StringBuilder();
                              char firstChar = firstInitial.charAt(0);
                              String capitalized;
                              if (Character.isLowerCase(firstChar)) {
                                 Locale locale = Locale.getDefault();
                                 capitalized = CharsKt.titlecase(firstChar, locale);
                              } else {
                                 capitalized = String.valueOf(firstChar);
                              }

                              firstInitial = builder.append((Object) capitalized).append(firstInitial.substring(1)).toString();
                           }

                           String lastInitial = last.substring(0, 1);
                           if (lastInitial.length() > 0) {
                              StringBuilder builder = new StringBuilder();
                              char lastChar = lastInitial.charAt(0);
                              String capitalized;
                              if (Character.isLowerCase(lastChar)) {
                                 Locale locale = Locale.getDefault();
                                 capitalized = CharsKt.titlecase(lastChar, locale);
                              } else {
                                 capitalized = String.valueOf(lastChar);
                              }

                              lastInitial = builder.append((Object) capitalized).append(lastInitial.substring(1)).toString();
                           }

                           initials = firstInitial + lastInitial;
                        } else {
                           initials = "";
                        }
                     } else {
                        initials = "";
                     }
                  }

                  this.binding.profilePhotoInitials.setText(initials);
                  this.binding.profilePhotoInitials.setVisibility(View.VISIBLE);
                  // The upload icon is shown together with the initials.
                  this.binding.uploadPhotoIcon.setVisibility(View.VISIBLE);
                  return;
               }
            }
         }

         // No usable names: the person outline drawable is shown and the initials view is left as
         // it was.
         this.binding.profilePhoto.setImageResource(R.drawable.ic_baseline_person_outline_24);
      }
   }
}
