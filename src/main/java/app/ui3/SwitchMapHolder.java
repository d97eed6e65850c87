/*
 * During class initialisation an int table is built that maps ItemType ordinals to small case
 * numbers for a switch, and it is published as $SwitchMap$c5$ItemType. Ordinals 6 to 15 map to 10,
 * 1, 2, 3, 5, 4, 6, 7, 8, 9, and every other ordinal stays 0. Each store sits in a try that
 * ignores NoSuchFieldError, and a second table indexed by EnumTables is built the same way.
 */
package app.ui3;

import app.auth.result.ItemType;
import app.tasks.EnumTables;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$c5$ItemType;

    static {
        // Sized by ItemType.values().length, so ItemType needs at least 16 constants; otherwise
        // the store at index 15 throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // catches do not handle.
        int[] itemTypeOrdinals = new int[ItemType.values().length];
        try {
            itemTypeOrdinals[7] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[8] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[9] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinals 10 and 11 are not in order: ordinal 11 maps to 4 and ordinal 10 to 5.
            itemTypeOrdinals[11] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[10] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[12] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[13] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[14] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemTypeOrdinals[15] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 6, the lowest one mapped, gets the highest case number, 10.
            itemTypeOrdinals[6] = 10;
        } catch (NoSuchFieldError e) {
        }
        // A second table is sized by EnumTables.allValues() and maps ordinal n to case n+1 for 0
        // to 9, so ordinal 3 selects case 4.
        int[] switchMap = new int[EnumTables.allValues().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        // Readers index this table by ItemType ordinal; a result of 0 means the ordinal has no
        // mapped case.
        $SwitchMap$c5$ItemType = itemTypeOrdinals;
    }
}
