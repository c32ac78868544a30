package app.home;

import android.graphics.drawable.Drawable;

import com.spicequeen.nightqueen.R;

import gb.u_2;
import gb.y;

/**
 * Image callback for episode thumbnails; success does nothing further.
 */
public final class EpisodeImageCallback implements w2.f_2<Drawable> {

    public final EpisodeAdapter episodeAdapter;
    public final int position;
    public final EpisodeAdapter.EpisodeHolder holder;

    public EpisodeImageCallback(EpisodeAdapter itemAdapter, int i, EpisodeAdapter.EpisodeHolder episodeHolder) {
        this.episodeAdapter = itemAdapter;
        this.position = i;
        this.holder = episodeHolder;
    }

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    // Falls back to the second image loader when the first one fails
    @Override
    public final void b() {
        try {
            // This reads the position captured at bind time; if the list has since shrunk, the
            // fault is caught and only logged.
            y request = u_2.d().e(this.episodeAdapter.episodes.get(this.position).getPot_image());
            request.e(u_2.e.HIGH);
            request.d(R.drawable.ic_placeholder);
            request.a();
            request.c(this.holder.thumb,null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
