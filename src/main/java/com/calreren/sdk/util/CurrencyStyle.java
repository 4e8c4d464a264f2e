/*
 * Describes currency formatting as a currency-sign display option paired with a currency, and
 * requires both to be non-null. Equality and hashing combine both fields, so styles built from
 * equal inputs compare equal inside NumberFormatOptions.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class CurrencyStyle implements NumberStyle {
    public final JGONumberFormatOptions$CurrencySign currencySign;
    public final Currency2 currency;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CurrencyStyle)) {
            return false;
        } else {
            CurrencyStyle that = (CurrencyStyle)other;
            // The sign is compared with ==, which works for its constants obtained through
            // valueOf. The currency goes through areEqual.
            if (this.currencySign != that.currencySign) {
                return false;
            } else {
                return Preconditions2.areEqual(this.currency, that.currency);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the sign hash, then the currency hash, with the 31 multiplier, and stays
        // consistent with equals.
        return this.currencySign.hashCode() * 31 + this.currency.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("CurrencyStyle(currencySign=").append(this.currencySign).append(", currency=");
        return builder.append(this.currency).append(')').toString();
    }

    public CurrencyStyle(JGONumberFormatOptions$CurrencySign currencySign, Currency2 currency) {
        super();
        Preconditions2.checkNotNullParameter(currencySign, "currencySign");
        Preconditions2.checkNotNullParameter(currency, "currency");
        this.currencySign = currencySign;
        this.currency = currency;
    }
}
