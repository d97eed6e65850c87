package com.telrorix.app.ui.jobs.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The compliance questions (gender, ethnicity, veteran status) use DefaultSpinner so that no
 * answer is chosen until the user picks one: the spinner starts with no selection and shows its
 * prompt, while the real rows still come from the adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultSpinnerTest {

    @Test
    public void startsWithNoAnswerAndShowsThePrompt() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        DefaultSpinner spinner = new DefaultSpinner(context, null);
        spinner.setPrompt("Select gender");
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                new String[]{"Female", "Male", "Decline to answer"}));

        assertEquals(AdapterView.INVALID_POSITION, spinner.getSelectedItemPosition());
        View prompt = spinner.getAdapter().getView(-1, null, spinner);
        assertEquals("Select gender", ((TextView) prompt).getText().toString());
        View row = spinner.getAdapter().getView(1, null, spinner);
        assertEquals("Male", ((TextView) row).getText().toString());
        assertEquals(3, spinner.getAdapter().getCount());
    }
}
