package com.calreren.sdk.jslite;

/**
 * The companion object of JGOJsLookupError; it has no members.
 */
public final class JGOJsLookupErrorCompanion {
}
