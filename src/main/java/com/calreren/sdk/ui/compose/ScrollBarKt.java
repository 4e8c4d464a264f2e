/*
 * Builds scroll bars for Compose. Two pure helpers turn either a scroll state or a lazy list's
 * visible items into a thumb offset and length. drawScrollBar adds a draw step to a modifier; that
 * step combines such a bounds function with an animated alpha. horizontalScrollBar and
 * verticalScrollBar feed lazy-list bounds into it, measured against the draw width or height.
 * scrollingModifier creates its own scroll states for a box and ties them to a ScrollBarState
 * through effects. In every path through each composable, the number of s(false) calls equals the
 * number of T calls.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.foundation.x0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.h1_2;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.ui.ComponentModel;

import java.util.List;

import kotlin.Pair;

public abstract class ScrollBarKt {
    /** Thickness of the scroll bar thumb, in dp. */
    public static final float thumbMinLength;

    static {
        thumbMinLength = 4;
    }

    /**
     * Treats f() plus viewportLength as the whole content and scales both g() and the viewport by
     * viewportLength / content. Example: f() 300, g() 150 and viewport 100 give content 400,
     * offset 150 / 400 * 100 = 37.5 and length 100 / 400 * 100 = 25. Unlike lazyThumbBounds, this
     * never returns null. Its callers here use it only after checking f() > 0, which keeps the
     * content longer than the viewport.
     */
    public static final Pair scrollThumbBounds(x0_2 scrollState, float viewportLength) {
        float contentLength = scrollState.f() + viewportLength;
        Float thumbOffset = scrollState.g() / contentLength * viewportLength;
        Float thumbLength = viewportLength / contentLength * viewportLength;
        return new Pair<>(thumbOffset, thumbLength);
    }

    /** Estimates the thumb bounds from the average size of the visible items; null when everything fits. */
    public static final Pair lazyThumbBounds(androidx.compose.foundation.lazy.u_2 state, float viewportLength) {
        List visibleItems = ((androidx.compose.foundation.lazy.o_2) state.h()).g;
        androidx.compose.foundation.lazy.j_2 firstItem = (androidx.compose.foundation.lazy.j_2) kotlin.collections.CollectionsKt.firstOrNull(visibleItems);
        Pair bounds = null;
        if (firstItem != null) {
            int totalSize = 0;
            // Sums n over every visible item; with a single item, the average is just that item's
            // n.
            for (androidx.compose.foundation.lazy.j_2 item : (List<androidx.compose.foundation.lazy.j_2>) visibleItems) {
                totalSize += ((androidx.compose.foundation.lazy.p_2) item).n;
            }
            // visibleItems cannot be empty here because firstItem was found, so this division is
            // never by zero.
            float averageSize = (float) totalSize / visibleItems.size();
            // Example: three visible items with n of 40, 60 and 50 average 50, and a j of 20 then
            // gives an estimated content of 1000.
            float contentLength = ((androidx.compose.foundation.lazy.o_2) state.h()).j * averageSize;
            // Written as !(>=) so that equal lengths also return null: no bar is drawn when the
            // estimate exactly fits the viewport.
            if (!(viewportLength >= contentLength)) {
                androidx.compose.foundation.lazy.p_2 first = (androidx.compose.foundation.lazy.p_2) firstItem;
                // Continuing the example with viewport 200, first.a 4 and first.m 10: offset is (4
                // * 50 - 10) / 1000 * 200 = 38 and length is 200 / 1000 * 200 = 40.
                Float thumbOffset = (first.a * averageSize - first.m) / contentLength * viewportLength;
                Float thumbLength = viewportLength / contentLength * viewportLength;
                bounds = new Pair<>(thumbOffset, thumbLength);
            }
        }
        return bounds;
    }

    /**
     * Returns modifier with one draw step added through f_2.f. That step is a ScrollBarThumbDrawer
     * holding isVertical, the colour, the alpha state and thumbOffsetAndLength. The bounds lambdas
     * in this file expect to be handed a ContentDrawScope.
     */
    public static final androidx.compose.ui.Modifier drawScrollBar(androidx.compose.ui.Modifier modifier, boolean isScrolling, long color,
            boolean isVertical, kotlin.jvm.functions.Function1 thumbOffsetAndLength, androidx.compose.runtime.j_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.T(-1112413553);
        composerImpl.T(1863157650);
        // A new TRUE state is made only when J() returns the empty marker; otherwise the object
        // J() returned is reused, so the flag is not reset to TRUE on each call.
        Object visibleValue = composerImpl.J();
        e6.d_2 empty = androidx.compose.runtime.i_2.a;
        if (visibleValue == empty) {
            visibleValue = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
            composerImpl.e0(visibleValue);
        }
        // initiallyVisible drives the alpha below. Its target is 0.5 while isScrolling or
        // initiallyVisible is true, and 0 only when both are false. The spec is chosen first by
        // initiallyVisible, then by isScrolling, and the third spec covers the move toward 0.
        MutableState initiallyVisible = (MutableState) visibleValue;
        composerImpl.s(false);
        // Shown at first, then faded out unless scrolling
        State alpha = androidx.compose.animation.core.b_2.a(!isScrolling && !((Boolean) initiallyVisible.getValue()).booleanValue() ? 0.0F : 0.5F,
                ((Boolean) initiallyVisible.getValue()).booleanValue() ? androidx.compose.animation.core.e0_2.w(0, 0, null, 6)
                : isScrolling ? androidx.compose.animation.core.e0_2.w(150, 0, null, 6)
                : androidx.compose.animation.core.e0_2.w(250, 300, null, 4), composerImpl, 64);
        Object unit = kotlin.Unit.INSTANCE;
        composerImpl.T(1863158204);
        Object hideEffect = composerImpl.J();
        if (hideEffect == empty) {
            // Built only when hideEffect is the empty marker. It captures nothing but
            // initiallyVisible, which it hands to announceScrollBar with the continuation.
            hideEffect = (kotlin.jvm.functions.Function2) (scope, cont) -> ScrollBarAnnouncementKt.announceScrollBar(initiallyVisible, (kotlin.coroutines.Continuation) cont);
            composerImpl.e0(hideEffect);
        }
        kotlin.jvm.functions.Function2 hideBlock = (kotlin.jvm.functions.Function2) hideEffect;
        composerImpl.s(false);
        androidx.compose.runtime.w_2.e(unit, hideBlock, composerImpl);
        composerImpl.T(1863158318);
        // thumbOffsetAndLength, isVertical and color each count as changed either through their
        // own masked bits of changed, or through a composer comparison that is tried only when
        // those bits allow it. The non-short-circuit | between the groups means all three groups
        // and the alpha check run on every call.
        boolean invalid = composerImpl.g(alpha) | ((0xe000 & changed ^ 0x6000) > 16384 && composerImpl.g(thumbOffsetAndLength) || (changed & 0x6000) == 16384)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && composerImpl.h(isVertical) || (changed & 0xc00) == 2048)
                | ((changed & 0x380 ^ 0x180) > 256 && composerImpl.f(color) || (changed & 0x180) == 256);
        Object drawBlock = composerImpl.J();
        // A new drawer is made only when invalid is true or nothing is stored yet. Otherwise the
        // stored onDraw, with its old colour and flags, is reused, so any new input the drawer
        // reads must also be added to the invalid test.
        if (invalid || drawBlock == empty) {
            // Only the upper 32 bits of color reach GraphicsKt.Color, as an int.
            kotlin.jvm.functions.Function1 drawer = new ScrollBarThumbDrawer(isVertical, GraphicsKt.Color((int) (color >>> 32)), alpha, thumbOffsetAndLength);
            // drawer::invoke wraps the drawer in a new Function1, and that wrapper is what gets
            // stored and returned inside the modifier.
            kotlin.jvm.functions.Function1 newDrawBlock = drawer::invoke;
            composerImpl.e0(newDrawBlock);
            drawBlock = newDrawBlock;
        }
        kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) drawBlock;
        composerImpl.s(false);
        androidx.compose.ui.Modifier result = androidx.compose.ui.draw.f_2.f(modifier, onDraw);
        composerImpl.s(false);
        return result;
    }

    /**
     * Adds a horizontal bar to a lazy list only when its visible list has a first item; with no
     * items, modifier is returned unchanged. Bounds come from lazyThumbBounds against the draw
     * width, and a null from it is passed on to the drawer as is.
     */
    public static final androidx.compose.ui.Modifier horizontalScrollBar(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.u_2 state, long color, androidx.compose.runtime.j_2 composer) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.T(749068417);
        Object firstItem = kotlin.collections.CollectionsKt.firstOrNull(((androidx.compose.foundation.lazy.o_2) state.h()).g);
        if (firstItem != null) {
            boolean isScrolling = state.b();
            composerImpl.T(854498208);
            // The bounds lambda is rebuilt when g(state) reports a change or when nothing is
            // stored, so a new list state gets a lambda that captures it.
            int stateChanged = !composerImpl.g(state) ? 0 : 1;
            Object bounds = composerImpl.J();
            if (stateChanged != 0 || bounds == androidx.compose.runtime.i_2.a) {
                bounds = (kotlin.jvm.functions.Function1) scope -> lazyThumbBounds(state, ((ContentDrawScope) scope).getSize().getWidth());
                composerImpl.e0(bounds);
            }
            kotlin.jvm.functions.Function1 thumbOffsetAndLength = (kotlin.jvm.functions.Function1) bounds;
            composerImpl.s(false);
            // Every caller of drawScrollBar in this file passes the same constant 3072 for
            // changed.
            modifier = drawScrollBar(modifier, isScrolling, color, false, thumbOffsetAndLength, composerImpl, 3072);
        }
        composerImpl.s(false);
        return modifier;
    }

    /**
     * Builds scrolling for a box from its ScrollBarState. The box's scroll direction decides
     * whether a vertical part, a horizontal part, both or neither are chained onto the starting
     * modifier n0_2.c, with vertical first.
     */
    public static final androidx.compose.ui.Modifier scrollingModifier(ScrollBarState scrollBarState, androidx.compose.runtime.j_2 composer, int changed) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.T(-2133243169);
        composerImpl.T(268249319);
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.n0_2.c;
        // The view model must be a JGOBox, or this cast throws ClassCastException.
        JGOBox box = (JGOBox) (ComponentModel) scrollBarState.viewModel;
        boolean includesVertical = box.getScrollDirection().getIncludesVertical();
        Object unit = kotlin.Unit.INSTANCE;
        e6.d_2 empty = androidx.compose.runtime.i_2.a;
        if (includesVertical) {
            composerImpl.T(268249380);
            k0.b_2 density = (k0.b_2) composerImpl.l(h1_2.e);
            composerImpl.T(-786309349);
            Object stateValue = composerImpl.J();
            // The vertical scroll state is seeded from contentSize through density.U. It is
            // replaced only while stateValue is the empty marker, so later contentSize values do
            // not rebuild it.
            if (stateValue == empty) {
                stateValue = new x0_2(density.U(((Number) scrollBarState.contentSize.getValue()).floatValue()));
                composerImpl.e0(stateValue);
            }
            x0_2 scrollState = (x0_2) stateValue;
            composerImpl.s(false);
            composerImpl.T(-786309259);
            int receiverChanged = changed & 0xe ^ 6;
            // Both effect blocks in this branch use this same test. scrollBarState counts as
            // changed through its bits of changed or a g check, and g(density) is always evaluated
            // because of the |.
            boolean invalid = (receiverChanged > 4 && composerImpl.g(scrollBarState) || (changed & 6) == 4) | composerImpl.g(density);
            Object requestEffect = composerImpl.J();
            if (invalid || requestEffect == empty) {
                // collectContentSize receives scrollState, the bar state and density. This effect
                // passes scrollState as its first argument, while the collectMaxScroll effect
                // below passes Unit.
                requestEffect = (kotlin.jvm.functions.Function2) (scope, cont) -> CollectContentSizeKt.collectContentSize(scrollState, scrollBarState, density, (kotlin.coroutines.Continuation) cont);
                composerImpl.e0(requestEffect);
            }
            kotlin.jvm.functions.Function2 requestBlock = (kotlin.jvm.functions.Function2) requestEffect;
            composerImpl.s(false);
            androidx.compose.runtime.w_2.e(scrollState, requestBlock, composerImpl);
            composerImpl.T(-786309080);
            boolean invalidReport = (receiverChanged > 4 && composerImpl.g(scrollBarState) || (changed & 6) == 4) | composerImpl.g(density);
            Object reportEffect = composerImpl.J();
            if (invalidReport || reportEffect == empty) {
                reportEffect = (kotlin.jvm.functions.Function2) (scope, cont) -> CollectMaxScrollKt.collectMaxScroll(scrollState, scrollBarState, density, (kotlin.coroutines.Continuation) cont);
                composerImpl.e0(reportEffect);
            }
            kotlin.jvm.functions.Function2 reportBlock = (kotlin.jvm.functions.Function2) reportEffect;
            composerImpl.s(false);
            androidx.compose.runtime.w_2.e(unit, reportBlock, composerImpl);
            long color = ComposeColors.toComposeColor(scrollBarState.getCurrentForeground());
            composerImpl.T(-80659538);
            // The bar is drawn only while scrollState.f() is above 0. When f() is 0, only the
            // g_2.p step further down is added.
            if ((scrollState.f() > 0 ? 1 : 0) != 0) {
                boolean isScrolling = scrollState.b();
                composerImpl.T(1689036652);
                Object bounds = composerImpl.J();
                // This lambda has no change test and is built only when nothing is stored. It
                // keeps the first scrollState it sees, which matches because that state object is
                // itself made only once above.
                if (bounds == empty) {
                    bounds = (kotlin.jvm.functions.Function1) scope -> scrollThumbBounds(scrollState, ((ContentDrawScope) scope).getSize().getHeight());
                    composerImpl.e0(bounds);
                }
                kotlin.jvm.functions.Function1 thumbOffsetAndLength = (kotlin.jvm.functions.Function1) bounds;
                composerImpl.s(false);
                modifier = drawScrollBar(modifier, isScrolling, color, true, thumbOffsetAndLength, composerImpl, 3072);
            }
            composerImpl.s(false);
            // g_2.p is applied in both branches with the same arguments except the last one, which
            // is true here and false in the horizontal branch.
            modifier = androidx.compose.foundation.g_2.p(modifier, scrollState, false, null, true, true);
            composerImpl.s(false);
        }
        composerImpl.s(false);
        if (box.getScrollDirection().getIncludesHorizontal()) {
            composerImpl.T(268250023);
            k0.b_2 density = (k0.b_2) composerImpl.l(h1_2.e);
            composerImpl.T(-786308706);
            Object stateValue = composerImpl.J();
            if (stateValue == empty) {
                // Seeded from viewportSize through density.U, whereas the vertical branch seeds
                // from contentSize.
                stateValue = new x0_2(density.U(((Number) scrollBarState.viewportSize.getValue()).floatValue()));
                composerImpl.e0(stateValue);
            }
            x0_2 scrollState = (x0_2) stateValue;
            composerImpl.s(false);
            composerImpl.T(-786308616);
            int receiverChanged = changed & 0xe ^ 6;
            boolean invalid = (receiverChanged > 4 && composerImpl.g(scrollBarState) || (changed & 6) == 4) | composerImpl.g(density);
            Object requestEffect = composerImpl.J();
            if (invalid || requestEffect == empty) {
                requestEffect = (kotlin.jvm.functions.Function2) (scope, cont) -> CollectViewportSizeKt.collectViewportSize(scrollState, scrollBarState, density, (kotlin.coroutines.Continuation) cont);
                composerImpl.e0(requestEffect);
            }
            kotlin.jvm.functions.Function2 requestBlock = (kotlin.jvm.functions.Function2) requestEffect;
            composerImpl.s(false);
            androidx.compose.runtime.w_2.e(scrollState, requestBlock, composerImpl);
            composerImpl.T(-786308437);
            boolean invalidReport = (receiverChanged > 4 && composerImpl.g(scrollBarState) || (changed & 6) == 4) | composerImpl.g(density);
            Object reportEffect = composerImpl.J();
            if (invalidReport || reportEffect == empty) {
                // The horizontal branch pairs collectViewportSize with collectMaxScrollSecondary,
                // in the same layout as the vertical pair.
                reportEffect = (kotlin.jvm.functions.Function2) (scope, cont) -> CollectMaxScrollSecondaryKt.collectMaxScrollSecondary(scrollState, scrollBarState, density, (kotlin.coroutines.Continuation) cont);
                composerImpl.e0(reportEffect);
            }
            kotlin.jvm.functions.Function2 reportBlock = (kotlin.jvm.functions.Function2) reportEffect;
            composerImpl.s(false);
            androidx.compose.runtime.w_2.e(unit, reportBlock, composerImpl);
            long color = ComposeColors.toComposeColor(scrollBarState.getCurrentForeground());
            composerImpl.T(-1449554532);
            if ((scrollState.f() > 0 ? 1 : 0) != 0) {
                boolean isScrolling = scrollState.b();
                composerImpl.T(854496806);
                Object bounds = composerImpl.J();
                if (bounds == empty) {
                    bounds = (kotlin.jvm.functions.Function1) scope -> scrollThumbBounds(scrollState, ((ContentDrawScope) scope).getSize().getWidth());
                    composerImpl.e0(bounds);
                }
                kotlin.jvm.functions.Function1 thumbOffsetAndLength = (kotlin.jvm.functions.Function1) bounds;
                composerImpl.s(false);
                modifier = drawScrollBar(modifier, isScrolling, color, false, thumbOffsetAndLength, composerImpl, 3072);
            }
            composerImpl.s(false);
            modifier = androidx.compose.foundation.g_2.p(modifier, scrollState, false, null, true, false);
            composerImpl.s(false);
        }
        composerImpl.s(false);
        return modifier;
    }

    /**
     * Follows the same steps as horizontalScrollBar, but measures against the draw height and
     * passes isVertical as true. It also returns modifier untouched when there is no first visible
     * item.
     */
    public static final androidx.compose.ui.Modifier verticalScrollBar(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.u_2 state, long color, androidx.compose.runtime.j_2 composer) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        composerImpl.T(1997165075);
        Object firstItem = kotlin.collections.CollectionsKt.firstOrNull(((androidx.compose.foundation.lazy.o_2) state.h()).g);
        if (firstItem != null) {
            boolean isScrolling = state.b();
            composerImpl.T(1689038042);
            int stateChanged = !composerImpl.g(state) ? 0 : 1;
            Object bounds = composerImpl.J();
            if (stateChanged != 0 || bounds == androidx.compose.runtime.i_2.a) {
                bounds = (kotlin.jvm.functions.Function1) scope -> lazyThumbBounds(state, ((ContentDrawScope) scope).getSize().getHeight());
                composerImpl.e0(bounds);
            }
            kotlin.jvm.functions.Function1 thumbOffsetAndLength = (kotlin.jvm.functions.Function1) bounds;
            composerImpl.s(false);
            modifier = drawScrollBar(modifier, isScrolling, color, true, thumbOffsetAndLength, composerImpl, 3072);
        }
        composerImpl.s(false);
        return modifier;
    }
}
