/*
 * View click listener that passes its banner to a BannerCallback, or dismisses the banner itself
 * when no callback was given. Both mode branches run identical steps, so the mode value does not
 * change the outcome.
 */
package app.jobs.colors;

import android.view.View;

import com.telrorix.app.jobs.custom.Banner;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * May be null; in that case a click dismisses the banner.
     */
    public final BannerCallback callback;

    public final Banner banner;

    public BannerClickListener(BannerCallback callback, Banner banner, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.banner = banner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit result;
        switch (this.mode) {
            case 0:
                // Throws if the banner is null, before the callback is looked up.
                Intrinsics.checkNotNullParameter(this.banner, "this$0");
                BannerCallback bannerCallback = this.callback;
                if (bannerCallback != null) {
                    bannerCallback.onBannerClicked(this.banner);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // Without a callback the banner dismisses itself
                if (result == null) {
                    this.banner.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.banner, "this$0");
                BannerCallback bannerCallback2 = this.callback;
                if (bannerCallback2 != null) {
                    bannerCallback2.onBannerClicked(this.banner);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    this.banner.dismiss();
                    return;
                }
                return;
        }
    }
}
