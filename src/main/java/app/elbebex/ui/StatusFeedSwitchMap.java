/*
 * Maps StatusFeed enum constants to fixed case numbers for switch statements. HIRING_NEED, STATUS
 * and EVENT map to 1 to 3, and ONGOING, NOW and FUTURE map to 1 to 3. Each array is indexed by the
 * constant's ordinal.
 */
package app.elbebex.ui;

import com.telrorix.app.elbeBex.data.models.StatusFeed;

public abstract class StatusFeedSwitchMap {
    public static final int[] $SwitchMap$com$dice$app$elbeBex$data$models$StatusFeed$StatusFeedItemType;
    public static final int[] $SwitchMap$com$dice$app$elbeBex$data$models$StatusFeed$Urgency;

    static {
        // Sized to the enum's current constant count. Any constant not assigned below keeps 0,
        // which matches no case.
        int[] itemTypes = new int[StatusFeed.StatusFeedItemType.values().length];
        // Each assignment has its own try that ignores NoSuchFieldError. A constant missing at run
        // time therefore leaves its slot 0 instead of failing class initialization.
        try {
            itemTypes[StatusFeed.StatusFeedItemType.HIRING_NEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[StatusFeed.StatusFeedItemType.STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[StatusFeed.StatusFeedItemType.EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dice$app$elbeBex$data$models$StatusFeed$StatusFeedItemType = itemTypes;
        int[] urgencies = new int[StatusFeed.Urgency.values().length];
        try {
            urgencies[StatusFeed.Urgency.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            urgencies[StatusFeed.Urgency.NOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            urgencies[StatusFeed.Urgency.FUTURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dice$app$elbeBex$data$models$StatusFeed$Urgency = urgencies;
    }
}
