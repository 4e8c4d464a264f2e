package com.calreren.sdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists held in one string, such as a font family list.
 */
public final class StringLists {
    /** The comma-separated parts of text, trimmed, without empty ones. */
    public static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
