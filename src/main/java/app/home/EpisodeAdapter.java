/*
 * Binds Episode items to RecyclerView cards that show the episode name and a Glide-loaded
 * pot_image thumbnail. A failed Glide load reaches EpisodeImageCallback, which retries the same
 * URL with Picasso into the holder's thumb. A card tap creates an ItemClickListener with action 0.
 * That listener runs a StateChangeRunner through LoadingDialogManager, and the runner reads
 * listener from this adapter to open the chosen episode.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmetor.ui.viewmodel.Episode;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Filled once in the constructor with the items episodes holds then; later changes to episodes
     * are not copied into it.
     */
    public ArrayList<Episode> allEpisodes = new ArrayList<>();
    public ArrayList<Episode> episodes;
    /**
     * StateChangeRunner.onAdFinished casts this to EpisodeSelectHandler; when it is null, that
     * callback opens nothing.
     */
    public EpisodeSelectListener listener;

    public class EpisodeHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView thumb;
        public final ImageView vipBadge;
        public final TextView nameText;
        public EpisodeHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.ivThumb);
            this.vipBadge = (ImageView) view.findViewById(R.id.ivVVIP);
            this.card = (CardView) view.findViewById(R.id.cvVideoClick);
            this.nameText = (TextView) view.findViewById(R.id.tvName);

        }
    }

    /**
     * Has no methods; StateChangeRunner reaches the activity and episode data only by casting it
     * to EpisodeSelectHandler.
     */
    public interface EpisodeSelectListener {

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        System.gc();
        // With a null parent, the layout_* attributes on the root of item_video_all are not
        // applied to the inflated view.
        return new EpisodeHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_video_all, null));
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        EpisodeHolder episodeHolder = (EpisodeHolder) viewHolder;
        episodeHolder.nameText.setText(episodes.get(i).getName());
        try {
            // The position and holder go to the listener so that a failed load can be retried into
            // this same thumb view.
            Glide.with(this.activity.getApplicationContext()).load(this.episodes.get(i).getPot_image()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).listener(new EpisodeImageCallback(this,i,episodeHolder)).into(episodeHolder.thumb);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The VIP badge is always hidden, whatever the stored flag says
        if (true) {
            episodeHolder.vipBadge.setVisibility(View.GONE);
        } else {
            episodeHolder.vipBadge.setVisibility(View.VISIBLE);
        }
        // Action 0 selects the EpisodeAdapter branch of ItemClickListener; the position is fixed
        // at bind time.
        episodeHolder.card.setOnClickListener(new ItemClickListener(this, i, 0));
    }

    /**
     * The list is kept by reference, so getItemCount and binding follow later changes to it, while
     * allEpisodes copies only the items present now.
     */
    public EpisodeAdapter(Activity activity, ArrayList<Episode> episodes, EpisodeSelectListener listener) {
        this.activity = activity;
        this.episodes = episodes;
        this.listener = listener;
        this.allEpisodes.addAll(this.episodes);
    }

    @Override
    public final int getItemCount() {
        return this.episodes.size();
    }
}
