/*
 * Describes what an image capture may return: accepted MIME types, a quality factor, an optional
 * target size and a scale. getImageMimeTypes narrows the accepted set to image types.
 * requiresReencode uses that set together with quality and size to decide whether the captured
 * image must be re-encoded.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

import com.calreren.sdk.box.ImageSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CaptureOptions {
    public static final TypeListParser Companion = new TypeListParser();
    public final Set<String> mimeTypes;
    public final float quality;
    public final ImageSize size;
    public final JGOImageCaptureScale scale;

    public CaptureOptions(Set<String> mimeTypes, float quality, ImageSize size, JGOImageCaptureScale scale) {
        Preconditions2.checkNotNull(mimeTypes, "mimeTypes");
        Preconditions2.checkNotNull(scale, "scale");
        this.mimeTypes = mimeTypes;
        this.quality = quality;
        this.size = size;
        this.scale = scale;
    }

    /**
     * Keeps only entries with a case-sensitive "image/" prefix, returned as a new set. For
     * example, {image/png, video/mp4, IMAGE/GIF} gives {image/png}.
     */
    public final Set<String> getImageMimeTypes() {
        Iterable<String> collection = mimeTypes;
        Collection collection1 = new ArrayList();
        Iterator<String> collection2 = collection.iterator();
        String element;
        while (collection2.hasNext()) {
            if (kotlin.text.StringsKt.startsWith(element = collection2.next(), "image/", false)) {
                collection1.add(element);
            }
        }
        return kotlin.collections.CollectionsKt.toSet((Iterable) collection1);
    }

    // True when only JPEG is accepted, or when JPEG is acceptable and quality or size must be applied
    public final boolean requiresReencode() {
        // Example: {image/jpeg} as the only image type returns true immediately, even if video
        // types are also listed.
        Set types = getImageMimeTypes();
        boolean result = false;
        if ((types.size() == 1) && (Preconditions2.areEqual(
                kotlin.collections.CollectionsKt.first((Iterable) types),
                "image/jpeg"
        ))) {
            result = true;
        }
        if (result) {
            return true;
        } else {
            // An empty set counts as accepting anything, as do the wildcards. So {image/png} with
            // quality 0.5 is true here and returns false, meaning no JPEG path.
            result = !mimeTypes.isEmpty() && !mimeTypes.contains("*/*") && !mimeTypes.contains("image/*") && !mimeTypes.contains("image/jpeg");
            // When JPEG is allowed, re-encoding is needed only if quality is below 1.0 or a size
            // is set. For example, an empty set with quality 1.0 and no size returns false, while
            // quality 0.8 returns true.
            if (result || ((!(quality < 1.0f)) && (size == null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = mimeTypes.hashCode() * 31;
        result = ComposeHelpers.hashFloat(quality, result, 31);
        result = (result + (size == null ? 0 : size.hashCode())) * 31;
        // scale is added last without a trailing multiply. size may be null and then contributes
        // 0.
        return scale.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureOptions)) {
            return false;
        }
        CaptureOptions other = (CaptureOptions) o;
        if (!Preconditions2.areEqual(mimeTypes, other.mimeTypes)) {
            return false;
        }
        if (Float.compare(quality, other.quality) != 0) {
            return false;
        }
        if (!Preconditions2.areEqual(size, other.size)) {
            return false;
        }
        // scale is compared by reference rather than with equals.
        return scale == other.scale;
    }

    @Override
    public final String toString() {
        return "JGOCaptureOptions(mimeTypes=" + mimeTypes + ", quality=" + quality + ", size=" + size + ", scale=" + scale + ")";
    }
}
