// Stand-in for libphonenumber's RegexCache.LRUCache (private in the served jar) under its R8 name:
// a = the entries in access order; a(key, value) stores one, dropping the least recently used past
// the size.
package com.google.i18n.phonenumbers.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final LinkedHashMap a;

    public a_2(int maxSize) {
        this.a = new LinkedHashMap(maxSize * 4 / 3 + 1, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void a(Object key, Object value) {
        a.put(key, value);
    }
}
