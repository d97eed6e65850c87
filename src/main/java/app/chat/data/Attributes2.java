/*
 * Immutable value holding a url, two type strings and a file name, with field-by-field equality,
 * hashing and a readable text form. equals compares the four fields in declaration order with
 * null-safe comparison, and hashCode folds the same four fields with multiplier 31, so equal
 * objects hash alike.
 */
package app.chat.data;

import app.tasks.ProtoEnums;
import kotlin.jvm.internal.Intrinsics;

public final class Attributes2 {
    public final String url;
    public final String mineType;
    /**
     * mineType and mimeType are separate fields, and both take part in equals, hashCode and
     * toString, so two objects that differ in only one of them are unequal.
     */
    public final String mimeType;
    public final String fileName;

    public Attributes2(String url, String mineType, String mimeType, String fileName) {
        this.url = url;
        this.mineType = mineType;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attributes2)) {
            return false;
        }
        Attributes2 attributes2 = (Attributes2) other;
        String otherUrl = attributes2.url;
        if (!Intrinsics.areEqual(this.url, otherUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.mineType, attributes2.mineType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.mimeType, attributes2.mimeType)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.fileName, attributes2.fileName);
        }
    }

    @Override
    public final int hashCode() {
        // url and fileName may be null, as the constructor does not check them and equals
        // accepts nulls; a null field hashes as 0.
        int hashCode = 31 * (this.url == null ? 0 : this.url.hashCode());
        int mineHash = ProtoEnums.hashCombineString(this.mineType, hashCode, 31);
        int mimeHash = ProtoEnums.hashCombineString(this.mimeType, mineHash, 31);
        int before = this.fileName == null ? 0 : this.fileName.hashCode();
        return before + mimeHash;
    }

    @Override
    public final String toString() {
        // The text starts with the label "Attributes(" rather than the class name, so log output
        // shows that label.
        StringBuilder sb = new StringBuilder("Attributes(url=");
        sb.append(this.url);
        sb.append(", mineType=");
        sb.append(this.mineType);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", fileName=");
        return sb.append(this.fileName).append(")").toString();
    }
    
}
