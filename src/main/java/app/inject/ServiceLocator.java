/*
 * Application-scoped lookup table mapping classes to Providers, merged from a list of module
 * definition maps. get resolves a provider through findProvider, builds its object on first
 * request by calling the provider's create function with this locator, and caches it in the
 * provider. findProvider asks the parent first, but this constructor always sets parent to null.
 */
package app.inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/* Simple Service Locator that handles the lifecycle
 * of application-scoped classes
 */
public final class ServiceLocator {

    public final ServiceLocator parent;

    public final HashMap definitions;

    public ServiceLocator(ArrayList modules) {
        // With no parent, findProvider consults only this locator's own definitions.
        this.parent = null;
        HashMap map = new HashMap();
        Iterator iterator = modules.iterator();

        while(iterator.hasNext()) {
            // putAll overwrites existing keys, so a class defined in several modules keeps the
            // provider from the last module in list order.
            map.putAll(((DefinitionMap)iterator.next()).entries);
        }

        this.definitions = map;
    }


/**
 * Create functions receive the locator itself, so they can call get for their own dependencies. A
 * create function that returns null leaves instance null and runs again on the next call.
 */
public static final Object get(ServiceLocator serviceLocator, Class reference) {
        Provider provider = serviceLocator.findProvider(reference);
        if (provider == null) {
            throw new IllegalStateException("No definition found for " + reference.getSimpleName());
        } else {
            Object instance = provider.instance;
            if (provider.instance == null) {
                instance = provider.create.invoke(serviceLocator);
                provider.instance = instance;
            }
            return instance;
        }
    }

    /**
     * A parent's provider takes precedence over a local one for the same class.
     */
    public final Provider findProvider(Class reference) {
        ServiceLocator parentLocator = this.parent;
        if (parentLocator != null) {
            Provider provider = parentLocator.findProvider(reference);
            if (provider != null) {
                return provider;
            }
        }
        Object definition = definitions.get(reference);
        // An entry that is not a Provider is treated as absent, so get reports "No definition
        // found" for it.
        if (!(definition instanceof Provider)) {
            definition = null;
        }
        return (Provider)definition;
    }
}
