package com.calreren.sdk.jslite;

import com.calreren.sdk.infra.JGOLocaleSettings;
import com.calreren.sdk.infra.PlatformFormatter;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * The fmtTxt global: fmtTxt(key, params) formats the message that lookup gives for the global
 * name key with params, in the current locale (JsFormatFunction's default kind).
 */
public final class FmtTxt implements JsResolver {
    public final JsResolver lookup;
    public final JGOLocaleSettings localeSettings;
    public final PlatformFormatter formatter;

    public FmtTxt(JsResolver lookup, JGOLocaleSettings localeSettings, PlatformFormatter formatter) {
        Preconditions2.checkNotNullParameter(lookup, "lookup");
        this.lookup = lookup;
        this.localeSettings = localeSettings;
        this.formatter = formatter;
    }

    @Override
    public final Object lookup(Object sender, String token, ParserState context) {
        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
    }

    @Override
    public final Object lookupRoot(ParserState context, String name) {
        if ("fmtTxt".equals(name)) {
            return new JsFormatFunction(this, context, 3);
        }
        throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
    }
}
