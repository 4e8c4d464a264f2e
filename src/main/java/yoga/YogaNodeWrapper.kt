/*
 * Lays out a tree of wrappers in one call. calculateLayout turns the root's own size, maximum
 * size, margins and owner size into a space and a measuring mode per axis. layoutNode then
 * recurses, using its local lay helper to map each child's main and cross axes back to width and
 * height. A child can be laid out up to three times per pass: with an unbounded main axis to find
 * its basis, again to measure its cross size, and a final exact time whose sizes and positions
 * stand. The setters only store style, so they and addChildAt must run before calculateLayout, and
 * the getters after it.
 */
package yoga

import com.calreren.yoga.enums.YogaAlign
import com.calreren.yoga.enums.YogaDirection
import com.calreren.yoga.enums.YogaEdge
import com.calreren.yoga.enums.YogaFlexDirection
import com.calreren.yoga.enums.YogaGutter
import com.calreren.yoga.enums.YogaJustify
import com.calreren.yoga.enums.YogaMeasureMode
import com.calreren.yoga.enums.YogaWrap
import com.calreren.yoga.internal.ExperimentConfig
import com.calreren.yoga.internal.YGValue
import com.calreren.yoga.internal.YogaNode
import com.calreren.yoga.internal.enums.YGDirection
import com.calreren.yoga.internal.enums.YGEdge
import com.calreren.yoga.internal.enums.YGUnit
import enummap.YogaHelpers
import kotlin.math.max
import kotlin.math.min
import yogavalues.EdgeValues
import yogavalues.YogaValue

/** The space a measure function is offered along each axis, and how binding it is. */
class MeasureConstraint(val width: Float, val widthMode: YogaMeasureMode, val height: Float, val heightMode: YogaMeasureMode)

/**
 * A flexbox node: the style that JGOFlexBox sets, and calculateLayout, which sizes and places the
 * node and its children by the CSS flexbox rules (direction, wrap, justify, align items, self and
 * content, gaps, grow, shrink, basis, percents, maximum sizes, margins, measured leaves). The
 * results are kept in the internal YogaNode [layout] and read with getLayoutX/Y/Width/Height,
 * relative to the owner node. Padding, borders, minimum sizes, aspect ratios and absolute
 * positioning are not part of it (nothing sets them), nor rounding to a pixel grid (JGOFlexBox
 * turns it off with a point scale of 0), so the config is taken and not read.
 */
class YogaNodeWrapper(@Suppress("UNUSED_PARAMETER") config: ExperimentConfig) {
    /**
     * Holds the results: dimensions[0] and [1] are width and height, spacing[0] and [1] are x and
     * y, and direction is the resolved writing direction. They are written by setSize, place and
     * layoutNode.
     */
    val layout = YogaNode()
    /**
     * Children in insertion order; this is the order in which they fill lines and advance along
     * the main axis before any reversal.
     */
    private val children = ArrayList<YogaNodeWrapper>()
    /**
     * Defaults follow Yoga rather than web CSS: a column direction and a shrink of 0. Without
     * setters, children therefore stack vertically and never shrink.
     */
    private var flexDirection = YogaFlexDirection.COLUMN
    private var justifyContent = YogaJustify.FLEX_START
    private var alignItems = YogaAlign.STRETCH
    private var alignContent = YogaAlign.FLEX_START
    private var alignSelf = YogaAlign.AUTO
    private var flexWrap = YogaWrap.NO_WRAP
    private var direction = YogaDirection.INHERIT
    private var flexGrow = 0f
    /**
     * At 0, items keep their basis when a line overflows; the shrink branch in layoutNode needs a
     * positive weighted sum.
     */
    private var flexShrink = 0f
    /**
     * Auto until set. layoutNode treats a basis that resolves to NaN as unset and falls back to
     * the main size, then to the content.
     */
    private var flexBasis = YogaValue.auto.value
    /**
     * Indexed by axis (0 width, 1 height), so layoutNode can read size[main] and size[cross]
     * directly.
     */
    private val size = arrayOf(YogaValue.auto.value, YogaValue.auto.value)
    /**
     * Unset by default; bound() caps sizes with these only when they resolve to a number.
     */
    private val maxSize = arrayOf(YogaValue.undefined.value, YogaValue.undefined.value)
    /**
     * Raw per-edge values as set; setMargin derives the per-side margin array from them after
     * every change.
     */
    private val margins = EdgeValues()
    /** The margins resolved per side: left, top, right, bottom */
    private val margin = FloatArray(4)
    /** between columns (along x), between rows (along y) */
    private val gap = FloatArray(2)
    /**
     * Consulted only for a node with no children, and skipped when both axes are already exact.
     */
    private var measureFunction: ((MeasureConstraint) -> Pair<Float, Float>)? = null

    fun setFlexDirection(value: YogaFlexDirection) { flexDirection = value }
    fun setJustifyContent(value: YogaJustify) { justifyContent = value }
    fun setAlignItems(value: YogaAlign) { alignItems = value }
    fun setAlignContent(value: YogaAlign) { alignContent = value }
    fun setAlignSelf(value: YogaAlign) { alignSelf = value }
    fun setFlexWrap(value: YogaWrap) { flexWrap = value }
    fun setDirection(value: YogaDirection) { direction = value }
    fun setFlexGrow(value: Float) { flexGrow = value }
    fun setFlexShrink(value: Float) { flexShrink = value }
    /**
     * Points; setFlexBasisPercent resolves against the owner's main size, so a percent basis in an
     * unbounded main axis comes out NaN and falls back as unset.
     */
    fun setFlexBasis(value: Float) { flexBasis = length(value, YGUnit.YGUnitPoint) }
    fun setFlexBasisPercent(value: Float) { flexBasis = length(value, YGUnit.YGUnitPercent) }
    fun setWidth(value: Float) { size[0] = length(value, YGUnit.YGUnitPoint) }
    fun setHeight(value: Float) { size[1] = length(value, YGUnit.YGUnitPoint) }
    fun setWidthPercent(value: Float) { size[0] = length(value, YGUnit.YGUnitPercent) }
    fun setHeightPercent(value: Float) { size[1] = length(value, YGUnit.YGUnitPercent) }
    fun setWidthAuto() { size[0] = YogaValue.auto.value }
    fun setHeightAuto() { size[1] = YogaValue.auto.value }
    fun setMaxWidth(value: Float) { maxSize[0] = length(value, YGUnit.YGUnitPoint) }
    fun setMaxHeight(value: Float) { maxSize[1] = length(value, YGUnit.YGUnitPoint) }

    /** A length as Yoga keeps it: near-zero values are 0, huge ones clamped, NaN or infinite unset. */
    private fun length(value: Float, unit: YGUnit): YGValue = YogaHelpers.createValueOrAuto(value, unit).value

    /**
     * COLUMN sets the x gap, ROW the y gap, and any other gutter, such as ALL, sets both; for
     * example, setGap(ALL, 8) gives 8 between columns and between rows.
     */
    fun setGap(gutter: YogaGutter, value: Float) {
        if (gutter != YogaGutter.ROW) gap[0] = value
        if (gutter != YogaGutter.COLUMN) gap[1] = value
    }

    /**
     * Kept per edge and resolved per side with YogaHelpers' edge fallback; a side not set is 0.
     */
    fun setMargin(edge: YogaEdge, value: Float) {
        // The edge is looked up by the YogaEdge ordinal, so the two enums must list edges in the
        // same order. All four sides are then recomputed, so margin always matches margins.
        margins[YGEdge.values()[edge.ordinal]] = YogaHelpers.createValueOrAuto(value, YGUnit.YGUnitPoint)
        val none = YogaValue(YGValue(0f, YGUnit.YGUnitPoint))
        // Start feeds the left side and end the right, whatever the layout direction; top and
        // bottom come from their own edges.
        val sides = arrayOf(
            YogaHelpers.resolveRowEdgeValue(margins, YGEdge.YGEdgeStart, YGEdge.YGEdgeLeft, none),
            YogaHelpers.resolveEdgeValue(margins, YGEdge.YGEdgeTop, none),
            YogaHelpers.resolveRowEdgeValue(margins, YGEdge.YGEdgeEnd, YGEdge.YGEdgeRight, none),
            YogaHelpers.resolveEdgeValue(margins, YGEdge.YGEdgeBottom, none),
        )
        // Each side is resolved with a NaN owner size; any side that comes out NaN, such as one
        // set with NaN, counts as 0.
        for (i in 0..3) margin[i] = sides[i].value.resolve(Float.NaN).takeUnless { it.isNaN() } ?: 0f
    }

    /** A leaf's own size, asked for with the space it is offered: (width, height). */
    fun setMeasureFunction(function: (MeasureConstraint) -> Pair<Float, Float>) { measureFunction = function }

    /**
     * Inserts with ArrayList.add, so the index must be in 0..size or an IndexOutOfBoundsException
     * is thrown; there is no parent link, so nothing stops a child being added twice.
     */
    fun addChildAt(child: YogaNodeWrapper, index: Int) { children.add(index, child) }

    /**
     * Reads whatever place() last wrote; a child is placed in its owner's final pass, so these are
     * meaningful only after calculateLayout.
     */
    fun getLayoutX(): Float = layout.spacing[0] as Float
    fun getLayoutY(): Float = layout.spacing[1] as Float
    fun getLayoutWidth(): Float = layout.dimensions[0] as Float
    fun getLayoutHeight(): Float = layout.dimensions[1] as Float

    /**
     * Lays out this node and its subtree in an owner of the given size (NaN: unbounded); a width or
     * height set on the node wins over the owner's.
     */
    fun calculateLayout(ownerWidth: Float, ownerHeight: Float) {
        val owner = floatArrayOf(ownerWidth, ownerHeight)
        val space = FloatArray(2)
        val modes = Array(2) { YogaMeasureMode.UNDEFINED }
        // Per axis, the first that applies wins. A set size gives an exact space capped by the
        // maximum. A maximum alone gives at-most space. An owner size gives that size minus
        // margins, exactly. Otherwise the space is unbounded. For example, an owner 320 wide with
        // no width set and margins of 10 on each side gives 300, exact.
        for (axis in 0..1) {
            val own = size[axis].resolve(owner[axis])
            val most = maxSize[axis].resolve(owner[axis])
            when {
                // A set size is not reduced by margins; margins only push the node's position.
                !own.isNaN() -> { space[axis] = bound(axis, own, owner[axis]); modes[axis] = YogaMeasureMode.EXACTLY }
                !most.isNaN() -> { space[axis] = most; modes[axis] = YogaMeasureMode.AT_MOST }
                // If margins exceed the owner, the space goes negative; layoutNode's final bound()
                // clamps the resulting size to 0.
                !owner[axis].isNaN() -> { space[axis] = owner[axis] - marginSum(axis); modes[axis] = YogaMeasureMode.EXACTLY }
                else -> space[axis] = Float.NaN
            }
        }
        // An inheriting root falls back to left-to-right.
        layoutNode(space[0], modes[0], space[1], modes[1], ownerWidth, ownerHeight, YGDirection.YGDirectionLTR)
        // The root is placed at its own left and top margins, never mirrored.
        place(margin[0], margin[1])
    }

    /**
     * Axis 0 adds left and right (indices 0 and 2), axis 1 adds top and bottom (1 and 3); this
     * relies on margin's left, top, right, bottom order.
     */
    private fun marginSum(axis: Int) = margin[axis] + margin[axis + 2]

    /** The margin before the node along an axis; on a reversed axis it is the right or bottom one. */
    private fun leadingMargin(axis: Int, reversed: Boolean) = if (reversed) margin[axis + 2] else margin[axis]

    /**
     * Caps at the maximum resolved against ownerSize, then floors at 0. For example, 250 with a
     * maximum of 200 gives 200, and -5 gives 0. A NaN value stays NaN.
     */
    private fun bound(axis: Int, value: Float, ownerSize: Float): Float {
        val most = maxSize[axis].resolve(ownerSize)
        return max(0f, if (most.isNaN()) value else min(value, most))
    }

    /**
     * Exact takes the offered space whatever the content; at-most takes the smaller, so content 80
     * in space 100 gives 80 and content 120 gives 100; unbounded takes the content.
     */
    private fun fit(content: Float, space: Float, mode: YogaMeasureMode) = when (mode) {
        YogaMeasureMode.EXACTLY -> space
        YogaMeasureMode.AT_MOST -> min(content, space)
        YogaMeasureMode.UNDEFINED -> content
    }

    private fun place(x: Float, y: Float) {
        layout.spacing[0] = x
        layout.spacing[1] = y
    }

    private fun setSize(width: Float, height: Float) {
        layout.dimensions[0] = width
        layout.dimensions[1] = height
    }

    /**
     * Reads back the size the most recent lay() call wrote on this child, so it must follow one.
     */
    private fun measured(axis: Int) = layout.dimensions[axis] as Float

    /** A child's place in the line being laid out. */
    private class Item(val node: YogaNodeWrapper) {
        var basis = 0f
        var main = 0f
        var cross = 0f
        var crossSet = false
    }

    /**
     * Sizes this node within the space offered (margins already taken off; NaN where it is
     * unbounded) and lays out and places its children.
     */
    private fun layoutNode(width: Float, widthMode: YogaMeasureMode, height: Float, heightMode: YogaMeasureMode,
                           ownerWidth: Float, ownerHeight: Float, ownerDirection: YGDirection) {
        // Resolved before children are laid out, since lay() hands this node's direction down as
        // their owner direction.
        layout.direction = when (direction) {
            YogaDirection.INHERIT -> ownerDirection
            YogaDirection.LTR -> YGDirection.YGDirectionLTR
            YogaDirection.RTL -> YGDirection.YGDirectionRTL
        }
        val function = measureFunction
        // A node with no measure function, or one whose two axes are both exact, gets a content
        // size of 0 × 0. Under at-most or unbounded modes it therefore collapses to 0. Otherwise a
        // measure result of (80, 20) with width 100 at most and unbounded height gives 80 × 20.
        if (children.isEmpty()) {
            val (w, h) = if (function == null || widthMode == YogaMeasureMode.EXACTLY && heightMode == YogaMeasureMode.EXACTLY) {
                0f to 0f
            } else {
                function(MeasureConstraint(width, widthMode, height, heightMode))
            }
            // Maximums resolve against the owner sizes passed in, not against the offered space.
            setSize(bound(0, fit(w, width, widthMode), ownerWidth), bound(1, fit(h, height, heightMode), ownerHeight))
            return
        }
        val row = flexDirection == YogaFlexDirection.ROW || flexDirection == YogaFlexDirection.ROW_REVERSE
        val main = if (row) 0 else 1
        val cross = 1 - main
        val rtl = layout.direction == YGDirection.YGDirectionRTL
        // Right-to-left flips only row directions. ROW in RTL runs from the right, and ROW_REVERSE
        // in RTL runs from the left again.
        val mainReversed = (flexDirection == YogaFlexDirection.ROW_REVERSE || flexDirection == YogaFlexDirection.COLUMN_REVERSE) xor (row && rtl)
        // Only WRAP_REVERSE mirrors lines across; NO_WRAP and WRAP keep them from the top or left.
        val crossReversed = flexWrap == YogaWrap.WRAP_REVERSE
        val space = floatArrayOf(width, height)
        val modes = arrayOf(widthMode, heightMode)
        val mainSpace = space[main]
        val mainMode = modes[main]
        val crossSpace = space[cross]
        val crossMode = modes[cross]
        // Children resolve percents against these; an unbounded axis passes NaN, so a percent size
        // there acts as unset.
        val ownerMain = if (mainMode == YogaMeasureMode.UNDEFINED) Float.NaN else mainSpace
        val ownerCross = if (crossMode == YogaMeasureMode.UNDEFINED) Float.NaN else crossSpace
        val mainGap = gap[main]
        val crossGap = gap[cross]
        // Only NO_WRAP counts as a single line. Stretching during sizing and taking the whole
        // cross space both depend on it.
        val singleLine = flexWrap == YogaWrap.NO_WRAP

        // A child's AUTO alignSelf defers to this node's alignItems.
        fun alignOf(child: YogaNodeWrapper) = if (child.alignSelf == YogaAlign.AUTO) alignItems else child.alignSelf
        // Swaps main and cross back to width and height for the recursive call, giving the child
        // this node's sizes as owner and its resolved direction to inherit.
        fun YogaNodeWrapper.lay(mainSize: Float, mainSizeMode: YogaMeasureMode, crossSize: Float, crossSizeMode: YogaMeasureMode) {
            if (row) layoutNode(mainSize, mainSizeMode, crossSize, crossSizeMode, ownerMain, ownerCross, this@YogaNodeWrapper.layout.direction)
            else layoutNode(crossSize, crossSizeMode, mainSize, mainSizeMode, ownerCross, ownerMain, this@YogaNodeWrapper.layout.direction)
        }

        // Flex basis: the basis set, else the main size set, else the content's size.
        val items = children.map { child ->
            val item = Item(child)
            var basis = child.flexBasis.resolve(ownerMain)
            if (basis.isNaN()) basis = child.size[main].resolve(ownerMain)
            // Content basis: the child is measured with an unbounded main axis. Its cross side
            // uses its set cross size exactly if it has one. Otherwise it gets the cross space
            // less its margins: exact only for a stretching child in a single exact line, at most
            // otherwise, and unbounded if this node's cross side is.
            if (basis.isNaN()) {
                var across = child.size[cross].resolve(ownerCross)
                var acrossMode = YogaMeasureMode.EXACTLY
                if (across.isNaN()) {
                    across = crossSpace - child.marginSum(cross)
                    acrossMode = when {
                        crossMode == YogaMeasureMode.UNDEFINED -> YogaMeasureMode.UNDEFINED
                        crossMode == YogaMeasureMode.EXACTLY && singleLine && alignOf(child) == YogaAlign.STRETCH -> YogaMeasureMode.EXACTLY
                        else -> YogaMeasureMode.AT_MOST
                    }
                }
                child.lay(Float.NaN, YogaMeasureMode.UNDEFINED, across, acrossMode)
                // The measured size excludes the child's margins; they are added to the outer size
                // when lines are filled.
                basis = child.measured(main)
            }
            // A negative basis is floored to 0, then capped by the child's maximum to give the
            // starting main size.
            item.basis = max(0f, basis)
            item.main = child.bound(main, item.basis, ownerMain)
            item
        }

        // Lines: a new one starts where the next item would pass the main space.
        val lines = ArrayList<List<Item>>()
        var line = ArrayList<Item>()
        var used = 0f
        for (item in items) {
            val outer = item.main + item.node.marginSum(main)
            // A line breaks only when wrapping, with a bounded main space and a non-empty line.
            // For example, space 300, gap 10 and items 100 wide outer give 100, then 210, then 320
            // > 300, so the third starts a new line. An item wider than the space still gets a
            // line of its own.
            if (!singleLine && mainMode != YogaMeasureMode.UNDEFINED && line.isNotEmpty() && used + mainGap + outer > mainSpace) {
                lines.add(line)
                line = ArrayList()
                used = 0f
            }
            // The gap counts only between items, never before the first.
            used += (if (line.isEmpty()) 0f else mainGap) + outer
            line.add(item)
        }
        // children is non-empty here, so there is always at least one line and each line has at
        // least one item; maxOf below relies on that.
        lines.add(line)

        // Grow into the free space or shrink out of the overflow, then size each item across.
        val lineMain = FloatArray(lines.size)
        val lineCross = FloatArray(lines.size)
        for ((index, items) in lines.withIndex()) {
            val taken = items.sumOf { (it.main + it.node.marginSum(main)).toDouble() }.toFloat() + mainGap * (items.size - 1)
            // Under at-most the target never exceeds what is taken, so items grow only in an exact
            // main space; unbounded leaves no free space at all.
            val target = when (mainMode) {
                YogaMeasureMode.EXACTLY -> mainSpace
                YogaMeasureMode.AT_MOST -> min(taken, mainSpace)
                YogaMeasureMode.UNDEFINED -> taken
            }
            val free = target - taken
            val grow = items.sumOf { it.node.flexGrow.toDouble() }.toFloat()
            // Shrink is weighted by basis, so larger items give up more.
            val shrink = items.sumOf { (it.node.flexShrink * it.basis).toDouble() }.toFloat()
            for (item in items) {
                if (free > 0f && grow > 0f) {
                    // For example, 60 free with grow factors 1 and 2 adds 20 and 40. Whatever an
                    // item capped by its maximum cannot take is not passed on, so the line may
                    // stay short.
                    item.main = item.node.bound(main, item.main + free * item.node.flexGrow / grow, ownerMain)
                } else if (free < 0f && shrink > 0f) {
                    // For example, 30 too much with bases 100 and 200 and shrink 1 gives a sum of
                    // 300, so they lose 10 and 20; bound() stops them at 0.
                    item.main = item.node.bound(main, item.main + free * item.node.flexShrink * item.basis / shrink, ownerMain)
                }
                val child = item.node
                // The cross size comes from the child's set cross size, capped by its maximum; or
                // from stretching to the cross space less margins in a single exact line; or else
                // from measuring at the final main size.
                val across = child.size[cross].resolve(ownerCross)
                if (!across.isNaN()) {
                    item.cross = child.bound(cross, across, ownerCross)
                    item.crossSet = true
                } else if (alignOf(child) == YogaAlign.STRETCH && crossMode == YogaMeasureMode.EXACTLY && singleLine) {
                    item.cross = child.bound(cross, crossSpace - child.marginSum(cross), ownerCross)
                    item.crossSet = true
                } else {
                    val acrossMode = if (crossMode == YogaMeasureMode.UNDEFINED) YogaMeasureMode.UNDEFINED else YogaMeasureMode.AT_MOST
                    // Measuring at the now-fixed main size lets content whose height depends on
                    // its width, such as wrapping text, report the right cross size.
                    child.lay(item.main, YogaMeasureMode.EXACTLY, crossSpace - child.marginSum(cross), acrossMode)
                    item.cross = child.measured(cross)
                }
            }
            // Recomputed because grow and shrink changed the items' main sizes since the lines
            // were built.
            lineMain[index] = items.sumOf { (it.main + it.node.marginSum(main)).toDouble() }.toFloat() + mainGap * (items.size - 1)
            // A line is as thick as its thickest item, margins included.
            lineCross[index] = items.maxOf { it.cross + it.node.marginSum(cross) }
        }
        // A single line in an exact cross space spans it all, so center and flex-end alignment
        // work against the node's full cross size.
        if (singleLine && crossMode == YogaMeasureMode.EXACTLY) lineCross[0] = crossSpace

        val sizes = FloatArray(2)
        // The widest line, fitted to the space and mode, then bounded by this node's own maximum.
        // For example, lines of 280 and 190 in 300 at most give 280.
        sizes[main] = bound(main, fit(lineMain.max(), mainSpace, mainMode), if (row) ownerWidth else ownerHeight)
        sizes[cross] = bound(cross, fit(lineCross.sum() + crossGap * (lines.size - 1), crossSpace, crossMode),
            if (row) ownerHeight else ownerWidth)
        setSize(sizes[0], sizes[1])

        // Lines across the node (align-content), then items along each line (justify-content) and
        // across it (align-items, align-self).
        val crossFree = sizes[cross] - lineCross.sum() - crossGap * (lines.size - 1)
        var crossPosition = 0f
        var crossBetween = 0f
        if (!singleLine && crossFree > 0f) {
            when (alignContent) {
                YogaAlign.CENTER -> crossPosition = crossFree / 2
                YogaAlign.FLEX_END -> crossPosition = crossFree
                // Each line gets an equal share, for example 40 free over 2 lines adds 20 to each;
                // items stretched below use the enlarged line.
                YogaAlign.STRETCH -> for (i in lineCross.indices) lineCross[i] += crossFree / lines.size
                // With one line there is nothing to space between, so it stays at the start.
                YogaAlign.SPACE_BETWEEN -> if (lines.size > 1) crossBetween = crossFree / (lines.size - 1)
                // Half a share before the first line, a full share between lines.
                YogaAlign.SPACE_AROUND -> { crossBetween = crossFree / lines.size; crossPosition = crossBetween / 2 }
                else -> Unit
            }
        }
        for ((index, items) in lines.withIndex()) {
            // Negative on overflow: CENTER and FLEX_END then start before 0, while the spacing
            // modes need positive free space and fall back to the start.
            val free = sizes[main] - lineMain[index]
            var position = 0f
            var between = 0f
            when (justifyContent) {
                YogaJustify.CENTER -> position = free / 2
                YogaJustify.FLEX_END -> position = free
                YogaJustify.SPACE_BETWEEN -> if (free > 0f && items.size > 1) between = free / (items.size - 1)
                // For example, 60 free and 3 items gives 20 between and 10 before the first.
                YogaJustify.SPACE_AROUND -> if (free > 0f) { between = free / items.size; position = between / 2 }
                // For example, 60 free and 3 items gives 15 before each item and 15 after the
                // last.
                YogaJustify.SPACE_EVENLY -> if (free > 0f) { between = free / (items.size + 1); position = between }
                YogaJustify.FLEX_START -> Unit
            }
            for (item in items) {
                val child = item.node
                val align = alignOf(child)
                if (!item.crossSet && align == YogaAlign.STRETCH) {
                    item.cross = child.bound(cross, lineCross[index] - child.marginSum(cross), ownerCross)
                }
                position += child.leadingMargin(main, mainReversed)
                val outerCross = item.cross + child.marginSum(cross)
                // STRETCH, FLEX_START and any other alignment sit at the line's start; center and
                // end are measured on the item's outer size.
                val offset = when (align) {
                    YogaAlign.CENTER -> (lineCross[index] - outerCross) / 2
                    YogaAlign.FLEX_END -> lineCross[index] - outerCross
                    else -> 0f
                }
                val crossAt = crossPosition + offset + child.leadingMargin(cross, crossReversed)
                // The final exact pass; its sizes and its children's positions are the ones that
                // stand.
                child.lay(item.main, YogaMeasureMode.EXACTLY, item.cross, YogaMeasureMode.EXACTLY)
                val at = FloatArray(2)
                // Reversed axes measure from the far edge. For example, a main size of 300,
                // position 10 and an item 50 long give 240.
                at[main] = if (mainReversed) sizes[main] - position - item.main else position
                at[cross] = if (crossReversed) sizes[cross] - crossAt - item.cross else crossAt
                child.place(at[0], at[1])
                // Moves past the item and its trailing margin (its margin sum minus the leading
                // one), then adds spacing and the gap.
                position += item.main + child.marginSum(main) - child.leadingMargin(main, mainReversed) + between + mainGap
            }
            // The next line starts after this one's thickness, the cross gap and any align-content
            // spacing.
            crossPosition += lineCross[index] + crossGap + crossBetween
        }
    }
}
