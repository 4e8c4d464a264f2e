package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Iterator;

/**
 * A wrapper that allows a sequence to resolve members by the key its selector gives each element
 */
public final class KeyedSequence implements kotlin.sequences.Sequence, SessionInfo {
    public final kotlin.sequences.Sequence source;
    public final kotlin.jvm.functions.Function1 keySelector;

    public KeyedSequence(kotlin.sequences.Sequence source, kotlin.jvm.functions.Function1 keySelector) {
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    public final Object getProperty(ParserState receiver, String token) {
        try {
            // a blank token resolves to null
            if (kotlin.text.StringsKt.isBlank(token)) {
                return null;
            }
            Object match = null;
            for (Iterator iterator = source.iterator(); iterator.hasNext();) {
                Object element = iterator.next();
                // runtime lookup won't surface entries with null keys
                if (Preconditions2.areEqual(keySelector.invoke(element), token)) {
                    match = element;
                    break;
                }
            }
            if (match == null) {
                throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
            }
            return match;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Iteration passes straight through to the source, so wrapping does not change sequence
     * behaviour.
     */
    @Override
    public final Iterator iterator() {
        return source.iterator();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
