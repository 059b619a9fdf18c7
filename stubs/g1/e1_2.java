// Stand-in for the default bodies of ExoPlayer's Player.EventListener (not served here): each
// default ignores its event.
package g1;

import g2.q0_2;

import z2.k_2;

/**
 * Each method takes the listener as its first argument and has an empty body, so it ignores its
 * event.
 */
public final class e1_2 {
    public static void a(f1_2.a_2 listener, boolean enabled) {
    }
    public static void b(f1_2.a_2 listener, boolean enabled) {
    }
    public static void c(f1_2.a_2 listener, boolean enabled) {
    }
    public static void d(f1_2.a_2 listener, boolean enabled) {
    }
    public static void e(f1_2.a_2 listener, r0_2 mediaItem, int reason) {
    }
    public static void f(f1_2.a_2 listener, boolean playWhenReady, int playbackState) {
    }
    public static void g(f1_2.a_2 listener, c1_2 playbackParameters) {
    }
    public static void h(f1_2.a_2 listener, int reason) {
    }
    public static void i(f1_2.a_2 listener, int value) {
    }
    public static void k(f1_2.a_2 listener, boolean enabled, int reason) {
    }
    public static void l(f1_2.a_2 listener, int value) {
    }
    public static void m(f1_2.a_2 listener, int value) {
    }
    public static void n(f1_2.a_2 listener) {
    }
    public static void o(f1_2.a_2 listener, boolean isLoading) {
    }
    public static void p(f1_2.a_2 listener, s1_2 timeline, int reason) {
    }
    public static void q(f1_2.a_2 listener, s1_2 timeline, Object manifest, int reason) {
    }
    public static void r(f1_2.a_2 listener, q0_2 trackGroups, k_2 trackSelections) {
    }
}
