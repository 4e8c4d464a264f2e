package app.telvitor;

import android.content.Intent;
import android.net.Uri;

/**
 * Holds an {@link Intent} together with its request code and {@link Uri}.
 */
public final class IntentPayload {
    /** Value used to identify result. */
    public int requestCode;

    /** Result {@link Uri}. */
    public Uri uri;

    /** {@link Intent} associated to result. */
    public Intent intent;

}
