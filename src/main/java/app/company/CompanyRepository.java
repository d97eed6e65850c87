/*
 * Implements the company profile repository contract by handing out paging sources of jobs posted
 * under a client brand, backed by the recruiter service.
 */
package app.company;

import androidx.paging.PagingSource;
import app.jobdetails.storage.JobsPostedPagingSource;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService;

public final class CompanyRepository implements CompanyProfileRepository {
    public final app.company.remote.CompanyProfileRepository dataSource;
    public final RecruiterRetrofitService companyInfo;

    /**
     * Only companyDataSource is checked for null; companyInfo is stored as given.
     */
    public CompanyRepository(app.company.remote.CompanyProfileRepository companyDataSource, RecruiterRetrofitService companyInfo) {
        Intrinsics.checkNotNullParameter(companyDataSource, "companyDataSource");
        this.dataSource = companyDataSource;
        this.companyInfo = companyInfo;
    }

    @Override
    public final PagingSource<Integer, JobPosted> getPublishedRecruiterJobs(String clientBrandId) {
        // A new paging source is built on every call, as the Paging library needs, because an
        // invalidated source cannot be reused; the middle argument is always null.
        return new JobsPostedPagingSource(companyInfo, null, clientBrandId);
    }
}
