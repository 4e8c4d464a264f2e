// Stand-in for an ML Kit text recognition result (Google Maven), obfuscated in the library itself.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzoy {
}
