/*
 * A shared singleton Callable whose call reads MobileVisionBase's static logger into a local and
 * then always returns null.
 */
package app.delegate;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class GmsLoggerCallable implements Callable {
    public static final GmsLoggerCallable instance = new GmsLoggerCallable();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.e;
        return null;
    }
}
