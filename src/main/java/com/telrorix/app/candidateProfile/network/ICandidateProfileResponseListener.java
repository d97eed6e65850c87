/*
 * Callbacks for a candidate profile result: one success method that receives the Candidate, plus
 * separate hooks for GraphQL errors, Apollo exceptions and other exceptions.
 */
package com.telrorix.app.candidateProfile.network;

import com.apollographql.apollo.exception.ApolloException;
import app.profile.model.Candidate;

import java.util.List;

public interface ICandidateProfileResponseListener extends app.profile.api.CandidateProfileListener {
    void onError(List<com.apollographql.apollo.api.Error> errors);

    void onException(Exception e);

    void onSuccess(Candidate candidate);
    void onApolloException(ApolloException apolloException);

}
