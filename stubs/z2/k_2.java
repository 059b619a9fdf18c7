// Stand-in for ExoPlayer's TrackSelectionArray (not served here): only a parameter type of f1_2.a_2.
package z2;

public final class k_2 {
}
