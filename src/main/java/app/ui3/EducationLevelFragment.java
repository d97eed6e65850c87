package app.ui3;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telrorix.app.jobs.R;

import app.binding.RadioButtonsHolder;
import app.tasks.Checks;
import app.profile.model.EducationLevel;
import views.ViewUtils;
import app.viewmodel.EducationViewModel;
import app.viewmodel.EducationViewModelFactory;

/**
 * Shows one radio button per education level and checks the button matching the level stored in
 * the view model.
 */
public final class EducationLevelFragment extends Fragment {
   public EducationViewModel educationViewModel;
   @Nullable
   public RadioButtonsHolder binding;
   @Nullable
   public EducationLevel selectedLevel;

   @Override
   public void onCreate(@Nullable final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireActivity() throws if the fragment is not attached, so the view model can only be
      // built once onCreate runs on an attached fragment.
      FragmentActivity fragmentActivity = requireActivity();
      Checks.checkNotNullExpression(fragmentActivity, "requireActivity()");
      this.educationViewModel = (EducationViewModel) new com.facebook.b0_2(fragmentActivity,
         new EducationViewModelFactory(null)).r(EducationViewModel.class);
   }

   @NonNull
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
      Checks.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false; the root is returned to the caller, which adds it to the container.
      View view = getLayoutInflater().inflate(R.layout.fragment_education_level, container, false);
      // viewId always holds the id being looked up, so the exception below names the first missing
      // view. If only mba_button is absent, viewId is R.id.mba_button and the message names that
      // resource.
      int viewId = R.id.associate_button;
      RadioButton associateButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.associate_button);
      if (associateButton != null) {
         viewId = R.id.bachelors_button;
         RadioButton bachelorButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.bachelors_button);
         if (bachelorButton != null) {
            viewId = R.id.doctrate_button;
            RadioButton doctrateButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.doctrate_button);
            if (doctrateButton != null) {
               viewId = R.id.educationLevelRadioGroup;
               RadioGroup educationLevelRadioGroup = (RadioGroup) com.bumptech.glide.c_2.y(view, R.id.educationLevelRadioGroup);
               if (educationLevelRadioGroup != null) {
                  viewId = R.id.high_school_button;
                  RadioButton highSchoolButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.high_school_button);
                  if (highSchoolButton != null) {
                     viewId = R.id.masters_button;
                     RadioButton mastersButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.masters_button);
                     if (mastersButton != null) {
                        viewId = R.id.mba_button;
                        RadioButton mbaButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.mba_button);
                        if (mbaButton != null) {
                           viewId = R.id.military_service_button;
                           RadioButton militaryServiceButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.military_service_button);
                           if (militaryServiceButton != null) {
                              viewId = R.id.post_bachelors_button;
                              RadioButton postBachelorButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.post_bachelors_button);
                              if (postBachelorButton != null) {
                                 viewId = R.id.post_masters_button;
                                 RadioButton postMastersButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.post_masters_button);
                                 if (postMastersButton != null) {
                                    viewId = R.id.pre_bachelors_button;
                                    RadioButton preBachelorButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.pre_bachelors_button);
                                    if (preBachelorButton != null) {
                                       viewId = R.id.vocational_school_button;
                                       RadioButton vocationalSchoolButton = (RadioButton) com.bumptech.glide.c_2.y(view, R.id.vocational_school_button);
                                       if (vocationalSchoolButton != null) {
                                          // The root is cast to ConstraintLayout, so the layout's
                                          // root must be one or this throws ClassCastException.
                                          this.binding = new RadioButtonsHolder((ConstraintLayout)view,
                                             associateButton, bachelorButton, doctrateButton,
                                             educationLevelRadioGroup, highSchoolButton, mastersButton,
                                             mbaButton, militaryServiceButton, postBachelorButton,
                                             postMastersButton, preBachelorButton, vocationalSchoolButton);
                                          return this.binding.getRoot();
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null.
      String resName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the holder here releases the destroyed views. Until onCreateView runs again,
      // every not-null check on binding fails.
      this.binding = null;
   }

   @Override
   public void onStart() {
      super.onStart();
      // The listener is attached only after onViewCreated has checked the stored level, so that
      // first setChecked never reaches RadioSelectionListener.
      Checks.checkNotNull(this.binding);
      ((RadioGroup)this.binding.fourteenthView)
         .setOnCheckedChangeListener(new RadioSelectionListener(0, this));
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      Checks.checkParameterIsNotNull(view, "view");
      EducationViewModel educationViewModel;
      // A null view model means onCreate did not run; throw null ends the branch so nothing
      // continues with it.
      if ((educationViewModel = this.educationViewModel) != null) {
         this.selectedLevel = (EducationLevel) educationViewModel.educationLevel.d();
         // no level selected yet leaves every button unchecked
         switch (this.selectedLevel == null ? -1 : EducationLevelMappings.$SwitchMap$model$EducationLevel[this.selectedLevel
            .ordinal()]) {
            // Case numbers are the values of EducationLevelMappings for the enum ordinal, not the
            // ordinals themselves. Any value outside 1 to 11 checks no button.
            case 1:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.ninthView).setChecked(true);
               break;
            case 2:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.eighthView).setChecked(true);
               break;
            case 3:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.fifthView).setChecked(true);
               break;
            case 4:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.seventhView).setChecked(true);
               break;
            case 5:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.fourthView).setChecked(true);
               break;
            case 6:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.thirdView).setChecked(true);
               break;
            case 7:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.thirteenthView).setChecked(true);
               break;
            case 8:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.eleventhView).setChecked(true);
               break;
            case 9:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.tenthView).setChecked(true);
               break;
            case 10:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.twelfthView).setChecked(true);
               break;
            case 11:
               Checks.checkNotNull(this.binding);
               ((RadioButton)this.binding.sixthView).setChecked(true);
               break;
         }
      } else {
         Checks.throwUninitialized("educationViewModel");
         throw null;
      }
   }

   /**
    * Both steps are skipped without error when the fragment has no activity or no fragment
    * manager.
    */
   public void closeScreen() {
      Activity activity;
      // The keyboard is hidden only if the activity's layout has a saveEducation view.
      if ((activity = this.getActivity()) != null) {
         TextView saveButton;
         if ((saveButton = (TextView) activity.findViewById(R.id.saveEducation)) != null) {
            ViewUtils.hideKeyboard(saveButton);
         }
      }

      FragmentManager manager;
      if ((manager = this.getFragmentManager()) != null) {
         manager.Q();
      }
   }
}
