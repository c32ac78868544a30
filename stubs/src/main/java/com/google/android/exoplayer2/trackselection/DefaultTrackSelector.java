// Stand-in for ExoPlayer 2.14.1's DefaultTrackSelector with its Parameters and SelectionOverride: keeps the parameters
// it is given (parametersReference holds them, setParameters sets them); it selects nothing.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultTrackSelector {
    public final AtomicReference<Parameters> parametersReference = new AtomicReference<>(new Parameters());

    /**
     * The context is ignored and the defaults are fixed, unlike ExoPlayer, which sizes the
     * viewport from the display.
     */
    public DefaultTrackSelector(Context context) {
    }

    public void setParameters(Parameters parameters) {
        // Only stores the parameters, unlike ExoPlayer, which also makes a new track selection
        // when they change.
        parametersReference.set(parameters);
    }

    public static final class SelectionOverride {
    }

    /**
     * Fields keep the real constructor's order: video (maxVideoWidth..M), audio (a, b, N..T), text (c..f), general
     * (U..rendererDisabledFlags).
     */
    public static final class Parameters {
        public int maxVideoWidth = Integer.MAX_VALUE, maxVideoHeight = Integer.MAX_VALUE, A, B, C, D, E, F, J, K, b, N, O, d, f;
        public boolean G, H, I, L, P, Q, R, S, e, U, V, W, X, Y;
        public List<String> M = Collections.emptyList(), a = M, T = M, c = M;
        public SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new SparseArray<>();
        public SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();

        Parameters() {
        }

        public Parameters(int maxVideoWidth, int maxVideoHeight, int A, int B, int C, int D, int E, int F, boolean G, boolean H,
                boolean I, int J, int K, boolean L, List<String> M, List<String> a, int b, int N, int O, boolean P,
                boolean Q, boolean R, boolean S, List<String> T, List<String> c, int d, boolean e, int f, boolean U,
                boolean V, boolean W, boolean X, boolean Y,
                SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides,
                SparseBooleanArray rendererDisabledFlags) {
            this.maxVideoWidth = maxVideoWidth; this.maxVideoHeight = maxVideoHeight; this.A = A; this.B = B; this.C = C;
            this.D = D; this.E = E; this.F = F; this.G = G; this.H = H; this.I = I; this.J = J; this.K = K; this.L = L;
            this.M = M; this.a = a; this.b = b; this.N = N; this.O = O; this.P = P; this.Q = Q; this.R = R; this.S = S;
            this.T = T; this.c = c; this.d = d; this.e = e; this.f = f; this.U = U; this.V = V; this.W = W; this.X = X;
            this.Y = Y; this.selectionOverrides = selectionOverrides;
            this.rendererDisabledFlags = rendererDisabledFlags;
        }
    }
}
