/*
 * Lists episode videos in a RecyclerView, binding the name, a watch-list bookmark and a Glide
 * poster whose failures ThumbnailTarget retries with Picasso. Taps go to PosterClickListener with
 * kind 0, which shows an ad and then runs PlayAction. That action plays the video only if this
 * adapter was built with a non-null listener. The caller's list, videos, is what gets displayed,
 * while allVideos is a separate copy taken at construction.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elmetor.ui.viewmodel.VideoDetails;
import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<VideoDetails> videos;
    public VideoAdapterListener listener;
    /**
     * A copy of the initial items; later changes to videos do not reach it.
     */
    public ArrayList<VideoDetails> allVideos = new ArrayList<>();
    public VideoAdapter(Activity activity, ArrayList<VideoDetails> arrayList, VideoAdapterListener videoAdapterListener)
    {
    this.activity = activity;
        this.videos = arrayList;
        this.listener = videoAdapterListener;
        this.allVideos.addAll(this.videos);
    }
    public final class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView vipBadge;
        public TextView nameView;
        public CardView clickArea;
        public ImageView bookmark;


        public VideoHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            vipBadge = (ImageView) view.findViewById(R.id.ivVVIP);
            clickArea = (CardView) view.findViewById(R.id.cvVideoClick);
            nameView = (TextView) view.findViewById(R.id.tvName);
            bookmark = (ImageView) view.findViewById(R.id.ivBook);

        }

    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Asks for garbage collection before each new holder is created; System.gc is only a hint
        // to the runtime.
        System.gc();
        // Inflating without a parent means the root's layout_ attributes are not applied as
        // RecyclerView layout params.
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_episode, null));
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, @SuppressLint("RecyclerView") final int i) {


        VideoHolder holder = (VideoHolder) baseViewHolder;
        holder.nameView.setText(this.videos.get(i).getName());
        holder.bookmark.setVisibility(View.GONE);
        // Visibility is set in both branches because a recycled holder still shows the previous
        // row's state.
        if (videos.get(i).isWatchList()) {
            holder.bookmark.setVisibility(View.VISIBLE);
        } else {
            holder.bookmark.setVisibility(View.GONE);
        }
        try {
            // Shows the standard placeholder while loading and the landscape one on error. The
            // listener gets the position and holder so the Picasso fallback can fill the same
            // view. If building the request throws, the error is printed.
            Glide.with(this.activity.getApplicationContext()).load(this.videos.get(i).getPot_image()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder_lan)).listener(new ThumbnailTarget(this, i, holder)).into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "ISVIP" flag is read from the private "OnlineAd" preferences file, with false as the
        // default.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
        boolean hideVipBadge = sharedPreferences.getBoolean("ISVIP", false) | true;
        if (hideVipBadge) {
            holder.vipBadge.setVisibility(View.GONE);
        } else {
            holder.vipBadge.setVisibility(View.VISIBLE);
        }

        // Kind 0 selects the VideoAdapter branch in both PosterClickListener and PlayAction.
        holder.clickArea.setOnClickListener(new PosterClickListener(this, i, 0));
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }
    /**
     * Declares no methods. PlayAction only checks whether the adapter's instance is null before
     * playing.
     */
    public interface VideoAdapterListener {
    }
}
