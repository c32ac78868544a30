/*
 * Lists videos in a RecyclerView with a name, a bookmark icon for watch-list items and a
 * Glide-loaded poster; FreeThumbnailTarget retries failed posters with Picasso. A tap on a card
 * goes to PosterClickListener with kind 1, which shows an ad and then hands over to PlayAction.
 * There, the vip flag set at construction decides between MasterPlayerActivity and
 * AppHelper.playVideo. The list and the activity are public so those helper classes can read them.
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

public  final class FreeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<VideoDetails> videos;
    /**
     * Fixed per adapter at construction. When true, PlayAction opens MasterPlayerActivity with
     * "url" and "video_title" extras, and the VIP badge stays hidden.
     */
    public boolean vip = false;
    public FreeAdapter(Activity activity, ArrayList<VideoDetails> arrayList, boolean vip)
       {
        ArrayList<VideoDetails> allVideos = new ArrayList<>();
          this.activity = activity;
           // Shares the caller's list, so the caller's changes to it appear after a notify call.
           this.videos = arrayList;
           allVideos.addAll(arrayList);
           this.vip = vip;
       }

    public final class FreeHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView vipBadge;
        public TextView nameView;
        public CardView clickArea;
        public ImageView bookmark;
        public FreeHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            vipBadge = (ImageView) view.findViewById(R.id.ivVVIP);
            nameView = (TextView) view.findViewById(R.id.tvName);
            clickArea = (CardView) view.findViewById(R.id.cvVideoClick);
            bookmark = (ImageView) view.findViewById(R.id.ivBook);

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating without a parent means the root's layout_ attributes are not applied as
        // RecyclerView layout params.
        return new FreeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_free, null));
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, @SuppressLint("RecyclerView") final int i) {

        FreeHolder holder = (FreeHolder) baseViewHolder;
        holder.nameView.setText(videos.get(i).getName());
        // Visibility is set in both branches because a recycled holder still shows the previous
        // row's state.
        if (videos.get(i).isWatchList()) {
            holder.bookmark.setVisibility(View.VISIBLE);
        } else {
            holder.bookmark.setVisibility(View.GONE);
        }
        try {
            // Uses the same placeholder while loading and on error. The listener gets the position
            // and holder so its fallback can fill the same view. If building the request throws,
            // the error is printed and the view keeps its current image.
            Glide.with(this.activity.getApplicationContext()).load(videos.get(i).getPot_image()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).listener(new FreeThumbnailTarget(this, i, holder)).into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "ISVIP" flag is read from the private "OnlineAd" preferences file, with false as the
        // default.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
        holder.vipBadge.setVisibility(View.GONE);
        // A vip adapter hides the badge whatever the stored flag says.
        if (this.vip) {
            holder.vipBadge.setVisibility(View.GONE);
        } else {
            boolean hideVipBadge = sharedPreferences.getBoolean("ISVIP", false) | true;
            if (hideVipBadge) {
                holder.vipBadge.setVisibility(View.GONE);
            } else {
                holder.vipBadge.setVisibility(View.VISIBLE);
            }
        }
        // Kind 1 selects the FreeAdapter branch in both PosterClickListener and PlayAction.
        holder.clickArea.setOnClickListener(new PosterClickListener(this, i,1));

    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }


}
