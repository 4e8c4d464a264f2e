/*
 * FormatSpec value that names a DateTimeStyle. Equality, hash and text form depend on the style
 * alone, so any instance with an equal style, DEFAULT included, compares equal.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class LocaleFormat implements FormatSpec {
    public static final LocaleFormat DEFAULT;
    public final DateTimeStyle style;
    public static final LocaleFormatCompanion Companion = new LocaleFormatCompanion();

    static {
        // Shared instance with DateTimeStyle.DEFAULT as its style.
        DEFAULT = new LocaleFormat(DateTimeStyle.DEFAULT);
    }

    public LocaleFormat(DateTimeStyle style) {
        // Rejecting a null style here lets hashCode call style.hashCode without a null check.
        Preconditions2.checkNotNullParameter(style, "style");
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocaleFormat)) {
            return false;
        } else {
            LocaleFormat format = (LocaleFormat)other;
            return Preconditions2.areEqual(this.style, format.style);
        }
    }

    @Override
    public int hashCode() {
        return this.style.hashCode();
    }

    @Override
    public String toString() {
        return "LocaleFormat(style=" + this.style + ')';
    }
}
