/*
 * Retrofit definition of the tech news request: GET {version}/techNews with page size and page
 * number as query parameters, as a suspending call yielding TechNewsCardsListData.
 */
package app.technews3;

import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TechNewsApi {
    @GET("{version}/techNews")
    Object getTechNews(@Path("version") String str, @Query("itemsPerPage") int i, @Query("page") int i2, Continuation<? super TechNewsCardsListData> continuation);
}
