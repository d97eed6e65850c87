/*
 * Robolectric tests that drive Message.show against a fresh activity whose content is a bare
 * FrameLayout. A normal message is checked through the view tree it adds to that layout. A
 * critical one is checked through the latest dialog Robolectric recorded, and a message without
 * text through the exception it throws. setUp rebuilds the activity and initializes UiManager
 * before every test, so each show call runs after initialization.
 */
package com.telrorix.app.jobs.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

/** Messages shown through UiManager: a banner in the layout, an alert dialog, or an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiManagerMessageTest {
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host added views
        // and show dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // UiManager is initialized only after the content view is set, and every test relies on it
        // before calling show.
        UiManager.initialize(activity.getApplication());
    }

    @Test
    public void normalMessageShowsABannerThatItsButtonDismisses() {
        Message message = new Message();
        message.setText("Saved");
        message.setConfirmText("OK");
        message.show(root);

        // The banner's children are read by position: index 1 is cast to the text and index 3 to
        // the confirm button, so reordering the banner's children breaks these casts.
        Banner banner = (Banner) root.getChildAt(0);
        TextView text = (TextView) banner.getChildAt(1);
        assertEquals("Saved", text.getText().toString());
        Button confirm = (Button) banner.getChildAt(3);
        confirm.performClick();
        // A child count of zero shows that the click removed the banner from root.
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void criticalMessageShowsADialogWhoseListenerGetsThePresenter() {
        // A one-element array lets the lambda set a flag the test reads afterwards, because a
        // captured local must be effectively final.
        boolean[] confirmed = {false};
        Message message = new Message();
        message.setType(Message.Type.CRITICAL);
        message.setText("Session expired");
        message.setConfirmListener(presenter -> {
            confirmed[0] = true;
            presenter.dismiss();
            // The listener is a Kotlin function type that returns Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        message.show(root);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the flag and the dialog
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageWithoutTextIsRefused() {
        assertThrows(IllegalStateException.class, () -> new Message().show(root));
    }
}
