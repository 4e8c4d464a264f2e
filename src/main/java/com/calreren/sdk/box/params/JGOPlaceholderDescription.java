/*
 * Pairs a placeholder's text with its color as a value object compared by both fields.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.util.HexColor;
import java.util.Objects;

public final class JGOPlaceholderDescription {
    public final String text;
    public final HexColor color;

    public JGOPlaceholderDescription(String text, HexColor color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JGOPlaceholderDescription)) {
            return false;
        }
        // Two descriptions are equal when text and color both match, with two nulls counting as a
        // match.
        JGOPlaceholderDescription other = (JGOPlaceholderDescription) o;
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (!Objects.equals(color, other.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the text hash times 31 plus the color hash, calling hashCode on both fields
        // directly, so both must be non-null here.
        int result = text.hashCode() * 31;
        return color.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "JGOPlaceholderDescription(text=" + text + ", color=" + color + ")";
    }
}
