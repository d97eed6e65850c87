package app.dashboard2;

import app.util.TaggedValue;

import java.util.function.ToIntFunction;

/**
 * Sort key for {@code comparingInt} in the dashboard's feed sort (see
 * {@link DashboardFragment#sortAndNotify()}): reads the index of a feed entry.
 */
public final class JobIndexFunction implements ToIntFunction {

    /**
     * The entry must be a TaggedValue; its index is the feed entry's sort key.
     */
    @Override
    public final int applyAsInt(Object obj) {
        int sortIndex = DashboardFragment.DEFAULT_SORT_INDEX;
        return ((TaggedValue) obj).index;
    }
}
