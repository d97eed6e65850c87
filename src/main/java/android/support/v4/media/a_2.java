/*
 * Rebuilds parcelable objects from a Parcel, choosing the concrete type from the index given to
 * the constructor, so a single creator class serves many types. createFromParcel reads fields in
 * the exact order each type's writer put them, because a Parcel has no field names and any
 * mismatch shifts every later read. Nullable values and lists are preceded by an int marker, where
 * 0 means null and anything else means the value follows. List fields carry an element count first
 * and then that many elements. newArray uses the same index-to-type mapping, so the two switches
 * must stay aligned.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.w0_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v2_2;
import androidx.recyclerview.widget.w2_2;
import androidx.versionedparcelable.ParcelImpl;

import entry.EntryState;

import java.util.ArrayList;

import app.profile.model.Candidate;
import app.profile.model.CandidateResume;
import app.profile.model.CandidateSkill;
import app.profile.model.Compensation;
import app.profile.model.Completion;
import app.profile.model.CompletionFactor;
import app.profile.model.Coordinates;
import app.profile.model.Education;
import app.profile.model.EducationLevel;
import app.profile.model.Employment;
import app.profile.model.EmploymentType;
import profile.Location;
import app.profile.model.WorkAuthorization;

import restore.RestoredState;

import saved.SavedState;

import state.ParcelState;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.ProtoEnums;

/**
 * One creator shared by several parcelable types; {@code a} selects the type.
 */
public final class a_2 implements Parcelable.Creator {
  /**
   * Fixed at construction; 0 to 28 each name one type, and any other value, negatives included,
   * falls to the default branch.
   */
  public final int a;

  public a_2(int i2) {
    a=i2;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // Each case must consume exactly the bytes its type wrote, or later reads from the same parcel
    // return garbage.
    switch (a) {
      case 0:
        return new MediaBrowserCompat$MediaItem(parcel);
      case 1:
        // The platform MediaDescription is read first and then converted, so the bytes follow the
        // platform layout rather than a custom one.
        return MediaDescriptionCompat.a(MediaDescription.CREATOR.createFromParcel(parcel));
      case 2:
        return new MediaMetadataCompat(parcel);
      case 3:
        // The int is read before the float to match the write order, even though both go straight
        // to the constructor.
        int readInt=parcel.readInt();
        float readFloat=parcel.readFloat();
        return new RatingCompat(readInt, readFloat);
      case 4:
        return new ParcelState(parcel);
      case 5:
        return new androidx.activity.result.a_2(parcel);
      case 6:
        return new j_2(parcel);
      case 7:
        return new m_2(parcel);
      case 8:
        return new r0_2(parcel);
      case 9:
        return new SavedState(parcel);
      case 10:
        return new androidx.fragment.app.b_2(parcel);
      case 11:
        return new androidx.fragment.app.c_2(parcel);
      case 12:
        return new w0_2(parcel);
      case 13:
        return new c1_2(parcel);
      case 14:
        return new g1_2(parcel);
      case 15:
        Intrinsics.checkNotNullParameter(parcel, "inParcel");
        return new EntryState(parcel);
      case 16:
        return new u0_2(parcel);
      case 17:
        return new v2_2(parcel);
      case 18:
        return new w2_2(parcel);
      case 19:
        return new RestoredState(parcel);
      case 20:
        return new ParcelImpl(parcel);
      case 21:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Candidate has 26 fields read strictly in declaration order. The locals are named for
        // readability only; what matters is that read order equals write order.
        String readString=parcel.readString();
        String readString2=parcel.readString();
        String readString3=parcel.readString();
        String readString4=parcel.readString();
        String readString5=parcel.readString();
        String readString6=parcel.readString();
        String readString7=parcel.readString();
        String readString8=parcel.readString();
        Location location=Location.CREATOR.createFromParcel(parcel);
        // Presence marker: a 0 yields null with nothing else consumed. A writer that put 1 and
        // then 42 yields Integer 42.
        Integer valueOf=parcel.readInt()==0? null: Integer.valueOf(parcel.readInt());
        // The enum travels by name; Enum.valueOf throws IllegalArgumentException for a name this
        // build does not know.
        WorkAuthorization workAuthorization=parcel.readInt()==0? null: WorkAuthorization.valueOf(parcel.readString());
        boolean z=parcel.readInt()!=0;
        int readInt2=parcel.readInt();
        // A non-nullable list is written as a count followed by that many elements; a count of 0
        // gives an empty list, and a negative count makes the ArrayList constructor throw.
        ArrayList arrayList=new ArrayList(readInt2);
        int i10=0;
        while (i10!=readInt2) {
          arrayList.add(Employment.CREATOR.createFromParcel(parcel));
          i10++;
        }
        ArrayList arrayList2;
        // Unlike the employment list, this list has a presence marker before its count, so it can
        // come back null rather than only empty.
        if (parcel.readInt()==0) {
          arrayList2=null;
        } else {
          int readInt3=parcel.readInt();
          arrayList2=new ArrayList(readInt3);
          int i11=0;
          while (i11!=readInt3) {
            arrayList2.add(CandidateResume.CREATOR.createFromParcel(parcel));
            i11++;
          }
        }
        int readInt7=parcel.readInt();
        ArrayList arrayList4=new ArrayList(readInt7);
        int i13=0;
        while (i13!=readInt7) {
          arrayList4.add(CandidateSkill.CREATOR.createFromParcel(parcel));
          i13++;
        }
        String readString14=parcel.readString();
        ArrayList arrayList5;
        if (parcel.readInt()==0) {
          arrayList5=null;
        } else {
          int readInt8=parcel.readInt();
          arrayList5=new ArrayList(readInt8);
          int i14=0;
          while (i14!=readInt8) {
            // Each element is an enum name, resolved with valueOf, so one unknown name fails the
            // whole read.
            arrayList5.add(EmploymentType.valueOf(parcel.readString()));
            i14++;
          }
        }
        // Nested parcelables behind a 0 marker are skipped entirely; with any other marker, their
        // own creator consumes their fields inline.
        Compensation compensation=parcel.readInt()==0? null: (Compensation) Compensation.CREATOR.createFromParcel(parcel);
        Integer valueOf2=parcel.readInt()==0? null: Integer.valueOf(parcel.readInt());
        boolean z3=parcel.readInt()!=0;
        ArrayList arrayList6;
        if (parcel.readInt()==0) {
          arrayList6=null;
        } else {
          int readInt9=parcel.readInt();
          arrayList6=new ArrayList(readInt9);
          int i15=0;
          while (i15!=readInt9) {
            arrayList6.add(Location.CREATOR.createFromParcel(parcel));
            i15++;
          }
        }
        boolean z4=parcel.readInt()!=0;
        int readInt10=parcel.readInt();
        ArrayList arrayList7=new ArrayList(readInt10);
        int i16=0;
        while (i16!=readInt10) {
          arrayList7.add(Education.CREATOR.createFromParcel(parcel));
          i16++;
        }
        Completion completion=Completion.CREATOR.createFromParcel(parcel);
        // The enum is carried as a string and turned into an int code by ProtoEnums, not by
        // valueOf.
        int candidateEnum=ProtoEnums.candidateEnumValue(parcel.readString());
        String readString15=parcel.readString();
        // Constructor argument order differs from the local naming (arrayList4 precedes
        // readString14), so check it against the Candidate constructor when adding fields.
        return new Candidate(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, location, valueOf, workAuthorization, z, arrayList, arrayList2, arrayList4, readString14, arrayList5, compensation, valueOf2, z3, arrayList6, z4, arrayList7, completion, candidateEnum, readString15);
      case 22:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new CandidateResume(parcel.readString(), parcel.readString(), parcel.readString());
      case 23:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new CandidateSkill(parcel.readString(), parcel.readInt(), parcel.readInt()==0? null: Integer.valueOf(parcel.readInt()));
      case 24:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int readInt11=parcel.readInt();
        float readFloat2=parcel.readFloat();
        // The int is read first but passed second, after the float; the read order follows the
        // parcel while the argument order follows the constructor.
        return new Compensation(readFloat2, readInt11, parcel.readString());
      case 25:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int readInt4=parcel.readInt();
        int readInt5=parcel.readInt();
        ArrayList arrayList3=new ArrayList(readInt5);
        int i12=0;
        while (i12!=readInt5) {
          arrayList3.add(CompletionFactor.CREATOR.createFromParcel(parcel));
          i12++;
        }
        return new Completion(readInt4, arrayList3);
      case 26:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // When the marker is 0, the factor code is 0 and no string is read; otherwise the string
        // is mapped through ProtoEnums.
        int completionFactor=parcel.readInt()==0 ? 0 : ProtoEnums.completionFactorValue(parcel.readString());
        int readInt6=parcel.readInt();
        boolean z2=parcel.readInt()!=0;
        return new CompletionFactor(completionFactor, readInt6, z2);
      case 27:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Two doubles are read in order and passed to Coordinates in that same order.
        double readDouble=parcel.readDouble();
        double readDouble2=parcel.readDouble();
        return new Coordinates(readDouble, readDouble2);
      case 28:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString9=parcel.readString();
        // The level is optional behind a marker, but the location that follows is not, so a
        // Location is always read next.
        EducationLevel educationLevel=parcel.readInt()==0? null: EducationLevel.valueOf(parcel.readString());
        Location educationLocation=Location.CREATOR.createFromParcel(parcel);
        return new Education(readString9, educationLevel, educationLocation);
      default:
        // Index 29 and every out-of-range index land here and are read as Employment with four
        // strings.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString10=parcel.readString();
        String readString11=parcel.readString();
        String readString12=parcel.readString();
        String readString13=parcel.readString();
        return new Employment(readString10, readString11, readString12, readString13);
    }
  }

  @Override
  public Object[] newArray(int i2) {
    // Must mirror createFromParcel's case list one for one, so that arrays created for an index
    // hold the type that index reads.
    switch (a) {
      case 0:
        return new MediaBrowserCompat$MediaItem[i2];
      case 1:
        return new MediaDescriptionCompat[i2];
      case 2:
        return new MediaMetadataCompat[i2];
      case 3:
        return new RatingCompat[i2];
      case 4:
        return new ParcelState[i2];
      case 5:
        return new androidx.activity.result.a_2[i2];
      case 6:
        return new j_2[i2];
      case 7:
        return new m_2[i2];
      case 8:
        return new r0_2[i2];
      case 9:
        return new SavedState[i2];
      case 10:
        return new androidx.fragment.app.b_2[i2];
      case 11:
        return new androidx.fragment.app.c_2[i2];
      case 12:
        return new w0_2[i2];
      case 13:
        return new c1_2[i2];
      case 14:
        return new g1_2[i2];
      case 15:
        return new EntryState[i2];
      case 16:
        return new u0_2[i2];
      case 17:
        return new v2_2[i2];
      case 18:
        return new w2_2[i2];
      case 19:
        return new RestoredState[i2];
      case 20:
        return new ParcelImpl[i2];
      case 21:
        return new Candidate[i2];
      case 22:
        return new CandidateResume[i2];
      case 23:
        return new CandidateSkill[i2];
      case 24:
        return new Compensation[i2];
      case 25:
        return new Completion[i2];
      case 26:
        return new CompletionFactor[i2];
      case 27:
        return new Coordinates[i2];
      case 28:
        return new Education[i2];
      default:
        return new Employment[i2];
    }
  }
}
