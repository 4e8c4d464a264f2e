// Stand-in for an R8 short name (stored under a Bouncy Castle package) of Compose UI text's
// FontVariation.Settings(weight, style).
package org.bouncycastle.tls;

import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.d0_2;
import androidx.documentfile.provider.DocumentFile;

import android.content.Context;

public final class q_2 {
    public static FontVariation.Settings c(d0_2 weight, int style) {
        return new FontVariation.Settings(weight, style);
    }

    // The same settings for a Kotlin caller's FontWeight.
    public static FontVariation.Settings c(androidx.compose.ui.text.font.FontWeight weight, int style) {
        return c(new d0_2(weight.getWeight()), style);
    }

    // SimpleStorage's DocumentFile.makeFile (another R8 name stored here): a new file in the folder.
    public static DocumentFile U(DocumentFile folder, Context context, String name, String mimeType) {
        return folder.createFile(mimeType, name);
    }
}
