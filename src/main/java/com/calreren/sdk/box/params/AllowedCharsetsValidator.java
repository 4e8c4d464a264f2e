/*
 * Checks form text against a set of character matchers. The text passes only when each of its
 * characters is accepted by at least one matcher. The failure message joins every matcher's
 * description with commas.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.util.CharMatcher;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import strings.StringConcat;

public final class AllowedCharsetsValidator extends BeaconIds {
    public final Set<CharMatcher> allowed;

    public AllowedCharsetsValidator(LinkedHashSet<CharMatcher> allowed) {
        // Registers the validator under the JSON key of the allowed validation type.
        super(JGOTextValidationType.ALLOWED.getJsonValue());
        this.allowed = allowed;
    }

    @Override
    public final String message() {
        // The limit of -1 disables truncation, so every matcher's description appears. For
        // example, matchers described as letters and digits give "May only include
        // letters,digits.".
        return StringConcat.appendAndClose(new StringBuilder("May only include "),
                kotlin.collections.CollectionsKt.joinToString((Iterable) this.allowed, ",", "", "", -1, "...",
                matcher -> ((CharMatcher) matcher).describe()), '.');
    }

    @Override
    public final boolean validate(String text, ValidationContext context) {
        // Every character has to match at least one of the allowed charsets.
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            Iterable set = (Iterable) this.allowed;
            boolean matched = false;
            // An empty set accepts no character, so any non-empty text fails. Empty text always
            // passes because the loop body never runs.
            if (!(set instanceof Collection) || !((Collection) set).isEmpty()) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    if (((CharMatcher) it.next()).matches(charAt)) {
                        matched = true;
                        break;
                    }
                }
            }
            // The check stops at the first character that no matcher accepts.
            if (!matched) {
                return false;
            }
        }
        return true;
    }
}
