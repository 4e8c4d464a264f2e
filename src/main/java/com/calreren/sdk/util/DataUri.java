/*
 * Result of parsing a data URI: a required mime type, an optional filename and the payload bytes.
 * base64Markers lists the bare tokens the parser treats as an encoding marker.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Collection;

public final class DataUri {
    public static final DataUriParser Companion = new DataUriParser();
    /**
     * Matched against lowercased tokens, so its entry must stay lowercase.
     */
    public static final Collection base64Markers = (Collection) kotlin.collections.CollectionsKt.listOf("base64");
    public final String mimeType;
    public final String filename;
    public final byte[] bytes;

    public DataUri(String mimeType, String filename, byte[] bytes) {
        Preconditions2.checkNotNullParameter(mimeType, "mime");
        this.mimeType = mimeType;
        this.filename = filename;
        this.bytes = bytes;
    }
}
