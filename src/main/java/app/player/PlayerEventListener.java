/*
 * Listens to player state changes and, when the reported state equals 3, decodes a frame of the
 * activity's videoUrl and sets the requested screen orientation from that frame's shape.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import com.fenrivik.MasterPlayerActivity;

import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.EventListener {
    public final MasterPlayerActivity activity;

    public PlayerEventListener(MasterPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if(playbackState==3){
            // landscape for wide videos, otherwise leave the orientation unspecified
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(activity, Uri.parse(activity.videoUrl));
                // Any failure here, including a missing frame or an unreadable source, lands in
                // the catch below, which only logs and leaves the orientation as it was.
                Bitmap frame = retriever.getFrameAtTime();
                // Equal width and height counts as not wide, so a square frame gets the
                // unspecified orientation.
                if (frame.getWidth() > frame.getHeight()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            } catch (Exception e) {
                Log.e("MediaMetaDataRetriever", "screenOrientation: " + e.getMessage());
            } finally {
                // Each report decodes with its own retriever, released here either way.
                try {
                    retriever.release();
                } catch (IOException e) {
                }
            }
        }
    }
}
