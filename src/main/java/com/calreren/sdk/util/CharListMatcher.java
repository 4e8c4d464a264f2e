/*
 * Matches any character that occurs in the given string, and builds a description from it. Spaces
 * are moved out of the listed characters into a trailing "or space" phrase.
 */
package com.calreren.sdk.util;

public final class CharListMatcher extends CharMatcher {
    public final String chars;
    public final String description;

    @Override
    public String describe() {
        return this.description;
    }

    @Override
    public boolean matches(char c) {
        return kotlin.text.StringsKt.contains(this.chars, c, false);
    }

    public CharListMatcher(String chars) {
        this.chars = chars;
        // Only the description loses its spaces; this.chars was already stored unchanged, so space
        // still matches. For example, "a b" is described as "ab or space".
        if (kotlin.text.StringsKt.contains(chars, ' ', false)) {
            StringBuilder builder = new StringBuilder();
            StringBuilder withoutSpaces = new StringBuilder();

            for (int i = 0; i <= chars.length() - 1; ++i) {
                char it = chars.charAt(i);
                if (it != ' ') {
                    withoutSpaces.append(it);
                }
            }

            String listed = withoutSpaces.toString();
            chars = builder.append(listed).append(" or space").toString();
        }

        this.description = chars;
    }
}
