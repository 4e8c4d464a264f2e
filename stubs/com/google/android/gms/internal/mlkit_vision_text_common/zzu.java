// Stand-in for ML Kit's one-argument function type (Google Maven), obfuscated in the library itself.
package com.google.android.gms.internal.mlkit_vision_text_common;

public interface zzu {
    Object zza(Object input);
}
