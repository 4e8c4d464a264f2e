// Stand-in for an R8-named holder of an ordered list (b) and the set of its elements (c).
package com.google.gson.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class d_2 {
    public final List b;
    public final Set c;

    public d_2(int capacity) {
        this.b = new ArrayList(capacity);
        this.c = new HashSet(capacity);
    }
}
