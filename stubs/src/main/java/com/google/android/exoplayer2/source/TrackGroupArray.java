// Stand-in for ExoPlayer 2.14.1's TrackGroupArray: a key of the selection overrides, no member used.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
