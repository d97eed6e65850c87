package campaign;

import app.tasks.Checks;

import persistence.CampaignDao;

/**
 * Holds the campaign service and DAO; both must be non-null.
 */
public final class CampaignStore {
    public final ActivityUpdater campaignService;
    public final CampaignDao campaignDao;

    public CampaignStore(ActivityUpdater service, CampaignDao dao) {
        Checks.checkParameterIsNotNull(service, "service");
        Checks.checkParameterIsNotNull(dao, "dao");
        this.campaignService = service;
        this.campaignDao = dao;
    }
}
