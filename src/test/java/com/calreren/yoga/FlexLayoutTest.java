package com.calreren.yoga;

import static org.junit.Assert.assertArrayEquals;

import com.calreren.yoga.enums.YogaAlign;
import com.calreren.yoga.enums.YogaEdge;
import com.calreren.yoga.enums.YogaFlexDirection;
import com.calreren.yoga.enums.YogaGutter;
import com.calreren.yoga.enums.YogaJustify;
import com.calreren.yoga.internal.ExperimentConfig;

import kotlin.Pair;
import org.junit.Test;
import yoga.YogaNodeWrapper;

public class FlexLayoutTest {
    private final ExperimentConfig config = new ExperimentConfig();

    private static float[] bounds(YogaNodeWrapper node) {
        return new float[]{node.getLayoutX(), node.getLayoutY(), node.getLayoutWidth(), node.getLayoutHeight()};
    }

    @Test
    public void aRowAndAColumnWithAPercentAnAspectRatioAndAMeasuredLeaf() {
        config.setPointScaleFactor(0f);
        // A 300x100 row, items centred across it, 10 between them: half its width, then one that
        // takes the rest and is half as high as it is wide.
        YogaNodeWrapper row = new YogaNodeWrapper(config);
        row.setFlexDirection(YogaFlexDirection.ROW);
        row.setAlignItems(YogaAlign.CENTER);
        row.setGap(YogaGutter.COLUMN, 10f);
        YogaNodeWrapper half = new YogaNodeWrapper(config);
        half.setWidthPercent(50f);
        half.setHeight(40f);
        YogaNodeWrapper wide = new YogaNodeWrapper(config);
        wide.setFlexGrow(1f);
        wide.setAspectRatio(2f);
        row.addChildAt(half, 0);
        row.addChildAt(wide, 1);
        row.calculateLayout(300f, 100f);

        assertArrayEquals(new float[]{0, 0, 300, 100}, bounds(row), 0.001f);
        assertArrayEquals(new float[]{0, 30, 150, 40}, bounds(half), 0.001f);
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
        leaf.setMargin(YogaEdge.ALL, 5f);
        leaf.setMeasureFunction(offer -> new Pair<>(50f, 20f));
        column.addChildAt(quarter, 0);
        column.addChildAt(leaf, 1);
        column.calculateLayout(Float.NaN, Float.NaN);

        assertArrayEquals(new float[]{0, 195, 200, 75}, bounds(quarter), 0.001f);
        assertArrayEquals(new float[]{145, 275, 50, 20}, bounds(leaf), 0.001f);
    }
}
