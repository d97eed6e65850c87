/*
 * Base activity that hosts a single fragment from createFragment in R.id.fragment_container, under
 * a toolbar from the activity_coordinator layout. onCreate first runs the framework onCreate and
 * the fragment setup, then inflates the layout, checks that both required views exist and makes
 * the toolbar the action bar.
 */
package app.jobs.colors;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    public SingleFragmentActivity(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called only when the container holds no fragment, so a fragment restored after recreation is
     * kept rather than duplicated.
     */
    public abstract Fragment createFragment();

    // Adds the fragment only when the container is still empty
    public final void setUpFragment(Bundle savedInstanceState) {
        // The framework onCreate is called here, so this method must run once, from onCreate.
        // Running it first lets fragments be restored before the container is checked.
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            Fragment createFragment = createFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, createFragment, null);
            // commit schedules the transaction rather than running it at once.
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUpFragment(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_coordinator, null, false);
        // Holds the id of the view being checked, so the exception names the first required view
        // that is missing.
        int missingId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (frameLayout != null) {
            missingId = R.id.job_search_tb;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
            if (toolbar != null) {
                // The cast relies on activity_coordinator having a ConstraintLayout as its root.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                setContentView(constraintLayout);
                setSupportActionBar(toolbar);
                return;
            }
        }
        // Example: if the toolbar is absent, missingId is job_search_tb, and the message ends with
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
