package app.profile.api;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;
import java.util.List;

import app.profile.model.CandidateResume;

/**
 * Result of the GetCandidateResume query: the resumes (null when there is none), the GraphQL
 * errors, the Apollo failure of the call, or an exception raised before it was sent.
 */
public interface CandidateResumeListener {
    void onSuccess(ArrayList<CandidateResume> resumes);

    void onError(List<Error> errors);

    void onApolloException(ApolloException e);

    void onException(Exception e);
}
