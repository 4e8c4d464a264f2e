/*
 * Holds per-node layout state. Spacing, padding, border and margin are four-float lists starting
 * at zero. Sizes and dimensions are two-float lists starting at NaN. Direction starts at inherit,
 * and the children list is pre-filled with eight LayoutCache objects.
 */
package com.calreren.yoga.internal;

import kotlin.collections.CollectionsKt;
import com.calreren.yoga.internal.enums.YGDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class YogaNode {
    /**
     * Adding 0 leaves the count equal to the number of YGDirection constants; EDGE_SLOT_COUNT adds
     * two more slots on top.
     */
    public static final int DIRECTION_COUNT = YGDirection.values().length + 0;
    public static final int EDGE_SLOT_COUNT = YogaNode.DIRECTION_COUNT + 1 + 1;
    public final HashMap cache;
    public final ArrayList children;
    public int childCount;
    public final ArrayList dimensions;
    public YGDirection direction;
    public int lineCount;
    public int measureDepth;
    public final LayoutCache scratchCache;
    public final ArrayList spacing;
    public final ArrayList sizes;
    public final ArrayList paddings;
    public final ArrayList borders;
    public final ArrayList margins;
    public float aspectRatio;


    /**
     * Each call builds a fresh mutable list of four zeros, so no two lists share storage. The
     * ArrayList copy is needed because Kotlin's listOf returns a read-only list.
     */
    public static ArrayList newFloatList() {
        final Float zero = Float.valueOf(0.0f);
        return new ArrayList((Collection) CollectionsKt.listOf(new Float[]{zero, zero, zero, zero}));
    }

    public YogaNode() {
        this.cache = new HashMap();
        this.spacing = newFloatList();

        // NaN keeps unset sizes, dimensions and aspect ratio apart from a real zero.
        final Float nan = Float.NaN;
        this.sizes = new ArrayList((Collection) CollectionsKt.listOf(new Float[]{nan, nan}));
        this.paddings = newFloatList();
        this.borders = newFloatList();
        this.margins = newFloatList();
        this.aspectRatio = Float.NaN;

        this.direction = YGDirection.YGDirectionInherit;

        // A capacity of 8 fits the eight LayoutCache entries added below without regrowing; these
        // adds do not change childCount, which stays 0.
        this.children = new ArrayList(8);
        this.dimensions = new ArrayList((Collection) CollectionsKt.listOf(new Float[]{nan, nan}));
        this.scratchCache = new LayoutCache();
        int i = 0;
        while (i < 8) {
            this.children.add(new LayoutCache());
            ++i;
        }
    }

    /**
     * Returns the node's live list, so a caller's edits change this node's dimensions.
     */
    public final ArrayList getDimensions() {
        return this.dimensions;
    }

    public final ArrayList getSpacing() {
        return this.spacing;
    }
}
