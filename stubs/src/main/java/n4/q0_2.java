// Stand-in for ExoPlayer 2.14.1's MediaSource (shrunk n4.q0_2): the media item it plays.
package n4;

public class q0_2 {
    public final g0_2 item;

    public q0_2(g0_2 item) {
        this.item = item;
    }
}
