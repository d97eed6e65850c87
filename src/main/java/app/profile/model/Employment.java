/*
 * Holds one job entry of a profile as four public, mutable strings: title, employer, start date
 * and an optional end date. formatMonthYear turns a year-month string into a month name followed
 * by the year for display, and falls back to an empty string. writeToParcel writes the four
 * strings in field order, and CREATOR passes index 29 to ProfileParcelCreator to read them back.
 * equals and hashCode compare all four fields.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.AnyExtensionsKt;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Employment implements Parcelable {
    //Name of job
    public String jobTitle;
    //Name of Employer
    public String employer;
    //Employment Start Date
    public String startDate;
    //Employment End Date
    public String endDate;



    /**
     * Intrinsics.checkNotNull rejects a null title, employer or start date. A null end date is
     * accepted, and hashCode counts it as 0.
     */
    public Employment(String jobTitle, String employer, String startDate, String endDate) {
        Intrinsics.checkNotNull(jobTitle,"jobTitle");
        Intrinsics.checkNotNull(employer,"employer");
        Intrinsics.checkNotNull(startDate,"startDate");

        this.jobTitle = jobTitle;
        this.employer = employer;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Formats date in text form, for example, 2017-01 to January 2017.
     * Returns an empty string if the date cannot be parsed.
     */
    public String formatMonthYear(String date) {
        Intrinsics.checkNotNull(date, "date");
        String formattedDate;
        try {
            // Both formatters are built anew on each call, so no SimpleDateFormat instance is
            // shared between calls or threads.
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM");
            Date d = inputFormatter.parse(date);
            // Date.getMonth is zero-based, which matches the index into the month-name array. For
            // 2017-01 it returns 0, which selects January, and the year formatter adds 2017,
            // giving "January 2017". Month names follow the default locale.
            formattedDate = new DateFormatSymbols().getMonths()[d.getMonth()] + " " + new SimpleDateFormat("yyyy").format(d);
        } catch (ParseException e) {
            // An input that does not fit yyyy-MM, such as 2017/01, is logged with the tag from
            // getTAG and becomes an empty string instead of an exception.
            Log.e(AnyExtensionsKt.getTAG(this), e.getMessage() != null ? e.getMessage() : "ParseException");
            formattedDate = "";
        }
        return formattedDate;
    }

    // *** Parcelable implementation ***

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Employment> CREATOR = new ProfileParcelCreator(29);


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");

        // The reader must take the strings in this same order. writeString also accepts the null
        // end date, so no presence marker is needed.
        out.writeString(jobTitle);
        out.writeString(employer);
        out.writeString(startDate);
        out.writeString(endDate);
    }

    @Override
    public String toString() {
        return "Employment(" + "jobTitle=" + jobTitle + ", " +
                "employer=" + employer + ", " +
                "startDate=" + startDate + ", " +
                "endDate=" + endDate + ")";
    }

    @Override
    public boolean equals(final Object objThat) {
        if (this == objThat) {
            return true;
        }
        if (!(objThat instanceof Employment)) {
            return false;
        }
        final Employment that = (Employment) objThat;

        if (!Intrinsics.areEqual(this.jobTitle, that.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employer, that.employer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Powers of 31 weight the fields by their position. For example, hashes of 1, 1 and 1 with
        // a null end date give 29791 + 961 + 31 + 0 = 30783.
        return 31 * 31 * 31 * jobTitle.hashCode() +
                31 * 31 * employer.hashCode() +
                31 * startDate.hashCode() +
                (endDate == null ? 0 : endDate.hashCode());
    }
}
