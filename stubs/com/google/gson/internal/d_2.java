// Stand-in for an R8-named class that merges two holders: an ordered list (b) with the set of its
// elements (c), and a one-slot holder (b) that a Yoga config keeps its callback in.
package com.google.gson.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    public Object b;
    public final Set c;

    public d_2(int capacity) {
        this.b = new ArrayList(capacity);
        this.c = new HashSet(capacity);
    }

    public d_2(int kind, int unused) {
        this.c = null;
    }
}
