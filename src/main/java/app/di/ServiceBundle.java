/*
 * Immutable holder grouping an ActivityUpdater, app settings, a ContentResolver and a list of
 * entries. Class initialization also runs new AppHelper(21) once.
 */
package app.di;

import android.content.ContentResolver;

import java.util.List;

import app.config.AppSettings;
import app.media.AppHelper;

public final class ServiceBundle {

    public final ActivityUpdater client;
    public final AppSettings settings;
    public final ContentResolver resolver;
    public final List entries;

    static {
        new AppHelper(21);
    }

    /**
     * Parameter order differs from field order: the entries list comes first here.
     */
    public ServiceBundle(List entries, ActivityUpdater activityUpdater, AppSettings settings, ContentResolver contentResolver) {
        this.client = activityUpdater;
        this.settings = settings;
        this.resolver = contentResolver;
        this.entries = entries;
    }
}
