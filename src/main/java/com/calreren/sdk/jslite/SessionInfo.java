package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

/**
 * A script object that answers its own members (a form, a URL, a named object such as Math); the
 * scope resolver hands member lookups on such a value to it.
 */
public interface SessionInfo {
    Object getProperty(ParserState context, String token);
}
