/*
 * Turns a font file name into a FontDescriptor. It strips the extension, then any italic suffix,
 * then a trailing "-Weight" part when that part names a known weight. For example,
 * "Roboto-BoldItalic.ttf" becomes "Roboto-BoldItalic", then "Roboto-Bold" with italic set. If
 * "Bold" matches a weight name ignoring case, the family is "Roboto" with that weight.
 */
package com.calreren.sdk.assets;

import com.calreren.sdk.box.params.JGOFontParams$FontWeight;
import com.calreren.sdk.ui.Preconditions2;

import java.util.List;

public final class FontDescriptorParser {
    public static FontDescriptor parseFileName(String fileName) {
        Preconditions2.checkNotNullParameter(fileName, "filename");
        // Only the last dot is removed, so "a.b.ttf" keeps "a.b"; a name with no dot is used
        // whole.
        int dot= fileName.lastIndexOf('.');
        String withoutExt = dot == -1 ? fileName : fileName.substring(0, dot);

        List<String> ITALIC_SUFFIXES = FontDescriptor.ITALIC_SUFFIXES;
        boolean italic = false;
        // The loop does not break. After "-Italic" is stripped, the remainder is still tested
        // against "Italic", and both checks ignore case.
        for (String suffix : ITALIC_SUFFIXES) {
            if (kotlin.text.StringsKt.endsWith(withoutExt, suffix, true)) {
                italic = true;
                withoutExt = withoutExt.substring(0, withoutExt.length() - suffix.length());
                Preconditions2.checkNotNullExpressionValue(withoutExt, "substring(...)");
            }
        }

        JGOFontParams$FontWeight weight = JGOFontParams$FontWeight.NORMAL;

        Integer dash  = kotlin.text.StringsKt.lastIndexOf(withoutExt, "-", kotlin.text.StringsKt.getLastIndex(withoutExt), false);
        // dash must be above 0, so a name like "-Bold" keeps its whole text as the family.
        if (dash != null ? dash > 0 : false) {
            int idx = dash;
            String weightPart = withoutExt.substring(idx + 1);
            Preconditions2.checkNotNullExpressionValue(weightPart, "substring(...)");
            // Find the first weight that has a name matching the suffix, ignoring case
            JGOFontParams$FontWeight w = null;
            for (JGOFontParams$FontWeight candidate : JGOFontParams$FontWeight.values()) {
                boolean matches = false;
                for (String name : candidate.getNames()) {
                    if (kotlin.text.StringsKt.equals(name, weightPart, true)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    w = candidate;
                    break;
                }
            }
            // When no weight name matches the text after the dash, the dash stays in the family
            // and the weight stays NORMAL.
            if (w != null) {
                weight = w;
                withoutExt = withoutExt.substring(0, idx);
                Preconditions2.checkNotNullExpressionValue(withoutExt, "substring(...)");
            }
        }
        return new FontDescriptor(withoutExt, weight, italic);
    }
}
