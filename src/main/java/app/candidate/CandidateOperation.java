/*
 * Gives one class the role of GraphQL operation name for ten candidate operations, choosing the
 * name from the numeric index fixed at construction.
 */
package app.candidate;

import com.apollographql.apollo.api.OperationName;

public final class CandidateOperation implements OperationName {
    public final int index;

    public CandidateOperation(int i) {
        this.index = i;
    }

    @Override
    public final String name() {
        // Indexes 0 to 8 map to their own names; every other value, including negatives and 9 or
        // above, falls to the default and yields UpdateIdealJob.
        switch (this.index) {
            case 0:
                return "GetCandidateCompletion";
            case 1:
                return "GetCandidateResume";
            case 2:
                return "RetrieveCandidate";
            case 3:
                return "UpdateCandidateCareerInfo";
            case 4:
                return "UpdateCandidateContactInfo";
            case 5:
                return "UpdateCandidateEducation";
            case 6:
                return "UpdateCandidateSkills";
            case 7:
                return "UpdateCandidateVisibility";
            case 8:
                return "UpdateCandidateWorkExperience";
            default:
                return "UpdateIdealJob";
        }
    }
}
