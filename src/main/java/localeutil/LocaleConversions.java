package localeutil;

import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.util.JGONumberFormatOptions$RoundingMode;
import com.calreren.sdk.util.NumberFormatOptions;
import com.ibm.icu.text.NumberFormat;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The SDK's locale as a Java locale, and a number format's options applied to an ICU format.
 */
public final class LocaleConversions {
    private LocaleConversions() {
    }

    public static Locale toJavaLocale(JGOLocale locale) {
        return new Locale(locale.language, locale.country, locale.variant == null ? "" : locale.variant);
    }

    /** Sets the fraction digits and the rounding mode that the options give; unset ones stay. */
    public static void applyNumberFormatOptions(NumberFormat format, NumberFormatOptions options) {
        if (options.minimumFractionDigits != null) {
            format.setMinimumFractionDigits(options.minimumFractionDigits);
        }
        if (options.maximumFractionDigits != null) {
            format.setMaximumFractionDigits(options.maximumFractionDigits);
        }
        JGONumberFormatOptions$RoundingMode mode = options.roundingMode;
        if (mode != null) {
            format.setRoundingMode(toBigDecimalRounding(mode));
        }
    }

    // The JavaScript Intl rounding modes: expand and trunc round away from and towards zero.
    private static int toBigDecimalRounding(JGONumberFormatOptions$RoundingMode mode) {
        switch (mode) {
            case CEIL: return BigDecimal.ROUND_CEILING;
            case FLOOR: return BigDecimal.ROUND_FLOOR;
            case EXPAND: return BigDecimal.ROUND_UP;
            case TRUNC: return BigDecimal.ROUND_DOWN;
            case HALF_EXPAND: return BigDecimal.ROUND_HALF_UP;
            case HALF_TRUNC: return BigDecimal.ROUND_HALF_DOWN;
            default: return BigDecimal.ROUND_HALF_EVEN;
        }
    }
}
