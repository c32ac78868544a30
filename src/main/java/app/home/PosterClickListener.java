/*
 * Handles a tap on a video poster. By kind, it casts the stored target to VideoAdapter (0),
 * FreeAdapter (1), WatchlistVideoAdapter (2) or BannerAdapter (any other value), then asks
 * LoadingDialogManager to show an ad in that adapter's activity before running an action. The
 * first three pass a PlayAction with the same kind, so the kind values here and in PlayAction must
 * agree. Banners use BannerPlayAction instead.
 */
package app.home;

import android.view.View;

import app.ui.dialog.LoadingDialogManager;

public final class PosterClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as Object so one class can serve all four adapters; its real class must match kind, or
     * the cast throws.
     */
    public final Object target;
    public final int position;

    public PosterClickListener(Object target, int position , int kind)
    {
        this.kind = kind;
        this.target = target;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                VideoAdapter videoAdapter = (VideoAdapter) target;
                LoadingDialogManager.getInstance().showAdThenRun(videoAdapter.activity, new PlayAction(videoAdapter, position, 0));
                return;
            case 1:
                FreeAdapter freeAdapter = (FreeAdapter) target;
                LoadingDialogManager.getInstance().showAdThenRun(freeAdapter.activity, new PlayAction(freeAdapter, position, 1));
                return;
            case 2:
                WatchlistVideoAdapter watchlistVideoAdapter = (WatchlistVideoAdapter) target;
                LoadingDialogManager.getInstance().showAdThenRun(watchlistVideoAdapter.activity, new PlayAction(watchlistVideoAdapter, position, 2));
                return;
            default:
                BannerAdapter bannerAdapter = (BannerAdapter) target;
                // Only the banner branch catches exceptions, so a failure there is printed instead
                // of being thrown from the click.
                try {
                    LoadingDialogManager.getInstance().showAdThenRun(bannerAdapter.activity, new BannerPlayAction(bannerAdapter, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
