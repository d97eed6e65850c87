/*
 * Holds the intent that launched the message activity, which onStart reads back from here.
 */
package com.evdenor.manager.iam.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

public class PIOMessageViewModel extends ViewModel {

    private Intent savedIntent;

    public Intent getSavedIntent() {
        return savedIntent;
    }

    public void setSavedIntent(Intent intent) {
        this.savedIntent = intent;
    }
}
