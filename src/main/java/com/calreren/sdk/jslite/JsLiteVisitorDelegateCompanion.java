package com.calreren.sdk.jslite;

/**
 * The companion object of JsLiteVisitorDelegate; it has no members.
 */
public final class JsLiteVisitorDelegateCompanion {
}
