/*
 * Handles dialog button clicks in one class, with kind choosing the action and target holding the
 * object it acts on. For kinds 0 to 3 target must be a Fragment, and for any other kind a
 * ComponentActivity. Kinds 0 and 2 tell every registered event listener that closing or exiting
 * was confirmed, then finish the host activity. Kind 1 reports a positive answer to the target
 * fragment, and kind 3 opens this app's system detail settings. Any other kind opens the location
 * source settings for a result. The which argument is never read.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import events.EventListener;
import events.EventListeners;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

   /**
    * Picks the branch in onClick and is fixed at construction; values 0 to 3 expect a Fragment
    * target.
    */
   public final int kind;
   /**
    * Cast in onClick to the type that kind expects, so a mismatched pair fails with
    * ClassCastException on the first click.
    */
   public final Object target;

   public DialogClickListener2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object runBlock = target;
      switch (kind) {
         case 0: {
            Fragment fragment = (Fragment) runBlock;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // Listeners are notified before the activity is finished, iterating the shared static
            // list as an ArrayList.
            for (EventListener listener : (ArrayList<EventListener>) EventListeners.listeners) {
               listener.onCloseConfirmed();
            }
            // getActivity is null once the fragment is detached; then the listeners have still
            // been notified but nothing is finished.
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
            break;
         }

         case 1: { // Yes click listener
            Fragment fragment = (Fragment) runBlock;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            Fragment targetFragment = fragment.getTargetFragment();
            // Throws if no target fragment was set, so this kind needs setTargetFragment on the
            // dialog fragment beforehand.
            Intrinsics.checkNotNull(targetFragment);
            // The result is delivered by calling onActivityResult directly with the target request
            // code, result -1 (Activity.RESULT_OK) and the clickedYes extra set to true.
            targetFragment.onActivityResult(fragment.getTargetRequestCode(), -1,
               new Intent().putExtra("clickedYes", true));
            break;
         }

         case 2: {
            Fragment fragment = (Fragment) runBlock;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            for (EventListener listener : (ArrayList<EventListener>) EventListeners.listeners) {
               listener.onExitConfirmed();
            }
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }

            break;
         }

         case 3: { // Go to settings click listener
            Fragment fragment = (Fragment) runBlock;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            Context context = fragment.getContext();
            // A null context means the fragment is not attached; requireContext below would throw
            // in that case, so this check guards it.
            if (context != null) {
               Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               Context requiredContext = fragment.requireContext();
               // The data URI is "package:" followed by this app's package name, which selects the
               // detail page for this app.
               settingsIntent.setData(Uri.parse("package:" + requiredContext.getPackageName()));

               fragment.startActivity(settingsIntent);
            }
            break;
         }

         default: {
            ComponentActivity activity = (ComponentActivity) runBlock;

            Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            // The activity receives the outcome in its own onActivityResult under request code
            // 103.
            activity.startActivityForResult(locationIntent, 103);
            break;
         }
      }
   }

}
