package campaign;

import android.content.Context;

import app.providers.AppInfo;

import app.tasks.Checks;

import encoding.JsonDataEncoder;

public final class CampaignFactory {

    /**
     * Requires appInfo, service and payloadGenerator to be non-null; context is not checked.
     */
    public CampaignFactory(Context context, AppInfo appInfo, ActivityUpdater service, JsonDataEncoder payloadGenerator) {
        Checks.checkParameterIsNotNull(appInfo, "appInfo");
        Checks.checkParameterIsNotNull(service, "service");
        Checks.checkParameterIsNotNull(payloadGenerator, "payloadGenerator");
    }
}
