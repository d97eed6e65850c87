/*
 * Carries one job posting as a serializable bean whose String, int and boolean fields are mostly
 * set and read through plain accessors. Two setters convert their argument instead of storing it.
 * setPostedDate runs the text through parseDateTime and keeps a relative time span, and
 * setAppliedDate reparses a date from one DiceConstants format into another. On a parse failure
 * both log a warning through Utility and leave their field unchanged, so the matching getters can
 * return null or an older value.
 */
package com.telrorix.app.jobs.entity;

import android.text.format.DateUtils;
import android.util.Log;

import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every field is a String or a primitive, so default Java serialization covers the whole object
 * with no custom hooks.
 */
public class Job implements Serializable {

    private String id;
    private String jobTitle;
    private String company;
    private String location;
    private String salary;
    private String skills;
    private String skillsShare;
    private String description;
    private String appliedDate;
    private String applyURL;
    private String applyMethod;
    private boolean saved;
    private boolean featured;
    private boolean remote;
    private String jobType;
    /**
     * Despite its name, this holds the relative-time text built by setPostedDate, not
     * milliseconds, and stays null until a parse succeeds.
     */
    private String postedDateMills;
    private boolean viewed;
    private String webUrl;
    private String companyId;
    /**
     * This is kept apart from companyId; the two have independent setters and nothing here keeps
     * them in step.
     */
    private String companyIdJob;
    private String status;
    private String jobLogoUrl;
    private int page;
    private int count;
    private int pageCount;

    public String getCompanyIdJob() {
        return companyIdJob;
    }

    public void setCompanyIdJob(String companyIdJob) {
        this.companyIdJob = companyIdJob;
    }

    private int questionnaireId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getJobLogoUrl() {
        return jobLogoUrl;
    }

    public void setJobLogoUrl(String jobLogoUrl) {
        this.jobLogoUrl = jobLogoUrl;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public boolean isShowOfccpQuestions() {
        return showOfccpQuestions;
    }

    public void setShowOfccpQuestions(boolean showOfccpQuestions) {
        this.showOfccpQuestions = showOfccpQuestions;
    }

    private boolean showOfccpQuestions;
    private boolean includeVeteransQuestions;
    private boolean applied;
    private int posterId;

    public boolean isIncludeVeteransQuestions() {
        return includeVeteransQuestions;
    }

    public void setIncludeVeteransQuestions(boolean includeVeteransQuestions) {
        this.includeVeteransQuestions = includeVeteransQuestions;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public int getPosterId() {
        return posterId;
    }

    public void setPosterId(int posterId) {
        this.posterId = posterId;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setFeatured(boolean value) {
        this.featured = value;
    }

    public String getSkillsShare() {
        return skillsShare;
    }

    public void setSkillsShare(String skillsShare) {
        this.skillsShare = skillsShare;
    }

    public void setSaved(boolean value) {
        this.saved = value;
    }

    public void setapplyURL(String url) {
        this.applyURL = url;
    }

    /**
     * Returns the text computed by setPostedDate, not the string that was passed to it, or null if
     * no posted date ever parsed.
     */
    public String getPostedDate() {
        return postedDateMills;
    }

    /**
     * Stores the posted date as a relative time span string (e.g. "2 days ago").
     */
    public void setPostedDate(String dateText) {

        // A null or unparseable input returns early, so any earlier relative-time value is kept.
        Date posted = parseDateTime(dateText);
        if (posted == null) {
            return;
        }
        // The span is measured against the clock at this call, so the stored text does not advance
        // later; a minimum resolution of 0 allows spans under a minute to be reported in seconds.
        this.postedDateMills = DateUtils.getRelativeTimeSpanString(posted.getTime(), System.currentTimeMillis(), 0).toString();
    }

    /**
     * Returns a Date for text shaped as year-month-day, a literal T, hours:minutes:seconds, an
     * optional fraction, then Z, read as UTC. It returns null for null input or on a parse
     * failure.
     */
    public Date parseDateTime(String dateText) {

        if (dateText == null) {
            return null;
        }

        //
        // Keep at most three fractional-second digits and drop the rest
        //

        Pattern pattern = Pattern.compile("^(\\d+-\\d+-\\d+T\\d+:\\d+:\\d+\\.\\d{1,3})\\d+(Z)$");
        // For example, a fraction of .1234567 followed by Z fits the pattern and is rewritten as
        // .123Z before parsing.
        Matcher matcher = pattern.matcher(dateText);
        if (matcher.matches()) {
            dateText = matcher.group(1) + matcher.group(2);
        }

        //
        // Now parse the string
        //

        try {
            // The pattern is picked by whether a dot remains, so text without a fraction uses the
            // seconds-only format. Locale.ENGLISH keeps parsing independent of the device locale,
            // and setting UTC makes the quoted Z literal act as a UTC marker.
            SimpleDateFormat formatter = new SimpleDateFormat(dateText.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter.parse(dateText);
        } catch (ParseException e) {
            // Text ending in an offset instead of Z lands here; the failure is only logged as a
            // warning and the caller sees null.
            Utility.getInstance().runWarnLog(DiceConstants.PARSE_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            return null;
        }
    }

    public String getJobId() {
        return id;
    }

    public void setJobId(String id) {
        this.id = id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean isRemote) {
        this.remote = isRemote;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApplyURL() {
        return applyURL;
    }


    public boolean getSaved() {
        return saved;
    }


    public boolean getFeatured() {
        return featured;
    }

    public String getApplyMethod() {
        return applyMethod;
    }

    public void setApplyMethod(String applyMethod) {
        this.applyMethod = applyMethod;
    }

    /**
     * Both methods store a single String in jobType despite their plural names.
     */
    public void setJobTypes(String jobType) {
        this.jobType = jobType;
    }

    public String getJobTypes() {
        return jobType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    /**
     * Parses the argument with LAST_MODIFIED_DATE_FORMAT and stores it reformatted with
     * JOBAPPLIEDDATEFORMAT, so getAppliedDate returns the converted text rather than the argument.
     */
    public void setAppliedDate(String appliedDate) {

        SimpleDateFormat formatter = new SimpleDateFormat(DiceConstants.JOBAPPLIEDDATEFORMAT);
        // The parser keeps the device's default time zone and locale, while only the output
        // formatter is switched to UTC_TIME_ZONE, so the stored text can show a different hour
        // than the input.
        DateFormat parser = new SimpleDateFormat(DiceConstants.LAST_MODIFIED_DATE_FORMAT);
        try {
            Date date = parser.parse(appliedDate);
            formatter.setTimeZone(TimeZone.getTimeZone(DiceConstants.UTC_TIME_ZONE));
            this.appliedDate = formatter.format(date);
        } catch (Exception e) {
            // Any exception, including the one a null argument raises, ends here and leaves
            // appliedDate unchanged.
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
