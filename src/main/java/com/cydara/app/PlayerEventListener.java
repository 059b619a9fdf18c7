/*
 * Receives the player's event callbacks. Every callback except r hands this and its arguments
 * unchanged to a static method on e1_2 with the same parameters, and r may show a short toast for
 * errors whose cause mentions DRM. setupPlayer and reloadContent each attach a new instance to the
 * player they work on.
 */
package com.cydara.app;

import android.content.Context;
import android.widget.Toast;

import g1.c1_2;
import g1.e1_2;
import g1.f1_2;
import g1.m_2;
import g1.r0_2;
import g1.s1_2;

import g2.q0_2;

import util.ContextHolder;

import z2.k_2;

public final class PlayerEventListener implements f1_2.a_2 {
    /**
     * Package-private, so only code in com.cydara.app creates it, as setupPlayer does.
     */
    PlayerEventListener() {
    }

    /**
     * The forwarding overrides run no logic of their own, so r is the only place where this
     * listener adds behaviour.
     */
    @Override
    public void A(boolean playWhenReady, int playbackState) {
        e1_2.f(this, playWhenReady, playbackState);
    }
    @Override
    public void I(boolean isLoading) {
        e1_2.o(this, isLoading);
    }
    @Override
    public void N(s1_2 timeline, Object manifest, int reason) {
        e1_2.q(this, timeline, manifest, reason);
    }
    @Override
    public void P(s1_2 timeline, int reason) {
        e1_2.p(this, timeline, reason);
    }
    @Override
    public void Q(boolean enabled) {
        e1_2.a(this, enabled);
    }
    @Override
    public void R(r0_2 mediaItem, int reason) {
        e1_2.e(this, mediaItem, reason);
    }
    @Override
    public void Y(boolean enabled) {
        e1_2.c(this, enabled);
    }
    @Override
    public void d(c1_2 playbackParameters) {
        e1_2.g(this, playbackParameters);
    }
    @Override
    public void e(int value) {
        e1_2.i(this, value);
    }
    @Override
    public void f(boolean enabled, int reason) {
        e1_2.k(this, enabled, reason);
    }
    @Override
    public void h(q0_2 trackGroups, k_2 trackSelections) {
        e1_2.r(this, trackGroups, trackSelections);
    }
    @Override
    public void i(boolean enabled) {
        e1_2.d(this, enabled);
    }
    @Override
    public void j(int value) {
        e1_2.l(this, value);
    }
    @Override
    public void o(int value) {
        e1_2.m(this, value);
    }
    @Override
    public void q(boolean enabled) {
        e1_2.b(this, enabled);
    }

    @Override
    public void r(m_2 error) {
        // The message taken from error.h() decides the case: a null message, or one that does not
        // contain the uppercase text DRM, shows nothing.
        String cause = error.h().getMessage();

        if(cause != null && cause.contains("DRM")) {
            Context context = ContextHolder.getContext();
            // The toast appears only when a context is held and its package name equals the fixed
            // value. With no context the comparison is made against null and fails, so nothing is
            // shown.
            if("goandgo.cydara.com".equals(context != null ? context.getPackageName() : null)) {
                Context c = ContextHolder.getContext();
                Toast.makeText(c, "Contenido no disponible. Consulte opciones de compra en www.streaming-shop.example",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void t() {
        e1_2.n(this);
    }
    @Override
    public void z(int reason) {
        e1_2.h(this, reason);
    }
}
