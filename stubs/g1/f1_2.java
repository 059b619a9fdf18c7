// Stand-in for ExoPlayer's Player (not served here): only its event listener is used.
package g1;

import g2.q0_2;

import z2.k_2;

public interface f1_2 {
    /** Player events. p1_2 reports A (state changes) and r (errors). */
    interface a_2 {
        void A(boolean playWhenReady, int playbackState);
        void I(boolean isLoading);
        void N(s1_2 timeline, Object manifest, int reason);
        void P(s1_2 timeline, int reason);
        void Q(boolean enabled);
        void R(r0_2 mediaItem, int reason);
        void Y(boolean enabled);
        void d(c1_2 playbackParameters);
        void e(int value);
        void f(boolean enabled, int reason);
        void h(q0_2 trackGroups, k_2 trackSelections);
        void i(boolean enabled);
        void j(int value);
        void o(int value);
        void q(boolean enabled);
        void r(m_2 error);
        void t();
        void z(int reason);
    }
}
