/*
 * Factory lambdas for a dependency container: each shared instance carries a kind code, and
 * invoke(arg0, arg1) switches on it to build one object. For kinds 1 to 29, arg0 is a Scope in
 * which dependencies are looked up by Kotlin class and optional qualifier, and arg1 a
 * ParametersHolder; API clients come from ApiClients holders and Android objects from the scope's
 * context. Kind 0 instead folds an ExecutionContext accumulator with a context element. Kinds 7
 * and 27, 8 and 29, and 14 to 16 pass to three helpers that switch on kind again.
 */
package app.core;

import android.content.SharedPreferences;

import app.auth.AuthDataSource;
import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;
import app.auth.data.AuthRemoteDataSource;
import app.auth.data.AuthTokenService;
import app.auth.data.RegistrationApi;
import app.auth.result.RemoteConfigLoader;
import app.company.CompanyProfileRepository;
import app.company.CompanyRepository;
import app.company.remote.CompanyProfileApi;
import app.company.remote.CompanyProfileRemoteSource;
import app.companyprofile.CompanyProfileDetailViewModel;
import app.companyprofile.CompanyProfileViewModel;
import app.companyprofile.StateViewModel;
import app.coroutine.StateMachine;
import app.dashboard.DashboardViewModel;
import app.identity.UserIdentityProvider;
import app.jobs.JobApplyFlowViewModel;
import app.jobs.JobApplyViewModel;
import app.jobs.storage.SavedJobStore;
import app.location2.LocationRepository;
import app.network.ApiClients;
import app.news.TechNewsViewModel;
import app.parameters.ParametersHolder;
import app.profile.api.ProfileRepository;
import app.recruiter.CompanyDetails;
import app.register.ui.AuthViewModel;
import app.register.ui.YourJobsViewModel;
import app.session.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import app.technews.TechNewsRepository;
import app.technews.TechNewsRepositoryImpl;
import app.technews3.TechNewsApi;
import app.technews3.TechNewsLoader;
import app.technews.remote.TechNewsService;
import com.telrorix.app.jobApply.data.DefaultJobApplyRepository;
import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.jobApply.data.remote.JobApplyFacadeApi;
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource;
import com.telrorix.app.yourJobs.data.DefaultYourJobsRepository;
import com.telrorix.app.yourJobs.data.YourJobsRepository;
import com.telrorix.app.yourJobs.data.remote.YourJobsDataSource;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function2;
import lazyinit.LazyValue;
import org.koin.core.qualifier.Qualifier;
import remoteconfig.ComponentHandle;
import remoteconfig.ComponentProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import scope.Scope;
import session.SessionGuard;
import support.IterableLogger;

/* Dependency definitions; the kind selects which object a single instance builds. */
public final class KoinDefinitions extends Lambda implements Function2 {
    /**
     * Branch selector read by invoke and by the three create helpers; it is fixed at construction,
     * so one instance always builds the same kind of object.
     */
    public final int kind;
    /**
     * One shared instance per kind code from 0 to 29. Go by the switch, not the field name, to see
     * what each builds: authRepository (1) builds an AuthRemoteDataSource, userStorage (3) a
     * SessionStore, userDataSource (4) a StateMachine, contextHelper (8) a SavedJobStore,
     * companyProfileRepository (13) a CompanyProfileRemoteSource and firebaseSource (18) a
     * RemoteConfigLoader.
     */
    public static final KoinDefinitions ContextFold = new KoinDefinitions(0);
    public static final KoinDefinitions authRepository = new KoinDefinitions(1);
    public static final KoinDefinitions accountRepository = new KoinDefinitions(2);
    public static final KoinDefinitions userStorage = new KoinDefinitions(3);
    public static final KoinDefinitions userDataSource = new KoinDefinitions(4);
    public static final KoinDefinitions yourJobsViewModel = new KoinDefinitions(5);
    public static final KoinDefinitions jobAlertsViewModel = new KoinDefinitions(6);
    public static final KoinDefinitions yourJobsRepository = new KoinDefinitions(7);
    public static final KoinDefinitions contextHelper = new KoinDefinitions(8);
    public static final KoinDefinitions recentSearchesViewModel = new KoinDefinitions(9);
    public static final KoinDefinitions savedSearchesViewModel = new KoinDefinitions(10);
    public static final KoinDefinitions recruiterViewModel = new KoinDefinitions(11);
    public static final KoinDefinitions recruiterJobsRepository = new KoinDefinitions(12);
    public static final KoinDefinitions companyProfileRepository = new KoinDefinitions(13);
    public static final KoinDefinitions userPreferences = new KoinDefinitions(14);
    public static final KoinDefinitions appPreferences = new KoinDefinitions(15);
    public static final KoinDefinitions recentSearchesPreferences = new KoinDefinitions(16);
    public static final KoinDefinitions userPreferencesStore = new KoinDefinitions(17);
    public static final KoinDefinitions firebaseSource = new KoinDefinitions(18);
    public static final KoinDefinitions techNewsRepositoryImpl = new KoinDefinitions(19);
    public static final KoinDefinitions techNewsRemoteSource = new KoinDefinitions(20);
    public static final KoinDefinitions techNewsService = new KoinDefinitions(21);
    public static final KoinDefinitions techNewsViewModel = new KoinDefinitions(22);
    public static final KoinDefinitions techNewsDetailViewModel = new KoinDefinitions(23);
    public static final KoinDefinitions jobApplyNetworkSource = new KoinDefinitions(24);
    public static final KoinDefinitions jobApplyRepository = new KoinDefinitions(25);
    public static final KoinDefinitions jobApplyViewModel = new KoinDefinitions(26);
    public static final KoinDefinitions yourJobsRepositoryAlt = new KoinDefinitions(27);
    public static final KoinDefinitions jobApplyScreenViewModel = new KoinDefinitions(28);
    public static final KoinDefinitions fallbackContextHelper = new KoinDefinitions(29);


    /**
     * super(2) gives the Kotlin Lambda base an arity of two, matching the two-argument invoke of
     * Function2.
     */
    public KoinDefinitions(int i) {
        super(2);
        this.kind = i;
    }


    /**
     * For kinds other than 0 the ParametersHolder is null-checked but never read, so each object
     * depends only on the scope, ApiClients, the Android context or FirebaseApp; the checks make a
     * null argument throw before anything is built.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        CombinedContext combinedContext;
        int i = this.kind;
        // Kind 0 works through this alias of the element: it is null-checked, cast to
        // CacheResponseStripper to read its key, and returned as is when nothing else remains.
        Object obj = arg1;
        switch (i) {
            case 0:
                // Kind 0 is a fold step taking an accumulator and an element rather than a
                // factory; arg1 is cast both to ContextElement and to CacheResponseStripper, so it
                // must be both or a cast fails.
                ExecutionContext acc = (ExecutionContext) arg0;
                ContextElement element = (ContextElement) arg1;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(obj, "element");
                // The element's key is removed from the accumulator first, and the element is then
                // placed in front of whatever minusKey leaves.
                ExecutionContext remaining = acc.minusKey(((CacheResponseStripper) obj).key);
                // Identity test against the shared EMPTY instance: when minusKey leaves nothing,
                // the element is returned unwrapped instead of being paired with an empty context.
                if (remaining == MessagingRemoteDataSource.EMPTY) {
                    return obj;
                }
                // Otherwise the element and the remainder form a two-part CombinedContext, with
                // the element as the first constructor argument.
                combinedContext = new CombinedContext(element, remaining);
                return combinedContext;
            case 1:
                Scope $this$single = (Scope) arg0;
                ParametersHolder it = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both API clients come from ApiClients holders rather than the scope; each
                // checkNotNullExpressionValue throws if its holder yields null, naming the getter
                // in the message.
                Object value = ApiClients.authFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-authFacadeApi>(...)");
                AuthTokenService authFacadeApi = (AuthTokenService) value;
                Object value2 = ApiClients.registrationFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "<get-registrationFacadeApi>(...)");
                return new AuthRemoteDataSource(authFacadeApi, (RegistrationApi) value2);
            case 2:
                Scope $this$single2 = (Scope) arg0;
                ParametersHolder it2 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single2, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Both dependencies are resolved by Kotlin class with the third argument, the
                // qualifier, left null; SessionStore is also the type that kind 3 builds.
                return new AuthRepositoryImpl((AuthDataSource) $this$single2.get(null, Reflection.getOrCreateKotlinClass(AuthDataSource.class), null), (SessionStore) $this$single2.get(null, Reflection.getOrCreateKotlinClass(SessionStore.class), null));
            case 3:
                Scope $this$single3 = (Scope) arg0;
                ParametersHolder it3 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single3, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");
                // The SharedPreferences lookup is qualified with "UserFile", so it asks for the
                // binding under that name rather than an unqualified one; kind 14 opens a
                // preferences file of that name.
                Qualifier qualifier = new Qualifier("UserFile");
                return new SessionStore((SharedPreferences) $this$single3.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier), (UserIdentityProvider) $this$single3.get(null, Reflection.getOrCreateKotlinClass(UserIdentityProvider.class), null));
            case 4:
                Scope $this$single4 = (Scope) arg0;
                ParametersHolder it4 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single4, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                // The StateMachine is built over the scope's AuthRepository, the same lookup that
                // kinds 5 and 6 make.
                return new StateMachine((AuthRepository) $this$single4.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 5:
                // View-model kinds label the scope $this$viewModel in their null-check messages;
                // apart from that they resolve dependencies the same way as the single kinds.
                Scope $this$viewModel = (Scope) arg0;
                ParametersHolder it5 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it5, "it");
                // Same three-lookup shape as kinds 26 and 28, which replace the AuthRepository
                // with a JobApplyRepository.
                return new YourJobsViewModel((AuthRepository) $this$viewModel.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), (YourJobsRepository) $this$viewModel.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null), (SavedJobStore) $this$viewModel.get(null, Reflection.getOrCreateKotlinClass(SavedJobStore.class), null));
            case 6:
                Scope $this$viewModel2 = (Scope) arg0;
                ParametersHolder it6 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Only the AuthRepository comes from the scope; the second argument is obtained
                // from ProfileRepository.defaults.create() on each invocation.
                return new AuthViewModel((AuthRepository) $this$viewModel2.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), ProfileRepository.defaults.create());
            case 7:
                // Kinds 7 and 27 both reach createYourJobsRepository, whose two branches are
                // identical.
                return createYourJobsRepository((Scope) arg0, (ParametersHolder) arg1);
            case 8:
                // Kind 8 shares createContextHelper with kind 29 and the default branch.
                return createContextHelper((Scope) arg0, (ParametersHolder) arg1);
            case 9:
                Scope $this$viewModel3 = (Scope) arg0;
                ParametersHolder it9 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it9, "it");
                // This view model and kind 11's CompanyProfileViewModel take the same
                // CompanyProfileRepository lookup.
                return new CompanyProfileDetailViewModel((CompanyProfileRepository) $this$viewModel3.get(null, Reflection.getOrCreateKotlinClass(CompanyProfileRepository.class), null));
            case 10:
                Scope $this$viewModel4 = (Scope) arg0;
                ParametersHolder it10 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it10, "it");
                // No scope lookup for the location repository: it is made through
                // LocationRepository.companion.create from IterableLogger.androidContext applied
                // to the scope.
                return new StateViewModel(LocationRepository.companion.create(IterableLogger.androidContext($this$viewModel4)));
            case 11:
                Scope $this$viewModel5 = (Scope) arg0;
                ParametersHolder it11 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it11, "it");
                return new CompanyProfileViewModel((CompanyProfileRepository) $this$viewModel5.get(null, Reflection.getOrCreateKotlinClass(CompanyProfileRepository.class), null));
            case 12:
                Scope $this$single7 = (Scope) arg0;
                ParametersHolder it12 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single7, "$this$single");
                Intrinsics.checkNotNullParameter(it12, "it");
                // The remote source comes from the scope by class, the type kind 13 builds; the
                // second constructor argument is the recruiter-jobs API client, cast to
                // CompanyDetails.
                CompanyProfileRemoteSource repository = (CompanyProfileRemoteSource) $this$single7.get(null, Reflection.getOrCreateKotlinClass(CompanyProfileRemoteSource.class), null);
                LazyValue sharedLazy = ApiClients.sharedLazy;
                Object value4 = ApiClients.recruiterJobsApiServiceLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value4, "<get-recruiterJobsApiService>(...)");
                return new CompanyRepository(repository, (CompanyDetails) value4);
            case 13:
                Scope $this$single8 = (Scope) arg0;
                ParametersHolder it13 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single8, "$this$single");
                Intrinsics.checkNotNullParameter(it13, "it");
                // Kind 13 wraps the company-profile facade client from ApiClients, with the same
                // null check as the other holder reads.
                Object value5 = ApiClients.companyProfileFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "<get-companyProfileFacadeApi>(...)");
                return new CompanyProfileRemoteSource((CompanyProfileApi) value5);
            case 14:
                // Kinds 14, 15 and 16 share createPreferences, which picks the file name from
                // kind.
                return createPreferences((Scope) arg0, (ParametersHolder) arg1);
            case 15:
                return createPreferences((Scope) arg0, (ParametersHolder) arg1);
            case 16:
                return createPreferences((Scope) arg0, (ParametersHolder) arg1);
            case 17:
                Scope $this$single9 = (Scope) arg0;
                ParametersHolder it14 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single9, "$this$single");
                Intrinsics.checkNotNullParameter(it14, "it");
                // Same "UserFile" qualifier as kind 3, so SessionGuard and SessionStore ask for
                // SharedPreferences under the same qualifier name.
                Qualifier qualifier2 = new Qualifier("UserFile");
                return new SessionGuard((SharedPreferences) $this$single9.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier2));
            case 18:
                Scope $this$single10 = (Scope) arg0;
                ParametersHolder it15 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single10, "$this$single");
                Intrinsics.checkNotNullParameter(it15, "it");
                // This kind depends on Firebase rather than the scope: it takes the
                // ComponentProvider from the default FirebaseApp and asks it for the "firebase"
                // component; FirebaseApp.getInstance() throws if the default app has not been
                // initialised, so this kind must not be resolved before Firebase setup.
                ComponentHandle component = ((ComponentProvider) FirebaseApp.getInstance().get(ComponentProvider.class)).get("firebase");
                Intrinsics.checkNotNullExpressionValue(component, "getInstance()");
                return new RemoteConfigLoader(component);
            case 19:
                Scope $this$single11 = (Scope) arg0;
                ParametersHolder it16 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single11, "$this$single");
                Intrinsics.checkNotNullParameter(it16, "it");
                // Repository built from the TechNewsLoader and TechNewsService lookups, the types
                // that kinds 20 and 21 produce.
                return new TechNewsRepositoryImpl((TechNewsLoader) $this$single11.get(null, Reflection.getOrCreateKotlinClass(TechNewsLoader.class), null), (TechNewsService) $this$single11.get(null, Reflection.getOrCreateKotlinClass(TechNewsService.class), null));
            case 20:
                Scope $this$single12 = (Scope) arg0;
                ParametersHolder it17 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single12, "$this$single");
                Intrinsics.checkNotNullParameter(it17, "it");
                LazyValue sharedLazy2 = ApiClients.sharedLazy;
                // Kinds 20 and 21 read the same techNewsFacadeApi holder and wrap it in different
                // types, TechNewsLoader here and TechNewsService in kind 21.
                Object value7 = ApiClients.techNewsFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value7, "<get-techNewsFacadeApi>(...)");
                return new TechNewsLoader((TechNewsApi) value7);
            case 21:
                Scope $this$single13 = (Scope) arg0;
                ParametersHolder it18 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single13, "$this$single");
                Intrinsics.checkNotNullParameter(it18, "it");
                LazyValue sharedLazy3 = ApiClients.sharedLazy;
                Object value8 = ApiClients.techNewsFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value8, "<get-techNewsFacadeApi>(...)");
                return new TechNewsService((TechNewsApi) value8);
            case 22:
                Scope $this$viewModel6 = (Scope) arg0;
                ParametersHolder it19 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Both this and kind 23 resolve TechNewsRepository by its interface type, not by
                // TechNewsRepositoryImpl, the class kind 19 builds.
                return new TechNewsViewModel((TechNewsRepository) $this$viewModel6.get(null, Reflection.getOrCreateKotlinClass(TechNewsRepository.class), null));
            case 23:
                Scope $this$viewModel7 = (Scope) arg0;
                ParametersHolder it20 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel7, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it20, "it");
                // Kind 23 yields a DashboardViewModel over that same repository lookup.
                return new DashboardViewModel((TechNewsRepository) $this$viewModel7.get(null, Reflection.getOrCreateKotlinClass(TechNewsRepository.class), null));
            case 24:
                Scope $this$single14 = (Scope) arg0;
                ParametersHolder it21 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single14, "$this$single");
                Intrinsics.checkNotNullParameter(it21, "it");
                // Network source for job applications, built from the jobApplyFacadeApi holder;
                // kind 25 then resolves it from the scope by this concrete class.
                Object value9 = ApiClients.jobApplyFacadeApiLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value9, "<get-jobApplyFacadeApi>(...)");
                return new JobApplyNetworkSource((JobApplyFacadeApi) value9);
            case 25:
                Scope $this$single15 = (Scope) arg0;
                ParametersHolder it22 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$single15, "$this$single");
                Intrinsics.checkNotNullParameter(it22, "it");
                // The lookup uses the concrete JobApplyNetworkSource class, matching what kind 24
                // returns, and wraps it in a DefaultJobApplyRepository.
                JobApplyNetworkSource dataSource = (JobApplyNetworkSource) $this$single15.get(null, Reflection.getOrCreateKotlinClass(JobApplyNetworkSource.class), null);
                return new DefaultJobApplyRepository(dataSource);
            case 26:
                Scope $this$viewModel8 = (Scope) arg0;
                ParametersHolder it23 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel8, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it23, "it");
                // Kinds 26 and 28 take identical dependencies but build different view models:
                // JobApplyFlowViewModel here, JobApplyViewModel in kind 28.
                return new JobApplyFlowViewModel((JobApplyRepository) $this$viewModel8.get(null, Reflection.getOrCreateKotlinClass(JobApplyRepository.class), null), (YourJobsRepository) $this$viewModel8.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null), (SavedJobStore) $this$viewModel8.get(null, Reflection.getOrCreateKotlinClass(SavedJobStore.class), null));
            case 27:
                return createYourJobsRepository((Scope) arg0, (ParametersHolder) arg1);
            case 28:
                Scope $this$viewModel9 = (Scope) arg0;
                ParametersHolder it25 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter($this$viewModel9, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it25, "it");
                return new JobApplyViewModel((JobApplyRepository) $this$viewModel9.get(null, Reflection.getOrCreateKotlinClass(JobApplyRepository.class), null), (YourJobsRepository) $this$viewModel9.get(null, Reflection.getOrCreateKotlinClass(YourJobsRepository.class), null), (SavedJobStore) $this$viewModel9.get(null, Reflection.getOrCreateKotlinClass(SavedJobStore.class), null));
            // Kind 29 lands here, as would any kind outside 0 to 28, so an unknown kind yields a
            // SavedJobStore rather than an error.
            default:
                return createContextHelper((Scope) arg0, (ParametersHolder) arg1);
        }
    }

    /**
     * Opens a SharedPreferences file through the scope's Android context with mode 0,
     * Context.MODE_PRIVATE: kind 14 opens "UserFile", kind 15 "AppFile", and any other kind
     * "RecentSearchesFile", which covers kind 16 among the kinds invoke routes here.
     */
    public final SharedPreferences createPreferences(Scope $this$single, ParametersHolder it) {
        SharedPreferences recentSearchesFile;
        switch (this.kind) {
            case 14:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                SharedPreferences userFile = IterableLogger.androidContext($this$single).getSharedPreferences("UserFile", 0);
                // The message is only used if getSharedPreferences returns null, in which case the
                // check throws.
                Intrinsics.checkNotNullExpressionValue(userFile, "androidContext().getShar\u2026ES, Context.MODE_PRIVATE)");
                recentSearchesFile = userFile;
                break;
            case 15:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                SharedPreferences appFile = IterableLogger.androidContext($this$single).getSharedPreferences("AppFile", 0);
                Intrinsics.checkNotNullExpressionValue(appFile, "androidContext().getShar\u2026ES, Context.MODE_PRIVATE)");
                recentSearchesFile = appFile;
                break;
            default:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                SharedPreferences recentSearchesFile2 = IterableLogger.androidContext($this$single).getSharedPreferences("RecentSearchesFile", 0);
                Intrinsics.checkNotNullExpressionValue(recentSearchesFile2, "androidContext().getShar\u2026ES, Context.MODE_PRIVATE)");
                recentSearchesFile = recentSearchesFile2;
                break;
        }
        return recentSearchesFile;
    }

    /**
     * Both branches build the same DefaultYourJobsRepository: the YourJobsDataSource comes from
     * the scope and the jobs and job-alert API clients from ApiClients getters.
     */
    public final YourJobsRepository createYourJobsRepository(Scope $this$single, ParametersHolder it) {
        YourJobsRepository yourJobsRepository;
        switch (this.kind) {
            case 7:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                YourJobsDataSource dataSource = (YourJobsDataSource) $this$single.get(null, Reflection.getOrCreateKotlinClass(YourJobsDataSource.class), null);
                LazyValue sharedLazy = ApiClients.sharedLazy;
                // The trailing null, 8, null matches Kotlin's default-argument call form: mask 8,
                // binary 1000, has only bit 3 set, so the fourth parameter takes its declared
                // default and the null passed for it is ignored.
                yourJobsRepository = new DefaultYourJobsRepository(dataSource, ApiClients.getJobsApi(), ApiClients.getJobAlertsApi(), null, 8, null);
                break;
            default:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                YourJobsDataSource dataSource2 = (YourJobsDataSource) $this$single.get(null, Reflection.getOrCreateKotlinClass(YourJobsDataSource.class), null);
                LazyValue sharedLazy2 = ApiClients.sharedLazy;
                yourJobsRepository = new DefaultYourJobsRepository(dataSource2, ApiClients.getJobsApi(), ApiClients.getJobAlertsApi(), null, 8, null);
                break;
        }
        return yourJobsRepository;
    }

    /**
     * Both branches wrap the scope's Android context in a new SavedJobStore, so kind 8, kind 29
     * and any other kind routed here behave the same.
     */
    public final SavedJobStore createContextHelper(Scope $this$single, ParametersHolder it) {
        SavedJobStore contextHelper;
        switch (this.kind) {
            case 8:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                contextHelper = new SavedJobStore(IterableLogger.androidContext($this$single));
                break;
            default:
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                contextHelper = new SavedJobStore(IterableLogger.androidContext($this$single));
                break;
        }
        return contextHelper;
    }
}
