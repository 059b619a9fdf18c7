// Stand-in for ExoPlayer's PlaybackParameters (not served here): only a parameter type of f1_2.a_2.
package g1;

public final class c1_2 {
}
