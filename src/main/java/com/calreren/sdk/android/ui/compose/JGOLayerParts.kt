package com.calreren.sdk.android.ui.compose

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.u_2
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calreren.sdk.box.`JGOImageBox$ImageRepeat` as ImageRepeat
import kotlin.math.ceil
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import com.airbnb.lottie.LottieComposition
import com.calreren.sdk.box.ColorValue
import com.calreren.sdk.box.EmbedBox
import com.calreren.sdk.box.FloatSpan
import com.calreren.sdk.box.ImageBox
import com.calreren.sdk.box.ImageSize
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOImageSource
import com.calreren.sdk.box.LottieBox
import com.calreren.sdk.box.PagerBox
import com.calreren.sdk.box.SignatureBox
import com.calreren.sdk.box.Url
import com.calreren.sdk.box.ZoomableImageBox
import com.calreren.sdk.box.params.PaddingAttributes
import com.calreren.sdk.ui.Box
import com.calreren.sdk.ui.Edges
import com.calreren.sdk.ui.ImageCaptureViewModel
import com.calreren.sdk.ui.JGOEmbedViewModel
import com.calreren.sdk.ui.JGOLottieViewModel
import com.calreren.sdk.ui.JGOPagerViewModel
import com.calreren.sdk.ui.ZoomableImageView
import com.calreren.sdk.ui.compose.ImageCaptureViewState
import com.calreren.sdk.ui.compose.ImageViewState
import com.calreren.sdk.ui.compose.JGOLayer
import com.calreren.sdk.ui.compose.ListState
import com.calreren.sdk.ui.compose.PageViewState
import com.calreren.sdk.ui.compose.toComposeColor
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the layers of JGOLayersKt call on their view models and view states, under the names they
// call: each hands on to the box the view model is, or reads the state's field of that meaning.

/** The image's address. */
val Url.url: String get() = path

/** The size of the image at the URL, read from its header without decoding it; null when it can't be read. */
suspend fun Url.loadNaturalSize(): ImageSize? = withContext(Dispatchers.IO) {
    runCatching {
        URL(path).openStream().use { stream ->
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeStream(stream, null, options)
            options.takeIf { it.outWidth > 0 && it.outHeight > 0 }?.let { ImageSize(it.outWidth, it.outHeight) }
        }
    }.getOrNull()
}

val ColorValue.color: Color get() = value.toComposeColor()

@Suppress("UNCHECKED_CAST")
val ImageViewState.source: State<JGOImageSource?> get() = image as State<JGOImageSource?>

@Suppress("UNCHECKED_CAST")
val ListState.source: State<JGOImageSource?> get() = selection as State<JGOImageSource?>

@Suppress("UNCHECKED_CAST")
val PageViewState.url: State<String?> get() = pageKey as State<String?>

@Suppress("UNCHECKED_CAST")
val PageViewState.properties: State<Map<String, FloatSpan>> get() = pageItems as State<Map<String, FloatSpan>>

val PageViewState.progress: Float get() = pageFraction.value as Float

/** An image box learns the natural size of what it shows. */
fun Box.onNaturalSizeDetermined(width: Int, height: Int) = (this as ImageBox).setNaturalSize(width, height)

/** Pan offsets in dp and the zoom scale are kept as the zoomable box's state. */
fun ZoomableImageView.onPanZoom(x: Float, y: Float, scale: Float) = (this as ZoomableImageBox).applyState(x, y, scale)

/** The loaded animation plays for its duration, at its size in dp. */
fun JGOLottieViewModel.onCompositionLoaded(composition: LottieComposition, density: Density) =
    (this as LottieBox).play(
        composition.duration.toInt(),
        composition.bounds.width() / density.density,
        composition.bounds.height() / density.density,
    )

/**
 * A repeated image: tiles of the image box's natural size, in dp, fill the constraints across
 * (REPEAT_X), down (REPEAT_Y) or both (REPEAT), each drawn from the layer's source.
 */
@Composable
fun RepeatedImage(state: ImageViewState, repeat: Any?, constraints: Constraints) {
    val source = state.source.value as? Url ?: return
    val box = state.viewModel as ImageBox
    val tileWidth = (box.naturalWidthParam.evaluateIfNeeded() as Number).toFloat()
    val tileHeight = (box.naturalHeightParam.evaluateIfNeeded() as Number).toFloat()
    if (tileWidth <= 0f || tileHeight <= 0f) return
    val density = LocalDensity.current.density
    fun count(max: Int, tile: Float) = if (max == Constraints.Infinity) 1 else ceil(max / density / tile).toInt()
    val columns = if (repeat == ImageRepeat.REPEAT_Y) 1 else count(constraints.maxWidth, tileWidth)
    val rows = if (repeat == ImageRepeat.REPEAT_X) 1 else count(constraints.maxHeight, tileHeight)
    for (row in 0 until rows) {
        for (column in 0 until columns) {
            AsyncImage(
                model = source.url,
                contentDescription = "",
                modifier = Modifier.offset((column * tileWidth).dp, (row * tileHeight).dp).size(tileWidth.dp, tileHeight.dp),
            )
        }
    }
}

/** An embed is what its box names: its type and params. */
suspend fun JGOEmbedViewModel.loadEmbed(): Any? =
    (this as EmbedBox).let { it.embedType.evaluateIfNeeded() to it.embedParams.evaluateIfNeeded() }

/** Embeds are drawn by their vendors' views, which this build has none of: nothing is shown. */
@Composable
fun showEmbed(embed: Any?) {}

/** The end of each stroke on the pad tells the signature box that it is no longer blank. */
fun ImageCaptureViewModel.attach(view: f3.c_2) {
    view.a = Runnable { (this as SignatureBox).isBlank.setValue(false) }
}

/** The pad's drawing is saved as a PNG in the cache folder; the box keeps the file, and its path is the result. */
fun ImageCaptureViewModel.saveSignature(context: Context, view: f3.c_2): Any? {
    val box = this as SignatureBox
    val file = File(context.cacheDir, "signature-${System.identityHashCode(box)}.png")
    file.outputStream().use { view.signatureBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    box.capturedImage = file
    box.isBlank.setValue(view.isEmpty)
    return file.absolutePath
}

/** The pen takes the state's colour; alpha holds the thinnest line and strokeWidth the widest, and the widest is drawn. */
fun ImageCaptureViewState.update(view: f3.c_2) {
    view.setPenColor((borderColor.value as com.calreren.sdk.util.HexColor).toComposeColor().toArgb())
    view.setStrokeWidth(strokeWidth.value as Float)
}

val JGOPagerViewModel.pageCount: Int get() = ((this as JGOBox).getChildren() as Sequence<*>).count()

fun JGOPagerViewModel.onPageSelected(page: Int) = (this as PagerBox).showPage(page, false)

/** A pager page is the layer of the pager's child at that index. */
@Composable
fun JGOPagerPage(viewModel: JGOPagerViewModel, page: Int) {
    (((viewModel as JGOBox).getChildren() as Sequence<*>).elementAtOrNull(page) as Box?)?.let { JGOLayer(it) }
}

/** The pager layer's state is JGOPagerState, over the layer's coroutine scope and pager state. */
fun JGOPagerLayerState(viewModel: JGOPagerViewModel, scope: CoroutineScope, pagerState: PagerState): JGOPagerState =
    JGOPagerState(
        viewModel,
        scope,
        pagerState as u_2,
    )

/** The pager's padding is its box's. */
val JGOPagerState.boxSizing: PaddingAttributes? get() = (viewModel as? JGOBox)?.margins

/** The same, as PagerBody calls them. */
fun JGOPagerState.boxSizing(): PaddingAttributes? = boxSizing

fun PaddingAttributes.padding(): Edges = padding

val PaddingAttributes.padding: Edges
    get() = Edges(
        (paddingLeft.evaluateIfNeeded() as Number).toFloat(),
        (paddingTop.evaluateIfNeeded() as Number).toFloat(),
        (paddingRight.evaluateIfNeeded() as Number).toFloat(),
        (paddingBottom.evaluateIfNeeded() as Number).toFloat(),
    )
