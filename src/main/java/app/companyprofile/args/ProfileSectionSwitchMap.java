/*
 * Builds a lookup from tab position to case number for switches over company profile tabs, filled
 * once when the class loads.
 */
package app.companyprofile.args;

import app.companyprofile.CompanyProfileTab;

public abstract class ProfileSectionSwitchMap {
    // Maps tab ordinals to switch case indices.
    public static final int[] $SwitchMap$app$companyprofile$CompanyProfileTab;

    static {
        // There is one slot per tab, and slot 0 is never set and stays 0, so a switch treats that
        // tab as having no case.
        int[] mapping = new int[CompanyProfileTab.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$companyprofile$CompanyProfileTab = mapping;
    }
}
