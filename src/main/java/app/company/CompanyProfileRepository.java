package app.company;

/**
 * The company profile repository as the view models and Koin name it; CompanyRepository is the one
 * implementation (its data source and the recruiter jobs service).
 */
public interface CompanyProfileRepository {
}
