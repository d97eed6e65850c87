/*
 * Holds one job search result as parsed from the network and turns it into the app's
 * JobSearchResult model. Fields start as empty strings, false or an empty location, and every
 * object setter refuses null, so the mappers can trim and test values without null checks.
 * mapToModel trims the title and the location's display name, turns the posted timestamp into
 * relative text and builds the company through mapCompany, which may rewrite the stored logo URL
 * as it goes.
 */
package com.telrorix.app.jobSearch.network.networkData;

import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

import kotlin.text.StringsKt;

import com.telrorix.app.jobSearch.models.Company;
import com.telrorix.app.jobSearch.models.CompanyBranding;
import com.telrorix.app.jobSearch.models.JobSearchResult;

public final class DtoJobSearchResult {

    private String id = "";
    private String title = "";
    private boolean easyApply;
    private boolean isRemote;
    private DtoJobLocation jobLocation = new DtoJobLocation();
    private String postedDate = "";
    private String companyName = "";
    private String companyLogoUrl = "";

    private Company mapCompany() {
        // A logo value that starts with two slashes gets the https: scheme, so it becomes an
        // absolute address. The field itself is rewritten, so later getCompanyLogoUrl calls see
        // the prefixed value, and mapping a second time adds nothing because the value no longer
        // starts with two slashes.
        if (StringsKt.startsWith(companyLogoUrl, "//", false)) {
            companyLogoUrl = "https:" + companyLogoUrl;
        }
        // Name and logo are trimmed before use, and the branding is always a fresh default
        // CompanyBranding.
        return new Company(StringsKt.trim(companyName).toString(),
                StringsKt.trim(companyLogoUrl).toString(), new CompanyBranding());
    }

    private String mapPostedDate() {
        // A blank date, including the empty default, gives empty text without parsing. Any other
        // text must be an ISO zoned date-time or ZonedDateTime.parse throws. The span is measured
        // against the current clock with hours as the finest unit, so a post from about three
        // hours ago reads as a three-hour span.
        return (StringsKt.isBlank(postedDate))
                ? ""
                : DateUtils.getRelativeTimeSpanString(
                ZonedDateTime.parse(postedDate).toInstant().toEpochMilli(),
                System.currentTimeMillis(),
                DateUtils.HOUR_IN_MILLIS).toString();
    }

    public final String getCompanyLogoUrl() {
        return this.companyLogoUrl;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final boolean getEasyApply() {
        return this.easyApply;
    }

    public final String getId() {
        return this.id;
    }

    public final DtoJobLocation getJobLocation() {
        return this.jobLocation;
    }

    public final String getPostedDate() {
        return this.postedDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isRemote() {
        return this.isRemote;
    }

    public final JobSearchResult mapToModel() {
        // The relative date is computed again on every call, so the same object gives different
        // text depending on when mapToModel runs.
        return new JobSearchResult(id, StringsKt.trim(title).toString(),
                StringsKt.trim(jobLocation.getDisplayName()).toString(),
                mapPostedDate(), mapCompany(), easyApply, isRemote,
                false);
    }

    public final void setCompanyLogoUrl(String companyLogoUrl) {
        // Each object setter throws on null instead of storing it, so the empty-string defaults
        // are the only missing value the mappers have to handle.
        Intrinsics.checkNotNullParameter(companyLogoUrl, "<set-?>");
        this.companyLogoUrl = companyLogoUrl;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setEasyApply(boolean easyApply) {
        this.easyApply = easyApply;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setJobLocation(DtoJobLocation jobLocation) {
        Intrinsics.checkNotNullParameter(jobLocation, "<set-?>");
        this.jobLocation = jobLocation;
    }

    public final void setPostedDate(String postedDate) {
        Intrinsics.checkNotNullParameter(postedDate, "<set-?>");
        this.postedDate = postedDate;
    }

    public final void setRemote(boolean remote) {
        isRemote = remote;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public static final class DtoJobLocation {
        private String city = "";
        private String state = "";
        private String country = "";
        private String region = "";
        private String displayName = "";

        public final String getCity() {
            return this.city;
        }

        public final String getCountry() {
            return this.country;
        }

        public final String getDisplayName() {
            return this.displayName;
        }

        public final String getRegion() {
            return this.region;
        }

        public final String getState() {
            return this.state;
        }

        public final void setCity(String city) {
            Intrinsics.checkNotNullParameter(city, "<set-?>");
            this.city = city;
        }

        public final void setCountry(String country) {
            Intrinsics.checkNotNullParameter(country, "<set-?>");
            this.country = country;
        }

        public final void setDisplayName(String displayName) {
            Intrinsics.checkNotNullParameter(displayName, "<set-?>");
            this.displayName = displayName;
        }

        public final void setRegion(String region) {
            Intrinsics.checkNotNullParameter(region, "<set-?>");
            this.region = region;
        }

        public final void setState(String state) {
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            this.state = state;
        }
    }
}
