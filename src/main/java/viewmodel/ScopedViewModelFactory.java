/*
 * Produces ViewModels by delegating to a scope object with three values taken from one dependency
 * holder.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import jl.b_2;

/**
 * Factory for creating scoped ViewModel instances.
 */
public final class ScopedViewModelFactory implements ViewModelProvider.Factory {
    public final b_2 scope;
    public final id.b_2 dependencies;

    public ScopedViewModelFactory(b_2 scope, id.b_2 dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;}

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is never consulted. Each call passes the same d, a and b fields to scope.a
        // and casts whatever it returns to ViewModel.
        id.b_2 request = dependencies;
        return (ViewModel) scope.a((gj.a_2) request.d, (mj.b_2) request.a, (hl.a_2) request.b);
    }
}
