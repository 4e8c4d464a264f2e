/*
 * Builds a Distance when kind is 0, and Money for any other kind, from script arguments. With
 * exactly one argument, that argument is passed whole to the coercion helper. Any other count goes
 * through requireTwoArguments, after which argument 0 is the amount and argument 1 is the unit
 * name or currency code. In the two-argument path, an unknown unit, an amount that yields no
 * number, or an unusable currency code returns null.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.Currency2;
import com.calreren.sdk.util.CurrencyParser;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.DistanceUnitParser;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;

import java.util.List;

public final class JsQuantityFunction implements JsCallable {
    // 0: distance, otherwise money
    public final int kind;
    public final GlobalLookup lookup;

    public JsQuantityFunction(GlobalLookup lookup, int kind) {
        this.kind = kind;
        this.lookup = lookup;
    }

    @Override
    public final Object call(ParserState context, List args) {
        com.bugsnag.android.b0_2 coercion = com.bugsnag.android.b0_2.n;
        // Every path that cannot build a quantity leaves result null, and that null is what gets
        // returned.
        Object result = null;
        switch (kind) {
            case 0:
                // Only an argument count of exactly one is coerced as a whole. Zero, two or more
                // arguments all go through requireTwoArguments.
                if (args.size() == 1) {
                    result = coercion.H(args.get(0));
                } else {
                    GlobalLookup.requireTwoArguments(lookup, args);
                    String unitName = com.bugsnag.android.b0_2.Q(coercion, kotlin.collections.CollectionsKt.getOrNull(args, 1));
                    JGODistanceUnit unit = DistanceUnitParser.parse(unitName);
                    // If the unit name does not parse, the result is null whatever the amount is.
                    if (unit != null) {
                        Object amount = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                        // Three amount forms are tried in order. A Number is placed directly in
                        // the given unit, so 5 with a mile unit becomes a 5-mile Distance. A value
                        // that H turns into a Distance is converted to the unit. Anything else
                        // goes to I, and if that yields a number, its double value is used.
                        if (amount instanceof Number) {
                            Number number = (Number) amount;
                            result = new Distance(number, unit);
                        } else {
                            Distance distance = coercion.H(amount);
                            if (distance != null) {
                                result = distance.convertTo(unit);
                            } else {
                                Number number = com.bugsnag.android.b0_2.I(amount);
                                if (number != null) {
                                    double doubleValue = number.doubleValue();
                                    Double boxed = doubleValue;
                                    result = new Distance(boxed, unit);
                                }
                            }
                        }
                    }
                }
                return result;
            default:
                if (args.size() == 1) {
                    result = coercion.G(args.get(0));
                } else {
                    GlobalLookup.requireTwoArguments(lookup, args);
                    Object amount = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    Number number;
                    if (amount instanceof Number) {
                        number = (Number) amount;
                    } else {
                        number = com.bugsnag.android.b0_2.I(amount);
                    }
                    String currencyCode = com.bugsnag.android.b0_2.Q(coercion, kotlin.collections.CollectionsKt.getOrNull(args, 1));
                    // The code must be non-blank and exactly three characters long, such as "EUR".
                    // "EURO" fails the length check, and three spaces fail the blank check, so
                    // neither reaches CurrencyParser.
                    if (number != null && !(currencyCode == null || kotlin.text.StringsKt.isBlank(currencyCode))
                            && currencyCode.length() == 3) {
                        Currency2 currency = CurrencyParser.fromCode(currencyCode);
                        result = new Money(number, currency);
                    }
                }
                return result;
        }
    }
}
