/*
 * Builds NumberFormatOptions from a loosely typed options map and a value by picking one of three
 * styles. A Distance value, or style "unit", gives a unit style. A Money value, or style
 * "currency", gives a currency style. Any other Number gives the decimal style. Each branch yields
 * a number and a style, and the fraction digits and rounding mode are then read from the same map
 * for every style. Unrecognized display or rounding names fall back to the defaults on
 * NumberFormatOptions, while a missing currency or unit throws IllegalArgumentException.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class NumberFormatOptionsFactory {
    public static NumberFormatOptions create(Map options, Object value, JGOLocale locale) {
        Preconditions2.checkNotNullParameter(value, "value");
        Preconditions2.checkNotNullParameter(locale, "locale");

        boolean isDistance = value instanceof Distance;
        com.bugsnag.android.b0_2 coercion = com.bugsnag.android.b0_2.n;
        Pair formatted;
        // Each branch assigns formatted and breaks out of this labeled block, so exactly one path
        // produces the (number, style) pair.
        styleSelection:
        {
            if (!isDistance) {
                Object styleValue;
                String style;
                // The options map may be null. An absent map or key gives a null style, which
                // matches neither "unit" nor "currency" in the case-insensitive checks.
                if (options != null && (styleValue = options.get("style")) != null) {
                    style = styleValue.toString();
                } else {
                    style = null;
                }

                if (!kotlin.text.StringsKt.equals("unit", style, true)) {
                    // A Money value skips the style check and always takes the currency path,
                    // unless the style was "unit".
                    boolean isMoney = value instanceof Money;
                    if (!isMoney) {
                        if (options != null && (styleValue = options.get("style")) != null) {
                            style = styleValue.toString();
                        } else {
                            style = null;
                        }

                        if (!kotlin.text.StringsKt.equals("currency", style, true)) {
                            if (!(value instanceof Number)) {
                                throw new IllegalArgumentException("value must be Number|Distance|Currency");
                            }
                            // This is reached only by Numbers that are not Money and have no unit
                            // or currency style. For example, 3.5 with no options becomes (3.5,
                            // DecimalStyle).
                            formatted = new Pair<>(value, DecimalStyle.INSTANCE);
                            break styleSelection;
                        }
                    }

                    String currencyCode =
                            com.bugsnag.android.b0_2.Q(
                                    coercion,
                                    options != null ? options.get("currency") : null);
                    // CurrencyParser returns the shared default currency when the code matches it,
                    // and otherwise a currency built from the upper-cased code.
                    Currency2 jgoCurrency =
                            currencyCode != null ? CurrencyParser.fromCode(currencyCode) : null;
                    Money moneyToFormat;
                    if (isMoney) {
                        // A Money value keeps its own currency. A different 'currency' option is
                        // rejected rather than converted, while an equal or absent option is
                        // accepted.
                        if (jgoCurrency != null
                                && !Preconditions2.areEqual(jgoCurrency, ((Money) value).currency)) {
                            throw new IllegalArgumentException("Currency conversion is not supported");
                        }
                        moneyToFormat = (Money) value;
                    } else {
                        // A plain value needs both a numeric form and an explicit currency. For
                        // example, 12 with currency "eur" becomes Money(12, EUR).
                        Number amount = com.bugsnag.android.b0_2.N(value);
                        if (amount == null) {
                            throw new IllegalArgumentException(
                                    ("Cannot convert "
                                            + value
                                            + " to Number"));
                        }

                        if (jgoCurrency == null) {
                            throw new IllegalArgumentException(
                                    "'currency' must be provided for currency formatting");
                        }

                        moneyToFormat = new Money(amount, jgoCurrency);
                    }

                    String signName =
                            com.bugsnag.android.b0_2.Q(
                                    coercion,
                                    options != null ? options.get("currencySign") : null);
                    JGONumberFormatOptions$CurrencySign currencySign;
                    if (signName != null) {
                        try {
                            // The name is upper-cased before the valueOf lookup, so any casing of
                            // a constant's name matches. An unknown name falls back to the default
                            // instead of throwing.
                            currencySign = JGONumberFormatOptions$CurrencySign.valueOf(signName.toUpperCase(Locale.ROOT));
                        } catch (IllegalArgumentException e) {
                            currencySign = null;
                        }
                    } else {
                        currencySign = null;
                    }
                    if (currencySign == null) {
                        currencySign = NumberFormatOptions.JGO_DEFAULT_CURRENCY_DISPLAY;
                    }

                    // The style takes the Money's own currency, which equals the option whenever
                    // both are given.
                    formatted =
                            new Pair<>(
                                    moneyToFormat.amount,
                                    new CurrencyStyle(currencySign, moneyToFormat.currency));
                    break styleSelection;
                }
            }

            // The unit path is entered for every Distance value, and for style "unit" on other
            // values.
            String unitName =
                    com.bugsnag.android.b0_2.Q(
                            coercion,
                            options != null ? options.get("unit") : null);
            JGODistanceUnit unit = DistanceUnitParser.parse(unitName);
            Distance distance;
            if (isDistance) {
                Distance source = (Distance) value;
                // Without a unit option, the target unit is derived from the source unit and the
                // locale. With one, the distance is converted to the requested unit.
                distance = source.convertTo(unit == null ? source.unit.toLocaleSystem(locale) : unit);
            } else {
                Number amount = com.bugsnag.android.b0_2.N(value);
                if (amount == null) {
                    throw new IllegalArgumentException(
                            ("Cannot convert "
                                    + value
                                    + " to Number"));
                }

                // A plain number must name a unit. For example, 5 with a valid unit becomes
                // Distance(5, unit) with no conversion.
                if (unit == null) {
                    throw new IllegalArgumentException(
                            "'unit' must be provided for unit formatting");
                }

                distance = new Distance(amount, unit);
            }

            String displayName =
                    com.bugsnag.android.b0_2.Q(
                            coercion,
                            options != null ? options.get("unitDisplay") : null);
            JGOUnitDisplay unitDisplay;
            if (displayName != null) {
                try {
                    // Matching works as for the currency sign: the name is upper-cased before
                    // lookup, and an unknown or absent display falls back to the default.
                    unitDisplay = JGOUnitDisplay.valueOf(displayName.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException e) {
                    unitDisplay = null;
                }
            } else {
                unitDisplay = null;
            }
            if (unitDisplay == null) {
                unitDisplay = NumberFormatOptions.JGO_DEFAULT_UNIT_DISPLAY;
            }

            // The style carries the distance's unit after any conversion, so the number and the
            // unit always agree.
            formatted =
                    new Pair<>(distance.amount, new UnitStyle(unitDisplay, distance.unit));
        }

        // From here on, all three styles share the same path.
        Number number = (Number) formatted.component1();
        NumberStyle numberStyle = (NumberStyle) formatted.component2();
        // These bounds may be null and are passed to the constructor as they come.
        Integer minimumFractionDigits =
                com.bugsnag.android.b0_2.K(options != null ? options.get("minimumFractionDigits") : null);
        Integer maximumFractionDigits =
                com.bugsnag.android.b0_2.K(options != null ? options.get("maximumFractionDigits") : null);

        Object roundingValue;
        String roundingName;
        if (options != null && (roundingValue = options.get("roundingMode")) != null) {
            roundingName = roundingValue.toString();
        } else {
            roundingName = null;
        }
        // Empty text is treated like an absent option.
        if (roundingName == null || roundingName.length() == 0) {
            roundingName = null;
        }
        JGONumberFormatOptions$RoundingMode roundingMode = null;
        if (roundingName != null) {
            // The rounding mode is looked up by its exact name in JS_NAME_INDEX, with no case
            // change, unlike the sign and unit display. A name the index lacks ends at the
            // default.
            roundingMode =
                    (JGONumberFormatOptions$RoundingMode)
                            JGONumberFormatOptions$RoundingMode.JS_NAME_INDEX.index.get(roundingName);
        }
        if (roundingMode == null) {
            roundingMode = NumberFormatOptions.JGO_DEFAULT_ROUNDING_MODE;
        }

        return new NumberFormatOptions(
                number,
                numberStyle,
                locale,
                minimumFractionDigits,
                maximumFractionDigits,
                roundingMode);
    }
}
