package com.calreren.sdk.android.ui.compose

import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okio.Path

/**
 * A tile of a zoomable image: column x and row y of a scale x scale grid over the whole image,
 * decoded at 1 / sampleSize of its pixels.
 */
data class PanZoomKey(@JvmField val x: Int, @JvmField val y: Int, @JvmField val scale: Int, val sampleSize: Int)

typealias TileKey = PanZoomKey

/**
 * The pan and zoom of the image cached at localPath, and its tiles: the decoded ones, and the jobs
 * decoding them (PanZoomStateCache, which starts a job for a tile asked for the first time).
 */
class PanZoomState(val localPath: Path, @JvmField val coroutineScope: CoroutineScope, val source: String) {
    @JvmField val tiles: MutableMap<PanZoomKey, ImageBitmap> = ConcurrentHashMap()
    val tileJobs = PanZoomStateCache(this)
    val imageSize: IntSize = BitmapFactory.Options().let {
        it.inJustDecodeBounds = true
        BitmapFactory.decodeFile(localPath.toString(), it)
        IntSize(it.outWidth, it.outHeight)
    }
    var viewportSize: IntSize = IntSize.Zero
    /** The pan, in image pixels at zoom 1. */
    var offset: Offset = Offset.Zero
    var scale: Float = 1f

    /** A gesture's pan, in screen pixels, moves the image at the current zoom; its zoom multiplies the scale, never below 1. */
    fun transform(pan: Offset, zoom: Float) {
        scale = (scale * zoom).coerceAtLeast(1f)
        offset = Offset(offset.x + pan.x / scale, offset.y + pan.y / scale)
    }

    /** Decodes the key's region of the image and keeps it among the tiles. */
    fun loadTile(key: PanZoomKey) {
        @Suppress("DEPRECATION")
        val decoder = BitmapRegionDecoder.newInstance(localPath.toString(), false) ?: return
        try {
            val width = imageSize.width / key.scale
            val height = imageSize.height / key.scale
            if (width <= 0 || height <= 0) return
            val region = Rect(key.x * width, key.y * height, (key.x + 1) * width, (key.y + 1) * height)
            val options = BitmapFactory.Options().apply { inSampleSize = maxOf(key.sampleSize, 1) }
            decoder.decodeRegion(region, options)?.let { tiles[key] = it.asImageBitmap() }
        } finally {
            decoder.recycle()
        }
    }
}

/** The job PanZoomStateCache starts for a tile: it decodes the tile. */
class `PanZoomState$cache$1$create$1`(
    private val owner: PanZoomState,
    private val key: PanZoomKey,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = owner.loadTile(key)
}
