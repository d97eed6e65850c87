/*
 * Binds the edit-job-alert form to a JobAlertSettingsViewModel: twelve observable fields drive the
 * channel labels, title input, frequency radio group, progress bars and delete button, and six
 * click listeners send taps back to the view model or the fragment. Changes arrive through U,
 * which sets one bit per field in mDirtyFlags; executeBindings snapshots and clears those bits
 * under the object lock, re-reads only the dirty fields and updates only the views that depend on
 * them. Derived values such as whether any channel is on or whether delete is hidden need fields
 * that were not dirty, so extra high bits force those fields to be re-read in the same pass. The
 * constructor ends with markAllDirty, so the first pass binds everything and attaches the
 * listeners.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.w0_2;

import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.JobAlert;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.jobs.alerts.JobAlertsActionHandler;
import app.jobs.alerts.ModifyJobAlertFragment;
import callback.ClickListener;
import callback.ClickListenerImpl;
import app.jobs.colors.FeedbackMessage;
import concurrency.CoroutineLauncher;
import kotlinx.coroutines.f0_2;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseFragment;
import util.AztecUtil;
import app.jobs.viewmodel2.JobAlertSettingsViewModel;
import app.jobs.viewmodel2.SaveAlertCoroutine;

public final class ModifyJobAlertBinding extends FilterFormBaseBinding
        implements ClickListener {

    /**
     * Maps ids of views that have no binding expression to slots 20 to 27 of the 28-slot array
     * that the private constructor reads from; slots 0 to 19 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each ClickListenerImpl carries the id that onClick switches on: back 1, delete 2, save 3,
     * never 4, daily 5, weekly 6.
     */
    @NonNull
    public final ClickListenerImpl backListener;
    @NonNull
    public final ClickListenerImpl deleteListener;
    @NonNull
    public final ClickListenerImpl dailyListener;
    /**
     * Handed to f0_2.q together with titleEditText only when the full-rebind bit is set, so it is
     * attached once per full bind.
     */
    @NonNull
    public final TitleChangedListener mCallback;
    // Bits 0x1-0x800 follow the view model's live data fields, 0x4000 requests a full rebind.
    public long mDirtyFlags;
    /**
     * Shown while the view model's loading field is true; taken from slot 3.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ClickListenerImpl neverListener;
    /**
     * Attached to saveButton; its id 3 makes onClick launch the save coroutine.
     */
    @NonNull
    public final ClickListenerImpl refreshListener;
    /**
     * Shown while saving is true, with the save button hidden at the same time; taken from slot 5.
     */
    @NonNull
    public final ProgressBar saveProgressBar;
    @NonNull
    public final ClickListenerImpl weeklyListener;

    static {
        final SparseIntArray sparseIntArray = ModifyJobAlertBinding.sViewsWithIds;
        sparseIntArray.put(R.id.root_layout, 20);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.modify_job_alert_toolbar, 21);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.modify_job_alert_toolbar_cl, 22);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.title_text, 23);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.left_guideline, 24);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.right_guideline, 25);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.add_alert_frequency_label, 26);
        ModifyJobAlertBinding.sViewsWithIds.put(R.id.alert_information_label, 27);
    }

    public ModifyJobAlertBinding(@NonNull final View view) {
        this(view, ViewDataBinding.T(view, 28, null, ModifyJobAlertBinding.sViewsWithIds));
    }

    private ModifyJobAlertBinding(@NonNull final View view, @NonNull final Object[] array) {
        // Slot indexes must agree with sViewsWithIds and the layout: 20 is the coordinator root,
        // 23 the title text, and the rest are bound views. A wrong index fails here with a
        // ClassCastException.
        super(view, (TextView) array[12], (TextView) array[17], (TextView) array[18], (TextView) array[13], (TextView) array[14], (TextView) array[15], (TextView) array[16], (TextInputEditText) array[7], (TextInputLayout) array[6], (ImageView) array[1], (ImageView) array[2], (RadioButton) array[10], (RadioButton) array[9], (RadioGroup) array[8], (RadioButton) array[11], (TextView) array[19], (CoordinatorLayout) array[20], (ImageView) array[4], (TextView) array[23]);
        this.mCallback = new TitleChangedListener(this, 3);
        // Every bit is set here, and markAllDirty then replaces the value with the single 0x4000
        // bit at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.alertChannelsLabel.setTag((Object) null);
        this.smsLabel.setTag((Object) null);
        this.smsText.setTag((Object) null);
        this.emailLabel.setTag((Object) null);
        this.emailText.setTag((Object) null);
        this.pushLabel.setTag((Object) null);
        this.pushText.setTag((Object) null);
        this.titleEditText.setTag((Object) null);
        this.titleInputLayout.setTag((Object) null);
        this.backButton.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        this.dailyRadioButton.setTag((Object) null);
        this.neverRadioButton.setTag((Object) null);
        this.frequencyRadioGroup.setTag((Object) null);
        this.weeklyRadioButton.setTag((Object) null);
        this.savedTitleText.setTag((Object) null);
        ((NestedScrollView) array[0]).setTag((Object) null);
        this.progressBar = (ProgressBar) array[3];
        this.progressBar.setTag((Object) null);
        this.saveProgressBar = (ProgressBar) array[5];
        this.saveProgressBar.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // view can reach the binding.
        view.setTag(R.id.dataBinding, (Object) this);
        // These ids are fixed by the cases in onClick, so changing one here means changing the
        // matching case too.
        this.weeklyListener = new ClickListenerImpl(6, 0, this);
        this.deleteListener = new ClickListenerImpl(2, 0, this);
        this.dailyListener = new ClickListenerImpl(5, 0, this);
        this.backListener = new ClickListenerImpl(1, 0, this);
        this.neverListener = new ClickListenerImpl(4, 0, this);
        this.refreshListener = new ClickListenerImpl(3, 0, this);
        // Must run after every field is assigned, because the rebind it requests reaches
        // executeBindings, which reads the views and listeners.
        this.markAllDirty();
    }

    /**
     * Each onChange method marks one field dirty: a change id other than 0 is ignored, and
     * otherwise the field's bit is ORed into mDirtyFlags and true is returned to report the
     * change.
     */
    private boolean onChangeEmailChecked(@Nullable final q0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        // Locking on this pairs with the snapshot in executeBindings, so a bit set during a bind
        // is not lost when the flags are cleared.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeEmailInput(@Nullable final q0_2<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
            return true;
        }
    }

    private boolean onChangeSaving(@Nullable final q0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
        }
    }

    private boolean onChangeFrequencyId(@Nullable final w0_2<Integer> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeLoading(@Nullable final q0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
            return true;
        }
    }

    private boolean onChangeJobAlert(@Nullable final q0_2<JobAlert> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
            return true;
        }
    }

    private boolean onChangePushChecked(@Nullable final q0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
            return true;
        }
    }

    private boolean onChangePushInput(@Nullable final q0_2<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
        }
    }

    private boolean onChangeSaved(@Nullable final w0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    private boolean onChangeSmsChecked(@Nullable final q0_2<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
            return true;
        }
    }

    private boolean onChangeSmsInput(@Nullable final q0_2<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
        }
    }

    private boolean onChangeTitle(@Nullable final w0_2<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Each field block runs when its own bit or the 0x4000 full-rebind bit is set. It re-registers
     * the field under its local id so later changes come back through U, then reads the value.
     * Fields that are not dirty keep defaults of false, 0 or null, and each view update at the end
     * sits behind the same mask, so those defaults are never written to views.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            // Bits that U sets while this method runs stay in mDirtyFlags and are handled on the
            // next pass.
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final JobAlertSettingsViewModel viewModel = this.viewModel;
        int jobAlertMissing;
        boolean smsChecked;
        String emailInput;
        boolean saved;
        Boolean loadingValue;
        String smsInput;
        String pushInput;
        int anyChannelChecked;
        int frequencyId;
        boolean emailChecked;
        String title;
        boolean pushChecked;
        boolean notSaved;
        Boolean savedValue;
        w0_2 loadingData;
        boolean loading;
        w0_2 savedData;
        boolean saving;

        // 0x6FFF covers all twelve field bits and 0x4000. When none of them is set, every local
        // takes the default from the else branch at the end.
        if ((mDirtyFlags2 & 0x6FFFL) != 0L) {
            if ((mDirtyFlags2 & 0x6001L) != 0L) {
                w0_2 emailCheckedData;
                if (viewModel != null) {
                    emailCheckedData = viewModel.emailChecked;
                } else {
                    emailCheckedData = null;
                }
                // With no view model, the id is registered with null, and safeUnbox turns the
                // missing value into false.
                this.updateLiveDataRegistration(0, emailCheckedData);
                emailChecked = ViewDataBinding.safeUnbox(emailCheckedData != null ? (Boolean) emailCheckedData.d() : null);
            } else {
                emailChecked = false;
            }
            if ((mDirtyFlags2 & 0x6002L) != 0L) {
                w0_2 frequencyIdData;
                if (viewModel != null) {
                    frequencyIdData = viewModel.frequencyId;
                } else {
                    frequencyIdData = null;
                }
                this.updateLiveDataRegistration(1, frequencyIdData);
                Integer checkedId;
                if (frequencyIdData != null) {
                    checkedId = (Integer) frequencyIdData.d();
                } else {
                    checkedId = null;
                }
                // A null frequency value becomes id 0, which is later compared with the group's
                // checked id.
                if (checkedId != null) {
                    frequencyId = checkedId;
                } else {
                    frequencyId = 0;
                }
            } else {
                frequencyId = 0;
            }
            if ((mDirtyFlags2 & 0x6004L) != 0L) {
                w0_2 titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (String) titleData.d();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Besides saved, this block derives anyChannelChecked from emailChecked, pushEnabled
            // and smsEnabled without registering them, so it reruns only when saved changes or on
            // a full rebind.
            final long savedFlags = mDirtyFlags2 & 0x6008L;
            if (savedFlags != 0L) {
                if (viewModel != null) {
                    savedData = viewModel.saved;
                    final Boolean emailValue = (Boolean) viewModel.emailChecked.d();
                    // A null or false value counts as off, and the first channel found on gives 1.
                    // Example: email null, push false, sms true gives 1.
                    if (emailValue == null ? true : !emailValue.booleanValue()) {
                        final Boolean pushValue = (Boolean) viewModel.pushEnabled.d();
                        if (pushValue == null ? true : !pushValue.booleanValue()) {
                            final Boolean smsValue = (Boolean) viewModel.smsEnabled.d();
                            if (smsValue == null ? true : !smsValue.booleanValue()) {
                                anyChannelChecked = 0;
                            } else {
                                anyChannelChecked = 1;
                            }
                        } else {
                            anyChannelChecked = 1;
                        }
                    } else {
                        anyChannelChecked = 1;
                    }
                } else {
                    savedData = null;
                    anyChannelChecked = 0;
                }
                this.updateLiveDataRegistration(3, savedData);
                // Sets 0x20000 when no channel is on; showChannels then depends on saved, which is
                // read again further down.
                if (savedFlags != 0L) {
                    if (anyChannelChecked != 0) {
                        mDirtyFlags2 |= 0x40000L;
                    } else {
                        mDirtyFlags2 |= 0x20000L;
                    }
                }
                if (savedData != null) {
                    savedValue = (Boolean) savedData.d();
                } else {
                    savedValue = null;
                }
                saved = ViewDataBinding.safeUnbox(savedValue);
                // saved drives titleInputLayout and notSaved drives savedTitleText, so while one
                // of the two is gone the other is visible.
                notSaved = ViewDataBinding.safeUnbox(!saved);
            } else {
                savedData = null;
                anyChannelChecked = 0;
                savedValue = null;
                saved = false;
                notSaved = false;
            }
            if ((mDirtyFlags2 & 0x6010L) != 0L) {
                w0_2 savingData;
                if (viewModel != null) {
                    savingData = viewModel.saving;
                } else {
                    savingData = null;
                }
                this.updateLiveDataRegistration(4, savingData);
                saving = ViewDataBinding.safeUnbox(savingData != null ? (Boolean) savingData.d() : null);
            } else {
                saving = false;
            }
            if ((mDirtyFlags2 & 0x6020L) != 0L) {
                w0_2 smsInputData;
                if (viewModel != null) {
                    smsInputData = viewModel.smsInput;
                } else {
                    smsInputData = null;
                }
                this.updateLiveDataRegistration(5, smsInputData);
                if (smsInputData != null) {
                    smsInput = (String) smsInputData.d();
                } else {
                    smsInput = null;
                }
            } else {
                smsInput = null;
            }
            if ((mDirtyFlags2 & 0x6040L) != 0L) {
                w0_2 pushInputData;
                if (viewModel != null) {
                    pushInputData = viewModel.pushInput;
                } else {
                    pushInputData = null;
                }
                this.updateLiveDataRegistration(6, pushInputData);
                if (pushInputData != null) {
                    pushInput = (String) pushInputData.d();
                } else {
                    pushInput = null;
                }
            } else {
                pushInput = null;
            }
            if ((mDirtyFlags2 & 0x6080L) != 0L) {
                w0_2 smsCheckedData;
                if (viewModel != null) {
                    smsCheckedData = viewModel.smsChecked;
                } else {
                    smsCheckedData = null;
                }
                this.updateLiveDataRegistration(7, smsCheckedData);
                smsChecked = ViewDataBinding.safeUnbox(smsCheckedData != null ? (Boolean) smsCheckedData.d() : null);
            } else {
                smsChecked = false;
            }
            if ((mDirtyFlags2 & 0x6100L) != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(8, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.d();
                } else {
                    loadingValue = null;
                }
                // safeUnbox maps a null loading value to false, so a missing value never shows the
                // spinner.
                loading = ViewDataBinding.safeUnbox(loadingValue);
            } else {
                loadingData = null;
                loadingValue = null;
                loading = false;
            }
            if ((mDirtyFlags2 & 0x6200L) != 0L) {
                w0_2 pushCheckedData;
                if (viewModel != null) {
                    pushCheckedData = viewModel.pushChecked;
                } else {
                    pushCheckedData = null;
                }
                this.updateLiveDataRegistration(9, pushCheckedData);
                pushChecked = ViewDataBinding.safeUnbox(pushCheckedData != null ? (Boolean) pushCheckedData.d() : null);
            } else {
                pushChecked = false;
            }
            if ((mDirtyFlags2 & 0x6400L) != 0L) {
                w0_2 emailInputData;
                if (viewModel != null) {
                    emailInputData = viewModel.emailInput;
                } else {
                    emailInputData = null;
                }
                this.updateLiveDataRegistration(10, emailInputData);
                if (emailInputData != null) {
                    emailInput = (String) emailInputData.d();
                } else {
                    emailInput = null;
                }
            } else {
                emailInput = null;
            }
            // 0x6908 reruns this block when the alert, loading or saved bit is set, because the
            // delete button depends on all three.
            final long jobAlertFlags = mDirtyFlags2 & 0x6908L;
            if (jobAlertFlags != 0L) {
                w0_2 jobAlertData;
                if (viewModel != null) {
                    jobAlertData = viewModel.jobAlert;
                } else {
                    jobAlertData = null;
                }
                this.updateLiveDataRegistration(11, jobAlertData);
                // Only whether an alert is present matters. A null alert sets 0x10000; a present
                // one sets 0x8000, which forces loading to be read below even if its own bit was
                // clear.
                if ((jobAlertData != null ? (JobAlert) jobAlertData.d() : null) == null) {
                    jobAlertMissing = 1;
                } else {
                    jobAlertMissing = 0;
                }
                if (jobAlertFlags != 0L) {
                    if (jobAlertMissing != 0) {
                        mDirtyFlags2 |= 0x10000L;
                    } else {
                        mDirtyFlags2 |= 0x8000L;
                    }
                }
            } else {
                jobAlertMissing = 0;
            }
        } else {
            jobAlertMissing = 0;
            smsChecked = false;
            emailInput = null;
            pushChecked = false;
            emailChecked = false;
            title = null;
            frequencyId = 0;
            pushInput = null;
            anyChannelChecked = 0;
            saving = false;
            savedValue = null;
            smsInput = null;
            savedData = null;
            loadingValue = null;
            loading = false;
            saved = false;
            loadingData = null;
            notSaved = false;
        }
        // Runs only when no channel is on; saved is read again because showChannels then equals
        // it.
        if ((mDirtyFlags2 & 0x20000L) != 0L) {
            if (viewModel != null) {
                savedData = viewModel.saved;
            }
            this.updateLiveDataRegistration(3, savedData);
            if (savedData != null) {
                savedValue = (Boolean) savedData.d();
            }
            saved = ViewDataBinding.safeUnbox(savedValue);
        }
        // With an alert present, delete visibility depends on loading, so loading is read even
        // when only the alert bit started this pass. loadingValue from the loading block is the
        // fallback if the holder is null.
        if ((mDirtyFlags2 & 0x8000L) != 0L) {
            if (viewModel != null) {
                loadingData = viewModel.loading;
            }
            this.updateLiveDataRegistration(8, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.d() : loadingValue);
        }
        final long deleteFlags = mDirtyFlags2 & 0x6908L;
        boolean missingOrLoading;
        // missingOrLoading is true when there is no alert or the screen is loading. 0x80000 marks
        // the case where it is false, so delete visibility rests on saved, which is then read
        // again.
        if (deleteFlags != 0L) {
            if (jobAlertMissing != 0) {
                missingOrLoading = true;
            } else {
                missingOrLoading = loading;
            }
            if (deleteFlags != 0L) {
                if (missingOrLoading) {
                    mDirtyFlags2 |= 0x100000L;
                } else {
                    mDirtyFlags2 |= 0x80000L;
                }
            }
        } else {
            missingOrLoading = false;
        }
        final long channelFlags = mDirtyFlags2 & 0x6008L;
        // The channel label shows when any channel is on, and otherwise only when saved is true.
        // Example: no channel and saved true gives visible; no channel and saved false gives
        // hidden.
        final boolean showChannels = channelFlags != 0L ? anyChannelChecked != 0 ? true : saved : false;
        if ((mDirtyFlags2 & 0x80000L) != 0L) {
            if (viewModel != null) {
                savedData = viewModel.saved;
            }
            this.updateLiveDataRegistration(3, savedData);
            saved = ViewDataBinding.safeUnbox(savedData != null ? (Boolean) savedData.d() : savedValue);
        }
        final long hideDeleteFlags = mDirtyFlags2 & 0x6908L;
        // Delete is hidden when the alert is missing, when loading, or when saved. Example: alert
        // present, loading false, saved false gives false, so the button shows.
        final boolean hideDelete = hideDeleteFlags != 0L ? missingOrLoading ? true : saved : false;

        if (channelFlags != 0L) {
            AztecUtil.setVisible(this.alertChannelsLabel, showChannels);
            final View f = this.titleInputLayout;
            Intrinsics.checkNotNullParameter(f, "view");
            // 8 is View.GONE and 0 is View.VISIBLE, so the title input disappears once saved is
            // true.
            f.setVisibility(saved ? 8 : 0);
            final View m = this.savedTitleText;
            Intrinsics.checkNotNullParameter(m, "view");
            m.setVisibility(notSaved ? 8 : 0);
        }
        // A channel's label and text follow its checked flag, while the text itself is set in a
        // separate block keyed by the input bit, so toggling a channel does not rewrite its text.
        if ((mDirtyFlags2 & 0x6080L) != 0L) {
            AztecUtil.setVisible(this.smsLabel, smsChecked);
            AztecUtil.setVisible(this.smsText, smsChecked);
        }
        if ((mDirtyFlags2 & 0x6020L) != 0L) {
            f0_2.p(this.smsText, smsInput);
        }
        if ((mDirtyFlags2 & 0x6001L) != 0L) {
            AztecUtil.setVisible(this.emailLabel, emailChecked);
            AztecUtil.setVisible(this.emailText, emailChecked);
        }
        if ((mDirtyFlags2 & 0x6400L) != 0L) {
            f0_2.p(this.emailText, emailInput);
        }
        if ((mDirtyFlags2 & 0x6200L) != 0L) {
            AztecUtil.setVisible(this.pushLabel, pushChecked);
            AztecUtil.setVisible(this.pushText, pushChecked);
        }
        if ((mDirtyFlags2 & 0x6040L) != 0L) {
            f0_2.p(this.pushText, pushInput);
        }
        if ((mDirtyFlags2 & 0x6004L) != 0L) {
            f0_2.p(this.titleEditText, title);
        }
        // The listeners and the title callback never change, so they are attached only on a full
        // rebind, which markAllDirty requests.
        if ((mDirtyFlags2 & 0x4000L) != 0L) {
            f0_2.q(this.titleEditText, null, this.mCallback);
            this.backButton.setOnClickListener(this.backListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.dailyRadioButton.setOnClickListener(this.dailyListener);
            this.neverRadioButton.setOnClickListener(this.neverListener);
            this.weeklyRadioButton.setOnClickListener(this.weeklyListener);
            this.saveButton.setOnClickListener(this.refreshListener);
        }
        if (hideDeleteFlags != 0L) {
            AztecUtil.setHidden(this.deleteButton, hideDelete);
        }
        // The group is touched only when the bound id differs from the checked one, so a rebind
        // with the same value leaves the selection alone.
        if ((mDirtyFlags2 & 0x6002L) != 0L) {
            final RadioGroup group = this.frequencyRadioGroup;
            if (frequencyId != group.getCheckedRadioButtonId()) {
                group.check(frequencyId);
            }
        }
        if ((mDirtyFlags2 & 0x6100L) != 0L) {
            AztecUtil.setVisible(this.progressBar, loading);
        }
        // While saving, the save spinner shows and the save button is hidden in its place.
        if ((mDirtyFlags2 & 0x6010L) != 0L) {
            AztecUtil.setVisible(this.saveProgressBar, saving);
            AztecUtil.setHidden(this.saveButton, saving);
        }
    }

    /**
     * True while any dirty bit, including the full-rebind bit, is still waiting for
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a field change by local id to its onChange method. The ids match the registrations in
     * executeBindings: 0 emailChecked, 1 frequencyId, 2 title, 3 saved, 4 saving, 5 smsInput, 6
     * pushInput, 7 smsChecked, 8 loading, 9 pushChecked, 10 emailInput, 11 jobAlert. Any other id
     * returns false.
     */
    @Override
    public final boolean U(final int n, final int n2, final Object o) {
        switch (n) {
            default:
                return false;
            case 11:
                return this.onChangeJobAlert((q0_2<JobAlert>) o, n2);
            case 10:
                return this.onChangeEmailInput((q0_2<String>) o, n2);
            case 9:
                return this.onChangePushChecked((q0_2<Boolean>) o, n2);
            case 8:
                return this.onChangeLoading((q0_2<Boolean>) o, n2);
            case 7:
                return this.onChangeSmsChecked((q0_2<Boolean>) o, n2);
            case 6:
                return this.onChangePushInput((q0_2<String>) o, n2);
            case 5:
                return this.onChangeSmsInput((q0_2<String>) o, n2);
            case 4:
                return this.onChangeSaving((q0_2<Boolean>) o, n2);
            case 3:
                return this.onChangeSaved((w0_2<Boolean>) o, n2);
            case 2:
                return this.onChangeTitle((w0_2<String>) o, n2);
            case 1:
                return this.onChangeFrequencyId((w0_2<Integer>) o, n2);
            case 0:
                return this.onChangeEmailChecked((q0_2<Boolean>) o, n2);
        }
    }

    /**
     * Dispatches by listener id. Ids 4 to 6 choose a frequency: they break out of the switch and
     * share the setFrequency call at the end. Ids 3, 2 and 1 save, ask to delete and go back, and
     * return from inside their cases.
     */
    @Override
    public final void onClick(final int n) {
        final JobAlertSettingsViewModel viewModel;
        final Resources resources;
        final int n2;
        switch (n) {
            case 6: {
                viewModel = this.viewModel;
                // With no view model the tap does nothing, and setFrequency is not reached.
                if ((viewModel == null ? 0 : 1) == 0) {
                    return;
                }
                resources = this.weeklyRadioButton.getResources();
                n2 = R.string.add_alert_frequency_weekly;
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if ((viewModel == null ? 0 : 1) == 0) {
                    return;
                }
                resources = this.dailyRadioButton.getResources();
                n2 = R.string.add_alert_frequency_daily;
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if ((viewModel == null ? 0 : 1) == 0) {
                    return;
                }
                resources = this.neverRadioButton.getResources();
                n2 = R.string.add_alert_frequency_never;
                break;
            }
            case 3: {
                final JobAlertSettingsViewModel viewModel2 = this.viewModel;
                // A save starts only when a view model exists and saveRequested is not TRUE. A
                // null value counts as not requested, so taps while the value is TRUE launch
                // nothing.
                if ((viewModel2 == null ? 0 : 1) != 0 && !Intrinsics.areEqual(viewModel2.saveRequested.d(), Boolean.TRUE)) {
                    CoroutineLauncher.launch(DeviceInfo.viewModelScope(viewModel2), null, 0, new SaveAlertCoroutine(viewModel2, null), 3);
                    return;
                }
                return;
            }
            case 2: {
                final ModifyJobAlertFragment fragment = this.fragment;
                if ((fragment == null ? 0 : 1) != 0) {
                    // The confirm action is a JobAlertsActionHandler bound to the fragment with
                    // argument 0. The warning is shown on the fragment's root coordinator layout.
                    final FeedbackMessage deleteWarning = new FeedbackMessage(2, R.string.delete_alert_warning_body, R.string.delete_alert_warning_title, R.string.dialog_confirm, new JobAlertsActionHandler(fragment, 0), R.string.dialog_dismiss, 62698);
                    final FilterFormBaseBinding binding = fragment.binding;
                    // Throws if the fragment holds no binding, so this path needs the fragment's
                    // binding to be set.
                    Intrinsics.checkNotNull((Object) binding);
                    final CoordinatorLayout rootLayout = binding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue((Object) rootLayout, "binding.rootLayout");
                    deleteWarning.show(rootLayout);
                    return;
                }
                return;
            }
            case 1: {
                // With no fragment attached to this binding, the back tap is ignored.
                final BaseFragment fragment = this.fragment;
                int n3;
                if (fragment == null) {
                    n3 = 0;
                }
                else {
                    n3 = 1;
                }
                if (n3 != 0) {
                    fragment.goBack();
                }
                return;
            }
            default:
                return;
        }
        // The frequency is passed as the localized label text of the tapped button, read through
        // that button's resources, so setFrequency receives display strings rather than ids.
        viewModel.setFrequency(resources.getString(n2));
    }

    /**
     * Sets only the full-rebind bit, replacing any pending bits, then requests a rebind.
     * executeBindings then treats every field as dirty through the 0x4000 in each mask.
     */
    public final void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.requestRebind();
    }
}
