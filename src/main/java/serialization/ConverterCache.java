/*
 * Holds a converter lookup map and an atomic reference slot. It also holds a constant conversion
 * path from Object to Object whose single step applies an identity transform with no nested steps.
 */
package serialization;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import maps.IndexedMap;

import paths.ConversionPath;
import paths.ConversionStep;

import transform.IdentityTransform;

public final class ConverterCache {
    public static final ConversionPath EMPTY_CONFIG = new ConversionPath(Object.class, Object.class, Object.class, Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTransform(), null)), null);
    public final IndexedMap converters = new IndexedMap();
    public final AtomicReference pending = new AtomicReference();

}
