package enumutil;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Builds an enum's entries list from its values() array (kotlin.enums.enumEntries). */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
