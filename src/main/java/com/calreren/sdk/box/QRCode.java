/*
 * Box content describing a QR code: the text to encode plus an integer width and height, with
 * equality based on all three values.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class QRCode extends BoxContent {
    public final String text;

    public final int width;

    public final int height;

    public QRCode(String text, int width, int height)
    {

        super();
        // Text must be non-null. Width and height are stored without checks, so zero or negative
        // sizes pass through.
        Preconditions2.checkNotNullParameter(text, "text");
        this.text = text;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString()
    {
        return "QRCode(text=" + text + ", width=" + width + ", height=" + height + ')';
    }

    @Override
    public final int hashCode()
    {
        int result = text.hashCode();
        // Combines the text hash, width and height with the multiply-by-31 scheme, over the same
        // three fields that equals compares.
        result = result * 31 + width;
        result = result * 31 + height;
        return result;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof QRCode)) {
            return false;
        } else {
            String text2 = ((QRCode) other).text;
            // Fields are compared in order (text, width, height), and the first difference returns
            // false.
            if (!Preconditions2.areEqual(text, text2)) {
                return false;
            } else if (width != ((QRCode) other).width) {
                return false;
            } else {
                return height == ((QRCode) other).height;
            }
        }
    }
}
