// Stand-in for ExoPlayer 2.14.1's TrackGroupArray (shrunk p5.k0_2): a key of the selection overrides, no member used.
package p5;

public final class k0_2 {
}
