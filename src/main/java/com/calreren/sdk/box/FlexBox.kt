/*
 * Lays out a box's enabled children as a flexbox by copying its own flex attributes, and each
 * child's size, margin, grow and alignment, onto a tree of Yoga nodes. It then reads back each
 * child's bounds and the box's own size. The flex settings and gaps are node attributes created in
 * init. childrenLayout is a computed attribute that runs calculateFlexLayout at the box's measured
 * width, and childLayout and getChildAttributeValue read child bounds from its map.
 * provideContentWidth and provideContentHeight estimate size without Yoga for MAX and MIN, and
 * call calculateFlexLayout for FIT, where Yoga measures each child back through measure and the
 * same content resolvers.
 */
package com.calreren.sdk.box

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.params.AutoParamType
import com.calreren.sdk.box.params.AutoParamType2
import com.calreren.sdk.box.params.EddystoneFrame
import com.calreren.sdk.box.params.EnumValueType
import com.calreren.sdk.box.params.FloatParamType
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.NodeAttributeValueType
import com.calreren.sdk.box.params.UnsetParamType
import com.calreren.sdk.network.models.JGOBoxModel
import com.calreren.sdk.network.models.JGOFlexBoxModel
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.BindingTarget
import com.calreren.sdk.ui.ScreenModel
import com.calreren.sdk.ui.ViewSupport.attachView
import com.calreren.yoga.enums.YogaAlign
import com.calreren.yoga.enums.YogaDirection
import com.calreren.yoga.enums.YogaEdge
import com.calreren.yoga.enums.YogaFlexDirection
import com.calreren.yoga.enums.YogaGutter
import com.calreren.yoga.enums.YogaJustify
import com.calreren.yoga.enums.YogaWrap
import kotlin.math.max
import com.calreren.yoga.internal.ExperimentConfig
import yoga.YogaNodeWrapper

/**
 * A scrolling flex box gets JGOScrollDirection.AUTO and any other gets NONE; calculateFlexLayout
 * reads the resulting scrollDirection to decide whether children may shrink along the main axis.
 */
internal class JGOFlexBox(model: BoxParameters, scrolling: Boolean) : JGOBox(model, if (scrolling) JGOScrollDirection.AUTO else JGOScrollDirection.NONE),
    SdkComponent, com.calreren.sdk.ui.JGOLayoutBoxViewModel {

    override fun bindView(view: BindingTarget) {
        attachView(this, view)
    }

    /**
     * Height of the content plus vertical padding, never below 0. Example for MAX with a no-wrap
     * column whose children have outer heights 10, 20 and 30, a column gap of 8 and padding 4 top
     * and bottom: 60 + 8 × 2 = 76, then 76 + 8 = 84.
     */
    override fun provideContentHeight(size: JGOContentSize, context: ParserState): Float {
        val topPadding = (margins.paddingTop.evaluate(context) as Number).toFloat()
        val bottomPadding = (margins.paddingBottom.evaluate(context) as Number).toFloat()
        // Only JGOBox children enabled for this context count, the same filter calculateFlexLayout
        // applies.
        val visibleChildren = childBoxes.filterIsInstance<JGOBox>().filter { it.isEnabledFor(context) }
        val childHeight = when (size) {
            JGOContentSize.MAX -> {
                // MAX stacks heights only when children sit in one vertical line. Otherwise the
                // tallest child decides, and an empty box gives 0.
                if ((wrap.evaluate(context) as Wrap) == Wrap.NO_WRAP && (direction.evaluate(context) as Direction).isVertical) {
                    // The gap is counted once per pair of neighbours; coerceAtLeast(0) turns the
                    // -1 of an empty list into 0, so no children gives a height of 0 rather than a
                    // negative gap.
                    visibleChildren.fold(0f) { total, child -> total + outerHeight(child, size, context) } +
                        (columnGap.evaluate(context) as Number).toFloat() * (visibleChildren.count() - 1).coerceAtLeast(0)
                } else {
                    visibleChildren.maxOfOrNull { outerHeight(it, size, context) } ?: 0f
                }
            }

            JGOContentSize.MIN -> {
                // MIN takes the tallest child only for a single horizontal line. Wrapped or
                // vertical layouts sum all children.
                if ((wrap.evaluate(context) as Wrap) == Wrap.NO_WRAP && !(direction.evaluate(context) as Direction).isVertical) {
                    visibleChildren.maxOfOrNull { outerHeight(it, size, context) } ?: 0f
                } else {
                    // Example: two children of outer height 10 and 30 with a gap of 5 give 10 + 30
                    // + 5 = 45.
                    visibleChildren.fold(0f) { total, child -> total + outerHeight(child, size, context) } +
                        (columnGap.evaluate(context) as Number).toFloat() * (visibleChildren.count() - 1).coerceAtLeast(0)
                }
            }

            JGOContentSize.FIT -> {
                // FIT runs a real Yoga layout: the box's own measured width is both the width
                // constraint and the root width, height stays unbounded, and the height Yoga gives
                // the flex node becomes the content height before padding is added.
                val constraintWidth = BoxMeasure.measureWidth(this, context, null)
                calculateFlexLayout(constraintWidth, null, context, constraintWidth).first.height
            }
        }
        // Clamping to 0 keeps negative padding or gap values from producing a negative height.
        return max(0f, topPadding + bottomPadding + childHeight)
    }

    /**
     * Width counterpart of provideContentHeight with the axis rules swapped: MAX sums outer widths
     * only for a no-wrap row, MIN sums them unless the box is a no-wrap column, and both add
     * rowGap between neighbours.
     */
    override fun provideContentWidth(size: JGOContentSize, context: ParserState): Float {
        val leftPadding = (margins.paddingLeft.evaluate(context) as Number).toFloat()
        val rightPadding = (margins.paddingRight.evaluate(context) as Number).toFloat()
        val visibleChildren = childBoxes.filterIsInstance<JGOBox>().filter { it.isEnabledFor(context) }
        val childWidth = when (size) {
            JGOContentSize.MAX -> {
                // MAX sums widths only for a single horizontal line. Otherwise the widest child
                // decides.
                if ((wrap.evaluate(context) as Wrap) == Wrap.NO_WRAP && !(direction.evaluate(context) as Direction).isVertical) {
                    visibleChildren.fold(0f) { total, child -> total + outerWidth(child, size, context) } +
                        (rowGap.evaluate(context) as Number).toFloat() * (visibleChildren.count() - 1).coerceAtLeast(0)
                } else {
                    visibleChildren.maxOfOrNull { outerWidth(it, size, context) } ?: 0f
                }
            }

            JGOContentSize.MIN -> {
                // MIN takes the widest child only for a single vertical line. Otherwise all
                // widths are summed with gaps.
                if ((wrap.evaluate(context) as Wrap) == Wrap.NO_WRAP && (direction.evaluate(context) as Direction).isVertical) {
                    visibleChildren.maxOfOrNull { outerWidth(it, size, context) } ?: 0f
                } else {
                    visibleChildren.fold(0f) { total, child -> total + outerWidth(child, size, context) } +
                        (rowGap.evaluate(context) as Number).toFloat() * (visibleChildren.count() - 1).coerceAtLeast(0)
                }
            }

            JGOContentSize.FIT -> {
                // FIT leaves both constraints unset so the flex node sizes itself to its content;
                // the root width is the width BoxMeasure reports for parent with this box passed
                // along, minus this box's left and right padding. Example: 320 with padding 16 and
                // 16 gives a root width of 288.
                val layout = calculateFlexLayout(
                    null,
                    null,
                    context,
                    BoxMeasure.measureWidth(parent, context, this) - (margins.paddingLeft.evaluate(context) as Number).toFloat() - (margins.paddingRight.evaluate(context) as Number).toFloat(),
                )
                // Only the flex node's size is used here; the child bounds map is dropped.
                layout.first.width
            }
        }
        return max(0f, leftPadding + rightPadding + childWidth)
    }

    /**
     * Answers bounds queries about one child from the cached childrenLayout map. Width prefers a
     * value already stored in context.widths for the child. Any key not listed gives 0f, and a
     * child missing from the map gets DpBounds.zero through childLayout.
     */
    override fun getChildAttributeValue(key: JGONodeAttributeKey, child: JGOBox, context: ParserState): Float {
        return when(key) {
            JGONodeAttributeKey.BOX_BOUNDS_LEFT -> childLayout(child, context).offset.x
            JGONodeAttributeKey.BOX_BOUNDS_TOP -> childLayout(child, context).offset.y
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH -> context.widths[child] as Float? ?: childLayout(child, context).size.width
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT -> childLayout(child, context).size.height
            else -> 0f
        }
    }

    /** Flex enums; [value] is the name a scene writes. */
    enum class Direction(val value: String, val isVertical: Boolean) {
        ROW("row", false), ROW_REVERSE("row-reverse", false), COLUMN("column", true), COLUMN_REVERSE("column-reverse", true)
    }

    enum class JustifyContent(val value: String) {
        START("start"), END("end"), CENTER("center"), SPACE_BETWEEN("space-between"), SPACE_AROUND("space-around"),
        SPACE_EVENLY("space-evenly")
    }

    enum class AlignItems(val value: String) {
        START("start"), END("end"), CENTER("center"), STRETCH("stretch"), BASELINE("baseline")
    }

    enum class AlignContent(val value: String) {
        START("start"), END("end"), CENTER("center"), STRETCH("stretch"), SPACE_BETWEEN("space-between"),
        SPACE_AROUND("space-around")
    }

    enum class Wrap(val value: String) {
        NO_WRAP("nowrap"), WRAP("wrap"), WRAP_REVERSE("wrap-reverse")
    }

    /**
     * Built once and shared by the attributes of every flex box; each maps an entry to its scene
     * string through value.
     */
    companion object {
        private val DIRECTION_VALUE_TYPE = EnumValueType(Direction.values(), { it.value }, Direction.ROW)

        private val JUSTIFY_CONTENT_VALUE_TYPE = EnumValueType(JustifyContent.values(), { it.value }, JustifyContent.START)

        private val ALIGN_ITEMS_VALUE_TYPE = EnumValueType(AlignItems.values(), { it.value }, AlignItems.STRETCH)

        private val ALIGN_CONTENT_VALUE_TYPE = EnumValueType(AlignContent.values(), { it.value }, AlignContent.START)

        private val WRAP_VALUE_TYPE = EnumValueType(Wrap.values(), { it.value }, Wrap.NO_WRAP)
    }

    /**
     * Set once in init from the flex model and handed out by key through getAttributeParam.
     */
    val direction: NodeAttribute
    private val justifyContent: NodeAttribute
    val alignItems: NodeAttribute
    private val alignContent: NodeAttribute
    private val wrap: NodeAttribute
    private val rowGap: NodeAttribute
    private val columnGap: NodeAttribute
    private val maxChildGrow: NodeAttribute
    private val childrenLayout: NodeAttribute

    init {
        // The spec must be a JGOFlexBoxModel; any other model type fails this cast with a
        // ClassCastException while the box is constructed.
        val flexModel = model.spec as JGOFlexBoxModel
        direction = createAttrParam(this, flexModel.direction, JGONodeAttributeKey.FLEXBOX_DIRECTION, DIRECTION_VALUE_TYPE)
        justifyContent = createAttrParam(this, flexModel.justifyContent, JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT, JUSTIFY_CONTENT_VALUE_TYPE)
        alignItems = createAttrParam(this, flexModel.alignItems, JGONodeAttributeKey.ALIGN_ITEMS, ALIGN_ITEMS_VALUE_TYPE)
        alignContent = createAttrParam(this, flexModel.alignContent, JGONodeAttributeKey.FLEXBOX_ALIGN_CONTENT, ALIGN_CONTENT_VALUE_TYPE)
        wrap = createAttrParam(this, flexModel.wrap, JGONodeAttributeKey.FLEXBOX_WRAP, WRAP_VALUE_TYPE)
        // Specific row/column gaps fall back to the shared gap value
        rowGap = createParam(flexModel.rowGap ?: flexModel.gap, JGONodeAttributeKey.BOX_ROW_GAP, NodeAttributeValueType.layoutDimensionType, 0f)
        columnGap = createParam(flexModel.columnGap ?: flexModel.gap, JGONodeAttributeKey.BOX_COLUMN_GAP, NodeAttributeValueType.layoutDimensionType, 0f)
        // Largest grow value over all childBoxes, disabled ones included, or 0.0 when there are
        // none. It relies on each overlay being a FlexChildLayout from createChildOverlay, and on
        // grow evaluating to a Double, or a cast throws.
        maxChildGrow = createComputedParam(this, JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW, NodeAttributeValueType.numberType) { box, context ->
            box.childBoxes.maxOfOrNull { ((it as JGOBox).overlay as FlexChildLayout).growAttr.evaluate(context) as Double } ?: 0.0
        }
        // Caches the Yoga result for the children: the box's measured width is both the width
        // constraint and the root width, height is unbounded, and only the bounds map is kept for
        // childLayout to read.
        childrenLayout = createComputedParam(
            this,
            JGONodeAttributeKey.FLEXBOX_CHILDREN_LAYOUT,
            CoercedValueType(emptyMap<JGOBox, DpBounds>()) { it as? Map<*, *> }
        ) { box, context ->
            val width = BoxMeasure.measureWidth(box, context, null)
            (box as JGOFlexBox).calculateFlexLayout(width, null, context, width).second
        }
    }

    /**
     * Gives every child FlexChildLayout, which the casts in the grow attribute and in the
     * layout loop depend on.
     */
    override fun createChildOverlay(childBox: JGOBox, childSpec: JGOBoxModel): AttributeProvider2 = FlexChildLayout(childBox, childSpec)
    /**
     * Gives DpBounds.zero when the computed value is not a Map or has no entry for the child, as
     * for a disabled child that took no part in the layout.
     */
    private fun childLayout(child: JGOBox, context: ParserState): DpBounds {
        return (childrenLayout.evaluate(context) as? Map<*, *>)?.get(child) as DpBounds? ?: DpBounds.zero
    }

    /**
     * Only keys this box owns are answered here; every other key goes to JGOBox.
     */
    override fun getAttributeParam(attrKey: JGONodeAttributeKey): NodeAttribute? {
        return when(attrKey) {
            JGONodeAttributeKey.FLEXBOX_DIRECTION -> direction
            JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT -> justifyContent
            JGONodeAttributeKey.ALIGN_ITEMS -> alignItems
            JGONodeAttributeKey.FLEXBOX_ALIGN_CONTENT -> alignContent
            JGONodeAttributeKey.FLEXBOX_WRAP -> wrap
            JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW -> maxChildGrow
            JGONodeAttributeKey.FLEXBOX_CHILDREN_LAYOUT -> childrenLayout
            JGONodeAttributeKey.BOX_ROW_GAP -> rowGap
            JGONodeAttributeKey.BOX_COLUMN_GAP -> columnGap
            else -> super.getAttributeParam(attrKey)
        }
    }

    /**
     * Builds a two-level Yoga tree around this box and returns the flex node's size with each
     * visible child's bounds. A null constraintWidth or constraintHeight lets the flex node size
     * that axis automatically. minHeight serves as the root node's width and as the fallback
     * parent width. New nodes are created on every call, so no layout state carries over between
     * calls.
     */
    fun calculateFlexLayout(constraintWidth: Float?, constraintHeight: Float?, context: ParserState, minHeight: Float?): Pair<DpSize, Map<JGOBox, DpBounds>> {
        // Stands in for an unbounded size
        val maxSize = 1.7014117E38f
        // The single config that every node in this tree is created with.
        val root = ExperimentConfig()
        root.setPointScaleFactor(0f)
        // The outer root is a row packed to the start, with minHeight as its width (maxSize when
        // null) and maxSize as its height, so it only hosts the flex node.
        val root1 = YogaNodeWrapper(root).apply {
            setFlexDirection(YogaFlexDirection.ROW)
            setJustifyContent(YogaJustify.FLEX_START)
            setAlignContent(YogaAlign.FLEX_START)
            setWidth(minHeight ?: maxSize)
            setHeight(maxSize)
        }
        // The flex node stands for this box; grow 0 and alignSelf FLEX_START keep the root from
        // stretching it, so an auto dimension follows its content.
        val flex = YogaNodeWrapper(root).apply {
            setFlexGrow(0f)
            setAlignSelf(YogaAlign.FLEX_START)
            root1.addChildAt(this, 0)
            if(constraintWidth == null) setWidthAuto() else setWidth(constraintWidth)
            if(constraintHeight == null) setHeightAuto() else setHeight(constraintHeight)
        }
        // Size passed to calculateLayout: constraintWidth, else minHeight, else maxSize for width;
        // constraintHeight, else maxSize for height.
        val parentWidth = constraintWidth ?: minHeight ?: maxSize
        val parentHeight = constraintHeight ?: maxSize
        val direction = (this.direction.evaluate(context) as Direction)

        val flexDirection = when(direction) {
            Direction.ROW -> YogaFlexDirection.ROW
            Direction.ROW_REVERSE -> YogaFlexDirection.ROW_REVERSE
            Direction.COLUMN -> YogaFlexDirection.COLUMN
            Direction.COLUMN_REVERSE -> YogaFlexDirection.COLUMN_REVERSE
        }
        flex.setFlexDirection(flexDirection)

        val wrapx = when((this.wrap.evaluate(context) as Wrap)) {
            Wrap.NO_WRAP -> YogaWrap.NO_WRAP
            Wrap.WRAP -> YogaWrap.WRAP
            Wrap.WRAP_REVERSE -> YogaWrap.WRAP_REVERSE
        }
        flex.setFlexWrap(wrapx)

        val alignContent = when((this.alignContent.evaluate(context) as AlignContent)) {
            AlignContent.CENTER -> YogaAlign.CENTER
            AlignContent.STRETCH -> YogaAlign.STRETCH
            AlignContent.START -> YogaAlign.FLEX_START
            AlignContent.END -> YogaAlign.FLEX_END
            AlignContent.SPACE_AROUND -> YogaAlign.SPACE_AROUND
            AlignContent.SPACE_BETWEEN -> YogaAlign.SPACE_BETWEEN
        }
        flex.setAlignContent(alignContent)

        // && binds tighter than ||, so this is true when the main axis is the axis the box scrolls
        // along. Such children get flexShrink 0 below and may trigger the overflow re-layout.
        val hasNestedFlex = direction.isVertical && scrollDirection.includesVertical || !direction.isVertical && scrollDirection.includesHorizontal
        // The scene value is kept so the overflow check after layout can compare it with START,
        // while the name justifyContent is reused below for the Yoga value.
        val justifyContent2 = (justifyContent.evaluate(context) as JustifyContent)
        val visibleChildren = childBoxes.filterIsInstance<JGOBox>().filter { it.isEnabledFor(context) }.toList()

        val justifyContent = when(justifyContent2) {
            JustifyContent.START -> YogaJustify.FLEX_START
            JustifyContent.END -> YogaJustify.FLEX_END
            JustifyContent.SPACE_BETWEEN -> YogaJustify.SPACE_BETWEEN
            JustifyContent.SPACE_AROUND -> YogaJustify.SPACE_AROUND
            JustifyContent.SPACE_EVENLY -> YogaJustify.SPACE_EVENLY
            JustifyContent.CENTER -> YogaJustify.CENTER
        }
        flex.setJustifyContent(justifyContent)

        when((this.alignItems.evaluate(context) as AlignItems)) {
            AlignItems.STRETCH -> flex.setAlignItems(YogaAlign.STRETCH)
            AlignItems.CENTER -> flex.setAlignItems(YogaAlign.CENTER)
            AlignItems.START -> flex.setAlignItems(YogaAlign.FLEX_START)
            AlignItems.END -> flex.setAlignItems(YogaAlign.FLEX_END)
            AlignItems.BASELINE -> flex.setAlignItems(YogaAlign.BASELINE)
        }

        flex.setGap(YogaGutter.ROW, (rowGap.evaluate(context) as Number).toFloat())
        flex.setGap(YogaGutter.COLUMN, (columnGap.evaluate(context) as Number).toFloat())

        // One Yoga node per visible child, paired with its box so the bounds can be read back in
        // the same order.
        val flexNodes = visibleChildren.map { child ->
            val childLayout = child.overlay as FlexChildLayout
            val node = YogaNodeWrapper(root)
            val dims = child.spacing
            // A null evaluator gives a null type, which is not undefined and falls to the else
            // branch, so the child's own width value is used.
            val childWidth = dims.width.evaluator?.type
            val isUndefinedWidth = childWidth is AutoParamType2 || childWidth == AutoParamType || childWidth == UnsetParamType

            when {
                isUndefinedWidth -> {
                    node.setWidthAuto()
                }
                childWidth is FloatParamType -> {
                    // A FloatParamType width is a percentage of constraintWidth minus the child's
                    // left and right margins. Example: 300, value 50, margins 10 and 10 give 300 ×
                    // 0.5 − 20 = 130, a width cap in a column and the flex basis in a row.
                    if (constraintWidth != null) {
                        val fraction = childWidth.value
                        val childWidthPx = constraintWidth * (fraction / 100f) - (child.extraParams.left.evaluate(context) as Number).toFloat() - (child.extraParams.right.evaluate(context) as Number).toFloat()
                        if(direction.isVertical) node.setMaxWidth(childWidthPx)
                        else node.setFlexBasis(childWidthPx)
                    } else {
                        // Without a width constraint the percentage is handed to Yoga unresolved.
                        if(direction.isVertical) node.setWidthPercent(childWidth.value) else node.setFlexBasisPercent(childWidth.value)
                    }
                }
                else -> {
                    // A fixed width only caps a column child's width and is only the basis for a
                    // row child, so the grow and shrink settings below still apply.
                    if(direction.isVertical) node.setMaxWidth((dims.width.own.evaluate(context) as Number).toFloat()) else node.setFlexBasis((dims.width.own.evaluate(context) as Number).toFloat())
                }
            }

            // Heights mirror widths with the axes swapped: flex basis in a column, max height in a
            // row.
            val childHeight = dims.height.evaluator?.type
            val isUndefinedHeight = childHeight is AutoParamType2 || childHeight == AutoParamType || childHeight == UnsetParamType
            when {
                isUndefinedHeight -> {
                    node.setHeightAuto()
                }
                childHeight is FloatParamType -> {
                    // Unlike the width branch, a missing height constraint falls back to the
                    // child's own evaluated height instead of a Yoga percentage.
                    if (constraintHeight != null) {
                        val fraction = childHeight.value
                        // Example: constraintHeight 200, value 25, margins 5 and 5 give 200 × 0.25
                        // − 10 = 40.
                        val childHeightPx = constraintHeight * (fraction / 100f) - (child.extraParams.top.evaluate(context) as Number).toFloat() - (child.extraParams.bottom.evaluate(context) as Number).toFloat()
                        if(direction.isVertical) node.setFlexBasis(childHeightPx)
                        else node.setMaxHeight(childHeightPx)
                    } else {
                        (dims.height.own.evaluate(context) as Number).toFloat().let { if(direction.isVertical) node.setFlexBasis(it) else node.setMaxHeight(it) }
                    }
                }
                direction.isVertical -> node.setFlexBasis((dims.height.own.evaluate(context) as Number).toFloat())
                else -> node.setMaxHeight((dims.height.own.evaluate(context) as Number).toFloat())
            }

            node.setFlexGrow((childLayout.growAttr.evaluate(context) as Number).toFloat())
            // Along a scrolling main axis children never shrink, so they keep their size even past
            // the box's extent; otherwise they shrink with factor 1.
            node.setFlexShrink(if(hasNestedFlex) 0f else 1f)
            node.setAlignSelf(
                when(childLayout.alignSelfAttr.evaluate(context) as FlexChildLayout.AlignSelf) {
                    FlexChildLayout.AlignSelf.AUTO -> YogaAlign.AUTO
                    FlexChildLayout.AlignSelf.FLEX_START -> YogaAlign.FLEX_START
                    FlexChildLayout.AlignSelf.FLEX_END -> YogaAlign.FLEX_END
                    FlexChildLayout.AlignSelf.CENTER -> YogaAlign.CENTER
                    FlexChildLayout.AlignSelf.STRETCH -> YogaAlign.STRETCH
                    FlexChildLayout.AlignSelf.BASELINE -> YogaAlign.BASELINE
                }
            )
            // Margins come from extraParams, the same values subtracted from percentage sizes
            // above and added by outerWidth and outerHeight.
            node.setMargin(YogaEdge.LEFT, (child.extraParams.left.evaluate(context) as Number).toFloat())
            node.setMargin(YogaEdge.TOP, (child.extraParams.top.evaluate(context) as Number).toFloat())
            node.setMargin(YogaEdge.RIGHT, (child.extraParams.right.evaluate(context) as Number).toFloat())
            node.setMargin(YogaEdge.BOTTOM, (child.extraParams.bottom.evaluate(context) as Number).toFloat())
            // Yoga asks this lambda for the child's intrinsic size; it ignores whatever
            // constraints Yoga offers and returns the child's fit width and height from measure.
            node.setMeasureFunction { measure(child, context) }
            child to node
        }

        // Children are attached in visibleChildren order, which is the order Yoga places them
        // along the main axis.
        flexNodes.forEachIndexed { i, pair -> flex.addChildAt(pair.second, i) }
        root1.setDirection(YogaDirection.LTR)

        // Yoga fills each node's layout width, height, x and y here; every read below depends on
        // this call.
        root1.calculateLayout(parentWidth, parentHeight)

        // Only a box whose main axis scrolls and whose justification is not START is checked.
        if(hasNestedFlex && justifyContent2 != JustifyContent.START) {
            // A child overflows when it starts before the leading edge, meaning x or y below 0 for
            // row and column, or when its far edge passes the flex node's width or height in the
            // reverse directions. Example: centering 400 of row content in a 300 box puts the
            // first child at x = −50.
            val isOverflowing = when(direction) {
                Direction.ROW -> flexNodes.any { it.second.getLayoutX() < 0f }
                Direction.ROW_REVERSE -> flexNodes.any { it.second.getLayoutWidth() + it.second.getLayoutX() > flex.getLayoutWidth() }
                Direction.COLUMN -> flexNodes.any { it.second.getLayoutY() < 0f }
                Direction.COLUMN_REVERSE -> flexNodes.any { it.second.getLayoutHeight() + it.second.getLayoutY() > flex.getLayoutHeight() }
            }
            // Overflowing content falls back to start alignment so nothing is pushed out of reach
            if(isOverflowing) {
                // The new justification only takes effect once the layout is computed again, so
                // the tree is recalculated with the same root size.
                flex.setJustifyContent(YogaJustify.FLEX_START)
                root1.calculateLayout(parentWidth, parentHeight)
            }
        }

        // Child offsets are the x and y Yoga reports for each node, relative to the flex node,
        // which is their Yoga parent.
        return DpSize(flex.getLayoutWidth(), flex.getLayoutHeight()) to flexNodes.associate { (box, node) ->
            box to DpBounds(
                DpSize(node.getLayoutWidth(), node.getLayoutHeight()),
                DpOffset(node.getLayoutX(), node.getLayoutY())
            )
        }
    }

    /** A child's own size attribute, not the one its drawn frame takes from this layout. */
    private val NodeAttribute.own get() = (evaluator as? EddystoneFrame)?.node ?: this

    /** A child's own size as Yoga measures it: its content width and height that fit. */
    private fun measure(box: JGOBox, context: ParserState): Pair<Float, Float> =
        resolveContentWidth(box, JGOContentSize.FIT, context) to resolveContentHeight(box, JGOContentSize.FIT, context)

    /**
     * An auto height uses the child's own height value for FIT unless FlexChildStretchChecker says
     * it needs stretching, and asks the child otherwise. A percentage height always asks the
     * child. Any other type, including a missing evaluator, uses the child's own height value.
     */
    private fun resolveContentHeight(box: JGOBox, size: JGOContentSize, context: ParserState): Float {
        return when(box.spacing.height.evaluator?.type) {
            is FloatParamType -> box.provideContentHeight(size, context)
            is AutoParamType2 -> {
                if(size == JGOContentSize.FIT && !FlexChildStretchChecker.needsStretch(box, context)) {
                    (box.spacing.height.own.evaluate(context) as Number).toFloat()
                } else {
                    box.provideContentHeight(size, context)
                }
            }
            else -> (box.spacing.height.own.evaluate(context) as Number).toFloat()
        }
    }

    /**
     * Adds top and bottom margins to the content height, so MAX and MIN sums include margins.
     * Example: content 40 with margins 4 and 6 gives 50.
     */
    private fun outerHeight(box: JGOBox, size: JGOContentSize, context: ParserState): Float {
        return resolveContentHeight(box, size, context) + (box.extraParams.top.evaluate(context) as Number).toFloat() + (box.extraParams.bottom.evaluate(context) as Number).toFloat()
    }

    /**
     * Same as outerHeight on the horizontal axis, using left and right margins.
     */
    private fun outerWidth(box: JGOBox, size: JGOContentSize, context: ParserState): Float {
        return resolveContentWidth(box, size, context) + (box.extraParams.left.evaluate(context) as Number).toFloat() + (box.extraParams.right.evaluate(context) as Number).toFloat()
    }

    /**
     * Width has no stretch check: percentage and auto widths both ask the child for its content
     * width, and every other type uses the child's own width value.
     */
    private fun resolveContentWidth(box: JGOBox, size: JGOContentSize, context: ParserState): Float {
        return when(box.spacing.width.evaluator?.type) {
            is FloatParamType, is AutoParamType2 -> box.provideContentWidth(size, context)
            else -> {
                (box.spacing.width.own.evaluate(context) as Number).toFloat()
            }
        }
    }
}
