/*
 * Listens to a FreeAdapter row's Glide poster request and, when it fails, loads the same poster
 * URL again with Picasso into that row's thumbnail. The retry uses high priority, the standard
 * placeholder, and fit() to scale the image to the view. A successful load needs no action.
 */
package app.home;

import android.graphics.drawable.Drawable;

import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FreeThumbnailTarget implements RequestListener<Drawable> {


    public final FreeAdapter adapter;
    public final int position;
    public final FreeAdapter.FreeHolder holder;

    public FreeThumbnailTarget(FreeAdapter adapter, int i , FreeAdapter.FreeHolder holder)
    {
     this.adapter = adapter;
        this.position = i;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object obj) {
    }

    // Falls back to the second image loader when the first one fails
    @Override
    public final void onLoadFailed() {
        try {
            // The URL is looked up again by the position captured at bind time, so it follows
            // whatever item is now at that index. Any exception, including an index now out of
            // range, is printed and ignored.
            RequestCreator request = Picasso.get().load(this.adapter.videos.get(this.position).getPot_image());
            request.priority(Picasso.Priority.HIGH);
            request.placeholder(R.drawable.ic_placeholder);
            // Picasso's fit() waits for the view to be measured and then resizes the image to its
            // bounds.
            request.fit();
            request.into(this.holder.thumbnail, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
