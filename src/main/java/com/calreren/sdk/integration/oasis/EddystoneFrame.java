/*
 * Parses an Eddystone UID beacon frame from raw bytes into a transmit power byte, a 10-byte
 * namespace and a 6-byte instance id. Frames are compared, hashed and printed by value, using
 * array contents rather than array identity.
 */
package com.calreren.sdk.integration.oasis;

import java.util.Arrays;

public final class EddystoneFrame implements BeaconFrame {
    public final byte[] instanceId;
    public final byte[] namespaceId;
    public final byte txPower;

    /**
     * bytes must hold at least 18 entries. Index 1 is txPower, indexes 2 through 11 are the
     * namespace and 12 through 17 the instance; index 0 is skipped. A shorter array makes the
     * index read or a copyOfRange call throw.
     */
    public EddystoneFrame(byte[] bytes) {
        this.txPower = bytes[1];
        this.namespaceId = kotlin.collections.ArraysKt.copyOfRange(bytes, 2, 12);
        this.instanceId = kotlin.collections.ArraysKt.copyOfRange(bytes, 12, 18);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        EddystoneFrame eddystoneFrame = (EddystoneFrame) other;
        if (this.txPower != eddystoneFrame.txPower || !Arrays.equals(this.namespaceId, eddystoneFrame.namespaceId) || !Arrays.equals(this.instanceId, eddystoneFrame.instanceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // txPower is a signed byte, so a power of -59 contributes -1829 before the two array
        // hashes are folded in.
        int i = this.txPower * 31;
        int hashCode = Arrays.hashCode(this.namespaceId);
        return ((i + hashCode) * 31) + Arrays.hashCode(this.instanceId);
    }

    public String toString() {
        String arrays = Arrays.toString(this.namespaceId);
        String arrays2 = Arrays.toString(this.instanceId);
        return "JGOEddystoneUID(txPower=" + ((int) this.txPower) + ", namespaceId=" + arrays + ", instanceId=" + arrays2 + ")";
    }
}
