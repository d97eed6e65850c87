package app.jobdetails.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.elbeBex.data.models.StatusFeed
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import java.io.IOException

class StatusFeedPagingSource(
    private val service: RecruiterRetrofitService,
    private val recruiterId: String,
    private val context: Context
) : PagingSource<Int, StatusFeed>() {

    /**
     * Resolved lazily through Koin. The first read of checker.value performs the lookup.
     */
    private val checker = KoinJavaComponent.inject<AuthUtils>(AuthUtils::class.java)

    // Uses the session token when signed in, otherwise the stored access token.
    suspend fun buildHeaders(context: Context): MutableMap<String, String> {
        val map =  mutableMapOf("Accept" to "application/json")

        // The user token is used only when the JWT is also present. The JWT itself is never added
        // to the map.
        if (Utility.getInstance().isUserLoggedIn() && checker.value.getAuthTokens()) {
            AuthInfo.userToken?.let { token->
                AuthInfo.jwtToken?.let {
                    map["x-legacy-auth"] = token
                    return map
                }
            }
        }

        // Reached when signed out or when either token is missing. The header is set whenever the
        // stored value is non-null.
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences("AppFile", Context.MODE_PRIVATE)
        sharedPrefs.getString("AccessToken", "")?.let {
            map["x-legacy-auth"] = it
        }
        return map
    }

    override fun getRefreshKey(state: PagingState<Int, StatusFeed>): Int? {
        return state.anchorPosition?.let {
            // Recovers the anchor page's own key from its neighbours, for example nextKey 5 gives
            // 4.
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StatusFeed> {
        // Start refresh at page 1 when no key is given.
        val currentPage = params.key ?: 1
        // Only page 1 takes the larger first load; other pages are 20 items, as their keys count.
        val pageSize = if (currentPage == 1) params.loadSize else 20
        // This runs before the try, so an exception here propagates instead of becoming a
        // LoadResult.Error.
        val headers = buildHeaders(context)
        val queryParams = mapOf(
            "statusFeedPage" to "$currentPage",
            "numStatusFeed" to "$pageSize"
        )
        try {
            // Load the page data
            val response = service.getRecruiterStatusFeed("v1", recruiterId, headers, queryParams)
            // A null list is returned as an empty page.
            val statuses = response.statusFeed
            val nextKey =
                if (statuses != null && (statuses.size >= 20)) {
                    // Paging stops on a null list or one shorter than 20. Otherwise the key
                    // advances by pageSize/20, so a load of 60 from page 1 gives 4.
                    currentPage + pageSize / 20
                } else {
                    null
                }

            // Page 1 has no previous key. Any other page steps back by one.
            val prevKey = if (currentPage != 1) currentPage - 1 else null

            // Return the LoadResult.Page with our data, prev, and next keys.
            // This will only occur if our service call succeeds.
            return LoadResult.Page(
                data = statuses ?: emptyList(),
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (e: IOException) {
            // IOException for network failures, handled as LoadResult error.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-20X HTTP status codes, handled as LoadResult error.
            return LoadResult.Error(e)
        }
    }
}
