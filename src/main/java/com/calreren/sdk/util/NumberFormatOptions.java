/*
 * Bundles everything needed to format one number: the value, a style for decimal, currency or unit
 * output, the locale, optional fraction-digit bounds and a rounding mode. The static defaults are
 * what NumberFormatOptionsFactory falls back to when an option is absent or unrecognized. Equality
 * and hashing cover all six fields, and the two digit bounds may be null.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.ui.Preconditions2;

public final class NumberFormatOptions {
    public static final NumberFormatOptionsFactory Companion = new NumberFormatOptionsFactory();
    /**
     * These fallbacks are read by the factory when the matching option is missing or fails to
     * match a constant.
     */
    public static final JGOUnitDisplay JGO_DEFAULT_UNIT_DISPLAY = JGOUnitDisplay.SHORT;
    public static final JGONumberFormatOptions$CurrencySign JGO_DEFAULT_CURRENCY_DISPLAY =
            JGONumberFormatOptions$CurrencySign.STANDARD;
    public static final JGONumberFormatOptions$RoundingMode JGO_DEFAULT_ROUNDING_MODE =
            JGONumberFormatOptions$RoundingMode.HALF_EXPAND;
    public final Number value;
    public final NumberStyle style;
    public final JGOLocale locale;
    /**
     * Null means no bound was given. These two are the only fields the constructor lets be null.
     */
    public final Integer minimumFractionDigits;
    public final Integer maximumFractionDigits;
    public final JGONumberFormatOptions$RoundingMode roundingMode;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NumberFormatOptions)) {
            return false;
        } else {
            NumberFormatOptions that = (NumberFormatOptions)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            // Object fields go through areEqual, while the rounding mode uses ==.
            if (!Preconditions2.areEqual(this.value, that.value)) {
                return false;
            } else if (!Preconditions2.areEqual(this.style, that.style)) {
                return false;
            } else if (!Preconditions2.areEqual(this.locale, that.locale)) {
                return false;
            } else if (!Preconditions2.areEqual(this.minimumFractionDigits, that.minimumFractionDigits)) {
                return false;
            } else if (!Preconditions2.areEqual(this.maximumFractionDigits, that.maximumFractionDigits)) {
                return false;
            } else {
                return this.roundingMode == that.roundingMode;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.value.hashCode();
        // Folds each field's hash in declaration order with multiplier 31, so the result stays
        // consistent with equals.
        result = (result * 31 + this.style.hashCode()) * 31 + this.locale.hashCode();
        Integer digits = this.minimumFractionDigits;
        int maxHash = 0;
        int minHash;
        if (digits != null) {
            minHash = digits.hashCode();
        } else {
            // A null bound contributes 0, so an absent minimum hashes like a bound whose hash is
            // 0.
            minHash = 0;
        }

        // The trailing multiplication by 31 prepares for the next field, so the maximum's hash is
        // then simply added.
        result = (result * 31 + minHash) * 31;
        digits = this.maximumFractionDigits;
        if (digits != null) {
            maxHash = digits.hashCode();
        }

        return (result + maxHash) * 31 + this.roundingMode.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is JGONumberFormatOptions rather than this class's name.
        StringBuilder builder = (new StringBuilder()).append("JGONumberFormatOptions(value=").append(this.value).append(", style=").append(this.style).append(", locale=").append(this.locale).append(", minimumFractionDigits=").append(this.minimumFractionDigits).append(", maximumFractionDigits=").append(this.maximumFractionDigits).append(", roundingMode=");
        return builder.append(this.roundingMode).append(')').toString();
    }

    public NumberFormatOptions(Number value, NumberStyle style, JGOLocale locale, Integer minimumFractionDigits, Integer maximumFractionDigits, JGONumberFormatOptions$RoundingMode roundingMode) {
        super();
        // Value, style, locale and rounding mode must be non-null, while both digit bounds are
        // accepted as null.
        Preconditions2.checkNotNullParameter(value, "value");
        Preconditions2.checkNotNullParameter(style, "style");
        Preconditions2.checkNotNullParameter(locale, "locale");
        Preconditions2.checkNotNullParameter(roundingMode, "roundingMode");
        this.value = value;
        this.style = style;
        this.locale = locale;
        this.minimumFractionDigits = minimumFractionDigits;
        this.maximumFractionDigits = maximumFractionDigits;
        this.roundingMode = roundingMode;
    }
}
