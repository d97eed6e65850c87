/*
 * Holds a named search filter and its chosen items, each a value paired with display text.
 * getValues and getDisplayValues build a fresh list from the items on every call. getSummary turns
 * the display values into one line or a bulleted block, and containsValue looks up a raw value.
 * The items list is typed raw, and each element is cast to JobSearchFilterItem when it is read or
 * parceled.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class JobSearchFilter implements Parcelable {
    public static final Parcelable.Creator<JobSearchFilter> CREATOR = new ParcelCreator(17);
    public final String name;
    public final String displayName;
    public final List items;

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through here.
     */
    public JobSearchFilter(String name, String displayName, ArrayList items) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.name = name;
        this.displayName = displayName;
        this.items = items;
    }

    public final ArrayList getDisplayValues() {
        Iterable iterable = (Iterable) this.items;
        // Sizes the new list from the item count when the items form a Collection, and from 10
        // otherwise.
        ArrayList<Object> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((JobSearchFilterItem) it.next()).displayValue);
        }
        return arrayList;
    }

    public final String getSummary() {
        // One display value gives a single line and two or more give a bulleted block; an empty
        // item list reaches get(0) below, which throws IndexOutOfBoundsException.
        int size = getDisplayValues().size();
        String displayName = this.displayName;
        if (size > 1) {
            String lines = "\n";
            for (Object value : getDisplayValues()) {
                // Each value gets its own bullet line after a leading newline, so display name
                // Type with values A and B yields "Type = " followed by a newline, "• A" and "•
                // B", each line ending in a newline.
                lines = lines + "•" + " " + (String) value + "\n";
            }
            return displayName + " = " + lines;
        }
        String selection = (String) getDisplayValues().get(0);
        // Posted Date codes are shown as readable ranges; the switch compares string hash codes.
        if (Intrinsics.areEqual(displayName, "Posted Date")) {
            int hashCode = selection.hashCode();
            // Each hash branch is confirmed with equals, so only the exact codes ONE, SEVEN and
            // THREE become Today, Last 7 Days and Last 3 Days; any other selection, or any other
            // display name, prints unchanged.
            if (hashCode != 78406) {
                if (hashCode != 78792685) {
                    if (hashCode == 79801726 && selection.equals("THREE")) {
                        selection = "Last 3 Days";
                    }
                } else if (selection.equals("SEVEN")) {
                    selection = "Last 7 Days";
                }
            } else if (selection.equals("ONE")) {
                selection = "Today";
            }
        }
        return displayName + " = " + selection;
    }

    public final ArrayList getValues() {
        Iterable iterable = (Iterable) this.items;
        ArrayList<Object> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((JobSearchFilterItem) it.next()).value);
        }
        return arrayList;
    }

    /**
     * Checks each item value with StringsKt.equals, third argument true; with no items it returns false.
     */
    public final boolean containsValue(String value) {
        ArrayList values = getValues();
        if (!values.isEmpty()) {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                if (StringsKt.equals((String) it.next(), value, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobSearchFilter)) {
            return false;
        }
        JobSearchFilter jobSearchFilter = (JobSearchFilter) obj;
        if (!Intrinsics.areEqual(this.name, jobSearchFilter.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, jobSearchFilter.displayName)) {
            return false;
        }
        // Items compare through the list's equals, so the same items in a different order make two
        // filters unequal.
        if (!Intrinsics.areEqual(this.items, jobSearchFilter.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + ((this.name.hashCode() * 31 + this.displayName.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "JobSearchFilter(name=" + this.name + ", displayName=" + this.displayName + ", items=" + this.items + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.displayName);
        List list = this.items;
        // The item count is written first so a reader knows how many value and display-text pairs
        // follow.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((JobSearchFilterItem) it.next()).writeToParcel(parcel, i);
        }
    }
}
