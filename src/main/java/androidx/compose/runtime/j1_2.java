package androidx.compose.runtime;

import java.util.List;

/**
 * What NfcTagFlow emits for a tag: a holder of its NFC records (each a com.bugsnag.android.b0_2 with
 * its type name format and payload), and the holder of that message. The name is the one its caller
 * uses; it is the project's own data, not a Compose API.
 */
public final class j1_2 {
    public final List<?> records;

    public j1_2(List<?> records) {
        this.records = records;
    }
}
