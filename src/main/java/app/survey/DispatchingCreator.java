/*
 * Single Parcelable.Creator implementation that rebuilds many unrelated survey, theme, page, rule
 * and storage types. The integer fixed at construction decides both which object createFromParcel
 * builds and which array type newArray allocates. Several types read their fields straight from
 * the parcel here instead of through their own parcel constructors. For those types, the read
 * order below must match what the matching writer emitted.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ColorScheme;
import app.theme.FontSettings;
import app.theme.FormModel;
import app.theme.ImageSet;
import app.theme.InternalTheme;

import form.FormType;

import java.util.ArrayList;

import page.PageModel;

import rule.FormRule;
import rule.MediaRef;

import state.StateRecord;

import store.StoredRecord;

import survey.fields.ClientModel;
import survey.fields.CharMask;
import survey.fields.FieldOption;
import survey.fields.ListField;
import survey.fields.NumberField;
import survey.fields.TextField;

// Creator shared by several parcelable types; the index picks the type.
public final class DispatchingCreator implements Parcelable.Creator {
    /**
     * Selects the target type. Indices 0 to 22 each map to one type, and any other value falls
     * through to StoredRecord in both methods.
     */
    public final int type;

    public DispatchingCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Only some branches check the parcel for null. Those branches fail at once on a null
        // parcel, and the others pass it straight to a constructor.
        switch (type) {
            case 0:
                return new SimpleItem(parcel);
            case 1:
                return new HtmlTextItem(parcel);
            case 2:
                return new ChoiceItem(parcel);
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new SingleStringItem(parcel);
            case 4:
                return new ScreenshotItem(parcel);
            case 5:
                return new ScaleItem(parcel);
            case 6:
                return new StarItem(parcel);
            case 7:
                return new NumberField(parcel);
            case 8:
                return new ListField(parcel);
            case 9:
                return new TextField(parcel);
            // ClientModel is rebuilt from a single string read from the parcel.
            case 10: {
                Intrinsics.checkNotNullParameter(parcel, "in");
                String readString = parcel.readString();
                return new ClientModel(readString);
            }
            case 11:
                // Reads a string list, then a char stored as an int, so the writer must emit them
                // in that order.
                Intrinsics.checkNotNullParameter(parcel, "in");
                return new CharMask(parcel.createStringArrayList(), (char) parcel.readInt());
            case 12:
                return new FieldOption(parcel);
            case 13:
                // The enum is stored as its ordinal. An ordinal outside the constant range throws
                // ArrayIndexOutOfBoundsException, and reordering the FormType constants changes
                // which constant an existing parcel maps to.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return FormType.values()[parcel.readInt()];
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new FormModel(parcel);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "in");
                // Eight ints are read in sequence and passed positionally, so their order must
                // equal the constructor's parameter order and the writer's order.
                return new ColorScheme(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 16: {
                // The parcel holds one int, then a boolean stored as an int, then three ints. The
                // constructor takes the flag first, so the first int becomes its second argument.
                Intrinsics.checkNotNullParameter(parcel, "in");
                int intValue = parcel.readInt();
                boolean flag = parcel.readInt() != 0;
                int intValue2 = parcel.readInt();
                int intValue3 = parcel.readInt();
                int intValue4 = parcel.readInt();
                return new FontSettings(flag, intValue, intValue2, intValue3, intValue4);
            }
            case 17:
                // Layout: a count and that many ints, a second count and its ints, then two
                // optional ints. Each optional int is a presence int followed by the value only
                // when the presence int is nonzero. Example: 2,5,7,0,1,9,0 gives lists [5,7] and
                // [], then 9 and null.
                Intrinsics.checkNotNullParameter(parcel, "in");
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                while (readInt != 0) {
                    arrayList.add(Integer.valueOf(parcel.readInt()));
                    readInt--;
                }
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                while (readInt2 != 0) {
                    arrayList2.add(Integer.valueOf(parcel.readInt()));
                    readInt2--;
                }
                // Java evaluates arguments left to right, so the third optional value is fully
                // read before the fourth one's presence int.
                return new ImageSet(arrayList, arrayList2, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "in");
                // The three nested objects are read back to back from the same parcel through
                // their own creators, so their order here must match how they were written.
                return new InternalTheme((ColorScheme) ColorScheme.CREATOR.createFromParcel(parcel), (FontSettings) FontSettings.CREATOR.createFromParcel(parcel), (ImageSet) ImageSet.CREATOR.createFromParcel(parcel));
            case 19:
                return new PageModel(parcel);
            case 20:
                return new MediaRef(parcel);
            case 21:
                return new FormRule(parcel);
            case 22:
                return new StateRecord(parcel);
            // Any index not listed above lands here.
            default:
                return new StoredRecord(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Uses the same index mapping as createFromParcel, so each creator's arrays match the
        // objects it builds.
        switch (this.type) {
            case 0:
                return new SimpleItem[i];
            case 1:
                return new HtmlTextItem[i];
            case 2:
                return new ChoiceItem[i];
            case 3:
                return new SingleStringItem[i];
            case 4:
                return new ScreenshotItem[i];
            case 5:
                return new ScaleItem[i];
            case 6:
                return new StarItem[i];
            case 7:
                return new NumberField[i];
            case 8:
                return new ListField[i];
            case 9:
                return new TextField[i];
            case 10:
                return new ClientModel[i];
            case 11:
                return new CharMask[i];
            case 12:
                return new FieldOption[i];
            case 13:
                return new FormType[i];
            case 14:
                return new FormModel[i];
            case 15:
                return new ColorScheme[i];
            case 16:
                return new FontSettings[i];
            case 17:
                return new ImageSet[i];
            case 18:
                return new InternalTheme[i];
            case 19:
                return new PageModel[i];
            case 20:
                return new MediaRef[i];
            case 21:
                return new FormRule[i];
            case 22:
                return new StateRecord[i];
            default:
                return new StoredRecord[i];
        }
    }
}
