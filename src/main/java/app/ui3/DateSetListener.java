/*
 * Turns a date picked in a DatePickerDialog into a Calendar and hands it back to
 * ModifyWorkExperienceFragment through its onActivityResult, under the request code given at
 * construction, as if another screen had returned it.
 */
package app.ui3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;

import com.telrorix.app.jobs.R;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int requestCode;
    public final ModifyWorkExperienceFragment fragment;

    public DateSetListener(ModifyWorkExperienceFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        int i = ModifyWorkExperienceFragment.NONE;
        ModifyWorkExperienceFragment fragment = this.fragment;
        // Only year, month and day are set, so the time of day stays that of the moment of
        // picking. The month arrives zero-based from the picker, which matches Calendar.MONTH.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Intent intent = new Intent();
        Context context = fragment.getActivity();
        // The extra key comes from the selected_date string. If the fragment is detached,
        // getActivity() is null and the key is null.
        Intent data = intent.putExtra(context != null ? context.getString(R.string.selected_date) : null, selectedDate);
        // -1 is Activity.RESULT_OK, so the date is delivered as a successful result.
        fragment.onActivityResult(requestCode, -1, data);
    }

}
