/*
 * Employment types written as strings into FiveSelectionFilter's "employmentType" list. Each
 * constant's value string is what gets sent, and here each string equals the constant's own name.
 */
package app.search.filter;

public enum EmploymentType {
    FULL_TIME("FULL_TIME"),
    PART_TIME("PART_TIME"),
    CONTRACT_CORP_TO_CORP("CONTRACT_CORP_TO_CORP"),
    CONTRACT_INDEPENDENT("CONTRACT_INDEPENDENT"),
    CONTRACT_W2("CONTRACT_W2"),
    CONTRACT_TO_HIRE_CORP_TO_CORP("CONTRACT_TO_HIRE_CORP_TO_CORP"),
    CONTRACT_TO_HIRE_INDEPENDANT("CONTRACT_TO_HIRE_INDEPENDANT"),
    CONTRACT_TO_HIRE_W2("CONTRACT_TO_HIRE_W2"),
    INTERNSHIP("INTERNSHIP"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    EmploymentType(String value) {
        this.value = value;
    }
}
