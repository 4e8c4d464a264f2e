/*
 * Immutable value holding a switch's thumb and track colours for its on and off states. All four
 * must be non-null, and equality and hashing use all four.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.HexColor;

public final class SwitchStyle {
    public final HexColor onThumbColor;
    public final HexColor offThumbColor;
    public final HexColor onTrackColor;
    public final HexColor offTrackColor;

    public SwitchStyle(HexColor onThumbColor, HexColor offThumbColor, HexColor onTrackColor, HexColor offTrackColor) {
        Preconditions2.checkNotNullParameter(onThumbColor, "onThumbColor");
        Preconditions2.checkNotNullParameter(offThumbColor, "offThumbColor");
        Preconditions2.checkNotNullParameter(onTrackColor, "onTrackColor");
        Preconditions2.checkNotNullParameter(offTrackColor, "offTrackColor");
        this.onThumbColor = onThumbColor;
        this.offThumbColor = offThumbColor;
        this.onTrackColor = onTrackColor;
        this.offTrackColor = offTrackColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchStyle)) {
            return false;
        }
        SwitchStyle switchStyle = (SwitchStyle) obj;
        // Colours are compared pairwise with Preconditions2.areEqual, so two styles built
        // separately from equal colours are equal.
        if (Preconditions2.areEqual(this.onThumbColor, switchStyle.onThumbColor) && Preconditions2.areEqual(this.offThumbColor, switchStyle.offThumbColor) && Preconditions2.areEqual(this.onTrackColor, switchStyle.onTrackColor) && Preconditions2.areEqual(this.offTrackColor, switchStyle.offTrackColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes in field order as ((onThumb*31 + offThumb)*31 + onTrack)*31 +
        // offTrack; for example, hashes 1, 2, 3 and 4 give 31810.
        return this.offTrackColor.hashCode() + ((this.onTrackColor.hashCode() + ((this.offThumbColor.hashCode() + (this.onThumbColor.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Style(onThumbColor=" + this.onThumbColor + ", offThumbColor=" + this.offThumbColor + ", onTrackColor=" + this.onTrackColor + ", offTrackColor=" + this.offTrackColor + ")";
    }
}
