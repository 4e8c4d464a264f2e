/*
 * Memberless type whose only instance is ResolvedFontParams.Companion; it carries no state.
 */
package com.calreren.sdk.box.params;

public final class FontParamsCompanion {
}
