/*
 * A fallback for WatchlistVideoAdapter posters. When the Glide request it listens to fails, it
 * loads the poster URL for the stored position again with Picasso into the holder's thumb view.
 * The retry uses high priority, the standard placeholder, and fit() so the image scales to the
 * view's measured size. A successful load needs no action.
 */
package app.home;

import android.graphics.drawable.Drawable;

import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class VipThumbnailTarget implements RequestListener<Drawable> {

    public final WatchlistVideoAdapter adapter;
    public final int position;
    public final WatchlistVideoAdapter.WatchlistVideoHolder holder;

    public VipThumbnailTarget(WatchlistVideoAdapter adapter, int position, WatchlistVideoAdapter.WatchlistVideoHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object obj) {
    }

    // Falls back to the second image loader when the first one fails
    @Override
    public final void onLoadFailed() {
        try {
            // The index is the one captured at bind time. An out-of-range index, or any other
            // exception, is printed and ignored, leaving the view as it was.
            RequestCreator request = Picasso.get().load(this.adapter.videos.get(this.position).getPot_image());
            request.priority(Picasso.Priority.HIGH);
            request.placeholder(R.drawable.ic_placeholder);
            request.fit();
            request.into(this.holder.thumb, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
