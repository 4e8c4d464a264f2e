/*
 * Maps a font family name to a JGOFontCategory. The name is lowercased and the categories are
 * scanned in declaration order, and the first one whose known families contain it wins; UNKNOWN is
 * the fallback.
 */
package com.calreren.sdk.assets;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;

public final class FontCategoryLookup {
    public static JGOFontCategory fromFamily(String family) {
        Preconditions2.checkNotNullParameter(family, "family");
        String lowerCase = family.toLowerCase(Locale.ROOT);
        Preconditions2.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        JGOFontCategory match = null;
        JGOFontCategory[] values = JGOFontCategory.values();
        int i = 0;
        while (true) {
            if (i >= values.length) {
                break;
            }
            JGOFontCategory candidate = values[i];
            // Matching is exact set membership, so "Arial Bold" (lowercased to "arial bold") does
            // not match "arial".
            if (candidate.getKnownFontFamilies().contains(lowerCase)) {
                match = candidate;
                break;
            }
            i++;
        }
        return match == null ? JGOFontCategory.UNKNOWN : match;
    }
}
