/*
 * Routes a banner click to one of a FeedbackMessage's listeners, chosen by mode: 0 uses the
 * confirm listener and any other value the dismiss listener. The listener receives the banner
 * wrapped in a CallbackArg and is then responsible for closing it. When the chosen listener is
 * null, the banner is dismissed here instead.
 */
package app.jobs.colors;

import com.telrorix.app.jobs.custom.Banner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BannerActionListener implements BannerCallback {

    /**
     * 0 selects the confirm listener; every other value, for example 1 or -1, selects the dismiss
     * listener.
     */
    public final int mode;

    public final FeedbackMessage message;

    public BannerActionListener(FeedbackMessage message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override // app.jobs.colors.BannerCallback
    public final void onBannerClicked(Banner banner) {
        Unit result;
        switch (this.mode) {
            case 0:
                Function1 itemClickAction = this.message.getConfirmListener();
                if (itemClickAction != null) {
                    itemClickAction.invoke(new CallbackArg(banner));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // Without a listener the banner just closes
                if (result == null) {
                    banner.dismiss();
                    return;
                }
                return;
            default:
                // Same steps as case 0, but using the dismiss listener.
                Function1 itemClickAction2 = this.message.getDismissListener();
                if (itemClickAction2 != null) {
                    itemClickAction2.invoke(new CallbackArg(banner));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    banner.dismiss();
                    return;
                }
                return;
        }
    }
}
