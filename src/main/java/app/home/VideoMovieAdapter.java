/*
 * Binds VideoDetails to listitem_videomovie cards that show the name and a Glide-loaded getImage
 * thumbnail, with the book icon and VIP badge hidden. A card tap creates an ItemClickListener with
 * action 1. That listener reads videos and activity from this adapter and starts
 * MasterPlayerActivity with the item's video URL and name.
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
import com.elmetor.ui.viewmodel.VideoDetails;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

public final class VideoMovieAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Filled once in the constructor with the items videos holds then; later changes are not
     * copied into it.
     */
    public ArrayList<VideoDetails> allVideos = new ArrayList<>();
    public ArrayList<VideoDetails> videos;

    public final class VideoMovieHolder extends RecyclerView.ViewHolder {
        public final ImageView bookIcon;
        public final CardView card;
        public final ImageView thumb;
        public final ImageView vipBadge;
        public final TextView nameText;
        public VideoMovieHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.ivThumb);
            this.vipBadge = (ImageView) view.findViewById(R.id.ivVVIP);
            this.card = (CardView) view.findViewById(R.id.cvVideoClick);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.bookIcon = (ImageView) view.findViewById(R.id.ivBook);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Asks the runtime to collect garbage each time a new holder is created; the runtime may
        // ignore the request.
        System.gc();
        return new VideoMovieHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.listitem_videomovie, null));
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  @SuppressLint("RecyclerView") int i) {
        VideoMovieHolder videoMovieHolder = (VideoMovieHolder) viewHolder;
        videoMovieHolder.nameText.setText(videos.get(i).getName());
        // Both are hidden on every bind, so a recycled holder never keeps an earlier visible
        // state.
        videoMovieHolder.bookIcon.setVisibility(View.GONE);
        videoMovieHolder.vipBadge.setVisibility(View.GONE);
        try {
            // Loads getImage, while the banner, episode and watchlist adapters load getPot_image.
            String posterUrl = videos.get(i).getImage();
            // Placeholder and error drawable are the same; exceptions are printed, and the click
            // listener below is still set.
            Glide.with(this.activity.getApplicationContext()).load(posterUrl).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into(videoMovieHolder.thumb);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Action 1 falls into the default branch of ItemClickListener, which casts the adapter
        // back to VideoMovieAdapter.
        videoMovieHolder.card.setOnClickListener(new ItemClickListener(this, i, 1));
    }

    /**
     * The raw list must hold VideoDetails items, or binding throws ClassCastException. It must not
     * be null, since addAll would throw.
     */
    public VideoMovieAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.videos = arrayList;
        this.allVideos.addAll(this.videos);
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }
}
