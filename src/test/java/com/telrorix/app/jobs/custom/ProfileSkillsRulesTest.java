/*
 * Three separate Robolectric checks. The first is SkillsResources merging a user's skills into its
 * pick lists; the second is Profile's case-insensitive skill lookup and copying through
 * setProfile. The third is SlidingTabLayout building one tab per ViewPager page. Only the third
 * needs an activity: it builds a three-page pager, sets tab weights, attaches the pager, then adds
 * a page listener and drives the pager by clicking a tab.
 */
package com.telrorix.app.jobs.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrorix.app.jobs.entity.SkillsEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the profile tab's skills (J5, legacy) and its tab strip (J1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileSkillsRulesTest {

    @Test
    public void userSkillsJoinThePickListsOnce() {
        SkillsResources resources = new SkillsResources();
        resources.setAllSkills(new ArrayList<>(List.of(new Skill("Java", "0"))));
        resources.setAllSkillsStringList(new ArrayList<>(List.of("Java")));
        SkillsEntity kotlin = new SkillsEntity();
        kotlin.setName("Kotlin Multiplatform");
        SkillsEntity java = new SkillsEntity();
        java.setName("Java");

        // Kotlin Multiplatform appears twice and Java is already listed. The result must add
        // Kotlin Multiplatform once and leave Java as it was.
        resources.addUserSkills(new ArrayList<>(Arrays.asList(kotlin, java, kotlin)));

        assertEquals(List.of("Java", "Kotlin Multiplatform"), resources.getAllSkillsStringList());
        Skill added = resources.getAllSkills().get(1);
        // The added skill gets KM from the two words of its name, and it has no image.
        assertEquals("KM", added.getSkillInitials());
        assertFalse(added.hasSkillImage());
    }

    @Test
    public void profileKnowsItsSkillsIgnoringCaseAndTakesAnEditedCopy() {
        Profile edited = new Profile();
        edited.setSkills(new LinkedHashSet<>(List.of(new Skill("Kotlin", "5", "2023"))));
        assertTrue(edited.hasThatSkill("kotlin"));
        assertFalse(edited.hasThatSkill("Java"));

        // shared starts out with Java. setProfile takes edited's skills in place of its own, so
        // afterwards Java is gone and Kotlin matches in any case.
        Profile shared = new Profile();
        shared.addSkill(new Skill("Java", "2"));
        shared.setProfile(edited);
        assertTrue(shared.hasThatSkill("KOTLIN"));
        assertFalse(shared.hasThatSkill("Java"));
    }

    @Test
    public void tabStripFollowsThePagerAndPassesPageChangesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter with three pages. Each page is a new View added to the container and
        // returned as its own key, so isViewFromObject is a plain identity check.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
            @Override public CharSequence getPageTitle(int position) { return new String[]{"Skills", "Market", "Resume"}[position]; }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        List<Integer> selected = new ArrayList<>();
        // The weights are set before setViewPager creates the tabs. Each tab's layout weight comes
        // from the same position here, so the middle tab gets 2.
        tabs.setTabWeights(new float[]{1.0f, 2.0f, 1.0f});
        tabs.setViewPager(pager);
        // The listener is attached after the pager is, and it still receives the selection, which
        // shows that the strip passes page changes on.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { selected.add(position); }
        });

        assertEquals("Market", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(2.0f, ((LinearLayout.LayoutParams) tabs.getChildAt(1).getLayoutParams()).weight, 0f);

        // Clicking the third tab moves the pager to page 2 and reports 2 to the listener once. It
        // also leaves only that tab selected.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), selected);
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
