/*
 * Composables that render view-model-driven layers. Each layer first gets a state object from its
 * remember helper, and most layers draw nothing while that state is invisible. Some layers host an
 * Android view through AndroidView, where the factory runs once and update runs on each
 * recomposition. Other layers draw with Compose, Coil or Lottie. Images can be shown singly with a
 * content scale, repeated, or zoomable; the zoomable image's file is read from Coil's disk cache
 * and drawn by drawTiles as a grid whose level follows the zoom. Natural size, selected page, pan
 * and zoom, and loaded compositions flow back to the view models through callbacks.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage
import coil.compose.LocalImageLoader
import coil.request.ImageRequest

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath

import com.calreren.sdk.android.ui.view.JGOAnnulusView
import com.calreren.sdk.android.ui.view.JGOBarcodeView
import com.calreren.sdk.android.ui.view.JGOWebBoxView
import com.calreren.sdk.box.ColorValue
import com.calreren.sdk.box.FloatValue
import com.calreren.sdk.box.ImageBox
import com.calreren.sdk.box.`JGOImageBox$ImageRepeat` as ImageRepeat
import com.calreren.sdk.box.`JGOImageBox$ImagePosition` as ImagePosition
import com.calreren.sdk.box.JGOImageGravity
import com.calreren.sdk.box.JGOImageSource
import com.calreren.sdk.box.`JGOPagerBox$Transition` as PagerTransition
import com.calreren.sdk.box.QRCode
import com.calreren.sdk.box.Url
import com.calreren.sdk.ui.ImageCaptureViewModel
import com.calreren.sdk.ui.JGOAnnulusViewModel
import com.calreren.sdk.ui.JGOBarcodeViewModel
import com.calreren.sdk.ui.JGOEmbedViewModel
import com.calreren.sdk.ui.JGOImageViewModel
import com.calreren.sdk.ui.JGOLottieViewModel
import com.calreren.sdk.ui.JGOPagerViewModel
import com.calreren.sdk.ui.JGOZoomableImageViewModel
import com.calreren.sdk.ui.ViewTarget
import com.calreren.sdk.ui.compose.layerModifier
import com.calreren.sdk.ui.compose.rememberAnnulusLayerState
import com.calreren.sdk.ui.compose.rememberBarcodeLayerState
import com.calreren.sdk.ui.compose.rememberEmbedLayerState
import com.calreren.sdk.ui.compose.rememberImageLayerState
import com.calreren.sdk.ui.compose.rememberLottieLayerState
import com.calreren.sdk.ui.compose.rememberPagerLayerState
import com.calreren.sdk.ui.compose.rememberSignatureLayerState
import com.calreren.sdk.ui.compose.rememberWebLayerState
import com.calreren.sdk.ui.compose.rememberZoomableImageLayerState
import com.calreren.sdk.ui.compose.toAlignment
import com.calreren.sdk.ui.compose.toPaddingValues

import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.sqrt

import okio.Path

@Composable
fun DetermineNaturalImageSize(
    source: JGOImageSource?,
    onNaturalSizeDetermined: (Int, Int) -> Unit,
) {
    // Only URL sources are measured; other source kinds never trigger the callback.
    if (source is Url) {
        // Keyed on the URL, so the size is loaded again when the URL changes. The callback is
        // skipped when loadNaturalSize yields null.
        LaunchedEffect(source.url) {
            source.loadNaturalSize()?.let { onNaturalSizeDetermined(it.width, it.height) }
        }
    }
}

@Composable
fun JGOAnnulusLayer(viewModel: JGOAnnulusViewModel) {
    val state = rememberAnnulusLayerState(viewModel)
    if (state.isVisible) {
        // The view is created once by the factory. The update block pushes the current state into
        // it on every recomposition.
        AndroidView(
            factory = { context -> JGOAnnulusView(context) },
            modifier = state.layerModifier(),
            update = { view -> view.update(state) }
        )
    }
}

@Composable
fun JGOBarcodeLayer(viewModel: JGOBarcodeViewModel) {
    val state = rememberBarcodeLayerState(viewModel)
    if (state.isVisible) {
        AndroidView(
            factory = { context -> JGOBarcodeView(context) },
            modifier = state.layerModifier(),
            update = { view -> view.update(state) }
        )
    }
}

@Composable
fun JGOEmbedLayer(viewModel: JGOEmbedViewModel) {
    // The returned state is not kept; the call is made for its remembering side effect.
    rememberEmbedLayerState(viewModel)
    // Runs once for the lifetime of this composable, because produceState has no keys. The embed
    // is null until loadEmbed returns, so showEmbed first receives null.
    val embed by produceState<Any?>(initialValue = null) {
        value = viewModel.loadEmbed()
    }
    showEmbed(embed)
}

@Composable
fun JGOWebLayer(viewModel: ViewTarget) {
    val state = rememberWebLayerState(viewModel)
    if (state.isVisible) {
        // Captured by the factory so that the dispose handler below can reach the created view.
        var view: JGOWebBoxView? = null
        AndroidView(
            factory = { context -> JGOWebBoxView(context, viewModel).also { view = it } },
            modifier = state.layerModifier(),
            update = { webView -> webView.update(state) }
        )
        // Keyed on Unit, so the view is destroyed only when this branch leaves composition, either
        // because the layer is removed or because it becomes invisible.
        DisposableEffect(Unit) {
            onDispose { view?.destroy() }
        }
    }
}

@Composable
fun JGOSignatureLayer(viewModel: ImageCaptureViewModel) {
    val context = LocalContext.current
    var signatureView: f3.c_2? = null
    // The save and clear callbacks go through signatureView, which is set only in the factory.
    // Until the view exists, both callbacks do nothing.
    val state = rememberSignatureLayerState(
        viewModel,
        { signatureView?.let { view -> viewModel.saveSignature(context, view) } },
        { signatureView?.clear() }
    )
    if (state.isVisible) {
        AndroidView(
            factory = { viewContext ->
                f3.c_2(viewContext).also {
                    signatureView = it
                    // The view model is attached at creation time, once per created view.
                    viewModel.attach(it)
                }
            },
            modifier = state.layerModifier(),
            update = { view -> state.update(view) }
        )
    }
}

@Composable
fun JGOImageLayer(viewModel: JGOImageViewModel) {
    val state = rememberImageLayerState(viewModel)
    if (state.isVisible) {
        // NONE draws one scaled image; any other repeat mode hands the measured constraints to
        // RepeatedImage.
        val repeat = state.repeat.value
        if (repeat == ImageRepeat.NONE) {
            Box(modifier = state.layerModifier()) {
                when (val source = state.source.value) {
                    is Url -> {
                        // Gravity picks the content scale. NATURAL uses a fixed factor from
                        // computeImageScale instead of fitting the box.
                        val scale = when (state.gravity.value as JGOImageGravity) {
                            JGOImageGravity.NATURAL -> {
                                // Scale the image's natural size to screen dimensions.
                                FixedScale(
                                    computeImageScale(
                                        density = LocalDensity.current,
                                        source = source.url,
                                    ).toFloat()
                                )
                            }
                            JGOImageGravity.COVER -> ContentScale.Crop
                            JGOImageGravity.CONTAIN -> ContentScale.Fit
                            JGOImageGravity.STRETCH -> ContentScale.FillBounds
                        }
                        AsyncImage(
                            model = source.url,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            alignment = (state.position.value as ImagePosition).toAlignment(),
                            contentScale = scale,
                        )
                    }
                    is QRCode -> {}
                    null -> {}
                    else -> {}
                }
            }
        } else {
            // BoxWithConstraints supplies the box's constraints so that the repeated image can
            // size its tiling.
            BoxWithConstraints(modifier = state.layerModifier()) {
                RepeatedImage(state, repeat, constraints)
            }
        }

        // Called in both repeat branches, so the view model learns the natural size however the
        // image is laid out.
        DetermineNaturalImageSize(
            source = state.source.value,
            onNaturalSizeDetermined = { width, height -> viewModel.onNaturalSizeDetermined(width, height) }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JGOPagerLayer(viewModel: JGOPagerViewModel) {
    val scope = rememberCoroutineScope()
    // The page count lambda reads viewModel.pageCount, so the pager picks up count changes when it
    // re-evaluates the lambda.
    val pagerState = rememberPagerState { viewModel.pageCount }
    // The layer state is built with the composition's scope and the same pagerState that the
    // pagers below use.
    val state = rememberPagerLayerState(viewModel) { JGOPagerLayerState(it, scope, pagerState) }
    if (state.isVisible) {
        when (state.transition.value) {
            PagerTransition.SLIDE_VERTICAL -> {
                // Content padding comes from the box sizing's padding when present, otherwise
                // zero.
                VerticalPager(
                    state = pagerState,
                    modifier = state.layerModifier(false),
                    contentPadding = state.boxSizing?.padding?.toPaddingValues() ?: PaddingValues(0.dp),
                ) { page -> JGOPagerPage(viewModel, page) }
            }
            PagerTransition.SLIDE_HORIZONTAL -> {
                HorizontalPager(
                    state = pagerState,
                    modifier = state.layerModifier(false),
                    contentPadding = state.boxSizing?.padding?.toPaddingValues() ?: PaddingValues(0.dp),
                ) { page -> JGOPagerPage(viewModel, page) }
            }
            PagerTransition.FADE -> {
                // Fade mode's pages stay in place as they are swiped, so overscroll effects are
                // switched off for its content.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // PagerBody returns a composable lambda, which is invoked here.
                    PagerBody(pagerState, state, viewModel)()
                }
            }
            else -> {}
        }
    }

    // Sits outside the visibility check, so page reporting keeps running while the layer is
    // hidden. snapshotFlow emits the initial page and then only changed values.
    LaunchedEffect(viewModel) {
        snapshotFlow { pagerState.currentPage }.collect { viewModel.onPageSelected(it) }
    }
}

@Composable
fun JGOLottieLayer(viewModel: JGOLottieViewModel) {
    val state = rememberLottieLayerState(viewModel)
    val url = state.url.value
    // A null or blank URL shows nothing, even when the layer is visible.
    if (state.isVisible && !url.isNullOrBlank()) {
        val composition = rememberLottieComposition(LottieCompositionSpec.Url(url))
        val properties = state.properties.value
        // Rebuilt only when the properties map changes. Entries whose type or name is not
        // supported are dropped silently.
        val dynamicProperties = remember(properties) {
            val list = ArrayList<LottieDynamicProperty<*>>()
            // Keys are "<key path>.<property name>", e.g. "Layer.Shape.Color".
            for ((key, value) in state.properties.value) {
                // Example: "Layer.Shape.Color" splits into [Layer, Shape, Color]. The name is
                // "Color" and the key path is Layer → Shape. A key with no dot yields an empty key
                // path.
                val path = key.split(".")
                val name = path.lastOrNull()
                val property = if (name != null) {
                    val keyPath = KeyPath(*path.dropLast(1).toTypedArray())
                    when (value) {
                        is ColorValue -> when (name) {
                            "Color" -> LottieProperty.COLOR
                            "Stroke Color" -> LottieProperty.STROKE_COLOR
                            else -> null
                        }?.let { LottieDynamicProperty(it, keyPath, value.color.toArgb()) }
                        is FloatValue -> when (name) {
                            "Blur Radius" -> LottieProperty.BLUR_RADIUS
                            "Corner Radius" -> LottieProperty.CORNER_RADIUS
                            else -> null
                        }?.let { LottieDynamicProperty(it, keyPath, value.value) }
                        else -> null
                    }
                } else {
                    null
                }
                if (property != null) {
                    list.add(property)
                }
            }
            LottieDynamicProperties(list)
        }

        // Progress is passed as a lambda, so it is read when the frame is drawn rather than when
        // this composable recomposes.
        LottieAnimation(
            composition = composition.value,
            progress = { state.progress },
            modifier = state.layerModifier(),
            dynamicProperties = dynamicProperties,
        )

        val density = LocalDensity.current
        // Once the composition finishes loading, it is passed to the view model together with the
        // current density.
        LaunchedEffect(composition) {
            viewModel.onCompositionLoaded(composition.await(), density)
        }
    }
}

@Composable
fun JGOZoomableImageLayer(viewModel: JGOZoomableImageViewModel) {
    val state = rememberZoomableImageLayerState(viewModel)
    if (state.isVisible) {
        Box(modifier = state.layerModifier()) {
            val source = state.source.value
            // Only URL sources are zoomable; any other source leaves the box empty.
            if (source is Url) {
                ZoomableImage(
                    modifier = Modifier.fillMaxSize(),
                    source = source.url,
                    onPanZoom = { x, y, scale -> viewModel.onPanZoom(x, y, scale) },
                    onNaturalSizeDetermined = { width, height -> viewModel.onNaturalSizeDetermined(width, height) }
                )
            }
        }
    }
}

@Composable
fun TiledZoomableImage(
    modifier: Modifier,
    panZoomState: PanZoomState,
    onPanZoom: () -> Unit,
) {
    Box(modifier = modifier.panZoom(panZoomState, onPanZoom)) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The coarsest level is drawn first as a backdrop, and the level for the current zoom
            // is drawn over it. Areas whose finer tiles are not in the cache yet still show the
            // coarse image.
            drawTiles(panZoomState, baseLevelOnly = true)
            drawTiles(panZoomState, baseLevelOnly = false)
        }
    }

    // Reports the transform once per pan/zoom state, so the view model has it before any gesture.
    LaunchedEffect(panZoomState) {
        onPanZoom()
    }
}

/**
 * The viewport size recorded here is what drawTiles uses to compute the fit scale.
 */
private fun Modifier.panZoom(panZoomState: PanZoomState, onPanZoom: () -> Unit): Modifier =
    onSizeChanged { panZoomState.viewportSize = it }
        .pointerInput(panZoomState) {
            // Only pan and zoom are applied; the centroid and rotation are ignored. Every gesture
            // event is reported through onPanZoom.
            detectTransformGestures { _, pan, zoom, _ ->
                panZoomState.transform(pan, zoom)
                onPanZoom()
            }
        }

@Composable
fun ZoomableImage(
    modifier: Modifier,
    source: String,
    onPanZoom: (Float, Float, Float) -> Unit,
    onNaturalSizeDetermined: (Int, Int) -> Unit,
) {
    // Nothing is drawn until the image is cached locally and the pan/zoom state has been built.
    val panZoomState = rememberPanZoomState(source) ?: return
    val density = LocalDensity.current
    TiledZoomableImage(
        modifier = modifier,
        panZoomState = panZoomState,
        onPanZoom = {
            with(density) {
                // The offset is converted from pixels to dp values before it is reported; the
                // scale is passed through unchanged.
                onPanZoom(
                    panZoomState.offset.x.toDp().value,
                    panZoomState.offset.y.toDp().value,
                    panZoomState.scale,
                )
            }
        }
    )

    // Reports the image's pixel size once per pan/zoom state.
    LaunchedEffect(panZoomState) {
        onNaturalSizeDetermined(panZoomState.imageSize.width, panZoomState.imageSize.height)
    }
}

@Composable
private fun rememberPanZoomState(source: String): PanZoomState? {
    val localPath = rememberLocalPathToImage(source).value ?: return null
    val scope = rememberCoroutineScope()
    // Rebuilt when the local path changes. The composition's scope is handed to the state for its
    // background work.
    return produceState<PanZoomState?>(null, localPath) {
        value = PanZoomState(localPath, scope, source)
    }.value
}

@Composable
private fun rememberLocalPathToImage(source: String): State<Path?> {
    val imageLoader = LocalImageLoader.current
    val context = LocalContext.current
    return produceState<Path?>(null, source) {
        // Executing the request fills Coil's disk cache. The path is then read from the cache
        // entry stored under the source string, and the snapshot is closed by use. Without a disk
        // cache, the path stays null.
        imageLoader.execute(ImageRequest.Builder(context).data(source).build())
        value = imageLoader.diskCache?.openSnapshot(source)?.use { it.data }
    }
}

/**
 * Draws the cached tiles of the image at the tile level matching the current zoom,
 * or at the coarsest level when [baseLevelOnly] is set.
 */
fun DrawScope.drawTiles(panZoomState: PanZoomState, baseLevelOnly: Boolean) {
    // Scale at which the whole image fits inside the viewport, before the user's zoom is applied.
    val fitScale = ContentScale.Fit.computeScaleFactor(
        panZoomState.imageSize.toSize(),
        panZoomState.viewportSize.toSize(),
    ).scaleX
    // Highest grid level. Example: a fitScale of 0.25 gives 1.25/0.25 = 5, ceil 5, sqrt 2.236, so
    // the level is 2. A fitScale above 1.25 gives level 1.
    val maxLevel = sqrt(ceil(1.25F / fitScale)).toInt()
    // A zoom of 1 gives log2(0.8) ≈ -0.32, which truncates to 0, so the level is 1. A zoom of 5
    // gives log2(4) = 2, so the level is 3, clamped to maxLevel.
    val level = if (baseLevelOnly) {
        1
    } else {
        (log2(panZoomState.scale / 1.25F).toInt() + 1).coerceIn(1, maxLevel)
    }
    val exponent = maxLevel - level
    require(exponent >= 0) { "exponent ($exponent) must be >= 0" }
    // The coarser the level relative to maxLevel, the larger the power-of-two sample size; the
    // finest level uses 1. Shifts of 32 or more would wrap for Int, so 0 is used for them.
    val sampleSize = if (exponent < 32) 1 shl exponent else 0

    // Size of the displayed image: natural size × fit scale × zoom.
    val scaledWidth = (panZoomState.scale * (panZoomState.imageSize.width * fitScale)).toDp()
    val scaledHeight = (panZoomState.scale * (panZoomState.imageSize.height * fitScale)).toDp()
    val viewportWidth = panZoomState.viewportSize.width.toDp()
    // Left edge of the grid: the zoomed offset plus the inset that centres the scaled image in the
    // viewport. The top edge below is computed the same way.
    val left = ((panZoomState.scale * panZoomState.offset.x).toDp() + (viewportWidth / 2 - scaledWidth / 2)).roundToPx()
    val verticalInset = panZoomState.viewportSize.height.toDp() / 2 - scaledHeight / 2
    val top = ((panZoomState.scale * panZoomState.offset.y).toDp() + verticalInset).roundToPx()
    // The level × level grid splits the scaled image evenly, so each tile is 1/level of its width
    // and height.
    val tileSize = IntSize((scaledWidth / level).roundToPx(), (scaledHeight / level).roundToPx())

    for (row in 0 until level) {
        for (col in 0 until level) {
            val tileOffset = IntOffset(tileSize.width * col + left, tileSize.height * row + top)
            // Skip tiles lying completely outside of the canvas.
            if (tileOffset.x < size.width && tileOffset.y < size.height && tileOffset.x + tileSize.width >= 0) {
                if (tileSize.height + tileOffset.y >= 0) {
                    val key = TileKey(col, row, level, sampleSize)
                    val tile = panZoomState.tiles[key]
                    // Tiles missing from the cache are not drawn in this pass.
                    if (tile == null) {
                        synchronized(panZoomState.tileJobs) {
                            panZoomState.tileJobs[key]
                        }
                    }
                    if (tile != null) {
                        drawImage(tile, dstOffset = tileOffset, dstSize = tileSize)
                    }
                }
            }
        }
    }
}

/**
 * Returns the factor that maps the image's pixels to screen pixels: the display density divided by
 * the scale encoded in the source name, or 1 for SVG sources.
 */
fun computeImageScale(density: Density, source: String): Double {
    // SVG sources, by extension or data URI, keep a factor of 1.
    var scale = 1.0
    if (!source.endsWith(".svg", ignoreCase = true) && !source.startsWith("data:image/svg+xml")) {
        val displayDensity = density.density.toDouble()
        // The number captured by the pattern's first group replaces the default of 1. If there is
        // no match or the group does not parse, 1 is kept.
        ImageBox.SCALE_PATTERN.matchEntire(source)
            ?.groupValues
            ?.getOrNull(1)
            ?.toDoubleOrNull()
            ?.let { scale = it }
        // Example: a density of 3.0 and a captured scale of 2 give 1.5. With no captured scale,
        // the display density itself is returned.
        scale = displayDensity / scale
    }
    return scale
}
