/*
 * Pairs a job-alert REST service with the job-search API key, which is read from the app
 * configuration once at construction; static fields hold one shared instance and a lock for
 * creating it.
 */
package app.dashboard;

import com.telrorix.app.DiceJobsConfig;
import com.telrorix.app.jobAlerts.data.IJobAlertRestService;

public final class JobAlertRepository2 {
    /**
     * Volatile, so a value written by one thread is seen by threads that read it without taking
     * the lock.
     */
    public static volatile JobAlertRepository2 instance;
    /** Guards the creation of the shared instance. */
    public static final Object lock = new Object();
    public final String apiKey;
    public final IJobAlertRestService service;

    public JobAlertRepository2(IJobAlertRestService iJobAlertRestService) {
        this.service = iJobAlertRestService;
        this.apiKey = DiceJobsConfig.INSTANCE.getJobSearchApiKey$jobs();
    }
}
