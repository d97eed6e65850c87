/*
 * Requests keyword suggestions for a free-text query and returns every suggestion group it gets
 * back. invoke uses create to build a copy bound to the continuation, then runs invokeSuspend.
 * invokeSuspend sends the default headers and a fixed three-entry query to the suggest endpoint
 * and maps the DtoSuggestResponse body into KeywordSuggestionGroup models. Failures are logged
 * under the JobSearchRepository tag and come back as ErrorState.
 */
package app.location2;

import android.util.Log;

import ck.q0_2;

import com.telrorix.app.jobSearch.network.networkData.DtoSuggestResponse;

import java.util.List;
import java.util.Map;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.jobsearch2.KeywordSuggestionGroup;

import nl.r0_2;

public final class KeywordSuggestionsAction extends bj.g_2 implements gj.p_2 {
    public final JobSearchRepository repository;
    public final String query;

    public KeywordSuggestionsAction(JobSearchRepository repository, String query, zi.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final zi.e_2 create(Object obj, zi.e_2 continuation) {
        return new KeywordSuggestionsAction(repository, query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeywordSuggestionsAction) create(obj, (zi.e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        JobSearchRepository repository = this.repository;
        Map<String,String> jobSearchHeaders = JobSearchRepository.defaultHeaders(repository);
        // Only q varies between calls: limit is fixed at 5 and types at general|title.
        // SuggestKeywordsAction sends types company instead and keeps only one group's terms.
        Map<String,String> queryParams = df.c_2.P(new vi.f_2("q", this.query), new vi.f_2("limit", "5"), new vi.f_2("types", "general|title"));
        try {
            r0_2 response = repository.api.suggestKeywords(jobSearchHeaders, queryParams).execute();
            Object body = response.b;
            q0_2 error = response.c;
            // A reply counts as failed when the body is absent or an error part is present. When
            // there is no error part, the exception message is null.
            if (body == null || error != null) {
                String message = (error != null) ? error.j() : null;
                Exception exception = new Exception(message);
                Log.e("JobSearchRepository", "Keyword suggestions request failed: " + message);
                return new ErrorState(exception);
            }
            List<KeywordSuggestionGroup> keywordSuggestionGroups = ((DtoSuggestResponse) body).mapToModel();
            return new SuccessState(keywordSuggestionGroups);
        } catch (Exception exception) {
            Exception exception2 = exception;
            Log.e("JobSearchRepository", "Keyword suggestions request failed", exception2);
            return new ErrorState(exception2);
        }
    }
}
