package app.companyprofile.args;

import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.Checks;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} of the benefit groups, selected by the type index passed to the
 * constructor (the benefit cases 4 to 12 of app.profile.model.ParcelCreator).
 */
public final class BenefitParcelCreator implements Parcelable.Creator {
    public final int type;

    public BenefitParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        Checks.checkNotNull(parcel, "parcel");
        // For every benefit type the string list comes before the name in the stream, even though
        // the constructor takes the name first.
        ArrayList<String> items = parcel.createStringArrayList();
        String name = parcel.readString();
        switch (type) {
            case 4:
                return new ChildCareBenefit(name, items);
            case 5:
                return new DiversityBenefit(name, items);
            case 6:
                return new FinancialBenefit(name, items);
            case 7:
                return new HealthBenefit(name, items);
            case 8:
                return new OfficePerksBenefit(name, items);
            case 9:
                return new OtherBenefit(name, items);
            case 10:
                return new ProfessionalDevelopmentBenefit(name, items);
            case 11:
                return new VacationPtoBenefit(name, items);
            default:
                return new WorkCultureBenefit(name, items);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 4:
                return new ChildCareBenefit[size];
            case 5:
                return new DiversityBenefit[size];
            case 6:
                return new FinancialBenefit[size];
            case 7:
                return new HealthBenefit[size];
            case 8:
                return new OfficePerksBenefit[size];
            case 9:
                return new OtherBenefit[size];
            case 10:
                return new ProfessionalDevelopmentBenefit[size];
            case 11:
                return new VacationPtoBenefit[size];
            default:
                return new WorkCultureBenefit[size];
        }
    }
}
