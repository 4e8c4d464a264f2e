/*
 * Value object pairing an image URL with a width and a height, compared and hashed on all three
 * fields.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class ImageSize {
    public final String url;
    public final int width;
    public final int height;

    public ImageSize(String url, int width, int height) {
        // The url must not be null, because hashCode calls url.hashCode() without a null check.
        Preconditions2.checkNotNullParameter(url, "url");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Produces text like ImageSize(url=a.png, width=100, height=50); the helper appends the
        // height and the closing parenthesis.
        return ComposeHelpers.appendIntChar(new StringBuilder("ImageSize(url=")
                .append(this.url).append(", width=").append(this.width).append(", height="), this.height, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageSize)) {
            return false;
        }
        ImageSize other = (ImageSize) o;
        String otherUrl = other.url;
        if (!Preconditions2.areEqual(this.url, otherUrl)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // With url hash h, width 2 and height 3, the result is (h*31 + 2)*31 + 3, so swapping
        // width and height changes the hash.
        return (this.url.hashCode() * 31 + this.width) * 31 + this.height;
    }
}
