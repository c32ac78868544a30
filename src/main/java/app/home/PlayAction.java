/*
 * Starts playback once the ad step finishes. The kind value picks which adapter class the stored
 * reference is cast to: 0 for VideoAdapter, 1 for FreeAdapter, and any other value for
 * WatchlistVideoAdapter. The video URL and name are read from that adapter's list at the stored
 * position when the ad finishes, not when the tap happened.
 */
package app.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;

import com.fenrivik.MasterPlayerActivity;

public final class PlayAction implements LoadingDialogManager.AdCallback {
   /**
    * Must match the adapter's real class, since each case casts without a check and a mismatch
    * throws ClassCastException.
    */
   public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onAdFinished() {
        switch (this.kind){
            case 0 :
                VideoAdapter videoAdapter = (VideoAdapter) adapter;
                // For VideoAdapter, playback happens only when the adapter was built with a
                // non-null listener; the listener itself is never called.
                if (videoAdapter.listener != null) {
                    AppHelper.getInstance().playVideo(videoAdapter.activity, videoAdapter.videos.get(position).getVideo(), videoAdapter.videos.get(position).getName());
                    return;
                }
                return;
            case 1 :
                FreeAdapter freeAdapter = (FreeAdapter) adapter;
                // A vip FreeAdapter opens MasterPlayerActivity with "url" and "video_title"
                // extras; otherwise it uses AppHelper.playVideo like the other kinds.
                if (freeAdapter.vip) {
                    Intent intent = new Intent(freeAdapter.activity, MasterPlayerActivity.class);
                    intent.putExtra("url", freeAdapter.videos.get(position).getVideo());
                    intent.putExtra("video_title", freeAdapter.videos.get(position).getName());
                    freeAdapter.activity.startActivity(intent);
                } else {
                    AppHelper.getInstance().playVideo(freeAdapter.activity, freeAdapter.videos.get(position).getVideo(), freeAdapter.videos.get(position).getName());
                }
                return;
            // Kind 2, and any unknown kind, ends up here.
            default :
                WatchlistVideoAdapter watchlistVideoAdapter = (WatchlistVideoAdapter) adapter;
                AppHelper.getInstance().playVideo(watchlistVideoAdapter.activity, watchlistVideoAdapter.videos.get(position).getVideo(), watchlistVideoAdapter.videos.get(position).getName());
        }
    }

    public PlayAction(RecyclerView.Adapter adapter, int position , int kind)
    {
     this.kind = kind;
        this.adapter = adapter;
       this.position = position;
    }
}
