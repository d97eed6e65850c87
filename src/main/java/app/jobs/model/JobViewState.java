/*
 * Immutable value describing one job, with 20 non-null strings, two ints and five booleans.
 * Instances come from three places: the full constructor, the short constructor that takes eight
 * strings and a saved flag and fills the rest from a bit mask, or copy$default, which derives a
 * new instance with a different applied date, applied flag or saved flag. equals, hashCode and
 * toString cover all 27 fields. The class implements Serializable.
 */
package app.jobs.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class JobViewState implements Serializable {
    /**
     * Fields are declared in a different order from the constructor parameters. The mask bits,
     * equals, hashCode and toString all follow the constructor order (id, jobUUID, title,
     * description, appliedDate, ...), so a new field has to be added consistently in each of them.
     */
    public final String applyMethod;
    public final String applyUrl;
    public final String companyDescription;
    public final String companyId;
    public final String companyJobId;
    public final String companyLogoUrl;
    public final String companyName;
    public final String companyProfileId;
    public final String description;
    public final String employmentTypes;
    public final String id;
    /**
     * applied, saved and appliedDate are the only fields copy$default can give new values; every
     * other field is either carried over or left at null, 0 or false.
     */
    public final boolean applied;
    public final boolean hasOfccpQuestions;
    public final boolean hasVeteransQuestions;
    public final String jobUUID;
    public final String locationName;
    public final String postedDate;
    public final String appliedDate;
    /**
     * posterId and questionnaireId are always 0 when built through the short constructor, which
     * has no parameters for them.
     */
    public final int posterId;
    public final int questionnaireId;
    public final boolean remote;
    public final boolean saved;
    public final String salary;
    public final String skills;
    public final String status;
    public final String title;
    public final String webUrl;

    /**
     * Every String parameter is checked before any field is assigned, so a null anywhere throws
     * and no partly built instance escapes; the int and boolean parameters are stored as given
     * with no range check.
     */
    public JobViewState(String id, String jobUUID, String title, String description, String appliedDate, String postedDate, String companyName, String companyId, String companyProfileId, String locationName, String companyJobId, String companyLogoUrl, String companyDescription, String salary, String skills, String applyUrl, String applyMethod, String employmentTypes, String webUrl, String status, int questionnaireId, int posterId, boolean applied, boolean remote, boolean saved, boolean hasOfccpQuestions, boolean hasVeteransQuestions) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(jobUUID, "jobUUID");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(appliedDate, "appliedDate");
        Intrinsics.checkNotNullParameter(postedDate, "postedDate");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(companyJobId, "companyJobId");
        Intrinsics.checkNotNullParameter(companyLogoUrl, "companyLogoUrl");
        Intrinsics.checkNotNullParameter(companyDescription, "companyDescription");
        Intrinsics.checkNotNullParameter(salary, "salary");
        Intrinsics.checkNotNullParameter(skills, "skills");
        Intrinsics.checkNotNullParameter(applyUrl, "applyUrl");
        Intrinsics.checkNotNullParameter(applyMethod, "applyMethod");
        Intrinsics.checkNotNullParameter(employmentTypes, "employmentTypes");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.jobUUID = jobUUID;
        this.title = title;
        this.description = description;
        this.appliedDate = appliedDate;
        this.postedDate = postedDate;
        this.companyName = companyName;
        this.companyId = companyId;
        this.companyProfileId = companyProfileId;
        this.locationName = locationName;
        this.companyJobId = companyJobId;
        this.companyLogoUrl = companyLogoUrl;
        this.companyDescription = companyDescription;
        this.salary = salary;
        this.skills = skills;
        this.applyUrl = applyUrl;
        this.applyMethod = applyMethod;
        this.employmentTypes = employmentTypes;
        this.webUrl = webUrl;
        this.status = status;
        this.questionnaireId = questionnaireId;
        this.posterId = posterId;
        this.applied = applied;
        this.remote = remote;
        this.saved = saved;
        this.hasOfccpQuestions = hasOfccpQuestions;
        this.hasVeteransQuestions = hasVeteransQuestions;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public JobViewState(String id, String title, String appliedDate, String companyName, String companyId, String locationName, String applyMethod, String status, boolean saved, int mask) {
        // Bit 2^k stands for the k-th parameter of the full constructor, counting from 0. Strings
        // with no matching parameter here get null when their bit is clear, and the full
        // constructor rejects that, so bits 2, 8, 32, 256, 1024 through 32768, 131072 and 262144
        // must be set. questionnaireId, posterId, remote and both question flags are always 0 or
        // false. applied comes out true unless bit 4194304 is set, and bit 16777216 forces saved
        // to false. Example: mask 458026 keeps the eight given strings, blanks the rest and yields
        // applied true.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? "" : appliedDate, (mask & 32) != 0 ? "" : null, (mask & 64) != 0 ? "" : companyName, (mask & 128) != 0 ? "" : companyId, (mask & 256) != 0 ? "" : null, (mask & 512) != 0 ? "" : locationName, (mask & 1024) != 0 ? "" : null, (mask & 2048) != 0 ? "" : null, (mask & 4096) != 0 ? "" : null, (mask & 8192) != 0 ? "" : null, (mask & 16384) != 0 ? "" : null, (mask & 32768) != 0 ? "" : null, (mask & 65536) != 0 ? "" : applyMethod, (mask & 131072) != 0 ? "" : null, (mask & 262144) != 0 ? "" : null, (mask & 524288) != 0 ? "" : status, 0, 0, (mask & 4194304) == 0, false, (mask & 16777216) != 0 ? false : saved, false, false);
    }

    // Each set bit in mask keeps the matching value of jobViewState
    public static JobViewState copy$default(JobViewState jobViewState, String newAppliedDate, boolean newApplied, boolean newSaved, int mask) {
        // When a bit is clear, appliedDate (16), applied (4194304) and saved (16777216) take the
        // new arguments, and every other field gets null, 0 or false. The checks below reject null
        // strings, so callers set every other bit. All 27 bits together make 134217727. Clearing
        // just those three bits gives 113246191, which copies the rest and applies all three new
        // values. Clearing only 16777216 (mask 117440511) changes just saved.
        String id = (mask & 1) != 0 ? jobViewState.id : null;
        String jobUUID = (mask & 2) != 0 ? jobViewState.jobUUID : null;
        String title = (mask & 4) != 0 ? jobViewState.title : null;
        String description = (mask & 8) != 0 ? jobViewState.description : null;
        String appliedDate = (mask & 16) != 0 ? jobViewState.appliedDate : newAppliedDate;
        String postedDate = (mask & 32) != 0 ? jobViewState.postedDate : null;
        String companyName = (mask & 64) != 0 ? jobViewState.companyName : null;
        String companyId = (mask & 128) != 0 ? jobViewState.companyId : null;
        String companyProfileId = (mask & 256) != 0 ? jobViewState.companyProfileId : null;
        String locationName = (mask & 512) != 0 ? jobViewState.locationName : null;
        String companyJobId = (mask & 1024) != 0 ? jobViewState.companyJobId : null;
        String companyLogoUrl = (mask & 2048) != 0 ? jobViewState.companyLogoUrl : null;
        String companyDescription = (mask & 4096) != 0 ? jobViewState.companyDescription : null;
        String salary = (mask & 8192) != 0 ? jobViewState.salary : null;
        String skills = (mask & 16384) != 0 ? jobViewState.skills : null;
        String applyUrl = (32768 & mask) != 0 ? jobViewState.applyUrl : null;
        String applyMethod = (65536 & mask) != 0 ? jobViewState.applyMethod : null;
        String employmentTypes = (131072 & mask) != 0 ? jobViewState.employmentTypes : null;
        String webUrl = (262144 & mask) != 0 ? jobViewState.webUrl : null;
        String status = (524288 & mask) != 0 ? jobViewState.status : null;
        int questionnaireId = (1048576 & mask) != 0 ? jobViewState.questionnaireId : 0;
        int posterId = (2097152 & mask) != 0 ? jobViewState.posterId : 0;
        boolean applied = (4194304 & mask) != 0 ? jobViewState.applied : newApplied;
        boolean remote = (8388608 & mask) != 0 ? jobViewState.remote : false;
        boolean saved = (16777216 & mask) != 0 ? jobViewState.saved : newSaved;
        boolean hasOfccpQuestions = (mask & 33554432) != 0 ? jobViewState.hasOfccpQuestions : false;
        boolean hasVeteransQuestions = (67108864 & mask) != 0 ? jobViewState.hasVeteransQuestions : false;
        // These checks run before the constructor repeats them. A clear bit on a field with no new
        // argument, or a null newAppliedDate with bit 16 clear, therefore throws here and no copy
        // is returned. The source instance is never changed, since all its fields are final.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(jobUUID, "jobUUID");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(appliedDate, "appliedDate");
        Intrinsics.checkNotNullParameter(postedDate, "postedDate");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(companyJobId, "companyJobId");
        Intrinsics.checkNotNullParameter(companyLogoUrl, "companyLogoUrl");
        Intrinsics.checkNotNullParameter(companyDescription, "companyDescription");
        Intrinsics.checkNotNullParameter(salary, "salary");
        Intrinsics.checkNotNullParameter(skills, "skills");
        Intrinsics.checkNotNullParameter(applyUrl, "applyUrl");
        Intrinsics.checkNotNullParameter(applyMethod, "applyMethod");
        Intrinsics.checkNotNullParameter(employmentTypes, "employmentTypes");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        // Arguments follow constructor order, not field declaration order.
        return new JobViewState(id, jobUUID, title, description, appliedDate, postedDate, companyName, companyId, companyProfileId, locationName, companyJobId, companyLogoUrl, companyDescription, salary, skills, applyUrl, applyMethod, employmentTypes, webUrl, status, questionnaireId, posterId, applied, remote, saved, hasOfccpQuestions, hasVeteransQuestions);
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match skips all 27 field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make the comparison
        // one-sided.
        if (!(obj instanceof JobViewState)) {
            return false;
        }
        JobViewState otherJobViewState = (JobViewState) obj;
        // Intrinsics.areEqual compares with equals and tolerates null. All strings are compared
        // first, then the ints and booleans, and the first mismatch ends the check.
        if (!Intrinsics.areEqual(this.id, otherJobViewState.id) || !Intrinsics.areEqual(this.jobUUID, otherJobViewState.jobUUID) || !Intrinsics.areEqual(this.title, otherJobViewState.title) || !Intrinsics.areEqual(this.description, otherJobViewState.description) || !Intrinsics.areEqual(this.appliedDate, otherJobViewState.appliedDate) || !Intrinsics.areEqual(this.postedDate, otherJobViewState.postedDate) || !Intrinsics.areEqual(this.companyName, otherJobViewState.companyName) || !Intrinsics.areEqual(this.companyId, otherJobViewState.companyId) || !Intrinsics.areEqual(this.companyProfileId, otherJobViewState.companyProfileId) || !Intrinsics.areEqual(this.locationName, otherJobViewState.locationName) || !Intrinsics.areEqual(this.companyJobId, otherJobViewState.companyJobId) || !Intrinsics.areEqual(this.companyLogoUrl, otherJobViewState.companyLogoUrl) || !Intrinsics.areEqual(this.companyDescription, otherJobViewState.companyDescription) || !Intrinsics.areEqual(this.salary, otherJobViewState.salary) || !Intrinsics.areEqual(this.skills, otherJobViewState.skills) || !Intrinsics.areEqual(this.applyUrl, otherJobViewState.applyUrl) || !Intrinsics.areEqual(this.applyMethod, otherJobViewState.applyMethod) || !Intrinsics.areEqual(this.employmentTypes, otherJobViewState.employmentTypes) || !Intrinsics.areEqual(this.webUrl, otherJobViewState.webUrl) || !Intrinsics.areEqual(this.status, otherJobViewState.status) || this.questionnaireId != otherJobViewState.questionnaireId || this.posterId != otherJobViewState.posterId || this.applied != otherJobViewState.applied || this.remote != otherJobViewState.remote || this.saved != otherJobViewState.saved || this.hasOfccpQuestions != otherJobViewState.hasOfccpQuestions || this.hasVeteransQuestions != otherJobViewState.hasVeteransQuestions) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31 over the same fields that equals compares, in the same order,
        // so equal instances hash equally. hashCode is called on each String directly, which
        // relies on the constructor having rejected nulls. Overflow simply wraps.
        int hash = ((((((((((((((((((((((((((((((((((((((((((this.id.hashCode() * 31 + this.jobUUID.hashCode()) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.appliedDate.hashCode()) * 31) + this.postedDate.hashCode()) * 31) + this.companyName.hashCode()) * 31) + this.companyId.hashCode()) * 31) + this.companyProfileId.hashCode()) * 31) + this.locationName.hashCode()) * 31) + this.companyJobId.hashCode()) * 31) + this.companyLogoUrl.hashCode()) * 31) + this.companyDescription.hashCode()) * 31) + this.salary.hashCode()) * 31) + this.skills.hashCode()) * 31) + this.applyUrl.hashCode()) * 31) + this.applyMethod.hashCode()) * 31) + this.employmentTypes.hashCode()) * 31) + this.webUrl.hashCode()) * 31) + this.status.hashCode()) * 31) + Integer.hashCode(this.questionnaireId)) * 31) + Integer.hashCode(this.posterId)) * 31);
        // Each boolean adds 1 or 0 before the next multiply. For example, flipping only applied to
        // true changes the final hash by 31^4 = 923521.
        hash = (hash + (this.applied ? 1 : 0)) * 31;
        hash = (hash + (this.remote ? 1 : 0)) * 31;
        hash = (hash + (this.saved ? 1 : 0)) * 31;
        hash = (hash + (this.hasOfccpQuestions ? 1 : 0)) * 31;
        // The last flag is added without a trailing multiply.
        return hash + (this.hasVeteransQuestions ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces JobViewState(id=..., jobUUID=..., ...) with every field in constructor order,
        // including the full description text, so the result can be long.
        StringBuilder sb = new StringBuilder("JobViewState(id=");
        sb.append(this.id);
        sb.append(", jobUUID=");
        sb.append(this.jobUUID);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", appliedDate=");
        sb.append(this.appliedDate);
        sb.append(", postedDate=");
        sb.append(this.postedDate);
        sb.append(", companyName=");
        sb.append(this.companyName);
        sb.append(", companyId=");
        sb.append(this.companyId);
        sb.append(", companyProfileId=");
        sb.append(this.companyProfileId);
        sb.append(", locationName=");
        sb.append(this.locationName);
        sb.append(", companyJobId=");
        sb.append(this.companyJobId);
        sb.append(", companyLogoUrl=");
        sb.append(this.companyLogoUrl);
        sb.append(", companyDescription=");
        sb.append(this.companyDescription);
        sb.append(", salary=");
        sb.append(this.salary);
        sb.append(", skills=");
        sb.append(this.skills);
        sb.append(", applyUrl=");
        sb.append(this.applyUrl);
        sb.append(", applyMethod=");
        sb.append(this.applyMethod);
        sb.append(", employmentTypes=");
        sb.append(this.employmentTypes);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", questionnaireId=");
        sb.append(this.questionnaireId);
        sb.append(", posterId=");
        sb.append(this.posterId);
        sb.append(", applied=");
        sb.append(this.applied);
        sb.append(", remote=");
        sb.append(this.remote);
        sb.append(", saved=");
        sb.append(this.saved);
        sb.append(", hasOfccpQuestions=");
        sb.append(this.hasOfccpQuestions);
        sb.append(", hasVeteransQuestions=");
        sb.append(this.hasVeteransQuestions);
        sb.append(')');
        return sb.toString();
    }
}
