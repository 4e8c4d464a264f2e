/*
 * Two policies that rank cache and network as the first source and the fallback source.
 */
package com.calreren.sdk.integration.zaplox;

public enum JGOZaploxManagerAdapter$CachePolicy {
    CACHED_ELSE_NETWORKED,
    NETWORK_ELSE_CACHED
}
