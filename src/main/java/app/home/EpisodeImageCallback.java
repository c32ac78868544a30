/*
 * Acts as a Glide RequestListener for episode thumbnails. onResourceReady does nothing, while
 * onLoadFailed reloads the same pot_image URL with Picasso at high priority into the holder's
 * thumb.
 */
package app.home;

import android.graphics.drawable.Drawable;

import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class EpisodeImageCallback implements RequestListener<Drawable> {

    public final EpisodeAdapter episodeAdapter;
    public final int position;
    public final EpisodeAdapter.EpisodeHolder holder;

    public EpisodeImageCallback(EpisodeAdapter itemAdapter, int i, EpisodeAdapter.EpisodeHolder episodeHolder) {
        this.episodeAdapter = itemAdapter;
        this.position = i;
        this.holder = episodeHolder;
    }

    @Override
    public final void onResourceReady(Object obj) {
    }

    // Falls back to the second image loader when the first one fails
    @Override
    public final void onLoadFailed() {
        try {
            // Reads the adapter's current episodes list at the bound position. Any exception,
            // including a stale index, is printed, and the thumb keeps what it already shows.
            RequestCreator request = Picasso.get().load(this.episodeAdapter.episodes.get(this.position).getPot_image());
            request.priority(Picasso.Priority.HIGH);
            request.placeholder(R.drawable.ic_placeholder);
            request.fit();
            // fit() scales the image to the ImageView's measured size; with a null callback
            // nothing is told whether this retry worked.
            request.into(this.holder.thumb,null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
