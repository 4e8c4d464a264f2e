/*
 * Pair of integer width and height with value equality, a hash of width times 31 plus height, and
 * a string form labelled JGOImageSize.
 */
package com.calreren.sdk.box;

import app.compose.ComposeHelpers;

public final class ImageSize {
    public static final ImageSizeCompanion Companion = new ImageSizeCompanion();
    public final int height;
    public final int width;

    /**
     * Width comes first, then height.
     */
    public ImageSize(int width2, int height2) {
        this.width = width2;
        this.height = height2;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendIntChar(new StringBuilder().append("JGOImageSize(width=").append(this.width).append(", height="), this.height, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize imageSize = (ImageSize) obj;
        return this.width == imageSize.width && this.height == imageSize.height;
    }

    @Override
    public final int hashCode() {
        // Example: a width of 3 and a height of 4 hash to 3 * 31 + 4 = 97.
        return (this.width * 31) + this.height;
    }
}
