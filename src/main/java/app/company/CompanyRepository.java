package app.company;

import app.company.remote.CompanyDataSource;
import app.tasks.Checks;
import profile.CompanyDetails;

public final class CompanyRepository implements CompanyProfileRepository {
    public final CompanyDataSource dataSource;
    public final CompanyDetails companyInfo;

    /**
     * Only the data source must be non-null; companyInfo may be null.
     */
    public CompanyRepository(CompanyDataSource companyDataSource, CompanyDetails companyInfo) {
        Checks.checkNotNullParameter(companyDataSource, "companyDataSource");
        this.dataSource = companyDataSource;
        this.companyInfo = companyInfo;
    }
}
