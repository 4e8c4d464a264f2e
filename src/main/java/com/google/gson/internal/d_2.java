package com.google.gson.internal;

/**
 * A project holder that R8 placed under this package (not gson): one slot, b, that a Yoga config
 * keeps its callback in.
 */
public final class d_2 {
    public Object b;

    public d_2(int kind, int unused) {
    }
}
