/*
 * Immutable value that bundles six strings describing a job for sharing. Each string must be
 * non-null, and equals, hashCode and toString all cover the six fields in declaration order.
 */
package app.jobapply2;

import kotlin.jvm.internal.Intrinsics;

public final class JobShareContent {

    public final String title;

    public final String webUrl;

    public final String companyName;

    public final String locationName;

    public final String salary;

    public final String skills;

    public JobShareContent(
        String title,
        String webUrl,
        String companyName,
        String locationName,
        String salary,
        String skills
    ) {
        super();
        // These checks throw on null, which lets hashCode call hashCode on each field without null
        // guards.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(salary, "salary");
        Intrinsics.checkNotNullParameter(skills, "skills");
        this.title = title;
        this.webUrl = webUrl;
        this.companyName = companyName;
        this.locationName = locationName;
        this.salary = salary;
        this.skills = skills;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof JobShareContent)) {
            return false;
        }

        JobShareContent o = (JobShareContent) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(title, o.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(webUrl, o.webUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(companyName, o.companyName)) {
            return false;
        }

        if (!Intrinsics.areEqual(locationName, o.locationName)) {
            return false;
        }

        if (!Intrinsics.areEqual(salary, o.salary)) {
            return false;
        }

        if (!Intrinsics.areEqual(skills, o.skills)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((((title·31 + webUrl)·31 + companyName)·31 + locationName)·31 + salary)·31 +
        // skills, with int overflow wrapping silently.
        int result = title.hashCode() * 31;
        result = (result + webUrl.hashCode()) * 31;
        result = (result + companyName.hashCode()) * 31;
        result = (result + locationName.hashCode()) * 31;
        result = (result + salary.hashCode()) * 31;
        return skills.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Gives the form JobShareContent(title=…, webUrl=…, companyName=…, locationName=…,
        // salary=…, skills=…).
        StringBuilder builder = new StringBuilder("JobShareContent(title=");
        builder.append(title);
        builder.append(", webUrl=");
        builder.append(webUrl);
        builder.append(", companyName=");
        builder.append(companyName);
        builder.append(", locationName=");
        builder.append(locationName);
        builder.append(", salary=");
        builder.append(salary);
        builder.append(", skills=");
        return builder.append(skills).append(")").toString();
    }
}
