package app.profile.api;

import app.profile.model.CandidateResume;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;
import java.util.List;

/** Result of the candidate resume query (DiceNetworkManager.fetchCandidateResumeObject). */
public interface CandidateResumeListener {
    void onSuccess(ArrayList<CandidateResume> resumes);

    void onError(List<Error> errors);

    void onApolloException(ApolloException e);

    void onException(Exception e);
}
