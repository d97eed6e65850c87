/*
 * Builds YearsLastUsedAdapter over a two-skill list inside a bare activity's RecyclerView and
 * records each listener call as position, name and year. layOut drives measure and layout by hand
 * so view holders exist before they are looked up. Clicking the Java row opens its date picker and
 * writes the current year into the same list the adapter was given. The Kotlin row, whose stored
 * value is -1, is reached by scrolling and laying out again.
 */
package com.telrorix.app.jobs.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.Skill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The last-used year of each skill (J5, legacy): "-1" shows as this year, opening an empty row picks this year and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YearsLastUsedAdapterTest {

    @Test
    public void openingAnEmptyRowStoresThisYearAndReportsThePosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The third Skill argument is the value getmLastUsed returns: empty for Java and -1 for
        // Kotlin.
        ArrayList<Skill> skills = new ArrayList<>(List.of(new Skill("Java", "3", ""), new Skill("Kotlin", "5", "-1")));
        YearsLastUsedAdapter adapter = new YearsLastUsedAdapter(skills, activity, list);
        List<String> reported = new ArrayList<>();
        adapter.setmYearsLastUsedListener((skill, position) -> reported.add(position + " " + skill.getSkillText() + " " + skill.getmLastUsed()));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);

        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        View javaRow = list.findViewHolderForAdapterPosition(0).itemView;
        // An empty stored year shows as empty text until the row is opened.
        assertEquals("", ((TextView) javaRow.findViewById(R.id.tv_year)).getText().toString());
        javaRow.findViewById(R.id.rel_skill).performClick();

        assertEquals(View.VISIBLE, javaRow.findViewById(R.id.datePicker).getVisibility());
        // The adapter changes the list it was handed, so the new year can be read through skills.
        assertEquals(year, skills.get(0).getmLastUsed());
        assertEquals(List.of("0 Java " + year), reported);

        list.scrollToPosition(1);
        layOut(list);
        View kotlinRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(year, ((TextView) kotlinRow.findViewById(R.id.tv_year)).getText().toString());
    }

    /**
     * An explicit measure and layout at 1000 by 4000 px makes the RecyclerView create and bind its
     * view holders, which findViewHolderForAdapterPosition needs. Draining the looper before and
     * after runs any posted updates.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
