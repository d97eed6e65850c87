/*
 * Routes the outcome of network requests back to job screens and futures, and the integer kind
 * chosen at construction decides what each callback method does. As a ResponseListener it finishes
 * a save or unsave of a job on JobApplyActivity (kind 0), or the saving of a cover letter on the
 * create screen (1), the preview screen (2) or the update screen (any other kind). As a Retrofit
 * Callback it completes a CompletableFuture (kinds 0 and 1) or hands the result through an
 * Executor to a delegate callback (other kinds). context and target are read by cast only, so the
 * constructor used must match the methods later called, or a ClassCastException follows. onSuccess
 * sets an autoSave or editable flag on the cover letter screen that a later onError reads and
 * clears, so the two calls share state through the activity.
 */
package app.jobapply;

import android.content.Intent;
import com.telrorix.app.jobs.util.Utility;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.ResponseListener;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;
import app.jobs.storage.SavedJobStore;

import analytics.AnalyticsHub;

import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity;
import com.telrorix.app.jobApply.ui.coverLetter.PreviewCoverLetterActivity;
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity;
import com.telrorix.app.jobs.R;

import com.telrorix.app.jobs.activities.jobapply.coverLetter.BaseCoverLetterActivity;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.io.Serializable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback method switches on kind on its own, so one number means different things per
 * interface: kind 0 is the save-job listener for onSuccess and onError, but the
 * body-or-HttpException future for onResponse and onFailure.
 */
public final class JobApplyCallback2 implements ResponseListener, retrofit2.Callback {
    /**
     * Picks the branch in every method; it is set once in each constructor and never changed.
     * Values not named in a switch fall to its default branch, so for onError and onSuccess any
     * kind from 3 up means the update cover letter screen.
     */
    public final int kind;
    /**
     * Companion object whose role depends on kind: the job id for the save listener, the cover
     * letter activity for the cover letter listeners, or the owner whose Executor forwards
     * Retrofit results.
     */
    public final Object context;
    /**
     * Mutable payload: the JobApplyActivity for the save listener, the cover letter text builder,
     * the CompletableFuture to complete, or the delegate Retrofit callback. setValue replaces it
     * and getValue returns it.
     */
    public Object target;

    /**
     * Builds the save-job listener with kind 0, the activity in target and the job id in context.
     * The id is checked for null only in onSuccess, just before analytics and storage use it, so a
     * null id shows up only after the save request has returned.
     */
    public JobApplyCallback2(JobApplyActivity activity, String jobId) {
        this.kind = 0;
        this.target = activity;
        this.context = jobId;
    }

    /**
     * Builds a cover letter listener for the create screen (kind 1), the preview screen (kind 2)
     * or the update screen (any other kind). onSuccess reads sb when the response arrives, so the
     * text sent back to the caller is the builder's content at that moment, not at construction.
     */
    public JobApplyCallback2(BaseCoverLetterActivity activity, StringBuilder sb, int i) {
        this.kind = i;
        this.context = activity;
        this.target = sb;
    }

    /**
     * Stores obj as both context and target for every value of i; each case and the default make
     * the same assignment, so a new kind needs no branch of its own here.
     */
    public JobApplyCallback2(int i, Object obj) {
        this.kind = i;
        switch (i) {
            case 1:
                this.context = obj;
                this.target = obj;
                return;
            case 2:
                this.context = obj;
                this.target = obj;
                return;
            case 3:
                this.context = obj;
                this.target = obj;
                return;
            case 4:
                this.context = obj;
                this.target = obj;
                return;
            case 5:
                this.context = obj;
                this.target = obj;
                return;
            case 6:
                this.context = obj;
                this.target = obj;
                return;
            case 7:
                this.context = obj;
                this.target = obj;
                return;
            case 8:
                this.context = obj;
                this.target = obj;
                return;
            case 9:
                this.context = obj;
                this.target = obj;
                return;
            case 10:
                this.context = obj;
                this.target = obj;
                return;
            case 11:
                this.context = obj;
                this.target = obj;
                return;
            case 12:
                this.context = obj;
                this.target = obj;
                return;
            case 13:
                this.context = obj;
                this.target = obj;
                return;
            case 14:
                this.context = obj;
                this.target = obj;
                return;
            case 15:
                this.context = obj;
                this.target = obj;
                return;
            case 16:
                this.context = obj;
                this.target = obj;
                return;
            case 17:
                this.context = obj;
                this.target = obj;
                return;
            case 18:
                this.context = obj;
                this.target = obj;
                return;
            case 19:
                this.context = obj;
                this.target = obj;
                return;
            case 20:
                this.context = obj;
                this.target = obj;
                return;
            case 21:
                this.context = obj;
                this.target = obj;
                return;
            case 22:
                this.context = obj;
                this.target = obj;
                return;
            case 23:
                this.context = obj;
                this.target = obj;
                return;
            case 24:
                this.context = obj;
                this.target = obj;
                return;
            case 25:
                this.context = obj;
                this.target = obj;
                return;
            case 26:
                this.context = obj;
                this.target = obj;
                return;
            case 27:
                this.context = obj;
                this.target = obj;
                return;
            case 28:
                this.context = obj;
                this.target = obj;
                return;
            default:
                this.context = obj;
                this.target = obj;
                return;
        }
    }

    /**
     * Sets context and target separately, which the Retrofit forwarding kinds need: they read the
     * owner from context and the delegate callback from target, while the future kinds read only
     * target.
     */
    public JobApplyCallback2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.target = obj2;
    }

    /**
     * Returns target for every kind after checking that both arguments are not null; a null
     * thisRef or property throws from Intrinsics before the value is read. Apart from that check,
     * neither argument affects the result.
     */
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 1:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 2:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 3:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 4:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 5:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 6:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 7:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 8:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 9:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 10:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 11:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 12:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 13:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 14:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 15:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 16:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 17:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 18:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 19:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 20:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 21:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 22:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 23:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 24:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 25:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 26:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            case 27:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
            default:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.target;
        }
    }

    /**
     * Transport failure path. Kinds 0 and 1 fail the future in target with the same Throwable, so
     * a waiter sees it wrapped in an ExecutionException from get() or a CompletionException from
     * join(). Other kinds leave any future alone and pass the failure on to the delegate.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable paramIOException) {
        switch (this.kind) {
            case 0: {
                ((CompletableFuture) this.target).completeExceptionally(paramIOException);
                return;
            }
            case 1: {
                ((CompletableFuture) this.target).completeExceptionally(paramIOException);
                return;
            }
            default: {
                // For forwarding kinds, context must be the owner object and target the delegate
                // callback; if either holds another type, the cast throws ClassCastException
                // before anything is forwarded.
                nl.l_2 owner = (nl.l_2) this.context;
                Executor executor2 = owner.x;
                retrofit2.Callback callback = (retrofit2.Callback) this.target;
                // The delegate is not called on this thread; the Executor decides where the
                // wrapper runs. The wrapper gets 11, this callback, the delegate and the
                // Throwable, while onResponse builds the same shape with 10 and the Response.
                executor2.execute(new androidx.emoji2.text.n_2(11, this, callback, paramIOException));
            }
        }
    }

    /**
     * Error path for a save or cover letter request. The cover letter kinds inspect only String
     * errors; any other Serializable hides the loading view and shows the generic error.
     */
    @Override
    public void onError(Serializable objectFromDb) {
        // Kind 0 restores the save menu, 1 and 2 handle the create and preview screens, and every
        // other kind casts context to UpdateCoverLetterActivity.
        switch (this.kind) {
            case 0: {
                // A null error object throws here, before the menu items are restored or the toast
                // is shown.
                Intrinsics.checkNotNullParameter(objectFromDb, "object");
                JobApplyActivity activity = (JobApplyActivity) this.target;
                // The save icon is shown again only if the menu item already exists, but the
                // progress item must exist: checkNotNull throws when it is null, and the toast
                // below is then skipped.
                MenuItem menuItem = activity.saveJobMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                MenuItem menuItem2 = activity.saveJobProgressMenuItem;
                Intrinsics.checkNotNull(menuItem2);
                menuItem2.setVisible(false);
                // Duration 0 is Toast.LENGTH_SHORT; the message text does not depend on the error
                // received.
                Toast.makeText(activity, activity.getString(R.string.generic_server_error), 0).show();
                return;
            }

            // Worked path: with autoSave true, an error of "HTTP 403" passes the refresh-token and
            // invalid_token checks, matches 403, reloads the letters and clears autoSave. The same
            // error again, now with autoSave false, leaves the if and reaches startLogIn.
            case 1: {
                ((CreateCoverActivity) this.context).mOkCoverProgress.setVisibility(8);
                if (objectFromDb instanceof String) {
                    try {
                        String strObject = (String) objectFromDb;
                        if (strObject != null) {
                            // A message that names an invalid refresh token skips every inner
                            // check and goes straight to startLogIn below, whatever autoSave
                            // holds.
                            if (!strObject.contains("Invalid refresh token:")) {
                                CreateCoverActivity activity;

                                // For token errors, autoSave true means onSuccess ran earlier. The
                                // screen reloads its letters once and the flag is cleared, so a
                                // repeated error goes to login instead. With autoSave false the
                                // branch falls through to startLogIn.
                                if (strObject.contains("invalid_token")) {
                                    if (((CreateCoverActivity) this.context).autoSave) {
                                        activity = (CreateCoverActivity) this.context;
                                        CreateCoverActivity.loadCoverLetters(activity);
                                        ((CreateCoverActivity) this.context).autoSave = false;
                                        return;
                                    }

                                } else if (strObject.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    // Same one-reload rule as the invalid_token branch, applied to
                                    // this authorization message; the trimmed text is searched.
                                    if (((CreateCoverActivity) this.context).autoSave) {
                                        activity = (CreateCoverActivity) this.context;
                                        CreateCoverActivity.loadCoverLetters(activity);
                                        ((CreateCoverActivity) this.context).autoSave = false;
                                        return;
                                    }

                                } else if (!strObject.contains("401") && !strObject.contains("403")) {
                                    // Matching is by substring over the whole message, so any text
                                    // with "401" or "403" anywhere counts. A message matching none
                                    // of the checks shows the generic error.
                                    Toast.makeText((CreateCoverActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    // Reached only when the text holds 401 or 403; same one-reload
                                    // rule, keyed on autoSave.
                                    if (((CreateCoverActivity) this.context).autoSave) {
                                        activity = (CreateCoverActivity) this.context;
                                        CreateCoverActivity.loadCoverLetters(activity);
                                        ((CreateCoverActivity) this.context).autoSave = false;
                                        return;
                                    }
                                }
                            }

                            // Reached for a refresh-token message, or for any token or 401/403
                            // match while autoSave is false.
                            CreateCoverActivity.startLogIn((CreateCoverActivity) this.context);
                        }
                    } catch (Exception e) {
                        // Any exception thrown by the reload or the login start ends here, so
                        // onError returns normally with the progress view already hidden.
                        Utility logger = Utility.getInstance();
                        e.toString();
                        logger.getClass();
                        Log.getStackTraceString(e);
                    }
                } else {
                    // Non-String errors never reach the token checks, so they cannot cause a
                    // reload or a login.
                    Toast.makeText((CreateCoverActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                ((PreviewCoverLetterActivity) this.context).mOkCoverProgress.setVisibility(8);
                // Preview screen: the same decision tree as the create case, keyed on editable
                // instead of autoSave, which onSuccess for kind 2 sets true. See the worked path
                // in the create case.
                if (objectFromDb instanceof String) {
                    try {
                        String strObject = (String) objectFromDb;
                        if (strObject != null) {
                            // A refresh-token message goes straight to startLogIn, whatever
                            // editable holds.
                            if (!strObject.contains("Invalid refresh token:")) {
                                PreviewCoverLetterActivity activity;

                                // With editable true the letters reload once and the flag is
                                // cleared; with it false, control falls through to startLogIn.
                                if (strObject.contains("invalid_token")) {
                                    if (((PreviewCoverLetterActivity) this.context).editable) {
                                        activity = (PreviewCoverLetterActivity) this.context;
                                        PreviewCoverLetterActivity.loadCoverLetters(activity);
                                        ((PreviewCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }

                                } else if (strObject.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (((PreviewCoverLetterActivity) this.context).editable) {
                                        activity = (PreviewCoverLetterActivity) this.context;
                                        PreviewCoverLetterActivity.loadCoverLetters(activity);
                                        ((PreviewCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }

                                } else if (!strObject.contains("401") && !strObject.contains("403")) {
                                    // Text with no token phrase and no 401 or 403 only shows the
                                    // generic error; editable is left unchanged.
                                    Toast.makeText((PreviewCoverLetterActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    if (((PreviewCoverLetterActivity) this.context).editable) {
                                        activity = (PreviewCoverLetterActivity) this.context;
                                        PreviewCoverLetterActivity.loadCoverLetters(activity);
                                        ((PreviewCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }
                                }
                            }

                            // Reached for a refresh-token message, or for an auth match while
                            // editable is false.
                            PreviewCoverLetterActivity.startLogIn((PreviewCoverLetterActivity) this.context);
                        }
                    } catch (Exception e) {
                        Utility logger = Utility.getInstance();
                        e.toString();
                        logger.getClass();
                        Log.getStackTraceString(e);
                    }
                } else {
                    // Same as the create case: only String errors can lead to a reload or a login.
                    Toast.makeText((PreviewCoverLetterActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                ((UpdateCoverLetterActivity) this.context).mOkCoverProgress.setVisibility(8);
                // Every kind other than 0, 1 and 2, including kinds 3 to 28 from the single-object
                // constructor, is treated as the update screen; a context of another type fails
                // the cast above before anything is shown.
                if (objectFromDb instanceof String) {
                    try {
                        String strObject = (String) objectFromDb;
                        if (strObject != null) {
                            // Same order of checks as the preview case: refresh-token text first,
                            // then invalid_token, then the authorization phrase, then 401 or 403.
                            if (!strObject.contains("Invalid refresh token:")) {
                                UpdateCoverLetterActivity activity;

                                if (strObject.contains("invalid_token")) {
                                    if (((UpdateCoverLetterActivity) this.context).editable) {
                                        activity = (UpdateCoverLetterActivity) this.context;
                                        UpdateCoverLetterActivity.loadCoverLetters(activity);
                                        ((UpdateCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }

                                } else if (strObject.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (((UpdateCoverLetterActivity) this.context).editable) {
                                        activity = (UpdateCoverLetterActivity) this.context;
                                        UpdateCoverLetterActivity.loadCoverLetters(activity);
                                        ((UpdateCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }

                                } else if (!strObject.contains("401") && !strObject.contains("403")) {
                                    Toast.makeText((UpdateCoverLetterActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    // A 401 or 403 reloads once while editable is true; the next
                                    // one, with editable false, starts login.
                                    if (((UpdateCoverLetterActivity) this.context).editable) {
                                        activity = (UpdateCoverLetterActivity) this.context;
                                        UpdateCoverLetterActivity.loadCoverLetters(activity);
                                        ((UpdateCoverLetterActivity) this.context).editable = false;
                                        return;
                                    }
                                }
                            }

                            // Reached for a refresh-token message, or for an auth match while
                            // editable is false.
                            UpdateCoverLetterActivity.startLogIn((UpdateCoverLetterActivity) this.context);
                        }
                    } catch (Exception e) {
                        Utility logger = Utility.getInstance();
                        e.toString();
                        logger.getClass();
                        Log.getStackTraceString(e);
                    }
                } else {
                    // Non-String errors only show the generic message on this screen too.
                    Toast.makeText((UpdateCoverLetterActivity) this.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                }

        }
    }

    /**
     * HTTP response path; it runs for any status code the server returns, while transport errors
     * go to onFailure.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response paramResponse) {
        switch (this.kind) {
            case 0: {
                // isSuccessful is true for codes 200 to 299. A 404, for example, fails the future
                // with an HttpException whose code() is 404, while a 204 completes it with
                // whatever body() returns, which may be null.
                boolean successful = paramResponse.isSuccessful();
                CompletableFuture completableFuture = (CompletableFuture) this.target;
                if (successful) {
                    completableFuture.complete(paramResponse.body());
                } else {
                    completableFuture.completeExceptionally(new retrofit2.HttpException(paramResponse));
                }
                return;
            }
            case 1: {
                ((CompletableFuture) this.target).complete(paramResponse);
                // No status check: a 500 response still completes this future normally, so its
                // callers must read the code themselves.
                return;
            }
            default: {
                // Same forwarding shape as onFailure, with 10 and the Response in place of 11 and
                // the Throwable.
                nl.l_2 owner = (nl.l_2) this.context;
                Executor executor2 = owner.x;
                retrofit2.Callback callback = (retrofit2.Callback) this.target;
                executor2.execute(new androidx.emoji2.text.n_2(10, this, callback, paramResponse));
            }
        }
    }

    /**
     * Success path for the same listeners as onError. Kind 0 toggles the saved state of the job;
     * the cover letter kinds return the new letter to the calling screen and finish it.
     */
    @Override
    public void onSuccess(JSONObject objectFromDb) {
        switch (this.kind) {
            case 0: {
                // A null object throws here before the menu is restored; beyond this check, the
                // save toggle never reads the object's content.
                Intrinsics.checkNotNullParameter(objectFromDb, "object");
                JobApplyActivity activity = (JobApplyActivity) this.target;
                MenuItem menuItem = activity.saveJobMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                // As in onError, a missing progress item throws, and the snackbar, the state
                // change and the store write are all skipped.
                MenuItem menuItem2 = activity.saveJobProgressMenuItem;
                Intrinsics.checkNotNull(menuItem2);
                menuItem2.setVisible(false);
                // The Lazy is read only when the store is needed below, and getValue creates the
                // store on first use.
                kotlin.Lazy valueLazy = activity.sessionTracker;
                // saved holds the state from before this response, so true means the request has
                // just unsaved the job. For example, saved true shows job_unsaved, sets saved
                // false and stores the job with 1, 2, 2; saved false shows job_saved, sets saved
                // true and stores it with 1, 1, 1.
                if (activity.saved) {
                    ActivityJobApplyBinding binding = activity.binding;
                    // binding is a lateinit property. Before it is set, this throws and saved
                    // stays unchanged, though the menu items have already been restored.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout coordLayoutJobApply = binding.coordLayoutJobApply;
                    Intrinsics.checkNotNullExpressionValue(coordLayoutJobApply, "binding.coordLayoutJobApply");
                    String string = activity.getString(R.string.job_unsaved);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_unsaved)");
                    ViewExtensionsKt.showShortSnackBar(coordLayoutJobApply, string);
                    activity.saved = false;
                    // The job id from context must not be null; checkNotNull throws before
                    // analytics and storage run.
                    String str = (String) this.context;
                    Intrinsics.checkNotNull(str);
                    // Analytics runs before the store write, so if saveJob throws, the event has
                    // already been recorded.
                    AnalyticsHub.trackJobApply(str, JobApplyType.INTERNAL);
                    ((SavedJobStore) valueLazy.getValue()).saveJob((String) this.context, 1, 2, 2, "SavedJobs.txt");
                } else {
                    // Same lateinit check as the unsave branch, reached when saved was false.
                    ActivityJobApplyBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout coordLayoutJobApply2 = binding2.coordLayoutJobApply;
                    Intrinsics.checkNotNullExpressionValue(coordLayoutJobApply2, "binding.coordLayoutJobApply");
                    String string2 = activity.getString(R.string.job_saved);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.job_saved)");
                    ViewExtensionsKt.showShortSnackBar(coordLayoutJobApply2, string2);
                    // The flag is set before analytics and storage, so it already reads true if
                    // either of them throws.
                    activity.saved = true;
                    String str2 = (String) this.context;
                    Intrinsics.checkNotNull(str2);
                    AnalyticsHub.trackJobSave(str2, JobApplyType.INTERNAL);
                    ((SavedJobStore) valueLazy.getValue()).saveJob((String) this.context, 1, 1, 1, "SavedJobs.txt");
                }
                // Runs after both branches so that the toolbar icon matches the new value of
                // saved.
                activity.updateSaveIcon();
                return;
            }
            case 1: {
                ((CreateCoverActivity) this.context).mOkCoverProgress.setVisibility(8);
                // autoSave is set before href is parsed, so it stays true even when parsing fails.
                // A later auth error in onError then reloads the letters once.
                try {
                    ((CreateCoverActivity) this.context).autoSave = true;
                    // The letter id is the seventh slash-separated part of href: "/p/q/r/s/t/u"
                    // splits into "", p, q, r, s, t, u and gives u. A shorter href throws
                    // ArrayIndexOutOfBoundsException, which is not a JSONException and so leaves
                    // this method.
                    String coverLetterId = objectFromDb.getString("href").split("/")[6];
                    // The result Intent carries the text from the builder in target, the id, the
                    // title from the edit field and isCoverAttached set to true.
                    Intent intent = new Intent();
                    intent.putExtra("coverLetterText", ((StringBuilder) this.target).toString());
                    intent.putExtra("coverletterid", coverLetterId);
                    // The list position is passed back only if the launching Intent carried one;
                    // getInt gives 0 if that extra is not an int.
                    if (((CreateCoverActivity) this.context).getIntent().hasExtra("cover letter position")) {
                        intent.putExtra("cover letter position", ((CreateCoverActivity) this.context).getIntent().getExtras().getInt("cover letter position"));
                    }
                    intent.putExtra("Cover Letter", ((CreateCoverActivity) this.context).mCoverLetterTitleEdit.getText().toString());
                    intent.putExtra("isCoverAttached", true);
                    ((CreateCoverActivity) this.context).setResult(-1, intent);
                    ((CreateCoverActivity) this.context).finish();
                    return;
                } catch (JSONException e2) {
                    // A missing href leaves the screen open, with its progress hidden and no
                    // result set.
                    Utility logger2 = Utility.getInstance();
                    e2.toString();
                    logger2.getClass();
                    Log.getStackTraceString(e2);
                    return;
                }
            }
            case 2: {
                ((PreviewCoverLetterActivity) this.context).mOkCoverProgress.setVisibility(8);
                // editable is set true before parsing, which arms the one-time reload in onError
                // for this screen.
                try {
                    ((PreviewCoverLetterActivity) this.context).editable = true;
                    // Here the id is the fourth part: "/p/q/r" splits into "", p, q, r and gives
                    // r. This path does not copy the position extra.
                    String coverLetterId2 = objectFromDb.getString("href").split("/")[3];
                    Intent intent2 = new Intent();
                    intent2.putExtra("coverLetterText", ((StringBuilder) this.target).toString());
                    intent2.putExtra("coverletterid", coverLetterId2);
                    intent2.putExtra("Cover Letter", ((PreviewCoverLetterActivity) this.context).mCoverLetterTitleEdit.getText().toString());
                    intent2.putExtra("isCoverAttached", true);
                    ((PreviewCoverLetterActivity) this.context).setResult(-1, intent2);
                    ((PreviewCoverLetterActivity) this.context).finish();
                    return;
                } catch (JSONException e3) {
                    // On a JSON failure the preview screen stays open without a result, as the
                    // create screen does.
                    Utility logger3 = Utility.getInstance();
                    e3.toString();
                    logger3.getClass();
                    Log.getStackTraceString(e3);
                    return;
                }
            }
        }
        ((UpdateCoverLetterActivity) this.context).mOkCoverProgress.setVisibility(8);
        // Kinds other than 0, 1 and 2 leave the switch without returning and run this
        // update-screen path, which works like the preview one.
        try {
            ((UpdateCoverLetterActivity) this.context).editable = true;
            // Same index 3 as the preview path, so "/p/q/r" gives r.
            String coverLetterId3 = objectFromDb.getString("href").split("/")[3];
            Intent intent3 = new Intent();
            intent3.putExtra("coverLetterText", ((StringBuilder) this.target).toString());
            intent3.putExtra("coverletterid", coverLetterId3);
            intent3.putExtra("Cover Letter", ((UpdateCoverLetterActivity) this.context).mCoverLetterTitleEdit.getText().toString());
            intent3.putExtra("isCoverAttached", true);
            ((UpdateCoverLetterActivity) this.context).setResult(-1, intent3);
            ((UpdateCoverLetterActivity) this.context).finish();
            return;
        } catch (JSONException e4) {
            // A missing href leaves the update screen open with no result set.
            Utility logger4 = Utility.getInstance();
            e4.toString();
            logger4.getClass();
            Log.getStackTraceString(e4);
            return;
        }
    }

    /**
     * Replaces target for every kind after the same null checks as getValue. value2 may be null,
     * so a later getValue can return null. target also holds the activity, builder, future or
     * delegate used by the callbacks, so setting it changes what those callbacks cast and act on.
     */
    public void setValue(Object value, Object value2, kotlin.reflect.KProperty property) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                this.target = value2;
                return;
            }
        }
    }
}
