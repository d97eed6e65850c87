/*
 * Creates p1_2 instances by resolving them from a Koin Scope. The constructor pulls the required
 * owner and optional default arguments out of an InstanceRequest before calling super. Each create
 * call builds a ParametersHolder from the request's factory callback, appends the h1_2 handle
 * through an n1_2 of kind 0, and asks the scope to resolve the request's model class with its
 * qualifier.
 */
package androidx.lifecycle;

import android.os.Bundle;

import callbacks.RetryAction;
import kotlin.jvm.internal.Intrinsics;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import reflection.KotlinClass;
import requests.InstanceRequest;
import scopes.Scope;

import java.util.ArrayList;

public final class o1_2 extends a_2 {
    public final Scope scope;
    public final InstanceRequest creationParams;

    public o1_2(Scope scope, InstanceRequest creationParams) {
        // Both static helpers run before super, because instance fields cannot be used before the
        // superclass call; a missing owner throws right there.
        super(requireOwner(scope, creationParams), defaultArgs(creationParams));
        this.scope = scope;
        this.creationParams = creationParams;
    }

    // Evaluated before the superclass constructor runs
    private static Bundle defaultArgs(InstanceRequest creationParams) {
        // defaultArgs is an optional callback; when present it is invoked once, at construction,
        // to produce the Bundle, and otherwise null is passed up.
        RetryAction lambda = (RetryAction) creationParams.defaultArgs;
        return lambda == null ? null : (Bundle) lambda.invoke();
    }

    @Override
    public final p1_2 create(String key, Class modelClass, h1_2 handle) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        ParametersHolder parametersHolder = null;
        InstanceRequest params = this.creationParams;
        // The factory callback runs again on every create call; a missing callback or a null
        // result falls back to an empty holder.
        RetryAction factory = (RetryAction) params.paramsFactory;
        if (factory != null) {
            parametersHolder = (ParametersHolder) factory.invoke();
        }

        if (parametersHolder == null) {
            parametersHolder = new ParametersHolder(new ArrayList<>());
        }

        // Kind 0 appends handle to parametersHolder and returns the holder, so the scope sees
        // handle as its last value.
        n1_2 definition = new n1_2(0, parametersHolder, handle);
        return (p1_2) scope.resolve(definition, (KotlinClass) params.modelClass, (Qualifier) params.qualifier);
    }

    // Evaluated before the superclass constructor runs
    private static ViewModelOwner requireOwner(Scope scope, InstanceRequest creationParams) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        ViewModelOwner stateRegistryOwner = (ViewModelOwner) creationParams.owner;
        if (stateRegistryOwner == null) {
            throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"
                    .toString());
        } else {
            return stateRegistryOwner;
        }
    }
}
