/*
 * Pairs a numeric amount with a Currency2 and implements Arithmetic in double precision. Each
 * operation returns a new Money in the same currency, and both fields are final, so a value never
 * changes once built.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.text.Regex;

public final class Money implements Arithmetic {
    public static final MoneyCompanion Companion = new MoneyCompanion();
    /**
     * Matches text such as "-12.50 USD", capturing the number in group 1 and the code in group 2.
     * This is the same shape toString produces.
     */
    public static final Regex MONEY_PATTERN = new Regex("(-?[\\\\.\\d]+)\\s([A-Z]{3})");
    public final Number amount;
    public final Currency2 currency;

    public Money(final Number amount, final Currency2 currency) {
        Preconditions2.checkNotNullParameter(amount, "amount");
        Preconditions2.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final Arithmetic rem(Double other) {
        Preconditions2.checkNotNullParameter(other, "n");
        // Java's double % keeps the sign of the dividend, so -7 % 3 gives -1.0, not 2.0.
        return new Money((Number)(double)Double.valueOf(this.amount.doubleValue() % other.doubleValue()), this.currency);
    }

    @Override
    public final Arithmetic negate() {
        return new Money(-this.amount.doubleValue(), this.currency);
    }

    @Override
    public final Arithmetic times(Double other) {
        Preconditions2.checkNotNullParameter(other, "n");
        final double doubleValue = this.amount.doubleValue();
        final double doubleValue2 = other.doubleValue();
        return new Money((Number)(doubleValue2 * doubleValue), this.currency);
    }

    @Override
    public final Number getAmount() {
        return this.amount;
    }

    @Override
    public final Arithmetic div(Double other) {
        Preconditions2.checkNotNullParameter(other, "n");
        // Dividing by zero yields Infinity or NaN rather than throwing.
        return new Money(this.amount.doubleValue() / other.doubleValue(), this.currency);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other != null && other instanceof Money) {
            Money money = (Money) other;
            // Amounts are compared as doubles, so Integer 5 and Double 5.0 in the same currency
            // are equal. An amount of NaN is never equal, not even to itself.
            if (Preconditions2.areEqual(money.currency, this.currency) && this.amount.doubleValue() == money.amount.doubleValue()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so amounts that equals treats as equal also hash alike.
        return Double.hashCode(this.amount.doubleValue() + 0.0) * 31 + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the amount's own toString, so an Integer 5 prints "5 USD" and a Double prints "5.0
        // USD".
        return this.amount + " " + this.currency;
    }
}
