/*
 * A value type holding a font family, a weight and an italic flag, with equality over all three.
 * getCandidateNames expands a descriptor into the name strings to try when looking up a font.
 * FontDescriptorParser does the reverse and builds descriptors from file names, using
 * ITALIC_SUFFIXES.
 */
package com.calreren.sdk.assets;

import com.calreren.sdk.box.params.JGOFontParams$FontWeight;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class FontDescriptor {

    public final String family;
    public final JGOFontParams$FontWeight weight;
    public final boolean italic;
    public static final FontDescriptorParser Companion = new FontDescriptorParser();
    /**
     * The parser checks these in this order, so "-Italic" is stripped before a bare "Italic" would
     * be.
     */
    public static final List<String> ITALIC_SUFFIXES = kotlin.collections.CollectionsKt.listOf(new String[]{"-Italic", "Italic"});

    public FontDescriptor(String family, JGOFontParams$FontWeight weight, boolean italic) {
        Preconditions2.checkNotNullParameter(family, "family");
        Preconditions2.checkNotNullParameter(weight, "weight");
        this.family = family;
        this.weight = weight;
        this.italic = italic;
    }

    /**
     * Each set bit in i takes that field from descriptor instead of the argument: 1 is family, 2
     * is weight, 4 is italic. For example, i=5 keeps family and italic and uses the given weight.
     */
    public static FontDescriptor copy$default(FontDescriptor descriptor, String str, JGOFontParams$FontWeight weight, boolean z, int i) {
        if ((i & 1) != 0) {
            str = descriptor.family;
        }
        if ((i & 2) != 0) {
            weight = descriptor.weight;
        }
        if ((i & 4) != 0) {
            z = descriptor.italic;
        }
        descriptor.getClass();
        Preconditions2.checkNotNullParameter(str, "family");
        Preconditions2.checkNotNullParameter(weight, "weight");
        return new FontDescriptor(str, weight, z);
    }

    /**
     * Builds one "Family-Weightname" entry per weight name with its first letter uppercased. With
     * a weight name such as "bold" and family "Roboto", the entry is "Roboto-Bold". Italic
     * descriptors then turn each entry into "Roboto-BoldItalic" and "Roboto-Bold-Italic".
     */
    public final List getCandidateNames() {
        String str2;
        String str = this.family;
        // A blank family yields an empty list, so callers get nothing to try.
        String str3 = kotlin.text.StringsKt.isBlank(str) ^ true ? str : null;
        if (str3 == null) {
            return EmptyList.INSTANCE;
        }
        ListBuilder result = new ListBuilder();
        ListBuilder names = new ListBuilder();
        for (String sw : this.weight.getNames()) {
            StringBuilder toTitle = new StringBuilder();
            toTitle.append(str3);
            toTitle.append('-');
            int length = sw.length();
            boolean z = true;
            // An empty weight name is appended unchanged, giving "Family-".
            if (length <= 0) {
                z = false;
            }
            if (z) {
                char upperCase = Character.toUpperCase(sw.charAt(0));
                String substring = sw.substring(1);
                Preconditions2.checkNotNullExpressionValue(substring, "substring(...)");
                str2 = upperCase + substring;
            } else {
                str2 = sw;
            }
            toTitle.append(str2);
            String toString = toTitle.toString();
            names.add(toString);
        }
        // NORMAL also tries the bare family. It is added after the weighted names, so
        // "Roboto-Regular"-style names come first.
        if (this.weight == JGOFontParams$FontWeight.NORMAL) {
            names.add(str3);
        }
        for (String o : (List<String>) names.build()) {
            // Italic descriptors get both suffix forms, without the dash first, and never the
            // plain non-italic name.
            if (this.italic) {
                result.add(o + "Italic");
                result.add(o + "-Italic");
            } else {
                result.add(o);
            }
        }
        return result.build();
    }

    public final String toString() {
        return ComposeHelpers.appendBoolChar(new StringBuilder("JGOFontDescriptor(family=").append(this.family).append(", weight=").append(this.weight).append(", italic="), this.italic, ')');
    }

    public final int hashCode() {
        // Combines family, weight and italic with the usual 31 multiplier, using the same three
        // fields that equals compares.
        return Boolean.hashCode(this.italic) + ((this.weight.hashCode() + (this.family.hashCode() * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontDescriptor)) {
            return false;
        }
        FontDescriptor fontDescriptor = (FontDescriptor) obj;
        String str = this.family;
        String str2 = fontDescriptor.family;
        if (!Preconditions2.areEqual(str, str2)) {
            return false;
        }
        if (this.weight != fontDescriptor.weight) {
            return false;
        }
        return this.italic == fontDescriptor.italic;
    }
}
