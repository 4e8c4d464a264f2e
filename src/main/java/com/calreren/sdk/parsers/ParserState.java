/*
 * Holds one parser snapshot: a stack of (node, attribute key) pairs and a widths map, with the
 * last pair cached as the top. The two accessors read only that cached top, so on an empty stack
 * they fall back to NONE and null. copy builds a new instance and uses bit flags to pick which
 * fields come from the old one. format prints the stack on one line or one entry per line. equals
 * and hashCode use stack and widths only, since top is derived from the stack.
 */
package com.calreren.sdk.parsers;

import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.Preconditions2;

import companions.ParserStateCompanion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class ParserState {
    public static final ParserStateCompanion Companion = new ParserStateCompanion();
    /**
     * Shared empty state; its top is null because an empty list has no last element.
     */
    public static final ParserState EMPTY = new ParserState(EmptyList.INSTANCE, MapsKt.emptyMap());

    public final List stack;
    public final Map widths;

    public final Pair top;

    public ParserState(List stack, Map widths) {
        Preconditions2.checkNotNullParameter(stack, "stack");
        this.stack = stack;
        this.widths = widths;
        // Computed once here and never refreshed, so if the list passed in is later changed, top
        // still points at the pair that was last at construction time.
        this.top = (Pair) CollectionsKt.lastOrNull(stack);
    }

    /**
     * Bit 1 of flags reuses the old stack and ignores stackArg, and bit 2 reuses the old widths.
     * For example, flags 2 takes the stack from stackArg but keeps state.widths, and flags 3
     * yields a state equal to the original.
     */
    public static ParserState copy(ParserState state, ArrayList stackArg, Map widthsArg, int flags) {
        List resultStack = stackArg;
        if ((flags & 1) != 0) {
            resultStack = state.stack;
        }
        if ((flags & 2) != 0) {
            widthsArg = state.widths;
        }
        // Dereferences state so that a null state fails before any new instance is built.
        state.getClass();
        Preconditions2.checkNotNullParameter(resultStack, "stack");
        Preconditions2.checkNotNullParameter(widthsArg, "widths");
        return new ParserState(resultStack, widthsArg);
    }

    /**
     * Returns the top pair's second element, or NONE when the stack is empty or that element is
     * null.
     */
    public final JGONodeAttributeKey getAttributeKey() {
        Pair current = top;
        JGONodeAttributeKey second;
        if (current != null) {
            second = (JGONodeAttributeKey) current.getSecond();
            if (second != null) {
                return second;
            }
        }
        second = JGONodeAttributeKey.NONE;
        return second;
    }

    public final ObservableNode getNode() {
        Pair current = top;
        // Null means the stack is empty; a non-empty stack gives the first element of its last
        // pair.
        return current != null ? (ObservableNode) current.getFirst() : null;
    }

    /**
     * Each entry prints as first.second, and the limit of -1 means the list is never truncated. A
     * two-entry stack prints as [A.x,B.y] when pretty is false, and with newlines after "[", after
     * each comma and before "]" when it is true.
     */
    public final String format(boolean pretty) {
        String separator;
        if (pretty) {
            separator = "\n";
        } else {
            if (pretty) {
                throw new NoWhenBranchMatchedException();
            }
            separator = "";
        }
        return "[" + separator + CollectionsKt.joinToString((Iterable) stack, ",".concat(separator), "", "", -1, "...", entry -> ((Pair) entry).getFirst() + "." + ((Pair) entry).getSecond())
                + separator + "]";
    }

    @Override
    public final String toString() {
        return format(false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParserState)) {
            return false;
        }
        ParserState other = (ParserState) o;
        List otherStack = other.stack;
        if (!Preconditions2.areEqual(stack, otherStack)) {
            return false;
        }
        if (!Preconditions2.areEqual(widths, other.widths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as stack * 31 + widths, the same two fields that equals compares.
        int i = stack.hashCode() * 31;
        return widths.hashCode() + i;
    }
}
