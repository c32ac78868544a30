// Stand-in for ExoPlayer 2.14.1's SimpleExoPlayer and its Builder: keeps its media source and items, play-when-ready,
// position and state, and tells its listeners READY (3) after prepare. It plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    public static final class Builder {
        public DefaultTrackSelector trackSelector;
        public boolean buildCalled;

        public Builder(Context context) {
        }
    }

    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    public final DefaultTrackSelector trackSelector;
    public MediaSource source;
    public List<MediaItem> items;
    public boolean playWhenReady, released;
    public int state = 1; // 1 idle, 2 buffering, 3 ready
    public long position;

    public SimpleExoPlayer(Builder builder) {
        trackSelector = builder.trackSelector;
    }

    public void setMediaSource(MediaSource source) {
        this.source = source;
    }

    public void setMediaItems(List<MediaItem> items) {
        this.items = items;
    }

    /** Buffering now, READY on the main looper, as the real player reports it. */
    public void prepare() {
        // Listeners hear nothing of this BUFFERING (2), unlike ExoPlayer, which reports it too.
        state = 2;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) return;
            state = 3;
            for (Player.EventListener listener : listeners) listener.onPlaybackStateChanged(3);
        });
    }

    public int getCurrentWindowIndex() {
        // Fixed at 0, unlike ExoPlayer, which gives the window being played.
        return 0;
    }

    /** C.TIME_UNSET is the default position 0 */
    public void seekTo(int windowIndex, long positionMs) {
        position = positionMs < 0 ? 0 : positionMs;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Always scale to fit (1) */
    public int getVideoScalingMode() {
        return 1;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        released = true;
        state = 1;
        listeners.clear();
    }
}
