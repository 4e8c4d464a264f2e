/*
 * Carries out the array methods that take a script callback (every, some, find, findLast,
 * findIndex, findLastIndex, sort, map, reduce and filter), selected by the kind number that
 * ArrayMemberResolver assigns. Each callback is a JsCallable invoked with the parse context
 * captured when the member was resolved, not the receiver passed to call. Every method reads items
 * without changing it, and sort, map and filter build new lists. Failures, including errors thrown
 * by callbacks, are rethrown unchanged through sneakyThrow.
 */
package com.calreren.sdk.jslite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Array methods that require parse context for callback invocation
 * (they accept JS arrow/function callbacks, unlike simple intrinsic methods)
 */
public final class ArrayMethodFunction implements JsCallable {
    /**
     * The list the method was read from. Held by reference, so changes to it show up in later
     * calls.
     */
    public final List<?> items;
    /**
     * Passed to every callback invocation in place of the receiver given to call.
     */
    public final com.calreren.sdk.parsers.ParserState context;
    // which array method this is, as assigned by ArrayMemberResolver
    public final int kind;

    /**
     * kind is matched against the case labels in call. Any value without its own case falls to the
     * default, which runs filter.
     */
    public ArrayMethodFunction(List<?> items, com.calreren.sdk.parsers.ParserState context, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call(com.calreren.sdk.parsers.ParserState receiver, List args) {
        try {
            switch (kind) {
                case 0:
                    final List<?> items = this.items;
                    final com.calreren.sdk.parsers.ParserState context = this.context;
                    // getOrNull makes a missing argument null, so it fails the JsCallable check
                    // and raises the descriptive error rather than an index exception.
                    Object callback = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.every() requires a function");
                    }
                    boolean isCollection = items instanceof Collection;
                    boolean result = true;
                    // An empty list skips the loop and returns true. Otherwise the loop stops at
                    // the first element whose callback result fails the b0_2.E check.
                    if (!isCollection || !((Collection) items).isEmpty()) {
                        Iterator<?> it = ((Iterable<?>) items).iterator();
                        while (it.hasNext()) {
                            // The callback receives only the element, unlike map, filter and
                            // reduce, which also pass the index and the list.
                            if (!com.bugsnag.android.b0_2.E(((JsCallable) callback).call(context, kotlin.collections.CollectionsKt.listOf(it.next())))) {
                                result = false;
                                break;
                            }
                        }
                    }
                    return result;
                case 1:
                    final List<?> items2 = this.items;
                    final com.calreren.sdk.parsers.ParserState context2 = this.context;
                    Object callback2 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback2 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.some() requires a function");
                    }
                    boolean isCollection2 = items2 instanceof Collection;
                    // An empty list returns false. Otherwise the first element whose result passes
                    // the b0_2.E check returns true at once.
                    if (!isCollection2 || !((Collection) items2).isEmpty()) {
                        Iterator<?> it2 = ((Iterable<?>) items2).iterator();
                        while (it2.hasNext()) {
                            if (com.bugsnag.android.b0_2.E(((JsCallable) callback2).call(context2, kotlin.collections.CollectionsKt.listOf(it2.next()))))
                                return true;
                        }
                    }
                    return false;
                case 2:
                    final List<?> items3 = this.items;
                    final com.calreren.sdk.parsers.ParserState context3 = this.context;
                    Object callback3 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback3 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.find() requires a function");
                    }
                    // Returns the first matching element, or null when none matches. A matching
                    // null element therefore looks the same as no match.
                    Iterator<?> it3 = ((Iterable<?>) items3).iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        if (com.bugsnag.android.b0_2.E(((JsCallable) callback3).call(context3, kotlin.collections.CollectionsKt.listOf(next))))
                            return next;
                    }
                    return null;
                case 3:
                    final List<?> items4 = this.items;
                    final com.calreren.sdk.parsers.ParserState context4 = this.context;
                    Object callback4 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback4 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.findLast() requires a function");
                    }
                    // Starting the iterator at size makes previous() walk from the last element
                    // toward the first.
                    ListIterator<?> listIterator = items4.listIterator(items4.size());
                    while (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        if (com.bugsnag.android.b0_2.E(((JsCallable) callback4).call(context4, kotlin.collections.CollectionsKt.listOf(previous))))
                            return previous;
                    }
                    return null;
                case 4:
                    final List<?> items5 = this.items;
                    final com.calreren.sdk.parsers.ParserState context5 = this.context;
                    Object callback5 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback5 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.findIndex() requires a function");
                    }
                    // The index counts elements already visited; the loop returns it on the first
                    // match, and -1 means nothing matched.
                    int i = 0;
                    for (Object element : items5) {
                        if (com.bugsnag.android.b0_2.E(((JsCallable) callback5).call(context5, kotlin.collections.CollectionsKt.listOf(element))))
                            return Integer.valueOf(i);
                        i++;
                    }
                    return -1;
                case 5:
                    final List<?> items6 = this.items;
                    final com.calreren.sdk.parsers.ParserState context6 = this.context;
                    Object callback6 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback6 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.findLastIndex() requires a function");
                    }
                    // Walks backward from the end, like findLast.
                    ListIterator<?> listIterator2 = items6.listIterator(items6.size());
                    while (listIterator2.hasPrevious()) {
                        // After previous(), nextIndex() is the index of the element just returned:
                        // in [a, b, c], matching c returns 2.
                        if (com.bugsnag.android.b0_2.E(((JsCallable) callback6).call(context6, kotlin.collections.CollectionsKt.listOf(listIterator2.previous()))))
                            return Integer.valueOf(listIterator2.nextIndex());
                    }
                    return -1;
                case 6:
                    final List<?> items7 = this.items;
                    final com.calreren.sdk.parsers.ParserState context7 = this.context;
                    Object callback7 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    // sortedWith returns a new sorted list, which is stable for equal elements,
                    // and items keeps its order. A callback orders the elements through
                    // SortComparator kind 0.
                    if (callback7 instanceof JsCallable) {
                        return kotlin.collections.CollectionsKt.sortedWith(items7, new SortComparator(0, callback7, context7));
                    }
                    // Without a callback argument the ordering comes from a k_2 comparator built
                    // with 24.
                    return kotlin.collections.CollectionsKt.sortedWith(items7, new androidx.compose.ui.node.k_2(24));
                case 7:
                    final List<?> items8 = this.items;
                    final com.calreren.sdk.parsers.ParserState context8 = this.context;
                    Object callback8 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback8 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.map() requires a function or string");
                    }
                    // The index counter is checked for wrapping past Integer.MAX_VALUE, and
                    // throwIndexOverflow raises the error in that case.
                    Iterable<?> iterable4 = (Iterable<?>) items8;
                    ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                    int i2 = 0;
                    for (Object element : iterable4) {
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The callback receives (element, index, list), and its return value is
                        // stored even when it is null.
                        mapped.add(((JsCallable) callback8).call(context8, kotlin.collections.CollectionsKt.listOf(element, Integer.valueOf(i2), items8)));
                        i2 = i3;
                    }
                    return mapped;
                case 8:
                    final List<?> items9 = this.items;
                    final com.calreren.sdk.parsers.ParserState context9 = this.context;
                    Object callback9 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback9 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.reduce() requires a function");
                    }
                    // An initial value counts as given whenever a second argument exists, even a
                    // null one. [1, 2, 3] with a summing callback and 10 gives 10+1+2+3 = 16.
                    if (args.size() > 1) {
                        Iterable<?> iterable6 = (Iterable<?>) items9;
                        Object accumulator = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                        int i4 = 0;
                        for (Object element : iterable6) {
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            accumulator = ((JsCallable) callback9).call(context9, kotlin.collections.CollectionsKt.listOf(accumulator, element, Integer.valueOf(i4), items9));
                            i4 = i5;
                        }
                        return accumulator;
                    }
                    Iterable<?> iterable7 = (Iterable<?>) items9;
                    Iterator<?> it4 = iterable7.iterator();
                    if (!it4.hasNext()) {
                        // With no initial value, an empty list cannot be reduced and throws.
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    // The first element seeds the accumulator and is never passed to the callback,
                    // so indexes start at 1. [1, 2, 3] summed gives 1+2 = 3, then 3+3 = 6.
                    Object reduced = it4.next();
                    int i6 = 1;
                    while (it4.hasNext()) {
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        reduced = ((JsCallable) callback9).call(context9, kotlin.collections.CollectionsKt.listOf(reduced, it4.next(), Integer.valueOf(i6), items9));
                        i6 = i7;
                    }
                    return reduced;
                // Handles kind 9, filter, and any kind without its own case.
                default:
                    final List<?> items11 = this.items;
                    final com.calreren.sdk.parsers.ParserState context10 = this.context;
                    Object callback10 = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                    if (!(callback10 instanceof JsCallable)) {
                        throw new JGOJsLookupError("Array.filter() requires a function");
                    }
                    Iterable<?> iterable8 = (Iterable<?>) items11;
                    ArrayList filtered = new ArrayList<>();
                    int i8 = 0;
                    for (Object element : iterable8) {
                        int i10 = i8 + 1;
                        if (i8 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Elements are kept in their original order, once each, when the b0_2.E
                        // check on the callback result passes.
                        if (com.bugsnag.android.b0_2.E(((JsCallable) callback10).call(context10, kotlin.collections.CollectionsKt.listOf(element, Integer.valueOf(i8), items11)))) {
                            filtered.add(element);
                        }
                        i8 = i10;
                    }
                    return filtered;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so callback errors propagate without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
