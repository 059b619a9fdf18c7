// Stand-in for ExoPlayer's Format (not served here): one video Representation of an MPD.
package g1;

public final class n0_2 {
    /** The Representation id. */
    public final String a;
    /** The bandwidth, in bits per second. */
    public final int j;
    /** Width and height in pixels, -1 when the MPD gives none. */
    public final int s;
    public final int t;

    public n0_2(String id, int bandwidth, int width, int height) {
        a = id;
        j = bandwidth;
        s = width;
        t = height;
    }

    @Override
    public String toString() {
        return a + " " + s + "x" + t + " " + j / 1000 + " kbps";
    }
}
