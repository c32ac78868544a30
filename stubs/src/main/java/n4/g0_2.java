// Stand-in for ExoPlayer 2.14.1's MediaItem (shrunk n4.g0_2) and its Builder (c_2, field b = uri, a() = build).
package n4;

import android.net.Uri;

public final class g0_2 {
    public final Uri uri;

    g0_2(Uri uri) {
        this.uri = uri;
    }

    public static final class c_2 {
        public Uri b;

        public g0_2 a() {
            return new g0_2(b);
        }
    }
}
