/*
 * Renders a tree of box view models as Jetpack Compose UI. JGOLayer dispatches each view model by
 * its runtime type to a layer composable. Each layer gets its view state from rememberViewState,
 * which binds that state to the box and detaches it on disposal, returns early when the state is
 * not visible, and builds its modifier with commonModifier, which folds frame, corners, shadow,
 * border, opacity, background, press handling and padding into one chain. Container layers recurse
 * into JGOLayer through CalrerenScrollContainer, which adds swipe and pull-to-refresh, or through
 * CalrerenTransitionContainer, which animates content swaps. Conversion helpers turn SDK colours,
 * alignments, font and text parameters, snap modes and edges into Compose types, and font
 * resolution reads the shared font loader held by ServiceLocator.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)

package com.calreren.sdk.ui.compose

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType as ComposeKeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.calreren.sdk.android.ui.compose.JGOImageLayer as BindableLayer
import com.calreren.sdk.android.ui.compose.JGOSignatureLayer as ImageCaptureLayer
import com.calreren.sdk.android.ui.compose.JGOAnnulusLayer
import com.calreren.sdk.android.ui.compose.JGOBarcodeLayer
import com.calreren.sdk.android.ui.compose.JGOEmbedLayer
import com.calreren.sdk.android.ui.compose.JGOFormLayer
import com.calreren.sdk.android.ui.compose.JGOLottieLayer
import com.calreren.sdk.android.ui.compose.JGOPDFLayer
import com.calreren.sdk.android.ui.compose.JGOPagerLayer
import com.calreren.sdk.android.ui.compose.JGOWebLayer as ViewTargetLayer
import com.calreren.sdk.android.ui.compose.JGOZoomableImageLayer as ZoomableImageLayer
import com.calreren.sdk.assets.JGOAndroidFontLoader
import com.calreren.sdk.assets.FontCategoryLookup
import com.calreren.sdk.assets.FontDescriptor as JGOFont
import com.calreren.sdk.assets.JGOFontCategory
import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.box.FormFieldBox2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.JGOEnterKeyHint
import com.calreren.sdk.box.`JGOImageBox$ImagePosition` as ImagePosition
import com.calreren.sdk.box.JGOScrollSnap
import com.calreren.sdk.box.TextBoxNode.TextAlign
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.ShadowParams
import com.calreren.sdk.box.SliderStyle
import com.calreren.sdk.box.SwitchStyle
import com.calreren.sdk.box.TextParams
import com.calreren.sdk.box.params.`JGOFontParams$FontVariant` as FontVariant
import com.calreren.sdk.box.params.`JGOFontParams$FontWeight` as FontWeight
import com.calreren.sdk.box.params.`JGOFormTextAttributes$Capitalization` as Capitalization
import com.calreren.sdk.box.params.`JGOFormTextAttributes$ContentType` as ContentType
import com.calreren.sdk.box.params.`JGOFormTextAttributes$KeyboardType` as KeyboardType
import com.calreren.sdk.box.params.JGOPlaceholderDescription
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.box.params.ResolvedFontParams
import com.calreren.sdk.box.params.TextInputConfiguration
import com.calreren.sdk.infra.ServiceLocator
import com.calreren.sdk.ui.AbsoluteLayout
import com.calreren.sdk.ui.AppRoot
import com.calreren.sdk.ui.JGORootSceneViewModel as AppRootScreen
import com.calreren.sdk.ui.Bindable
import com.calreren.sdk.ui.Edges
import com.calreren.sdk.ui.FixedDimension
import com.calreren.sdk.ui.GradientParams
import com.calreren.sdk.ui.ImageCaptureViewModel
import com.calreren.sdk.ui.JGOAnnulusViewModel
import com.calreren.sdk.ui.JGOPagerViewModel
import com.calreren.sdk.ui.JGOBarcodeViewModel
import com.calreren.sdk.ui.JGOEmbedViewModel
import com.calreren.sdk.ui.JGOFormViewModel
import com.calreren.sdk.ui.JGOGradientViewModel
import com.calreren.sdk.ui.JGOIncludeBoxViewModel
import com.calreren.sdk.ui.JGOIncludeSceneViewModel as JGOIncludeContent
import com.calreren.sdk.ui.Box as JGOLayerViewModel
import com.calreren.sdk.ui.JGOLayoutBoxViewModel
import com.calreren.sdk.ui.ColorViewModel as JGOLoadingViewModel
import com.calreren.sdk.ui.JGOLottieViewModel
import com.calreren.sdk.ui.JGOPDFViewModel
import com.calreren.sdk.ui.JGORadialGradientViewModel
import com.calreren.sdk.ui.ReplicatorViewModel as JGOReplicatorViewModel
import com.calreren.sdk.ui.ComponentModel as JGOScrollModel
import com.calreren.sdk.ui.JGOSliderViewModel
import com.calreren.sdk.ui.JGOSwitchViewModel
import com.calreren.sdk.ui.JGOTextFieldViewModel
import com.calreren.sdk.ui.ViewSink as JGOTextViewModel
import com.calreren.sdk.ui.CompositeUiNode as JGOVideoViewModel
import com.calreren.sdk.ui.Box as JGOViewModel
import com.calreren.sdk.ui.OverlayState as LoadingIndicator
import com.calreren.sdk.ui.OverlayMessage
import com.calreren.sdk.ui.RadialGradientParams
import com.calreren.sdk.ui.RelativeLayout
import com.calreren.sdk.ui.SplashConfig
import com.calreren.sdk.ui.ViewTarget
import com.calreren.sdk.ui.ZoomableImageView
import com.calreren.sdk.util.HexColor
import com.calreren.sdk.ui.compose.ScrollBarViewState as JGOLayoutBoxViewState
import com.calreren.sdk.ui.compose.SelectionViewState as JGOGradientViewState
import com.calreren.sdk.ui.compose.TextViewState as JGORadialGradientViewState
import com.calreren.sdk.ui.compose.TextInputViewState as JGOIncludeBoxViewState
import com.calreren.sdk.ui.compose.ColorViewState as JGOLoadingViewState
import com.calreren.sdk.ui.compose.ReplicatorViewState as JGOReplicatorViewState
import com.calreren.sdk.ui.compose.SheetState as JGOSliderViewState
import com.calreren.sdk.ui.compose.ToggleState as JGOSwitchViewState
import com.calreren.sdk.ui.compose.TextFieldState as JGOTextFieldViewState
import com.calreren.sdk.ui.compose.PickerState as JGOTextViewState
import com.calreren.sdk.ui.compose.CheckboxState as JGOVideoViewState
import com.calreren.sdk.ui.compose.ViewState as ViewTargetState
import com.calreren.sdk.ui.compose.ListState as ZoomableImageViewState
import com.calreren.sdk.ui.compose.MapViewState as JGOEmbedViewState
import com.calreren.sdk.ui.compose.ChoiceState as JGOAnnulusViewState
import com.calreren.sdk.ui.compose.BarcodeState as JGOBarcodeViewState
import com.calreren.sdk.ui.compose.ImageViewState as BindableViewState
import com.calreren.sdk.ui.compose.PageViewState as JGOLottieViewState

import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Creates the view state once per view model and binds it to the box during composition, so the
 * box has a view before any effect runs. Casting to JGOBox means every view model passed here must
 * also be a JGOBox, or a ClassCastException is thrown.
 */
@Composable
fun <V : JGOViewModel, S : ViewModelState> rememberViewState(viewModel: V, factory: (V) -> S): S {
    // The remember is keyed on the view model, so passing a different instance builds and binds a
    // fresh state, while recompositions with the same instance reuse the existing one.
    val viewState = remember(viewModel) {
        factory(viewModel).also { (viewModel as JGOBox).bindView(it) }
    }
    // The effect uses the same key, so onDispose runs when the composable leaves the tree or the
    // view model changes. The lambda captures the view model current at that time, so detachView
    // always goes to the box that was bound, not to its replacement.
    DisposableEffect(viewModel) {
        onDispose { (viewModel as JGOBox).detachView() }
    }
    return viewState
}

@Composable fun rememberViewState(viewModel: JGOFormViewModel): JGOFormViewState = rememberViewState(viewModel) {
    JGOFormViewState(it)
}

/**
 * onResult and onCancel are captured only when the state is first built, because remember is keyed
 * on the view model alone; new lambdas passed later for the same view model are ignored.
 */
@Composable fun rememberViewState(
    viewModel: ImageCaptureViewModel,
    onResult: ((Any?, Any?) -> Unit)?,
    onCancel: (() -> Unit)?,
): ImageCaptureViewState = rememberViewState(viewModel) {
    ImageCaptureViewState(it, onResult, onCancel)
}

@Composable fun rememberViewState(viewModel: ViewTarget): ViewTargetState = rememberViewState(viewModel) {
    ViewTargetState(it)
}

@Composable fun rememberViewState(viewModel: ZoomableImageView): ZoomableImageViewState = rememberViewState(viewModel) {
    ZoomableImageViewState(it)
}

/**
 * Declares no return type, so this overload runs only for its binding and detaching effects and
 * gives callers nothing back.
 */
@Composable fun rememberViewState(viewModel: JGOEmbedViewModel) {
    rememberViewState(viewModel) { JGOEmbedViewState(it) }
}

@Composable fun rememberViewState(viewModel: JGOAnnulusViewModel): JGOAnnulusViewState = rememberViewState(viewModel) {
    JGOAnnulusViewState(it)
}

@Composable fun rememberViewState(viewModel: JGOBarcodeViewModel): JGOBarcodeViewState = rememberViewState(viewModel) {
    JGOBarcodeViewState(it)
}

@Composable fun rememberViewState(viewModel: Bindable): BindableViewState = rememberViewState(viewModel) {
    BindableViewState(it)
}

@Composable fun rememberViewState(viewModel: JGOLottieViewModel): JGOLottieViewState = rememberViewState(viewModel) {
    JGOLottieViewState(it)
}

/**
 * Maps the nine image positions to Compose alignments. Left and right become Start and End, which
 * Compose mirrors in right-to-left layouts, so LEFT lands on the right side there.
 */
fun ImagePosition.toAlignment(): Alignment = when(this) {
    ImagePosition.TOP_LEFT -> Alignment.TopStart
    ImagePosition.TOP -> Alignment.TopCenter
    ImagePosition.TOP_RIGHT -> Alignment.TopEnd
    ImagePosition.LEFT -> Alignment.CenterStart
    ImagePosition.CENTER -> Alignment.Center
    ImagePosition.RIGHT -> Alignment.CenterEnd
    ImagePosition.BOTTOM_LEFT -> Alignment.BottomStart
    ImagePosition.BOTTOM -> Alignment.BottomCenter
    ImagePosition.BOTTOM_RIGHT -> Alignment.BottomEnd
}

/**
 * The JvmName gives this top-level function a different JVM name from the extension below; both
 * would otherwise compile to the same static signature in this file class.
 */
@JvmName("composeColorOf") internal fun toComposeColor(color: HexColor) = color.toComposeColor()

/**
 * Uses Compose's integer Color constructor, which expects each component in the range 0 to 255.
 */
fun HexColor.toComposeColor(): Color {
    return Color(
        red = red,
        green = green,
        blue = blue,
        alpha = alpha
    )
}

/**
 * Scales the colour's own alpha by a 0 to 1 factor and clamps the result to 0 to 255. For example,
 * alpha 200 with factor 0.5 gives 200 / 255 × 0.5 × 255 = 100.
 */
internal fun HexColor.toComposeColorWithAlpha(alpha: Double): Color {
    return Color(
        red = red,
        green = green,
        blue = blue,
        alpha = (this.alpha / 255.0 * alpha * 255).roundToInt().coerceIn(0..255)
    )
}

/**
 * Returns a vertically centred alignment with start, end or centre placement. These alignments
 * follow layout direction, whereas toTextStyle uses the absolute ComposeTextAlign.Left and Right.
 */
internal fun TextAlign.toHorizontalAlignment(): Alignment {
    return when (this) {
        TextAlign.LEFT -> Alignment.CenterStart
        TextAlign.RIGHT -> Alignment.CenterEnd
        TextAlign.CENTER -> Alignment.Center
    }
}

/**
 * Converts the shadow's x, y and radius from dp to pixels with the current density, because
 * Compose Shadow takes pixel values. A new Shadow is built on every call; nothing is cached
 * despite the name.
 */
@Composable internal fun ShadowParams.rememberShadow(): Shadow {
    val density = LocalDensity.current
    return Shadow(
        color = color.toComposeColor(),
        offset = Offset(with(density) { x.dp.toPx() }, with(density) { y.dp.toPx() }),
        blurRadius = with(density) { radius.dp.toPx() }
    )
}

/**
 * One-to-one mapping of the nine SDK weights onto Compose's standard weights, from Thin (100) to
 * Black (900).
 */
internal fun FontWeight.toFontWeight() = when (this) {
    FontWeight.THIN -> ComposeFontWeight.Thin
    FontWeight.EXTRA_LIGHT -> ComposeFontWeight.ExtraLight
    FontWeight.LIGHT -> ComposeFontWeight.Light
    FontWeight.NORMAL -> ComposeFontWeight.Normal
    FontWeight.MEDIUM -> ComposeFontWeight.Medium
    FontWeight.SEMI_BOLD -> ComposeFontWeight.SemiBold
    FontWeight.BOLD -> ComposeFontWeight.Bold
    FontWeight.EXTRA_BOLD -> ComposeFontWeight.ExtraBold
    FontWeight.BLACK -> ComposeFontWeight.Black
}

/**
 * Picks a fling behaviour for a lazy list from the snap mode. NONE keeps the default free fling,
 * and the other modes snap items when a fling ends.
 */
@Composable internal fun JGOScrollSnap.rememberFlingBehavior(
    lazyListState: LazyListState
): FlingBehavior {
    return when (this) {
        JGOScrollSnap.NONE -> ScrollableDefaults.flingBehavior()
        // Uses the library's default snap layout info for a lazy list, with no custom snap
        // position.
        JGOScrollSnap.CENTER -> rememberSnapFlingBehavior(lazyListState)
        // The snap position lambda returns 0, so the snapped item's leading edge lines up with the
        // start of the viewport.
        JGOScrollSnap.START -> rememberSnapFlingBehavior(
            SnapLayoutInfoProvider(lazyListState, SnapPositionInLayout { _, _, _, _, _ -> 0 })
        )
        // Returns layoutSize minus itemSize. For a 1000 px viewport and a 300 px item the item
        // snaps to offset 700, so its trailing edge meets the viewport's end.
        JGOScrollSnap.END -> rememberSnapFlingBehavior(
            SnapLayoutInfoProvider(lazyListState, SnapPositionInLayout { layoutSize, itemSize, _, _, _ -> layoutSize - itemSize })
        )
    }
}

/**
 * left and right become start and end, so in right-to-left layouts the left inset is applied on
 * the right.
 */
fun Edges.toPaddingValues(): PaddingValues {
    return PaddingValues(
        start = left.dp,
        top = top.dp,
        end = right.dp,
        bottom = bottom.dp
    )
}

/**
 * Builds the full text style from TextParams, starting from the resolved font style and layering
 * colour, spacing, alignment and decoration on top.
 */
internal fun TextParams.toTextStyle(): TextStyle {
    val fontTextStyle = font.toFontTextStyle()
    // Matches on the decoration enum's ordinal rather than its constants, so reordering that enum
    // changes the result. Ordinals 0 and 2 both give no decoration, and any ordinal above 3
    // throws.
    val textDecoration = when (decoration.ordinal) {
        0, 2 -> TextDecoration.None
        1 -> TextDecoration.Underline
        3 -> TextDecoration.LineThrough
        else -> throw NoWhenBranchMatchedException()
    }
    // Uses absolute Left and Right text alignment, unlike toHorizontalAlignment, which positions
    // the text block by layout direction.
    val justifyHorizontally = when(align) {
        TextAlign.LEFT -> ComposeTextAlign.Left
        TextAlign.RIGHT -> ComposeTextAlign.Right
        TextAlign.CENTER -> ComposeTextAlign.Center
    }

    // copy keeps the font size, weight, style, family, features and line-height style from
    // toFontTextStyle. letterSpacing and lineHeight are each divided by 100 and given in em, so
    // they scale with the font size.
    return fontTextStyle.copy(
        color = color.toComposeColor(),
        letterSpacing = (letterSpacing / 100).toFloat().em,
        lineHeight = (lineHeight / 100).toFloat().em,
        textAlign = justifyHorizontally,
        textDecoration = textDecoration,
    )
}

/**
 * The fonts come from the app container's font loader.
 */
internal fun ResolvedFontParams.toFontTextStyle(): TextStyle {
    // The loader is looked up again on every call, so fonts that finish loading are picked up on
    // the next recomposition that reaches this function.
    val fontLoader = ServiceLocator.getState().fontLoader

    // First font that is loaded and has a family, otherwise the system family of the fallback font's category
    var resolved: Pair<JGOFont, FontFamily>? = null
    // The list order is the priority order, and the unchecked cast assumes every element is a
    // JGOFont.
    for (font in toFontList() as List<JGOFont>) {
        if (!fontLoader.loadedFonts.contains(font)) continue
        val fontFamily = fontLoader.fontFamilies[font.family]
        if (fontFamily != null) {
            resolved = Pair(font, fontFamily)
            break
        }
    }
    // Fallback path: resolveAsset supplies the font whose weight and italic flag are used, and the
    // family is the system family for that font's category, looked up from its family name.
    val (resolvedFont, resolvedFontFamily) = resolved ?: resolveAsset().let { font ->
        Pair<JGOFont, FontFamily>(font, JGOAndroidFontLoader.systemFontFamily(FontCategoryLookup.fromFamily(font.family)))
    }

    // Turning off includeFontPadding and centring the line height with no trimming places glyphs
    // in the middle of each line box, so a line's height depends on lineHeight rather than on the
    // font's own padding.
    return TextStyle(
        fontSize = size.sp,
        fontWeight = resolvedFont.weight.toFontWeight(),
        fontStyle = if (resolvedFont.italic) FontStyle.Italic else FontStyle.Normal,
        fontFamily = resolvedFontFamily,
        fontFeatureSettings = when (variant) {
            FontVariant.NONE -> null
            // smcp is the OpenType feature tag for small capitals. NONE leaves fontFeatureSettings
            // null, so no feature is requested.
            FontVariant.SMALLCAPS -> "smcp"
        },
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}

/**
 * Adds a vertical scroll bar sized from the pager's page count and position. A pager with zero or
 * one page returns the modifier unchanged.
 */
@Composable fun Modifier.verticalScrollBar(
    state: PagerState,
    color: Color,
): Modifier {
    if (state.pageCount <= 1) return this

    // Reading isScrollInProgress during composition makes this modifier recompose whenever
    // scrolling starts or stops.
    val isScrolling = state.isScrollInProgress
    // The offset lambda is remembered per pager state, so drawScrollBar gets a stable function.
    // That function computes the thumb from the live pager position and the drawn height at draw
    // time, not at composition.
    val scrollOffset = remember(state) { { scope: ContentDrawScope -> calculatePageOffset(state, scope.size.height) } }
    return drawScrollBar(isScrolling, color, true, scrollOffset)
}

/**
 * Horizontal counterpart of verticalScrollBar; it measures against the drawn width and passes
 * false instead of true to drawScrollBar.
 */
@Composable fun Modifier.horizontalScrollBar(
    state: PagerState,
    color: Color,
): Modifier {
    if (state.pageCount <= 1) return this

    val isScrolling = state.isScrollInProgress
    val scrollOffset = remember(state) { { scope: ContentDrawScope -> calculatePageOffset(state, scope.size.width) } }
    return drawScrollBar(isScrolling, color, false, scrollOffset)
}

/**
 * Returns the thumb's start and its length along the track. The track is split into one equal
 * segment per page, and the start moves smoothly with the fractional page offset.
 */
private fun calculatePageOffset(
    pagerState: PagerState,
    thicknessPx: Float,
): Pair<Float, Float> {
    // Example: 4 pages on an 800 px track give a 200 px thumb. On page 1 with offset fraction 0.5,
    // the start is (1 + 0.5) × 200 = 300 px.
    val pageFraction = thicknessPx / pagerState.pageCount

    return Pair(
        (pagerState.currentPage + pagerState.currentPageOffsetFraction) * pageFraction,
        pageFraction
    )
}

/**
 * Offset overloads of the Path drawing calls that forward x and y separately.
 */
internal fun Path.lineTo(offset: Offset) {
    lineTo(offset.x, offset.y)
}

internal fun Path.moveTo(offset: Offset) {
    moveTo(offset.x, offset.y)
}

/**
 * Draws a layout box as a scroll container whose children are laid out recursively in
 * visualChildren order.
 */
@Composable internal fun JGOBoxLayer(viewModel: JGOLayoutBoxViewModel) {
    val viewState = rememberViewState(viewModel) { JGOLayoutBoxViewState(it) }
    if (!viewState.isVisible()) return

    // Children are stacked in a Compose Box, so later children draw above earlier ones. Each child
    // is cast to the layer view model type, and a child of another type throws.
    CalrerenScrollContainer(scrollModel = viewModel, modifier = viewState.commonModifier()) {
        (viewModel as JGOBox).visualChildren.forEach { JGOLayer(it as JGOLayerViewModel) }
    }
}

/**
 * Fills the box with a two-stop linear gradient. When the selection state holds no params, nothing
 * is drawn at all, not even the common modifier.
 */
@Composable internal fun JGOGradientLayer(viewModel: JGOGradientViewModel) {
    val viewState = rememberViewState(viewModel) { JGOGradientViewState(it) }
    if (!viewState.isVisible()) return
    val params = viewState.selection.value as GradientParams? ?: return

    // The angle's start and end pairs are used directly as pixel offsets, unlike the radial layer,
    // which scales its centre and radius by density.
    val angle = params.angle
    Box(
        viewState.commonModifier()
            .background(
                brush = Brush.linearGradient(
                    0f to params.startColor.toComposeColor(),
                    1f to params.endColor.toComposeColor(),
                    start = Offset(angle.start.first, angle.start.second),
                    end = Offset(angle.end.first, angle.end.second),
                )
            )
    )
}

/**
 * Shows the content held in the text state inside a transition container, so a new included scene
 * replaces the old one with that scene's own transition.
 */
@Composable internal fun JGOIncludeLayer(viewModel: JGOIncludeBoxViewModel) {
    val viewState = rememberViewState(viewModel) { JGOIncludeBoxViewState(it) }
    if (!viewState.isVisible()) return

    // The transition is read from the incoming content, so the new scene decides how the swap
    // animates. Content that is not included-scene content gets no transition and renders nothing.
    val content = viewState.text
    CalrerenTransitionContainer(
        children = content.value,
        transition = (content.value as? JGOIncludeContent)?.transition,
        modifier = viewState.commonModifier(),
        content = { included -> (included as? JGOIncludeContent)?.let { JGOLayer(it.rootBox) } }
    )
}

/**
 * Central dispatcher from view model type to layer composable; container layers call back into it
 * for their children.
 */
@Composable internal fun JGOLayer(viewModel: JGOLayerViewModel) {
    // Branches are tested top to bottom, so a view model that matches several types goes to the
    // first matching branch, and one that matches none renders nothing.
    when (viewModel) {
        is JGOLayoutBoxViewModel -> JGOBoxLayer(viewModel)
        is JGOIncludeBoxViewModel -> JGOIncludeLayer(viewModel)
        is JGOTextViewModel -> JGOTextLayer(viewModel)
        is Bindable -> BindableLayer(viewModel)
        is JGOGradientViewModel -> JGOGradientLayer(viewModel)
        is JGORadialGradientViewModel -> JGORadialGradientLayer(viewModel)
        is JGOReplicatorViewModel -> JGOReplicatorLayer(viewModel)
        is JGOPagerViewModel -> JGOPagerLayer(viewModel)
        is ViewTarget -> ViewTargetLayer(viewModel)
        is JGOVideoViewModel -> JGOVideoLayer(viewModel)
        is JGOTextFieldViewModel -> JGOTextFieldLayer(viewModel)
        is JGOAnnulusViewModel -> JGOAnnulusLayer(viewModel)
        is JGOBarcodeViewModel -> JGOBarcodeLayer(viewModel)
        is JGOPDFViewModel -> JGOPDFLayer(viewModel)
        is ZoomableImageView -> ZoomableImageLayer(viewModel)
        is JGOSliderViewModel -> JGOSliderLayer(viewModel)
        is JGOSwitchViewModel -> JGOSwitchLayer(viewModel)
        is JGOLoadingViewModel -> JGOLoadingLayer(viewModel)
        is JGOFormViewModel -> JGOFormLayer(viewModel)
        is ImageCaptureViewModel -> ImageCaptureLayer(viewModel)
        is JGOLottieViewModel -> JGOLottieLayer(viewModel)
        is JGOEmbedViewModel -> JGOEmbedLayer(viewModel)
        else -> Unit
    }
}

/**
 * Draws an indeterminate spinner tinted with the colour state. That state must hold a HexColor,
 * otherwise the cast throws.
 */
@Composable internal fun JGOLoadingLayer(viewModel: JGOLoadingViewModel) {
    val viewState = rememberViewState(viewModel) { JGOLoadingViewState(it) }
    if (!viewState.isVisible()) return

    CircularProgressIndicator(
        modifier = viewState.commonModifier(),
        color = (viewState.color.value as HexColor).toComposeColor()
    )
}

/**
 * Fills the box with a two-stop radial gradient. With no params in the state, nothing is drawn.
 */
@Composable internal fun JGORadialGradientLayer(viewModel: JGORadialGradientViewModel) {
    val viewState = rememberViewState(viewModel) { JGORadialGradientViewState(it) }
    if (!viewState.isVisible()) return
    val params = viewState.text.value as RadialGradientParams? ?: return
    val density = LocalDensity.current

    // Centre and radius are multiplied by the density factor, so the params are treated as dp. At
    // density 3, a radius of 50 becomes 150 px.
    Box(
        viewState.commonModifier()
            .background(
                brush = Brush.radialGradient(
                    0f to params.startColor.toComposeColor(),
                    1f to params.endColor.toComposeColor(),
                    center = Offset(density.density * params.start.x, density.density * params.start.y),
                    radius = density.density * params.radius,
                )
            )
    )
}

/**
 * Density and the coroutine scope are handed to the view state only when it is first created,
 * because rememberViewState keys on the view model alone.
 */
@Composable internal fun JGOReplicatorLayer(viewModel: JGOReplicatorViewModel) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val viewState = rememberViewState(viewModel) { JGOReplicatorViewState(it, density, scope) }
    if (!viewState.isVisible()) return

    val replicationLayout = viewState.layout.value
    // Frame padding is applied only when the gap evaluates to a Number equal to zero. A non-zero
    // gap, or a gap that does not evaluate to a Number, turns padding off here.
    CalrerenScrollContainer(
        scrollModel = viewModel,
        modifier = viewState.commonModifier(applyPadding = ((viewModel as ReplicatorBox).gap.evaluateIfNeeded() as? Number)?.toFloat() == 0f)
    ) {
        // Keying on the layout throws away and rebuilds the whole replicated subtree, including
        // its remembered state, whenever the replication layout value changes.
        key(replicationLayout) {
            // ReplicatorLayerContent returns a composable lambda, and the trailing call invokes it
            // at once within this key.
            ReplicatorLayerContent(viewModel, replicationLayout as ReplicatorBox.ReplicationLayout, viewState)()
        }
    }
}

/**
 * With no SliderStyle in the state the slider is not drawn. clipToShape is false so parts of the
 * slider can extend past the box's rounded corners, and BoxWithConstraints exposes the box size to
 * SliderBoxContent.
 */
@Composable internal fun JGOSliderLayer(viewModel: JGOSliderViewModel) {
    val viewState = rememberViewState(viewModel) { JGOSliderViewState(it) }
    if (!viewState.isVisible()) return
    val style = viewState.sheetContent.value as SliderStyle? ?: return

    BoxWithConstraints(
        modifier = viewState.commonModifier(clipToShape = false)
    ) {
        viewModel.SliderBoxContent(viewState, style)
    }
}

/**
 * The switch only shows toggleChecked, so it visibly flips only when the handler from
 * switchToggleChange updates that state. With no SwitchStyle in the state, nothing is drawn.
 */
@Composable internal fun JGOSwitchLayer(viewModel: JGOSwitchViewModel) {
    val viewState = rememberViewState(viewModel) { JGOSwitchViewState(it) }
    if (!viewState.isVisible()) return
    val style = viewState.toggleContent.value as SwitchStyle? ?: return

    Box(modifier = viewState.commonModifier(clipToShape = false)) {
        val checked = viewState.toggleChecked.value as Boolean
        val onThumbColor = style.onThumbColor.toComposeColor()
        val offThumbColor = style.offThumbColor.toComposeColor()
        // Only thumb and track colours are overridden; the disabled colours keep SwitchDefaults
        // values.
        val colors = SwitchDefaults.colors(
            checkedThumbColor = onThumbColor,
            checkedTrackColor = style.onTrackColor.toComposeColor(),
            uncheckedThumbColor = offThumbColor,
            uncheckedTrackColor = style.offTrackColor.toComposeColor(),
        )

        Switch(
            checked = checked,
            onCheckedChange = viewModel.switchToggleChange(viewState),
            enabled = viewState.toggleEnabled.value as Boolean,
            colors = colors
        )
    }
}

/**
 * Builds an editable field whose text lives in the view state. Every change is checked against the
 * allowed-character pattern and the maximum length before it is written back through the box.
 */
@Composable internal fun JGOTextFieldLayer(viewModel: JGOTextFieldViewModel) {
    val viewState = rememberViewState(viewModel) { JGOTextFieldViewState(it) }
    if (!viewState.isVisible()) return

    // applyPadding is false, so the frame padding is not added around the field.
    Box(modifier = viewState.commonModifier(applyPadding = false)) {
        val textColor = (viewState.color.value as HexColor).toComposeColor()
        val textAsTextStyle = (viewState.fontParams.value as ResolvedFontParams).toFontTextStyle().copy(color = textColor)
        // Reading .value on this snapshot state during composition recomposes the field whenever
        // the input configuration changes.
        val attributes = viewState.inputConfig as ParcelableSnapshotMutableState<TextInputConfiguration>
        // An empty allowedChars string is treated as no restriction at all, not as a pattern that
        // accepts nothing.
        val inputPattern = attributes.value.allowedChars.takeIf { it.isNotEmpty() }
        val maxLength = attributes.value.maxLength
        val focusManager = LocalFocusManager.current
        // One requester is remembered so the modifier and the focus callback refer to the same
        // instance.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()
        val text = viewState.text.value as String
        // Every box type except TEXTAREA is single-line, which also makes the IME action key show
        // instead of a newline key.
        val singleLine = (viewModel as JGOBox).type != JGOBoxType.TEXTAREA

        val textAttributes = attributes.value
        val capitalization = when (textAttributes.capitalizationType) {
            Capitalization.CAPITALIZATION_NONE -> KeyboardCapitalization.None
            Capitalization.CAPITALIZATION_FIRST -> KeyboardCapitalization.Sentences
            Capitalization.CAPITALIZATION_ALL -> KeyboardCapitalization.Words
        }
        val keyboardType = when (textAttributes.keyboardType) {
            KeyboardType.DEFAULT -> ComposeKeyboardType.Text
            KeyboardType.PHONE -> ComposeKeyboardType.Phone
            // NUMBER and DECIMAL both map to the plain Number keyboard.
            KeyboardType.NUMBER, KeyboardType.DECIMAL -> ComposeKeyboardType.Number
            KeyboardType.EMAIL -> ComposeKeyboardType.Email
        }
        val imeAction = when (viewState.enterKeyHint.value as JGOEnterKeyHint) {
            JGOEnterKeyHint.NONE -> ImeAction.Default
            JGOEnterKeyHint.GO -> ImeAction.Go
            JGOEnterKeyHint.SEND -> ImeAction.Send
            JGOEnterKeyHint.SEARCH -> ImeAction.Search
        }
        val keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        )

        // A password setting takes precedence, so a phone content type is masked rather than
        // formatted when both apply.
        val visualTransformation = if (attributes.value.isPassword) {
            PasswordVisualTransformation()
        } else if (attributes.value.contentType == ContentType.PHONE) {
            PhoneNumberVisualTransformation()
        } else {
            VisualTransformation.None
        }

        var autofillModifier: Modifier = Modifier
        val autofillType = when (attributes.value.contentType) {
            ContentType.NONE -> null
            ContentType.USERNAME -> AutofillType.Username
            ContentType.CURRENT_PASSWORD -> AutofillType.Password
            ContentType.PHONE -> AutofillType.PhoneNumber
            ContentType.POSTAL_CODE -> AutofillType.PostalCode
            ContentType.NAME -> AutofillType.PersonFullName
            ContentType.GIVEN_NAME -> AutofillType.PersonFirstName
            ContentType.FAMILY_NAME -> AutofillType.PersonLastName
            ContentType.EMAIL -> AutofillType.EmailAddress
            ContentType.FULL_STREET_ADDRESS -> AutofillType.AddressStreet
            ContentType.STREET_ADDRESS_LINE_1 -> AutofillType.AddressStreet
            ContentType.STREET_ADDRESS_LINE_2 -> AutofillType.AddressAuxiliaryDetails
            ContentType.ADDRESS_LOCALITY -> AutofillType.AddressLocality
            ContentType.ADDRESS_REGION -> AutofillType.AddressRegion
            ContentType.COUNTRY -> AutofillType.AddressCountry
        }
        if (autofillType != null) {
            val autofillTypes = listOf(autofillType)
            // Autofilled text goes straight to updateValue, so it does not pass the pattern and
            // length checks applied in onValueChange.
            val onFill: (String) -> Unit = { (viewModel as FormFieldBox2).updateValue(it) }
            // composed lets each element that uses this modifier remember its own autofill node
            // and read the autofill composition locals.
            autofillModifier = autofillModifier.composed {
                val autofill = LocalAutofill.current
                val autofillNode = remember { AutofillNode(autofillTypes = autofillTypes, onFill = onFill) }
                // Registers the node with the autofill tree so the service can find it by id when
                // it fills.
                LocalAutofillTree.current += autofillNode
                this
                    .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // The bounding box kept current by onGloballyPositioned tells the
                            // service where to anchor its suggestions. A request is made on focus
                            // and cancelled when focus is lost, and a null autofill makes both
                            // calls do nothing.
                            autofill?.requestAutofillForNode(autofillNode)
                        } else {
                            autofill?.cancelAutofillForNode(autofillNode)
                        }
                    }
            }
        }

        // Autofill modifiers come first, then the bring-into-view requester, then a focus callback
        // that mirrors focus into the box.
        val modifier = autofillModifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged { focusState ->
                (viewModel as AbstractFormTextBox).focused.assign(focusState.isFocused)
                if (focusState.isFocused) {
                    // On gaining focus, asks enclosing scrollable parents to scroll the field into
                    // view; this runs in a coroutine because bringIntoView suspends.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
        val enabled = viewState.enabled.value
        // Done only clears focus. Go, Search and Send clear focus and then submit the form, so
        // focus leaves the field before submission.
        val keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onGo = {
                focusManager.clearFocus()
                (viewModel as AbstractFormTextBox).submitForm()
            },
            onSearch = {
                focusManager.clearFocus()
                (viewModel as AbstractFormTextBox).submitForm()
            },
            onSend = {
                focusManager.clearFocus()
                (viewModel as AbstractFormTextBox).submitForm()
            },
        )

        // The check uses Regex.matches, so the whole text must match the pattern. A rejected edit
        // is simply dropped, and since the field's value comes from the view state, it keeps
        // showing the previous text. Example: with maxLength 4, typing a fifth character is
        // ignored.
        BasicTextField(
            value = text,
            onValueChange = { updatedText ->
                val matchesPattern = inputPattern == null || Regex(inputPattern).matches(updatedText)
                val fitsLength = maxLength == null || updatedText.length <= maxLength
                if (matchesPattern && fitsLength) {
                    (viewModel as FormFieldBox2).updateValue(updatedText)
                }
            },
            modifier = modifier,
            enabled = enabled,
            textStyle = textAsTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(textColor),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is shown only while the stored text is empty, at half the
                    // text colour's alpha, and disappears on the first accepted character.
                    if ((viewState.text.value as String).isEmpty()) {
                        Text(
                            text = (viewState.hint.value as JGOPlaceholderDescription?)?.text.orEmpty(),
                            style = textAsTextStyle.copy(color = textColor.copy(alpha = 0.5f))
                        )
                    }
                    // Drawn after the placeholder, so the cursor and text sit on top of it within
                    // the same Box.
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Draws static or HTML text. It switches to a clickable text when the annotated string carries URL
 * annotations.
 */
@Composable internal fun JGOTextLayer(viewModel: JGOTextViewModel) {
    val viewState = rememberViewState(viewModel) { JGOTextViewState(it) }
    if (!viewState.isVisible()) return
    val params = viewState.selection.value as TextParams? ?: return

    // Converts the font size to pixels using density and font scale, so the line-height adjustment
    // follows the user's text size.
    val fontSizePx = with(LocalDensity.current) { params.font.size.sp.toPx() }
    // Extra height is the scaled line height minus one font size. Example: 16 sp at density 2 with
    // no font scale is 32 px. If lineHeight / 120 is 1.5, the extra is 48 − 32 = 16 px.
    val extraLineHeight = (params.lineHeight / 120).toFloat() * fontSizePx - fontSizePx
    // Converted back to a dp value, with negative or zero results replaced by 0. Continuing the
    // example, 16 px at density 2 gives 8.
    val verticalPadding = with(LocalDensity.current) { extraLineHeight.toDp() }.takeIf { it.value > 0f }?.value ?: 0f

    Box(modifier = viewState.commonModifier(clipToShape = false)) {
        // HTML text goes through toAnnotatedString; plain text is wrapped unchanged and so never
        // carries URL annotations.
        val annotatedString = if (params.isHtml) {
            params.text.toAnnotatedString()
        } else {
            AnnotatedString(params.text)
        }
        val hasNoUrlAnnotations = annotatedString.getStringAnnotations("URL", 0, annotatedString.length).isEmpty()

        if (hasNoUrlAnnotations) {
            // The view state's colour and shadow are applied on top of toTextStyle, replacing the
            // colour that TextParams supplies.
            Text(
                text = annotatedString,
                modifier = Modifier.align(params.align.toHorizontalAlignment()),
                style = params.toTextStyle().copy(
                    color = (viewState.color.value as HexColor).toComposeColor(),
                    shadow = (viewState.shadow.value as ShadowParams).rememberShadow()
                )
            )
        } else {
            // Only this branch adds the top padding, half of verticalPadding (4 dp in the
            // example), and clicks are routed through the handler from textLinkClick for this
            // annotated string.
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .padding(top = (verticalPadding / 2).dp)
                    .align(params.align.toHorizontalAlignment()),
                style = params.toTextStyle().copy(
                    color = (viewState.color.value as HexColor).toComposeColor(),
                    shadow = (viewState.shadow.value as ShadowParams).rememberShadow()
                ),
                onClick = viewModel.textLinkClick(annotatedString)
            )
        }
    }
}

/**
 * Hosts a platform FrameLayout created once per composition and passes it to the view state
 * through attachView.
 */
@Composable internal fun JGOVideoLayer(viewModel: JGOVideoViewModel) {
    val viewState = rememberViewState(viewModel) { JGOVideoViewState(it) }
    if (!viewState.isVisible()) return

    val modifier = viewState.commonModifier()
    // The update lambda is remembered per view state and runs after the view is created, and again
    // whenever state it reads changes.
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = modifier,
        update = remember(viewState) { { view: FrameLayout -> viewState.attachView(view) } }
    )
}

/**
 * Shows a blocking overlay only for OverlayMessage; any other indicator value draws nothing.
 */
@Composable fun CalrerenLoadingOverlay(loadingIndicator: LoadingIndicator) {
    if (loadingIndicator is OverlayMessage) {
        // The empty click handler consumes taps so nothing underneath receives them. The scrim is
        // black with alpha 85 of 255, about one third opacity.
        Box(
            modifier = Modifier.fillMaxSize()
                .clickable(onClick = {})
                .background(color = Color(red = 0, green = 0, blue = 0, alpha = 85))
        ) {
            val shape = RoundedCornerShape(8.dp)
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(4.dp, shape)
                    .background(MaterialTheme.colors.background, shape)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.primary
                )

                val message = loadingIndicator.message
                // The spacer and message appear only for a non-blank message, so a null or blank
                // message leaves just the spinner in the card.
                if (!message.isNullOrBlank()) {
                    Spacer(modifier = Modifier.size(8.dp))

                    Text(
                        text = message,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.onBackground
                    )
                }
            }
        }
    }
}

/**
 * Top-level entry point. A scene root renders its root box through a transition container, a
 * splash config shows a spinner, and null or any other value draws nothing.
 */
@Composable fun CalrerenRoot(appRoot: AppRoot?) {
    when (appRoot) {
        is AppRootScreen -> CalrerenTransitionContainer(
            children = appRoot,
            transition = appRoot.transition,
            modifier = Modifier.fillMaxSize(),
            content = { screen -> (screen as? AppRootScreen)?.let { JGOLayer(it.rootBox) } }
        )
        is SplashConfig -> {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The weights split the free height 0.8 to 0.165, placing the spinner about 83 %
                // of the way down (0.8 / 0.965).
                Spacer(Modifier.weight(0.8f))

                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = appRoot.progressBarColor.toComposeColor()
                )

                Spacer(Modifier.weight(0.165f))
            }
        }
        null -> Unit
        else -> Unit
    }
}

/**
 * Wraps content in a Box and adds a swipe gesture handler, plus pull-to-refresh, depending on the
 * box's active children and scroll direction.
 */
@Composable fun CalrerenScrollContainer(
    scrollModel: JGOScrollModel,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val box = scrollModel as JGOBox
    // Swipe handling is attached only while the swipe child reports active.
    val swipeModifier = if (box.swipeChild?.isActive() == true) {
        // Keyed on Unit, so the gesture coroutine is not restarted on recomposition and keeps
        // using the scroll model it first captured.
        Modifier.pointerInput(Unit) {
            swipeGestures(scrollModel)
        }
    } else {
        Modifier
    }

    // Pull-to-refresh needs both vertical scrolling and an active pull child. Toggling this
    // condition switches branches and discards the remembered refreshing flag and pull state.
    if (box.scrollDirection.includesVertical && box.pullChild?.isActive() == true) {
        val coroutineScope = rememberCoroutineScope()
        // The handler receives this flag and the scope and owns setting it back to false; the
        // indicator and pull state only read it.
        val refreshing = remember { mutableStateOf(false) }
        val pullRefreshState = rememberPullRefreshState(
            refreshing.value, onRefresh = CalrerenScrollContainerPullRefresh(scrollModel, coroutineScope, refreshing))

        Box(
            modifier = modifier
                .pullRefresh(pullRefreshState)
                .then(swipeModifier),
        ) {
            content()

            // Placed after the content so it draws on top, centred at the top edge.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    } else {
        Box(
            modifier = modifier.then(swipeModifier),
        ) {
            content()
        }
    }
}

/**
 * Animates between successive values of children and passes each target value to content, so
 * content must render from its argument and not from the current children.
 */
@Composable fun CalrerenTransitionContainer(
    children: Any?,
    transition: JGOTransition?,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedContentScope.(Any?) -> Unit,
) {
    // FADE fades the old and new content; any other transition, including null, swaps
    // instantly. The spec is remembered per transition value.
    val transitionSpec = remember<AnimatedContentTransitionScope<Any?>.() -> ContentTransform>(transition) {
        {
            when (transition) {
                JGOTransition.FADE -> fadeIn() togetherWith fadeOut()
                else -> EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }

    // A change in children by equality starts a transition; while it runs, both the old and new
    // targets are composed, each with its own value.
    AnimatedContent(
        targetState = children,
        modifier = modifier,
        transitionSpec = transitionSpec,
        content = { target -> content(this, target) }
    )
}

/**
 * Builds the shared modifier chain in this order: frame placement, optional measurement reporting,
 * shadow, clip or border, alpha, background, press handling, frame padding, and focus clipping.
 * Because earlier modifiers wrap later ones, reordering these steps changes what is clipped, faded
 * or clickable.
 */
@Composable fun ViewModelState.commonModifier(applyPadding: Boolean = true, clipToShape: Boolean = true): Modifier {
    // padding.value supplies the four corner radii in dp, and they shape the clip, the shadow and
    // the ripple bounds.
    val corners = padding.value
    val shape = RoundedCornerShape(
        CornerSize(corners.topLeft.dp),
        CornerSize(corners.topRight.dp),
        CornerSize(corners.bottomRight.dp),
        CornerSize(corners.bottomLeft.dp)
    )

    // The overlay decides placement. Absolute frames get a fixed position and size, relative
    // frames get margins and fixed or filling dimensions, and anything else gets a zero offset.
    var frameModifier: Modifier = when (val frame = currentOverlay) {
        is AbsoluteLayout -> {
            // Top-start alignment with unbounded wrapping lets the box keep its own size and
            // position even when the parent's constraints are smaller.
            val anchored = Modifier.wrapContentSize(Alignment.TopStart, unbounded = true)
            // Negative positions cannot be expressed as padding, so they are applied as an offset
            val positioned = if (!(frame.x < 0f) && !(frame.y < 0f)) {
                anchored.padding(frame.x.dp, frame.y.dp, 0.dp, 0.dp)
            } else {
                anchored.offset(frame.x.dp, frame.y.dp)
            }
            // Example: x 10 and y 20 with size 100 × 50 pads 10 dp left and 20 dp top, then fixes
            // the size at 100 × 50 dp.
            positioned.size(frame.width.dp, frame.height.dp)
        }
        is RelativeLayout -> {
            val anchored = Modifier.wrapContentSize(Alignment.TopStart, unbounded = true)
            val margins = frame.margin
            // Only left and top can move to the offset. Right and bottom are always applied as
            // padding, with negative values treated as zero.
            val positioned = if (!(margins.left < 0f) && !(margins.top < 0f)) {
                // Example: margins left −10, top 5, right 8, bottom −4 take the offset branch,
                // moving by (−10, 5) dp, with right padding 8 dp and bottom padding 0.
                anchored.padding(margins.left.dp, margins.top.dp, margins.right.dp.coerceAtLeast(0.dp), margins.bottom.dp.coerceAtLeast(0.dp))
            } else {
                anchored.offset(margins.left.dp, margins.top.dp)
                    .padding(0.dp, 0.dp, frame.margin.right.dp.coerceAtLeast(0.dp), frame.margin.bottom.dp.coerceAtLeast(0.dp))
            }
            // A FixedDimension sets an exact size, and any other dimension fills the available
            // space on that axis.
            val withWidth = when (val widthDimension = frame.width) {
                is FixedDimension -> positioned.width(widthDimension.value.dp)
                else -> positioned.fillMaxWidth()
            }
            when (val heightDimension = frame.height) {
                is FixedDimension -> withWidth.height(heightDimension.value.dp)
                else -> withWidth.fillMaxHeight()
            }
        }
        else -> Modifier.offset(0.dp, 0.dp)
    }

    val parent = (viewModel as JGOBox).parent
    // Only when the parent measures its children is the measured size reported back through
    // onMeasured.
    if ((parent as? JGOBox)?.measuresChildren() == true) {
        val density = LocalDensity.current
        // Measures with the incoming constraints and places the child at the origin, so layout is
        // unchanged. The only effect is the size callback.
        frameModifier = frameModifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // The size is reported as dp values. A 300 px width at density 2 is reported as 150.
            with(density) { onMeasured(placeable.width.toDp().value, placeable.height.toDp().value) }
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    }

    // alpha.value is the shadow elevation in dp. clip is false, so the shadow does not clip
    // content, and since it wraps the later alpha layer, the shadow keeps full opacity whatever
    // scale.value is.
    val shadowModifier = frameModifier.shadow(alpha.value.dp, shape, clip = false)

    // A border counts only when at least one side is wider than zero; an all-zero border is
    // treated as none.
    val border = alert.value?.takeIf { it.left > 0f || it.top > 0f || it.right > 0f || it.bottom > 0f }

    var borderModifier: Modifier = Modifier
    if (border == null) {
        // With no border, the box is clipped to its rounded shape unless clipToShape is false, in
        // which case it is clipped only when some corner radius is above zero.
        if (!clipToShape) {
            val roundedCorners = padding.value
            if (roundedCorners.topLeft > 0f || roundedCorners.topRight > 0f ||
                roundedCorners.bottomLeft > 0f || roundedCorners.bottomRight > 0f) {
                borderModifier = borderModifier.clip(shape)
            }
        } else {
            borderModifier = borderModifier.clip(shape)
        }
    } else {
        val roundedCorners = padding.value
        val isAbsolute = currentOverlay is AbsoluteLayout
        val opacityValue = scale.value
        // The drawer is rebuilt only when the border, frame kind, radii or opacity changes, and is
        // reused across other recompositions.
        val drawBorders = remember<ContentDrawScope.() -> Unit>(border, isAbsolute, roundedCorners, opacityValue) {
            BordersDrawer(border, isAbsolute, roundedCorners, opacityValue)
        }
        // The border and the content it clips are drawn here, over everything later in the chain.
        // That later content includes the alpha layer, so the border escapes it, which is why its
        // colour is multiplied by the opacity separately.
        val bordered = borderModifier.drawWithContent(drawBorders)
        // For non-absolute frames, the border widths become padding, so the background and content
        // sit inside the border. Absolute frames keep their full size, and the border draws over
        // their edges.
        borderModifier = if (!isAbsolute) {
            bordered.absolutePadding(border.left.dp, border.top.dp, border.right.dp, border.bottom.dp)
        } else {
            bordered
        }
    }

    // alpha wraps the background and everything after it, so scale.value fades the fill and the
    // content together.
    var modifier = shadowModifier.then(borderModifier)
        .alpha(scale.value.toFloat())
        .background(background.value.toComposeColor())

    // When disabled, no click handling is attached at all, so the box neither shows a ripple nor
    // consumes taps.
    if (enabled.value) {
        val indication = rememberRipple(bounded = true, color = currentForeground.toComposeColor())
        val interactionSource = remember { MutableInteractionSource() }
        // error.value supplies the accessibility click label; null leaves the label unset.
        val accessibilityParams = error.value
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClickLabel = accessibilityParams?.label,
            onClick = { (viewModel as JGOBox).onPress() }
        )
    }

    // Frame padding is added after the clickable and background, so the whole frame responds to
    // presses and is filled, while content is inset.
    if (applyPadding) {
        val frame = currentOverlay
        if (frame != null) {
            if (focused.value) {
                // While focused, drawing is clipped to the frame minus its padding. Example: a 200
                // × 100 px box at density 2 with 10 dp padding clips to 20..180 by 20..80 px.
                val clipToFrame = remember<ContentDrawScope.() -> Unit>(frame) {
                    {
                        val padding = frame.padding
                        clipRect(
                            left = padding.left.dp.toPx(),
                            top = padding.top.dp.toPx(),
                            right = size.width - padding.right.dp.toPx(),
                            bottom = size.height - padding.bottom.dp.toPx()
                        ) {
                            drawContent()
                        }
                    }
                }
                modifier = modifier.drawWithContent(clipToFrame)
            }
            // Converts the frame padding to start and end insets, so left and right swap in
            // right-to-left layouts.
            modifier = modifier.padding(frame.padding.toPaddingValues())
        }
    }

    // While focused, a final clip to the padded content bounds keeps children from drawing outside
    // that area.
    return if (focused.value) {
        modifier.drawWithContent { clipRect { this@drawWithContent.drawContent() } }
    } else {
        modifier
    }
}
