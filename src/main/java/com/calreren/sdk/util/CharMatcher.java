package com.calreren.sdk.util;

/**
 * A class of characters that text validation allows, with a description for messages.
 */
public abstract class CharMatcher {
    public abstract String describe();

    public abstract boolean matches(char c);
}
