/*
 * Bundles thirty small one-argument behaviours into one Function1 class, and the final kind field
 * picks which one runs. The behaviours are value unwrappers, dependency-injection module bodies,
 * service-locator factories for campaign, database, network and repository objects, and callbacks
 * that only check their argument. invoke dispatches on kind. Module kinds pass their
 * SettingsBuilder to defineModule, which registers singles through ProtoEnums.createRequest and
 * factories through register with a FactoryProvider. Each registration is keyed by type, qualifier
 * and root qualifier. Locator kinds resolve their dependencies with ServiceLocator.get at call
 * time, and several of them consume objects that other kinds build, so those types must be
 * resolvable before the dependent kind runs.
 */
package app.core;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import annotation.AnnotationState;
import app.auth.AuthDataSource;
import app.auth.AuthRepository;
import app.auth.result.RemoteConfigLoader;
import app.chat2.ChatViewModel;
import app.chat2.MessagingViewModel;
import app.company.CompanyProfileRepository;
import app.companyprofile.CompanyProfileDetailViewModel;
import app.companyprofile.CompanyProfileViewModel;
import app.companyprofile.StateViewModel;
import app.coroutine.StateMachine;
import app.data.NetworkRepository;
import app.identity.UserIdentityProvider;
import app.jobapply2.JobDetailsViewModel;
import app.jobdetails.remote.JobDetailsApi;
import app.jobs.JobApplyViewModel;
import app.jobs.YourJobsViewModel;
import app.jobs.storage.SavedJobStore;
import app.jobs.viewmodel.RepositoryFlowViewModel;
import app.jobs.viewmodel2.JobAlertsListViewModel;
import app.jobs.viewmodel2.JobDetailViewModel;
import app.jobs.viewmodel2.JobsViewModel;
import app.jobsearch.cleanup.JobSearchRequestDao;
import app.jobsearch.cleanup.JobSearchRequestRepository;
import app.jobsearch2.JobSearchFilterItem;
import app.messaging.ConversationRepositoryContract;
import app.messaging.ConversationsManager;
import app.messaging.MessagingRemoteDataSource;
import app.messaging.UnreadTracker;
import io.ktor.client.HttpClient;
import app.network2.RequestFactory;
import app.news.TechNewsViewModel;
import app.providers.AppInfo;
import app.providers.PlayStoreInfo;
import app.register.ui.AuthViewModel;
import session.SessionGuard;
import app.session.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.ProtoEnums;
import app.technews.TechNewsRepository;
import app.technews3.TechNewsLoader;
import app.util.TaggedValue;
import batching.QueryToBatch;
import org.koin.core.definition.BeanDefinition;
import campaign.CampaignContext;
import campaign.CampaignFactory;
import campaign.CampaignService;
import campaign.CampaignStore;
import client.NetworkClient;
import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource;
import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;
import com.telrorix.app.yourJobs.data.YourJobsRepository;
import com.telrorix.app.yourJobs.data.pagingsource.RecommendedJobsPagingSource;
import com.telrorix.app.yourJobs.data.pagingsource.SavedJobsPagingSource;
import com.telrorix.app.yourJobs.data.remote.YourJobsDataSource;
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService;
import database.LocalDatabase;
import definitions.FeatureDefinitions;
import encoder.JsonDataEncoder;
import feedback.FeedbackEvent;
import instance.FactoryProvider;
import org.koin.core.instance.SingleInstanceFactory;
import com.google.gson.JsonParser;
import keys.ScopeKeys;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.inject.ServiceLocator;
import module.SettingsBuilder;
import org.koin.core.qualifier.Qualifier;
import registry.CoreQualifiers;
import repository.ApiRepository;
import repository.CacheRepository;
import result.ResultHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A Kotlin Lambda of arity one. Behaviour comes only from kind, so two instances with the same
 * kind act the same. A kind outside the named table falls into the default branch of each switch
 * that is reached.
 */
public final class ModuleLambda extends Lambda implements Function1 {

    /**
     * Shared instances, one per kind from 0 to 29. The names do not always match the branch:
     * pairFactory, for example, builds a CampaignService, and tripleFactory builds a
     * CampaignStore. Read the case for the kind, not the field name, to know what an instance
     * returns.
     */
    public static final ModuleLambda decodeList          = new ModuleLambda(0);
    public static final ModuleLambda extractValue        = new ModuleLambda(1);
    public static final ModuleLambda networkModule       = new ModuleLambda(2);
    public static final ModuleLambda repositoryModule    = new ModuleLambda(3);
    public static final ModuleLambda preferencesModule   = new ModuleLambda(4);
    public static final ModuleLambda authModule          = new ModuleLambda(5);
    public static final ModuleLambda cacheModule         = new ModuleLambda(6);
    public static final ModuleLambda searchModule        = new ModuleLambda(7);
    public static final ModuleLambda valueExtractor      = new ModuleLambda(8);
    public static final ModuleLambda jobApplyModule      = new ModuleLambda(9);
    public static final ModuleLambda yourJobsModule      = new ModuleLambda(10);
    public static final ModuleLambda jobSearchModule     = new ModuleLambda(11);
    public static final ModuleLambda fieldAccessor       = new ModuleLambda(12);
    public static final ModuleLambda appModule           = new ModuleLambda(13);
    public static final ModuleLambda settingsModule      = new ModuleLambda(14);
    public static final ModuleLambda featureModule       = new ModuleLambda(15);
    public static final ModuleLambda scopeDefinition     = new ModuleLambda(16);
    public static final ModuleLambda pairFactory           = new ModuleLambda(17);
    public static final ModuleLambda tripleFactory         = new ModuleLambda(18);
    public static final ModuleLambda campaignContextFactory = new ModuleLambda(19);
    public static final ModuleLambda databaseFactory       = new ModuleLambda(20);
    public static final ModuleLambda serviceFactory        = new ModuleLambda(21);
    public static final ModuleLambda defaultScope          = new ModuleLambda(22);
    public static final ModuleLambda feedbackServiceFactory = new ModuleLambda(23);
    public static final ModuleLambda repositoryFactory     = new ModuleLambda(24);
    public static final ModuleLambda useCaseFactory        = new ModuleLambda(25);
    public static final ModuleLambda unitHandler           = new ModuleLambda(26);
    public static final ModuleLambda booleanHandler        = new ModuleLambda(27);
    public static final ModuleLambda eventHandler          = new ModuleLambda(28);
    public static final ModuleLambda flagHandler           = new ModuleLambda(29);

    /**
     * Selects the branch in invoke, defineModule and createScope. It is fixed at construction and
     * is the object's only state, so the shared static instances can be handed to many callers.
     */
    public final int kind;

    /**
     * Accepts any int. Values with no case of their own reach the default branches, which unbox a
     * Boolean in invoke and register the last feature module in defineModule.
     */
    public ModuleLambda(int kind) {
        // Passing 1 declares arity one to the Kotlin Lambda base, matching the single-argument
        // invoke below.
        super(1);
        this.kind = kind;
    }

    /**
     * The argument is cast to the type that the selected kind expects. Passing the wrong type
     * throws ClassCastException before any other check. Module kinds return Unit, and factory
     * kinds return the newly built object.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object arg) {
        switch (kind) {

            // Unwraps the list held by a decoded value
            case 0: {
                // The parameter check rejects null before the type test. Any non-null
                // ImageLoadCallback that is not an ActivityUpdater falls through to the exception
                // below.
                ImageLoadCallback value = (ImageLoadCallback) arg;
                Intrinsics.checkNotNullParameter(value, "value");
                // Only the ActivityUpdater subtype carries a value that can be cast to List. The
                // cast is unchecked, so a value that is not a List fails later where it is used,
                // not here.
                if (value instanceof ActivityUpdater) {
                    return (List) ((ActivityUpdater) value).value;
                }
                // The message embeds the value's toString, so a caller sees which decoded value
                // could not be turned into a list.
                throw new IllegalArgumentException("Can't decode: " + value + " into List");
            }

            // Plain field accessor, used where a function from QueryToBatch to its value is
            // needed. It rejects null first.
            case 1: {
                QueryToBatch it = (QueryToBatch) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.value;
            }

            // Module definitions
            case 2:
            // Kinds 8 and 12 sit between these numbers but are accessors, not modules. Every kind
            // listed here needs a matching case in defineModule, or it silently takes that
            // method's default module.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                // The cast means a non-SettingsBuilder argument throws here. The Unit return
                // satisfies the Function1 contract for a module body.
                defineModule((SettingsBuilder) arg);
                return Unit.INSTANCE;

            // Returns the wrapped value of a TaggedValue after rejecting null. It mirrors kind 1
            // for a different holder type.
            case 8: {
                TaggedValue obj = (TaggedValue) arg;
                Intrinsics.checkNotNullParameter(obj, "obj");
                return obj.value;
            }

            // Returns the value of a JobSearchFilterItem after the same null check. It lets the
            // item be mapped to its value by a function reference.
            case 12: {
                JobSearchFilterItem it = (JobSearchFilterItem) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.value;
            }

            // Kinds 16 and 22 both delegate to createScope, which returns a new JsonDataEncoder
            // each time and ignores the locator apart from its null check.
            case 16:
                return this.createScope((ServiceLocator) arg);

            // Builds a new CampaignService from the HttpClient and NetworkClient found in the
            // locator. The NetworkClient itself is built by kind 21, so that definition must be
            // resolvable when this runs.
            case 17: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                HttpClient definition = ServiceLocator.get(scope, HttpClient.class);
                NetworkClient networkClient = ServiceLocator.get(scope, NetworkClient.class);
                return new CampaignService(definition, networkClient);
            }

            // Depends on a CampaignService, which kind 17 produces, and on a LocalDatabase, which
            // kind 20 produces. Resolving a CampaignStore therefore pulls in HttpClient,
            // NetworkClient, RequestFactory and SQLiteDatabase.
            case 18: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                CampaignService factory = ServiceLocator.get(scope, CampaignService.class);
                LocalDatabase localConfig = ServiceLocator.get(scope, LocalDatabase.class);
                return new CampaignStore(factory, localConfig);
            }

            // Gathers five collaborators for a CampaignContext. Only the result holder is created
            // here, and every other argument comes from the locator.
            case 19: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                // Every call makes a new empty list and a new ResultHolder around it. Two
                // CampaignContext objects built by this kind therefore never share that holder.
                ArrayList campaignList = new ArrayList();
                ResultHolder result = new ResultHolder(campaignList);
                CampaignStore campaignStore = ServiceLocator.get(scope, CampaignStore.class);
                CampaignFactory campaignFactory = ServiceLocator.get(scope, CampaignFactory.class);
                AppInfo appInfo = ServiceLocator.get(scope, AppInfo.class);
                PlayStoreInfo playStoreInfo = ServiceLocator.get(scope, PlayStoreInfo.class);
                return new CampaignContext(result, campaignStore, campaignFactory, appInfo, playStoreInfo);
            }

            // Wraps the locator's SQLiteDatabase in a new LocalDatabase. Kinds 18 and 25 both
            // consume the result.
            case 20: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                SQLiteDatabase database = ServiceLocator.get(scope, SQLiteDatabase.class);
                return new LocalDatabase(database);
            }

            case 21: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                // A fresh JsonParser is created for each NetworkClient, and only the
                // RequestFactory comes from the locator.
                JsonParser parser = new JsonParser();
                RequestFactory factory = ServiceLocator.get(scope, RequestFactory.class);
                return new NetworkClient(parser, factory);
            }

            // Same behaviour as kind 16. createScope's default branch handles this kind.
            case 22:
                return this.createScope((ServiceLocator) arg);

            // Needs nothing from the locator. The receiver check still throws on a null locator
            // before the service is built.
            case 23:
                Intrinsics.checkNotNullParameter((ServiceLocator) arg, "$receiver");
                return new FeedbackResubmissionService();

            // Takes the same HttpClient and NetworkClient pair as kind 17 but produces an
            // ApiRepository.
            case 24: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                HttpClient definition = ServiceLocator.get(scope, HttpClient.class);
                NetworkClient networkClient = ServiceLocator.get(scope, NetworkClient.class);
                return new ApiRepository(definition, networkClient);
            }

            // Layers a CacheRepository over the ApiRepository from kind 24 and the LocalDatabase
            // from kind 20. The chain therefore reaches NetworkClient, RequestFactory, HttpClient
            // and SQLiteDatabase.
            case 25: {
                ServiceLocator scope = (ServiceLocator) arg;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                ApiRepository api = ServiceLocator.get(scope, ApiRepository.class);
                LocalDatabase cache = ServiceLocator.get(scope, LocalDatabase.class);
                return new CacheRepository(api, cache);
            }

            // Empty callbacks
            case 26: {
                // The only effect is the null check on the AnnotationState, after which Unit is
                // returned.
                Intrinsics.checkNotNullParameter((AnnotationState) arg, "it");
                return Unit.INSTANCE;
            }

            // The unboxed result is discarded. The call's only effect is that a null argument
            // throws NullPointerException and a non-Boolean throws ClassCastException, so callers
            // must always pass a real Boolean.
            case 27: {
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            }

            // Checks only that the FeedbackEvent is not null, then returns Unit.
            case 28: {
                Intrinsics.checkNotNullParameter((FeedbackEvent) arg, "it");
                return Unit.INSTANCE;
            }

            // Serves kind 29 and every kind with no case above, including out-of-table values. It
            // behaves exactly like kind 27: unbox, discard, return Unit.
            default: {
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            }
        }
    }

    // Registers the definitions of the module selected by kind; singles are also queued as eager instances when created at start
    public final void defineModule(SettingsBuilder application) {
        // Every branch uses the root qualifier both inside the BeanDefinition and as the scope
        // part of the key. Entries registered here therefore share one root scope, and keys differ
        // only by type and by the optional named qualifier.
        switch (kind) {

            case 2: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                // Each module branch reuses the lambda and instance locals for every definition. A
                // new definition must assign both before building its key, or it inherits the
                // previous type.
                KoinDefinitions lambda = KoinDefinitions.authDataSource;
                Qualifier root = CoreQualifiers.rootQualifier;
                // The last argument is 1 here and for every definition that goes through
                // createRequest below. Every definition registered with a FactoryProvider passes
                // 2.
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(AuthDataSource.class),
                        null, lambda, 1);
                // The key is built from instance.primaryType, so it always matches the class just
                // given to the BeanDefinition, with no qualifier.
                SingleInstanceFactory f2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                // The eager set and the createdAtStart flag are read once and reused for each
                // single in this branch. A HashSet ignores a factory that is already present.
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                // A single joins the eager set only when the builder's createdAtStart is true.
                // Otherwise it is left for the first lookup to create.
                if (createdAtStart) ksResult.add(f2);

                lambda = KoinDefinitions.authRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(AuthRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory);

                lambda = KoinDefinitions.sessionStore;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SessionStore.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                lambda = KoinDefinitions.stateMachine;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(StateMachine.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                // This YourJobsViewModel comes from the app.register.ui package, a different class
                // from the one kind 9 registers. The two keys differ even though the simple names
                // match.
                lambda = KoinDefinitions.registerYourJobsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(app.register.ui.YourJobsViewModel.class),
                        null, lambda, 2);
                // The factory path goes straight to register with a FactoryProvider. It never
                // touches eagerInstances, so view-model definitions are never created at start.
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = KoinDefinitions.authViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // YourJobsRepository is keyed here with no qualifier, and kinds 9 and 15 build the
                // same key. The same holds for SavedJobStore across kinds 2, 9, 10 and 15. Loading
                // more than one of these modules therefore registers under one key more than once.
                lambda = KoinDefinitions.registerYourJobsRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(YourJobsRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory3 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory3);

                lambda = KoinDefinitions.registerSavedJobStore;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SavedJobStore.class),
                        null, lambda, 1);
                SingleInstanceFactory factory4 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory4);
                return;
            }

            // The three view models go in first as factories. The repositories follow as singles,
            // and only the singles consult createdAtStart.
            case 3: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                KoinDefinitions lambda = KoinDefinitions.companyProfileDetailViewModel;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(CompanyProfileDetailViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = KoinDefinitions.stateViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(StateViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = KoinDefinitions.companyProfileViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(CompanyProfileViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // Two CompanyProfileRepository classes from different packages are registered.
                // Their primary types differ, so they get separate keys.
                lambda = KoinDefinitions.companyProfileRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(CompanyProfileRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = KoinDefinitions.remoteCompanyProfileRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(app.company.remote.CompanyProfileRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);
                return;
            }

            // Three named SharedPreferences singles
            case 4: {
                Intrinsics.checkNotNullParameter(application, "$this$module");

                // All three entries share the primary type SharedPreferences. The named qualifier
                // is the only part of the key that keeps them apart, and without it the three
                // would collide on one key. Consumers must ask with the matching qualifier.
                Qualifier userFileQualifier = new Qualifier("UserFile");
                KoinDefinitions userFileDefinition = KoinDefinitions.userFilePreferences;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class),
                        userFileQualifier, userFileDefinition, 1);
                // Unlike the other branches, the key here carries the qualifier built above. The
                // BeanDefinition receives it as well, so both agree.
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, userFileQualifier, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                Qualifier appFileQualifier = new Qualifier("AppFile");
                KoinDefinitions appFileDefinition = KoinDefinitions.appFilePreferences;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class),
                        appFileQualifier, appFileDefinition, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, appFileQualifier, root), false);
                if (createdAtStart) ksResult.add(factory1);

                Qualifier recentSearchesFileQualifier = new Qualifier("RecentSearchesFile");
                KoinDefinitions recentSearchesFileDefinition = KoinDefinitions.recentSearchesFilePreferences;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class),
                        recentSearchesFileQualifier, recentSearchesFileDefinition, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, recentSearchesFileQualifier, root), false);
                if (createdAtStart) ksResult.add(factory2);
                return;
            }

            // Holds one definition, so it checks createdAtStart directly instead of caching the
            // flag and the set in locals.
            case 5: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                KoinDefinitions lambda = KoinDefinitions.sessionGuard;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SessionGuard.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (application.createdAtStart) {
                    application.eagerInstances.add(factory);
                }
                return;
            }

            // Same single-definition shape as kind 5, but for RemoteConfigLoader.
            case 6: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                KoinDefinitions lambda = KoinDefinitions.remoteConfigLoader;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(RemoteConfigLoader.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (application.createdAtStart) {
                    application.eagerInstances.add(factory);
                }
                return;
            }

            // Three singles and two factories
            case 7: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                KoinDefinitions lambda = KoinDefinitions.techNewsRepository;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(TechNewsRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = KoinDefinitions.techNewsLoader;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(TechNewsLoader.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                // This is app.technews3.TechNewsRepository, separate from the imported
                // TechNewsRepository registered above. The differing primary types give the two
                // separate keys.
                lambda = KoinDefinitions.techNewsDataRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(app.technews3.TechNewsRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                lambda = KoinDefinitions.techNewsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(TechNewsViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // The dashboard TechNewsViewModel is a different class from the news one, so both
                // factory keys stay distinct.
                lambda = KoinDefinitions.dashboardTechNewsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(app.dashboard2.TechNewsViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);
                return;
            }

            // Mixes singles and factories in the order the file lists them. Only the singles are
            // offered to the eager set.
            case 9: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                KoinDefinitions lambda = KoinDefinitions.jobApplyNetworkSource;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobApplyNetworkSource.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = KoinDefinitions.jobApplyRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobApplyRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                // This YourJobsViewModel is the one imported from app.jobs, not the
                // app.register.ui class that kind 2 registers.
                lambda = KoinDefinitions.yourJobsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(YourJobsViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // Builds the same unqualified YourJobsRepository key as kind 2 and the default
                // branch.
                lambda = KoinDefinitions.yourJobsRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(YourJobsRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                lambda = KoinDefinitions.jobApplyViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobApplyViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // Builds the same unqualified SavedJobStore key as kinds 2, 10 and 15.
                lambda = KoinDefinitions.savedJobStore;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SavedJobStore.class),
                        null, lambda, 1);
                SingleInstanceFactory factory3 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory3);
                return;
            }

            case 10: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                // From here on the definitions come from FeatureDefinitions instead of
                // KoinDefinitions, but the registration steps are unchanged.
                FeatureDefinitions lambda = FeatureDefinitions.jobDetailsApi;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobDetailsApi.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = FeatureDefinitions.networkRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(NetworkRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                // A separate definition object, jobDetailsSavedJobStore, is registered under the
                // same SavedJobStore key used by kinds 2, 9 and 15.
                lambda = FeatureDefinitions.jobDetailsSavedJobStore;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SavedJobStore.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                // JobApplyRepository is keyed here too, matching kind 9's key with a different
                // definition object.
                lambda = FeatureDefinitions.jobApplyRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobApplyRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory3 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory3);

                lambda = FeatureDefinitions.jobDetailsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobDetailsViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);
                return;
            }

            case 11: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                // The dispatcher and the scope take the factory path, passing 2 and using a
                // FactoryProvider. They are therefore never added to eagerInstances, even when
                // createdAtStart is true.
                FeatureDefinitions lambda = FeatureDefinitions.coroutineDispatcher;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = FeatureDefinitions.coroutineScope;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // The database, DAO and repository follow as singles. createdAtStart is read only
                // after the two factories, which never needed it.
                lambda = FeatureDefinitions.jobSearchRequestDatabase;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobSearchRequestDatabase.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = FeatureDefinitions.jobSearchRequestDao;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobSearchRequestDao.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                lambda = FeatureDefinitions.jobSearchRequestRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobSearchRequestRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                lambda = FeatureDefinitions.repositoryFlowViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(RepositoryFlowViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);
                return;
            }

            // Four messaging singles come first, then two view-model factories. The eager set and
            // flag are cached once, as in the larger branches.
            case 13: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                FeatureDefinitions lambda = FeatureDefinitions.unreadTracker;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(UnreadTracker.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = FeatureDefinitions.messagingRemoteDataSource;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(MessagingRemoteDataSource.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                lambda = FeatureDefinitions.conversationsManager;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(ConversationsManager.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                // The key uses ConversationRepositoryContract as its type, so lookups must request
                // that type, not a concrete implementation.
                lambda = FeatureDefinitions.conversationRepository;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(ConversationRepositoryContract.class),
                        null, lambda, 1);
                SingleInstanceFactory factory3 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory3);

                lambda = FeatureDefinitions.messagingViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(MessagingViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = FeatureDefinitions.chatViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(ChatViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);
                return;
            }

            // Single-definition branch for UserIdentityProvider. It reads the eager flag directly,
            // like kinds 5 and 6.
            case 14: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                FeatureDefinitions lambda = FeatureDefinitions.userIdentityProvider;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(UserIdentityProvider.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (application.createdAtStart) {
                    application.eagerInstances.add(factory);
                }
                return;
            }

            // Serves kind 15 and any kind routed here without its own case. Calling defineModule
            // directly with a non-module kind such as 0 therefore registers this job-feature
            // module instead of failing.
            default: {
                Intrinsics.checkNotNullParameter(application, "$this$module");
                // Opens with the same unqualified YourJobsRepository key that kinds 2 and 9 also
                // register.
                FeatureDefinitions lambda = FeatureDefinitions.yourJobsRepository;
                Qualifier root = CoreQualifiers.rootQualifier;
                BeanDefinition instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(YourJobsRepository.class),
                        null, lambda, 1);
                SingleInstanceFactory factory = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                HashSet ksResult = application.eagerInstances;
                boolean createdAtStart = application.createdAtStart;
                if (createdAtStart) ksResult.add(factory);

                lambda = FeatureDefinitions.yourJobsDataSource;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(YourJobsDataSource.class),
                        null, lambda, 1);
                SingleInstanceFactory factory1 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory1);

                lambda = FeatureDefinitions.savedJobsPagingSource;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SavedJobsPagingSource.class),
                        null, lambda, 1);
                SingleInstanceFactory factory2 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory2);

                lambda = FeatureDefinitions.recommendedJobsPagingSource;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(RecommendedJobsPagingSource.class),
                        null, lambda, 1);
                SingleInstanceFactory factory3 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory3);

                lambda = FeatureDefinitions.jobAlertsListViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobAlertsListViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = FeatureDefinitions.jobsViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobsViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                lambda = FeatureDefinitions.jobDetailViewModel;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(JobDetailViewModel.class),
                        null, lambda, 2);
                application.register(ScopeKeys.keyOf(instance.primaryType, null, root),
                        new FactoryProvider(instance), false);

                // Closes with the SavedJobStore key shared with kinds 2, 9 and 10. This single is
                // offered to the eager set like the other four.
                lambda = FeatureDefinitions.savedJobStore;
                instance = new BeanDefinition(root,
                        Reflection.getOrCreateKotlinClass(SavedJobStore.class),
                        null, lambda, 1);
                SingleInstanceFactory factory4 = ProtoEnums.createRequest(instance, application,
                        ScopeKeys.keyOf(instance.primaryType, null, root), false);
                if (createdAtStart) ksResult.add(factory4);
                return;
            }
        }
    }

    // Both variants build a new JsonDataEncoder
    public final JsonDataEncoder createScope(ServiceLocator simpleKodein) {
        switch (kind) {
            // The locator is only checked for null and never queried, so the encoder has no
            // dependencies.
            case 16: {
                Intrinsics.checkNotNullParameter(simpleKodein, "$receiver");
                return new JsonDataEncoder();
            }

            // Reached by kind 22 through invoke, and by any other kind if createScope is called
            // directly.
            default: {
                Intrinsics.checkNotNullParameter(simpleKodein, "$receiver");
                return new JsonDataEncoder();
            }
        }
    }

}
