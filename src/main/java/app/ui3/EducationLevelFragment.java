/*
 * Lets the user choose one education level from a radio group and stores it in a view model shared
 * with the host activity. onCreate gets that view model, onCreateView inflates and binds the
 * layout, and onViewCreated checks the button for the stored level. onStart then attaches the
 * change listener. A check goes through onLevelChecked, which writes the level back and leaves the
 * screen by popping the back stack. The binding exists only between onCreateView and
 * onDestroyView, and every method that reaches views asserts it is non-null.
 */
package app.ui3;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentEducationLevelBinding;

import kotlin.jvm.internal.Intrinsics;
import app.profile.model.EducationLevel;
import com.lorrovia.sdk.ubform.utils.ext.ViewKtKt;
import app.viewmodel.EducationViewModel;
import app.viewmodel.EducationViewModelFactory;

public final class EducationLevelFragment extends Fragment {
   public static final int DEFAULT_POSITION = 0;
   /**
    * Set in onCreate; onViewCreated throws UninitializedPropertyAccessException if it is still
    * null.
    */
   public EducationViewModel educationViewModel;
   @Nullable
   public FragmentEducationLevelBinding binding;
   @Nullable
   public EducationLevel selectedLevel;

   @Override
   public void onCreate(@Nullable final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FragmentActivity fragmentActivity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
      // Scoping the provider to the activity rather than the fragment makes every fragment of that
      // activity get the same instance, so the chosen level outlives this screen.
      this.educationViewModel = new ViewModelProvider(fragmentActivity,
         new EducationViewModelFactory(null)).get(EducationViewModel.class);
   }

   @NonNull
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = getLayoutInflater().inflate(R.layout.fragment_education_level, container, false);
      // The generated binding looks up each view in turn and names the first missing one.
      this.binding = FragmentEducationLevelBinding.bind(view);
      return this.binding.getRoot();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the destroyed view hierarchy while the fragment instance may
      // live on in the back stack.
      this.binding = null;
   }

   @Override
   public void onStart() {
      super.onStart();
      // The listener is attached only after onViewCreated has checked the stored level, so that
      // first setChecked never reaches onLevelChecked.
      Intrinsics.checkNotNull(this.binding);
      // Each onStart installs a fresh listener that replaces the previous one, so returning to
      // this screen never stacks callbacks.
      this.binding.educationLevelRadioGroup
         .setOnCheckedChangeListener((group, checkedId) -> onLevelChecked(checkedId));
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      EducationViewModel educationViewModel;
      if ((educationViewModel = this.educationViewModel) != null) {
         // The case numbers below come from the EducationSwitchMap table indexed by the level's
         // ordinal, not from the ordinals themselves.
         this.selectedLevel = educationViewModel.educationLevel.getValue();
         // no level selected yet leaves every button unchecked
         switch (this.selectedLevel == null ? -1 : EducationSwitchMap.$SwitchMap$app$profile$model$EducationLevel[this.selectedLevel
            .ordinal()]) {
            case 1:
               Intrinsics.checkNotNull(this.binding);
               this.binding.militaryServiceButton.setChecked(true);
               break;
            case 2:
               Intrinsics.checkNotNull(this.binding);
               this.binding.mbaButton.setChecked(true);
               break;
            case 3:
               Intrinsics.checkNotNull(this.binding);
               this.binding.doctrateButton.setChecked(true);
               break;
            case 4:
               Intrinsics.checkNotNull(this.binding);
               this.binding.mastersButton.setChecked(true);
               break;
            case 5:
               Intrinsics.checkNotNull(this.binding);
               this.binding.bachelorsButton.setChecked(true);
               break;
            case 6:
               Intrinsics.checkNotNull(this.binding);
               this.binding.associateButton.setChecked(true);
               break;
            case 7:
               Intrinsics.checkNotNull(this.binding);
               this.binding.vocationalSchoolButton.setChecked(true);
               break;
            case 8:
               Intrinsics.checkNotNull(this.binding);
               this.binding.postMastersButton.setChecked(true);
               break;
            case 9:
               Intrinsics.checkNotNull(this.binding);
               this.binding.postBachelorsButton.setChecked(true);
               break;
            case 10:
               Intrinsics.checkNotNull(this.binding);
               this.binding.preBachelorsButton.setChecked(true);
               break;
            case 11:
               Intrinsics.checkNotNull(this.binding);
               this.binding.highSchoolButton.setChecked(true);
               break;
         }
      } else {
         // The helper throws, so the following line is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
         throw null;
      }
   }

   /**
    * The checked button's level is published to the view model and the screen closes. An
    * unmatched id leaves selectedLevel as it was, yet that value is still published.
    */
   public void onLevelChecked(int checkedId) {
      switch (checkedId) {
         case R.id.associate_button:
            this.selectedLevel = EducationLevel.ASSOCIATE;
            break;
         case R.id.bachelors_button:
            this.selectedLevel = EducationLevel.BACHELORS;
            break;
         case R.id.doctrate_button:
            this.selectedLevel = EducationLevel.DOCTORATE;
            break;
         case R.id.high_school_button:
            this.selectedLevel = EducationLevel.HIGH_SCHOOL;
            break;
         case R.id.masters_button:
            this.selectedLevel = EducationLevel.MASTERS;
            break;
         case R.id.mba_button:
            this.selectedLevel = EducationLevel.MBA;
            break;
         case R.id.post_bachelors_button:
            this.selectedLevel = EducationLevel.POST_BACHELORS_PRE_MASTERS;
            break;
         case R.id.post_masters_button:
            this.selectedLevel = EducationLevel.POST_MASTERS_PRE_DOCTORATE;
            break;
         case R.id.pre_bachelors_button:
            this.selectedLevel = EducationLevel.PRE_BACHELORS;
            break;
         case R.id.vocational_school_button:
            this.selectedLevel = EducationLevel.VOCATIONAL_SCHOOL;
            break;
         case R.id.military_service_button:
            this.selectedLevel = EducationLevel.MILITARY_SERVICE;
            break;
      }
      this.educationViewModel.educationLevel.setValue(this.selectedLevel);
      closeScreen();
   }

   /**
    * Hides the soft keyboard, using the activity's saveEducation view as anchor, then leaves by
    * popping the back stack.
    */
   public void closeScreen() {
      Activity activity;
      if ((activity = this.getActivity()) != null) {
         TextView saveButton;
         // The save button is looked up in the activity's layout, not this fragment's; if absent,
         // the keyboard step is skipped.
         if ((saveButton = (TextView) activity.findViewById(R.id.saveEducation)) != null) {
            ViewKtKt.hideSoftKeyboard(saveButton);
         }
      }

      FragmentManager manager;
      // The manager is null when the fragment is not attached, and then the screen stays.
      // popBackStack is asynchronous, so the pop happens after this method returns.
      if ((manager = this.getFragmentManager()) != null) {
         manager.popBackStack();
      }
   }
}
