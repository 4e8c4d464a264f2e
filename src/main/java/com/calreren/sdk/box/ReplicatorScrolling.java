/*
 * Works out which replicated child a scroll position has reached. resolveVerticalFlag picks the
 * scroll axis from the replication layout and the scroll direction. findFirstVisibleItemAndOffset
 * then reads the scroll offset on that axis, lists the children and returns the index of the item
 * at that offset with the distance scrolled past its start.
 */
package com.calreren.sdk.box;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ReplicatorScrolling {
    /**
     * Returns (0, 0f) when no axis applies and null when no child starts at or before the
     * position. Otherwise it returns the index and the offset past that child's top or left
     * spacing. scrolling is only null-checked.
     */
    public static final Pair findFirstVisibleItemAndOffset(Object scrolling, ReplicatorBox replicatorBox, com.calreren.sdk.parsers.ParserState state) {
        scrolling.getClass();
        Boolean vertical = resolveVerticalFlag(replicatorBox, state);
        if (vertical == null) {
            return new Pair<>((Object) 0,
                    (Object) Float.valueOf(0.0f));
        }
        boolean isVertical = vertical.booleanValue();
        float position = isVertical ? ((Number) replicatorBox.scrollY.evaluate(state)).floatValue() : ((Number) replicatorBox.scrollX.evaluate(state)).floatValue();
        kotlin.sequences.Sequence items;
        // With header and footer included, the children come from iterateChildren. Otherwise
        // replicationData is evaluated first and the values of replicatedChildren are used, with
        // null lazy values dropped.
        if (((ReplicatorBox.ReplicationLayout) replicatorBox.replicationLayout.evaluate(state)).getIncludesHeaderFooter()) {
            items = replicatorBox.iterateChildren(state, false, false);
        } else {
            replicatorBox.replicationData.evaluate(state);
            items = kotlin.sequences.SequencesKt.mapNotNull(kotlin.collections.CollectionsKt.asSequence(replicatorBox.replicatedChildren),
                                                                                                              lazy -> ((kotlin.Lazy) lazy).getValue()
            );
        }
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(items, "<this>");
        // Scanning from the last child back returns the highest index whose start is not past the
        // position. Example: tops 0, 100 and 200 with scrollY 150 skip index 2 (remaining -50) and
        // return (1, 50f), while scrollY -10 returns null.
        Iterator iterator = kotlin.collections.CollectionsKt.reversed(kotlin.collections.CollectionsKt.withIndex(kotlin.sequences.SequencesKt.toList(items))).iterator();
        while (iterator.hasNext()) {
            kotlin.collections.IndexedValue indexed = (kotlin.collections.IndexedValue) iterator.next();
            int index = indexed.getIndex();
            JGOBox child = (JGOBox) indexed.getValue();
            float remaining = position - ((Number) (isVertical ? child.spacing.top : child.spacing.left).evaluate(state)).floatValue();
            if (remaining >= 0.0f) {
                Integer boxedIndex = index;
                Float boxedRemaining = remaining;
                return new Pair<>(Integer.valueOf(boxedIndex),
                                  Float.valueOf(boxedRemaining)
                );
            }
        }
        return null;
    }

    /**
     * Gives TRUE only for a vertical or column layout scrolling VERTICAL, and FALSE only for a
     * horizontal or row layout scrolling HORIZONTAL. A mismatched direction and CUSTOM give null,
     * and an unlisted layout value throws NoWhenBranchMatchedException.
     */
    public static Boolean resolveVerticalFlag(ReplicatorBox replicatorBox, com.calreren.sdk.parsers.ParserState state) {
        ReplicatorBox.ReplicationLayout layout = (ReplicatorBox.ReplicationLayout) replicatorBox.replicationLayout.evaluate(state);
        switch (layout) {
            case VERTICAL:
            case COLUMN:
                if (replicatorBox.getScrollDirection() == JGOScrollDirection.VERTICAL) {
                    return Boolean.TRUE;
                }
                break;
            case HORIZONTAL:
            case ROW:
                if (replicatorBox.getScrollDirection() == JGOScrollDirection.HORIZONTAL) {
                    return Boolean.FALSE;
                }
                break;
            case CUSTOM:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }

}
