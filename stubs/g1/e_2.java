// Stand-in for ExoPlayer's BasePlayer (not served here).
package g1;

public abstract class e_2 {
    /** Seeks to a position in milliseconds. */
    public abstract void f0(long positionMs);

    /** Stops playback; the player stays usable. */
    public abstract void g0();
}
