/*
 * Callback for a banner tap. When onAdFinished fires, it asks AppHelper to play the video URL and
 * the name of the banner item at the stored position.
 */
package app.home;

import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;

public final class BannerPlayAction implements LoadingDialogManager.AdCallback {

    public final BannerAdapter bannerAdapter;
    public final int position;

    public BannerPlayAction(BannerAdapter bannerAdapter, int i) {
        this.bannerAdapter = bannerAdapter;
        this.position = i;
    }

    @Override
    public final void onAdFinished() {
        // The item is looked up in the adapter's current videos list when the callback runs, so
        // position must still be a valid index then.
        AppHelper.getInstance().playVideo(this.bannerAdapter.activity, this.bannerAdapter.videos.get(this.position).getVideo(), this.bannerAdapter.videos.get(this.position).getName());
    }
}
