/*
 * The constructor for campaign creation throws a Kotlin null-check exception when appInfo, service
 * or payloadGenerator is null; context is accepted without a check.
 */
package campaign;

import android.content.Context;

import app.providers.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import encoding.JsonDataEncoder;

public final class CampaignFactory {

    public CampaignFactory(Context context, AppInfo appInfo, ActivityUpdater service, JsonDataEncoder payloadGenerator) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(payloadGenerator, "payloadGenerator");
    }
}
