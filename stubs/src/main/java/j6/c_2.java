// Stand-in for ExoPlayer 2.14.1's DefaultTrackSelector (shrunk j6.c_2) with its Parameters (c_3) and SelectionOverride
// (e): keeps the parameters it is given (e holds them, h sets them); it selects nothing.
package j6;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import p5.k0_2;

public class c_2 {
    public final AtomicReference<c_3> e = new AtomicReference<>(new c_3());

    public c_2(Context context) {
    }

    public void h(c_3 parameters) {
        e.set(parameters);
    }

    public static final class e {
    }

    /** Fields keep the real constructor's order: video (maxVideoWidth..M), audio (a, b, N..T), text (c..f), general (U..a0). */
    public static final class c_3 {
        public int maxVideoWidth = Integer.MAX_VALUE, maxVideoHeight = Integer.MAX_VALUE, A, B, C, D, E, F, J, K, b, N, O, d, f;
        public boolean G, H, I, L, P, Q, R, S, e, U, V, W, X, Y;
        public List<String> M = Collections.emptyList(), a = M, T = M, c = M;
        public SparseArray<Map<k0_2, c_2.e>> Z = new SparseArray<>();
        public SparseBooleanArray a0 = new SparseBooleanArray();

        c_3() {
        }

        public c_3(int maxVideoWidth, int maxVideoHeight, int A, int B, int C, int D, int E, int F, boolean G, boolean H,
                boolean I, int J, int K, boolean L, List<String> M, List<String> a, int b, int N, int O, boolean P,
                boolean Q, boolean R, boolean S, List<String> T, List<String> c, int d, boolean e, int f, boolean U,
                boolean V, boolean W, boolean X, boolean Y, SparseArray<Map<k0_2, c_2.e>> Z, SparseBooleanArray a0) {
            this.maxVideoWidth = maxVideoWidth; this.maxVideoHeight = maxVideoHeight; this.A = A; this.B = B; this.C = C;
            this.D = D; this.E = E; this.F = F; this.G = G; this.H = H; this.I = I; this.J = J; this.K = K; this.L = L;
            this.M = M; this.a = a; this.b = b; this.N = N; this.O = O; this.P = P; this.Q = Q; this.R = R; this.S = S;
            this.T = T; this.c = c; this.d = d; this.e = e; this.f = f; this.U = U; this.V = V; this.W = W; this.X = X;
            this.Y = Y; this.Z = Z; this.a0 = a0;
        }
    }
}
