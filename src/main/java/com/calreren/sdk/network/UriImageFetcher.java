/*
 * Image fetcher for URIs. It converts the URI to text and parses it as a data URI. When parsing
 * yields a DataUri it returns a MemoryBufferFetcher over it, and otherwise it returns null.
 */
package com.calreren.sdk.network;

import android.net.Uri;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.DataUri;
import com.calreren.sdk.util.DataUriParser;

/** Loads supported URI types */
public final class UriImageFetcher implements coil.fetch.f_2 {
    @Override
    public final coil.fetch.g_2 a(Object data, coil.request.m_2 options, coil.f_2 imageLoader) {
        // data is cast before the null checks, so an argument that is not a Uri fails with
        // ClassCastException.
        Uri uri = (Uri)data;
        Preconditions2.checkNotNullParameter(options, "options");
        Preconditions2.checkNotNullParameter(imageLoader, "imageLoader");
        String uriString = uri.toString();
        Preconditions2.checkNotNullExpressionValue(uriString, "toString(...)");
        DataUri dataUri = DataUriParser.parse(uriString);
        return dataUri != null ? new MemoryBufferFetcher(options.a, dataUri) : null;
    }
}
