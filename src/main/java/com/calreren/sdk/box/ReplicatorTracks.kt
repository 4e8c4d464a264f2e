/*
 * Each object maps the grid's roles onto concrete attributes of the replicator box, a child's
 * spans, its bounds and its margins, so code written against flow and track can serve either
 * orientation by taking RowTracks or ColumnTracks. No member computes anything: each only returns
 * an attribute it is handed, so the objects hold no state and need no call order.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.params.BoxParams
import com.calreren.sdk.box.params.JGOExtraParams
import com.calreren.sdk.box.params.NodeAttribute

/**
 * The two axes of a replicator grid. Tracks are the grid's rows or columns; items flow along a
 * track, and a track's size is taken across it. RowTracks: rows, items flow left to right;
 * ColumnTracks: columns, items flow top to bottom. The item alignment along the flow is
 * [alignItems], across it (within the track) [justifyItems], as CSS grids place them.
 */
interface AttributeProviderTrack {
    fun trackCount(box: ReplicatorBox): NodeAttribute
    /**
     * May be null, passed through from the child's span attribute for this axis.
     */
    fun span(child: ReplicatorChildSpans): NodeAttribute?
    fun alignItems(box: ReplicatorBox): NodeAttribute
    fun justifyItems(box: ReplicatorBox): NodeAttribute
    fun flowStart(bounds: BoxParams): NodeAttribute
    fun flowLength(bounds: BoxParams): NodeAttribute
    fun flowEnd(bounds: BoxParams): NodeAttribute
    fun flowSize(bounds: BoxParams): NodeAttribute
    fun trackSize(bounds: BoxParams): NodeAttribute
    fun containerTrackSize(bounds: BoxParams): NodeAttribute
    fun flowMarginStart(margins: JGOExtraParams): NodeAttribute
    fun flowMarginEnd(margins: JGOExtraParams): NodeAttribute
    fun trackMarginStart(margins: JGOExtraParams): NodeAttribute
    fun trackMarginEnd(margins: JGOExtraParams): NodeAttribute
}

object RowTracks : AttributeProviderTrack {
    override fun trackCount(box: ReplicatorBox) = box.rows
    override fun span(child: ReplicatorChildSpans): NodeAttribute? = child.rowSpan
    /**
     * Rows swap the box's two alignments: along the horizontal flow the box's justifyItems
     * applies, and across it alignItems; ColumnTracks passes both straight through.
     */
    override fun alignItems(box: ReplicatorBox) = box.justifyItems
    override fun justifyItems(box: ReplicatorBox) = box.alignItems
    /**
     * Along a row the flow runs on x: left is its start, intrinsic width its length, extentX its
     * end and outer width its size.
     */
    override fun flowStart(bounds: BoxParams) = bounds.left
    override fun flowLength(bounds: BoxParams) = bounds.intrinsicWidth
    override fun flowEnd(bounds: BoxParams) = bounds.extentX
    override fun flowSize(bounds: BoxParams) = bounds.outerWidth
    /**
     * Across a row the track is vertical: the item's intrinsic height against the container's
     * inner height.
     */
    override fun trackSize(bounds: BoxParams) = bounds.intrinsicHeight
    override fun containerTrackSize(bounds: BoxParams) = bounds.innerHeight
    /**
     * Horizontal margins sit along the flow; vertical ones bound the track.
     */
    override fun flowMarginStart(margins: JGOExtraParams): NodeAttribute = margins.left
    override fun flowMarginEnd(margins: JGOExtraParams): NodeAttribute = margins.right
    override fun trackMarginStart(margins: JGOExtraParams): NodeAttribute = margins.top
    override fun trackMarginEnd(margins: JGOExtraParams): NodeAttribute = margins.bottom
}

object ColumnTracks : AttributeProviderTrack {
    override fun trackCount(box: ReplicatorBox) = box.columns
    override fun span(child: ReplicatorChildSpans): NodeAttribute? = child.columnSpan
    override fun alignItems(box: ReplicatorBox) = box.alignItems
    override fun justifyItems(box: ReplicatorBox) = box.justifyItems
    /**
     * Columns mirror each row mapping onto the other axis: the flow is on y, and the track across
     * it is on x.
     */
    override fun flowStart(bounds: BoxParams) = bounds.top
    override fun flowLength(bounds: BoxParams) = bounds.intrinsicHeight
    override fun flowEnd(bounds: BoxParams) = bounds.extentY
    override fun flowSize(bounds: BoxParams) = bounds.outerHeight
    override fun trackSize(bounds: BoxParams) = bounds.intrinsicWidth
    override fun containerTrackSize(bounds: BoxParams) = bounds.innerWidth
    override fun flowMarginStart(margins: JGOExtraParams): NodeAttribute = margins.top
    override fun flowMarginEnd(margins: JGOExtraParams): NodeAttribute = margins.bottom
    override fun trackMarginStart(margins: JGOExtraParams): NodeAttribute = margins.left
    override fun trackMarginEnd(margins: JGOExtraParams): NodeAttribute = margins.right
}
