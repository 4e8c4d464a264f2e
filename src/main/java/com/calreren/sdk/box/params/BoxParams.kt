/*
 * Builds the layout attributes of one box from its model and serves them by key. Intrinsic left,
 * top, width and height come from the spec, and width and height fall back to defaultSize when the
 * spec gives no value. The bounds attributes are made by grow on top of the intrinsic ones. The
 * inner, outer and extent constraints take no spec input at all. Properties initialise in
 * declaration order, so the intrinsic attributes must stay above the grow calls that read them.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.box.AttributeProvider2
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.ScreenMetrics
import com.calreren.sdk.box.WidthResolver
import com.google.android.gms.wearable.internal.g_2
import com.google.android.gms.wearable.internal.i0_2
import com.google.android.gms.wearable.internal.j0_2
import com.calreren.sdk.network.models.JGOBoxModel
import com.calreren.sdk.parsers.ParserState

@Suppress("PrivatePropertyName", "PropertyName")
class BoxParams(
    val box: JGOBox,
    spec: JGOBoxModel
) : AttributeProvider2 {
    /**
     * Left and top are built by createExpressionParam with a float type and get no defaultSize
     * fallback, unlike width and height.
     */
    @JvmField val intrinsicLeft = JGOBox.createExpressionParam(
        box,
        spec.left,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT,
        NodeAttributeValueType.floatType,
        com.calreren.sdk.box.BoxFactory.primary,
    )

    @JvmField val intrinsicTop = JGOBox.createExpressionParam(
        box,
        spec.top,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP,
        NodeAttributeValueType.floatType,
        com.calreren.sdk.box.RadialRadiusResolver.CENTER,
    )

    /**
     * Worked case: a TEXT box with no spec width gets "auto", a String, so createAttribute parses
     * it. Most other types get the Int 0, a non-String, so there is no evaluator and 0 is
     * formatted into the fixed initial number.
     */
    @JvmField val intrinsicWidth: NodeAttribute = createAttribute(
        box,
        spec.width?.value ?: defaultSize(),
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH,
        widthFactory,
    )

    /**
     * Mirrors intrinsicWidth, using the height key and heightFactory.
     */
    @JvmField val intrinsicHeight: NodeAttribute = createAttribute(
        box,
        spec.height?.value ?: defaultSize(),
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT,
        heightFactory,
    )

    /**
     * If the evaluator type of intrinsicLeft or intrinsicTop is AutoParamType, grow throws here
     * and construction of BoxParams fails, because only width and height handle that case.
     */
    @JvmField val left = grow(JGONodeAttributeKey.BOX_BOUNDS_LEFT, intrinsicLeft)
    @JvmField val top = grow(JGONodeAttributeKey.BOX_BOUNDS_TOP, intrinsicTop)
    @JvmField val width = grow(JGONodeAttributeKey.BOX_BOUNDS_WIDTH, intrinsicWidth)
    @JvmField val height = grow(JGONodeAttributeKey.BOX_BOUNDS_HEIGHT, intrinsicHeight)

    /**
     * Each constraint attribute starts at numberType's default and is computed only by its own
     * fixed evaluator; nothing from the spec feeds it.
     */
    @JvmField val innerWidth = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH, NodeAttributeValueType.numberType, com.google.android.gms.wearable.internal.g0_2.b, NodeAttributeValueType.numberType.defaultValue())
    @JvmField val innerHeight = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT, NodeAttributeValueType.numberType, com.google.android.gms.wearable.internal.f0_2.b, NodeAttributeValueType.numberType.defaultValue())
    @JvmField val outerWidth = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH, NodeAttributeValueType.numberType, i0_2.b, NodeAttributeValueType.numberType.defaultValue())

    @JvmField val outerHeight = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT, NodeAttributeValueType.numberType, com.google.android.gms.wearable.internal.h0_2.b, NodeAttributeValueType.numberType.defaultValue())

    @JvmField val extentX = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X, NodeAttributeValueType.numberType, g_2.b, NodeAttributeValueType.numberType.defaultValue())
    @JvmField val extentY = NodeAttribute(box, JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y, NodeAttributeValueType.numberType, com.google.android.gms.wearable.internal.h_2.b, NodeAttributeValueType.numberType.defaultValue())

    /**
     * Returns the same instances built at construction, so every lookup of a key reaches one
     * shared attribute; keys not owned here give null.
     */
    override fun getAttribute(attrKey: JGONodeAttributeKey): NodeAttribute? {
        return when (attrKey) {
            JGONodeAttributeKey.BOX_BOUNDS_LEFT -> left
            JGONodeAttributeKey.BOX_BOUNDS_TOP -> top
            JGONodeAttributeKey.BOX_BOUNDS_WIDTH -> width
            JGONodeAttributeKey.BOX_BOUNDS_HEIGHT -> height
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT -> intrinsicLeft
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP -> intrinsicTop
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH -> intrinsicWidth
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT -> intrinsicHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH -> innerWidth
            JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT -> innerHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH -> outerWidth
            JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT -> outerHeight
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X -> extentX
            JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y -> extentY
            else -> null
        }
    }

    /**
     * Derives a bounds attribute from its intrinsic one. An auto base becomes a full-size percent
     * expression, a box under a ScreenMetrics parent ignores base entirely, and any other base is
     * wrapped.
     */
    fun grow(attrKey: JGONodeAttributeKey, base: NodeAttribute): NodeAttribute {
        // A base with a null evaluator yields a null type, so it counts as not auto.
        val isAuto = base.evaluator?.type == AutoParamType

        return if (isAuto) {
            when (attrKey) {
                // Auto width is recomputed as 100 percent of the inner width, whatever base holds,
                // with the float default as its starting value.
                JGONodeAttributeKey.BOX_BOUNDS_WIDTH ->
                    NodeAttribute(
                        node = box,
                        key = attrKey,
                        valueType = NodeAttributeValueType.floatType,
                        evaluator = PercentInnerWidthExpression(FloatParamType(100f)),
                        initialValue = NodeAttributeValueType.floatType.defaultValue()
                    )

                // Same rule as width, taken against the inner height.
                JGONodeAttributeKey.BOX_BOUNDS_HEIGHT ->
                    NodeAttribute(
                        node = box,
                        key = attrKey,
                        valueType = NodeAttributeValueType.floatType,
                        evaluator = PercentInnerHeightExpression(FloatParamType(100f)),
                        initialValue = NodeAttributeValueType.floatType.defaultValue()
                    )

                else -> error("Grow is only supported in width/height")
            }
        } else {
            // For a box whose parent is ScreenMetrics, base is not consulted; the value comes from
            // j0_2.b with the layoutDimensionType default.
            if (box.parent is ScreenMetrics) {
                NodeAttribute(
                    node = box,
                    key = attrKey,
                    valueType = NodeAttributeValueType.layoutDimensionType,
                    evaluator = j0_2.b,
                    initialValue = NodeAttributeValueType.layoutDimensionType.defaultValue()
                )
            } else {
                // In every other case EddystoneFrame receives base, so this bounds value is tied
                // to the intrinsic attribute it was built from.
                NodeAttribute(
                    node = box,
                    key = attrKey,
                    valueType = NodeAttributeValueType.floatType,
                    evaluator = EddystoneFrame(base),
                    initialValue = NodeAttributeValueType.floatType.defaultValue()
                )
            }
        }
    }

    /**
     * The listed types get the String "auto", which createAttribute parses; every other type gets
     * the Int 0, which it formats as a plain number.
     */
    fun defaultSize(): Any {
        return when (box.type) {
            JGOBoxType.ANNULUS,
            JGOBoxType.TEXT,
            JGOBoxType.TEXTAREA,
            JGOBoxType.TEXTFIELD,
            JGOBoxType.SWITCH,
            JGOBoxType.SLIDER,
            JGOBoxType.LOADING -> "auto"
            else -> 0
        }
    }

    companion object {
        /** A width or height in percent is taken of the parent's inner width or height. */
        val widthFactory = BoxParamExpressionFactory { _, type -> if (type == ProportionalParamType) ScaledValueExpression.INSTANCE else (type as? FloatParamType)?.let { PercentInnerWidthExpression(it) } }
        /**
         * Same rule as widthFactory but takes a percent of the inner height. Types other than
         * ProportionalParamType and FloatParamType give null, which makes createAttribute fall
         * back to ExpressionBoxParam.
         */
        val heightFactory = BoxParamExpressionFactory { _, type -> if (type == ProportionalParamType) ScaledValueExpression.INSTANCE else (type as? FloatParamType)?.let { PercentInnerHeightExpression(it) } }

        /**
         * Picks an evaluator for one dimension, derives a float default and returns a
         * layoutDimensionType attribute that holds both.
         */
        fun createAttribute(
            box: JGOBox,
            value: Any?,
            attributeKey: JGONodeAttributeKey,
            creator: BoxParamExpressionFactory
        ): NodeAttribute {
            // ANNULUS always uses WidthResolver.INSTANCE, so its spec value is never parsed.
            // Otherwise only String values are parsed, and a non-String value or a failed parse
            // leaves the evaluator null.
            val evaluator: BoxParamExpression<*>? = if (box.type == JGOBoxType.ANNULUS) {
                WidthResolver.INSTANCE
            } else {
                (value as? String)
                    ?.let { source -> BoxParamParser.parseValue(source, attributeKey, box.type) }
                    ?.let { expression ->
                        creator.createExpression(box, expression)
                            ?: ExpressionBoxParam(
                                value as String,
                                expression,
                                box.params.scene.context.expressionParser
                            )
                    }
            }

            // With an evaluator, the start value is numberType's default; without one, the raw
            // value itself is formatted as the number.
            val default = if (evaluator != null) {
                NodeAttributeValueType.numberType.defaultValue()
            } else {
                NodeAttributeValueType.numberType.formatValue(value, box.scheduler, ParserState.EMPTY)
            }
            // The cast requires the chosen default to be a Number.
            val floatValue = (default as Number).toFloat()

            // The float serves both as the initial value and as the second argument to
            // FallbackExpression, next to the possibly null evaluator.
            return NodeAttribute(
                node = box,
                key = attributeKey,
                valueType = NodeAttributeValueType.layoutDimensionType,
                evaluator = FallbackExpression(evaluator, floatValue),
                initialValue = floatValue
            )
        }
    }
}
