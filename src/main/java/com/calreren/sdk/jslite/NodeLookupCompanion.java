package com.calreren.sdk.jslite;

/**
 * The companion object of NodeLookup; it has no members.
 */
public final class NodeLookupCompanion {
}
