/*
 * Maps a box's layout, border, scroll, corner, color, opacity, visibility, interaction and
 * accessibility attributes onto the observable fields of a view model. COMMON is a block run with
 * an AttributeListener as receiver, and each observe call in it pairs a group of
 * JGONodeAttributeKey values with a handler that takes the model and the box. Every handler reads
 * the box's current properties through evaluateIfNeeded, casts the result to Number, String or
 * another expected type, converts it, and writes it into a value holder on the model. The model is
 * cast to ViewModelState or ScrollBarState inside the handlers, so a model of another type makes
 * that cast throw. Keys such as BOX_BOUNDS_WIDTH, BOX_ROUNDED_CORNERS and
 * USERINTERACTION_PRESSABLE appear in more than one group and so are tied to more than one
 * handler.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOScrollDirection
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.params.Corners
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.ScrollBarState
import com.calreren.sdk.ui.compose.ViewModelState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColorParser

/**
 * Holds only the COMMON block and no mutable fields, so applying it to several listeners leaves
 * nothing shared between them but the block itself.
 */
internal object JGOViewBindings {

    /**
     * Invoking this on a listener makes the observe calls below in the order written, one per key
     * group, each with its own handler.
     */
    val COMMON: AttributeListener.() -> Unit = {
        observe(
            JGONodeAttributeKey.BOX_BORDERS,
            JGONodeAttributeKey.BOX_BORDER_BOTTOM,
            JGONodeAttributeKey.BOX_BORDER_LEFT,
            JGONodeAttributeKey.BOX_BORDER_RIGHT,
            JGONodeAttributeKey.BOX_BORDER_TOP,
            JGONodeAttributeKey.BOX_BORDER_COLORS,
            JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM,
            JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT,
            JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT,
            JGONodeAttributeKey.BOX_BORDER_COLOR_TOP,
            JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH,
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT,
            JGONodeAttributeKey.BOX_BOUNDS_LEFT,
            JGONodeAttributeKey.BOX_BOUNDS_TOP,
            JGONodeAttributeKey.BOX_MARGINS,
            JGONodeAttributeKey.BOX_MARGIN_BOTTOM,
            JGONodeAttributeKey.BOX_MARGIN_LEFT,
            JGONodeAttributeKey.BOX_MARGIN_RIGHT,
            JGONodeAttributeKey.BOX_MARGIN_TOP,
            JGONodeAttributeKey.BOX_PADDINGS,
            JGONodeAttributeKey.BOX_PADDING_BOTTOM,
            JGONodeAttributeKey.BOX_PADDING_LEFT,
            JGONodeAttributeKey.BOX_PADDING_RIGHT,
            JGONodeAttributeKey.BOX_PADDING_TOP,
            JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF,
            JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW,
        ) { model, box ->
            val layout = when {
                // A child of a swipeable JGOBox gets a RelativeLayout built from the box itself;
                // every other box, including one with no parent or a parent that is not a JGOBox,
                // gets an AbsoluteLayout from its evaluated spacing.
                box.parent is JGOBox && (box.parent as JGOBox).isSwipeable ->
                    RelativeLayout(box)
                else -> box.spacing.run {
                    // Each evaluated value must be a Number or the cast throws, a null included;
                    // any numeric type is accepted, so a width that evaluates to the Int 120
                    // becomes 120.0f.
                    AbsoluteLayout(
                        (left.evaluateIfNeeded() as Number).toFloat(),
                        (top.evaluateIfNeeded() as Number).toFloat(),
                        (width.evaluateIfNeeded() as Number).toFloat(),
                        (height.evaluateIfNeeded() as Number).toFloat(),
                        EdgesCompanion.fromBox(box),
                    )
                }
            }

            // Widths are passed in left, top, right, bottom order and the colors follow in that
            // same order; a color that evaluates to null is still handed to HexColorParser.parse
            // as a nullable String.
            val borderParams = box.edgeParams.run {
                BorderParams(
                    (left.evaluateIfNeeded() as Number).toFloat(),
                    (top.evaluateIfNeeded() as Number).toFloat(),
                    (right.evaluateIfNeeded() as Number).toFloat(),
                    (bottom.evaluateIfNeeded() as Number).toFloat(),
                    HexColorParser.parse(colorLeft.evaluateIfNeeded() as String?),
                    HexColorParser.parse(colorTop.evaluateIfNeeded() as String?),
                    HexColorParser.parse(colorRight.evaluateIfNeeded() as String?),
                    HexColorParser.parse(colorBottom.evaluateIfNeeded() as String?))
            }

            // Layout and border values are both computed before this cast and before any write, so
            // if an evaluation or cast above throws, neither overlay nor alert is changed.
            val state = model as ViewModelState
            state.overlay.value = layout
            state.alert.value = borderParams
        }

        observe(
            JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
            JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y,
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH,
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT,
        ) { model, box ->
            if (model is ScreenModel && !(box is ReplicatorBox && box.isSwipeable)) {
                // Horizontal scrolling pairs the content extent on X with the box's own height;
                // for example maxChildExtentX 800 and height 50 give updateThumb(800f, 50f).
                when (box.scrollDirection) {
                    JGOScrollDirection.HORIZONTAL -> {
                        val maxChildExtentX = box.maxChildExtentX.evaluateIfNeeded() as Number
                        val height = box.spacing.height.evaluateIfNeeded() as Number
                        (model as ScrollBarState).updateThumb(
                            maxChildExtentX.toFloat(),
                            height.toFloat(),
                        )
                    }
                    // The vertical case mirrors the horizontal one: the box's own width comes
                    // first, then the content extent on Y, so width 300 and maxChildExtentY 1500
                    // give updateThumb(300f, 1500f).
                    JGOScrollDirection.VERTICAL -> {
                        val maxChildExtentY = box.maxChildExtentY.evaluateIfNeeded() as Number
                        (model as ScrollBarState).updateThumb(
                            (box.spacing.width.evaluateIfNeeded() as Number).toFloat(),
                            maxChildExtentY.toFloat(),
                        )
                    }
                    // A box that does not scroll can only pull to refresh: its own size on both axes. Without a pull
                    // child, nothing is updated and the previous thumb values stay.
                    JGOScrollDirection.NONE -> {
                        if (box.hasPullChild) {
                            (model as ScrollBarState).updateThumb(
                                (box.spacing.width.evaluateIfNeeded() as Number).toFloat(),
                                (box.spacing.height.evaluateIfNeeded() as Number).toFloat(),
                            )
                        }
                    }
                    // Both axes, and any other direction
                    else -> {
                        // Both extents are evaluated before the model is cast, so a non-numeric
                        // extent throws before updateThumb is reached; extents 1200 and 900 give
                        // updateThumb(1200f, 900f).
                        val maxChildExtentX = box.maxChildExtentX.evaluateIfNeeded() as Number
                        val maxChildExtentY = box.maxChildExtentY.evaluateIfNeeded() as Number
                        (model as ScrollBarState).updateThumb(
                            maxChildExtentX.toFloat(),
                            maxChildExtentY.toFloat(),
                        )
                    }
                }
            }
        }

        observe(
            JGONodeAttributeKey.BOX_SCROLL_X,
            JGONodeAttributeKey.BOX_SCROLL_Y,
        ) { model, box ->
            if (model is ScreenModel) {
                (model as ScrollBarState).viewportSize.value = (box.scrollX.evaluateIfNeeded() as Number).toFloat()
                (model as ScrollBarState).contentSize.value = (box.scrollY.evaluateIfNeeded() as Number).toFloat()
            }
        }

        observe(
            JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
            JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
        ) { model, box ->
            val p = box.borderParams
            // Corners takes its values in this order: top left, top right, bottom right, bottom
            // left.
            val corners = Corners(
                (p.topLeft.evaluateIfNeeded() as Number).toFloat(),
                (p.topRight.evaluateIfNeeded() as Number).toFloat(),
                (p.bottomRight.evaluateIfNeeded() as Number).toFloat(),
                (p.bottomLeft.evaluateIfNeeded() as Number).toFloat(),
            )

            (model as ViewModelState).padding.value = corners
        }

        observe(
            JGONodeAttributeKey.BOX_BG_COLOR,
        ) { model, box ->
            val color = box.layout.resolveBgColor(ParserState.EMPTY) ?: ColorUtils.defaultBackground
            (model as ViewModelState).background.value = color

        }

        observe(
            JGONodeAttributeKey.BOX_OVERLAY_COLOR,
            JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
        ) { model, box ->
            if (
                box.isPressable ||
                box.scrollDirection != JGOScrollDirection.NONE ||
                box.type == JGOBoxType.PDF
            ) {
               (model as ViewModelState).foreground.value = box.layout.overlayColor.evaluateIfNeeded()
            }
        }

        observe(
            JGONodeAttributeKey.BOX_OPACITY
        ) { model, box ->
            val scale = (box.layout.opacity.evaluateIfNeeded() as Number).toDouble()
            (model as ViewModelState).scale.value = scale
        }
        observe(
            JGONodeAttributeKey.BOX_ELEVATION
        ) { model, box ->
            val alpha = (box.layout.elevation.evaluateIfNeeded() as Number).toFloat()
            (model as ViewModelState).alpha.value = alpha
        }
        observe(
            JGONodeAttributeKey.BOX_VISIBLE,
        ) { model, box ->
            val visible = box.isEnabledFor(ParserState.EMPTY)
            (model as ViewModelState).visible.value = visible
        }
        observe(
            JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
        ) { model, box ->
            val enabled = box.isPressable
            box.type
            // loading is true only when shouldAnnounce returns true and the box has no scrollable
            // ancestor; a pressable box inside a scroll view therefore gets enabled true and
            // loading false.
            val loading = box.shouldAnnounce() && !box.hasScrollableAncestor

            (model as ViewModelState).apply {
                // Both values are computed before the apply block, and enabled is written before
                // loading, so anything observing the two fields sees the new enabled value first.
                this.enabled.value = enabled
                this.loading.value = loading
            }
        }
        observe(
            JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL,
            JGONodeAttributeKey.USERINTERACTION_PRESSABLE,
        ) { model, box ->
            val traits = AccessibilityTraits(
                box.accessibilityLabel.evaluateIfNeeded() as String?,
                box.accessibilityRole
            )
            (model as ViewModelState).error.value = traits
        }
    }
}
