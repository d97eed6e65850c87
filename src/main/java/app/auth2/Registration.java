/*
 * Immutable value for one sign-up: credentials, first and last name, and two flags. equals,
 * hashCode and toString each cover the same six fields, so two instances with equal fields compare
 * equal and hash alike.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class Registration {

    public final String email;

    public final String password;

    public final String firstName;

    public final String lastName;

    public final boolean communicationsEnabled;
    public final boolean isThirdParty;

    public Registration(String email, String password, String firstName, String lastName, boolean communicationsEnabled, boolean isThirdParty) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.communicationsEnabled = communicationsEnabled;
        this.isThirdParty = isThirdParty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Registration)) {
            return false;
        }
        Registration o = (Registration) other;
        // Strings are compared with Intrinsics.areEqual, which accepts null on either side; the
        // two booleans are compared directly.
        if (!Intrinsics.areEqual(this.email, o.email) || !Intrinsics.areEqual(this.password, o.password) || !Intrinsics.areEqual(this.firstName, o.firstName) || !Intrinsics.areEqual(this.lastName, o.lastName) || this.communicationsEnabled != o.communicationsEnabled || this.isThirdParty != o.isThirdParty) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on all four strings, so hashing requires every string field to be
        // non-null. Each field is folded in by multiplying the running value by 31 and adding the
        // next hash.
        int hashCombineString = (((this.email.hashCode() * 31 + this.password.hashCode()) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31;
        // A boolean adds 1 when true and 0 when false. With string part s and both flags true, the
        // result is (s + 1) * 31 + 1.
        int withCommunications = (hashCombineString + (this.communicationsEnabled ? 1 : 0)) * 31;
        return withCommunications + (this.isThirdParty ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Registration(email=" + this.email + ", password=" + this.password + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", communicationsEnabled=" + this.communicationsEnabled + ", isThirdParty=" + this.isThirdParty + ")";
    }
}
