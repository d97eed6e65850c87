package app.dashboard;

import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService;

import app.barcode.AztecEncoder;

public final class JobAlertRepository2 {
    public static volatile JobAlertRepository2 instance;
    public static final AztecEncoder defaults = new AztecEncoder(2, 0);
    public final String apiKey;
    public final IJobAlertRestService service;

    public JobAlertRepository2(IJobAlertRestService iJobAlertRestService) {
        this.service = iJobAlertRestService;
        this.apiKey = "YOUR_API_KEY";
    }
}
