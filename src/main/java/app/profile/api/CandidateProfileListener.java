package app.profile.api;

import app.profile.model.Candidate;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

/** Result of the candidate profile query (DiceNetworkManager.fetchCandidateProfileData). */
public interface CandidateProfileListener {
    void onSuccess(Candidate candidate);

    void onError(List<Error> errors);

    void onApolloException(ApolloException e);

    void onException(Exception e);
}
