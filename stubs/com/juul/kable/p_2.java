// Stand-in for Kable's (an AAR) Filter.Service under its R8 name: a scan filter on a service UUID.
package com.juul.kable;

import java.util.UUID;

public final class p_2 {
    public final UUID a;

    public p_2(UUID uuid) {
        this.a = uuid;
    }
}
