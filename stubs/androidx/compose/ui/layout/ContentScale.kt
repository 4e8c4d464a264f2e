// Stand-in for Compose UI's ContentScale, ScaleFactor and onSizeChanged (Google Maven): the scale
// factors are computed as Compose defines them; with no layout pass, sizes are never reported.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

data class ScaleFactor(val scaleX: Float, val scaleY: Float)

interface ContentScale {
    fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor

    companion object {
        val Crop: ContentScale = object : ContentScale {
            override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
                maxOf(dstSize.width / srcSize.width, dstSize.height / srcSize.height).let { ScaleFactor(it, it) }
        }
        val Fit: ContentScale = object : ContentScale {
            override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
                minOf(dstSize.width / srcSize.width, dstSize.height / srcSize.height).let { ScaleFactor(it, it) }
        }
        val FillWidth: ContentScale = object : ContentScale {
            override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
                (dstSize.width / srcSize.width).let { ScaleFactor(it, it) }
        }
        val FillHeight: ContentScale = object : ContentScale {
            override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
                (dstSize.height / srcSize.height).let { ScaleFactor(it, it) }
        }
        val FillBounds: ContentScale = object : ContentScale {
            override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
                ScaleFactor(dstSize.width / srcSize.width, dstSize.height / srcSize.height)
        }
    }
}

data class FixedScale(val value: Float) : ContentScale {
    override fun computeScaleFactor(srcSize: Size, dstSize: Size) = ScaleFactor(value, value)
}

/**
 * The callback is never called; in Compose it gets the new size after each layout in which the
 * size changed, the first one included.
 */
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this
