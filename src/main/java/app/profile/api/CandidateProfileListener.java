package app.profile.api;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

import app.profile.model.Candidate;

/**
 * Result of the RetrieveCandidate query: the candidate, the GraphQL errors of an answer without
 * data, the Apollo failure of the call, or an exception raised before it was sent.
 */
public interface CandidateProfileListener {
    void onSuccess(Candidate candidate);

    void onError(List<Error> errors);

    void onApolloException(ApolloException e);

    void onException(Exception e);
}
