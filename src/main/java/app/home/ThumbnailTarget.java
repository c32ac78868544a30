/*
 * When a VideoAdapter row's Glide poster request fails, retries the same URL with Picasso into
 * that row's thumbnail. The retry uses high priority, the landscape placeholder, and fit()
 * scaling. A successful load needs no action.
 */
package app.home;

import android.graphics.drawable.Drawable;

import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ThumbnailTarget implements RequestListener<Drawable> {
   public final VideoAdapter adapter;
   public final int position;
   public final VideoAdapter.VideoHolder holder;

    public ThumbnailTarget(VideoAdapter adapter, int position, VideoAdapter.VideoHolder holder) {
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
            // Uses the position captured at bind time to look up the URL; any exception, such as
            // an index now out of range, is printed and ignored.
            RequestCreator request = Picasso.get().load(this.adapter.videos.get(this.position).getPot_image());
            request.priority(Picasso.Priority.HIGH);
            // This is the same drawable VideoAdapter gives Glide as its error image, so the view
            // keeps showing it while the fallback loads.
            request.placeholder(R.drawable.ic_placeholder_lan);
            request.fit();
            request.into(this.holder.thumbnail, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
