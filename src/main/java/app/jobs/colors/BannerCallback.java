/*
 * Callback that receives the banner whose view was clicked.
 */
package app.jobs.colors;

import com.telrorix.app.jobs.custom.Banner;

public interface BannerCallback {
    void onBannerClicked(Banner banner);
}
