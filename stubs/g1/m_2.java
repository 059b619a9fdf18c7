// Stand-in for ExoPlayer's ExoPlaybackException (not served here).
package g1;

public final class m_2 extends Exception {
    public m_2(Throwable cause) {
        super(cause);
    }

    /** The failure that stopped playback. */
    public Throwable h() {
        return getCause();
    }
}
