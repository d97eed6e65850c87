/*
 * Builds a Job from one job object by copying fields block by block. The company, position,
 * skills, employment types, apply and jobStatus blocks are each read only when present, so a
 * missing block leaves its setters uncalled. SearchJobParser calls getJob for each entry of a list
 * answer and skips the null it returns.
 */
package com.telrorix.app.parsers;

import android.text.TextUtils;

import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.util.DiceConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one job document of the jobs API (id, company, position, apply, jobStatus ...) into a Job.
 */
public class JobParser {

    /**
     * Returns null when the document has no id, which the details screen shows as an expired job.
     */
    public Job getJob(JSONObject response) {
        if (response == null || TextUtils.isEmpty(response.optString("id"))) return null;
        Job job = new Job();
        job.setJobId(response.optString("id"));
        JSONObject company = response.optJSONObject("company");
        if (company != null) {
            job.setCompany(company.optString("name", null));
            // The company id prefers companyProfileId and falls back to the company's own id. For
            // example, {id:"c1"} gives "c1" here and in setCompanyIdJob, while {id:"c1",
            // companyProfileId:"p9"} gives "p9" here.
            job.setCompanyId(company.optString("companyProfileId", company.optString("id", null)));
            job.setCompanyIdJob(company.optString("id", null));
            job.setJobLogoUrl(company.optString("absoluteLogoPath", null));
        }
        JSONObject position = response.optJSONObject("position");
        if (position != null) {
            job.setJobTitle(position.optString("title", null));
            JSONObject location = position.optJSONObject("location");
            if (location != null) job.setLocation(location.optString("displayName", null));
        }
        job.setRemote(response.optBoolean("remote"));
        job.setSalary(response.optString("payRate", null));
        JSONArray skills = response.optJSONArray("skills");
        if (skills != null) {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < skills.length(); i++) names.add(skills.optString(i));
            // One joined string feeds both setters, e.g. ["Java","SQL"] gives "Java, SQL".
            job.setSkills(TextUtils.join(", ", names));
            job.setSkillsShare(TextUtils.join(", ", names));
        }
        job.setDescription(response.optString("description", null));
        // appliedDate is set only when the key is present and not JSON null, while postedDate is
        // set whenever the key exists.
        if (!response.isNull("appliedDate")) job.setAppliedDate(response.optString("appliedDate"));
        if (response.has("postedDate")) job.setPostedDate(response.optString("postedDate"));
        JSONArray types = response.optJSONArray("employmentTypes");
        if (types != null) {
            // Shown by their labels (DiceConstants.JOB_TYPES at the code's place in JOB_TYPES_API); unknown codes are left out.
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < types.length(); i++) {
                // A code missing from JOB_TYPES_API gives -1 and is skipped, so an array of only
                // unknown codes yields an empty string.
                int at = DiceConstants.JOB_TYPES_API.indexOf(types.optString(i));
                if (at >= 0) labels.add(DiceConstants.JOB_TYPES[at]);
            }
            job.setJobTypes(TextUtils.join(", ", labels));
        }
        job.setWebUrl(response.optString("webURL", null));
        // optInt gives 0 when posterId is missing, and the same holds for questionnaireId below.
        job.setPosterId(response.optInt("posterId"));
        job.setShowOfccpQuestions(response.optBoolean("showOfccpQuestions"));
        job.setIncludeVeteransQuestions(response.optBoolean("includeVeteransQuestions"));
        job.setStatus(response.optString("status", null));
        JSONObject apply = response.optJSONObject("apply");
        if (apply != null) {
            job.setQuestionnaireId(apply.optInt("questionnaireId"));
            job.setapplyURL(apply.optString("url", null));
            job.setApplyMethod(apply.optString("applicationMethod", null));
        }
        JSONObject status = response.optJSONObject("jobStatus");
        if (status != null) {
            job.setSaved(status.optBoolean("saved"));
            job.setViewed(status.optBoolean("viewed"));
            job.setApplied(status.optBoolean("applied"));
        }
        return job;
    }
}
