/*
 * Two callbacks behind one class, chosen by variant. Variant 0 sets two shared BooleanRefs and
 * asks the NavigationController to pop an entry, passing the flag and an EntryQueue. Any other
 * variant handles the outcome of loading a form. On success it attaches an optional screenshot to
 * the form, builds a FeedbackFormFragment from the form, app info and Play Store info, and shows
 * it in the host activity with a Submit toolbar action. On failure it shows an error dialog. The
 * host is held weakly, so a host that has been collected skips all UI work.
 */
package app.form.sync;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import app.binding.ToolbarPair;
import collections.EntryQueue;
import kotlin.Unit;
import app.instanceid.BenefitItemBinding;
import feedback.FeedbackFormFragment;
import feedback.FormDefaults;
import survey.fields.FormField;
import app.theme.FormModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import loader.FormLoader;
import perf.log.LogSink;
import app.jobapply.MenuItemClickHandler;
import app.providers.AppInfo;
import providers.FormHost;
import app.providers.PlayStoreInfo;
import results.Failure;
import results.Outcome;
import results.Success;
import screenshot.ImageSource;
import kotlin.jvm.internal.Intrinsics;
import utils.CodeUtils;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public final class FormSubmitCallback extends Lambda implements Function1 {
    public final int variant;

    /**
     * Holds the first BooleanRef in variant 0; in the other variant it holds the FormLoader.
     */
    public final Object owner;

    /**
     * Holds the second BooleanRef in variant 0; in the other variant it holds a WeakReference to
     * the FormHost.
     */
    public final Object holder;

    /**
     * Holds the NavigationController in variant 0; in the other variant it holds the form id, used
     * only in a message string.
     */
    public final Object subject;

    /**
     * The pop flag in variant 0; in the other variant it is stored into form.flagFifth.
     */
    public final boolean flag;

    /**
     * The EntryQueue in variant 0; in the other variant it is an optional screenshot Bitmap.
     */
    public final Object payload;

    public FormSubmitCallback(Object owner, Object holder, Object subject, boolean flag, Object payload, int variant) {
        super(1);
        this.variant = variant;
        this.owner = owner;
        this.holder = holder;
        this.subject = subject;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit u;
        switch (this.variant) {
            case 0: {
                BackStackEntry entry = (BackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                ((BooleanRef) this.owner).element = true;
                ((BooleanRef) this.holder).element = true;
                ((NavigationController) this.subject).popEntry(entry, this.flag, (EntryQueue) this.payload);
                u = Unit.INSTANCE;
                break;
            }
            default: {
                Outcome response = (Outcome) obj;
                Intrinsics.checkNotNull(response, "response");
                WeakReference weakReference = (WeakReference) this.holder;
                // get returns null once the host is collected; then only the loader access at the
                // end still runs.
                FormHost view = (FormHost) weakReference.get();
                if (view != null) {
                    if (response instanceof Success) {
                        FormModel form = (FormModel) ((Success) response).value;
                        Intrinsics.checkNotNull("Get form with id " + (String) this.subject + " succeeded", "infoMessage");
                        // The form keeps the same weak host reference as this callback, so it does
                        // not keep the host alive.
                        form.listener = weakReference;
                        form.flagFifth = this.flag;
                        Bitmap bitmap = (Bitmap) this.payload;
                        // A screenshot, when present, is passed with the loader's screenshotFile
                        // to a helper. That file's URI then becomes an ImageSource set on the
                        // form's first page field; a form with no pages leaves it unset.
                        if (bitmap != null) {
                            File file = ((FormLoader) this.owner).screenshotFile;
                            com.bumptech.glide.d_2.w(bitmap, file);
                            Uri fromFile = Uri.fromFile(file);
                            if (fromFile != null) {
                                String uriString = fromFile.toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                                ImageSource imageSource = new ImageSource(uriString, 1);
                                FormField field = CodeUtils.firstOrNull(form.pages);
                                if (field != null) {
                                    field.setValue(imageSource);
                                }
                            }
                        }
                        LogSink logSink = FeedbackFormFragment.COMPANION;
                        FormLoader loader = (FormLoader) this.owner;
                        AppInfo appInfo = loader.appInfo;
                        logSink.getClass();
                        // appInfo and playStoreInfo must be set on the loader; if either is null,
                        // this throws before the fragment is built.
                        Intrinsics.checkNotNull(appInfo, "appInfo");
                        PlayStoreInfo playStoreInfo = loader.playStoreInfo;
                        Intrinsics.checkNotNull(playStoreInfo, "playStoreInfo");
                        FeedbackFormFragment formFragment = new FeedbackFormFragment();
                        FormDefaults.COMPANION.getClass();
                        // These three entries are the only arguments the fragment receives.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("form model", form);
                        bundle.putParcelable("app info", appInfo);
                        bundle.putParcelable("playstore info", playStoreInfo);
                        formFragment.setArguments(bundle);
                        loader.owner.getClass();
                        // This cast requires the host to be a LorroviaActivity; any other FormHost
                        // throws ClassCastException.
                        LorroviaActivity lorroviaActivity = (LorroviaActivity) view;
                        FragmentManager fragmentManager = lorroviaActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.k(formFragment.content, R.id.container);
                        transaction.f(false);
                        BenefitItemBinding benefitItemBinding = lorroviaActivity.binding;
                        // Reading binding before the activity assigns it throws an
                        // uninitialized-property exception instead of yielding null.
                        if (benefitItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Adds a Submit item to the secondary toolbar menu. setShowAsAction(2) is
                        // SHOW_AS_ACTION_ALWAYS, and clicks go to MenuItemClickHandler variant 1,
                        // bound to the new fragment.
                        MenuItem items = ((ToolbarPair) benefitItemBinding.toolbarLayout).secondaryToolbar.getMenu().add(R.string.submit);
                        items.setIcon(R.drawable.ic_baseline_check_24);
                        items.setShowAsAction(2);
                        items.setOnMenuItemClickListener(new MenuItemClickHandler(1, formFragment));
                    } else if (response instanceof Failure) {
                        // The error message is only null-checked; the dialog shows generic text,
                        // and its cast again requires a LorroviaActivity host.
                        Intrinsics.checkNotNull(((Failure) response).error.message, "errorMessage");
                        new AlertDialog.Builder((LorroviaActivity) view).setTitle(R.string.error).setMessage(R.string.generic_server_error).setPositiveButton(R.string.ok, null).show();
                        FormLoader failedLoader = (FormLoader) this.owner;
                        failedLoader.owner.getClass();
                    } else {
                        // The outcome is handled only as Success or Failure; any other subtype
                        // throws.
                        throw new androidx.fragment.app.z_2();
                    }
                }
                // Runs whether or not the host is still alive.
                FormLoader finalLoader = (FormLoader) this.owner;
                finalLoader.owner.getClass();
                u = Unit.INSTANCE;
                break;
            }
        }
        return u;
    }
}
