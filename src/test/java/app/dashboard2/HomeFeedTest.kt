/*
 * Runs the home feed's view model as Koin's homeModule provides it, under a plain Application. The
 * @Before method starts Koin, initializes the app config and clears the user token, and @After
 * stops Koin so the next test can start it again. settle pumps the main looper until a condition
 * holds, which covers work that finishes off the main thread. Tests read uiState for the news card
 * and cards for the recommended jobs, whose outcome depends on whether TokenStore holds a token.
 */
package app.dashboard2

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenStore
import androidx.paging.PagingData
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.helpers.Result
import com.telrorix.app.homeView.technews.data.TechNewsRepository
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.homeView.technews.data.models.TechNewsCardsListData
import com.telrorix.app.jobSearch.models.JobSearchResults
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home feed's data (the dashboard tab's first page): the tech news card and the recommended
 * jobs, through the feed's view model as homeModule provides it, against the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun koin() {
        // startKoin fails if a Koin context is already running, which is why stop() must run after
        // every test.
        startKoin {
            androidContext(context)
            modules(com.telrorix.app.homeView.homeModule)
        }
        DiceJobsConfig.initialize(context)
        // Each test starts signed out; only the recommended-jobs test sets a token.
        TokenStore.userToken = null
    }

    @After
    fun stop() = stopKoin()

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, and returns quietly if the
     * condition never holds, leaving the following assertion to report the failure.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    /**
     * Resolved from the running Koin context, so koin() must have run first.
     */
    private fun viewModel(): TechNewsViewModel = GlobalContext.get().get()

    @Test
    fun theTechNewsCardIsTheNewestArticle() {
        val viewModel = viewModel()
        // Waits for a success state that actually carries a card; a SuccessState whose card is
        // still null keeps the loop polling.
        settle { (viewModel.uiState.value as? SuccessState)?.techNewsCard != null }
        val card = (viewModel.uiState.value as SuccessState).techNewsCard!!
        assertEquals("Kotlin 2.2 released", card.title)
        assertEquals("What is new.", card.summary)
        assertEquals("https://insights.jobboard.example/kotlin-2-2", card.techNewsArticleLink)
    }

    @Test
    fun anEmptyNewsFeedDoesNotCrashTheDashboard() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions thrown by looper work on this thread would otherwise end the test, so they
        // are collected here and the assertion lists them.
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // The news service answers with no articles.
            val noArticles = object : TechNewsRepository {
                override fun getTechNewsStream() = emptyFlow<PagingData<TechNewsCardMetadata>>()
                override suspend fun getTopTechNewsCard() = Result.Success(TechNewsCardsListData(emptyList()))
            }
            // Only the constructor is called; the idle below runs whatever main-looper work it
            // posted with the empty article list.
            TechNewsViewModel(noArticles)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restores the previous handler even when the assertion fails.
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun recommendedJobsOfTheSignedInUser() {
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "pat.lee@mail.example")
                .add("password", "Secret123").build()).build()).execute().use { it.body!!.string() })
        // The recommended jobs request is made with the access token taken from the grant's JSON
        // answer.
        TokenStore.userToken = grant.getString("access_token")
        val viewModel = viewModel()
        // fetchTechNews also fills cards, which is the value this test waits on.
        viewModel.fetchTechNews()
        settle { viewModel.cards.value is app.auth.result.SuccessState }
        val jobs = ((viewModel.cards.value as app.auth.result.SuccessState).data as JobSearchResults).results
        assertTrue(jobs.isNotEmpty())
        assertTrue(jobs.all { it.id.isNotEmpty() && it.title.isNotEmpty() })
    }

    @Test
    fun withoutASignedInUserTheRecommendedJobsFail() {
        val viewModel = viewModel()
        viewModel.fetchTechNews()
        // With the token cleared in koin(), cards ends in ErrorState, and settle returns as soon
        // as it does.
        settle { viewModel.cards.value is app.auth.result.ErrorState }
        assertTrue(viewModel.cards.value is app.auth.result.ErrorState)
    }
}
