package com.calreren.sdk.assets;

import com.calreren.sdk.network.JGOEagerFileCache$Scope;

/**
 * Finds a file the app ships under a name; gives its URI, or null.
 */
public interface AssetResolver {
    String resolveRawUri(String name, JGOEagerFileCache$Scope scope);
}
