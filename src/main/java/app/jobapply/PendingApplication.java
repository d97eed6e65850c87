package app.jobapply;

import org.json.JSONObject;

/**
 * The application the apply screen hands to the questionnaire screens: the job, the chosen cover
 * letter and resume, the request built so far and the job's display data.
 */
public final class PendingApplication {
    public JSONObject requestJson;
    public String jobUuid;
    public String coverLetterId;
    public String resumeId;
    public String companyId;
    public String jobTitle;
    public String company;
    public String location;
    public String logoPath;
}
