/*
 * Supplies objects on demand as a zero-argument function, in one of two forms chosen by the
 * constructor. In the view-model form, indices 0 to 15 make each invoke call the producer for a
 * ViewModelParams, take its store and owner, and ask ScopeResolver to resolve the view-model class
 * picked by the index against the scope. The scope form fixes the index at 16, so invoke instead
 * passes its producer, parameters holder and qualifier straight to Scope.get. No result is kept
 * between calls, so each invoke makes a new request.
 */
package app.register.ui;

import androidx.lifecycle.j_2;
import androidx.lifecycle.t1_2;
import androidx.lifecycle.x1_2;

import app.chat2.ChatViewModel;
import app.chat2.MessagingViewModel;
import app.companyprofile.CompanyProfileDetailViewModel;
import app.companyprofile.CompanyProfileViewModel;
import app.companyprofile.StateViewModel;
import app.dashboard2.TechNewsViewModel;
import kotlin.jvm.functions.Function0;
import app.jobs.JobApplyViewModel;
import app.jobs.JobsScreenViewModel;
import app.jobs.viewmodel.RepositoryFlowViewModel;
import app.jobs.viewmodel2.JobAlertsListViewModel;
import app.jobs.viewmodel2.JobDetailViewModel;
import app.jobs.viewmodel2.JobsViewModel;
import org.koin.androidx.viewmodel.ViewModelOwner;
import app.parameters.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import app.resolvers.ScopeResolver;
import kotlin.jvm.internal.Lambda;
import app.runtime.Reflection;
import app.scopes.Scope;
import app.section.SectionViewModel;
import app.viewmodels.ViewModelParams;

import id.InstanceRequest;

public final class ViewModelFactory extends Lambda implements Function0
{
    /**
     * Chooses the work invoke does: 0 to 15 select a view-model class in createViewModel, and any
     * other value, including the 16 set by the scope constructor, goes to Scope.get.
     */
    public final int index;
    /**
     * Holds a Function0 in the view-model form and a ParametersHolder in the scope form; each path
     * casts it back to the type it expects.
     */
    public final Object parameters;
    /**
     * Always null in the view-model form; in the scope form it is passed through to Scope.get.
     */
    public final Qualifier qualifier;
    /**
     * In the view-model form it must return a ViewModelParams, since createViewModel casts its
     * result; in the scope form it is handed to Scope.get as the first argument.
     */
    public final Function0 producer;
    public final Scope scope;

    /**
     * View-model form. The qualifier is always null here, and the second argument is stored as the
     * parameters and later cast to Function0. A value that is not a Function0 therefore fails
     * with ClassCastException on the first invoke.
     */
    public ViewModelFactory(Function0 viewModelParams, j_2 store, Scope viewModelOwner, int i)
    {
        // Arity 0 matches the Function0 contract that invoke fulfils.
        super(0);
        this.index = i;
        this.producer = viewModelParams;
        this.qualifier = null;
        this.parameters = store;
        this.scope = viewModelOwner;
    }

    public ViewModelFactory(Scope scope, Qualifier qualifier, ParametersHolder parameters, Function0 producer)
    {
        super(0);
        // 16 lies outside every numbered case in invoke, so this form always takes the default
        // branch there.
        this.index = 16;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.producer = producer;
    }

    /**
     * Only invoke calls this, for indices 0 to 15; the scope constructor always sets 16, so these
     * come from the view-model constructor and the qualifier read in every case is null.
     */
    public final t1_2 createViewModel()
    {
        int index;
        Scope scope;
        Function0 producer;
        Object parameters;
        Qualifier qualifier;
        Function0 params;
        ViewModelParams owner;
        x1_2 store;
        ViewModelOwner registryOwner;
        index =      this.index;
        scope =      this.scope;
        producer =   this.producer;
        parameters = this.parameters;
        // Every case runs the same steps and differs only in the class. The producer is called
        // first, its ViewModelParams supplies the store and owner, and the parameters are cast to
        // Function0 as the parameter supplier. An InstanceRequest carrying the class, qualifier, a
        // null third argument, supplier, store and owner is then resolved against the scope. For
        // example, index 1 invokes the producer once and resolves AuthViewModel.
        switch (index)
        {
        case 0:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                // The producer runs on every call before the request is built; a result that is
                // not a ViewModelParams fails here with ClassCastException.
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(YourJobsViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 1:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(AuthViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 2:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(StateViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 3:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(CompanyProfileDetailViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 4:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(CompanyProfileViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 5:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(TechNewsViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 6:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(SectionViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 7:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(JobsScreenViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 8:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(JobApplyViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 9:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(RepositoryFlowViewModel.class), qualifier, null, params, store, registryOwner));
            }
        // Indices 9 and 10 both resolve RepositoryFlowViewModel.
        case 10:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(RepositoryFlowViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 11:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(ChatViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 12:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(MessagingViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 13:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(JobsViewModel.class), qualifier, null, params, store, registryOwner));
            }
        case 14:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(JobDetailViewModel.class), qualifier, null, params, store, registryOwner));
            }
        // invoke sends only one other value here, 15, so index 15 resolves JobAlertsListViewModel.
        default:
            {
                qualifier = this.qualifier;
                params = (Function0)parameters;
                owner = (ViewModelParams)producer.invoke();
                store = owner.store;
                registryOwner = owner.owner;
                return ScopeResolver.resolve(scope, new InstanceRequest(Reflection.classOf(JobAlertsListViewModel.class), qualifier, null, params, store, registryOwner));
            }
        }
    }

    @Override
    public final Object invoke()
    {
        int index;
        index =   this.index;
        // Cases 0 through 15 all delegate to createViewModel, which switches on the index again to
        // pick the class.
        switch (index)
        {
        case 0:
            return createViewModel();
        case 1:
            return createViewModel();
        case 2:
            return createViewModel();
        case 3:
            return createViewModel();
        case 4:
            return createViewModel();
        case 5:
            return createViewModel();
        case 6:
            return createViewModel();
        case 7:
            return createViewModel();
        case 8:
            return createViewModel();
        case 9:
            return createViewModel();
        case 10:
            return createViewModel();
        case 11:
            return createViewModel();
        case 12:
            return createViewModel();
        case 13:
            return createViewModel();
        case 14:
            return createViewModel();
        case 15:
            return createViewModel();
        // Any index outside 0 to 15 lands here, and parameters is cast to ParametersHolder, the
        // type the scope constructor takes for it.
        default:
            {
                ParametersHolder holder = (ParametersHolder)this.parameters;
                Qualifier qualifier =     this.qualifier;
                // The producer, holder and qualifier go unchanged to Scope.get, and its result is
                // returned as is.
                return this.scope.get(this.producer, holder, qualifier);
            }
        }
    }
}
