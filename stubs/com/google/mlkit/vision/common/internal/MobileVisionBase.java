// Stand-in for ML Kit's MobileVisionBase (Google Maven): e = its shared logger.
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.GmsLogger;

public class MobileVisionBase {
    public static final GmsLogger e = new GmsLogger();
}
