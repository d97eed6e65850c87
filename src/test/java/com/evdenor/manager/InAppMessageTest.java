/*
 * Opens the message activity with an action extra and checks whether it stays open. show puts the
 * action into the intent and runs create, start and resume, so a refusal made in those steps shows
 * up as isFinishing. A fullscreen action with content must stay open and add its fragment. A URL
 * without content, or content without a view type, must finish the activity.
 */
package com.evdenor.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.EvdeNorMessageViewType;
import com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URL;

/** The in-app message screen: what it shows for an action, and which actions it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppMessageTest {

    /**
     * Each test gets its own controller and activity, so no state is shared between cases.
     */
    private static ActivityController<EvdeNorMessageViewActivity> show(EvdeNorMessageAction action) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EvdeNorMessageViewActivity.class)
                .putExtra("action", action);
        return Robolectric.buildActivity(EvdeNorMessageViewActivity.class, intent).create().start().resume();
    }

    @Test
    public void fullscreenMessageShowsItsFragment() {
        EvdeNorMessageAction action = new EvdeNorMessageAction();
        action.setViewType(EvdeNorMessageViewType.FULLSCREEN);
        action.setContent("<p>New jobs for you</p>");
        EvdeNorMessageViewActivity activity = show(action).get();
        assertFalse(activity.isFinishing());
        // Finding the fragment by tag shows it was actually added, not only that the activity
        // stayed open.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("EvdeNorMessageFullscreenFragment"));
    }

    @Test
    public void localhostUrlWithoutContentIsRefused() throws Exception {
        EvdeNorMessageAction action = new EvdeNorMessageAction();
        action.setViewType(EvdeNorMessageViewType.FULLSCREEN);
        // The action has a URL and a view type but no content.
        action.setUrl(new URL("http://localhost/offer"));
        assertTrue(show(action).get().isFinishing());
    }

    @Test
    public void messageWithoutViewTypeIsRefused() {
        EvdeNorMessageAction action = new EvdeNorMessageAction();
        // The action has content but no view type.
        action.setContent("<p>x</p>");
        assertTrue(show(action).get().isFinishing());
    }
}
