/*
 * Immutable locale value of language, country and variant, with an "en-US" default and conversion
 * to a language tag. The int-mask constructor lets callers pass a null country, since a mask with
 * bit 2 substitutes the empty string before the three-string constructor's checks run.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;
import strings.StringConcat;

public final class JGOLocale {
    public static final LocaleParser Companion = new LocaleParser();
    /**
     * Mask 4 keeps "US" and sets the variant to "", so this locale gives the tag "en-US".
     */
    public static final JGOLocale defaultLocale = new JGOLocale("en", "US", 4);

    public final String language;
    public final String country;
    public final String variant;

    public JGOLocale(String language, String country, String variant) {
        Preconditions2.checkNotNullParameter(language, "language");
        Preconditions2.checkNotNullParameter(country, "country");
        Preconditions2.checkNotNullParameter(variant, "variant");
        this.language = language;
        this.country = country;
        this.variant = variant;
    }

    // Bits 2 and 4 of defaultMask replace the country and the variant with an empty string
    public JGOLocale(String language, String country, int defaultMask) {
        // The variant becomes "" for every mask; only bit 2 affects the country, so mask 6 with
        // language "en" and a null country gives ("en", "", "").
        this(language, (defaultMask & 2) != 0 ? "" : country, "");
    }

    public final String toLanguageTag() {
        String languageTag;
        // Blank countries are left out and the variant is never included: ("en", "", "") yields
        // "en", and ("pt", "BR", "x") yields "pt-BR".
        if(kotlin.text.StringsKt.isBlank((CharSequence)this.country)) {
            languageTag = this.language;
        } else {
            languageTag = this.language + '-' + this.country;
        }

        return languageTag;
    }

    @Override
    public boolean equals(Object other) {
        boolean equalTo = true;

        if(this != other) {
            if(!(other instanceof JGOLocale)) {
                return false;
            }

            JGOLocale that = (JGOLocale)other;
            if(!Preconditions2.areEqual(this.language, that.language)) {
                return false;
            }

            if(!Preconditions2.areEqual(this.country, that.country)) {
                return false;
            }

            if(!Preconditions2.areEqual(this.variant, that.variant)) {
                return false;
            }
        }

        return equalTo;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of all three fields, keeping it consistent with equals, which
        // compares all three.
        int result = this.language.hashCode() * 31;
        int withCountry = androidx.compose.foundation.lazy.grid.t_2.h(this.country, result, 31);
        return this.variant.hashCode() + withCountry;
    }

    @Override
    public String toString() {
        return StringConcat.appendAndClose(new StringBuilder("JGOLocale(language=")
            .append(this.language)
            .append(", country=")
            .append(this.country)
            .append(", variant="), this.variant, ')');
    }
}
