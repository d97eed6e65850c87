/*
 * Immutable campaign record with value semantics. equals and hashCode cover the same eight fields,
 * so two records compare equal and hash alike when every field matches, and toString prints each
 * field in declaration order.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

import banner.BannerPosition;

public final class CampaignModel {
    public final String campaignId;
    public final String campaignStatus;
    public final int campaignTimesShown;
    public final String targetingId;
    public final String campaignFormId;
    public final String createdAt;
    public final BannerPosition bannerPosition;
    public final TargetingOptionsModel targetingOptions;

    public CampaignModel(String campaignId, String campaignStatus, int campaignTimesShown, String targetingId, String campaignFormId, String createdAt, BannerPosition bannerPosition, TargetingOptionsModel targetingOptions) {
        this.campaignId = campaignId;
        this.campaignStatus = campaignStatus;
        this.campaignTimesShown = campaignTimesShown;
        this.targetingId = targetingId;
        this.campaignFormId = campaignFormId;
        this.createdAt = createdAt;
        this.bannerPosition = bannerPosition;
        this.targetingOptions = targetingOptions;
    }


    /**
     * Identical references return true at once. Otherwise every field must match:
     * Intrinsics.areEqual lets null equal null, and the shown count is compared as a plain int.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CampaignModel) {
                CampaignModel it = (CampaignModel) other;
                boolean same = Intrinsics.areEqual(campaignId, it.campaignId) && Intrinsics.areEqual(campaignStatus, it.campaignStatus) && this.campaignTimesShown == it.campaignTimesShown && Intrinsics.areEqual(targetingId, it.targetingId) && Intrinsics.areEqual(campaignFormId, it.campaignFormId) && Intrinsics.areEqual(createdAt, it.createdAt) && Intrinsics.areEqual(bannerPosition, it.bannerPosition) && Intrinsics.areEqual(targetingOptions, it.targetingOptions);
                if (!same) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31; null fields add 0, and the int count is added as is.
     * With every reference null and campaignTimesShown 2, ((0 * 31 + 0) * 31 + 2) * 31 = 62.
     * Multiplying 62 by 31 four more times gives 57258302, which is returned since null targeting
     * options add nothing. Larger values wrap on int overflow.
     */
    @Override
    public final int hashCode() {
        String id = campaignId;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String status = campaignStatus;
        int withTimesShown = (((hashCode + (status != null ? status.hashCode() : 0)) * 31) + this.campaignTimesShown) * 31;
        String targeting = targetingId;
        int hashCode2 = (withTimesShown + (targeting != null ? targeting.hashCode() : 0)) * 31;
        String formId = campaignFormId;
        int hashCode3 = (hashCode2 + (formId != null ? formId.hashCode() : 0)) * 31;
        String created = createdAt;
        int hashCode4 = (hashCode3 + (created != null ? created.hashCode() : 0)) * 31;
        BannerPosition position = bannerPosition;
        int hashCode5 = (hashCode4 + (position != null ? position.hashCode() : 0)) * 31;
        TargetingOptionsModel targetingOptionsModel = targetingOptions;
        return hashCode5 + (targetingOptionsModel != null ? targetingOptionsModel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields appear as the text null, and nested values use their own toString.
        return "CampaignModel(campaignId=" + campaignId + ", campaignStatus=" + campaignStatus + ", campaignTimesShown=" + campaignTimesShown + ", targetingId=" + targetingId + ", campaignFormId=" + campaignFormId + ", createdAt=" + createdAt + ", bannerPosition=" + bannerPosition + ", targetingOptions=" + targetingOptions + ")";
    }
}
