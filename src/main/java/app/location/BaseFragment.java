/*
 * Keeps the activity a fragment was attached to in a public field for subclasses.
 */
package app.location;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  public Activity activity;
}
