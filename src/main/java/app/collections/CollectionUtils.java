package app.collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Java spellings of kotlin.collections helpers the app calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or the default when the iterable is no collection. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
