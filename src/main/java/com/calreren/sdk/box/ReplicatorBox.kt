/*
 * Turns a data list into a scrolling container in which each list item gets its own replica of a
 * template child box. The replicas sit between header children (visual children before the
 * template) and footer children (visual children after it). replicate() disposes the old replicas
 * and builds new ones under cacheLock: eagerly when supportsNativeLayout is false, and as unforced
 * lazy values when it is true. Layout queries arrive through getChildAttributeValue. For ROW and
 * COLUMN grids these go to the track helpers, which take an AttributeProviderTrack so one piece of
 * code serves both axes. supportsNativeLayout is fixed at construction and also decides how scroll
 * position is stored and restored. Time spent bound to a scene variable is reported on enter and
 * dispose.
 */
package com.calreren.sdk.box

import com.bugsnag.android.b0_2
import com.bugsnag.android.l1_2
import com.google.android.gms.wearable.internal.f0_2
import com.google.android.gms.wearable.internal.f_2
import com.google.android.gms.wearable.internal.g0_2
import com.google.android.gms.wearable.internal.h_2
import com.calreren.sdk.android.CacheLock
import com.calreren.sdk.box.JGOFlexBox.AlignItems
import com.calreren.sdk.box.params.AutoParamType2
import com.calreren.sdk.box.params.AttributeValueType
import com.calreren.sdk.box.params.CoercedValueType
import com.calreren.sdk.box.params.EnumValueType
import com.calreren.sdk.box.params.FillParamType
import com.calreren.sdk.box.params.JGOFloat
import com.calreren.sdk.box.params.JGOInt
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOBoxModel
import com.calreren.sdk.network.models.JGOReplicatorBoxModel
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.BindingTarget
import com.calreren.sdk.ui.Box
import com.calreren.sdk.ui.ReplicatorView
import com.calreren.sdk.ui.ReplicatorViewModel
import com.calreren.sdk.ui.ViewSupport
import com.calreren.sdk.ui.createReportContext
import com.calreren.sdk.ui.tasks.launchTask
import com.calreren.sdk.util.TimeSpan
import kotlin.jvm.internal.m_2

/**
 * Scrolls vertically when scrollable is true and not at all otherwise. Properties are initialized
 * top to bottom, so supportsNativeLayout can read templateBox and replicationLayout, and the
 * second init block can call replicate(), which reads supportsNativeLayout.
 */
class ReplicatorBox(boxParams: BoxParameters, scrollable: Boolean) :
    JGOBox(boxParams, if (scrollable) JGOScrollDirection.VERTICAL else JGOScrollDirection.NONE),
    ReplicatorViewModel,
    SdkComponent {
    /**
     * How the replicas are placed: a grid by rows or columns, a vertical or horizontal list, or
     * custom. All but custom index the header and footer children with the replicas.
     */
    enum class ReplicationLayout {
        ROW, COLUMN, VERTICAL, HORIZONTAL, CUSTOM;

        val includesHeaderFooter: Boolean get() = this != CUSTOM
    }

    companion object {
        private const val LOG_TAG = "JGOReplicatorBox"

        /**
         * One enum type is shared by justifyItems and alignItems. Both default to START, so by
         * default items sit at the leading edge of their track and line.
         */
        val alignItemsParam: AttributeValueType = EnumValueType(AlignItems.values(), { it.name }, AlignItems.START)
        /**
         * Shared by rows and columns with a default of 1. With one track, the track helpers take
         * their single-line paths: findTrackIndex returns 0 and computeTrackSpacedSize returns the
         * size unchanged.
         */
        @JvmField
        val rowsColumnsParam = JGOInt.wrapValue(1)

        /**
         * Returns null for CUSTOM or a null layout. onAttributeChanged then gives up scrolling to
         * the requested item without recording the index.
         */
        fun scrollsVertically(box: ReplicatorBox, context: ParserState): Boolean? =
            when (box.replicationLayout.get(context) as ReplicationLayout?) {
                ReplicationLayout.VERTICAL, ReplicationLayout.COLUMN -> true
                ReplicationLayout.HORIZONTAL, ReplicationLayout.ROW -> false
                else -> null
            }

        /** The replica of template for the item at index: built after the previous replica, or after the last header. */
        fun createReplica(box: ReplicatorBox, replicas: List<Lazy<JGOBox>>, index: Int, template: JGOBox, item: Any?): JGOBox =
            BoxFactory.createBox(
                if (index > 0) replicas[index - 1].value else box.headerChildren.lastOrNull() as JGOBox?,
                box, ReplicantSpec(index, item), box.params.scene, template.params.spec,
            )
    }

    /**
     * Read by reportListViewTime, which adds a duration only when this is non-null. It is set in
     * replicate() and, for scene-variable lists, in onExit.
     */
    var listTimer: TimeSpan? = null

    /**
     * Holds one lazy value per data item, in data order. When headers are counted, replica i has
     * the flat child index headerChildren.size + i. replicate() swaps in a whole new list while
     * holding cacheLock.
     */
    @JvmField var replicatedChildren: List<Lazy<JGOBox>> = emptyList()

    /**
     * Held by replicate() for the whole dispose-and-rebuild of replicatedChildren.
     */
    val cacheLock = CacheLock()

    /**
     * The list to replicate. A null value (the default) leads to no replicas.
     */
    @JvmField val replicationData = createParam(
        (boxParams.spec as JGOReplicatorBoxModel).replicationData,
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA,
        g0_2.c,
        null,
    )

    /**
     * Defaults to VERTICAL. Its value must be constant for supportsNativeLayout to be true.
     */
    @JvmField val replicationLayout = EnumValueType(ReplicationLayout.values(), { it.name }, ReplicationLayout.VERTICAL).let { layoutType ->
        createParam(
            (boxParams.spec as JGOReplicatorBoxModel).replicationLayout,
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT,
            layoutType,
            layoutType.defaultValue(),
        )
    }

    /**
     * Any value that is not a Spans instance coerces to null.
     */
    val replicationSpans = CoercedValueType(null) { it as? Spans }.let { spansType ->
        NodeAttribute(this, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_SPANS, spansType, ReplicatorBoxValueType, spansType.defaultValue())
    }

    val scrollSnap = EnumValueType(JGOScrollSnap.values(), { it.name }, JGOScrollSnap.NONE).let { snapType ->
        createParam(
            (boxParams.spec as JGOReplicatorBoxModel).scrollSnap,
            JGONodeAttributeKey.USERINTERACTION_SCROLL_SNAP,
            snapType,
            snapType.defaultValue(),
        )
    }

    /**
     * Defaults to 0. It is used both between tracks and between an item and the line or item
     * before it.
     */
    val gap = createParam(
        (boxParams.spec as JGOReplicatorBoxModel).gap,
        JGONodeAttributeKey.BOX_GAP,
        JGOFloat,
        0f,
    )

    val rows = createAttrParam(this, (boxParams.spec as JGOReplicatorBoxModel).rows, JGONodeAttributeKey.REPLICATORBOX_ROWS, rowsColumnsParam)
    @JvmField val columns = createParam(
        (boxParams.spec as JGOReplicatorBoxModel).columns,
        JGONodeAttributeKey.REPLICATORBOX_COLUMNS,
        rowsColumnsParam,
        rowsColumnsParam.defaultValue(),
    )
    /**
     * justifyItems places an item across its track (computeColumnOffset, computeStretchedWidth).
     * alignItems places it within its line along the flow (computeLeadingOffset,
     * computeStretchedHeight).
     */
    @JvmField val justifyItems = createAttrParam(this, (boxParams.spec as JGOReplicatorBoxModel).justifyItems, JGONodeAttributeKey.JUSTIFY_ITEMS, alignItemsParam)
    @JvmField val alignItems = createParam(
        (boxParams.spec as JGOReplicatorBoxModel).alignItems,
        JGONodeAttributeKey.ALIGN_ITEMS,
        alignItemsParam,
        alignItemsParam.defaultValue(),
    )

    val replicationTemplate = createParam(
        (boxParams.spec as JGOReplicatorBoxModel).replicationTemplate,
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE,
        f_2.d,
        null,
    )

    /**
     * Read once at construction. replicate() uses this captured box, not a fresh read of
     * replicationTemplate.
     */
    val templateBox: JGOBox? = replicationTemplate.get() as JGOBox?

    init {
        templateBox?.asScrollableBox()
    }

    /**
     * True only when every check passes. Each failure logs its reason and returns false. Example:
     * a VERTICAL box built with scrollable = false has scrollDirection NONE, so it fails the
     * direction check. A COLUMN box inside a vertically scrolling parent also fails.
     */
    val supportsNativeLayout: Boolean = run {
        val logger = params.scene.context.logger
        // The layout is read once here, so a value that can change later cannot be supported.
        if (!replicationLayout.isConstant()) {
            logger.error(LOG_TAG, null) { "unsupported dynamic layout" }
            return@run false
        }

        // Only ROW and COLUMN grids allow header or footer visual children next to the template.
        // In the other layouts, any visual child other than the template disables native layout.
        if (getReplicationLayout() != ReplicationLayout.ROW &&
            getReplicationLayout() != ReplicationLayout.COLUMN &&
            childBoxes.filterIsInstance<JGOBox>().any { it.type.isVisual() && it != templateBox }
        ) {
            logger.error(LOG_TAG, null) { "visual children present" }
            return@run false
        }

        // sizes that depend on the children cannot be measured natively
        if (spacing.width.evaluator?.type == AutoParamType2 ||
            spacing.height.evaluator?.type == AutoParamType2 ||
            spacing.width.evaluator?.let { m_2.w0(it) }?.startsWith("maxChildExtentX") == true ||
            spacing.height.evaluator?.let { m_2.w0(it) }?.startsWith("maxChildExtentY") == true
        ) {
            logger.error(LOG_TAG, null) { "size depends on children" }
            return@run false
        }

        when (getReplicationLayout()) {
            ReplicationLayout.VERTICAL, ReplicationLayout.COLUMN -> {
                if (scrollDirection != JGOScrollDirection.VERTICAL) {
                    logger.error(LOG_TAG, null) { "scroll direction mismatch" }
                    return@run false
                }
                val parentBox = parent as? JGOBox
                // canScrollInDirection(true) is the vertical axis and false the horizontal one,
                // matching the logged messages.
                if (parentBox != null && parentBox.canScrollInDirection(true)) {
                    logger.error(LOG_TAG, null) { "parent scrolls vertically" }
                    return@run false
                }
            }
            ReplicationLayout.HORIZONTAL, ReplicationLayout.ROW -> {
                if (scrollDirection != JGOScrollDirection.HORIZONTAL) {
                    logger.error(LOG_TAG, null) { "scroll direction mismatch" }
                    return@run false
                }
                val parentBox = parent as? JGOBox
                if (parentBox != null && parentBox.canScrollInDirection(false)) {
                    logger.error(LOG_TAG, null) { "parent scrolls horizontally" }
                    return@run false
                }
            }
            ReplicationLayout.CUSTOM -> {
                logger.error(LOG_TAG, null) { "custom layout" }
                return@run false
            }
            else -> {}
        }
        true
    }

    /**
     * With native layout this is a plain parameter written by restoreState and onAttributeChanged.
     * Otherwise it is a NodeAttribute resolved through PairIntAttribute.
     */
    @JvmField val firstVisibleItemIndex = if (supportsNativeLayout) {
        newParam(JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX, JGOInt, JGOInt.defaultValue())
    } else {
        NodeAttribute(
            this,
            JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX,
            JGOInt,
            PairIntAttribute.INSTANCE,
            JGOInt.defaultValue(),
        )
    }

    /**
     * Same split as firstVisibleItemIndex, using PairFloatResolver for the non-native case.
     */
    @JvmField val firstVisibleItemOffset = if (supportsNativeLayout) {
        newParam(JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET, h_2.c, 0f)
    } else {
        NodeAttribute(
            this,
            JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET,
            h_2.c,
            PairFloatResolver.INSTANCE,
            h_2.c.defaultValue(),
        )
    }

    // see onAttributeChanged for usage
    val currentItemIndex = NodeAttribute(this, JGONodeAttributeKey.REPLICATORBOX_CURRENT_ITEM_INDEX, f0_2.c, SpanIndexResolver.INSTANCE, 0)

    /**
     * Headers are the visual children before the template, in declaration order. Footers are those
     * after it.
     */
    val headerChildren: ArrayList<Box>
    val footerChildren: List<Box>

    init {
        // Example: visual children [A, T, B, C] with T as the template give headers [A] and
        // footers [B, C]. Without a template in the list, all visual children become headers and
        // footers stay empty. Children for which asScrollableBox returns null are dropped.
        val visualChildren = childBoxes.filterIsInstance<JGOBox>().filter { it.type.isVisual() }
        val templateBoxIndex = visualChildren.indexOf(templateBox)
        if (templateBoxIndex < 0) {
            headerChildren = visualChildren.mapNotNullTo(ArrayList()) { it.asScrollableBox() }
            footerChildren = emptyList()
        } else {
            headerChildren = visualChildren.subList(0, templateBoxIndex).mapNotNullTo(ArrayList()) { it.asScrollableBox() }
            footerChildren = visualChildren.subList(templateBoxIndex + 1, visualChildren.size).mapNotNull { it.asScrollableBox() }
        }
        // Replicas are built at construction only when both a template and data are present. Later
        // changes arrive through onReplicationDataChanged.
        if (templateBox != null && replicationData.get() != null) {
            replicate()
        }
    }

    /**
     * Walks the flat order headers, then replicas, then footers. Example: with 2 headers and 3
     * replicas, the next index after 1 is 2. That is past the headers, so replica 0 is returned,
     * which forces its creation.
     */
    fun nextSibling(child: JGOBox, context: ParserState): JGOBox? {
        val index = indexOfChild(child, context) ?: return null
        val nextIndex = index + 1
        val header = headerChildren.getOrNull(nextIndex) as? JGOBox
        if (header != null) {
            return header
        }
        replicationData.get(context)
        val replica = replicatedChildren.getOrNull(nextIndex - headerChildren.size)?.value
        if (replica != null) {
            return replica
        }
        return footerChildren.getOrNull(nextIndex - headerChildren.size - replicatedChildren.size) as? JGOBox
    }

    /**
     * Swiping is offered only when native layout is used.
     */
    override fun getIsSwipeable() = supportsNativeLayout

    /**
     * The first visible item and its offset are saved so that restoreState can return to the same
     * scroll position.
     */
    override fun createState() = if (supportsNativeLayout) {
        JGORecyclingReplicatorBoxState(
            (firstVisibleItemIndex.get() as Number).toInt(),
            (firstVisibleItemOffset.get() as Number).toFloat(),
        )
    } else {
        super.createState()
    }

    /**
     * The report runs before super.onEnter, covering time measured from the last replicate() or
     * onExit.
     */
    override fun onEnter() {
        reportListViewTime()
        super.onEnter()
    }

    /**
     * The next reportListViewTime, on onEnter or dispose, computes its duration from the listTimer
     * set here.
     */
    override fun onExit() {
        if (isSceneVarBound()) {
            listTimer = m_2.i1(params.scene.context.timeSource)
        }
        super.onExit()
    }

    /**
     * A change to data or template rebuilds the replicas only while not disposed and only with
     * liveUpdates enabled. Otherwise the change is ignored here and not passed to super.
     */
    override fun onBooleanAttributeChanged(key: JGONodeAttributeKey, value: Boolean) {
        when (key) {
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA, JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE -> {
                if (!disposed && params.scene.context.properties.liveUpdates) {
                    onReplicationDataChanged()
                }
            }
            else -> super.onBooleanAttributeChanged(key, value)
        }
    }

    /**
     * In a ROW grid, the height offered to a child is the size of the tracks it spans rather than
     * the full content height.
     */
    override fun adjustContentHeight(context: ParserState, height: Float, child: JGOBox?): Float =
        if (replicationLayout.get(context) == ReplicationLayout.ROW) {
            computeTrackSpacedSize(RowTracks, context, height, child)
        } else {
            height
        }

    /**
     * In a COLUMN grid, the width offered to a child is the size of the tracks it spans.
     */
    override fun adjustContentWidth(context: ParserState, width: Float, child: JGOBox?): Float =
        if (replicationLayout.get(context) == ReplicationLayout.COLUMN) {
            computeTrackSpacedSize(ColumnTracks, context, width, child)
        } else {
            width
        }

    /**
     * Any target that is not a ReplicatorView throws ClassCastException.
     */
    override fun bindView(target: BindingTarget) {
        val view = target as ReplicatorView
        ViewSupport.attachView(this, view)
    }

    /**
     * Applies only to COLUMN with more than one column: the width is chosen so the widest
     * per-track child share fits in every column. Example: 3 columns, gap 10. A child 100 wide
     * with span 1 and no margins measures 100. A child 200 wide with span 2 measures (200 - 10) /
     * 2 = 95. Maximum 100, so childrenSize = 10 * 2 + 100 * 3 = 320, plus left and right padding.
     */
    override fun provideContentWidth(size: JGOContentSize, context: ParserState): Float {
        if (replicationLayout.get(context) == ReplicationLayout.COLUMN) {
            val trackCount = (columns.get(context) as Number).toInt()
            if (trackCount > 1) {
                val gapSize = (gap.get(context) as Number).toFloat()

                fun measure(child: JGOBox): Float {
                    val childAttrs = child.overlay as ReplicatorChildSpans
                    val span = (childAttrs.columnSpan.get(context) as Number).toInt()
                    val childFrame = child.spacing
                    // Fill-width children count as zero, so only children with their own width
                    // drive the result.
                    val width = if (childFrame.width.evaluator?.type is FillParamType) {
                        0f
                    } else {
                        (childFrame.width.get(context) as Number).toFloat()
                    }
                    val childMargin = child.extraParams
                    val withLeft = (childMargin.left.get(context) as Number).toFloat() + width
                    // Margins are added to the width, the gaps inside the span are removed, and
                    // the rest is divided by the span to give one track's share.
                    return ((childMargin.right.get(context) as Number).toFloat() + withLeft - (span - 1) * gapSize) / span
                }

                val maxTrackWidth = getChildrenFor(context).maxOfOrNull { measure(it as JGOBox) }

                // A negative maximum is clamped to 0. With no children the result is just the
                // gaps.
                val childrenSize = gapSize * (trackCount - 1) + maxOf(0f, maxTrackWidth ?: 0f) * trackCount
                val withLeft = (margins.paddingLeft.get(context) as Number).toFloat() + childrenSize
                return (margins.paddingRight.get(context) as Number).toFloat() + withLeft
            }
        }
        return super.provideContentWidth(size, context)
    }

    /**
     * Keys other than the four handled ordinals yield 0.
     */
    override fun getChildAttributeValue(key: JGONodeAttributeKey, child: JGOBox, context: ParserState): Float {
        val childParams = child.params
        // ordinals of the child's left, top, width and height keys
        return when (key.ordinal) {
            // Replicas in HORIZONTAL layout, and every child in ROW layout, get their left from
            // the flow position. COLUMN takes left from the column track. All other cases keep the
            // child's own left.
            37 -> {
                val layout = replicationLayout.get(context) as ReplicationLayout?
                if (childParams.replicantSpec != null && layout == ReplicationLayout.HORIZONTAL || layout == ReplicationLayout.ROW) {
                    computeLeadingOffset(RowTracks, child, context)
                } else if (layout == ReplicationLayout.COLUMN) {
                    computeColumnOffset(ColumnTracks, child, context)
                } else {
                    (child.spacing.left.get(context) as Number).toFloat()
                }
            }
            // Mirror of the left case: replicas in VERTICAL layout and all children in COLUMN
            // layout flow along the top, and ROW takes top from its row track.
            38 -> {
                val layout = replicationLayout.get(context) as ReplicationLayout?
                if (childParams.replicantSpec != null && layout == ReplicationLayout.VERTICAL || layout == ReplicationLayout.COLUMN) {
                    computeLeadingOffset(ColumnTracks, child, context)
                } else if (layout == ReplicationLayout.ROW) {
                    computeColumnOffset(RowTracks, child, context)
                } else {
                    (child.spacing.top.get(context) as Number).toFloat()
                }
            }
            // ROW routes width through computeStretchedHeight with RowTracks, so the same
            // alignment code serves both grid directions by swapping providers.
            39 -> when (replicationLayout.get(context) as ReplicationLayout?) {
                ReplicationLayout.COLUMN -> computeStretchedWidth(ColumnTracks, child, context)
                ReplicationLayout.ROW -> computeStretchedHeight(RowTracks, child, context)
                else -> (child.spacing.width.get(context) as Number).toFloat()
            }
            40 -> when (replicationLayout.get(context) as ReplicationLayout?) {
                ReplicationLayout.COLUMN -> computeStretchedHeight(ColumnTracks, child, context)
                ReplicationLayout.ROW -> computeStretchedWidth(RowTracks, child, context)
                else -> (child.spacing.height.get(context) as Number).toFloat()
            }
            else -> 0f
        }
    }

    /**
     * Only JGORecyclingReplicatorBoxState, produced by createState when native layout is used,
     * restores the first visible item. Other states go to super.
     */
    override fun restoreState(state: BoxInstanceState) {
        if (state is JGORecyclingReplicatorBoxState) {
            firstVisibleItemIndex.setValue(state.firstVisibleItemIndex)
            firstVisibleItemOffset.setValue(state.firstVisibleItemOffset)
        } else {
            super.restoreState(state)
        }
    }

    /**
     * A second dispose does nothing and reports no second time. The list time is reported before
     * super releases the box.
     */
    override fun dispose() {
        if (disposed) return
        reportListViewTime()
        super.dispose()
    }

    /**
     * Steps run in a fixed order: set listTimer, lock, dispose old replicas, rebuild, reset the
     * children state, unlock. Replicas whose lazy value was never forced were never built, so they
     * are skipped rather than created just to be disposed.
     */
    fun replicate() {
        val boxParams = params
        listTimer = m_2.i1(boxParams.scene.context.timeSource)
        val lock = cacheLock
        lock.lock()
        try {
            val oldReplicas = replicatedChildren
            for (replica in oldReplicas) {
                if (replica.isInitialized()) {
                    replica.value.dispose()
                }
            }
            // Listener removal is queued on the scene executor and runs later over the captured
            // old list, not inside the lock.
            boxParams.scene.context.executor.launchTask {
                oldReplicas.forEach { if (it.isInitialized()) it.value.unregisterListeners() }
            }
            val template = templateBox
            val data = replicationData.get() as List<*>?
            replicatedChildren = if (template != null && template.parent == this && template.type.isVisual()) {
                // The template box itself gets a visibility attribute defaulting to false, so only
                // its replicas appear.
                template.visible = NodeAttribute(template, JGONodeAttributeKey.BOX_VISIBLE, l1_2.e, null, false)
                createReplicas(template, data)
            } else {
                emptyList()
            }
            // The children value is reset only when something observes its key, so observers see
            // the rebuilt list.
            val layoutState = children
            if (observers.containsKey(layoutState.key)) {
                layoutState.assign(null)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Null or empty data gives no replicas. Without native layout each replica is forced at once,
     * so any creation exception is caught here, logged, and turns the whole result into an empty
     * list. With native layout, creation and its exceptions happen later, wherever .value is first
     * read.
     */
    fun createReplicas(template: JGOBox, list: List<*>?): List<Lazy<JGOBox>> {
        if (list == null || list.isEmpty()) return emptyList()
        val replicas = ArrayList<Lazy<JGOBox>>(list.size)
        try {
            for ((index, item) in list.withIndex()) {
                // in native layouts, create the replicas lazily based on recycling
                val replica = lazy { createReplica(this, replicas, index, template, item) }
                if (!supportsNativeLayout) replica.value
                replicas.add(replica)
            }
            return replicas
        } catch (e: Exception) {
            JGOLogger.reportError(params.scene.context.logger, e)
            return emptyList()
        }
    }

    /**
     * Example with 2 headers, 5 replicas and 1 footer: index 1 is header 1, index 6 is replica 4
     * (forced), index 7 is the footer and index 8 is null. In CUSTOM layout the index addresses
     * replicas only.
     */
    fun getChildAt(index: Int): JGOBox? {
        if (getReplicationLayout().includesHeaderFooter) {
            if (index < headerChildren.size) {
                return headerChildren.getOrNull(index) as? JGOBox
            } else if (index < replicatedChildren.size + headerChildren.size) {
                return replicatedChildren.getOrNull(index - headerChildren.size)?.value
            } else {
                return footerChildren.getOrNull(index - headerChildren.size - replicatedChildren.size) as? JGOBox
            }
        }
        return replicatedChildren.getOrNull(index)?.value
    }

    /**
     * Handles a request to show an item. A null request clears currentItemIndex. When b0_2.K
     * yields null the request is dropped unchanged.
     */
    override fun onAttributeChanged(attrKey: JGONodeAttributeKey, value: Any?) {
        when (attrKey) {
            JGONodeAttributeKey.REPLICATORBOX_CURRENT_ITEM_INDEX -> {
                val p = currentItemIndex
                if (value == null) {
                    p.setValue(null)
                    return
                }
                // The count matches getChildAt's index space: headers, replicas and footers, or
                // replicas only in CUSTOM.
                val childrenSize = if (getReplicationLayout().includesHeaderFooter) {
                    headerChildren.size + footerChildren.size + replicatedChildren.size
                } else {
                    replicatedChildren.size
                }
                val requestedIndex = b0_2.K(value) ?: return
                // negative indexes count from the end; the result wraps around the item count
                val newIndex = if (childrenSize <= 0) {
                    0
                } else {
                    ((requestedIndex % childrenSize) + childrenSize) % childrenSize
                }
                // Native layout moves by setting the first visible item, with the offset reset to
                // 0 so the item starts exactly at the edge.
                if (supportsNativeLayout) {
                    firstVisibleItemOffset.setValue(0f)
                    firstVisibleItemIndex.setValue(newIndex)
                } else {
                    // Without native layout the box scrolls to the child's top or left. A missing
                    // child or an unknown axis returns before currentItemIndex is updated.
                    val child = getChildAt(newIndex) ?: return
                    val vertical = scrollsVertically(this, ParserState.EMPTY) ?: return
                    val childFrame = child.spacing
                    if (vertical) {
                        scrollY.setValue(childFrame.top.get())
                    } else {
                        scrollX.setValue(childFrame.left.get())
                    }
                }
                p.setValue(newIndex)
            }
            else -> super.onAttributeChanged(attrKey, value)
        }
    }

    /**
     * Same order as getChildAt: headers, replicas, footers. Headers and footers are wrapped in
     * lazies only to share the type. Replica lazies are passed through unforced.
     */
    fun getLazyVisualChildren(): List<Lazy<Box>> {
        val heads = headerChildren.map { box -> lazy { box } }
        @Suppress("UNCHECKED_CAST")
        val middles = heads + (replicatedChildren as List<Lazy<Box>>)
        val tails = footerChildren.map { box -> lazy { box } }
        return middles + tails
    }

    /**
     * The list is built each time the sequence is iterated. With visibleOnly, replicas not yet
     * created are skipped. Otherwise every replica is forced, which creates all of them.
     */
    override fun iterateChildren(context: ParserState, visibleOnly: Boolean, reversed: Boolean): kotlin.sequences.Sequence<*> = kotlin.sequences.Sequence { sequence<JGOBox> {
        val boxes = ArrayList<JGOBox>()
        headerChildren.forEach { header -> (header as? JGOBox)?.let { boxes.add(it) } }
        replicationData.get(context)
        for (replica in replicatedChildren) {
            if (!visibleOnly || replica.isInitialized()) {
                boxes.add(replica.value)
            }
        }
        footerChildren.forEach { footer -> (footer as? JGOBox)?.let { boxes.add(it) } }
        yieldAll(if (reversed) boxes.asReversed() else boxes)
    }.iterator() }

    /**
     * Walks backwards. The first footer's predecessor is the last replica, forced here. Every
     * other child answers with its own prevSibling, which is null at the start.
     */
    fun getNextBox(child: JGOBox, context: ParserState): JGOBox? {
        if (child == footerChildren.firstOrNull()) {
            // the first footer follows the last replica
            replicationData.get(context)
            return replicatedChildren.lastOrNull()?.value
        }
        return child.params.prevSibling
    }

    /**
     * Casts to a non-null layout, so a null layout value throws here.
     */
    fun getReplicationLayout() = replicationLayout.get() as ReplicationLayout

    /**
     * Replays the flow of headers, replicas and footers to find the track where child starts. It
     * returns 0 when there is at most one track and null when child is not found. Example with 3
     * tracks and spans [1, 2, 2]: item 0 starts at 0, item 1 at 1, and item 2 would start at 3 but
     * 3 + 2 > 3, so it wraps to 0.
     */
    fun findTrackIndex(
        provider: AttributeProviderTrack,
        child: JGOBox,
        context: ParserState,
    ): Int? {
        val tracks = (provider.trackCount(this).get(context) as Number).toInt()
        if (tracks <= 1) return 0

        var trackIndex = 0

        // moves past an item of the given span, starting a new line when it does not fit
        fun advance(span: Int) {
            val next = trackIndex + span
            // Example with 3 tracks: at trackIndex 2, a span of 2 gives 4 > 3, so the item starts
            // a new line at 0 and the index becomes 2.
            trackIndex = if (next > tracks) span else next
        }

        for (header in headerChildren) {
            val box = header as JGOBox
            val span = (provider.span(box.overlay as ReplicatorChildSpans)!!.get(context) as Number).toInt()
            if (header === child) {
                return if (span + trackIndex <= tracks) trackIndex else 0
            }
            advance(span)
        }

        // A constant template span lets replica positions be computed by repetition, without
        // creating or reading the replicas.
        val templateSpan = (replicationTemplate.get(context) as JGOBox?)
            ?.let { provider.span(it.overlay as ReplicatorChildSpans) }
            ?.takeIf { it.isConstant() }
            ?.get() as Int?

        if (templateSpan == null) {
            replicationData.get(context)
            for (replica in replicatedChildren) {
                val box = replica.value
                val span = (provider.span(box.overlay as ReplicatorChildSpans)!!.get(context) as Number).toInt()
                if (box === child) {
                    return if (span + trackIndex <= tracks) trackIndex else 0
                }
                advance(span)
            }
        } else {
            // A replica advances once per earlier replica. A footer skips over all replicas using
            // the replica count.
            val childIndex = child.replicantIndex
            if (childIndex != null) {
                repeat(childIndex) {
                    advance(templateSpan)
                }
                return if (templateSpan + trackIndex <= tracks) trackIndex else 0
            }
            replicationData.get(context)
            repeat(replicatedChildren.size) {
                advance(templateSpan)
            }
        }

        for (footer in footerChildren) {
            val box = footer as JGOBox
            val span = (provider.span(box.overlay as ReplicatorChildSpans)!!.get(context) as Number).toInt()
            if (footer === child) {
                return if (span + trackIndex <= tracks) trackIndex else 0
            }
            advance(span)
        }

        return null
    }

    /**
     * Returns null for boxes that are not this box's children. In CUSTOM layout only replicas have
     * an index, so headers and footers get null there.
     */
    override fun indexOfChild(child: JGOBox, context: ParserState): Int? {
        if (child.parent !== this) return null
        if (getReplicationLayout().includesHeaderFooter) {
            val childIndex = child.replicantIndex
            if (childIndex != null) {
                return headerChildren.size + childIndex
            }
            val asBox = child as Box
            val headerIndex = headerChildren.indexOf(asBox).takeIf { it >= 0 }
            if (headerIndex != null) {
                return headerIndex
            }
            replicationData.get(context)
            val footerIndex = footerChildren.indexOf(asBox).takeIf { it >= 0 }
            if (footerIndex != null) {
                return replicatedChildren.size + headerChildren.size + footerIndex
            }
            return null
        }
        return child.replicantIndex
    }

    /**
     * True only when the data is not constant, the string taken from its evaluator starts with
     * "scene.vars.", and the current data is non-null.
     */
    fun isSceneVarBound(): Boolean {
        val binding = replicationData
        if (!binding.isConstant()) {
            val source = binding.evaluator?.let { m_2.w0(it) }
            if (!source.isNullOrEmpty() && source.startsWith("scene.vars.") && binding.get() != null) {
                return true
            }
        }
        return false
    }

    /**
     * Example: data bound to "scene.vars.items" reports list_var "items". When nothing follows the
     * prefix, list_var is an empty string. The duration is added only when listTimer is set.
     */
    fun reportListViewTime() {
        if (isSceneVarBound()) {
            val source = replicationData.evaluator?.let { m_2.w0(it) }
            val listVar = if (source != null) {
                var start = source.indexOf("scene.vars.")
                if (start > -1) {
                    // 11 is the length of "scene.vars.", so start now points just past the prefix.
                    start += 11
                    if (start < source.length) source.substring(start) else null
                } else {
                    null
                }
            } else {
                null
            }

            val sceneContext = params.scene
            val eventReporter = sceneContext.context.report
            val contentId = sceneContext.contentId
            val reportContext = createReportContext(sceneContext.templateId, contentId)
            val timer = listTimer

            val extraData = HashMap<String, String>()
            var logMessage = "list " + reportContext + "." + listVar
            if (timer != null) {
                val elapsed = timer.durationTo(m_2.i1(eventReporter.clock))
                val duration = EventReporter.formatSeconds(elapsed)
                extraData["duration"] = duration
                logMessage = "$logMessage in $duration secs"
            }
            extraData["list_var"] = listVar ?: ""
            reportContext.templateId?.let { extraData["list"] = it.id }
            reportContext.contentId?.let { extraData["list_contentId"] = it.value }

            eventReporter.report(JGOReportEventType.LIST_VIEW_TIME, reportContext, logMessage, extraData)
        }
    }

    /**
     * Yields preceding boxes nearest first, following getNextBox until it returns null.
     */
    private fun previousSiblingSequence(child: JGOBox, context: ParserState): Sequence<JGOBox> = sequence {
        var sibling = getNextBox(child, context)
        while (sibling != null) {
            yield(sibling)
            sibling = getNextBox(sibling, context)
        }
    }

    /**
     * Yields following boxes nearest first, following nextSibling until it returns null.
     */
    private fun nextSiblingSequence(child: JGOBox, context: ParserState): Sequence<JGOBox> = sequence {
        var sibling = nextSibling(child, context)
        while (sibling != null) {
            yield(sibling)
            sibling = nextSibling(sibling, context)
        }
    }

    /**
     * Takes the largest flow end among the child, up to trackIndex boxes before it and up to
     * tracks - trackIndex - 1 boxes after it. Example: tracks 3 and trackIndex 1 take one box on
     * each side. The child is always included, so max() has at least one value.
     */
    fun getTrackCrossSize(provider: AttributeProviderTrack, child: JGOBox, trackIndex: Int, tracks: Int, context: ParserState): Float {
        val crossSizes = sequenceOf(child)
            .plus(previousSiblingSequence(child, context).take(trackIndex))
            .plus(nextSiblingSequence(child, context).take(tracks - trackIndex - 1))
            .map { (provider.flowEnd(it.spacing).get(context) as Number).toFloat() }

        return crossSizes.max()
    }

    fun computeLeadingOffset(
        provider: AttributeProviderTrack,
        child: JGOBox,
        context: ParserState,
    ): Float {
        // Native layout positions items itself, so the manual offset is 0.
        if (supportsNativeLayout) return 0f

        var position = 0f
        val trackCount = (provider.trackCount(this).get(context) as Number).toInt()
        val gap = gap
        if (trackCount > 1) {
            val trackIndex = findTrackIndex(provider, child, context) ?: return 0f
            // drop(trackIndex) skips the boxes earlier on the child's own line, and
            // take(trackCount) covers the line before. Example: 3 tracks, child at track 2: two
            // boxes are skipped and the next three give the previous line's end. The first line
            // has none, so position stays 0.
            val previousLineEnd = previousSiblingSequence(child, context)
                .drop(trackIndex)
                .take(trackCount)
                .maxOfOrNull { (provider.flowEnd(it.spacing).get(context) as Number).toFloat() }
            if (previousLineEnd != null) {
                position = previousLineEnd + (gap.get(context) as Number).toFloat()
            }

            val paddingLeading = (provider.flowMarginStart(child.extraParams).get(context) as Number).toFloat()
            val align = provider.alignItems(this).get(context) as AlignItems
            // Example for END: line size 100, margins 5 and 5, item 40, position 0. Available
            // space is 90, so position becomes 90 - 40 = 50, and adding the leading margin gives
            // 55.
            when (align) {
                AlignItems.CENTER, AlignItems.END -> {
                    val trackSize = getTrackCrossSize(provider, child, trackIndex, trackCount, context)
                    val itemSize = (provider.flowSize(child.spacing).get(context) as Number).toFloat()
                    val availableSpace = trackSize - paddingLeading - (provider.flowMarginEnd(child.extraParams).get(context) as Number).toFloat()
                    position = if (align == AlignItems.END) {
                        position + availableSpace - itemSize
                    } else {
                        availableSpace / 2 + position - itemSize / 2
                    }
                }
                else -> {}
            }
            position += paddingLeading
        } else {
            // With a single track each item follows the previous box's start + length, plus the
            // gap. The first item stays at 0.
            val previous = getNextBox(child, context)
            if (previous != null) {
                val previousFrame = previous.spacing
                val start = (provider.flowStart(previousFrame).get(context) as Number).toFloat()
                val end = (provider.flowLength(previousFrame).get(context) as Number).toFloat() + start
                position = (gap.get(context) as Number).toFloat() + end
            }
        }
        return position
    }

    override fun createChildOverlay(childBox: JGOBox, childSpec: JGOBoxModel) = ReplicatorChildSpans(childBox, childSpec)

    fun computeColumnOffset(
        provider: AttributeProviderTrack,
        child: JGOBox,
        context: ParserState,
    ): Float {
        // Native layout places items itself, so this returns 0. A child with no track index also
        // gets 0.
        if (supportsNativeLayout) return 0f

        var offset = 0f
        val tracks = (provider.trackCount(this).get(context) as Number).toInt()
        val index = findTrackIndex(provider, child, context)
        if (index != null) {
            val justify = provider.justifyItems(this).get(context) as AlignItems
            val paddingLeading = (provider.trackMarginStart(child.extraParams).get(context) as Number).toFloat()
            // The first track with START or STRETCH needs only the leading margin.
            if (index == 0 && (justify == AlignItems.START || justify == AlignItems.STRETCH)) {
                return paddingLeading
            }

            val gapSize = (gap.get(context) as Number).toFloat()
            // Example: container 320, 3 tracks, gap 10 gives a track size of 100. Index 2 then
            // leads at 220. With CENTER, span 1, no margins and an item of 60, available space is
            // 100, so leading = 50 + 220 - 30 = 240.
            val trackSize = ((provider.containerTrackSize(spacing).get(context) as Number).toFloat() - (tracks - 1) * gapSize) / tracks
            var leading = (trackSize + gapSize) * index
            when (justify) {
                AlignItems.CENTER, AlignItems.END -> {
                    val span = (provider.span(child.overlay as ReplicatorChildSpans)!!.get(context) as Number).toInt()
                    val availableSpace = gapSize * (span - 1) + trackSize * span - paddingLeading -
                        (provider.trackMarginEnd(child.extraParams).get(context) as Number).toFloat()
                    val itemSize = (provider.trackSize(child.spacing).get(context) as Number).toFloat()
                    leading = if (justify == AlignItems.END) {
                        leading + availableSpace - itemSize
                    } else {
                        availableSpace / 2 + leading - itemSize / 2
                    }
                }
                else -> {}
            }
            offset = leading + paddingLeading
        }
        return offset
    }

    /**
     * A child spanning several tracks also covers the gaps between them. Example: size 320, 3
     * tracks, gap 10 give a track size of 100, so span 2 yields 210. A null child or a missing
     * span counts as span 1.
     */
    fun computeTrackSpacedSize(
        provider: AttributeProviderTrack,
        context: ParserState,
        size: Float,
        child: JGOBox?,
    ): Float {
        val tracks = (provider.trackCount(this).get(context) as Number).toInt()
        if (tracks > 1) {
            val gapSize = (gap.get(context) as Number).toFloat()
            val trackSize = (size - (tracks - 1) * gapSize) / tracks
            val childAttrs = child?.overlay as? ReplicatorChildSpans
            val childSpan = childAttrs?.let { provider.span(it) }?.let { (it.get(context) as Number).toInt() } ?: 1
            return gapSize * (childSpan - 1) + trackSize * childSpan
        }
        return size
    }

    /**
     * Only STRETCH in a multi-track layout fills the line's cross size less the child's flow
     * margins. A child with no track index gets 0. Every other case keeps the child's own flow
     * size.
     */
    fun computeStretchedHeight(provider: AttributeProviderTrack, child: JGOBox, context: ParserState): Float {
        return if (provider.alignItems(this).get(context) == AlignItems.STRETCH) {
            val trackCount = (provider.trackCount(this).get(context) as Number).toInt()
            if (trackCount > 1) {
                val index = findTrackIndex(provider, child, context) ?: return 0f
                getTrackCrossSize(provider, child, index, trackCount, context) -
                    (provider.flowMarginStart(child.extraParams).get(context) as Number).toFloat() -
                    (provider.flowMarginEnd(child.extraParams).get(context) as Number).toFloat()
            } else {
                (provider.flowSize(child.spacing).get(context) as Number).toFloat()
            }
        } else {
            (provider.flowSize(child.spacing).get(context) as Number).toFloat()
        }
    }

    /**
     * STRETCH fills the spanned tracks of the container less the child's track margins. Otherwise
     * the child keeps its own track-axis size.
     */
    fun computeStretchedWidth(provider: AttributeProviderTrack, child: JGOBox, context: ParserState): Float =
        if (provider.justifyItems(this).get(context) == AlignItems.STRETCH) {
            computeTrackSpacedSize(provider, context, (provider.containerTrackSize(spacing).get(context) as Number).toFloat(), child) -
                (provider.trackMarginStart(child.extraParams).get(context) as Number).toFloat() -
                (provider.trackMarginEnd(child.extraParams).get(context) as Number).toFloat()
        } else {
            (provider.trackSize(child.spacing).get(context) as Number).toFloat()
        }

    /**
     * Maps each attribute key owned by this box to its parameter. Unknown keys go to super.
     */
    override fun getAttributeParam(attrKey: JGONodeAttributeKey): NodeAttribute? = when (attrKey) {
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA -> replicationData
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT -> replicationLayout
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE -> replicationTemplate
        JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX -> firstVisibleItemIndex
        JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET -> firstVisibleItemOffset
        JGONodeAttributeKey.USERINTERACTION_SCROLL_SNAP -> scrollSnap
        JGONodeAttributeKey.REPLICATORBOX_CURRENT_ITEM_INDEX -> currentItemIndex
        JGONodeAttributeKey.REPLICATORBOX_ROWS -> rows
        JGONodeAttributeKey.REPLICATORBOX_COLUMNS -> columns
        JGONodeAttributeKey.BOX_GAP -> gap
        JGONodeAttributeKey.ALIGN_ITEMS -> alignItems
        JGONodeAttributeKey.JUSTIFY_ITEMS -> justifyItems
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_SPANS -> replicationSpans
        else -> super.getAttributeParam(attrKey)
    }

    /**
     * Rebuilds the replicas, then invalidates the data attribute with true so that values
     * depending on it are recomputed against the new replica list.
     */
    fun onReplicationDataChanged() {
        val boxParams = params
        System.currentTimeMillis()
        replicate()
        invalidateAttribute(JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA, true)
    }
}
