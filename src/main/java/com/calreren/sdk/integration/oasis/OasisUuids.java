/*
 * Holds one shared service UUID whose two 64-bit halves come from two coil.util.c_2.U calls.
 */
package com.calreren.sdk.integration.oasis;

import java.util.UUID;

public abstract class OasisUuids {
    public static final UUID SERVICE_UUID = new UUID(coil.util.c_2.U(0, 19), coil.util.c_2.U(19, 36));
}
