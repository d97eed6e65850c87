/*
 * Resolves a JobDetailsViewModel through a scope each time it is invoked. invoke builds a
 * ViewModelStoreProvider from the store owner and reads its store and owner. It then passes these,
 * with the parameter producer and the view model's Kotlin class, to ScopeResolver.resolve.
 */
package app.jobdetails.flow;

import androidx.lifecycle.x1_2;

import kotlin.jvm.functions.Function0;
import id.InstanceRequest;
import app.jobapply2.JobDetailsViewModel;
import app.register.ui.ViewModelStoreProvider;
import resolution.ScopeResolver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import scopes.Scope;
import viewmodel.ViewModelParams;

public final class JobViewModelInitializer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public final Scope koinQualifier;

    public final androidx.activity.j_2 storeOwner;

    public JobViewModelInitializer(androidx.lifecycle.j_2 ownerProducer, Scope koinQualifier, androidx.activity.j_2 storeOwner) {
        // super(0) declares a Lambda of arity zero, which matches Function0.
        super(0);
        this.ownerProducer = ownerProducer;
        this.koinQualifier = koinQualifier;
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreProvider businessViewModel = new ViewModelStoreProvider(storeOwner, 8);
        Function0 producer = this.ownerProducer;
        ViewModelParams viewModelParams = (ViewModelParams)businessViewModel.invoke();
        x1_2 viewModelStore = viewModelParams.store;
        // Each invoke builds a fresh provider and request; the producer captured at construction
        // is passed through unchanged.
        return ScopeResolver.resolve(koinQualifier, new InstanceRequest(Reflection.getOrCreateKotlinClass(JobDetailsViewModel.class), null, producer, null, viewModelStore, viewModelParams.owner));
    }
}
