/*
 * Walks the app under Robolectric on a 360 x 740 dp screen, tapping as a user would and checking
 * each screen. open() builds the activity named by an intent, lets it settle and runs check().
 * tap() and tapView() hit-test a view's middle through touched() before clicking it. check()
 * gathers visible controls and bars and records problems in the shared faults list instead of
 * failing at once, so the last assertion reports every problem together. The main screen's
 * controller is paused and resumed around each screen opened from it.
 */
package com.telrorix.app.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app from its launcher icon on a small phone (360 x 740 dp), followed by touch: the agreement, signing in, the
 * bottom tabs, a list row. On each screen every shown control (clickable, or a text with words) has a size, lies
 * inside the window and off the bars, and a finger at its middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// robolectric.properties names a legacy-mode image decoder; native mode decodes with its own.
@Config(qualifiers = "w360dp-h740dp", shadows = ShadowNativeImageDecoder.class)
public class SmallPhoneWalkTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Filled by check() across all screens, one line per fault naming the screen, the view, its
     * rectangle on screen and the fault.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensNearTheStartFitASmallPhone() {
        // The launcher screen is opened only so it starts the next screen, which the test treats
        // as the agreement.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity agreement = open(next()).get();
        tap(agreement, R.id.btn_Continue);
        ActivityController<? extends Activity> mainScreen = open(next());
        Activity main = mainScreen.get();
        // Waits until an AccessToken is stored under AppFile, or until 3 s pass, before the tabs
        // are tapped.
        settle(() -> app.getSharedPreferences("AppFile", Context.MODE_PRIVATE).getString("AccessToken", null) != null);
        for (int tab : new int[] {R.id.bottom_your_jobs_item, R.id.bottom_profile_item, R.id.bottom_dashboard_item}) {
            tap(main, tab);
            // A condition of false never ends the wait early, so each tab gets the full 3 s before
            // it is checked.
            settle(() -> false);
            check(main);
        }
        tap(main, R.id.tv_search_jobs);
        // The main screen is paused while another screen is in front and resumed once that screen
        // is closed.
        mainScreen.pause();
        // The search form is opened and checked, then closed with nothing in it tapped.
        open(next()).pause().stop().destroy();
        mainScreen.resume();
        tap(main, R.id.zerostateSignIn);
        mainScreen.pause();
        Activity login = open(next()).get();
        ((EditText) login.findViewById(R.id.email_text)).setText("pat.lee@mail.example");
        ((EditText) login.findViewById(R.id.password_text)).setText("Secret123");
        tap(login, R.id.log_in_button);
        // The wait ends as soon as the login screen finishes, or after 3 s.
        settle(login::isFinishing);
        mainScreen.resume();
        settle(() -> false);
        check(main);
        // Index 1 is the second tab of tab_layout.
        tapTab(main, R.id.tab_layout, 1);

        tap(main, R.id.bottom_job_search_item);
        mainScreen.pause();
        ActivityController<? extends Activity> results = open(next());
        settle(() -> false);
        RecyclerView list = find(results.get().getWindow().getDecorView(), RecyclerView.class);
        // The results must show at least one row, and the first row is tapped through the same
        // touch check.
        assertTrue("the job search results show no list", list != null && list.getChildCount() > 0);
        tapView(results.get(), list.getChildAt(0));
        // The screen opened from the row is checked and paused, and the results screen is then
        // torn down.
        open(next()).pause();
        results.pause().stop().destroy();
        mainScreen.resume();

        tap(main, R.id.bottom_your_jobs_item);
        settle(() -> false);
        check(main);
        tapTab(main, R.id.tab_layout_your_jobs, 1);
        // Index 2 is the third tab.
        tapTab(main, R.id.tab_layout_your_jobs, 2);
        tap(main, R.id.bottom_job_alerts_item);
        mainScreen.pause();
        open(next()).pause().stop().destroy();
        mainScreen.resume();
        tap(main, R.id.bottom_profile_item);
        settle(() -> false);
        check(main);
        // If the switch brings up a dialog, check() inspects the dialog's window, because root()
        // prefers a showing dialog.
        tap(main, R.id.profileVisibilitySwitch);
        settle(() -> false);
        check(main);
        // The neutral button (android.R.id.button3) of the latest dialog is tapped.
        tapView(main, ShadowDialog.getLatestDialog().findViewById(android.R.id.button3));
        tap(main, R.id.action_settings);
        mainScreen.pause();
        open(next());
        // All faults from every check are joined, one per line, into the failure message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private Intent next() {
        // Takes the next activity started anywhere in the app. The assertion fails when the last
        // tap opened no screen.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertTrue("no screen opened", i != null);
        return i;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> open(Intent intent) {
        try {
            // setup() takes the activity through create, start and resume. The controller is
            // returned so callers can pause or destroy the screen.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            settle(() -> false);
            check(screen.get());
            return screen;
        } catch (ClassNotFoundException e) {
            // A class name that does not load becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private static void settle(BooleanSupplier until) {
        // Advances the main looper's clock in 100 ms steps and sleeps 20 ms of real time between
        // steps, so work on other threads can post back. It stops when the condition holds or 3 s
        // of wall time pass. It never fails on timeout, so the next step has to notice.
        long end = System.currentTimeMillis() + 3_000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        // Fails at once when the id is absent or not shown, naming the id by its resource entry
        // name.
        assertTrue(screen.getClass().getSimpleName() + " shows no @" + app.getResources().getResourceEntryName(id), v != null && v.isShown());
        tapView(screen, v);
    }

    private void tapTab(Activity screen, int tabs, int index) {
        tapView(screen, ((TabLayout) screen.findViewById(tabs)).getTabAt(index).view);
        settle(() -> false);
        check(screen);
    }

    /** A finger on the middle of the view: it must get there, then the view takes the click. */
    private void tapView(Activity screen, View v) {
        Rect r = new Rect();
        // getGlobalVisibleRect gives false, or an empty rectangle, when no part of the view shows.
        assertTrue(describe(screen, v) + " is not on screen", v.getGlobalVisibleRect(r) && !r.isEmpty());
        View reached = touched(root(screen), r.centerX(), r.centerY());
        // The touch may land on a child of v; within() accepts any hit inside v's subtree.
        assertTrue(describe(screen, v) + " is not reached by a touch (it lands on " + describe(screen, reached) + ")", within(reached, v));
        v.performClick();
        // Runs the work the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check(Activity screen) {
        View root = root(screen);
        // The window is the root's own size at 0,0, and controls are compared to it in screen
        // coordinates.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        List<View> bars = new ArrayList<>();
        // Toolbars and bottom navigation bars are the bars that controls must not lie under.
        collect(root, bars, v -> v instanceof Toolbar || v instanceof BottomNavigationView);
        List<View> controls = new ArrayList<>();
        // A control is anything clickable, or any TextView with text. collect() skips invisible
        // subtrees.
        collect(root, controls, v -> v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0);
        for (View v : controls) {
            Rect r = new Rect(), seen = new Rect();
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            // r is the view's full rectangle on screen; seen is only its visible part.
            r.set(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
            View scroller = scroller(v);
            String fault = null;
            // Views inside a ViewPager or HorizontalScrollView may lie left or right of the
            // window. Views inside any scroller may lie above or below it.
            boolean shown = v.getGlobalVisibleRect(seen), sideways = scroller instanceof ViewPager || scroller instanceof HorizontalScrollView;
            if (scroller != null && !shown) {
                continue; // on a page or part of a list that is not in view
            } else if (r.isEmpty()) {
                fault = "has no size";
            } else if (!sideways && (r.left < window.left || r.right > window.right) || scroller == null && (r.top < window.top || r.bottom > window.bottom)) {
                // For example, a view spanning x 340 to 400 in a 360-wide window, outside any
                // scroller, is off the window.
                fault = "is off the window " + window.toShortString();
            } else if (!shown || scroller == null && !seen.equals(r)) {
                // Outside a scroller the visible part must be the whole view. A 48 px tall view
                // with 30 px showing is cut.
                fault = "is cut to " + seen.toShortString();
            } else {
                for (View bar : bars) {
                    Rect b = new Rect();
                    bar.getGlobalVisibleRect(b);
                    // A control that neither sits inside the bar nor contains it must not overlap
                    // the bar's visible area. If it overlaps several bars, the last one is
                    // reported.
                    if (!within(v, bar) && !within(bar, v) && Rect.intersects(b, seen)) fault = "lies under the bar " + describe(screen, bar);
                }
                View reached = touched(root, seen.centerX(), seen.centerY());
                // Only clickable controls must receive a touch at their visible middle, and a bar
                // fault takes precedence.
                if (fault == null && v.isClickable() && !within(reached, v)) fault = "is not reached by a touch (it lands on " + describe(screen, reached) + ")";
            }
            // Text checks run only when no layout fault was found, so each control reports at most
            // one fault.
            if (fault == null && v instanceof TextView) fault = words((TextView) v);
            if (fault != null) faults.add(describe(screen, v) + " at " + r.toShortString() + " " + fault);
        }
    }

    /** A text must show all its words whole, in a colour other than the one behind it. */
    private static String words(TextView v) {
        android.text.Layout layout = v.getLayout();
        CharSequence text = layout == null ? "" : layout.getText();
        for (int line = 0; line < (layout == null ? 0 : layout.getLineCount() - 1); line++) {
            int end = layout.getLineEnd(line);
            if (Character.isLetter(text.charAt(end - 1)) && Character.isLetter(text.charAt(end))) return "breaks a word at line " + (line + 1);
        }
        // The laid-out text must fit within the view's height less its top and bottom padding.
        if (layout != null && layout.getHeight() > v.getHeight() - v.getTotalPaddingTop() - v.getTotalPaddingBottom()) return "has its words cut";
        // Walks up to the nearest view with a background. Only a ColorDrawable whose colour
        // exactly matches the text is flagged; any other background ends the check.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            android.graphics.drawable.Drawable behind = ((View) p).getBackground();
            if (behind != null) return behind instanceof android.graphics.drawable.ColorDrawable
                    && ((android.graphics.drawable.ColorDrawable) behind).getColor() == v.getCurrentTextColor() ? "is in the colour of its background" : null;
        }
        return null;
    }

    /** The window a finger touches: a dialog's when one is up. */
    private static View root(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing is ignored, and the activity's window is used
        // instead.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
    }

    private static void collect(View v, List<View> into, java.util.function.Predicate<View> which) {
        // A hidden view and everything under it are left out, so controls inside a gone container
        // are never checked.
        if (v.getVisibility() != View.VISIBLE) return;
        if (which.test(v)) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into, which);
    }

    private static View scroller(View v) {
        // Returns the nearest scrolling ancestor, or null. check() uses it to allow views that lie
        // outside the window.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof RecyclerView
                    || p instanceof AbsListView || p instanceof ViewPager) return (View) p;
        }
        return null;
    }

    /** The view a finger at (x, y) reaches: the top-most shown view there that takes touches, as ViewGroup dispatches. */
    private static View touched(View v, int x, int y) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            // Children are tried from the highest Z down. The sort is stable, so among equal Z the
            // later child, which is drawn on top, is tried first.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = touched(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        // A group whose children all miss the point falls back to itself if it is clickable. Null
        // sends the search on to the parent's next child.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View v, View ancestor) {
        // True when ancestor is v itself or any view up v's parent chain.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth first, returning the first shown instance in child order.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String describe(Activity screen, View v) {
        if (v == null) return "nothing";
        String id = "";
        // getResourceEntryName throws for an id with no resource entry, and the id is then left
        // out of the text.
        try { id = v.getId() == View.NO_ID ? "" : " @" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException generated) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // For example: MainDiceActivity: Button @btn_Continue "Continue".
        return screen.getClass().getSimpleName() + ": " + v.getClass().getSimpleName() + id + text;
    }
}
