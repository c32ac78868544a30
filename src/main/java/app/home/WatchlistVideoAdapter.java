/*
 * Binds VideoDetails to the same listitem_videomovie cards as VideoMovieAdapter, but loads
 * getPot_image and keeps the VIP badge hidden. The book icon shows only for items whose
 * isWatchList() is true. The Glide load gets a VipThumbnailTarget listener built with this
 * adapter, the position and the holder. A card tap goes to a PosterClickListener built with mode
 * 2.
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

public final class WatchlistVideoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<VideoDetails> videos;
    /**
     * Filled once in the constructor with the items videos holds then; later changes are not
     * copied into it.
     */
    public ArrayList<VideoDetails> allVideos = new ArrayList<>();

    public class WatchlistVideoHolder extends RecyclerView.ViewHolder {

        public ImageView bookIcon;
        public CardView card;
        public ImageView thumb;
        public ImageView vipBadge;
        public TextView textTitle;
        public WatchlistVideoHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.ivThumb);
            this.vipBadge = (ImageView) view.findViewById(R.id.ivVVIP);
            this.card = (CardView) view.findViewById(R.id.cvVideoClick);
           this.textTitle = (TextView) view.findViewById(R.id.tvName);
            this.bookIcon = (ImageView) view.findViewById(R.id.ivBook);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        System.gc();
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.listitem_videomovie, null);
        return new WatchlistVideoHolder(inflate);
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        WatchlistVideoHolder watchlistVideoHolder = (WatchlistVideoHolder) viewHolder;
        watchlistVideoHolder.textTitle.setText(this.videos.get(i).getName());
        watchlistVideoHolder.bookIcon.setVisibility(View.GONE);


        // The icon is set both ways on each bind, so a recycled card never keeps an earlier item's
        // icon; an item whose isWatchList() is false shows none.
        if (this.videos.get(i).isWatchList()) {
            watchlistVideoHolder.bookIcon.setVisibility(View.VISIBLE);
        } else {
            watchlistVideoHolder.bookIcon.setVisibility(View.GONE);
        }
        try {
            // The position and holder go to the listener so it can act on this same thumb. An
            // exception is printed, and the badge and click steps below still run.
            Glide.with(this.activity.getApplicationContext()).load(this.videos.get(i).getPot_image()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).listener(new VipThumbnailTarget(this, i, watchlistVideoHolder)).into(watchlistVideoHolder.thumb);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The VIP badge is always hidden, whatever the stored flag says
        if (true) {
            watchlistVideoHolder.vipBadge.setVisibility(View.GONE);
        } else {
            watchlistVideoHolder.vipBadge.setVisibility(View.VISIBLE);
        }
        // Uses the same listener class as BannerAdapter, but with mode 2 instead of 3.
        watchlistVideoHolder.card.setOnClickListener(new PosterClickListener(this, i, 2));
    }

    /**
     * The list is kept by reference and must not be null, since addAll would throw. Items must be
     * VideoDetails, or binding throws ClassCastException.
     */
    public WatchlistVideoAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.videos = arrayList;
        this.allVideos.addAll(this.videos);
    }

    @Override
    public final int getItemCount() {
        // Unlike HomeRowAdapter, no null check is made here, because the constructor already
        // requires a non-null list.
        return videos.size();
    }
}
