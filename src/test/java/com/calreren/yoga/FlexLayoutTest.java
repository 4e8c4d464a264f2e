/*
 * Checks the flexbox layout that YogaNodeWrapper computes by building small node trees, running
 * calculateLayout on the root and comparing each node's x, y, width and height, as gathered by
 * bounds, with hand-worked values to within 0.001. Every node is built with the one
 * ExperimentConfig field, and children are attached with addChildAt before the layout pass, which
 * runs before any position is read. The box helper inserts at index 0, so siblings made through it
 * end up in the reverse of the order of the calls. The cases cover percentages, grow and shrink,
 * gaps, wrapping, reversed and right-to-left rows, margins and measured leaves.
 */
package com.calreren.yoga;

import static org.junit.Assert.assertArrayEquals;

import com.calreren.yoga.enums.YogaAlign;
import com.calreren.yoga.enums.YogaDirection;
import com.calreren.yoga.enums.YogaEdge;
import com.calreren.yoga.enums.YogaFlexDirection;
import com.calreren.yoga.enums.YogaGutter;
import com.calreren.yoga.enums.YogaJustify;
import com.calreren.yoga.enums.YogaWrap;
import com.calreren.yoga.internal.ExperimentConfig;

import kotlin.Pair;
import org.junit.Test;
import yoga.YogaNodeWrapper;

public class FlexLayoutTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every tree in one test shares
     * this config, and no config is shared between tests.
     */
    private final ExperimentConfig config = new ExperimentConfig();

    /**
     * The order x, y, width, height matches the expected arrays in every assertion.
     */
    private static float[] bounds(YogaNodeWrapper node) {
        return new float[]{node.getLayoutX(), node.getLayoutY(), node.getLayoutWidth(), node.getLayoutHeight()};
    }

    @Test
    public void aRowAndAColumnWithAPercentAGrowingItemAndAMeasuredLeaf() {
        // A 300x100 row, items centred across it, 10 between them: half its width, then one 70 high
        // that takes the rest.
        YogaNodeWrapper row = new YogaNodeWrapper(config);
        row.setFlexDirection(YogaFlexDirection.ROW);
        row.setAlignItems(YogaAlign.CENTER);
        row.setGap(YogaGutter.COLUMN, 10f);
        YogaNodeWrapper half = new YogaNodeWrapper(config);
        half.setWidthPercent(50f);
        half.setHeight(40f);
        YogaNodeWrapper wide = new YogaNodeWrapper(config);
        wide.setFlexGrow(1f);
        wide.setHeight(70f);
        row.addChildAt(half, 0);
        row.addChildAt(wide, 1);
        row.calculateLayout(300f, 100f);

        assertArrayEquals(new float[]{0, 0, 300, 100}, bounds(row), 0.001f);
        // Width is 50% of 300, which is 150, and centring 40 in 100 gives y = (100 - 40) / 2 = 30.
        assertArrayEquals(new float[]{0, 30, 150, 40}, bounds(half), 0.001f);
        // x = 150 + 10 gap = 160, and growing takes the rest, 300 - 150 - 10 = 140; y = (100 - 70)
        // / 2 = 15.
        assertArrayEquals(new float[]{160, 15, 140, 70}, bounds(wide), 0.001f);

        // A 200x300 column packed at its end: a quarter of its height stretched across it, then a
        // measured 50x20 leaf with 5 all round, at the far side.
        YogaNodeWrapper column = new YogaNodeWrapper(config);
        column.setWidth(200f);
        column.setHeight(300f);
        column.setJustifyContent(YogaJustify.FLEX_END);
        YogaNodeWrapper quarter = new YogaNodeWrapper(config);
        quarter.setHeightPercent(25f);
        YogaNodeWrapper leaf = new YogaNodeWrapper(config);
        leaf.setAlignSelf(YogaAlign.FLEX_END);
        leaf.setMargin(YogaEdge.LEFT, 5f);
        leaf.setMargin(YogaEdge.TOP, 5f);
        leaf.setMargin(YogaEdge.RIGHT, 5f);
        leaf.setMargin(YogaEdge.BOTTOM, 5f);
        // The offer is ignored, so the leaf is always 50 by 20.
        leaf.setMeasureFunction(offer -> new Pair<>(50f, 20f));
        column.addChildAt(quarter, 0);
        column.addChildAt(leaf, 1);
        column.calculateLayout(Float.NaN, Float.NaN);

        // Height is 25% of 300, which is 75. The content is 75 + 20 + 5 + 5 = 105, so packing at
        // the end starts it at 300 - 105 = 195. With no cross-axis alignment set, it spans the
        // full 200 width.
        assertArrayEquals(new float[]{0, 195, 200, 75}, bounds(quarter), 0.001f);
        // x = 200 - 5 - 50 = 145 and y = 195 + 75 + 5 = 275.
        assertArrayEquals(new float[]{145, 275, 50, 20}, bounds(leaf), 0.001f);
    }

    private YogaNodeWrapper box(YogaNodeWrapper parent, float width, float height) {
        YogaNodeWrapper node = new YogaNodeWrapper(config);
        node.setWidth(width);
        node.setHeight(height);
        // A shrink of 1 lets boxes give up space when their line overflows, as the tight row below
        // needs.
        node.setFlexShrink(1f);
        parent.addChildAt(node, 0);
        return node;
    }

    @Test
    public void wrappedLinesShrinkingAndReversedRows() {
        // Three 40-wide items in 100 wrap after two, spaced apart; 4 between the lines.
        YogaNodeWrapper wrapped = new YogaNodeWrapper(config);
        wrapped.setFlexDirection(YogaFlexDirection.ROW);
        wrapped.setFlexWrap(YogaWrap.WRAP);
        wrapped.setJustifyContent(YogaJustify.SPACE_BETWEEN);
        wrapped.setAlignItems(YogaAlign.FLEX_START);
        wrapped.setGap(YogaGutter.ROW, 4f);
        wrapped.setWidth(100f);
        YogaNodeWrapper third = box(wrapped, 40f, 10f);
        YogaNodeWrapper second = box(wrapped, 40f, 10f);
        // Each box goes in at index 0, so the children end up in the order first, second, third.
        YogaNodeWrapper first = box(wrapped, 40f, 10f);
        wrapped.calculateLayout(Float.NaN, Float.NaN);
        // The height is two 10-high lines plus the 4 row gap, which is 24.
        assertArrayEquals(new float[]{0, 0, 100, 24}, bounds(wrapped), 0.001f);
        assertArrayEquals(new float[]{0, 0, 40, 10}, bounds(first), 0.001f);
        // The first line leaves 100 - 80 = 20 free, and space-between puts all of it between the
        // two boxes, so x = 40 + 20 = 60.
        assertArrayEquals(new float[]{60, 0, 40, 10}, bounds(second), 0.001f);
        // The third box sits alone on the second line at y = 10 + 4 = 14, and space-between leaves
        // a single item at the start.
        assertArrayEquals(new float[]{0, 14, 40, 10}, bounds(third), 0.001f);

        // 80 and 40 in 100 give up the 20 in proportion to their sizes (66.7 and 33.3).
        YogaNodeWrapper tight = new YogaNodeWrapper(config);
        tight.setFlexDirection(YogaFlexDirection.ROW);
        YogaNodeWrapper small = box(tight, 40f, 10f);
        YogaNodeWrapper large = box(tight, 80f, 10f);
        tight.calculateLayout(100f, 10f);
        // Overflow is 80 + 40 - 100 = 20, shared by shrink times size. The large box loses 20 * 80
        // / 120 = 13.333, leaving 66.667. It is first because it was inserted last at index 0.
        assertArrayEquals(new float[]{0, 0, 66.667f, 10}, bounds(large), 0.001f);
        assertArrayEquals(new float[]{66.667f, 0, 33.333f, 10}, bounds(small), 0.001f);

        // A reversed row starts at the right; the first item's left margin stays on its left.
        YogaNodeWrapper reversed = new YogaNodeWrapper(config);
        reversed.setFlexDirection(YogaFlexDirection.ROW_REVERSE);
        YogaNodeWrapper last = box(reversed, 20f, 10f);
        YogaNodeWrapper start = box(reversed, 30f, 10f);
        start.setMargin(YogaEdge.LEFT, 5f);
        reversed.calculateLayout(100f, 10f);
        // start is the first child, and a reversed row puts it at the right edge: x = 100 - 30 =
        // 70.
        assertArrayEquals(new float[]{70, 0, 30, 10}, bounds(start), 0.001f);
        // Start's left margin of 5 lies between the two boxes, so x = 70 - 5 - 20 = 45.
        assertArrayEquals(new float[]{45, 0, 20, 10}, bounds(last), 0.001f);

        // With no size anywhere, a column takes the size its measured leaf asks for.
        YogaNodeWrapper unbounded = new YogaNodeWrapper(config);
        YogaNodeWrapper text = new YogaNodeWrapper(config);
        // When no width is offered, the width comes in as NaN and the leaf asks for 80; otherwise
        // it takes the width it is offered.
        text.setMeasureFunction(offer -> new Pair<>(Float.isNaN(offer.getWidth()) ? 80f : offer.getWidth(), 12f));
        unbounded.addChildAt(text, 0);
        unbounded.calculateLayout(Float.NaN, Float.NaN);
        assertArrayEquals(new float[]{0, 0, 80, 12}, bounds(unbounded), 0.001f);
        assertArrayEquals(new float[]{0, 0, 80, 12}, bounds(text), 0.001f);
    }

    @Test
    public void aRowInARightToLeftParentStartsAtTheRight() {
        // The row inherits the page's right-to-left direction, so its first item sits at the right.
        YogaNodeWrapper page = new YogaNodeWrapper(config);
        page.setDirection(YogaDirection.RTL);
        YogaNodeWrapper row = new YogaNodeWrapper(config);
        row.setFlexDirection(YogaFlexDirection.ROW);
        page.addChildAt(row, 0);
        YogaNodeWrapper second = box(row, 30f, 10f);
        YogaNodeWrapper first = box(row, 20f, 10f);
        page.calculateLayout(100f, 10f);
        // The row spans the page's 100, so under right-to-left the first box is at 100 - 20 = 80
        // and the second is at 80 - 30 = 50.
        assertArrayEquals(new float[]{80, 0, 20, 10}, bounds(first), 0.001f);
        assertArrayEquals(new float[]{50, 0, 30, 10}, bounds(second), 0.001f);
    }
}
