package com.calreren.sdk.jslite;

/**
 * The companion object of JsUrl; it has no members.
 */
public final class JsUrlCompanion {
}
