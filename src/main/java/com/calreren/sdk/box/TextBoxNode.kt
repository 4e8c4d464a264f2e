/*
 * Lays out and measures a text node in the box tree. The constructor binds each text attribute
 * from the JGOTextBoxModel spec to a NodeAttribute, and getAttributeParam routes attribute keys
 * back to those fields. At layout time, the content width and height providers build a TextParams
 * through buildTextState, which applies truncation, transform, alignment and decoration. They then
 * measure it with the Android text measurer. Every measurement goes through measureText, which
 * checks a cache keyed by the parameters and the maximum width before laying text out. Two
 * computed attributes expose the unconstrained text size through measureFullText.
 */
package com.calreren.sdk.box

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import com.bugsnag.android.b0_2
import com.bugsnag.android.l1_2
import com.google.android.gms.internal.mlkit_vision_common.b_2
import com.google.android.gms.wearable.internal.h0_2
import com.calreren.sdk.box.params.AutoParamType
import com.calreren.sdk.box.params.FontAttributes
import com.calreren.sdk.box.params.JGOBoxParamProvider
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.box.params.NodeAttributeValueType
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.BindingTarget
import com.calreren.sdk.ui.FocusEvent
import com.calreren.sdk.ui.Preconditions2
import com.calreren.sdk.ui.ViewSink
import com.calreren.sdk.ui.ViewSupport
import com.calreren.sdk.ui.compose.AndroidTextMeasurer
import com.calreren.sdk.util.TextMeasureCache
import kotlin.jvm.internal.q_2
import kotlin.math.ceil

internal class TextBoxNode(parameters: BoxParameters) : JGOBox(parameters), ViewSink {
    // Text properties
    private val textBinding: FontAttributes = FontAttributes(this, parameters.spec)
    val text: NodeAttribute
    val textIndent: NodeAttribute
    val textAlign: NodeAttribute
    val textTransform: NodeAttribute
    val textDecoration: NodeAttribute
    val maxLength: NodeAttribute
    val markupSupport: NodeAttribute
    val textWidth: NodeAttribute
    val textHeight: NodeAttribute
    val lineHeight: NodeAttribute
    val letterSpacing: NodeAttribute

    // LRU cache of measured text sizes, keyed by text parameters and maximum width
    private val measureCache: TextMeasureCache<Pair<TextParams, Float>, MeasuredSize>

    val shadowX: NodeAttribute
    val shadowY: NodeAttribute
    val shadowRadius: NodeAttribute
    val shadowColor: NodeAttribute

    init {
        // The cast requires every TextBoxNode to be built from a JGOTextBoxModel spec; any other
        // spec type throws ClassCastException here.
        val model = parameters.spec as JGOTextBoxModel
        // Text defaults to an empty string, so an unset text gives empty display text and zero
        // content size instead of null.
        text = createParam(
            model.text,
            JGONodeAttributeKey.TEXTBOX_TEXT,
            h0_2.c,
            "",
        )
        textIndent = createAttrParam(
            this,
            model.textIndent,
            JGONodeAttributeKey.TEXTBOX_TEXT_INDENT,
            NodeAttributeValueType.uintType,
        )
        textAlign = createParam(
            model.textAlign,
            JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN,
            h0_2.c,
            null,
        )
        textTransform = createParam(
            model.textTransform,
            JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM,
            h0_2.c,
            null,
        )
        textDecoration = createParam(
            model.textDecoration,
            JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION,
            h0_2.c,
            null,
        )
        // getDisplayText truncates only when this value is above zero, so zero means no limit.
        maxLength = createParam(
            model.maxLength,
            JGONodeAttributeKey.BOX_MAXLENGTH,
            NodeAttributeValueType.uintType,
            NodeAttributeValueType.uintType.defaultValue(),
        )
        markupSupport = createParam(
            model.markup,
            JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT,
            l1_2.e,
            false,
        )
        lineHeight = createAttrParam(
            this,
            model.lineHeight,
            JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT,
            DEFAULT_LINE_HEIGHT,
        )
        letterSpacing = createAttrParam(
            this,
            model.letterSpacing,
            JGONodeAttributeKey.TEXTBOX_LETTER_SPACING,
            NodeAttributeValueType.unsignedDoubleType,
        )
        // Computed instead of read from the spec: evaluating it measures the whole text with no
        // width limit through measureFullText, which returns zero for a disabled node.
        textWidth = createComputedParam(
            this,
            JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH,
            NodeAttributeValueType.floatType,
        ) { box, context -> (box as TextBoxNode).measureFullText(context).width }
        textHeight = createComputedParam(
            this,
            JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT,
            NodeAttributeValueType.floatType,
        ) { box, context -> (box as TextBoxNode).measureFullText(context).height }
        shadowX = createAttrParam(
            this,
            model.textShadowX,
            JGONodeAttributeKey.TEXTBOX_SHADOW_X,
            NodeAttributeValueType.doubleType,
        )
        shadowY = createParam(
            model.textShadowY,
            JGONodeAttributeKey.TEXTBOX_SHADOW_Y,
            NodeAttributeValueType.doubleType,
            NodeAttributeValueType.doubleType.defaultValue(),
        )
        shadowRadius = createParam(
            model.textShadowRadius,
            JGONodeAttributeKey.TEXTBOX_SHADOW_RADIUS,
            NodeAttributeValueType.doubleType,
            NodeAttributeValueType.doubleType.defaultValue(),
        )
        shadowColor = createParam(
            model.textShadowColor,
            JGONodeAttributeKey.TEXTBOX_SHADOW_COLOR,
            h0_2.c,
            null,
        )
        measureCache = TextMeasureCache()
    }

    override fun createDefaultParam(attrKey: JGONodeAttributeKey): JGOBoxParamProvider {
        return when (attrKey) {
            // Text that needs a default provider gets a ContextEvaluator instead of the one JGOBox
            // would create.
            JGONodeAttributeKey.TEXTBOX_TEXT -> ContextEvaluator(this, 1)
            else -> super.createDefaultParam(attrKey)
        }
    }

    override fun dispatch(target: BindingTarget) {
        // The cast requires the binding target to be a FocusEvent; any other target throws
        // ClassCastException.
        ViewSupport.attachView(this, target as FocusEvent)
    }

    override fun onRelease() = detachView()

    /** Whether the box's width is "auto", so that its text is measured. */
    fun isAutoSized(context: ParserState): Boolean = spacing.intrinsicWidth.evaluator?.type == AutoParamType

    /** get's the actual content produce, by evaulating min/max/fit of width and height */
    override fun provideContentHeight(size: JGOContentSize, context: ParserState): Float {
        // A disabled node or empty text (checked after truncation and transform) yields 0 with no
        // padding added.
        if (!isEnabledFor(context)) return 0f

        val text = buildTextState(context)
        if (text.text.isEmpty()) return 0f

        params.scene.context.rootLayoutSpec.readFontScale(context) // TODO: is this needed?

        // MIN measures with no width limit, MAX wraps the text at its minimum intrinsic width, and
        // FIT wraps at the width BoxMeasure reports for this box. A non-positive available width
        // gives 0.
        val height = when (size) {
            JGOContentSize.MIN -> measureFullText(context).height
            JGOContentSize.MAX -> measureText(
                params = text,
                maxWidth = (params.scene.context.layoutMeasurement as AndroidTextMeasurer).minIntrinsicWidth(text),
            ).height
            JGOContentSize.FIT -> {
                val availWidth = BoxMeasure.measureWidth(this, context, null)
                if (availWidth <= 0) 0f else measureText(buildTextState(context), availWidth).height
            }
        }
        // Padding values arrive untyped and are cast to Number. For example, a text height of 40
        // with padding 8 on top and 4 at the bottom returns 52.
        return height + (margins.paddingTop(context) as Number).toFloat() +
            (margins.paddingBottom(context) as Number).toFloat()
    }

    override fun provideContentWidth(size: JGOContentSize, context: ParserState): Float {
        if (!isEnabledFor(context)) return 0f

        val text = buildTextState(context)
        if (text.text.isEmpty()) return 0f

        params.scene.context.rootLayoutSpec.readFontScale(context) // TODO: is this needed?

        // MIN is the minimum intrinsic width, MAX is the full unwrapped width, and FIT is the
        // width the text takes when wrapped at the width BoxMeasure gives the parent for this
        // child.
        val width = when (size) {
            JGOContentSize.MIN -> (params.scene.context.layoutMeasurement as AndroidTextMeasurer).minIntrinsicWidth(text)
            JGOContentSize.MAX -> measureFullText(context).width
            JGOContentSize.FIT -> {
                val availWidth = BoxMeasure.measureWidth(parent, context, this)
                if (availWidth <= 0) 0f else measureText(buildTextState(context), availWidth).width
            }
        }
        return width + (margins.paddingLeft(context) as Number).toFloat() +
            (margins.paddingRight(context) as Number).toFloat()
    }

    /**
     * Looks up the parameter and width pair under the cache lock and counts hits and misses. On a
     * miss, it lays the text out after the lock is released and stores the result.
     */
    fun measureText(params: TextParams, maxWidth: Float): MeasuredSize {
        val cacheKey = Pair(params, maxWidth)
        var measuredText = synchronized(measureCache.lock) {
            val cached = measureCache.map[cacheKey]
            if (cached != null) {
                // Mark the entry as most recently used
                measureCache.order.remove(cacheKey)
                measureCache.order.add(cacheKey)
                measureCache.hitCount++
            } else {
                measureCache.missCount++
            }
            cached
        }

        if (measuredText == null) {
            val measurer = this.params.scene.context.layoutMeasurement as AndroidTextMeasurer
            val resourceDensity = q_2.j(measurer.context)
            val density = resourceDensity.density
            // maxWidth and the returned sizes are in density-independent units, while Constraints
            // take pixels. For example, 200 at density 2.5 gives 500 pixels.
            val scaledMax = (maxWidth * density).toInt()
            // The pixel width is capped at 0x3FFFE. Float.MAX_VALUE from measureFullText saturates
            // to Int.MAX_VALUE in toInt and therefore becomes this cap.
            val constraints = Constraints(
                maxWidth = if (scaledMax > 0x3FFFE) 0x3FFFE else scaledMax,
            )

            val layoutResult = measurer.layoutText(params, resourceDensity, constraints)
            b_2.d(resourceDensity, params.font.size.sp)

            // Both sizes are divided by the density to return to the units of maxWidth. The width
            // is the smaller of two layout values, rounded up.
            measuredText = MeasuredSize(
                width = ceil(minOf(layoutResult.d(), layoutResult.a.c()) / density),
                height = ceil(layoutResult.b()) / density,
            )
            // Only new measurements are stored; a hit returns the stored size without laying the
            // text out again.
            measureCache.put(cacheKey, measuredText)
        }
        return measuredText
    }

    fun getDisplayText(context: ParserState): String? {
        // With a max length of 5, "Hello world" becomes "Hello..." (the dots are added after the
        // limit, giving maxLen + 3 characters). A limit of zero, or one not shorter than the text,
        // returns the text unchanged.
        val maxLen = (maxLength(context) as Number).toInt()
        val rawText = text(context) as String?
        return if (rawText != null && maxLen > 0 && maxLen < rawText.length) {
            val truncated = rawText.substring(0, maxLen)
            "$truncated..."
        } else {
            rawText
        }
    }

    fun getTransformedText(context: ParserState): String {
        // Null or empty display text returns an empty string before any transform.
        val displayText = getDisplayText(context).takeUnless { it.isNullOrEmpty() } ?: return ""

        // A missing or unrecognised transform name falls back to NONE.
        val transform = (textTransform(context) as String?).let {
            when {
                it.isNullOrEmpty() -> TextTransform.NONE
                it == "capitalize" -> TextTransform.CAPITALIZE
                it == "uppercase" -> TextTransform.UPPERCASE
                it == "lowercase" -> TextTransform.LOWERCASE
                else -> TextTransform.NONE
            }
        }

        return when (transform) {
            TextTransform.NONE -> displayText
            TextTransform.CAPITALIZE -> if (displayText.isEmpty()) {
                ""
            } else {
                // Splits only on single spaces and title-cases the first character of each piece.
                // For example, "hello  big world" becomes "Hello  Big World": the empty piece
                // between two spaces is kept, and tabs or newlines do not start a new word.
                displayText.split(" ").joinToString(separator = " ") { word ->
                    word.replaceFirstChar { it.titlecase() }
                }
            }
            TextTransform.LOWERCASE -> displayText.lowercase()
            TextTransform.UPPERCASE -> displayText.uppercase()
        }
    }

    /**
     * Passes Float.MAX_VALUE as the width, which measureText caps, so the text wraps only at
     * explicit line breaks.
     */
    internal fun measureFullText(context: ParserState): MeasuredSize =
        if (isEnabledFor(context)) {
            params.scene.context.rootLayoutSpec.readFontScale(context) // TODO: is this needed?
            measureText(buildTextState(context), maxWidth = Float.MAX_VALUE)
        } else {
            MeasuredSize(0f, 0f)
        }

    fun buildTextState(context: ParserState): TextParams {
        val markupSupport = markupSupport(context) as Boolean
        // With markup support on, newlines are replaced by <br/> tags before measuring; plain text
        // keeps its newlines.
        val text = if (markupSupport) {
            getTransformedText(context).replace("\n", "<br/>")
        } else {
            getTransformedText(context)
        }

        val textFont = textBinding.resolve(context)
        // "right" and "end" map to RIGHT and "center" maps to CENTER. Anything else, including
        // null or "start", is LEFT.
        val textAlign = (textAlign(context) as String?).let {
            when (it) {
                "right", "end" -> TextAlign.RIGHT
                "center" -> TextAlign.CENTER
                else -> TextAlign.LEFT
            }
        }

        // A missing or unrecognised decoration name falls back to NONE.
        val textDecoration = (textDecoration(context) as String?).let {
            when {
                it.isNullOrEmpty() -> TextDecoration.NONE
                it == "underline" -> TextDecoration.UNDERLINE
                it == "overline" -> TextDecoration.OVERLINE
                it == "line-through" -> TextDecoration.LINE_THROUGH
                else -> TextDecoration.NONE
            }
        }

        // The argument order must match the TextParams constructor. This value, paired with a
        // width, is the key measureText uses for its cache.
        return TextParams(
            text,
            markupSupport,
            textFont,
            textAlign,
            textDecoration,
            (letterSpacing(context) as Number).toDouble(),
            (lineHeight(context) as Number).toDouble(),
            layout.resolveFgColorOrDefault(context),
        )
    }

    override fun getAttributeProviders(): kotlin.sequences.Sequence<*> =
        super.getAttributeProviders().plus(kotlin.sequences.sequenceOf(textBinding))

    /**
     * Each text attribute key maps to its own field, and every other key goes to JGOBox. A new
     * text attribute must therefore be added both here and in init to be reachable by key.
     */
    override fun getAttributeParam(attrKey: JGONodeAttributeKey) = when (attrKey) {
        JGONodeAttributeKey.TEXTBOX_TEXT -> text
        JGONodeAttributeKey.BOX_MAXLENGTH -> maxLength
        JGONodeAttributeKey.TEXTBOX_MARKUP_SUPPORT -> markupSupport
        JGONodeAttributeKey.TEXTBOX_TEXT_WIDTH -> textWidth
        JGONodeAttributeKey.TEXTBOX_TEXT_HEIGHT -> textHeight
        JGONodeAttributeKey.TEXTBOX_TEXT_ALIGN -> textAlign
        JGONodeAttributeKey.TEXTBOX_TEXT_DECORATION -> textDecoration
        JGONodeAttributeKey.TEXTBOX_TEXT_INDENT -> textIndent
        JGONodeAttributeKey.TEXTBOX_TEXT_TRANSFORM -> textTransform
        JGONodeAttributeKey.TEXTBOX_LETTER_SPACING -> letterSpacing
        JGONodeAttributeKey.TEXTBOX_LINE_HEIGHT -> lineHeight
        JGONodeAttributeKey.TEXTBOX_SHADOW_X -> shadowX
        JGONodeAttributeKey.TEXTBOX_SHADOW_Y -> shadowY
        JGONodeAttributeKey.TEXTBOX_SHADOW_RADIUS -> shadowRadius
        JGONodeAttributeKey.TEXTBOX_SHADOW_COLOR -> shadowColor
        else -> super.getAttributeParam(attrKey)
    }

    enum class TextAlign { LEFT, CENTER, RIGHT }

    enum class TextDecoration { NONE, UNDERLINE, OVERLINE, LINE_THROUGH }

    /**
     * Parsed from the textTransform string in getTransformedText; only three names select a case
     * change.
     */
    enum class TextTransform { NONE, CAPITALIZE, UPPERCASE, LOWERCASE }

    companion object {
        /**
         * Default for lineHeight. Its range bounds are passed straight to doubleWithinRange.
         */
        private val DEFAULT_LINE_HEIGHT = NodeAttributeValueType.doubleWithinRange(1.0, null, 120.0)
    }
}
