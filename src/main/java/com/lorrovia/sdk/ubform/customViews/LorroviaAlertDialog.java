/*
 * A dialog fragment that offers to open the app's Play Store listing. onCreateDialog reads a
 * launch intent and an app name from the fragment arguments into fields, then builds an
 * AlertDialog from them. The positive button starts that intent and the negative button just
 * closes the dialog. Both arguments must be set under ARG_KEY_INTENT and ARG_KEY_APP_NAME before
 * the dialog is shown.
 */
package com.lorrovia.sdk.ubform.customViews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

import com.lorrovia.sdk.ubform.R;

public class LorroviaAlertDialog extends DialogFragment {
    public static final String ARG_KEY_INTENT = "intent";
    public static final String ARG_KEY_APP_NAME = "appName";

    private String appName;
    private Intent playStoreIntent;

    /**
     * The title is the localized title, a space, then appName, so "MyApp" gives "<title> MyApp";
     * both button labels are upper-cased.
     */
    private Dialog createPlaystoreAlertDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.usa_dialog_playstore_title) + " " + appName)
                .setMessage(context.getString(R.string.usa_dialog_playstore_message))
                .setPositiveButton(context.getString(R.string.usa_dialog_playstore_positive).toUpperCase(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The intent is started from the Context given to the builder, which is
                        // the fragment's activity.
                        context.startActivity(playStoreIntent);
                    }
                })
                .setNegativeButton(context.getString(R.string.usa_dialog_playstore_negative).toUpperCase(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        return builder.create();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These fields must be filled before createPlaystoreAlertDialog runs, since its title and
        // click handler read them.
        playStoreIntent = getArguments().getParcelable(ARG_KEY_INTENT);
        appName = getArguments().getString(ARG_KEY_APP_NAME);
        return createPlaystoreAlertDialog(getActivity());
    }
}
