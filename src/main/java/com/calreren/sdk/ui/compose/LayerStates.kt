@file:JvmName("ComposeLayerKt")

package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.calreren.sdk.android.ui.compose.padding
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOScrollSnap
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.Spans
import com.calreren.sdk.box.params.PaddingAttributes
import com.calreren.sdk.ui.Edges
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calreren.sdk.util.HexColor
import com.calreren.sdk.ui.Bindable
import com.calreren.sdk.ui.CaptureOptions
import com.calreren.sdk.ui.ImageCaptureViewModel
import com.calreren.sdk.ui.JGOAnnulusViewModel
import com.calreren.sdk.ui.JGOBarcodeViewModel
import com.calreren.sdk.ui.JGOEmbedViewModel
import com.calreren.sdk.ui.JGOLottieViewModel
import com.calreren.sdk.ui.JGOPagerViewModel
import com.calreren.sdk.ui.JGOPDFViewModel
import com.calreren.sdk.ui.ViewTarget
import com.calreren.sdk.ui.ZoomableImageView

// The layer states under the names the layers of JGOLayersKt ask for: each is rememberViewState for
// the layer's view model, and layerModifier is commonModifier.

@Composable fun rememberAnnulusLayerState(viewModel: JGOAnnulusViewModel): ChoiceState = rememberViewState(viewModel)

@Composable fun rememberBarcodeLayerState(viewModel: JGOBarcodeViewModel): BarcodeState = rememberViewState(viewModel)

@Composable fun rememberEmbedLayerState(viewModel: JGOEmbedViewModel) = rememberViewState(viewModel)

@Composable fun rememberWebLayerState(viewModel: ViewTarget): ViewState = rememberViewState(viewModel)

@Composable fun rememberImageLayerState(viewModel: Bindable): ImageViewState = rememberViewState(viewModel)

@Composable fun rememberZoomableImageLayerState(viewModel: ZoomableImageView): ListState = rememberViewState(viewModel)

@Composable fun rememberLottieLayerState(viewModel: JGOLottieViewModel): PageViewState = rememberViewState(viewModel)

@Composable fun <S : ViewModelState> rememberPagerLayerState(viewModel: JGOPagerViewModel, factory: (JGOPagerViewModel) -> S): S =
    rememberViewState(viewModel, factory)

/** captureImage is what a capture action runs with its options; clearImage empties the pad. */
@Composable fun rememberSignatureLayerState(
    viewModel: ImageCaptureViewModel,
    captureImage: suspend (CaptureOptions) -> Any?,
    clearImage: () -> Unit,
): ImageCaptureViewState = rememberViewState(viewModel) {
    @Suppress("UNCHECKED_CAST")
    val capture = captureImage as (Any?, Any?) -> Any?
    ImageCaptureViewState(
        it,
        object : Function2<Any?, Any?, Any?> { override fun invoke(options: Any?, continuation: Any?): Any? = capture(options, continuation) },
        object : Function0<Any?> { override fun invoke(): Any? = clearImage() },
    )
}

@Composable fun ViewModelState.layerModifier(applyPadding: Boolean = true): Modifier = commonModifier(applyPadding)

/** The same, as PagerBody calls it. */
@Composable fun commonModifier(state: ViewModelState): Modifier = state.commonModifier()

// The same, in the composer form the Java layer (JGOPDFLayerKt) calls: the modifiers are built as
// the Kotlin layers build them, and a scroll bar is added to the Java chain.

fun rememberFormViewState(viewModel: JGOPDFViewModel, composer: n_2, changed: Int): VisibilityViewState =
    rememberViewState(viewModel) { VisibilityViewState(it) }

fun layerModifier(state: ViewModelState, applyPadding: Boolean, composer: n_2, changed: Int): androidx.compose.ui.Modifier {
    return state.layerModifier(applyPadding)
}

/** A scroll bar's colour; none is clear. */
fun scrollBarStyle(color: HexColor?): Color = (color ?: HexColor.TRANSPARENT).toComposeColor()

fun verticalPagerScrollBar(modifier: androidx.compose.ui.Modifier, state: PagerState, color: Color, composer: n_2): androidx.compose.ui.Modifier {
    return modifier.verticalScrollBar(state, color)
}

fun horizontalPagerScrollBar(modifier: androidx.compose.ui.Modifier, state: PagerState, color: Color, composer: n_2): androidx.compose.ui.Modifier {
    return modifier.horizontalScrollBar(state, color)
}

fun verticalScrollBar(modifier: androidx.compose.ui.Modifier, state: LazyListState, color: Color, composer: n_2): androidx.compose.ui.Modifier {
    return modifier.verticalScrollBar(state, color)
}

fun horizontalScrollBar(modifier: androidx.compose.ui.Modifier, state: LazyListState, color: Color, composer: n_2): androidx.compose.ui.Modifier {
    return modifier.horizontalScrollBar(state, color)
}

// The replicator's state as ReplicatorLayerContent reads it: its items as the box's lazy visual
// children (headers, replicas not yet made, footers), its spans, gap, padding, scroll-bar colour, snap
// and content extent, read when the layer composes.
internal val ReplicatorViewState.replicators: State<List<Lazy<com.calreren.sdk.ui.Box>>>
    get() = mutableStateOf((viewModel as ReplicatorBox).getLazyVisualChildren())

internal val ReplicatorViewState.spansState: State<Spans?>
    get() = mutableStateOf((viewModel as ReplicatorBox).replicationSpans.evaluateIfNeeded() as Spans?)

internal val ReplicatorViewState.spacing: State<Float>
    get() = mutableStateOf(((viewModel as ReplicatorBox).gap.evaluateIfNeeded() as Number).toFloat())

internal val ReplicatorViewState.boxSizing: PaddingAttributes? get() = (viewModel as? JGOBox)?.margins

internal fun PaddingAttributes.contentRect(): Edges = padding

internal val ReplicatorViewState.scrollBarColor: HexColor get() = currentForeground

internal val ReplicatorViewState.scrollSnap: State<JGOScrollSnap> get() = mutableStateOf(snap.value as JGOScrollSnap)

internal val ReplicatorViewState.contentWidth: State<Float>
    get() = mutableStateOf(((viewModel as JGOBox).spacing.extentX.evaluateIfNeeded() as Number).toFloat())

internal val ReplicatorViewState.contentHeight: State<Float>
    get() = mutableStateOf(((viewModel as JGOBox).spacing.extentY.evaluateIfNeeded() as Number).toFloat())

@Composable internal fun ReplicatorViewState.monitorScroll() = MonitorScrollContent(0)

@Composable internal fun rememberSnapFlingBehavior(snap: JGOScrollSnap, lazyListState: LazyListState): FlingBehavior =
    snap.rememberFlingBehavior(lazyListState)

/** The scroll box's modifier in the form Kotlin layers call. */
@Composable fun scrollingModifier(state: ScrollBarState): Modifier =
    ScrollBarKt.scrollingModifier(state, androidx.compose.runtime.currentComposer, 0)
