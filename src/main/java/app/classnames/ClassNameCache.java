/*
 * Stores the result of getName() on the Class that SdkInitializer.javaClassOf returns for a
 * ParametersHolder. The shared ConcurrentHashMap is keyed by the holder object itself, so a later
 * call with an equal holder reuses the stored name and skips the lookup.
 */
package app.classnames;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.parameter.ParametersHolder;

import sdk.SdkInitializer;

/**
 * Caches class names so that the reflective name lookup runs only once per type.
 */
public abstract class ClassNameCache {

    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();

    public static final String simpleNameOf(ParametersHolder type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        ConcurrentHashMap concurrentHashMap = nameCache;
        String name = (String) concurrentHashMap.get(type);
        // The get and the later put are separate steps, so two threads that miss at the same time
        // can each compute and store the name.
        if (name == null) {
            name = SdkInitializer.javaClassOf(type).getName();
            concurrentHashMap.put(type, name);
        }
        return name;
    }
}
