/*
 * Memberless type whose only instance is FontAttributes.Companion; it carries no state.
 */
package com.calreren.sdk.box.params;

public final class FontAttributesCompanion {
}
