/*
 * Pairs the campaign network service with the campaign DAO so callers reach both through one
 * object; both must be non-null and are fixed after construction.
 */
package campaign;

import kotlin.jvm.internal.Intrinsics;

import persistence.CampaignDao;

public final class CampaignStore {
    public final ActivityUpdater campaignService;
    public final CampaignDao campaignDao;

    public CampaignStore(ActivityUpdater service, CampaignDao dao) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.campaignService = service;
        this.campaignDao = dao;
    }
}
