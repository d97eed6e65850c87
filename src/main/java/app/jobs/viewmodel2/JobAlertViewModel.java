/*
 * Tracks whether job alerts exist and starts loading them. hasAlerts is registered as a source of
 * the MediatorLiveData exposed as mediator, with an h_2 callback built around a LogSink. On each
 * resume, refreshOnResume passes hasAlerts a value from an e_2 call. When hasAlerts then reads
 * true while enabled does not, it clears the error and launches AlertsLoadCoroutine in the
 * ViewModel scope.
 */
package app.jobs.viewmodel2;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

import builders.CoroutineLauncher;

import com.telrorix.app.yourJobs.data.IJobAlertRepository;

import perf.log.LogSink;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class JobAlertViewModel extends ViewModel {
    public final MutableLiveData error;
    public final MutableLiveData errorMessage;
    public final MutableLiveData enabled;
    public final MutableLiveData enabledState;
    public final IJobAlertRepository jobAlertRepository;
    public final MutableLiveData saved;
    public final MutableLiveData saving;

    public final MediatorLiveData mediator;
    public final MutableLiveData hasAlerts;

    public JobAlertViewModel(IJobAlertRepository _jobAlertRepository) {
        Intrinsics.checkNotNullParameter((Object) _jobAlertRepository, "_jobAlertRepository");
        this.saving = new MutableLiveData();
        // saved and saving are one object, as are error and errorMessage, and enabledState and
        // enabled.
        this.saved = this.saving;
        this.errorMessage = new MutableLiveData();
        this.error = this.errorMessage;
        this.enabled = new MutableLiveData(Boolean.FALSE);
        this.enabledState = this.enabled;
        this.hasAlerts = new MutableLiveData(Boolean.FALSE);

        MediatorLiveData m = new MediatorLiveData();
        LogSink sink = new LogSink();
        androidx.databinding.h_2 code = new androidx.databinding.h_2(1, m, sink);
        this.mediator = m;

        // Register hasAlerts as a source of the mediator; observe it right away only if the mediator is active
        t0_2 isObserving = new t0_2(this.hasAlerts, code);
        t0_2 existing = (t0_2) m.l.d(this.hasAlerts, isObserving);

        // Adding the same source again with a different observer is rejected with
        // IllegalArgumentException. Adding it again with the same code object passes both checks
        // and registers nothing new.
        if (existing != null && existing.b != code) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else {
            if (existing == null && m.c > 0) {
                this.hasAlerts.f(isObserving);
            }

        }
        this.jobAlertRepository = _jobAlertRepository;
    }


    public final void refreshOnResume(e0_2 fragmentManager) {
        MutableLiveData alerts = this.hasAlerts;
        com.facebook.e_2.u().getClass();
        alerts.k(com.facebook.e_2.A());

        // areEqual against true treats null as not true, so a launch needs hasAlerts to read
        // exactly true and enabled to read false or null.
        if (Intrinsics.areEqual(this.hasAlerts.d(), true) && !Intrinsics.areEqual(this.enabled.d(), true)) {
            this.error.k(null);
            this.enabled.k(true);
            CoroutineLauncher.launch(DeviceInfo.getViewModelScope(this), null, 0, new AlertsLoadCoroutine(this), 3);
        }

    }
}
