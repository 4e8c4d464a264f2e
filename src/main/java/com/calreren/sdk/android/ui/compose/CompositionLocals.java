/*
 * Declares the static LocalLogger value, created once when the class loads.
 */
package com.calreren.sdk.android.ui.compose;

import androidx.compose.runtime.u2_2;

public abstract class CompositionLocals {
    public static final u2_2 LocalLogger = new u2_2(JGOCompositionLocalsKt$LocalLogger$1.INSTANCE);
}
