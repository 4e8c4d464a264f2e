package com.calreren.sdk.box.params

/**
 * What kind of value a box attribute's expression gives (BoxParamExpression.type): a keyword
 * that BoxParamParser reads from the scene ("auto", "start", "farthest-corner", ...), a percent
 * (FloatParamType), or a value computed by the box itself (AttributeTypes). Layout reads the kind
 * to decide how to size and place a box.
 */
abstract class AttributeType {
    /** The value as a scene writes it. */
    open fun describe(): String = toString()
}

/** A keyword kind, one instance each; [keyword] is what the scene writes. */
abstract class KeywordAttributeType(private val keyword: String) : AttributeType() {
    override fun describe(): String = keyword

    override fun toString(): String = keyword
}

/** "auto" for a width, height or align-self. */
object AutoParamType : KeywordAttributeType("auto")

/** A size that follows the box's content (fit content); it depends on the children. */
object AutoParamType2 : KeywordAttributeType("fit-content")

/** "proportional": an image or Lottie size that keeps the natural aspect ratio. */
object ProportionalParamType : KeywordAttributeType("proportional")

/** "grow" for a width or height. */
object GrowParamType : KeywordAttributeType("grow")

/** "all" for a replicator column or row span. */
object AllParamType : KeywordAttributeType("all")

/** "start" or "left" for a left position or gradient start x. */
object StartParamType : KeywordAttributeType("start")

/** "center" for a left position or gradient start x. */
object CenterParamType : KeywordAttributeType("center")

/** "end" or "right" for a left position or gradient start x. */
object EndParamType : KeywordAttributeType("end")

/** "top" for a top position or gradient start y. */
object TopParamType : KeywordAttributeType("top")

/** "middle" for a top position or gradient start y. */
object MiddleParamType : KeywordAttributeType("middle")

/** "bottom" for a top position or gradient start y. */
object BottomParamType : KeywordAttributeType("bottom")

/** Radial gradient radius keywords. */
object FarthestCornerParamType : KeywordAttributeType("farthest-corner")

object FarthestSideParamType : KeywordAttributeType("farthest-side")

object ClosestCornerParamType : KeywordAttributeType("closest-corner")

object ClosestSideParamType : KeywordAttributeType("closest-side")

/** Any other value written as an expression ("^..."). */
object CaretParamType : KeywordAttributeType("^")

/** A size that fills the parent's content size. */
object FillParamType : KeywordAttributeType("fill")

/** No value given. */
object UnsetParamType : KeywordAttributeType("unset")

/**
 * A value the box computes itself (child extents, spans, text sizes, ...). The named fields are
 * the same kind under the names its callers use.
 */
object AttributeTypes : KeywordAttributeType("computed") {
    @JvmField val DEFAULT: AttributeType = this
    @JvmField val INTEGER: AttributeType = this
    @JvmField val Float: AttributeType = this
    @JvmField val REPLICATOR_BOX: AttributeType = this
}
