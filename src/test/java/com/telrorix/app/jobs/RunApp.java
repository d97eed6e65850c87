/*
 * Runs the launch test as a plain program and prints what it finds to standard output. main hands
 * the class to JUnit, so the Robolectric runner sets up the app before launch() runs. launch()
 * takes the package's launcher intent and keeps building each activity named by the previous one's
 * started intent. print() then walks the chosen screen's view tree, printing visible texts,
 * buttons and bottom tabs.
 */
package com.telrorix.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a tap on its launcher icon would, under Robolectric, and prints what each
 * screen shows. Run with {@code mvn -q test-compile exec:exec@run-app}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) {
        // JUnit runs the class with its own RobolectricTestRunner annotation, so the Android
        // environment exists inside launch().
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 when the run passed and 1 otherwise, so a calling build step can
        // tell the two apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The manifest's application object has been created and started by now.
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        // Follow the screens each activity starts (the splash screen hands over at once), up to
        // the first one that stays open.
        for (int i = 0; i < 10 && intent != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Only the first activity started during setup is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A screen is the one to print if it is still open or started nothing. A finishing
            // screen that started another is passed over. After 10 hops the loop ends without
            // printing anything.
            if (!activity.isFinishing() || next == null) {
                print(activity);
                return;
            }
            // getShortClassName drops the package prefix and leaves a leading dot when the class
            // lies inside the app's package.
            System.out.println(type.getSimpleName() + " -> " + next.getComponent().getShortClassName());
            intent = next;
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + activity.getTitle());
        // The walk starts at the window's decor view with a two-space indent. The indent is passed
        // down unchanged, so the output is one flat list.
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not visible ends the walk for its whole subtree, because returning here
        // skips its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so a Button, which is a TextView, prints as its text with a
        // [button] mark. Empty texts print nothing.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + (view instanceof Button ? "[button] " : "") + text);
            }
        } else if (view instanceof ViewGroup) {
            // A navigation bar prints as one line and its child views are not walked. For example,
            // with the second of three items checked, the line is "  [tabs] Home *Search Alerts".
            if (view instanceof com.google.android.material.navigation.NavigationBarView) {
                android.view.Menu menu = ((com.google.android.material.navigation.NavigationBarView) view).getMenu();
                StringBuilder tabs = new StringBuilder(indent + "[tabs]");
                for (int i = 0; i < menu.size(); i++) {
                    tabs.append(menu.getItem(i).isChecked() ? " *" : " ").append(menu.getItem(i).getTitle());
                }
                System.out.println(tabs);
                return;
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
