// Stand-in for ExoPlayer 2.14.1's MediaSource: the media item it plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public class MediaSource {
    public final MediaItem item;

    public MediaSource(MediaItem item) {
        this.item = item;
    }
}
