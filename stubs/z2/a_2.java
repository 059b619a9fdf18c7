// Stand-in for ExoPlayer's AdaptiveTrackSelection (not served here).
package z2;

import g1.n0_2;

import java.util.List;

public final class a_2 {
    public static final class d_2 {
        /** The automatic choice: with no bandwidth meter here, the highest bandwidth. */
        public n0_2 select(List<n0_2> tracks) {
            n0_2 best = null;
            for (n0_2 track : tracks) {
                if (best == null || track.j > best.j) {
                    best = track;
                }
            }
            return best;
        }
    }
}
