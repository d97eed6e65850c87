/*
 * Holds the editable fields of a job-alert settings form as LiveData and keeps the repository it
 * is given. Several State fields are not separate objects but second names for an input field, so
 * the screen may observe one name while code writes through the other. resetFilters returns the
 * form to its defaults, and setFrequency takes a chosen frequency.
 */
package app.jobs.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrorix.app.yourJobs.data.IJobAlertRepository;

import kotlin.jvm.internal.Intrinsics;

public final class JobAlertSettingsViewModel extends ViewModel {
    public boolean sending;
    public final IJobAlertRepository jobAlertRepository;
    public final MutableLiveData alertId;
    public final MutableLiveData errorState;
    public final MutableLiveData frequency;
    public final MutableLiveData frequencyInput;
    public final MutableLiveData frequencyState;
    public final MutableLiveData keywords;
    public final MutableLiveData keywordsVisible;
    public final MutableLiveData locationInput;
    public final MutableLiveData locationInputState;
    public final MutableLiveData locationState;
    public final MutableLiveData locationVisible;
    public final MutableLiveData radiusInput;
    public final MutableLiveData salaryInput;
    public final MutableLiveData saveState;
    public final MutableLiveData titleInput;
    public final MutableLiveData email;
    public final MutableLiveData emailEnabledState;
    public final MutableLiveData keywordsState;
    public final MutableLiveData pushInput;
    public final MutableLiveData pushInputState;
    public final MutableLiveData pushEnabled;
    public final MutableLiveData pushEnabledState;
    public final MutableLiveData smsInput;
    public final MutableLiveData smsInputState;
    public final MutableLiveData smsEnabled;
    public final MutableLiveData smsEnabledState;


    public JobAlertSettingsViewModel(IJobAlertRepository _jobAlertRepository) {
        Intrinsics.checkNotNullParameter((Object) _jobAlertRepository, "_jobAlertRepository");
        // keywordsVisible and keywords are separate objects; only keywords has a State alias.
        this.keywordsVisible = new MutableLiveData(Boolean.FALSE);
        this.keywords = new MutableLiveData(Boolean.FALSE);
        // keywordsState, locationState, locationInputState, frequencyState, emailEnabledState,
        // pushInputState, pushEnabledState, smsInputState and smsEnabledState each reference the
        // same MutableLiveData that was assigned just before them, so each always holds the same
        // value as that field.
        this.keywordsState = this.keywords;
        this.locationVisible = new MutableLiveData(false);
        this.locationState = this.locationVisible;
        this.locationInput = new MutableLiveData();
        this.locationInputState = this.locationInput;
        this.salaryInput = new MutableLiveData();
        this.frequencyInput = new MutableLiveData();
        // frequencyState aliases frequencyInput, not frequency. Whatever setFrequency hands to
        // frequency therefore never appears under frequencyState.
        this.frequencyState = this.frequencyInput;
        this.email = new MutableLiveData(Boolean.FALSE);
        this.emailEnabledState = this.email;
        this.pushInput = new MutableLiveData();
        this.pushInputState = this.pushInput;
        this.pushEnabled = new MutableLiveData(Boolean.FALSE);
        this.pushEnabledState = this.pushEnabled;
        this.smsInput = new MutableLiveData();
        this.smsInputState = this.smsInput;
        this.smsEnabled = new MutableLiveData(Boolean.FALSE);
        this.smsEnabledState = this.smsEnabled;
        this.titleInput = new MutableLiveData();
        this.radiusInput = new MutableLiveData();
        this.frequency = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.alertId = new MutableLiveData();
        this.saveState = new MutableLiveData();
        this.jobAlertRepository = _jobAlertRepository;
    }

    /**
     * Passes each field a default. The text inputs get empty strings, the toggles and flags get
     * false, and location, salary, error and alert id get null. frequency gets "Daily" while
     * frequencyInput gets an empty string. The aliased State fields follow without extra calls
     * because they share objects with these fields.
     */
    public final void resetFilters() {
        this.frequencyInput.k("");
        this.email.k(false);
        this.pushInput.k("");
        this.pushEnabled.k(false);
        this.smsInput.k("");
        this.smsEnabled.k(false);
        this.titleInput.k("");
        this.frequency.k("Daily");
        this.locationInput.k(null);
        this.salaryInput.k(null);
        this.keywordsVisible.k(false);
        this.keywords.k(false);
        this.errorState.k(null);
        this.locationVisible.k(false);
        this.alertId.k(null);
        this.saveState.k(false);
    }

    /**
     * Rejects a null frequency with an exception before the LiveData is touched.
     */
    public final void setFrequency(String frequency) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        this.frequency.k(frequency);
    }
}
