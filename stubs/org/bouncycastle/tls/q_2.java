// Stand-in for an R8 short name (stored under a Bouncy Castle package) of Compose UI text's
// FontVariation.Settings(weight, style).
package org.bouncycastle.tls;

import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.d0_2;

public final class q_2 {
    public static FontVariation.Settings c(d0_2 weight, int style) {
        return new FontVariation.Settings(weight, style);
    }
}
