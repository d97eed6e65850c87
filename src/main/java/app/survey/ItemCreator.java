/*
 * Parcelable.Creator that rebuilds SurveyRecord objects from a parcel and allocates SurveyRecord
 * arrays.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fails at once on a null parcel, before the SurveyRecord constructor runs.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new SurveyRecord(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SurveyRecord[i];
    }
}
