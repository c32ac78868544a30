/*
 * Click handler shared by two adapters, with the branch chosen by actionType. With 0, the adapter
 * must be an EpisodeAdapter, and the click passes a StateChangeRunner to
 * LoadingDialogManager.showAdThenRun. With any other value, the adapter must be a
 * VideoMovieAdapter, and the click starts MasterPlayerActivity directly with the item's video URL
 * and name.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivik.MasterPlayerActivity;

import app.ui.dialog.LoadingDialogManager;

public final class ItemClickListener implements View.OnClickListener {
    public final int actionType;

    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.adapter;
                LoadingDialogManager.getInstance().showAdThenRun(episodeAdapter.activity, new StateChangeRunner(episodeAdapter, this.position));
                return;
            // Every non-zero actionType lands here, e.g. the 1 VideoMovieAdapter passes; any other
            // adapter type makes the cast throw ClassCastException.
            default:
                VideoMovieAdapter videoMovieAdapter = (VideoMovieAdapter) this.adapter;
                int i = this.position;
                Intent intent = new Intent(videoMovieAdapter.activity, MasterPlayerActivity.class);
                intent.putExtra("url", videoMovieAdapter.videos.get(i).getVideo());
                intent.putExtra("video_title", videoMovieAdapter.videos.get(i).getName());
                videoMovieAdapter.activity.startActivity(intent);
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }
}
