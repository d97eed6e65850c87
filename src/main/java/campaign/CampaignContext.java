/*
 * Builds the shared context for campaign work: the constructor rejects a null store,
 * submissionManager, appInfo or playStoreInfo, keeps the given session and creates its own
 * Downloader.
 */
package campaign;

import app.providers.AppInfo;

import app.providers.PlayStoreInfo;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.picasso.Downloader;

import sessions.Session;

public final class CampaignContext {
    public final Downloader downloader;
    public final Session session;

    public CampaignContext(Session session, CampaignStore store, CampaignFactory submissionManager, AppInfo appInfo, PlayStoreInfo playStoreInfo) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(submissionManager, "submissionManager");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(playStoreInfo, "playStoreInfo");
        this.session = session;
        // A new Downloader with this fixed label is created for each context rather than passed
        // in.
        this.downloader = new Downloader("campaigns download");
    }
}
