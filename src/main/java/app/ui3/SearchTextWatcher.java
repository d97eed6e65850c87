/*
 * Watches text in ModifyWorkExperienceFragment for two fields, with mode selecting the field's
 * behaviour. On every change it clears the error on the matching input layout and re-enables
 * saving. For a mode other than 0, afterTextChanged also builds owner.savedItems from
 * owner.listItems: at most 30 entries that contain the typed text ignoring case, or that start
 * with its lowercased form. Those entries become the dropdown of thirdView. The watcher reads and
 * writes the owner's binding, listItems and savedItems directly, so the owner's binding must be
 * set while text can change.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.RadioButtonsHolder;
import kotlin.jvm.internal.Intrinsics;
import strings.StringMatching;

public final class SearchTextWatcher implements TextWatcher {
   @NonNull
   public final ModifyWorkExperienceFragment owner;
   /**
    * 0 means the fifthView field with no suggestion step; any other value means the eleventhView
    * error and the suggestion list.
    */
   public final int mode;

   public SearchTextWatcher(@NonNull ModifyWorkExperienceFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {}

   @Override
   public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
      int id = this.mode;
      switch (id) {
         case 0 -> {
            RadioButtonsHolder binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            ((TextInputLayout)binding.fifthView).setError(null);
            // Any edit re-enables the save action, even one that leaves the field empty.
            this.owner.setSaveEnabled(true);
         }
         default -> {
            RadioButtonsHolder binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            ((TextInputLayout)binding.eleventhView).setError(null);
            this.owner.setSaveEnabled(true);
         }
      }
   }

   @Override
   public void afterTextChanged(@Nullable Editable s) {
      int id = this.mode;
      switch (id) {
         case 0 -> {}
         default -> {
            RadioButtonsHolder binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            String userTypedText = ((AutoCompleteTextView)binding.thirdView).getText()
               .toString();
            String subText = userTypedText;
            // skip characters up to ' ' at both ends, like trim()
            int end = subText.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Characters with code 32 or less count as blank, as in String.trim(). For "  ab "
            // (length 5): start moves 0 to 2, 'a' sets startFound, end moves 4 to 3, 'b' stops the
            // loop, and subSequence(2, 4) gives "ab".
            while (start <= end) {
               boolean isBlank = Intrinsics.compare(subText.charAt(startFound ? end : start), 32) <= 0;
               if (!startFound) {
                  if (!isBlank) {
                     startFound = true;
                     continue;
                  }
                  start++;
                  continue;
               }
               if (!isBlank) {
                  break;
               }
               end--;
            }

            // Whitespace-only or empty text skips filtering, leaving savedItems and the current
            // adapter as they were.
            String hasText = subText.subSequence(start, end + 1).toString();
            if (hasText.length() > 0) {
               // Matching uses the edited text s untrimmed, while the emptiness test above used
               // thirdView's trimmed text; a null s becomes the string "null".
               String textFromBox = String.valueOf(s);
               // A new list on each call, so an adapter built earlier keeps its own list.
               this.owner.savedItems = new ArrayList<>();
               for (String elementString : (ArrayList<String>) this.owner.listItems) {
                  ArrayList currentList = this.owner.savedItems;
                  Intrinsics.checkNotNull(currentList);
                  // at most 30 suggestions
                  if (currentList.size() == 30) {
                     break;
                  }
                  Intrinsics.checkNotNullExpressionValue(elementString, "jobTitle");
                  Locale locale = Locale.ROOT;
                  Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                  String lowerTitle = elementString.toLowerCase(locale);
                  Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                  String lowerText = textFromBox.toLowerCase(locale);
                  Intrinsics.checkNotNullExpressionValue(lowerText, "this as java.lang.String).toLowerCase(locale)");
                  // Both sides are lowercased with Locale.ROOT so the contains test ignores case
                  // regardless of device locale. For title "Nurse" and text "NU", "nurse" contains
                  // "nu" and the title is kept.
                  if (!StringMatching.contains(lowerTitle, lowerText, false)) {
                     String lowerTextForTitle = textFromBox.toLowerCase(locale);
                     Intrinsics.checkNotNullExpressionValue(lowerTextForTitle, "this as java.lang.String).toLowerCase(locale)");
                     // Only reached when the contains test failed; it compares the title as
                     // written against the lowercased text.
                     if (!StringMatching.startsWith(elementString, lowerTextForTitle, false)) {
                        continue;
                     }
                  }
                  currentList = this.owner.savedItems;
                  Intrinsics.checkNotNull(currentList);
                  currentList.add(elementString);
               }

               ArrayList currentList = this.owner.savedItems;
               // An empty result leaves the previous adapter on the field, so old suggestions may
               // still show.
               if (currentList != null && !currentList.isEmpty()) {
                  FragmentActivity activity = this.owner.getActivity();
                  ArrayAdapter adapter;
                  // When the fragment is detached the adapter stays null, and setAdapter(null)
                  // below clears the suggestions.
                  if (activity != null) {
                     ArrayList itemsList = this.owner.savedItems;
                     Intrinsics.checkNotNull(itemsList);
                     adapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_list_item_1, itemsList);
                  } else {
                     adapter = null;
                  }

                  binding = this.owner.binding;
                  Intrinsics.checkNotNull(binding);
                  ((AutoCompleteTextView)binding.thirdView).setAdapter(adapter);
                  if (adapter != null) {
                     adapter.notifyDataSetChanged();
                  }

                  binding = this.owner.binding;
                  Intrinsics.checkNotNull(binding);
                  // The text is read again from thirdView, after the adapter change, to decide
                  // about opening the dropdown.
                  userTypedText = ((AutoCompleteTextView)binding.thirdView).getText()
                     .toString();
                  subText = userTypedText;
                  // skip characters up to ' ' at both ends, like trim()
                  end = subText.length() - 1;
                  start = 0;
                  startFound = false;
                  while (start <= end) {
                     boolean isBlank = Intrinsics.compare(subText.charAt(startFound ? end : start), 32) <= 0;
                     if (!startFound) {
                        if (!isBlank) {
                           startFound = true;
                           continue;
                        }
                        start++;
                        continue;
                     }
                     if (!isBlank) {
                        break;
                     }
                     end--;
                  }

                  String currentTypedText;
                  currentTypedText = subText.subSequence(start, end + 1).toString();
                  // With exactly one trimmed character the dropdown is opened explicitly; for any
                  // other length it is left to the view.
                  if (currentTypedText.length() == 1) {
                     binding = this.owner.binding;
                     Intrinsics.checkNotNull(binding);
                     ((AutoCompleteTextView)binding.thirdView).showDropDown();
                  }
               }
            }
         }
      }
   }
}
