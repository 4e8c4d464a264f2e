/*
 * Checks two parts of Oasis beacon scanning: EddystoneFrame reading a UID frame's fields from raw
 * bytes, and AdvertisementScanSettingsConfig applying a service filter, a scan mode and logging
 * settings to a Kable scan builder. Robolectric supplies the Android ScanSettings type.
 */
package com.calreren.sdk.integration.oasis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.bluetooth.le.ScanSettings;

import com.juul.kable.logs.Logging;
import com.juul.kable.logs.SystemLogEngine;
import com.juul.kable.p_2;
import com.juul.kable.y_2;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OasisBeaconTest {
    @Test
    public void eddystoneUidFrameGivesTxPowerNamespaceAndInstance() {
        // Laid out as the assertions read it: byte 1 is the Tx power, bytes 2 to 11 are the
        // namespace and bytes 12 to 17 are the instance.
        byte[] frame = {0x00, -21, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 0};
        EddystoneFrame parsed = new EddystoneFrame(frame);
        assertEquals(-21, parsed.txPower);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, parsed.namespaceId);
        assertArrayEquals(new byte[] {11, 12, 13, 14, 15, 16}, parsed.instanceId);
        // Ids print as two lowercase hex digits per byte, so 10 becomes 0a and 16 becomes 10.
        assertEquals("Found Eddystone beacon, namespace:0102030405060708090a, instance:0b0c0d0e0f10", new FoundEddystoneLog(parsed).invoke());
        // A frame that ends inside the instance id is refused, not padded.
        assertThrows(IndexOutOfBoundsException.class, () -> new EddystoneFrame(new byte[] {0x00, -21, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}));
    }

    @Test
    public void scanSettingsFilterOnTheServiceScanFastAndLogWarnings() {
        UUID service = new UUID(0x1234L, 0x5678L);
        y_2 builder = new y_2();
        // invoke applies the settings to the builder, and the checks then read back what it set.
        new AdvertisementScanSettingsConfig(service, new JGOKableBeaconScanner()).invoke(builder);
        assertEquals(1, builder.a.size());
        assertEquals(service, ((p_2) builder.a.get(0)).a);
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, builder.b.getScanMode());
        assertEquals(Logging.Level.Warnings, builder.c.b);
        assertEquals(Logging.Format.Multiline, builder.c.c);
        assertEquals(SystemLogEngine.INSTANCE, builder.c.a);
    }
}
