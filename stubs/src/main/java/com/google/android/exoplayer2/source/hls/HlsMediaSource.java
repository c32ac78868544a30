// Stand-in for ExoPlayer 2.14.1's HlsMediaSource and its Factory (a = createMediaSource): a source holding its media item.
package com.google.android.exoplayer2.source.hls;

import l6.s_2;
import n4.g0_2;
import n4.q0_2;

public final class HlsMediaSource extends q0_2 {
    HlsMediaSource(g0_2 item) {
        super(item);
    }

    public static final class Factory {
        public final s_2 dataSourceFactory;

        public Factory(s_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource a(g0_2 mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
