/*
 * Text edits in IdealJobActivity are handled here, and classId decides how: value 1 builds
 * job-title suggestions, and every other value only marks the activity as loading. In the
 * suggestion path, afterTextChanged trims the text of the binding's jobTitleInput, and with at
 * least two non-blank characters scans the activity's jobTitles for matches, keeping at most 30 in
 * the activity's filteredJobTitles. The matches are wrapped in a simple list adapter, set on the
 * input and shown as a dropdown, unless the list is empty or the activity is finishing or
 * destroyed. An input that is empty after trimming sets loading to false instead.
 * beforeTextChanged and onTextChanged do nothing.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import kotlin.jvm.internal.Intrinsics;
import app.binding.IdealJobBinding;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

public final class JobTitleTextWatcher implements TextWatcher {
    /**
     * Picks the branch in afterTextChanged: 1 runs the suggestion search, and any other value only
     * calls setLoading(true).
     */
    public final int classId;
    public final IdealJobActivity target;

    public JobTitleTextWatcher(IdealJobActivity idealJobActivity, int i) {
        this.classId = i;
        this.target = idealJobActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.classId) {
            case 0:
                IdealJobActivity idealJobActivity = this.target;
                int i = IdealJobActivity.CLASS_INIT;
                idealJobActivity.setLoading(true);
                return;
            case 1:
                com.facebook.e_2.u().getClass();
                // The whole suggestion path is skipped when D(target) returns true; then the
                // method returns without touching loading.
                if (!com.facebook.e_2.D(this.target)) {
                    IdealJobBinding idealJobBinding = this.target.binding;
                    if (idealJobBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text for the blank check is read from the binding, not from the editable
                    // argument, which is used only as the match query below.
                    String obj = idealJobBinding.jobTitleInput.getText().toString();
                    // Hand-written trim: i2 moves forward past leading chars with code 32 or
                    // below, then once a non-blank char is met z flips and length moves back past
                    // trailing ones. For "  dev " i2 stops at 2 and length at 4, so subSequence(2,
                    // 5) is "dev".
                    int length = obj.length() - 1;
                    boolean z = false;
                    int i2 = 0;
                    while (i2 <= length) {
                        boolean z2 = Intrinsics.compare(obj.charAt(!z ? i2 : length), 32) <= 0;
                        if (z) {
                            if (!z2) {
                                break;
                            }
                            length--;
                        } else if (z2) {
                            i2++;
                        } else {
                            z = true;
                        }
                    }
                    // An empty or all-blank input leaves a zero-length slice and goes to
                    // setLoading(false) in the else branch.
                    if (obj.subSequence(i2, length + 1).toString().length() > 0) {
                        final IdealJobActivity idealJobActivity2 = this.target;
                        idealJobActivity2.setLoading(true);
                        IdealJobBinding idealJobBinding2 = idealJobActivity2.binding;
                        if (idealJobBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (StringsKt.trim(idealJobBinding2.jobTitleInput.getText().toString()).toString().length() > 1) {
                            // The query is the untrimmed editable text, so leading or trailing
                            // spaces take part in the match; String.valueOf turns a null editable
                            // into "null".
                            final String valueOf = String.valueOf(editable);
                            // A new list is made on each edit, so suggestions from earlier text
                            // are not carried over.
                            idealJobActivity2.filteredJobTitles = new ArrayList<>();
                            for (String str : idealJobActivity2.jobTitles) {
                                ArrayList<String> arrayList = idealJobActivity2.filteredJobTitles;
                                Intrinsics.checkNotNull(arrayList);
                                // The size is checked before each add, so once 30 titles are
                                // collected the next loop pass shows them at once and returns;
                                // fewer matches reach the same display code after the loop.
                                if (arrayList.size() == 30) {
                                    ArrayList<String> arrayList2 = idealJobActivity2.filteredJobTitles;
                                    // Showing is skipped for an empty list or a destroyed or
                                    // finishing activity, so no adapter is set on an activity that
                                    // is going away.
                                    if (arrayList2 != null && !arrayList2.isEmpty() && !idealJobActivity2.isDestroyed() && !idealJobActivity2.isFinishing()) {
                                        ArrayAdapter arrayAdapter = new ArrayAdapter(idealJobActivity2.getApplicationContext(), (int) android.R.layout.simple_list_item_1, idealJobActivity2.filteredJobTitles);
                                        IdealJobBinding idealJobBinding3 = idealJobActivity2.binding;
                                        if (idealJobBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The new adapter replaces the input's previous one, then
                                        // showDropDown opens the list without waiting for the user
                                        // to type again.
                                        idealJobBinding3.jobTitleInput.setAdapter(arrayAdapter);
                                        arrayAdapter.notifyDataSetChanged();
                                        IdealJobBinding idealJobBinding4 = idealJobActivity2.binding;
                                        if (idealJobBinding4 != null) {
                                            idealJobBinding4.jobTitleInput.showDropDown();
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    return;
                                }
                                Intrinsics.checkNotNullExpressionValue(str, "jobTitle");
                                // Title and query are both lowercased with the default locale, so
                                // the query "ENG" keeps "Senior Engineer".
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                String lowerCase = str.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                Locale locale2 = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                                String lowerCase2 = valueOf.toLowerCase(locale2);
                                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                                if (!StringsKt.contains(lowerCase, lowerCase2, false)) {
                                    Locale locale3 = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                                    String lowerCase3 = valueOf.toLowerCase(locale3);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                                    if (!StringsKt.startsWith(str, lowerCase3, false)) {
                                        continue;
                                    }
                                }
                                // Titles are added in jobTitles order, so the first 30 matches in
                                // that order are the ones shown.
                                ArrayList<String> arrayList3 = idealJobActivity2.filteredJobTitles;
                                Intrinsics.checkNotNull(arrayList3);
                                arrayList3.add(str);
                            }
                            ArrayList<String> arrayList4 = idealJobActivity2.filteredJobTitles;
                            // Reached when the scan ends with fewer than 30 matches; the display
                            // steps are the same as in the capped case above.
                            if (arrayList4 != null && !arrayList4.isEmpty() && !idealJobActivity2.isDestroyed() && !idealJobActivity2.isFinishing()) {
                                ArrayAdapter arrayAdapter2 = new ArrayAdapter(idealJobActivity2.getApplicationContext(), (int) android.R.layout.simple_list_item_1, idealJobActivity2.filteredJobTitles);
                                IdealJobBinding idealJobBinding5 = idealJobActivity2.binding;
                                if (idealJobBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                idealJobBinding5.jobTitleInput.setAdapter(arrayAdapter2);
                                arrayAdapter2.notifyDataSetChanged();
                                IdealJobBinding idealJobBinding6 = idealJobActivity2.binding;
                                if (idealJobBinding6 != null) {
                                    idealJobBinding6.jobTitleInput.showDropDown();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Only an input that is empty after trimming turns loading off; the other
                        // suggestion outcomes leave it on.
                        this.target.setLoading(false);
                        return;
                    }
                }
                return;
            default:
                IdealJobActivity idealJobActivity3 = this.target;
                int i3 = IdealJobActivity.CLASS_INIT;
                idealJobActivity3.setLoading(true);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
