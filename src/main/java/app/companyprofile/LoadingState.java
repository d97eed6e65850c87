/*
 * Marks a company profile state as loading or not; equality compares only the flag.
 */
package app.companyprofile;

public final class LoadingState extends CompanyProfileState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && this.isLoading == ((LoadingState) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Hashes true to 1 and false to 0, so two states with the same flag always share a hash.
        boolean loading = this.isLoading;
        int i = loading ? 1 : 0;
        if (loading) {
            return 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "Loading(status=" + this.isLoading + ")";
    }
}
