/*
 * Checks how FontDescriptorParser splits a font file name into family, weight and italic flag, and
 * which lookup names a descriptor offers. Also checks FontCategoryLookup's mapping from family
 * name to category.
 */
package com.calreren.sdk.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.box.params.JGOFontParams$FontWeight;

import java.util.Arrays;

import org.junit.Test;

public class FontsTest {
    @Test
    public void parsesFontFileNames() {
        FontDescriptor d = FontDescriptorParser.parseFileName("Roboto-BoldItalic.ttf");
        assertEquals(new FontDescriptor("Roboto", JGOFontParams$FontWeight.BOLD, true), d);
        // Two spellings: the suffix as written, and with a hyphen between weight and style.
        assertEquals(Arrays.asList("Roboto-BoldItalic", "Roboto-Bold-Italic"), d.getCandidateNames());
        // an unknown suffix stays part of the family
        assertEquals(new FontDescriptor("Open-Sans", JGOFontParams$FontWeight.NORMAL, false),
                FontDescriptorParser.parseFileName("Open-Sans.ttf"));
        // A blank family gives no lookup names.
        assertTrue(new FontDescriptor(" ", JGOFontParams$FontWeight.BOLD, false).getCandidateNames().isEmpty());
    }

    @Test
    public void categoriesByFamily() {
        assertEquals(JGOFontCategory.SANS, FontCategoryLookup.fromFamily("Arial"));
        assertEquals(JGOFontCategory.SERIF_MONOSPACE, FontCategoryLookup.fromFamily("Courier New"));
        // Matching is exact, so the leading space and lower case make the name unknown.
        assertEquals(JGOFontCategory.UNKNOWN, FontCategoryLookup.fromFamily(" arial"));
    }
}
