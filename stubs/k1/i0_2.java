// Stand-in for ExoPlayer's UnsupportedDrmException (not served here).
package k1;

public final class i0_2 extends Exception {
    public i0_2(String message) {
        super(message);
    }
}
