/*
 * Packs many small builder functions into one two-argument lambda class: each static constant
 * holds a fixed index, and invoke switches on it to run one branch. Most branches take a scope and
 * a parameter holder and null-check both. They then fetch collaborators from the scope by class
 * and optional qualifier, and construct one repository, data source, store or view model. Several
 * rely on objects that other branches build, such as the job search database, its DAO and the
 * repository over it. Indexes 26 to 29 instead act on feedback events and coroutine contexts, the
 * last two merging contexts through combineContexts.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.telrorix.app.jobApply.data.DefaultJobApplyRepository;
import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource;
import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;
import com.telrorix.app.yourJobs.data.DefaultYourJobsRepository;
import com.telrorix.app.yourJobs.data.YourJobsRepository;
import com.telrorix.app.yourJobs.data.pagingsource.RecommendedJobsPagingSource;
import com.telrorix.app.yourJobs.data.pagingsource.SavedJobsPagingSource;
import com.telrorix.app.yourJobs.data.remote.YourJobsDataSource;
import com.telrorix.app.yourJobs.data.remote.YourJobsNetworkDataSource;

import app.network.ApiClients;
import app.jobdetails.remote.JobApiDataSource;
import app.jobdetails.remote.JobDetailsRemoteSource;
import app.jobapply2.JobDetailsViewModel;
import app.jobs.storage.SavedJobStore;
import app.data.NetworkRepository;
import app.messaging.remote.ChatApi;
import app.messaging.remote.FileUploadApi;
import app.messaging.remote.UserSessionStore;
import app.messaging.ConversationRepository;
import app.messaging.ConversationRepositoryContract;
import app.messaging.ConversationsManager;
import app.messaging.MessagingRemoteDataSource;
import app.messaging.UnreadTracker;
import app.chat2.ChatViewModel;
import app.chat2.MessagingViewModel;
import app.jobs.viewmodel.RepositoryFlowViewModel;
import app.jobs.viewmodel2.JobAlertsListViewModel;
import app.jobs.viewmodel2.JobDetailViewModel;
import app.jobs.viewmodel2.JobsViewModel;
import app.jobsearch.cleanup.JobSearchRequestDao;
import app.jobsearch.cleanup.JobSearchRequestRepository;
import app.jobsearch.cleanup.JobSearchScope;
import app.jobsearch.db.RoomBuilder;
import app.feedback.FeedbackEvent;
import app.identity.UserIdentityProvider;
import app.parameters.ParametersHolder;
import app.classnames.ClassNameCache;
import session.SessionGuard;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import helpers.ContextHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import scope.Scope;

import sdk.SdkInitializer;

import kotlin.text.StringsKt;

import kotlin.Unit;

import coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import coroutines.CoroutineContextElement;
import coroutines.CoroutineContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;

import interceptor.InterceptorKey;

import errors.ParameterNotFoundException;

// One shared lambda class for many definitions; the index picks which one an instance runs.
public final class AppDefinitions extends Lambda implements Function2 {
    /**
     * Go by the switch in invoke, not the constant's name, to know what each builds: index 0
     * returns a JobApiDataSource, and indexes 2 and 25 both return a SavedJobStore.
     */
    public static final AppDefinitions sharedPreferencesProvider = new AppDefinitions(0);
    public static final AppDefinitions userApiClientProvider = new AppDefinitions(1);
    public static final AppDefinitions contextWrapperProvider = new AppDefinitions(2);
    public static final AppDefinitions jobApplyRepositoryProvider = new AppDefinitions(3);
    public static final AppDefinitions jobApplyViewModelProvider = new AppDefinitions(4);
    public static final AppDefinitions emptyFactoryProvider = new AppDefinitions(5);
    public static final AppDefinitions coroutineScopeProvider = new AppDefinitions(6);
    public static final AppDefinitions jobSearchDatabaseProvider = new AppDefinitions(7);
    public static final AppDefinitions jobSearchDaoProvider = new AppDefinitions(8);
    public static final AppDefinitions jobSearchLocalSourceProvider = new AppDefinitions(9);
    public static final AppDefinitions jobSearchViewModelProvider = new AppDefinitions(10);
    public static final AppDefinitions jobAlertUseCaseProvider = new AppDefinitions(11);
    public static final AppDefinitions messagingServiceProvider = new AppDefinitions(12);
    public static final AppDefinitions fileUploadProvider = new AppDefinitions(13);
    public static final AppDefinitions fileUploadRepositoryProvider = new AppDefinitions(14);
    public static final AppDefinitions fileUploadViewModelProvider = new AppDefinitions(15);
    public static final AppDefinitions fileUploadDetailViewModelProvider = new AppDefinitions(16);
    public static final AppDefinitions userFileStorageProvider = new AppDefinitions(17);
    public static final AppDefinitions yourJobsRepositoryProvider = new AppDefinitions(18);
    public static final AppDefinitions yourJobsNetworkDataSourceProvider = new AppDefinitions(19);
    public static final AppDefinitions savedJobsPagingSourceProvider = new AppDefinitions(20);
    public static final AppDefinitions recommendedJobsPagingSourceProvider = new AppDefinitions(21);
    public static final AppDefinitions yourJobsSavedViewModelProvider = new AppDefinitions(22);
    public static final AppDefinitions yourJobsAlertViewModelProvider = new AppDefinitions(23);
    public static final AppDefinitions yourJobsRecommendedViewModelProvider = new AppDefinitions(24);
    public static final AppDefinitions contextWrapperFactory = new AppDefinitions(25);
    public static final AppDefinitions noopCallbackProvider = new AppDefinitions(26);
    public static final AppDefinitions argumentsFormatter = new AppDefinitions(27);
    public static final AppDefinitions contextCombiner = new AppDefinitions(28);
    /**
     * Index 29 has no case in either switch, so it falls through to the default branches and
     * merges contexts with a plain plus.
     */
    public static final AppDefinitions defaultDefinition = new AppDefinitions(29);
    /**
     * Fixed at construction and read on every invoke call; it is the only state an instance holds.
     */
    public final int index;

    public AppDefinitions(int i) {
        // Arity two matches Function2, since every branch reads exactly two arguments.
        super(2);
        this.index = i;
    }

    /**
     * Shared by indexes 2 and 25, so both hand out a store built on the Android context taken from
     * the scope; the parameter holder is checked for null but otherwise unused.
     */
    public final SavedJobStore createSavedJobStore(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter((Object) scope, "$this$single");
        Intrinsics.checkNotNullParameter((Object) params, "it");
        Context androidContext = ContextHelpers.androidContext(scope);
        return new SavedJobStore(androidContext);
    }

    /**
     * Takes the element first and the accumulated context second, the reverse of invoke's order,
     * so invoke swaps its arguments when calling here; index 28 uses the custom merge below and
     * any other index falls back to plus.
     */
    public final CoroutineContextHolder combineContexts(CoroutineContextElement element, CoroutineContextHolder context) {
        switch (this.index) {
            case 28:
                Intrinsics.checkNotNullParameter((Object) context, "acc");
                Intrinsics.checkNotNullParameter((Object) element, "element");
                // Dropping any entry with the element's key lets the new element replace an old
                // one of the same kind instead of sitting beside it; if nothing else remains, the
                // element alone is the result.
                CoroutineContextHolder minusKey = context.minusKey(element.getKey());
                if (minusKey == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                // Keeps the interceptor outermost so it stays quick to find.
                ContinuationInterceptor cinterceptor = (ContinuationInterceptor) minusKey.get(InterceptorKey.INSTANCE);
                if (cinterceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                // The interceptor is taken out of the remainder first so it ends up outermost
                // exactly once rather than both outside and inside.
                CoroutineContextHolder left = minusKey.minusKey(InterceptorKey.INSTANCE);
                // When the interceptor was the only other entry, the pair is just interceptor then
                // element.
                if (left == EmptyCoroutineContext.INSTANCE) {
                    return new CombinedContext(cinterceptor, element);
                }
                return new CombinedContext(cinterceptor, new CombinedContext(element, left));
            default:
                // Every index other than 28 delegates to the context's own plus.
                return context.plus(element);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                Scope $receiver = (Scope) first;
                ParametersHolder it = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it, "it");
                // The two preferences instances are told apart only by qualifier, UserFile and
                // AppFile; swapping them would hand the data source the wrong store.
                SharedPreferences userFilePrefs = (SharedPreferences) $receiver.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), new Qualifier("UserFile"));
                SharedPreferences appPrefs = (SharedPreferences) $receiver.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), new Qualifier("AppFile"));
                return new JobApiDataSource(userFilePrefs, appPrefs);
            case 1:
                Scope $receiver2 = (Scope) first;
                ParametersHolder it2 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver2, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it2, "it");
                // Builds the network repository over whatever JobDetailsRemoteSource the scope
                // supplies; index 4's view model later asks the scope for a NetworkRepository.
                Object obj = $receiver2.get(null, Reflection.getOrCreateKotlinClass(JobDetailsRemoteSource.class), null);
                return new NetworkRepository((JobDetailsRemoteSource) obj);
            case 2:
                // Same builder as index 25; see createSavedJobStore.
                return createSavedJobStore((Scope) first, (ParametersHolder) second);
            case 3:
                Scope $receiver3 = (Scope) first;
                ParametersHolder it3 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver3, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it3, "it");
                // Wraps the JobApplyNetworkSource the scope provides in the default apply
                // repository.
                Object obj2 = $receiver3.get(null, Reflection.getOrCreateKotlinClass(JobApplyNetworkSource.class), null);
                return new DefaultJobApplyRepository((JobApplyNetworkSource) obj2);
            case 4:
                Scope scope2 = (Scope) first;
                ParametersHolder params2 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) scope2, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) params2, "params");
                // The SavedStateHandle must come in through the call's parameters, not the scope;
                // findFirstOfType picks the first value of that type, and a missing one ends in
                // ParameterNotFoundException naming the full class.
                Object obj3 = params2.findFirstOfType(Reflection.getOrCreateKotlinClass(SavedStateHandle.class));
                if (obj3 == null) {
                    throw new ParameterNotFoundException("No value found for type '" + ClassNameCache.getFullName(Reflection.getOrCreateKotlinClass(SavedStateHandle.class)) + '\'', 7);
                } else {
                    SavedStateHandle savedStateHandle = (SavedStateHandle) obj3;
                    // The remaining collaborators, the network and apply repositories, the saved
                    // job store and the session guard, are all fetched from the scope in
                    // constructor order.
                    return new JobDetailsViewModel(savedStateHandle, (NetworkRepository) scope2.get(null, Reflection.getOrCreateKotlinClass(NetworkRepository.class), null), (JobApplyRepository) scope2.get(null, Reflection.getOrCreateKotlinClass(JobApplyRepository.class), null), (SavedJobStore) scope2.get(null, Reflection.getOrCreateKotlinClass(SavedJobStore.class), null), (SessionGuard) scope2.get(null, Reflection.getOrCreateKotlinClass(SessionGuard.class), null));
                }
            case 5:
                Scope $receiver4 = (Scope) first;
                ParametersHolder it4 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver4, "$this$factory");
                Intrinsics.checkNotNullParameter((Object) it4, "it");
                // Needs nothing from the scope; each call returns whatever SdkInitializer.create
                // gives.
                return SdkInitializer.create();
            case 6:
                Scope $receiver5 = (Scope) first;
                ParametersHolder it5 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver5, "$this$factory");
                Intrinsics.checkNotNullParameter((Object) it5, "it");
                // The dispatcher fetched from the scope is cast to a context holder and passed to
                // createCoroutineScope on each call of this branch.
                Object obj4 = $receiver5.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null);
                CoroutineScope coroutineScope = ContextHelpers.createCoroutineScope((CoroutineContextHolder) obj4);
                return coroutineScope;
            case 7:
                Scope $receiver6 = (Scope) first;
                ParametersHolder it6 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver6, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it6, "it");
                Context context = ContextHelpers.androidContext($receiver6);
                // The coroutine scope handed to the database callback is fetched from the scope,
                // not created here.
                CoroutineScope obj5 = (CoroutineScope) $receiver6.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null);
                Intrinsics.checkNotNullParameter((Object) context, "context");
                Intrinsics.checkNotNullParameter((Object) obj5, "scope");
                // The database is held in a static field: once it is set, later calls return it
                // without building again or touching the lock.
                JobSearchRequestDatabase instance = JobSearchRequestDatabase.INSTANCE;
                if (instance == null) {
                    // The lock is the static schemaVersion object, so every thread building this
                    // database contends on the same monitor.
                    synchronized (JobSearchRequestDatabase.schemaVersion) {
                        // Builds from the application context rather than the passed context, so
                        // the stored database refers to the application context instead of
                        // whatever context the scope supplied.
                        Context appContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
                        if (StringsKt.isBlank("job_search_request_database")) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        RoomBuilder builder = new RoomBuilder(appContext);
                        // The JobSearchScope callback is given the coroutine scope fetched above,
                        // so it is registered before build runs.
                        builder.callbacks.add(new JobSearchScope(obj5));
                        instance = (JobSearchRequestDatabase) builder.build();
                        // Publishing to INSTANCE is what lets the check at the top of this branch
                        // skip building on later calls.
                        JobSearchRequestDatabase.INSTANCE = instance;
                    }
                }
                return instance;
            case 8:
                Scope $receiver7 = (Scope) first;
                ParametersHolder it7 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver7, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it7, "it");
                Object obj6 = $receiver7.get(null, Reflection.getOrCreateKotlinClass(JobSearchRequestDatabase.class), null);
                // The DAO is taken from the database the scope returns; no DAO is built here on
                // its own.
                return ((JobSearchRequestDatabase) obj6).requestDao();
            case 9:
                Scope $receiver8 = (Scope) first;
                ParametersHolder it8 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver8, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it8, "it");
                Object obj7 = $receiver8.get(null, Reflection.getOrCreateKotlinClass(JobSearchRequestDao.class), null);
                // Repository over the DAO from the scope; index 10's view model reads this
                // repository type back from the scope.
                return new JobSearchRequestRepository((JobSearchRequestDao) obj7);
            case 10:
                Scope scope3 = (Scope) first;
                ParametersHolder it9 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) scope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it9, "it");
                Object obj8 = scope3.get(null, Reflection.getOrCreateKotlinClass(JobSearchRequestRepository.class), null);
                // Builds the view model over the JobSearchRequestRepository fetched from the
                // scope.
                return new RepositoryFlowViewModel((JobSearchRequestRepository) obj8);
            case 11:
                Scope $receiver9 = (Scope) first;
                ParametersHolder it10 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver9, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it10, "it");
                Object obj9 = $receiver9.get(null, Reflection.getOrCreateKotlinClass(MessagingRemoteDataSource.class), null);
                // Wraps the MessagingRemoteDataSource from the scope in an UnreadTracker.
                return new UnreadTracker((MessagingRemoteDataSource) obj9);
            case 12:
                Scope $receiver10 = (Scope) first;
                ParametersHolder it11 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver10, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it11, "it");
                // Both API services come from ApiClients rather than the scope; a null value from
                // either getValue fails the check with an exception instead of being passed on.
                Object value = ApiClients.messagingService.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-messagingService>(...)");
                ChatApi chatApi = (ChatApi) value;
                Object value2 = ApiClients.fileUploadApiService.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "<get-fileUploadApiService>(...)");
                FileUploadApi fileUploadApi = (FileUploadApi) value2;
                // Only the UserFile preferences are passed; the AppFile ones used by index 0 are
                // not.
                SharedPreferences sharedPreferences = (SharedPreferences) $receiver10.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), new Qualifier("UserFile"));
                // The session store takes the chat API, the upload API and the UserFile
                // preferences, in that order.
                return new UserSessionStore(chatApi, fileUploadApi, sharedPreferences);
            case 13:
                Scope $receiver11 = (Scope) first;
                ParametersHolder it12 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver11, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it12, "it");
                Context androidContext2 = ContextHelpers.androidContext($receiver11);
                // Combines the Android context, the UserFile preferences and the remote messaging
                // source from the scope.
                SharedPreferences sharedPreferences2 = (SharedPreferences) $receiver11.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), new Qualifier("UserFile"));
                Object obj10 = $receiver11.get(null, Reflection.getOrCreateKotlinClass(MessagingRemoteDataSource.class), null);
                return new ConversationsManager(androidContext2, sharedPreferences2, (MessagingRemoteDataSource) obj10);
            case 14:
                Scope $receiver12 = (Scope) first;
                ParametersHolder it13 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver12, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it13, "it");
                // Fetches the conversations manager and the remote source from the scope and pairs
                // them in one repository.
                Object obj11 = $receiver12.get(null, Reflection.getOrCreateKotlinClass(ConversationsManager.class), null);
                Object obj12 = $receiver12.get(null, Reflection.getOrCreateKotlinClass(MessagingRemoteDataSource.class), null);
                return new ConversationRepository((ConversationsManager) obj11, (MessagingRemoteDataSource) obj12);
            case 15:
                Scope $receiver13 = (Scope) first;
                ParametersHolder it14 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver13, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it14, "it");
                // Asks for the ConversationRepositoryContract interface, not the concrete
                // ConversationRepository built at index 14.
                Object obj13 = $receiver13.get(null, Reflection.getOrCreateKotlinClass(ConversationRepositoryContract.class), null);
                return new MessagingViewModel((ConversationRepositoryContract) obj13);
            case 16:
                Scope $receiver14 = (Scope) first;
                ParametersHolder it15 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver14, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it15, "parameters");
                // Parameters are positional: callers must pass the conversation id first and the
                // recipient id second, both as strings, or the casts and lookups fail.
                String conversationId = (String) it15.values.get(0);
                String recipientId = (String) it15.values.get(1);
                Object obj14 = $receiver14.get(null, Reflection.getOrCreateKotlinClass(ConversationRepositoryContract.class), null);
                return new ChatViewModel(conversationId, recipientId, (ConversationRepositoryContract) obj14);
            case 17:
                Scope $receiver15 = (Scope) first;
                ParametersHolder it16 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver15, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it16, "it");
                // Built on the Android context and the UserFile preferences from the scope.
                Context androidContext3 = ContextHelpers.androidContext($receiver15);
                SharedPreferences sharedPreferences3 = (SharedPreferences) $receiver15.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), new Qualifier("UserFile"));
                return new UserIdentityProvider(androidContext3, sharedPreferences3);
            case 18:
                Scope $receiver16 = (Scope) first;
                ParametersHolder it17 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver16, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it17, "it");
                // Takes the data source from the scope but the jobs and job alerts APIs straight
                // from ApiClients.
                Object obj15 = $receiver16.get(null, Reflection.getOrCreateKotlinClass(YourJobsDataSource.class), null);
                DefaultYourJobsRepository defaultYourJobsRepository = new DefaultYourJobsRepository((YourJobsDataSource) obj15, ApiClients.getJobsApi(), ApiClients.getJobAlertsApi(), null, 8, null);
                return defaultYourJobsRepository;
            case 19:
                Scope $receiver17 = (Scope) first;
                ParametersHolder it18 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver17, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it18, "it");
                // The network data source, the saved-jobs paging source and the recommended paging
                // source below all bypass the scope and read their API from ApiClients.
                YourJobsNetworkDataSource yourJobsNetworkDataSource = new YourJobsNetworkDataSource(ApiClients.getJobsApi());
                return yourJobsNetworkDataSource;
            case 20:
                Scope $receiver18 = (Scope) first;
                ParametersHolder it19 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver18, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it19, "it");
                SavedJobsPagingSource savedJobsPagingSource = new SavedJobsPagingSource(ApiClients.getJobsApi());
                return savedJobsPagingSource;
            case 21:
                Scope $receiver19 = (Scope) first;
                ParametersHolder it20 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) $receiver19, "$this$single");
                Intrinsics.checkNotNullParameter((Object) it20, "it");
                // The recommended source reads the job alerts API, while the two above read the
                // jobs API.
                RecommendedJobsPagingSource recommendedJobsPagingSource = new RecommendedJobsPagingSource(ApiClients.getJobAlertsApi());
                return recommendedJobsPagingSource;
            case 22:
                Scope scope4 = (Scope) first;
                ParametersHolder it21 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) scope4, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it21, "it");
                // Indexes 22 to 24 all fetch a YourJobsRepository from the scope; only index 23
                // also takes the SavedJobStore.
                Object obj16 = scope4.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null);
                return new JobAlertsListViewModel((YourJobsRepository) obj16);
            case 23:
                Scope scope5 = (Scope) first;
                ParametersHolder it22 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) scope5, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it22, "it");
                Object obj17 = scope5.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null);
                // Index 23 reads the saved job store alongside the repository, so it depends on
                // whatever SavedJobStore the scope hands out, the kind indexes 2 and 25 build.
                return new JobsViewModel((YourJobsRepository) obj17, (SavedJobStore) scope5.get(null, Reflection.getOrCreateKotlinClass(SavedJobStore.class), null));
            case 24:
                Scope scope6 = (Scope) first;
                ParametersHolder it23 = (ParametersHolder) second;
                Intrinsics.checkNotNullParameter((Object) scope6, "$this$viewModel");
                Intrinsics.checkNotNullParameter((Object) it23, "it");
                Object obj18 = scope6.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null);
                return new JobDetailViewModel((YourJobsRepository) obj18);
            case 25:
                // Same builder as index 2, so this constant yields a SavedJobStore too.
                return createSavedJobStore((Scope) first, (ParametersHolder) second);
            case 26:
                // Accepts an event and a boolean and ignores both beyond checking the event for
                // null; the boolean is unboxed first, so a null there throws before the check.
                FeedbackEvent event = (FeedbackEvent) first;
                ((Boolean) second).booleanValue();
                Intrinsics.checkParameterIsNotNull(event, "<anonymous parameter 0>");
                // Returning Unit marks the callback as having no result.
                return Unit.INSTANCE;
            case 27:
                String acc = (String) first;
                CoroutineContextElement element = (CoroutineContextElement) second;
                Intrinsics.checkNotNullParameter((Object) acc, "acc");
                Intrinsics.checkNotNullParameter((Object) element, "element");
                // Joins context elements into a comma-separated string: an empty accumulator takes
                // the element's text alone, otherwise a comma and a space are inserted. Example:
                // starting from empty with A then B gives A, then A, B.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 28:
                CoroutineContextHolder holder = (CoroutineContextHolder) first;
                // Swaps the argument order because combineContexts takes the element first.
                return combineContexts((CoroutineContextElement) second, holder);
            default:
                // Reached by index 29; combineContexts sees an index other than 28 and returns the
                // holder's plus of the element.
                CoroutineContextHolder holder2 = (CoroutineContextHolder) first;
                return combineContexts((CoroutineContextElement) second, holder2);
        }
    }
}
