package app.companyprofile;

/**
 * What the company profile screen shows: LoadingState, SuccessState (the loaded profile) or
 * ErrorState.
 */
public abstract class CompanyProfileState {
}
