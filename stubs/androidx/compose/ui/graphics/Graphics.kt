// Stand-in for Compose UI graphics (Google Maven): Color, Brush, Path, Shadow and Shape as plain
// values; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float = 1f) {
    companion object {
        val Black = Color(0f, 0f, 0f)
        val White = Color(1f, 1f, 1f)
        val Transparent = Color(0f, 0f, 0f, 0f)
        /**
         * Unspecified here is equal to Transparent, both being black at alpha 0 in a data class;
         * in Compose, Unspecified is a distinct value that never equals Transparent.
         */
        val Unspecified = Color(0f, 0f, 0f, 0f)
    }
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(red / 255f, green / 255f, blue / 255f, alpha / 255f)

fun Color(argb: Int): Color =
    Color((argb shr 16) and 0xFF, (argb shr 8) and 0xFF, argb and 0xFF, (argb ushr 24) and 0xFF)

fun Color.toArgb(): Int =
    (Math.round(alpha * 255) shl 24) or (Math.round(red * 255) shl 16) or (Math.round(green * 255) shl 8) or Math.round(blue * 255)

abstract class Brush {
    companion object {
        fun linearGradient(vararg colorStops: Pair<Float, Color>, start: Offset = Offset.Zero, end: Offset = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)): Brush =
            LinearGradient(colorStops.toList(), start, end)

        fun radialGradient(vararg colorStops: Pair<Float, Color>, center: Offset = Offset(Float.NaN, Float.NaN), radius: Float = Float.POSITIVE_INFINITY): Brush =
            RadialGradient(colorStops.toList(), center, radius)
    }
}

class LinearGradient(val colorStops: List<Pair<Float, Color>>, val start: Offset, val end: Offset) : Brush()

class RadialGradient(val colorStops: List<Pair<Float, Color>>, val center: Offset, val radius: Float) : Brush()

class SolidColor(val value: Color) : Brush()

class Path {
    val points = mutableListOf<Offset>()

    fun moveTo(x: Float, y: Float) { points.add(Offset(x, y)) }
    fun lineTo(x: Float, y: Float) { points.add(Offset(x, y)) }
    /**
     * Nothing is added to points; Compose's close ends the contour with a line back to its
     * starting point.
     */
    fun close() {}

    /** Keeps the arc's end point (angles in degrees, clockwise from 3 o'clock). */
    fun arcTo(rect: androidx.compose.ui.geometry.Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean) {
        val end = Math.toRadians((startAngleDegrees + sweepAngleDegrees).toDouble())
        points.add(Offset(rect.left + rect.width / 2 * (1 + Math.cos(end).toFloat()), rect.top + rect.height / 2 * (1 + Math.sin(end).toFloat())))
    }
}

data class Shadow(val color: Color = Color(0xFF000000.toInt()), val offset: Offset = Offset.Zero, val blurRadius: Float = 0f)

interface Shape

val RectangleShape: Shape = object : Shape {}
