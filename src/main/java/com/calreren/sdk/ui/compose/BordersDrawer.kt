/*
 * Draws up to four separately colored borders with per-corner radii, then draws the content
 * clipped inside them. Widths and radii are converted to pixels. The outer rect is either the
 * node's bounds or those bounds grown outward by the widths, and the inner rect is the outer one
 * inset by each width. Each side with a color becomes its own closed path built from outer and
 * inner corner arcs, and one alpha is applied to every side color.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import com.calreren.sdk.box.params.Corners
import com.calreren.sdk.ui.BorderParams
import kotlin.math.min

internal class BordersDrawer(
    private val borders: BorderParams,
    private val outline: Boolean,
    private val roundedCorners: Corners,
    private val alpha: Double,
) : (ContentDrawScope) -> Unit {
    /**
     * Runs in the draw scope, so size, toPx and the draw calls refer to the node being drawn; the
     * four widths are read once in pixels for the corner angles.
     */
    override fun invoke(scope: ContentDrawScope) = scope.run {
        val topWidth = borders.top.toPx()
        val rightWidth = borders.right.toPx()
        val bottomWidth = borders.bottom.toPx()
        val leftWidth = borders.left.toPx()

        // In outline mode the borders sit outside the layout bounds and the inner rect equals the
        // bounds; otherwise they eat into them. For a 100x50 node with 2px sides, outline gives
        // outer (-2,-2,102,52) and inner (0,0,100,50), and the other mode gives outer (0,0,100,50)
        // and inner (2,2,98,48).
        val outerRect = if (outline)
            Rect(
                -borders.left.toPx(),
                -borders.top.toPx(),
                size.width + borders.right.toPx(),
                size.height + borders.bottom.toPx()
            )
        else
            Rect(0f, 0f, size.width, size.height)

        val (outerLeft, outerTop, outerRight, outerBottom) = outerRect
        val innerRect = Rect(
            outerLeft + borders.left.toPx(),
            outerTop + borders.top.toPx(),
            outerRight - borders.right.toPx(),
            outerBottom - borders.bottom.toPx(),
        )
        val (innerLeft, innerTop, innerRight, innerBottom) = innerRect

        // Radii are capped at half the smaller outer side so opposite arcs cannot overlap; for a
        // 100x50 outer rect the cap is 25, so a requested 40 becomes 25. A radius of zero selects
        // the square-corner branches below.
        val maxRadius = min((outerRight - outerLeft) / 2, (outerBottom - outerTop) / 2)
        val topLeftRadius = min(roundedCorners.topLeft.toPx(), maxRadius)
        val topRightRadius = min(roundedCorners.topRight.toPx(), maxRadius)
        val bottomLeftRadius = min(roundedCorners.bottomLeft.toPx(), maxRadius)
        val bottomRightRadius = min(roundedCorners.bottomRight.toPx(), maxRadius)

        // Each angle is the share of its corner's 90 degrees given to the side that the clockwise
        // sweep meets first, in proportion to the two widths. With top 2 and right 6, the top side
        // takes 2/8*90 = 22.5 degrees of the top-right arc and the right side the other 67.5.
        val topRightCornerAngle = topWidth / (topWidth + rightWidth) * 90
        val bottomRightCornerAngle = rightWidth / (bottomWidth + rightWidth) * 90
        val bottomLeftCornerAngle = bottomWidth / (bottomWidth + leftWidth) * 90
        val topLeftCornerAngle = leftWidth / (topWidth + leftWidth) * 90

        // Outer corner boxes use the radius on both axes; inner ones subtract the adjacent widths,
        // so the inner curve keeps the band's thickness. With radius 10, left 2 and top 4, the
        // inner top-left box is 16 wide and 12 tall; once a width reaches the radius the inner
        // corner collapses to a point.
        val outerTopLeftCornerRect = outerRect.topLeftCorner(topLeftRadius)
        val innerTopLeftCornerRect = innerRect.topLeftCorner(
            topLeftRadius - leftWidth,
            topLeftRadius - topWidth,
        )
        val outerTopRightCornerRect = outerRect.topRightCorner(topRightRadius)
        val innerTopRightCornerRect = innerRect.topRightCorner(
            topRightRadius - rightWidth,
            topRightRadius - topWidth,
        )
        val outerBottomLeftCornerRect = outerRect.bottomLeftCorner(bottomLeftRadius)
        val innerBottomLeftCornerRect = innerRect.bottomLeftCorner(
            bottomLeftRadius - leftWidth,
            bottomLeftRadius - bottomWidth,
        )
        val outerBottomRightCornerRect = outerRect.bottomRightCorner(bottomRightRadius)
        val innerBottomRightCornerRect = innerRect.bottomRightCorner(
            bottomRightRadius - rightWidth,
            bottomRightRadius - bottomWidth,
        )

        // Each side is filled as its own path; at a rounded corner the arc is split
        // at an angle weighted by the widths of the two sides meeting there.
        borders.leftColor?.let { leftColor ->
            drawPath(
                path = Path().apply {
                    // The left band starts partway round the outer bottom-left arc with a forced
                    // move. It runs up through its share of the outer top-left arc, comes back
                    // along the inner top-left arc, then goes down the inner bottom-left arc;
                    // close() joins the last point to the start.
                    val rect = outerBottomLeftCornerRect
                    if (bottomLeftRadius > 0f) {
                        arcTo(rect, 90 + bottomLeftCornerAngle, 90 - bottomLeftCornerAngle, true)
                    } else {
                        // At a square corner the band runs from the outer corner to the inner
                        // corner, so adjacent sides meet on a diagonal.
                        moveTo(Offset(outerLeft, outerBottom))
                    }

                    if (topLeftRadius > 0f) {
                        arcTo(outerTopLeftCornerRect, 180f, topLeftCornerAngle, false)
                        arcTo(innerTopLeftCornerRect, 180f + topLeftCornerAngle, -topLeftCornerAngle, false)
                    } else {
                        lineTo(outerRect.topLeft)
                        lineTo(innerRect.topLeft)
                    }

                    if (bottomLeftRadius > 0f) {
                        arcTo(innerBottomLeftCornerRect, 180f, -90 + bottomLeftCornerAngle, false)
                    } else {
                        lineTo(Offset(innerLeft, innerBottom))
                    }
                    close()
                },
                color = leftColor.toComposeColorWithAlpha(alpha),
            )
        }
        // The right, top and bottom bands repeat the same pattern rotated clockwise. A null color
        // skips that fill, but the side's width still insets the inner rect and the clip, leaving
        // the band empty.
        borders.rightColor?.let { rightColor ->
            drawPath(
                path = Path().apply {
                    val rect = outerTopRightCornerRect
                    if (topRightRadius > 0f) {
                        // Starting at 270 plus the top band's share means the two fills meet on
                        // one radius of the top-right arc without overlapping.
                        arcTo(rect, 270 + topRightCornerAngle, 90 - topRightCornerAngle, true)
                    } else {
                        moveTo(Offset(outerRight, outerTop))
                    }
                    if (bottomRightRadius > 0) {
                        arcTo(outerBottomRightCornerRect, 0f, bottomRightCornerAngle, false)
                        arcTo(
                            rect = innerBottomRightCornerRect,
                            startAngleDegrees = bottomRightCornerAngle,
                            sweepAngleDegrees = -bottomRightCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(outerRect.bottomRight)
                        lineTo(innerRect.bottomRight)
                    }
                    if (topRightRadius > 0f) {
                        arcTo(
                            rect = innerTopRightCornerRect,
                            startAngleDegrees = 0f,
                            sweepAngleDegrees = -90 + topRightCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(Offset(innerRight, innerTop))
                    }
                    close()
                },
                color = rightColor.toComposeColorWithAlpha(alpha),
            )
        }
        borders.topColor?.let { topColor ->
            drawPath(
                path = Path().apply {
                    if (topLeftRadius > 0f) {
                        arcTo(outerTopLeftCornerRect, 180 + topLeftCornerAngle, 90 - topLeftCornerAngle, true)
                    } else {
                        moveTo(outerRect.topLeft)
                    }
                    if (topRightRadius > 0) {
                        // Sweeps from straight up by the top side's share, ending where the right
                        // band's arc begins.
                        arcTo(outerTopRightCornerRect, 270f, topRightCornerAngle, false)
                        arcTo(
                            rect = innerTopRightCornerRect,
                            startAngleDegrees = 270 + topRightCornerAngle,
                            sweepAngleDegrees = -topRightCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(Offset(outerRight, outerTop))
                        lineTo(Offset(innerRight, innerTop))
                    }
                    if (topLeftRadius > 0) {
                        arcTo(
                            rect = innerTopLeftCornerRect,
                            startAngleDegrees = 270f,
                            sweepAngleDegrees = -90 + topLeftCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(innerRect.topLeft)
                    }
                    close()
                },
                color = topColor.toComposeColorWithAlpha(alpha),
            )
        }
        borders.bottomColor?.let { bottomColor ->
            drawPath(
                path = Path().apply {
                    val rect = outerBottomRightCornerRect
                    if (bottomRightRadius > 0f) {
                        // Angles start at the 3 o'clock direction and grow clockwise, so
                        // bottomRightCornerAngle marks where the right band stopped on this arc.
                        arcTo(rect, bottomRightCornerAngle, 90 - bottomRightCornerAngle, true)
                    } else {
                        moveTo(outerRect.bottomRight)
                    }
                    if (bottomLeftRadius > 0) {
                        arcTo(outerBottomLeftCornerRect, 90f, bottomLeftCornerAngle, false)
                        arcTo(
                            rect = innerBottomLeftCornerRect,
                            startAngleDegrees = 90 + bottomLeftCornerAngle,
                            sweepAngleDegrees = -bottomLeftCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(Offset(outerLeft, outerBottom))
                        lineTo(Offset(innerLeft, innerBottom))
                    }
                    if (bottomRightRadius > 0) {
                        arcTo(
                            rect = innerBottomRightCornerRect,
                            startAngleDegrees = 90f,
                            sweepAngleDegrees = -90 + bottomRightCornerAngle,
                            forceMoveTo = false,
                        )
                    } else {
                        lineTo(innerRect.bottomRight)
                    }
                    close()
                },
                color = bottomColor.toComposeColorWithAlpha(alpha),
            )
        }
        // The content is clipped to the inner edge of the borders.
        clipPath(
            path = Path().apply {
                // Traces the inner outline clockwise, using full quarter arcs from each inner
                // corner box, or going straight to the inner corner where the radius is zero.
                if (topLeftRadius > 0f) {
                    arcTo(innerTopLeftCornerRect, 180f, 90f, true)
                } else {
                    moveTo(innerRect.topLeft)
                }
                if (topRightRadius > 0f) {
                    arcTo(innerTopRightCornerRect, 270f, 90f, false)
                } else {
                    lineTo(Offset(innerRight, innerTop))
                }
                if (bottomRightRadius > 0f) {
                    arcTo(innerBottomRightCornerRect, 0f, 90f, false)
                } else {
                    lineTo(innerRect.bottomRight)
                }
                if (bottomLeftRadius > 0f) {
                    arcTo(innerBottomLeftCornerRect, 90f, 90f, false)
                } else {
                    lineTo(Offset(innerLeft, innerBottom))
                }
                close()
            },
        ) {
            // Drawing the content last, inside the clip, keeps it from painting over the bands
            // around the inner edge.
            drawContent()
        }
    }

    /**
     * Each helper returns the box of an elliptical corner arc anchored at that corner of the
     * receiver: 2*vertical wide and 2*horizontal tall. Negative values are clamped to zero, so an
     * oversized width yields an empty box.
     */
    private fun Rect.topLeftCorner(vertical: Float, horizontal: Float = vertical) =
        Rect(left, top, left + 2 * vertical.coerceAtLeast(0f), top + 2 * horizontal.coerceAtLeast(0f))

    private fun Rect.topRightCorner(vertical: Float, horizontal: Float = vertical) =
        Rect(right - 2 * vertical.coerceAtLeast(0f), top, right, top + 2 * horizontal.coerceAtLeast(0f))

    private fun Rect.bottomLeftCorner(vertical: Float, horizontal: Float = vertical) =
        Rect(left, bottom - 2 * horizontal.coerceAtLeast(0f), left + 2 * vertical.coerceAtLeast(0f), bottom)

    private fun Rect.bottomRightCorner(vertical: Float, horizontal: Float = vertical) =
        Rect(right - 2 * vertical.coerceAtLeast(0f), bottom - 2 * horizontal.coerceAtLeast(0f), right, bottom)
}
