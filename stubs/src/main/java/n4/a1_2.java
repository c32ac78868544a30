// Stand-in for ExoPlayer 2.14.1's SimpleExoPlayer (shrunk n4.a1_2) and its Builder (a_2): keeps its media source
// and items, play-when-ready, position and state, and tells its listeners READY (3) after prepare. It plays nothing.
package n4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a1_2 {
    public static final class a_2 {
        public j6.c_2 d; // track selector
        public boolean q; // built

        public a_2(Context context) {
        }
    }

    /** The listeners; m adds one. */
    public static final class Listeners extends CopyOnWriteArrayList<s0_2.b_2> {
        public void m(s0_2.b_2 listener) {
            add(listener);
        }
    }

    public final Listeners d = new Listeners();
    public final j6.c_2 trackSelector;
    public q0_2 source;
    public List<g0_2> items;
    public boolean playWhenReady, released;
    public int state = 1; // 1 idle, 2 buffering, 3 ready
    public long position;

    public a1_2(a_2 builder) {
        trackSelector = builder.d;
    }

    /** setMediaSource */
    public void Z(q0_2 source) {
        this.source = source;
    }

    /** setMediaItems */
    public void X(List<g0_2> items) {
        this.items = items;
    }

    /** prepare: buffering now, READY on the main looper, as the real player reports it. */
    public void c() {
        state = 2;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) return;
            state = 3;
            for (s0_2.b_2 listener : d) listener.O(3);
        });
    }

    /** getCurrentWindowIndex */
    public int M() {
        return 0;
    }

    /** seekTo(window, position); C.TIME_UNSET is the default position 0 */
    public void j(int window, long positionMs) {
        position = positionMs < 0 ? 0 : positionMs;
    }

    /** setPlayWhenReady */
    public void e(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** getPlaybackState */
    public int o() {
        return state;
    }

    /** getVideoScalingMode: always scale to fit (1) */
    public int b0() {
        return 1;
    }

    /** removeListener */
    public void F(s0_2.b_2 listener) {
        d.remove(listener);
    }

    /** release */
    public void U() {
        released = true;
        state = 1;
        d.clear();
    }
}
