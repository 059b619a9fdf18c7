// Stand-in for ExoPlayer's TrackGroupArray (not served here): only a parameter type of f1_2.a_2.
package g2;

public final class q0_2 {
}
