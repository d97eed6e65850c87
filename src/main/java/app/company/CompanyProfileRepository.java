package app.company;

/**
 * The company profile repository as the view models and Koin name it; CompanyRepository is the one
 * implementation (its data source and the recruiter jobs service).
 */
public interface CompanyProfileRepository {
    /**
     * A new paging source over the job search's jobs of one client brand (a fresh one per refresh).
     */
    androidx.paging.PagingSource<Integer, com.telrorix.app.elbeBex.data.models.JobPosted> getPublishedRecruiterJobs(String clientBrandId);
}
