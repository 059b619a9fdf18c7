// Stand-in for ExoPlayer's Timeline (not served here): only a parameter type of f1_2.a_2.
package g1;

public final class s1_2 {
}
