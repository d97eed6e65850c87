/*
 * Lists the tabs of a company profile screen; DEFAULT is the starting selection.
 */
package app.companyprofile;

public enum CompanyProfileTab {
    DEFAULT,
    AWARDS,
    BENEFITS,
    JOBS,
    TECHNOLOGY,
    TEAM
}
